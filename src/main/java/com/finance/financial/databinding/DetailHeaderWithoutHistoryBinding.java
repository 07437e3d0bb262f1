/*
 * Gives typed, non-null access to the detail_header_without_history layout. Its root LinearLayout
 * holds two inner LinearLayouts and eleven TextViews covering invested amount, interest, period,
 * quarterly and total interest, total payment, balance, total amount and headings. inflate builds
 * the layout and passes it to bind, which resolves the thirteen children in a fixed order and
 * builds the binding only when none is missing. Several ids, such as interest_result and
 * period_result, also appear in detail_header, but each class searches only the tree it is given.
 */
package com.finance.financial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.finance.financial.R;

/**
 * Fields are final and tied to one inflated tree, so holding the binding holds every view in it.
 */
public final class DetailHeaderWithoutHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView interestResult;

  @NonNull
  public final TextView investedAmountDetail;

  @NonNull
  public final LinearLayout layoutDetailContainer;

  @NonNull
  public final LinearLayout layoutTableHeader;

  @NonNull
  public final TextView periodResult;

  @NonNull
  public final TextView totalInterestResultAdapter;

  @NonNull
  public final TextView totalPaymentResult;

  @NonNull
  public final TextView totalQuarterlyInterestResult;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtInterestGstHeading;

  @NonNull
  public final TextView txtPrincipleEmiHeading;

  @NonNull
  public final TextView txtTitleQuaterInt;

  @NonNull
  public final TextView txtTotalAmount;

  /**
   * Private; bind is the only caller and has already checked each argument.
   */
  private DetailHeaderWithoutHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView interestResult, @NonNull TextView investedAmountDetail,
      @NonNull LinearLayout layoutDetailContainer, @NonNull LinearLayout layoutTableHeader,
      @NonNull TextView periodResult, @NonNull TextView totalInterestResultAdapter,
      @NonNull TextView totalPaymentResult, @NonNull TextView totalQuarterlyInterestResult,
      @NonNull TextView txtBalance, @NonNull TextView txtInterestGstHeading,
      @NonNull TextView txtPrincipleEmiHeading, @NonNull TextView txtTitleQuaterInt,
      @NonNull TextView txtTotalAmount) {
    this.rootView = rootView;
    this.interestResult = interestResult;
    this.investedAmountDetail = investedAmountDetail;
    this.layoutDetailContainer = layoutDetailContainer;
    this.layoutTableHeader = layoutTableHeader;
    this.periodResult = periodResult;
    this.totalInterestResultAdapter = totalInterestResultAdapter;
    this.totalPaymentResult = totalPaymentResult;
    this.totalQuarterlyInterestResult = totalQuarterlyInterestResult;
    this.txtBalance = txtBalance;
    this.txtInterestGstHeading = txtInterestGstHeading;
    this.txtPrincipleEmiHeading = txtPrincipleEmiHeading;
    this.txtTitleQuaterInt = txtTitleQuaterInt;
    this.txtTotalAmount = txtTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailHeaderWithoutHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailHeaderWithoutHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the return value the new root rather than the parent, which
    // bind and getRoot depend on.
    View root = inflater.inflate(R.layout.detail_header_without_history, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailHeaderWithoutHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step records the id before searching, so on failure the exception names exactly the
      // view that was not found. A view found with the wrong type throws ClassCastException at the
      // assignment instead.
      id = R.id.interest_result;
      TextView interestResult = rootView.findViewById(id);
      if (interestResult == null) {
        break missingId;
      }

      id = R.id.invested_amount_detail;
      TextView investedAmountDetail = rootView.findViewById(id);
      if (investedAmountDetail == null) {
        break missingId;
      }

      id = R.id.layoutDetailContainer;
      LinearLayout layoutDetailContainer = rootView.findViewById(id);
      if (layoutDetailContainer == null) {
        break missingId;
      }

      id = R.id.layoutTableHeader;
      LinearLayout layoutTableHeader = rootView.findViewById(id);
      if (layoutTableHeader == null) {
        break missingId;
      }

      id = R.id.period_result;
      TextView periodResult = rootView.findViewById(id);
      if (periodResult == null) {
        break missingId;
      }

      // The R.id names are used as spelled, including txt_title_quaterInt and txt_total_Amount
      // below, and they must match the layout file character for character.
      id = R.id.total_interest_result_adapter;
      TextView totalInterestResultAdapter = rootView.findViewById(id);
      if (totalInterestResultAdapter == null) {
        break missingId;
      }

      id = R.id.total_payment_result;
      TextView totalPaymentResult = rootView.findViewById(id);
      if (totalPaymentResult == null) {
        break missingId;
      }

      id = R.id.total_quarterly_interest_result;
      TextView totalQuarterlyInterestResult = rootView.findViewById(id);
      if (totalQuarterlyInterestResult == null) {
        break missingId;
      }

      id = R.id.txt_balance;
      TextView txtBalance = rootView.findViewById(id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txt_interest_gst_heading;
      TextView txtInterestGstHeading = rootView.findViewById(id);
      if (txtInterestGstHeading == null) {
        break missingId;
      }

      id = R.id.txt_principle_emi_heading;
      TextView txtPrincipleEmiHeading = rootView.findViewById(id);
      if (txtPrincipleEmiHeading == null) {
        break missingId;
      }

      id = R.id.txt_title_quaterInt;
      TextView txtTitleQuaterInt = rootView.findViewById(id);
      if (txtTitleQuaterInt == null) {
        break missingId;
      }

      id = R.id.txt_total_Amount;
      TextView txtTotalAmount = rootView.findViewById(id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root cast fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      return new DetailHeaderWithoutHistoryBinding((LinearLayout) rootView, interestResult,
          investedAmountDetail, layoutDetailContainer, layoutTableHeader, periodResult,
          totalInterestResultAdapter, totalPaymentResult, totalQuarterlyInterestResult,
          txtBalance, txtInterestGstHeading, txtPrincipleEmiHeading, txtTitleQuaterInt,
          txtTotalAmount);
    }
    // If invested_amount_detail were absent, lookup stops after interest_result and the message
    // reports invested_amount_detail, leaving the later views unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
