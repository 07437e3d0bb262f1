/*
 * Gives typed, non-null access to one row of the detail_lv_row layout: the root LinearLayout and
 * four TextViews for months, principal, interest and balance. inflate builds a row and passes it
 * to bind, and bind can also wrap a row view that was already inflated.
 */
package com.finance.financial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.finance.financial.R;

public final class DetailLvRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout relativeLayout1;

  @NonNull
  public final TextView tvBalanceLv;

  @NonNull
  public final TextView tvInterestLv;

  @NonNull
  public final TextView tvMonthsLv;

  @NonNull
  public final TextView tvPrincipalLv;

  private DetailLvRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout relativeLayout1, @NonNull TextView tvBalanceLv,
      @NonNull TextView tvInterestLv, @NonNull TextView tvMonthsLv,
      @NonNull TextView tvPrincipalLv) {
    this.rootView = rootView;
    this.relativeLayout1 = relativeLayout1;
    this.tvBalanceLv = tvBalanceLv;
    this.tvInterestLv = tvInterestLv;
    this.tvMonthsLv = tvMonthsLv;
    this.tvPrincipalLv = tvPrincipalLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailLvRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailLvRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the row the parent's layout parameters, while attaching stays under
    // the attachToParent flag. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.detail_lv_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailLvRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // relativeLayout1 is the root itself cast to LinearLayout, so it and getRoot return the same
      // object. A root of another type throws ClassCastException before any lookup.
      LinearLayout relativeLayout1 = (LinearLayout) rootView;

      id = R.id.tvBalance_lv;
      TextView tvBalanceLv = rootView.findViewById(id);
      if (tvBalanceLv == null) {
        break missingId;
      }

      id = R.id.tvInterest_lv;
      TextView tvInterestLv = rootView.findViewById(id);
      if (tvInterestLv == null) {
        break missingId;
      }

      id = R.id.tvMonths_lv;
      TextView tvMonthsLv = rootView.findViewById(id);
      if (tvMonthsLv == null) {
        break missingId;
      }

      id = R.id.tvPrincipal_lv;
      TextView tvPrincipalLv = rootView.findViewById(id);
      if (tvPrincipalLv == null) {
        break missingId;
      }

      return new DetailLvRowBinding((LinearLayout) rootView, relativeLayout1, tvBalanceLv,
          tvInterestLv, tvMonthsLv, tvPrincipalLv);
    }
    // id holds the first of the four ids not found, and its resource name goes into the message.
    // For example, if only the balance and interest views exist, it is R.id.tvMonths_lv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
