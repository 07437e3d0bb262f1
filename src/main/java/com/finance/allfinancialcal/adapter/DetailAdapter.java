/*
 * Feeds a RecyclerView whose position 0 is a header bound from the bundle's val_* and GST keys,
 * and whose positions 1..n show details[position - 1]. getItemViewType picks the type,
 * onCreateViewHolder inflates detail_header or detail_lv_row for it, and onBindViewHolder fills
 * the holder according to its class. The header's GST amount and each row's own GST field decide,
 * separately, whether GST rows and headings appear and whether cells get a second line in
 * brackets.
 */
package com.finance.allfinancialcal.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.allfinancialcal.model.DetailModel;
import com.finance.allfinancialcal.util.Global;
import com.finance.financial.R;

import java.util.ArrayList;

/**
 * The repayment schedule of DetailActivity and LoanEMIDetailActivity: the loan's figures from the
 * bundle at position 0, then one row per month. Rows that carry GST show the instalment under the
 * principal and the GST under the interest.
 */
public class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as passed, not copied; rows read it when they are bound.
     */
    public ArrayList<DetailModel> details;
    public Activity activity;
    /**
     * Extras from the starting screen; getDouble and getInt read an absent key as 0.
     */
    public Bundle bundle;

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public DetailAdapter(ArrayList<DetailModel> details, Activity activity, Bundle bundle) {
        this.details = details;
        this.activity = activity;
        this.bundle = bundle;
    }

    /**
     * The cell text of the schedule on screen and in the PDF: the value alone, or the value with
     * the second one in brackets on a new line.
     */
    public static String cellText(String value, String extra) {
        // cellText("1,000", "180") gives "1,000\n(180)"; a null extra returns the value unchanged,
        // so rows without GST stay on one line.
        return extra == null ? value : value + "\n(" + extra + ")";
    }

    @Override
    public int getItemCount() {
        // The extra item is the header, so an empty schedule still shows the header alone.
        return details.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.loanAmountText.setText(Global.doubleToString(bundle.getDouble("val_loan_amount"), activity));
            // Rate and period are printed with String.valueOf, not Global.doubleToString, so they
            // skip the number-format setting: 8.5 shows "8.5" and 8 shows "8.0".
            viewHolder.interestText.setText(String.valueOf(bundle.getDouble("val_interest")));
            viewHolder.periodText.setText(String.valueOf(bundle.getInt("val_period")));
            viewHolder.monthlyEmiText.setText(Global.doubleToString(bundle.getDouble("val_monthly_emi"), activity));
            viewHolder.totalInterestText.setText(Global.doubleToString(bundle.getDouble("val_total_interest"), activity));
            viewHolder.processingFeeText.setText(Global.doubleToString(bundle.getDouble("val_processing_fee"), activity));
            viewHolder.totalPaymentText.setText(Global.doubleToString(bundle.getDouble("val_total_payment"), activity));

            // A missing key reads 0, so a loan without GST hides both GST rows.
            boolean hasGst = bundle.getDouble("gst") != 0;
            viewHolder.gstDetailLayout.setVisibility(hasGst ? View.VISIBLE : View.GONE);
            viewHolder.gstResultText.setText(Global.doubleToString(bundle.getDouble("gst"), activity));
            // The processing-fee GST row is tested on its own key, so it can show even when hasGst
            // is false.
            viewHolder.gstOnProFeeLayout.setVisibility(bundle.getDouble("gst_pro_fee") != 0 ? View.VISIBLE : View.GONE);
            viewHolder.gstOnProFeeResultText.setText(Global.doubleToString(bundle.getDouble("gst_pro_fee"), activity));
            // The headings change because GST rows put the instalment under the principal and the
            // GST under the interest.
            viewHolder.principalEmiHeadingText.setText(hasGst ? R.string.emi_principal_emi : R.string.loan_principal_label);
            viewHolder.interestGstHeadingText.setText(hasGst ? R.string.emi_interest_gst : R.string.loan_interest_label);
        } else if (holder instanceof DetailViewHolder) {
            DetailViewHolder viewHolder = (DetailViewHolder) holder;
            // Position 0 is the header, so month one sits at odd position 1 and takes
            // lv_bg_color_one; the colours then alternate.
            if ((position % 2) != 1) {
                viewHolder.layout.setBackgroundColor(ContextCompat.getColor(activity, R.color.lv_bg_color_two));
            } else {
                viewHolder.layout.setBackgroundColor(ContextCompat.getColor(activity, R.color.lv_bg_color_one));
            }
            // Minus one skips the header.
            DetailModel detailModel = details.get(position - 1);
            // Each row decides from its own GST field, not from the header's bundle value.
            boolean hasGst = detailModel.getDetail_gst() != null;
            viewHolder.monthsText.setText(detailModel.getDetail_months());
            // The principal cell gets the EMI in brackets only on GST rows; the interest cell
            // relies on cellText's null check, so it gets the GST whenever that field is non-null.
            viewHolder.principalText.setText(cellText(detailModel.getDetail_principal(), hasGst ? detailModel.getDetail_emi() : null));
            viewHolder.interestText.setText(cellText(detailModel.getDetail_interest(), detailModel.getDetail_gst()));
            viewHolder.balanceText.setText(detailModel.getDetail_balance());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so only position 0 inflates the header layout.
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_header, parent, false);
            return new HeaderViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_lv_row, parent, false);
        return new DetailViewHolder(view);
    }
}
