/*
 * Wraps the activity_play_screnn layout and exposes only its RelativeLayout root, with no child
 * fields, so bind does no ID lookups and just checks the view it is given and casts it.
 */
package com.finance.financial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.finance.financial.R;

public final class ActivityPlayScrennBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityPlayScrennBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayScrennBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayScrennBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent separately, and only when attachToParent is set;
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_play_screnn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayScrennBinding bind(@NonNull View rootView) {
    // There are no child lookups here that would fail on a null root, so this explicit check is
    // the only guard; its message gives just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new ActivityPlayScrennBinding((RelativeLayout) rootView);
  }
}
