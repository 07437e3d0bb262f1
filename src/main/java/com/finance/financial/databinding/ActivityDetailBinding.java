/*
 * Binds the activity_detail layout: a LinearLayout root holding a back image, an ad view, a
 * RecyclerView list, a toolbar, a share image and an inner LinearLayout. inflate creates the tree
 * from the layout, and bind resolves each of the six child views by id so callers reach them as
 * final fields instead of repeated lookups. A binding exists only when all six were found, because
 * the constructor is private and bind throws otherwise.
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

public final class ActivityDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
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

  @NonNull
  public final LinearLayout scrollView;

  private ActivityDetailBinding(@NonNull LinearLayout rootView,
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
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflation uses parent only for layout params. The manual addView
    // then attaches when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      // Lookups run in declaration order; a missing adView, for example, ends the block before
      // detailListView is searched.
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

      // A root that is not a LinearLayout throws ClassCastException on this cast even when every
      // child was found.
      return new ActivityDetailBinding((LinearLayout) rootView, actionMenuBack, adView,
          detailListView, layoutToolbar, menuShare, scrollView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
