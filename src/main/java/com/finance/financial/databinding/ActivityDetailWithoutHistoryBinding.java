/*
 * Resolves the views of the activity_detail_without_history layout into final fields: a back
 * image, an ad FrameLayout, a RecyclerView list, a toolbar, a share image and an inner
 * LinearLayout named scrollView, all inside a LinearLayout root. Construction always goes through
 * bind, either directly or via inflate. bind checks the six ids in a fixed order and throws on the
 * first one it cannot find, so code holding an instance can use every field without null checks.
 */
package com.finance.financial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.finance.financial.R;

public final class ActivityDetailWithoutHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionMenuBack;

  @NonNull
  public final FrameLayout adViewWithoutHistory;

  @NonNull
  public final RecyclerView detailListViewWithoutHistory;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final ImageView menuShare;

  @NonNull
  public final LinearLayout scrollView;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private ActivityDetailWithoutHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionMenuBack, @NonNull FrameLayout adViewWithoutHistory,
      @NonNull RecyclerView detailListViewWithoutHistory, @NonNull RelativeLayout layoutToolbar,
      @NonNull ImageView menuShare, @NonNull LinearLayout scrollView) {
    this.rootView = rootView;
    this.actionMenuBack = actionMenuBack;
    this.adViewWithoutHistory = adViewWithoutHistory;
    this.detailListViewWithoutHistory = detailListViewWithoutHistory;
    this.layoutToolbar = layoutToolbar;
    this.menuShare = menuShare;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailWithoutHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailWithoutHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching while the parent still supplies layout params.
    // A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_detail_without_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailWithoutHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      // Example: with detailListView_withoutHistory missing, the first two lookups succeed, the
      // third breaks out, and the message names detailListView_withoutHistory.
      id = R.id.actionMenuBack;
      ImageView actionMenuBack = rootView.findViewById(id);
      if (actionMenuBack == null) {
        break missingId;
      }

      id = R.id.adView_without_history;
      FrameLayout adViewWithoutHistory = rootView.findViewById(id);
      if (adViewWithoutHistory == null) {
        break missingId;
      }

      id = R.id.detailListView_withoutHistory;
      RecyclerView detailListViewWithoutHistory = rootView.findViewById(id);
      if (detailListViewWithoutHistory == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.menuShare;
      ImageView menuShare = rootView.findViewById(id);
      if (menuShare == null) {
        break missingId;
      }

      id = R.id.scrollView;
      LinearLayout scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top element must be a
      // LinearLayout.
      return new ActivityDetailWithoutHistoryBinding((LinearLayout) rootView, actionMenuBack,
          adViewWithoutHistory, detailListViewWithoutHistory, layoutToolbar, menuShare, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
