/*
 * Holds typed references to the views of the listrowitem layout: the country_item container, the
 * country_name and county_code text views, and the flag image. Both inflate overloads build the
 * layout and pass its root to bind. bind looks up each child by ID and builds the holder through
 * the private constructor, so callers can use fields instead of repeated findViewById calls. bind
 * casts the root to LinearLayout, so it expects a layout whose top element is one.
 */
package com.finance.financial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.finance.financial.R;

public final class ListrowitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout countryItem;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView countyCode;

  @NonNull
  public final ImageView flag;

  private ListrowitemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout countryItem,
      @NonNull TextView countryName, @NonNull TextView countyCode, @NonNull ImageView flag) {
    this.rootView = rootView;
    this.countryItem = countryItem;
    this.countryName = countryName;
    this.countyCode = countyCode;
    this.flag = flag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListrowitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListrowitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can apply its layout parameters; attaching is left
    // to the addView below, because inflating with attach set to true would return the parent
    // instead of the row's own root.
    View root = inflater.inflate(R.layout.listrowitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListrowitemBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so that after a break out of the labeled block the
    // error names the view that was missing.
    int id;
    // Lookups run in order, and the first null ends the block. For example, if county_code is
    // absent, country_item and country_name are found, id still equals R.id.county_code at the
    // break, and the exception names that ID.
    missingId: {
      id = R.id.country_item;
      LinearLayout countryItem = rootView.findViewById(id);
      if (countryItem == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = rootView.findViewById(id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.county_code;
      TextView countyCode = rootView.findViewById(id);
      if (countyCode == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      return new ListrowitemBinding((LinearLayout) rootView, countryItem, countryName, countyCode,
          flag);
    }
    // Turns the integer ID back into its full resource name, in package:type/entry form, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
