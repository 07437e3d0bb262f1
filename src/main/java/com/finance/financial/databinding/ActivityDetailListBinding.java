/*
 * Gives typed access to the views of the activity_detail_list layout: back and share images, an ad
 * FrameLayout, the epf_detail_list RecyclerView, the toolbar and a table RelativeLayout, all under
 * a LinearLayout root. Callers get an instance from inflate, which builds the tree and forwards
 * it, or from bind when they already hold the tree. bind searches the root for each id and refuses
 * to build a binding with any view absent.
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

public final class ActivityDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionMenuBack;

  @NonNull
  public final FrameLayout adViewEpfDetail;

  @NonNull
  public final RecyclerView epfDetailList;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final ImageView menuShare;

  @NonNull
  public final RelativeLayout tableRelative;

  private ActivityDetailListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionMenuBack, @NonNull FrameLayout adViewEpfDetail,
      @NonNull RecyclerView epfDetailList, @NonNull RelativeLayout layoutToolbar,
      @NonNull ImageView menuShare, @NonNull RelativeLayout tableRelative) {
    this.rootView = rootView;
    this.actionMenuBack = actionMenuBack;
    this.adViewEpfDetail = adViewEpfDetail;
    this.epfDetailList = epfDetailList;
    this.layoutToolbar = layoutToolbar;
    this.menuShare = menuShare;
    this.tableRelative = tableRelative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone tree: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true it is added
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.actionMenuBack;
      ImageView actionMenuBack = rootView.findViewById(id);
      if (actionMenuBack == null) {
        break missingId;
      }

      // Ids go through findViewById one at a time. If adView_epf_detail is absent, the block is
      // left right here with id still set to it, and the list, toolbar, share and table lookups
      // are skipped.
      id = R.id.adView_epf_detail;
      FrameLayout adViewEpfDetail = rootView.findViewById(id);
      if (adViewEpfDetail == null) {
        break missingId;
      }

      id = R.id.epf_detail_list;
      RecyclerView epfDetailList = rootView.findViewById(id);
      if (epfDetailList == null) {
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

      id = R.id.table_relative;
      RelativeLayout tableRelative = rootView.findViewById(id);
      if (tableRelative == null) {
        break missingId;
      }

      // Every local is non-null at this point; the cast requires the root view to be a
      // LinearLayout.
      return new ActivityDetailListBinding((LinearLayout) rootView, actionMenuBack,
          adViewEpfDetail, epfDetailList, layoutToolbar, menuShare, tableRelative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException carrying the resource name, never as
    // a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
