/*
 * View binding for the listrowitem layout: the root LinearLayout plus countryItem, countryName,
 * countyCode and flag. inflate, optionally attaching to a parent, passes the tree to bind. bind
 * finds the four views in order and builds the binding, or throws on the first missing id.
 */
package com.example.currencyconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.currencyconverter.R;

public final class ListrowitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById also matches the view it is called on, so if the layout root itself carries
   * country_item, this field is the same object as rootView.
   */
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
    // Passing parent, even unattached, lets the inflater apply layout parameters generated by that
    // parent to the root.
    View root = inflater.inflate(R.layout.listrowitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListrowitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is country_item, country_name, county_code, flag; a layout lacking both
      // county_code and flag reports county_code.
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

      // The cast needs a LinearLayout root, matching the type of rootView and getRoot.
      return new ListrowitemBinding((LinearLayout) rootView, countryItem, countryName, countyCode,
          flag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
