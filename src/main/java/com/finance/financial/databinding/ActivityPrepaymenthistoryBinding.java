/*
 * Binds the views of the prepayment history screen to typed fields so callers reach them without
 * repeated lookups. inflate builds the view tree and passes its root to bind, which finds each
 * required view once and throws if any is absent. bind can also be called on a tree built
 * elsewhere.
 */
package com.finance.financial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.finance.allfinancialcal.googlead.GoogleNativeAdView;
import com.finance.financial.R;

public final class ActivityPrepaymenthistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionMenuBack;

  /**
   * Not found by ID: bind stores the root layout here, so this field and getRoot() are the same
   * object.
   */
  @NonNull
  public final LinearLayout activityHistory;

  @NonNull
  public final GoogleNativeAdView adView;

  @NonNull
  public final ImageView clearAll;

  @NonNull
  public final ListView historyListView;

  @NonNull
  public final RelativeLayout layoutToolbar;

  private ActivityPrepaymenthistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionMenuBack, @NonNull LinearLayout activityHistory,
      @NonNull GoogleNativeAdView adView, @NonNull ImageView clearAll,
      @NonNull ListView historyListView, @NonNull RelativeLayout layoutToolbar) {
    this.rootView = rootView;
    this.actionMenuBack = actionMenuBack;
    this.activityHistory = activityHistory;
    this.adView = adView;
    this.clearAll = clearAll;
    this.historyListView = historyListView;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepaymenthistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaymenthistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching is done by hand below so bind
    // still receives the inflated root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_prepaymenthistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaymenthistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found,
    // in the order checked here.
    missingId: {
      id = R.id.actionMenuBack;
      ImageView actionMenuBack = rootView.findViewById(id);
      if (actionMenuBack == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the missing-view error, if the root is not a
      // LinearLayout.
      LinearLayout activityHistory = (LinearLayout) rootView;

      id = R.id.adView;
      GoogleNativeAdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.clearAll;
      ImageView clearAll = rootView.findViewById(id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.historyListView;
      ListView historyListView = rootView.findViewById(id);
      if (historyListView == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }

      return new ActivityPrepaymenthistoryBinding((LinearLayout) rootView, actionMenuBack,
          activityHistory, adView, clearAll, historyListView, layoutToolbar);
    }
    // E.g. if clearAll is absent, id still holds R.id.clearAll and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
