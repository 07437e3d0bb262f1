/*
 * Gives typed, non-null access to the views of the content_main_drawer layout: its root
 * LinearLayout, an ad LinearLayout, an AdView, a FrameLayout and a ScrollView. Callers get an
 * instance from inflate, which inflates the layout and hands the new tree to bind, or they call
 * bind directly on a tree that already exists. bind resolves every view by id once and stores it
 * in a final field, so later access is a field read rather than a search.
 */
package com.finance.financial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.finance.financial.R;
import com.google.android.gms.ads.AdView;

public final class ContentMainDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout contentMainDrawer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ScrollView scrollMain;

  private ContentMainDrawerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull AdView adView, @NonNull LinearLayout contentMainDrawer,
      @NonNull FrameLayout fragmentContainer, @NonNull ScrollView scrollMain) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adView = adView;
    this.contentMainDrawer = contentMainDrawer;
    this.fragmentContainer = fragmentContainer;
    this.scrollMain = scrollMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attaching, if asked
    // for, is done separately below, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.content_main_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ad_layout;
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      // The root itself serves as contentMainDrawer, so this field and getRoot return the same
      // object. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout contentMainDrawer = (LinearLayout) rootView;

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.scroll_main;
      ScrollView scrollMain = rootView.findViewById(id);
      if (scrollMain == null) {
        break missingId;
      }

      return new ContentMainDrawerBinding((LinearLayout) rootView, adLayout, adView,
          contentMainDrawer, fragmentContainer, scrollMain);
    }
    // id still holds the last id looked up, which is the first one not found, so the message names
    // that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
