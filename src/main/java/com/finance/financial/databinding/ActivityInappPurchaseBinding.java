/*
 * Binds the activity_inapp_purchase layout: a back image, a toolbar, a lifetime card container, a
 * lifetime label, a lifetime value, purchase text and tap-here text. The root LinearLayout itself
 * is exposed a second time as llMainSubscription. Callers obtain an instance through inflate or
 * bind, and bind resolves seven views by id in order, throwing on the first one missing. Once
 * built, every field is non-null, and rootView and llMainSubscription refer to the same object.
 */
package com.finance.financial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.finance.financial.R;

public final class ActivityInappPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionMenuBack;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final LinearLayout lifetimeCardView;

  @NonNull
  public final TextView lifetimeLabel;

  /**
   * Same object as rootView, so changes made through either field affect the one view.
   */
  @NonNull
  public final LinearLayout llMainSubscription;

  @NonNull
  public final TextView txtLifetimeValue;

  @NonNull
  public final TextView txtPurchase;

  @NonNull
  public final TextView txtTapHere;

  /**
   * Arguments arrive already checked by bind; rootView and llMainSubscription are both the root.
   */
  private ActivityInappPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionMenuBack, @NonNull RelativeLayout layoutToolbar,
      @NonNull LinearLayout lifetimeCardView, @NonNull TextView lifetimeLabel,
      @NonNull LinearLayout llMainSubscription, @NonNull TextView txtLifetimeValue,
      @NonNull TextView txtPurchase, @NonNull TextView txtTapHere) {
    this.rootView = rootView;
    this.actionMenuBack = actionMenuBack;
    this.layoutToolbar = layoutToolbar;
    this.lifetimeCardView = lifetimeCardView;
    this.lifetimeLabel = lifetimeLabel;
    this.llMainSubscription = llMainSubscription;
    this.txtLifetimeValue = txtLifetimeValue;
    this.txtPurchase = txtPurchase;
    this.txtTapHere = txtTapHere;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInappPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInappPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only informs layout params. addView below does the
    // attaching and fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_inapp_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInappPurchaseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      // Lookups stop at the first miss: a missing lifetime_label, for example, breaks out before
      // txt_lifetime_value, txtPurchase and txt_tap_here are searched.
      id = R.id.actionMenuBack;
      ImageView actionMenuBack = rootView.findViewById(id);
      if (actionMenuBack == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.lifetime_card_view;
      LinearLayout lifetimeCardView = rootView.findViewById(id);
      if (lifetimeCardView == null) {
        break missingId;
      }

      id = R.id.lifetime_label;
      TextView lifetimeLabel = rootView.findViewById(id);
      if (lifetimeLabel == null) {
        break missingId;
      }

      // The root layout itself is the subscription container.
      LinearLayout llMainSubscription = (LinearLayout) rootView;

      // llMainSubscription took no lookup, so the root can never be the view this method reports
      // as missing.
      id = R.id.txt_lifetime_value;
      TextView txtLifetimeValue = rootView.findViewById(id);
      if (txtLifetimeValue == null) {
        break missingId;
      }

      id = R.id.txtPurchase;
      TextView txtPurchase = rootView.findViewById(id);
      if (txtPurchase == null) {
        break missingId;
      }

      id = R.id.txt_tap_here;
      TextView txtTapHere = rootView.findViewById(id);
      if (txtTapHere == null) {
        break missingId;
      }

      // Both this cast and the earlier one for llMainSubscription need a LinearLayout root. With
      // another root type, the earlier cast throws ClassCastException first, once the first four
      // views have been found.
      return new ActivityInappPurchaseBinding((LinearLayout) rootView, actionMenuBack,
          layoutToolbar, lifetimeCardView, lifetimeLabel, llMainSubscription, txtLifetimeValue,
          txtPurchase, txtTapHere);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
