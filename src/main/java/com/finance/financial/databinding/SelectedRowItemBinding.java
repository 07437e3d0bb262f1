/*
 * Binds the selected_row_item layout, a LinearLayout root containing a country name, a flag, a
 * delete icon, an editable amount inside a CardView and two RelativeLayouts. inflate creates the
 * tree, attaches it only if asked, and passes the root to bind. bind finds all eight children by
 * id and returns a filled instance, or throws naming the first id that could not be found.
 */
package com.finance.financial.databinding;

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

import com.finance.financial.R;

public final class SelectedRowItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind accepts only a root of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final LinearLayout countryItem;

  @NonNull
  public final TextView countryName;

  /**
   * This is the only editable view in the row. The binding exposes it but sets no listeners or
   * input rules, so reading or watching its text is left to the caller.
   */
  @NonNull
  public final EditText currancyAmount;

  /**
   * The layout must use androidx CardView, or a subclass, under this id. Otherwise the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView currancyCard;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView flag;

  /**
   * Field and id keep the spelling fornt_view/forntView, and bind looks the view up by that exact
   * id.
   */
  @NonNull
  public final RelativeLayout forntView;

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
    // Shorthand for inflating with no parent and no attach. The returned root must be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selected_row_item, parent, false);
    // Attaching only after inflating keeps the row root as the object bind receives. A true flag
    // with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedRowItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The checks run in field order, from background_layout to fornt_view, so an error names the
    // first missing id in that order.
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

      // All eight views are known to be non-null at this point. The remaining requirement is that
      // the root is a LinearLayout for the cast.
      return new SelectedRowItemBinding((LinearLayout) rootView, backgroundLayout, countryItem,
          countryName, currancyAmount, currancyCard, deleteIcon, flag, forntView);
    }
    // The numeric id is turned back into its resource name, so the message points at the layout
    // entry that needs to exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
