/*
 * Wraps the rate_d layout, a RelativeLayout root holding two buttons, two text views and a
 * LinearLayout, in one object with a typed field for each. Both inflate overloads end in bind.
 * bind looks up each child by id in a fixed order, so a returned instance never has an unset
 * field.
 */
package com.finance.financial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.finance.financial.R;

public final class RateDBinding implements ViewBinding {
  /**
   * The view getRoot returns, which is the exact view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView heading;

  @NonNull
  public final LinearLayout loutMain;

  @NonNull
  public final Button okay;

  /**
   * Private, so instances come only from bind, and only after all five lookups have succeeded.
   */
  private RateDBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull TextView editText, @NonNull TextView heading, @NonNull LinearLayout loutMain,
      @NonNull Button okay) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editText = editText;
    this.heading = heading;
    this.loutMain = loutMain;
    this.okay = okay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateDBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateDBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout's own root.
    // Attaching here would return the parent instead, and bind could not cast it.
    View root = inflater.inflate(R.layout.rate_d, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateDBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.loutMain;
      LinearLayout loutMain = rootView.findViewById(id);
      if (loutMain == null) {
        break missingId;
      }

      id = R.id.okay;
      Button okay = rootView.findViewById(id);
      if (okay == null) {
        break missingId;
      }

      // The passed view must itself be a RelativeLayout or this cast throws ClassCastException.
      // The children are matched only by id and expected type.
      return new RateDBinding((RelativeLayout) rootView, cancel, editText, heading, loutMain, okay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
