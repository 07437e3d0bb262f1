/*
 * Wraps an inflated epf_header_layout whose only exposed view is its LinearLayout root; inflate
 * builds the view and bind wraps it without looking up any children.
 */
package com.finance.financial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.finance.financial.R;

public final class EpfHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EpfHeaderLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpfHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpfHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand so bind receives the header root, not the
    // parent.
    View root = inflater.inflate(R.layout.epf_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpfHeaderLayoutBinding bind(@NonNull View rootView) {
    // Null is rejected up front because, with no child lookups, the cast below would let a null
    // root through to the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EpfHeaderLayoutBinding((LinearLayout) rootView);
  }
}
