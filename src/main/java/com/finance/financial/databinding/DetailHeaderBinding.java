/*
 * Gives typed, non-null access to the detail_header layout. Its root LinearLayout holds four inner
 * LinearLayouts, nine result TextViews (loan amount, monthly EMI, period, processing fee, GST, GST
 * on the processing fee, interest, total interest and total payment) and two heading TextViews.
 * Instances come from inflate, which inflates the layout and forwards the tree to bind, or from
 * bind on an existing tree. bind looks up all fifteen children in a fixed order and stops at the
 * first one absent, so any instance it returns has every field set.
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
 * Each public field is final and set once in the private constructor, so a binding keeps pointing
 * at the same views for its whole life; a re-inflated tree needs a new binding.
 */
public final class DetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView interestResult;

  @NonNull
  public final LinearLayout layoutDetailContainer;

  @NonNull
  public final LinearLayout layoutGstDetail;

  @NonNull
  public final LinearLayout layoutGstOnProFeeDetail;

  @NonNull
  public final LinearLayout layoutTableHeader;

  @NonNull
  public final TextView loanAmountResult;

  @NonNull
  public final TextView monthlyEmiResult;

  @NonNull
  public final TextView periodResult;

  @NonNull
  public final TextView processingFeeResult;

  @NonNull
  public final TextView totalInterestResult;

  @NonNull
  public final TextView totalPaymentResult;

  @NonNull
  public final TextView txtGstOnProFeeResult;

  @NonNull
  public final TextView txtGstResult;

  @NonNull
  public final TextView txtInterestGstHeading;

  @NonNull
  public final TextView txtPrincipleEmiHeading;

  /**
   * Private, so instances come only from bind, which checks every argument for null first.
   */
  private DetailHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView interestResult,
      @NonNull LinearLayout layoutDetailContainer, @NonNull LinearLayout layoutGstDetail,
      @NonNull LinearLayout layoutGstOnProFeeDetail, @NonNull LinearLayout layoutTableHeader,
      @NonNull TextView loanAmountResult, @NonNull TextView monthlyEmiResult,
      @NonNull TextView periodResult, @NonNull TextView processingFeeResult,
      @NonNull TextView totalInterestResult, @NonNull TextView totalPaymentResult,
      @NonNull TextView txtGstOnProFeeResult, @NonNull TextView txtGstResult,
      @NonNull TextView txtInterestGstHeading, @NonNull TextView txtPrincipleEmiHeading) {
    this.rootView = rootView;
    this.interestResult = interestResult;
    this.layoutDetailContainer = layoutDetailContainer;
    this.layoutGstDetail = layoutGstDetail;
    this.layoutGstOnProFeeDetail = layoutGstOnProFeeDetail;
    this.layoutTableHeader = layoutTableHeader;
    this.loanAmountResult = loanAmountResult;
    this.monthlyEmiResult = monthlyEmiResult;
    this.periodResult = periodResult;
    this.processingFeeResult = processingFeeResult;
    this.totalInterestResult = totalInterestResult;
    this.totalPaymentResult = totalPaymentResult;
    this.txtGstOnProFeeResult = txtGstOnProFeeResult;
    this.txtGstResult = txtGstResult;
    this.txtInterestGstHeading = txtInterestGstHeading;
    this.txtPrincipleEmiHeading = txtPrincipleEmiHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout parameters from a parent and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because inflating with attach set to true would return the
    // parent instead of the new root. The root is what bind receives and what getRoot later
    // returns.
    View root = inflater.inflate(R.layout.detail_header, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findViewById searches the root and its descendants. If a view with this id exists but is
      // not a TextView, the assignment throws ClassCastException rather than reaching the null
      // check.
      id = R.id.interest_result;
      TextView interestResult = rootView.findViewById(id);
      if (interestResult == null) {
        break missingId;
      }

      id = R.id.layoutDetailContainer;
      LinearLayout layoutDetailContainer = rootView.findViewById(id);
      if (layoutDetailContainer == null) {
        break missingId;
      }

      id = R.id.layout_gst_detail;
      LinearLayout layoutGstDetail = rootView.findViewById(id);
      if (layoutGstDetail == null) {
        break missingId;
      }

      // These R.id names must exist in the resources or this class does not compile. A name that
      // exists but is absent from this layout fails only at run time, in the throw below.
      id = R.id.layout_gst_onProFee_detail;
      LinearLayout layoutGstOnProFeeDetail = rootView.findViewById(id);
      if (layoutGstOnProFeeDetail == null) {
        break missingId;
      }

      id = R.id.layoutTableHeader;
      LinearLayout layoutTableHeader = rootView.findViewById(id);
      if (layoutTableHeader == null) {
        break missingId;
      }

      id = R.id.loan_amount_result;
      TextView loanAmountResult = rootView.findViewById(id);
      if (loanAmountResult == null) {
        break missingId;
      }

      id = R.id.monthly_emi_result;
      TextView monthlyEmiResult = rootView.findViewById(id);
      if (monthlyEmiResult == null) {
        break missingId;
      }

      id = R.id.period_result;
      TextView periodResult = rootView.findViewById(id);
      if (periodResult == null) {
        break missingId;
      }

      id = R.id.processing_fee_result;
      TextView processingFeeResult = rootView.findViewById(id);
      if (processingFeeResult == null) {
        break missingId;
      }

      id = R.id.total_interest_result;
      TextView totalInterestResult = rootView.findViewById(id);
      if (totalInterestResult == null) {
        break missingId;
      }

      id = R.id.total_payment_result;
      TextView totalPaymentResult = rootView.findViewById(id);
      if (totalPaymentResult == null) {
        break missingId;
      }

      id = R.id.txtGst_onProFee_result;
      TextView txtGstOnProFeeResult = rootView.findViewById(id);
      if (txtGstOnProFeeResult == null) {
        break missingId;
      }

      id = R.id.txtGst_result;
      TextView txtGstResult = rootView.findViewById(id);
      if (txtGstResult == null) {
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

      // Reached only when all fifteen lookups succeeded. The root is cast to LinearLayout, so a
      // layout with another root type throws ClassCastException.
      return new DetailHeaderBinding((LinearLayout) rootView, interestResult, layoutDetailContainer,
          layoutGstDetail, layoutGstOnProFeeDetail, layoutTableHeader, loanAmountResult,
          monthlyEmiResult, periodResult, processingFeeResult, totalInterestResult,
          totalPaymentResult, txtGstOnProFeeResult, txtGstResult, txtInterestGstHeading,
          txtPrincipleEmiHeading);
    }
    // For example, if txtGst_result is missing, id still holds R.id.txtGst_result and the message
    // ends with its full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
