/*
 * Binds the info_lv_row layout: a RelativeLayout root holding an icon, a LinearLayout and two text
 * views. bind checks all four ids in order and throws on the first absent one, so a returned
 * binding never has a null field.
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

import com.finance.financial.R;

public final class InfoLvRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvInfo;

  /**
   * Called only by bind, once all four views are known to be non-null.
   */
  private InfoLvRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView infoIcon,
      @NonNull LinearLayout layoutInfo, @NonNull TextView tvCount, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.layoutInfo = layoutInfo;
    this.tvCount = tvCount;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoLvRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoLvRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is this layout's root, which bind needs;
    // attaching is done separately.
    View root = inflater.inflate(R.layout.info_lv_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The only path to an instance. It needs the passed view or its descendants to hold info_icon,
   * layoutInfo, tvCount and tvInfo.
   */
  @NonNull
  public static InfoLvRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it names the view that was not found.
      id = R.id.info_icon;
      ImageView infoIcon = rootView.findViewById(id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout, even when all
      // four children were found.
      return new InfoLvRowBinding((RelativeLayout) rootView, infoIcon, layoutInfo, tvCount, tvInfo);
    }
    // If tvCount is absent, for example, id still holds R.id.tvCount, and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
