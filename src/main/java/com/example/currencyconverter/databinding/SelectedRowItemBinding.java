/*
 * View binding for the selected_row_item layout: the root LinearLayout and eight children,
 * including two RelativeLayouts, an EditText and a CardView. inflate hands the inflated tree to
 * bind, which checks the ids one by one in a fixed order. Once all are found it builds the binding
 * through the private constructor; otherwise it throws an exception naming the first id it could
 * not find.
 */
package com.example.currencyconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.currencyconverter.R;

public final class SelectedRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final LinearLayout countryItem;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final EditText currancyAmount;

  @NonNull
  public final CardView currancyCard;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final RelativeLayout forntView;

  /**
   * Only bind calls this, after every view has been found.
   */
  private SelectedRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout backgroundLayout, @NonNull LinearLayout countryItem,
      @NonNull TextView countryName, @NonNull EditText currancyAmount,
      @NonNull CardView currancyCard, @NonNull ImageView deleteIcon, @NonNull ImageView flag,
      @NonNull RelativeLayout forntView) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.countryItem = countryItem;
    this.countryName = countryName;
    this.currancyAmount = currancyAmount;
    this.currancyCard = currancyCard;
    this.deleteIcon = deleteIcon;
    this.flag = flag;
    this.forntView = forntView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it shapes the root's layout parameters, but attaching is left to the
    // addView below so that bind receives the layout root.
    View root = inflater.inflate(R.layout.selected_row_item, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedRowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is background_layout, country_item, country_name, currancy_amount, currancy_card,
    // delete_icon, flag, fornt_view; for instance, a layout without currancy_card and fornt_view
    // reports currancy_card, and fornt_view is never searched.
    missingId: {
      id = R.id.background_layout;
      RelativeLayout backgroundLayout = rootView.findViewById(id);
      if (backgroundLayout == null) {
        break missingId;
      }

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

      id = R.id.currancy_amount;
      // The type is decided by the assignment: if currancy_amount names a view that is not an
      // EditText, a ClassCastException is thrown here instead of the missing-view error.
      EditText currancyAmount = rootView.findViewById(id);
      if (currancyAmount == null) {
        break missingId;
      }

      id = R.id.currancy_card;
      CardView currancyCard = rootView.findViewById(id);
      if (currancyCard == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      // R.id.flag is the same id constant ListrowitemBinding uses; each lookup searches only this
      // rootView's subtree, so the two layouts do not clash.
      id = R.id.flag;
      ImageView flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.fornt_view;
      RelativeLayout forntView = rootView.findViewById(id);
      if (forntView == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayout, the declared type of rootView.
      return new SelectedRowItemBinding((LinearLayout) rootView, backgroundLayout, countryItem,
          countryName, currancyAmount, currancyCard, deleteIcon, flag, forntView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
