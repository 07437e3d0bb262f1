/*
 * RecyclerView adapter that shows a summary header at position 0, followed by one row per
 * DetailModel. The header is filled from values in the Bundle, and its labels change depending on
 * which of those values are nonzero. Each row is filled from details, offset by one because of the
 * header. getItemViewType, onCreateViewHolder and onBindViewHolder agree on this layout through
 * TYPE_HEADER and TYPE_ITEM.
 */
package com.finance.allfinancialcal.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.allfinancialcal.model.DetailModel;
import com.finance.allfinancialcal.util.Global;
import com.finance.financial.R;

import java.util.ArrayList;

public class DetailWithoutHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The row at adapter position p shows details.get(p - 1).
     */
    public ArrayList<DetailModel> details;
    public Activity activity;
    /**
     * The header reads its values from this bundle under the keys "val_maturity_amount",
     * "val_monthly_interest", "val_quarter_interest", "val_invested_amount", "val_interest",
     * "val_period", "val_total_interest" and "val_total_amount". Bundle.getDouble and getInt
     * return 0 for a missing key.
     */
    public Bundle bundle;

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public DetailWithoutHistoryAdapter(ArrayList<DetailModel> details, Activity activity, Bundle bundle) {
        this.details = details;
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public int getItemCount() {
        // The extra item is the header, so an empty details list still shows it, with a count of
        // 1.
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
            // Picks the header variant. A nonzero maturity amount gives maturity labels. Otherwise
            // a nonzero monthly interest gives monthly labels, and if neither is set the quarterly
            // value is shown. Example: maturity 0 and monthly 500 shows the monthly-interest title
            // with 500 formatted.
            if (bundle.getDouble("val_maturity_amount") != 0) {
                viewHolder.quarterInterestTitleText.setText(this.activity.getString(R.string.maturity_amount));
                viewHolder.quarterlyInterestText.setText(Global.doubleToString(bundle.getDouble("val_maturity_amount"), this.activity));
                viewHolder.balanceText.setText(this.activity.getString(R.string.tbl_balance));
                viewHolder.totalAmountText.setText(this.activity.getString(projects.sip.R.string.total_invested));
            } else {
                if (bundle.getDouble("val_monthly_interest") != 0) {
                    viewHolder.quarterInterestTitleText.setText(this.activity.getString(R.string.monthly_interest));
                    viewHolder.quarterlyInterestText.setText(Global.doubleToString(bundle.getDouble("val_monthly_interest"), this.activity));
                } else {
                    viewHolder.quarterInterestTitleText.setText(this.activity.getString(R.string.quaterly_interest));
                    viewHolder.quarterlyInterestText.setText(Global.doubleToString(bundle.getDouble("val_quarter_interest"), this.activity));
                }
                viewHolder.balanceText.setText(this.activity.getString(R.string.total_interest));
                viewHolder.totalAmountText.setText(this.activity.getString(projects.sip.R.string.total_amount));
            }

            viewHolder.investedAmountText.setText(Global.doubleToString(bundle.getDouble("val_invested_amount"), this.activity));
            // The rate is printed unformatted, so 7.5 shows as "7.5", unlike the amounts, which go
            // through Global.doubleToString.
            viewHolder.interestText.setText(String.valueOf(bundle.getDouble("val_interest")));
            // The stored int is multiplied by 12 before display, so a val_period of 5 shows as 60.
            viewHolder.periodText.setText(String.valueOf(bundle.getInt("val_period") * 12));
            viewHolder.totalInterestText.setText(Global.doubleToString(bundle.getDouble("val_total_interest"), this.activity));
            viewHolder.totalPaymentText.setText(Global.doubleToString(bundle.getDouble("val_total_amount"), this.activity));
        } else if (holder instanceof DetailViewHolder) {
            DetailViewHolder viewHolder = (DetailViewHolder) holder;
            //set background for odd - even
            if ((position % 2) != 1) {
                viewHolder.layout.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.lv_bg_color_two));
            } else {
                viewHolder.layout.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.lv_bg_color_one));
            }
            // Subtract one to skip the header. Position 1 maps to details index 0.
            DetailModel detailModels = details.get(position - 1);
            viewHolder.monthsText.setText(detailModels.getDetail_months());
            viewHolder.principalText.setText(detailModels.getDetail_principal());
            viewHolder.interestText.setText(detailModels.getDetail_interest());
            viewHolder.balanceText.setText(detailModels.getDetail_balance());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the two constants returns null, but getItemViewType only ever
        // produces these two.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_lv_row, parent, false);
            // Inside this class the simple name DetailViewHolder means the nested class below, not
            // the package-level one. The instanceof checks in onBindViewHolder use the nested
            // class as well.
            return new DetailWithoutHistoryAdapter.DetailViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_header_without_history, parent, false);
            return new DetailWithoutHistoryAdapter.HeaderViewHolder(view);
        }
        return null;
    }

    /**
     * Caches the nine header text views. It is an inner class, so each holder keeps a reference to
     * its adapter.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView investedAmountText, interestText, periodText, totalInterestText, totalPaymentText;
        public TextView quarterlyInterestText;
        public TextView quarterInterestTitleText, balanceText, totalAmountText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            investedAmountText = itemView.findViewById(R.id.invested_amount_detail);
            interestText = itemView.findViewById(R.id.interest_result);
            periodText = itemView.findViewById(R.id.period_result);
            totalInterestText = itemView.findViewById(R.id.total_interest_result_adapter);
            totalPaymentText = itemView.findViewById(R.id.total_payment_result);
            quarterlyInterestText = itemView.findViewById(R.id.total_quarterly_interest_result);
            quarterInterestTitleText = itemView.findViewById(R.id.txt_title_quaterInt);
            balanceText = itemView.findViewById(R.id.txt_balance);
            totalAmountText = itemView.findViewById(R.id.txt_total_Amount);
        }
    }

    /**
     * Uses the same row ids as the package-level DetailViewHolder, so it fits the detail_lv_row
     * layout.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {

        public TextView monthsText, principalText, interestText, balanceText;
        public LinearLayout layout;

        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.relativeLayout1);
            monthsText = itemView.findViewById(R.id.tvMonths_lv);
            principalText = itemView.findViewById(R.id.tvPrincipal_lv);
            interestText = itemView.findViewById(R.id.tvInterest_lv);
            balanceText = itemView.findViewById(R.id.tvBalance_lv);
        }
    }
}
