/*
 * Binds the views of the activity_info layout to typed public fields, so callers reach them
 * without doing their own lookups. Both inflate methods end in bind, and a caller can also pass an
 * already inflated root to bind directly. bind looks up each required child by its resource ID in
 * a fixed order. The first child it cannot find stops the binding with a NullPointerException that
 * names that ID. A finished instance only holds view references and keeps no other state.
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

import com.finance.allfinancialcal.adapter.NonScrollListView;
import com.finance.allfinancialcal.googlead.GoogleNativeAdView;
import com.finance.financial.R;

public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionMenuBack;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout activityInfo;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final GoogleNativeAdView adView;

  @NonNull
  public final NonScrollListView generalListView;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final RelativeLayout nativeAdLyt;

  @NonNull
  public final NonScrollListView systemListView;

  @NonNull
  public final TextView tvInfoHeader1;

  @NonNull
  public final TextView tvInfoHeader2;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Private, so instances come only from bind, which has already checked that every lookup
   * returned a view.
   */
  private ActivityInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionMenuBack,
      @NonNull LinearLayout activityInfo, @NonNull RelativeLayout adLayout,
      @NonNull GoogleNativeAdView adView, @NonNull NonScrollListView generalListView,
      @NonNull RelativeLayout layoutToolbar, @NonNull RelativeLayout nativeAdLyt,
      @NonNull NonScrollListView systemListView, @NonNull TextView tvInfoHeader1,
      @NonNull TextView tvInfoHeader2, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.actionMenuBack = actionMenuBack;
    this.activityInfo = activityInfo;
    this.adLayout = adLayout;
    this.adView = adView;
    this.generalListView = generalListView;
    this.layoutToolbar = layoutToolbar;
    this.nativeAdLyt = nativeAdLyt;
    this.systemListView = systemListView;
    this.tvInfoHeader1 = tvInfoHeader1;
    this.tvInfoHeader2 = tvInfoHeader2;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no layout params derived from a parent
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attachToRoot false, so the root still gets layout params built
    // by that parent, then adds it by hand only when asked. attachToParent true needs a non-null
    // parent, or the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed, which the error message then reports.
    int id;
    missingId: {
      id = R.id.actionMenuBack;
      ImageView actionMenuBack = rootView.findViewById(id);
      if (actionMenuBack == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root passed in is not a LinearLayout, before
      // any later lookup runs.
      LinearLayout activityInfo = (LinearLayout) rootView;

      id = R.id.adLayout;
      RelativeLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adView;
      GoogleNativeAdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.generalListView;
      NonScrollListView generalListView = rootView.findViewById(id);
      if (generalListView == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.nativeAdLyt;
      RelativeLayout nativeAdLyt = rootView.findViewById(id);
      if (nativeAdLyt == null) {
        break missingId;
      }

      id = R.id.systemListView;
      NonScrollListView systemListView = rootView.findViewById(id);
      if (systemListView == null) {
        break missingId;
      }

      id = R.id.tvInfoHeader1;
      TextView tvInfoHeader1 = rootView.findViewById(id);
      if (tvInfoHeader1 == null) {
        break missingId;
      }

      id = R.id.tvInfoHeader2;
      TextView tvInfoHeader2 = rootView.findViewById(id);
      if (tvInfoHeader2 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      return new ActivityInfoBinding((LinearLayout) rootView, actionMenuBack, activityInfo, adLayout,
          adView, generalListView, layoutToolbar, nativeAdLyt, systemListView, tvInfoHeader1,
          tvInfoHeader2, view1, view2, view3, view4);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the layout ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
