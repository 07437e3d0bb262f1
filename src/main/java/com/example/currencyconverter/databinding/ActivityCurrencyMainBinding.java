/*
 * View binding for the activity_currency_main layout: it holds the root LinearLayout plus eighteen
 * child views as final fields. inflate builds the view tree and hands it to bind. bind looks up
 * each required id in a fixed order, then either constructs the binding through the private
 * constructor or throws an exception naming the first id it could not find.
 */
package com.example.currencyconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.example.currencyconverter.R;

public final class ActivityCurrencyMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as ViewBinding requires; its type is fixed by
   * the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final AppCompatEditText amount;

  @NonNull
  public final AppCompatEditText answer;

  @NonNull
  public final ImageView backCurrency;

  @NonNull
  public final TextView countryFrom;

  @NonNull
  public final TextView countryTo;

  @NonNull
  public final TextView fromCurrancyLabel;

  @NonNull
  public final ImageView fromImage;

  @NonNull
  public final ImageView imgUpdate;

  @NonNull
  public final LinearLayout lFromCurrency;

  @NonNull
  public final ScrollView lMain;

  @NonNull
  public final LinearLayout lToCurrency;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView toCurrancyLabel;

  @NonNull
  public final ImageView toImage;

  @NonNull
  public final TextView txtAnsTotal;

  @NonNull
  public final TextView txtCountyCode;

  @NonNull
  public final TextView txtToCountyCode;

  /**
   * Private, so bind is the only way in, and bind has already checked every argument for null.
   */
  private ActivityCurrencyMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull AppCompatEditText amount,
      @NonNull AppCompatEditText answer, @NonNull ImageView backCurrency,
      @NonNull TextView countryFrom, @NonNull TextView countryTo,
      @NonNull TextView fromCurrancyLabel, @NonNull ImageView fromImage,
      @NonNull ImageView imgUpdate, @NonNull LinearLayout lFromCurrency, @NonNull ScrollView lMain,
      @NonNull LinearLayout lToCurrency, @NonNull TextView time, @NonNull TextView toCurrancyLabel,
      @NonNull ImageView toImage, @NonNull TextView txtAnsTotal, @NonNull TextView txtCountyCode,
      @NonNull TextView txtToCountyCode) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.amount = amount;
    this.answer = answer;
    this.backCurrency = backCurrency;
    this.countryFrom = countryFrom;
    this.countryTo = countryTo;
    this.fromCurrancyLabel = fromCurrancyLabel;
    this.fromImage = fromImage;
    this.imgUpdate = imgUpdate;
    this.lFromCurrency = lFromCurrency;
    this.lMain = lMain;
    this.lToCurrency = lToCurrency;
    this.time = time;
    this.toCurrancyLabel = toCurrancyLabel;
    this.toImage = toImage;
    this.txtAnsTotal = txtAnsTotal;
    this.txtCountyCode = txtCountyCode;
    this.txtToCountyCode = txtToCountyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrencyMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrencyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflate would otherwise return
    // the parent rather than the layout root that bind expects; the root is then added by hand.
    View root = inflater.inflate(R.layout.activity_currency_main, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrencyMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so a break carries that id out. For example, if amount is
    // absent, ad_view_container is found, id becomes R.id.amount, the break fires and the message
    // names amount; later views are never searched.
    missingId: {
      id = R.id.ad_view_container;
      // findViewById searches rootView and all its descendants, so a view may sit at any depth of
      // the layout.
      FrameLayout adViewContainer = rootView.findViewById(id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.amount;
      AppCompatEditText amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.answer;
      AppCompatEditText answer = rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.back_currency;
      ImageView backCurrency = rootView.findViewById(id);
      if (backCurrency == null) {
        break missingId;
      }

      id = R.id.country_from;
      TextView countryFrom = rootView.findViewById(id);
      if (countryFrom == null) {
        break missingId;
      }

      id = R.id.country_to;
      TextView countryTo = rootView.findViewById(id);
      if (countryTo == null) {
        break missingId;
      }

      id = R.id.from_currancy_label;
      TextView fromCurrancyLabel = rootView.findViewById(id);
      if (fromCurrancyLabel == null) {
        break missingId;
      }

      id = R.id.from_image;
      ImageView fromImage = rootView.findViewById(id);
      if (fromImage == null) {
        break missingId;
      }

      id = R.id.img_update;
      ImageView imgUpdate = rootView.findViewById(id);
      if (imgUpdate == null) {
        break missingId;
      }

      id = R.id.lFrom_currency;
      LinearLayout lFromCurrency = rootView.findViewById(id);
      if (lFromCurrency == null) {
        break missingId;
      }

      id = R.id.lMain;
      // The type is set by the assignment: if lMain names a view that is not a ScrollView, this
      // throws ClassCastException rather than breaking out.
      ScrollView lMain = rootView.findViewById(id);
      if (lMain == null) {
        break missingId;
      }

      id = R.id.lTo_currency;
      LinearLayout lToCurrency = rootView.findViewById(id);
      if (lToCurrency == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.to_currancy_label;
      TextView toCurrancyLabel = rootView.findViewById(id);
      if (toCurrancyLabel == null) {
        break missingId;
      }

      id = R.id.to_image;
      ImageView toImage = rootView.findViewById(id);
      if (toImage == null) {
        break missingId;
      }

      id = R.id.txt_ans_total;
      TextView txtAnsTotal = rootView.findViewById(id);
      if (txtAnsTotal == null) {
        break missingId;
      }

      id = R.id.txt_county_code;
      TextView txtCountyCode = rootView.findViewById(id);
      if (txtCountyCode == null) {
        break missingId;
      }

      id = R.id.txt_to_county_code;
      TextView txtToCountyCode = rootView.findViewById(id);
      if (txtToCountyCode == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast requires the layout's root to be
      // a LinearLayout.
      return new ActivityCurrencyMainBinding((LinearLayout) rootView, adViewContainer, amount,
          answer, backCurrency, countryFrom, countryTo, fromCurrancyLabel, fromImage, imgUpdate,
          lFromCurrency, lMain, lToCurrency, time, toCurrancyLabel, toImage, txtAnsTotal,
          txtCountyCode, txtToCountyCode);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate never receive a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
