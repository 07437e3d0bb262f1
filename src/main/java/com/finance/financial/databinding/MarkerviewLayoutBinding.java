/*
 * Holds typed references to the views of the markerview_layout layout: an inner lMark
 * LinearLayout, the tvContent text view, and the root RelativeLayout, which is also exposed as
 * rMarker. The inflate overloads produce the root and pass it to bind. bind looks up the two
 * children by ID and throws, naming the ID, when one is missing.
 */
package com.finance.financial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.finance.financial.R;

public final class MarkerviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lMark;

  @NonNull
  public final RelativeLayout rMarker;

  @NonNull
  public final TextView tvContent;

  private MarkerviewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout lMark,
      @NonNull RelativeLayout rMarker, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.lMark = lMark;
    this.rMarker = rMarker;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is the marker layout and not the parent; attaching
    // is left to the addView below.
    View root = inflater.inflate(R.layout.markerview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerviewLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the message after the block names whichever view was
    // not found.
    int id;
    missingId: {
      id = R.id.lMark;
      LinearLayout lMark = rootView.findViewById(id);
      if (lMark == null) {
        break missingId;
      }

      // The root layout itself is the rMarker view.
      RelativeLayout rMarker = (RelativeLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The same root object is passed as rootView and rMarker, so getRoot() and rMarker refer to
      // one view. A ClassCastException comes from the casts if the root is not a RelativeLayout.
      return new MarkerviewLayoutBinding((RelativeLayout) rootView, lMark, rMarker, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
