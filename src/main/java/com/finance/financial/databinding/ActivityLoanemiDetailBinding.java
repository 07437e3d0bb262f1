/*
 * Binds the views of the activity_loanemi_detail layout: a back image, a share image, a toolbar, a
 * native ad view, a RecyclerView and a LinearLayout found under the ID scrollView. Both inflate
 * methods pass the root to bind. bind looks up the six children in order and throws
 * NullPointerException at the first one it cannot find, naming its ID. The root must be a
 * LinearLayout and is returned by getRoot.
 */
package com.finance.financial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.finance.allfinancialcal.googlead.GoogleNativeAdView;
import com.finance.financial.R;

public final class ActivityLoanemiDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionMenuBack;

  @NonNull
  public final GoogleNativeAdView adView;

  @NonNull
  public final RecyclerView detailListView;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final ImageView menuShare;

  /**
   * Typed and looked up as a LinearLayout, so the layout must declare a LinearLayout under the
   * scrollView ID, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout scrollView;

  private ActivityLoanemiDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionMenuBack, @NonNull GoogleNativeAdView adView,
      @NonNull RecyclerView detailListView, @NonNull RelativeLayout layoutToolbar,
      @NonNull ImageView menuShare, @NonNull LinearLayout scrollView) {
    this.rootView = rootView;
    this.actionMenuBack = actionMenuBack;
    this.adView = adView;
    this.detailListView = detailListView;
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
  public static ActivityLoanemiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanemiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only shapes the layout params. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_loanemi_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanemiDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it identifies the missing view for the
    // error message.
    int id;
    missingId: {
      id = R.id.actionMenuBack;
      ImageView actionMenuBack = rootView.findViewById(id);
      if (actionMenuBack == null) {
        break missingId;
      }

      id = R.id.adView;
      GoogleNativeAdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.detailListView;
      RecyclerView detailListView = rootView.findViewById(id);
      if (detailListView == null) {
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

      // The root is cast here only after all six lookups succeed.
      return new ActivityLoanemiDetailBinding((LinearLayout) rootView, actionMenuBack, adView,
          detailListView, layoutToolbar, menuShare, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
