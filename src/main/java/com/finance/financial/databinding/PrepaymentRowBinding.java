/*
 * Gives typed access to the views of the prepayment_row layout, whose root is a RelativeLayout:
 * inflate builds the tree and hands the root to bind, which looks up each child by id and passes
 * them to the private constructor, and getRoot returns the root afterwards. The fields are fixed
 * once bind succeeds, so each instance can be held alongside its root and the children reached
 * without further findViewById calls.
 */
package com.finance.financial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.finance.financial.R;

public final class PrepaymentRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgViewRight;

  @NonNull
  public final RelativeLayout layoutAbove;

  @NonNull
  public final RelativeLayout layoutBelow;

  @NonNull
  public final RelativeLayout layoutFirst;

  @NonNull
  public final RelativeLayout layoutLeft;

  @NonNull
  public final RelativeLayout layoutSecond;

  @NonNull
  public final TextView tvDateDay;

  @NonNull
  public final TextView tvDateMonth;

  @NonNull
  public final TextView tvDateYear;

  @NonNull
  public final TextView tvEmiPreAmount;

  @NonNull
  public final TextView tvIdLv;

  @NonNull
  public final TextView tvOldROI;

  @NonNull
  public final TextView tvPrePaymentROI;

  /**
   * Several parameters share a type, as in the RelativeLayout and TextView groups, so the argument
   * order in bind must match this list exactly; a swap compiles but fills the wrong field.
   */
  private PrepaymentRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgViewRight,
      @NonNull RelativeLayout layoutAbove, @NonNull RelativeLayout layoutBelow,
      @NonNull RelativeLayout layoutFirst, @NonNull RelativeLayout layoutLeft,
      @NonNull RelativeLayout layoutSecond, @NonNull TextView tvDateDay,
      @NonNull TextView tvDateMonth, @NonNull TextView tvDateYear, @NonNull TextView tvEmiPreAmount,
      @NonNull TextView tvIdLv, @NonNull TextView tvOldROI, @NonNull TextView tvPrePaymentROI) {
    this.rootView = rootView;
    this.imgViewRight = imgViewRight;
    this.layoutAbove = layoutAbove;
    this.layoutBelow = layoutBelow;
    this.layoutFirst = layoutFirst;
    this.layoutLeft = layoutLeft;
    this.layoutSecond = layoutSecond;
    this.tvDateDay = tvDateDay;
    this.tvDateMonth = tvDateMonth;
    this.tvDateYear = tvDateYear;
    this.tvEmiPreAmount = tvEmiPreAmount;
    this.tvIdLv = tvIdLv;
    this.tvOldROI = tvOldROI;
    this.tvPrePaymentROI = tvPrePaymentROI;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepaymentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and calls addView itself, so the inflater returns the row's own
   * RelativeLayout root for bind while still using parent for layout params; parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static PrepaymentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prepayment_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id under rootView in field order and stops at the first null by breaking out of
   * the labelled block, leaving id on the failed lookup for the message below.
   */
  @NonNull
  public static PrepaymentRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below names the first missing one.
    int id;
    missingId: {
      id = R.id.imgViewRight;
      ImageView imgViewRight = rootView.findViewById(id);
      if (imgViewRight == null) {
        break missingId;
      }

      id = R.id.layoutAbove;
      RelativeLayout layoutAbove = rootView.findViewById(id);
      if (layoutAbove == null) {
        break missingId;
      }

      id = R.id.layoutBelow;
      RelativeLayout layoutBelow = rootView.findViewById(id);
      if (layoutBelow == null) {
        break missingId;
      }

      id = R.id.layoutFirst;
      RelativeLayout layoutFirst = rootView.findViewById(id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.layoutLeft;
      RelativeLayout layoutLeft = rootView.findViewById(id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layoutSecond;
      RelativeLayout layoutSecond = rootView.findViewById(id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.tvDateDay;
      TextView tvDateDay = rootView.findViewById(id);
      if (tvDateDay == null) {
        break missingId;
      }

      id = R.id.tvDateMonth;
      TextView tvDateMonth = rootView.findViewById(id);
      if (tvDateMonth == null) {
        break missingId;
      }

      id = R.id.tvDateYear;
      TextView tvDateYear = rootView.findViewById(id);
      if (tvDateYear == null) {
        break missingId;
      }

      id = R.id.tvEmiPreAmount;
      TextView tvEmiPreAmount = rootView.findViewById(id);
      if (tvEmiPreAmount == null) {
        break missingId;
      }

      id = R.id.tvId_lv;
      TextView tvIdLv = rootView.findViewById(id);
      if (tvIdLv == null) {
        break missingId;
      }

      id = R.id.tvOldROI;
      TextView tvOldROI = rootView.findViewById(id);
      if (tvOldROI == null) {
        break missingId;
      }

      id = R.id.tvPrePaymentROI;
      TextView tvPrePaymentROI = rootView.findViewById(id);
      if (tvPrePaymentROI == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so a row layout with another root type fails here with
      // a ClassCastException rather than with the missing-view error.
      return new PrepaymentRowBinding((RelativeLayout) rootView, imgViewRight, layoutAbove,
          layoutBelow, layoutFirst, layoutLeft, layoutSecond, tvDateDay, tvDateMonth, tvDateYear,
          tvEmiPreAmount, tvIdLv, tvOldROI, tvPrePaymentROI);
    }
    // Reached only by a break; the resource name, rather than the raw int, goes into the
    // NullPointerException so the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
