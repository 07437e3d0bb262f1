/*
 * Binds the recent_lv_row layout to one holder with thirteen typed child views: an ImageView, five
 * RelativeLayouts and seven TextViews, plus the RelativeLayout root. inflate builds the view tree,
 * attaches it only on request, and passes the root to bind. bind resolves every child by id in
 * declaration order and builds the instance only when all are found. Callers can then reach each
 * view through a field instead of searching the tree again.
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

public final class RecentLvRowBinding implements ViewBinding {
  /**
   * Holds the same object as the view given to bind, exposed through getRoot.
   */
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

  /**
   * Day, month and year sit in three separate TextViews. Nothing here formats, parses or combines
   * them, so whatever fills the row must split the value itself.
   */
  @NonNull
  public final TextView tvDateDay;

  @NonNull
  public final TextView tvDateMonth;

  @NonNull
  public final TextView tvDateYear;

  @NonNull
  public final TextView tvIdLv;

  @NonNull
  public final TextView tvInterestHistoryLv;

  @NonNull
  public final TextView tvLoanAmountLv;

  @NonNull
  public final TextView tvMonthsHistoryLv;

  /**
   * Takes fourteen arguments by position. Adding or removing a view means changing this signature,
   * the fields and the call in bind together, in the same order.
   */
  private RecentLvRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgViewRight,
      @NonNull RelativeLayout layoutAbove, @NonNull RelativeLayout layoutBelow,
      @NonNull RelativeLayout layoutFirst, @NonNull RelativeLayout layoutLeft,
      @NonNull RelativeLayout layoutSecond, @NonNull TextView tvDateDay,
      @NonNull TextView tvDateMonth, @NonNull TextView tvDateYear, @NonNull TextView tvIdLv,
      @NonNull TextView tvInterestHistoryLv, @NonNull TextView tvLoanAmountLv,
      @NonNull TextView tvMonthsHistoryLv) {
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
    this.tvIdLv = tvIdLv;
    this.tvInterestHistoryLv = tvInterestHistoryLv;
    this.tvLoanAmountLv = tvLoanAmountLv;
    this.tvMonthsHistoryLv = tvMonthsHistoryLv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentLvRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the returned root free to be added
    // anywhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentLvRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the row root itself rather than the
    // parent. bind depends on that to cast it.
    View root = inflater.inflate(R.layout.recent_lv_row, parent, false);
    // The parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentLvRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The lookups run in the order listed. If several ids are absent, the exception names only the
    // first one reached; for example, a missing imgViewRight is reported before any missing
    // layout.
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

      // The field name drops the underscore from the id and capitalises the next letter, so
      // tvId_lv is stored in tvIdLv. The same rule applies to the three ids below.
      id = R.id.tvId_lv;
      TextView tvIdLv = rootView.findViewById(id);
      if (tvIdLv == null) {
        break missingId;
      }

      id = R.id.tvInterestHistory_lv;
      TextView tvInterestHistoryLv = rootView.findViewById(id);
      if (tvInterestHistoryLv == null) {
        break missingId;
      }

      id = R.id.tvLoanAmount_lv;
      TextView tvLoanAmountLv = rootView.findViewById(id);
      if (tvLoanAmountLv == null) {
        break missingId;
      }

      id = R.id.tvMonthsHistory_lv;
      TextView tvMonthsHistoryLv = rootView.findViewById(id);
      if (tvMonthsHistoryLv == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null views. The cast then requires the
      // row's root element to be a RelativeLayout.
      return new RecentLvRowBinding((RelativeLayout) rootView, imgViewRight, layoutAbove,
          layoutBelow, layoutFirst, layoutLeft, layoutSecond, tvDateDay, tvDateMonth, tvDateYear,
          tvIdLv, tvInterestHistoryLv, tvLoanAmountLv, tvMonthsHistoryLv);
    }
    // getResourceName turns the numeric id of the failed lookup into its package-qualified name,
    // so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
