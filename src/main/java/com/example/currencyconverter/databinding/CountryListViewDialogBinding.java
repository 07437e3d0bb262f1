/*
 * View binding for the country_list_view_dialog layout, holding its root LinearLayout, a
 * RecyclerView and an EditText. inflate passes the inflated tree to bind, which returns the
 * binding or throws when either view is absent.
 */
package com.example.currencyconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.currencyconverter.R;

public final class CountryListViewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final EditText search;

  private CountryListViewDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView countryList, @NonNull EditText search) {
    this.rootView = rootView;
    this.countryList = countryList;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryListViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryListViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is the layout's own root and not the parent; if
    // attaching is requested, addView does it afterwards.
    View root = inflater.inflate(R.layout.country_list_view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryListViewDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // country_list is checked before search, so when both are missing the exception names
      // country_list.
      id = R.id.country_list;
      RecyclerView countryList = rootView.findViewById(id);
      if (countryList == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type gives a
      // ClassCastException instead of the missing-view error.
      return new CountryListViewDialogBinding((LinearLayout) rootView, countryList, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here; nothing is returned partly built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
