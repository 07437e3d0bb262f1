/*
 * Connects the views of the dashboard layout to typed fields. The two inflate methods build the
 * view tree from the layout resource and pass its root to bind. bind looks up each expected child
 * by its ID, stopping at the first one it cannot find, and passes every view it found to the
 * private constructor. The resulting object keeps only final view references that are set once.
 * Callers use getRoot to reach the top of the tree.
 */
package com.finance.financial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.finance.allfinancialcal.googlead.GoogleNativeAdView;
import com.finance.financial.R;

/**
 * Each instance stays tied to the single view tree it was built from, because every field is final
 * and assigned once. A freshly inflated tree needs a new inflate or bind call, since an old
 * binding would still point at views from the previous tree.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * This is the outer RelativeLayout of the tree. It is the same object that bind received, cast
   * to RelativeLayout, and getRoot exposes it instead of a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names are the resource IDs turned into camel case. For example, R.id.card_adview becomes
   * cardAdview and R.id.layout_rd_post becomes layoutRdPost, while IDs already in camel case such
   * as adLayout keep their name.
   */
  @NonNull
  public final RelativeLayout adLayout;

  /**
   * The field type is GoogleNativeAdView, so the view at R.id.adView must be an instance of that
   * class. Otherwise the implicit cast from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final GoogleNativeAdView adView;

  @NonNull
  public final CardView cardAdview;

  /**
   * Every LinearLayout field from here on is required in the same way as the other fields. A
   * layout file that drops any of these IDs makes bind throw instead of leaving the field null.
   */
  @NonNull
  public final LinearLayout layoutAdvEmi;

  @NonNull
  public final LinearLayout layoutAmountToWord;

  @NonNull
  public final LinearLayout layoutApsCal;

  @NonNull
  public final LinearLayout layoutCashCount;

  @NonNull
  public final LinearLayout layoutCitizenCal;

  @NonNull
  public final LinearLayout layoutCompareLoan;

  @NonNull
  public final LinearLayout layoutCurrency;

  @NonNull
  public final LinearLayout layoutDiscountCal;

  @NonNull
  public final LinearLayout layoutEmi;

  @NonNull
  public final LinearLayout layoutEpfCal;

  @NonNull
  public final LinearLayout layoutFd;

  @NonNull
  public final LinearLayout layoutGratuityCal;

  @NonNull
  public final LinearLayout layoutGstCal;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final LinearLayout layoutHistorySip;

  @NonNull
  public final LinearLayout layoutInterestCal;

  @NonNull
  public final LinearLayout layoutKvpCal;

  @NonNull
  public final LinearLayout layoutLumpsum;

  @NonNull
  public final LinearLayout layoutMisCal;

  @NonNull
  public final LinearLayout layoutNpsCal;

  @NonNull
  public final LinearLayout layoutNscCal;

  @NonNull
  public final LinearLayout layoutPercentageCal;

  @NonNull
  public final LinearLayout layoutPlan;

  @NonNull
  public final LinearLayout layoutPmjjbsCal;

  @NonNull
  public final LinearLayout layoutPmsbsCal;

  @NonNull
  public final LinearLayout layoutPpf;

  @NonNull
  public final LinearLayout layoutRd;

  @NonNull
  public final LinearLayout layoutRdPost;

  @NonNull
  public final LinearLayout layoutScss;

  @NonNull
  public final LinearLayout layoutSip;

  @NonNull
  public final LinearLayout layoutSsa;

  @NonNull
  public final LinearLayout layoutStockCal;

  @NonNull
  public final LinearLayout layoutStp;

  @NonNull
  public final LinearLayout layoutSwp;

  @NonNull
  public final LinearLayout layoutTd;

  @NonNull
  public final LinearLayout nativeAdLyt;

  /**
   * The binding only holds this reference; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor is private, so bind is the only way to create an instance. Its non-null
   * contract holds because bind checks each view for null before making this call.
   */
  private FragmentDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull GoogleNativeAdView adView,
      @NonNull CardView cardAdview, @NonNull LinearLayout layoutAdvEmi,
      @NonNull LinearLayout layoutAmountToWord, @NonNull LinearLayout layoutApsCal,
      @NonNull LinearLayout layoutCashCount, @NonNull LinearLayout layoutCitizenCal,
      @NonNull LinearLayout layoutCompareLoan, @NonNull LinearLayout layoutCurrency,
      @NonNull LinearLayout layoutDiscountCal, @NonNull LinearLayout layoutEmi,
      @NonNull LinearLayout layoutEpfCal, @NonNull LinearLayout layoutFd,
      @NonNull LinearLayout layoutGratuityCal, @NonNull LinearLayout layoutGstCal,
      @NonNull LinearLayout layoutHistory, @NonNull LinearLayout layoutHistorySip,
      @NonNull LinearLayout layoutInterestCal, @NonNull LinearLayout layoutKvpCal,
      @NonNull LinearLayout layoutLumpsum, @NonNull LinearLayout layoutMisCal,
      @NonNull LinearLayout layoutNpsCal, @NonNull LinearLayout layoutNscCal,
      @NonNull LinearLayout layoutPercentageCal, @NonNull LinearLayout layoutPlan,
      @NonNull LinearLayout layoutPmjjbsCal, @NonNull LinearLayout layoutPmsbsCal,
      @NonNull LinearLayout layoutPpf, @NonNull LinearLayout layoutRd,
      @NonNull LinearLayout layoutRdPost, @NonNull LinearLayout layoutScss,
      @NonNull LinearLayout layoutSip, @NonNull LinearLayout layoutSsa,
      @NonNull LinearLayout layoutStockCal, @NonNull LinearLayout layoutStp,
      @NonNull LinearLayout layoutSwp, @NonNull LinearLayout layoutTd,
      @NonNull LinearLayout nativeAdLyt, @NonNull RecyclerView recyclerView) {
    // The arguments are stored in the same order bind passes them. Renaming or reordering a
    // parameter means changing the matching argument in bind, or two views of the same type could
    // end up swapped without any compiler error.
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adView = adView;
    this.cardAdview = cardAdview;
    this.layoutAdvEmi = layoutAdvEmi;
    this.layoutAmountToWord = layoutAmountToWord;
    this.layoutApsCal = layoutApsCal;
    this.layoutCashCount = layoutCashCount;
    this.layoutCitizenCal = layoutCitizenCal;
    this.layoutCompareLoan = layoutCompareLoan;
    this.layoutCurrency = layoutCurrency;
    this.layoutDiscountCal = layoutDiscountCal;
    this.layoutEmi = layoutEmi;
    this.layoutEpfCal = layoutEpfCal;
    this.layoutFd = layoutFd;
    this.layoutGratuityCal = layoutGratuityCal;
    this.layoutGstCal = layoutGstCal;
    this.layoutHistory = layoutHistory;
    this.layoutHistorySip = layoutHistorySip;
    this.layoutInterestCal = layoutInterestCal;
    this.layoutKvpCal = layoutKvpCal;
    this.layoutLumpsum = layoutLumpsum;
    this.layoutMisCal = layoutMisCal;
    this.layoutNpsCal = layoutNpsCal;
    this.layoutNscCal = layoutNscCal;
    this.layoutPercentageCal = layoutPercentageCal;
    this.layoutPlan = layoutPlan;
    this.layoutPmjjbsCal = layoutPmjjbsCal;
    this.layoutPmsbsCal = layoutPmsbsCal;
    this.layoutPpf = layoutPpf;
    this.layoutRd = layoutRd;
    this.layoutRdPost = layoutRdPost;
    this.layoutScss = layoutScss;
    this.layoutSip = layoutSip;
    this.layoutSsa = layoutSsa;
    this.layoutStockCal = layoutStockCal;
    this.layoutStp = layoutStp;
    this.layoutSwp = layoutSwp;
    this.layoutTd = layoutTd;
    this.nativeAdLyt = nativeAdLyt;
    this.recyclerView = recyclerView;
  }

  /**
   * This satisfies ViewBinding by returning the stored root with its concrete RelativeLayout type,
   * not a plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This is a shortcut for inflating with no parent. With no parent, the root's layout parameters
   * from the layout file are not resolved against any container.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here matters. With true, LayoutInflater would return the parent instead of the
    // inflated layout, and bind would then search from the wrong root and cast the wrong view. The
    // parent is still used to build layout parameters when it is non-null.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // Attaching happens here instead of inside the inflater. Calling with attachToParent true and
    // a null parent throws NullPointerException on this line.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate variants end in bind, so a newly inflated tree gets the same missing-view
    // checks as an existing view passed in directly.
    return bind(root);
  }

  /**
   * This accepts a view that is already inflated. The view must be a RelativeLayout containing
   * every required ID, or the method throws.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // The id variable always holds the ID of the most recent lookup. After a break, it therefore
    // names the view that was missing, and the code after the block uses it to build the error
    // message.
    int id;
    // Each failed lookup jumps to the end of this labeled block, skipping the remaining lookups
    // and the return. Only a run where every lookup succeeds reaches the constructor call. If
    // several IDs are missing, only the first one in this order is reported.
    missingId: {
      id = R.id.adLayout;
      // findViewById checks rootView itself as well as its descendants. If the same ID appears
      // more than once in the tree, the first match found is bound.
      RelativeLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adView;
      GoogleNativeAdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.card_adview;
      CardView cardAdview = rootView.findViewById(id);
      if (cardAdview == null) {
        break missingId;
      }

      id = R.id.layout_adv_emi;
      LinearLayout layoutAdvEmi = rootView.findViewById(id);
      if (layoutAdvEmi == null) {
        break missingId;
      }

      id = R.id.layout_amount_to_word;
      LinearLayout layoutAmountToWord = rootView.findViewById(id);
      if (layoutAmountToWord == null) {
        break missingId;
      }

      id = R.id.layout_aps_cal;
      LinearLayout layoutApsCal = rootView.findViewById(id);
      if (layoutApsCal == null) {
        break missingId;
      }

      id = R.id.layout_cash_count;
      LinearLayout layoutCashCount = rootView.findViewById(id);
      if (layoutCashCount == null) {
        break missingId;
      }

      id = R.id.layout_citizen_cal;
      LinearLayout layoutCitizenCal = rootView.findViewById(id);
      if (layoutCitizenCal == null) {
        break missingId;
      }

      id = R.id.layout_compare_loan;
      LinearLayout layoutCompareLoan = rootView.findViewById(id);
      if (layoutCompareLoan == null) {
        break missingId;
      }

      id = R.id.layout_currency;
      LinearLayout layoutCurrency = rootView.findViewById(id);
      if (layoutCurrency == null) {
        break missingId;
      }

      id = R.id.layout_discount_cal;
      LinearLayout layoutDiscountCal = rootView.findViewById(id);
      if (layoutDiscountCal == null) {
        break missingId;
      }

      id = R.id.layout_emi;
      LinearLayout layoutEmi = rootView.findViewById(id);
      if (layoutEmi == null) {
        break missingId;
      }

      id = R.id.layout_epf_cal;
      LinearLayout layoutEpfCal = rootView.findViewById(id);
      if (layoutEpfCal == null) {
        break missingId;
      }

      id = R.id.layout_fd;
      LinearLayout layoutFd = rootView.findViewById(id);
      if (layoutFd == null) {
        break missingId;
      }

      id = R.id.layout_gratuity_cal;
      LinearLayout layoutGratuityCal = rootView.findViewById(id);
      if (layoutGratuityCal == null) {
        break missingId;
      }

      id = R.id.layout_gst_cal;
      LinearLayout layoutGstCal = rootView.findViewById(id);
      if (layoutGstCal == null) {
        break missingId;
      }

      id = R.id.layout_history;
      LinearLayout layoutHistory = rootView.findViewById(id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layout_history_sip;
      LinearLayout layoutHistorySip = rootView.findViewById(id);
      if (layoutHistorySip == null) {
        break missingId;
      }

      id = R.id.layout_interest_cal;
      LinearLayout layoutInterestCal = rootView.findViewById(id);
      if (layoutInterestCal == null) {
        break missingId;
      }

      id = R.id.layout_kvp_cal;
      LinearLayout layoutKvpCal = rootView.findViewById(id);
      if (layoutKvpCal == null) {
        break missingId;
      }

      id = R.id.layout_lumpsum;
      LinearLayout layoutLumpsum = rootView.findViewById(id);
      if (layoutLumpsum == null) {
        break missingId;
      }

      id = R.id.layout_mis_cal;
      LinearLayout layoutMisCal = rootView.findViewById(id);
      if (layoutMisCal == null) {
        break missingId;
      }

      id = R.id.layout_nps_cal;
      LinearLayout layoutNpsCal = rootView.findViewById(id);
      if (layoutNpsCal == null) {
        break missingId;
      }

      id = R.id.layout_nsc_cal;
      LinearLayout layoutNscCal = rootView.findViewById(id);
      if (layoutNscCal == null) {
        break missingId;
      }

      id = R.id.layout_percentage_cal;
      LinearLayout layoutPercentageCal = rootView.findViewById(id);
      if (layoutPercentageCal == null) {
        break missingId;
      }

      id = R.id.layout_plan;
      LinearLayout layoutPlan = rootView.findViewById(id);
      if (layoutPlan == null) {
        break missingId;
      }

      id = R.id.layout_pmjjbs_cal;
      LinearLayout layoutPmjjbsCal = rootView.findViewById(id);
      if (layoutPmjjbsCal == null) {
        break missingId;
      }

      id = R.id.layout_pmsbs_cal;
      LinearLayout layoutPmsbsCal = rootView.findViewById(id);
      if (layoutPmsbsCal == null) {
        break missingId;
      }

      id = R.id.layout_ppf;
      LinearLayout layoutPpf = rootView.findViewById(id);
      if (layoutPpf == null) {
        break missingId;
      }

      id = R.id.layout_rd;
      LinearLayout layoutRd = rootView.findViewById(id);
      if (layoutRd == null) {
        break missingId;
      }

      id = R.id.layout_rd_post;
      LinearLayout layoutRdPost = rootView.findViewById(id);
      if (layoutRdPost == null) {
        break missingId;
      }

      id = R.id.layout_scss;
      LinearLayout layoutScss = rootView.findViewById(id);
      if (layoutScss == null) {
        break missingId;
      }

      id = R.id.layout_sip;
      LinearLayout layoutSip = rootView.findViewById(id);
      if (layoutSip == null) {
        break missingId;
      }

      id = R.id.layout_ssa;
      LinearLayout layoutSsa = rootView.findViewById(id);
      if (layoutSsa == null) {
        break missingId;
      }

      id = R.id.layout_stock_cal;
      LinearLayout layoutStockCal = rootView.findViewById(id);
      if (layoutStockCal == null) {
        break missingId;
      }

      id = R.id.layout_stp;
      LinearLayout layoutStp = rootView.findViewById(id);
      if (layoutStp == null) {
        break missingId;
      }

      id = R.id.layout_swp;
      LinearLayout layoutSwp = rootView.findViewById(id);
      if (layoutSwp == null) {
        break missingId;
      }

      id = R.id.layout_td;
      LinearLayout layoutTd = rootView.findViewById(id);
      if (layoutTd == null) {
        break missingId;
      }

      id = R.id.nativeAdLyt;
      LinearLayout nativeAdLyt = rootView.findViewById(id);
      if (nativeAdLyt == null) {
        break missingId;
      }

      // This is the last check. Reaching the statement after it means every required view was
      // found.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The explicit cast throws ClassCastException if the passed root is not a RelativeLayout.
      // This can happen even when every child ID was found.
      return new FragmentDashboardBinding((RelativeLayout) rootView, adLayout, adView, cardAdview,
          layoutAdvEmi, layoutAmountToWord, layoutApsCal, layoutCashCount, layoutCitizenCal,
          layoutCompareLoan, layoutCurrency, layoutDiscountCal, layoutEmi, layoutEpfCal, layoutFd,
          layoutGratuityCal, layoutGstCal, layoutHistory, layoutHistorySip, layoutInterestCal,
          layoutKvpCal, layoutLumpsum, layoutMisCal, layoutNpsCal, layoutNscCal, layoutPercentageCal,
          layoutPlan, layoutPmjjbsCal, layoutPmsbsCal, layoutPpf, layoutRd, layoutRdPost,
          layoutScss, layoutSip, layoutSsa, layoutStockCal, layoutStp, layoutSwp, layoutTd,
          nativeAdLyt, recyclerView);
    }
    // getResourceName turns the numeric ID into a readable package:id/entry name. If recycler_view
    // were missing, the message would end with ":id/recycler_view", which points straight at the
    // ID to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception instead of returning null, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
