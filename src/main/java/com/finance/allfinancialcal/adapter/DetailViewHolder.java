/*
 * Holds one amortisation row's container and its four text views (months, principal, interest,
 * balance), found once when the holder is built so binding does not search the view tree again.
 */
package com.finance.allfinancialcal.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.financial.R;

public class DetailViewHolder extends RecyclerView.ViewHolder {

    public TextView monthsText, principalText, interestText, balanceText;
    public LinearLayout layout;

    public DetailViewHolder(@NonNull View itemView) {
        super(itemView);

        // findViewById returns null if the inflated layout lacks one of these ids.
        layout = itemView.findViewById(R.id.relativeLayout1);
        monthsText = itemView.findViewById(R.id.tvMonths_lv);
        principalText = itemView.findViewById(R.id.tvPrincipal_lv);
        interestText = itemView.findViewById(R.id.tvInterest_lv);
        balanceText = itemView.findViewById(R.id.tvBalance_lv);
    }
}
