/*
 * RecyclerView adapter for a yearly EPF table: a fixed header layout at position 0, then one row
 * per DetailModel showing age, opening balance, monthly salary, both contributions, end balance
 * and EPS balance. The header is inflated but never bound, so only data rows receive values. Rows
 * alternate background colors by position and read details at position - 1.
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
import com.finance.financial.R;

import java.util.ArrayList;

public class EPFDetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<DetailModel> details;
    public Activity activity;

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public EPFDetailListAdapter(ArrayList<DetailModel> details, Activity activity, Bundle bundle) {
        this.details = details;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // Adds one item for the header, so an empty list still shows it.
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
        // Only data rows are bound. The header holder passes through untouched because its layout
        // carries no per-item values.
        if (holder instanceof DetailViewHolder) {
            DetailViewHolder viewHolder = (DetailViewHolder) holder;
            //set background for odd - even
            if ((position % 2) != 1) {
                viewHolder.layout.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.lv_bg_color_two));
            } else {
                viewHolder.layout.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.lv_bg_color_one));
            }
            DetailModel detailModels = details.get(position - 1);
            // Joining with a string turns the age into text before setText. A bare int passed to
            // TextView.setText would be read as a string resource id.
            viewHolder.ageText.setText("" + detailModels.getAge());
            viewHolder.openingBalanceText.setText(detailModels.getOpen_bal());
            viewHolder.monthlySalaryText.setText(detailModels.getMonth_sal());
            viewHolder.employeeContributionText.setText(detailModels.getEmployee_contri());
            viewHolder.employerContributionText.setText(detailModels.getEmployer_contri());
            viewHolder.endBalanceText.setText(detailModels.getEnd_bal());
            viewHolder.epsBalanceText.setText(detailModels.getEps_bal());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.epf_detail_row_layout, parent, false);
            return new DetailViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.epf_header_layout, parent, false);
            return new HeaderViewHolder(view);
        }
        // Returns null only for a view type that getItemViewType never produces.
        return null;
    }

    /**
     * Has no fields because onBindViewHolder never writes to the header.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Caches the row container, used for the stripe color, and the seven value text views of
     * epf_detail_row_layout.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {

        public TextView ageText, openingBalanceText, monthlySalaryText, endBalanceText, employeeContributionText, employerContributionText, epsBalanceText;
        public LinearLayout layout;

        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.relativeLayout_epf);
            ageText = itemView.findViewById(R.id.age_epf);
            openingBalanceText = itemView.findViewById(R.id.opening_bal_epf);
            monthlySalaryText = itemView.findViewById(R.id.monthly_sal_epf);
            endBalanceText = itemView.findViewById(R.id.end_bal_epf);
            employeeContributionText = itemView.findViewById(R.id.employee_contri_epf);
            employerContributionText = itemView.findViewById(R.id.employer_contri_epf);
            epsBalanceText = itemView.findViewById(R.id.eps_bal_epf);
        }
    }
}
