/*
 * Caches references to the views of a loan summary header: amount, rate, period, monthly EMI,
 * total interest, processing fee and total payment. It also holds two GST sections, each with a
 * container layout and a result text, plus two heading texts. In the two adapters shown, the name
 * HeaderViewHolder refers to their own nested classes, not to this one.
 */
package com.finance.allfinancialcal.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.financial.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView loanAmountText, interestText, periodText, monthlyEmiText, totalInterestText, processingFeeText, totalPaymentText;
    /**
     * Each GST section is held both as its container layout and as its result text view, so the
     * whole section can be handled through one view.
     */
    public LinearLayout gstDetailLayout;
    public TextView gstResultText;
    public TextView principalEmiHeadingText, interestGstHeadingText;

    public LinearLayout gstOnProFeeLayout;
    public TextView gstOnProFeeResultText;

    public HeaderViewHolder(View itemView) {
        super(itemView);

        // Each lookup returns null if the inflated header layout lacks that id.
        loanAmountText = itemView.findViewById(R.id.loan_amount_result);
        interestText = itemView.findViewById(R.id.interest_result);
        periodText = itemView.findViewById(R.id.period_result);
        monthlyEmiText = itemView.findViewById(R.id.monthly_emi_result);
        totalInterestText = itemView.findViewById(R.id.total_interest_result);
        processingFeeText = itemView.findViewById(R.id.processing_fee_result);
        totalPaymentText = itemView.findViewById(R.id.total_payment_result);

        gstDetailLayout = itemView.findViewById(R.id.layout_gst_detail);
        gstResultText = itemView.findViewById(R.id.txtGst_result);
        principalEmiHeadingText = itemView.findViewById(R.id.txt_principle_emi_heading);
        interestGstHeadingText = itemView.findViewById(R.id.txt_interest_gst_heading);

        gstOnProFeeLayout = itemView.findViewById(R.id.layout_gst_onProFee_detail);
        gstOnProFeeResultText = itemView.findViewById(R.id.txtGst_onProFee_result);
    }
}
