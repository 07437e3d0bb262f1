/*
 * Binds the google_unified_native_ad layout, whose root is a NativeAdView from the Google Mobile
 * Ads library. bind finds the six child views in name order, and the inflate methods reach bind
 * after inflating the layout. Any absent id stops the lookups and raises an exception naming that
 * id. Otherwise the binding exposes the views as non-null final fields.
 */
package com.finance.financial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.finance.financial.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class GoogleUnifiedNativeAdBinding implements ViewBinding {
  /**
   * Typed as NativeAdView, so bind requires the passed root to be that class, and getRoot returns
   * it without a cast.
   */
  @NonNull
  private final NativeAdView rootView;

  /**
   * These fields only reference views inside the ad view; nothing here sets their content.
   */
  @NonNull
  public final TextView unifiedAdBody;

  @NonNull
  public final TextView unifiedAdPrice;

  @NonNull
  public final RatingBar unifiedAdStars;

  @NonNull
  public final ImageView unifiedAppIconView;

  @NonNull
  public final Button unifiedCallToActionView;

  @NonNull
  public final TextView unifiedHeadlineView;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private GoogleUnifiedNativeAdBinding(@NonNull NativeAdView rootView,
      @NonNull TextView unifiedAdBody, @NonNull TextView unifiedAdPrice,
      @NonNull RatingBar unifiedAdStars, @NonNull ImageView unifiedAppIconView,
      @NonNull Button unifiedCallToActionView, @NonNull TextView unifiedHeadlineView) {
    this.rootView = rootView;
    this.unifiedAdBody = unifiedAdBody;
    this.unifiedAdPrice = unifiedAdPrice;
    this.unifiedAdStars = unifiedAdStars;
    this.unifiedAppIconView = unifiedAppIconView;
    this.unifiedCallToActionView = unifiedCallToActionView;
    this.unifiedHeadlineView = unifiedHeadlineView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleUnifiedNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleUnifiedNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root comes back even when a parent is given.
    View root = inflater.inflate(R.layout.google_unified_native_ad, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains the six ids and whose top view is a NativeAdView.
   */
  @NonNull
  public static GoogleUnifiedNativeAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves this block early and jumps to the code after it, which reports the failing
    // id.
    missingId: {
      // id is updated before each search so that it names the failing view after a break.
      id = R.id.unified_ad_body;
      TextView unifiedAdBody = rootView.findViewById(id);
      if (unifiedAdBody == null) {
        break missingId;
      }

      id = R.id.unified_ad_price;
      TextView unifiedAdPrice = rootView.findViewById(id);
      if (unifiedAdPrice == null) {
        break missingId;
      }

      id = R.id.unified_ad_stars;
      RatingBar unifiedAdStars = rootView.findViewById(id);
      if (unifiedAdStars == null) {
        break missingId;
      }

      id = R.id.unified_app_icon_view;
      ImageView unifiedAppIconView = rootView.findViewById(id);
      if (unifiedAppIconView == null) {
        break missingId;
      }

      id = R.id.unified_call_to_action_view;
      Button unifiedCallToActionView = rootView.findViewById(id);
      if (unifiedCallToActionView == null) {
        break missingId;
      }

      id = R.id.unified_headline_view;
      TextView unifiedHeadlineView = rootView.findViewById(id);
      if (unifiedHeadlineView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a NativeAdView.
      return new GoogleUnifiedNativeAdBinding((NativeAdView) rootView, unifiedAdBody,
          unifiedAdPrice, unifiedAdStars, unifiedAppIconView, unifiedCallToActionView,
          unifiedHeadlineView);
    }
    // Converts the failing id, for example R.id.unified_ad_stars when no RatingBar with that id
    // exists, into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
