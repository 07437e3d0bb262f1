/*
 * Holds direct references to the views of the activity_calculator layout: a LinearLayout root with
 * back and history images, a main container and a toolbar. inflate builds the view tree and passes
 * it to bind. bind looks up each child by id and throws a named error when one is absent, so every
 * field is non-null once an instance exists. The private constructor leaves bind as the only way
 * to create one.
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
import androidx.viewbinding.ViewBinding;

import com.finance.financial.R;

public final class ActivityCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionMenuBack;

  @NonNull
  public final ImageView historyImg;

  @NonNull
  public final RelativeLayout homeContainerMain;

  @NonNull
  public final RelativeLayout layoutToolbar;

  private ActivityCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionMenuBack, @NonNull ImageView historyImg,
      @NonNull RelativeLayout homeContainerMain, @NonNull RelativeLayout layoutToolbar) {
    this.rootView = rootView;
    this.actionMenuBack = actionMenuBack;
    this.historyImg = historyImg;
    this.homeContainerMain = homeContainerMain;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, giving a standalone tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches there, so the parent only supplies layout params
    // and the attaching happens by hand below. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculatorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      // Ids are checked in field order and the first missing one stops the search: if history_img
      // is absent, the error names it and the last two views are never looked up.
      id = R.id.actionMenuBack;
      ImageView actionMenuBack = rootView.findViewById(id);
      if (actionMenuBack == null) {
        break missingId;
      }

      id = R.id.history_img;
      ImageView historyImg = rootView.findViewById(id);
      if (historyImg == null) {
        break missingId;
      }

      id = R.id.home_container_main;
      RelativeLayout homeContainerMain = rootView.findViewById(id);
      if (homeContainerMain == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout with another root type throws
      // ClassCastException here.
      return new ActivityCalculatorBinding((LinearLayout) rootView, actionMenuBack, historyImg,
          homeContainerMain, layoutToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
