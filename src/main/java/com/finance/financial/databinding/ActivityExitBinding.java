/*
 * Wraps the activity_exit layout so its three buttons (exit, home, rate), two TextViews and inner
 * LinearLayout are reachable as final fields. inflate builds the tree and hands it to bind. bind
 * looks each view up under its id, so a binding is created only when all six exist under a
 * LinearLayout root.
 */
package com.finance.financial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.finance.financial.R;

public final class ActivityExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView heading;

  @NonNull
  public final LinearLayout loutMain;

  private ActivityExitBinding(@NonNull LinearLayout rootView, @NonNull Button btnExit,
      @NonNull Button btnHome, @NonNull Button btnRate, @NonNull TextView editText,
      @NonNull TextView heading, @NonNull LinearLayout loutMain) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnHome = btnHome;
    this.btnRate = btnRate;
    this.editText = editText;
    this.heading = heading;
    this.loutMain = loutMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent is honoured by the explicit addView, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExitBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      // The three buttons are checked first. A missing btn_home, say, stops the search with id
      // equal to R.id.btn_home, and the TextViews and loutMain are never looked up.
      id = R.id.btn_exit;
      Button btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      Button btnRate = rootView.findViewById(id);
      if (btnRate == null) {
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

      // The root itself is cast rather than searched, so it must be a LinearLayout.
      return new ActivityExitBinding((LinearLayout) rootView, btnExit, btnHome, btnRate, editText,
          heading, loutMain);
    }
    // The message carries the full resource name, so a mismatch between layout and binding shows
    // which id is gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
