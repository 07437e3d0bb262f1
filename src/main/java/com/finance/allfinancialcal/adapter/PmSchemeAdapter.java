/*
 * Replaces only the header of DetailWithoutHistoryAdapter's schedule. onCreateViewHolder inflates
 * pm_scheme_header_layout for position 0's view type and leaves every other type to the parent,
 * and onBindViewHolder sends a SchemeHeaderViewHolder to bindHeader and everything else to the
 * parent. bindHeader reads six scheme flags from the bundle and, for each of six title/value
 * pairs, picks a label and a value for the scheme. It then shows or hides the rows that only some
 * schemes have and sets the three column headings. The flags must agree with the keys the starting
 * screen sends, since an absent key reads as 0, false or null.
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
import androidx.recyclerview.widget.RecyclerView;

import com.finance.allfinancialcal.model.DetailModel;
import com.finance.allfinancialcal.util.Global;
import com.finance.financial.R;

import java.util.ArrayList;

/**
 * Schedule of the PMJJBS, PMSBS, APS, NPS, SSA and TD schemes: the rows of DetailWithoutHistoryAdapter
 * under this scheme header at position 0, its rows shown and labelled per scheme as
 * DetailWithoutHistoryActivity's PDF labels them. The scheme and the header values come from the bundle.
 */
public class PmSchemeAdapter extends DetailWithoutHistoryAdapter {

    public PmSchemeAdapter(ArrayList<DetailModel> details, Activity activity, Bundle bundle) {
        super(details, activity, bundle);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Comparing against getItemViewType(0) follows whatever type the parent gives its header,
        // without depending on that constant's value.
        if (viewType == getItemViewType(0)) {
            return new SchemeHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pm_scheme_header_layout, parent, false));
        }
        // Month rows keep the parent's layout and holder.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header is recognised by its holder class; every other holder is bound by the parent
        // with the same position.
        if (holder instanceof SchemeHeaderViewHolder) {
            bindHeader((SchemeHeaderViewHolder) holder);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    private void bindHeader(SchemeHeaderViewHolder h) {
        // Absent flags read false. If more than one were set, each chain takes its first match and
        // the chains test in different orders: with isJJB and isSSA both set, the age slot would
        // show SSA's girl age while the cover slot would show JJB's cover.
        boolean jjb = bundle.getBoolean("isJJB"), sbs = bundle.getBoolean("isSBS"), aps = bundle.getBoolean("isAps");
        boolean nps = bundle.getBoolean("isNps"), ssa = bundle.getBoolean("isSSA"), td = bundle.getBoolean("isTD");
        // Defaults to "" so the equalsIgnoreCase calls and setText get a string when the key is
        // absent; any unmatched text picks the monthly title.
        String contribution = bundle.getString("val_contribution", "");

        // The first slot shows the girl's age as stored text for SSA, the formatted deposit amount
        // for TD, and the integer val_age for the other schemes.
        if (ssa) {
            set(h.ageTitle, R.string.girl_age, h.ageText, bundle.getString("val_girl_age"));
        } else if (td) {
            set(h.ageTitle, R.string.amount_deposit, h.ageText, amount("val_deposit_amount"));
        } else {
            set(h.ageTitle, R.string.your_age, h.ageText, String.valueOf(bundle.getInt("val_age")));
        }

        // JJB and SBS show the fixed cover_amount string, not a bundle value; the other schemes
        // reuse the slot for an amount from the bundle, or for the term text in the last case.
        if (jjb || sbs) {
            set(h.coverTitle, jjb ? R.string.life_insurance_cover : R.string.accident_insurance_cover, h.coverText, activity.getString(R.string.cover_amount));
        } else if (aps) {
            set(h.coverTitle, R.string.desired_monthly_pansion, h.coverText, amount("val_monthly_amount"));
        } else if (nps) {
            set(h.coverTitle, R.string.contribution_per_month, h.coverText, amount("val_monthly_contribution_nps"));
        } else if (ssa) {
            set(h.coverTitle, R.string.amount_deposit, h.coverText, amount("val_deposit_bal") + " " + bundle.getString("val_deposit_freq"));
        } else {
            set(h.coverTitle, R.string.term_td, h.coverText, bundle.getString("val_deposit_term"));
        }

        // JJB and SBS cover ends at a fixed 55 or 70, APS retires at a fixed 60, and NPS reads
        // val_till_age. The remaining schemes reuse the slot for the raw interest rate, so 7.6
        // prints "7.6".
        if (jjb || sbs) {
            set(h.coverTillTitle, R.string.cover_available_till, h.coverTillText, jjb ? "55" : "70");
        } else if (aps || nps) {
            set(h.coverTillTitle, R.string.retierment_age, h.coverTillText, aps ? "60" : String.valueOf(bundle.getInt("val_till_age")));
        } else {
            set(h.coverTillTitle, R.string.annual_interest_rate, h.coverTillText, String.valueOf(bundle.getDouble("val_interest")));
        }

        if (aps) {
            // The title follows the instalment frequency: "Quarterly" picks
            // quarterly_contribution. APSFragment already multiplies val_monthly_contribution by 3
            // or 6, so the value matches its title.
            int title = contribution.equalsIgnoreCase("Quarterly") ? R.string.quarterly_contribution
                    : contribution.equalsIgnoreCase("Half Yearly") ? R.string.half_yearly_contribution : R.string.monthly_contribution;
            set(h.premiumTitle, title, h.premiumText, amount("val_monthly_contribution"));
        } else if (jjb || sbs) {
            set(h.premiumTitle, R.string.yearly_premium, h.premiumText, amount("val_yearly_Premium"));
        } else if (nps) {
            set(h.premiumTitle, R.string.total_corpus_amount, h.premiumText, amount("val_corpus_amt"));
        } else if (ssa) {
            set(h.premiumTitle, R.string.maturity_amount, h.premiumText, amount("val_maturity_value_ssa"));
        } else {
            set(h.premiumTitle, R.string.yearly_interest, h.premiumText, amount("val_yearly_interest"));
        }

        // SBS labels this slot as the premium-paying period and JJB and APS as the contribution
        // period, all showing val_period; NPS, SSA and TD put an amount here instead.
        if (jjb || sbs || aps) {
            set(h.periodTitle, sbs ? R.string.Premium_paying_period : R.string.contribution_period, h.periodText, String.valueOf(bundle.getInt("val_period")));
        } else if (nps) {
            set(h.periodTitle, R.string.total_return, h.periodText, amount("val_total_return"));
        } else if (ssa) {
            set(h.periodTitle, R.string.total_deposit, h.periodText, amount("val_total_deposit"));
        } else {
            set(h.periodTitle, projects.sip.R.string.total_amount, h.periodText, amount("val_total_amount_td"));
        }

        // JJB's total comes from val_total_amount, while APS and NPS use val_total_contribution;
        // for APS, val_total_amount is the nominee amount shown further down.
        if (jjb || aps || nps) {
            set(h.totalTitle, R.string.total_contribution, h.totalText, amount(jjb ? "val_total_amount" : "val_total_contribution"));
        } else if (sbs) {
            set(h.totalTitle, R.string.total_premiums, h.totalText, amount("val_total_amount"));
        } else {
            set(h.totalTitle, R.string.total_interest, h.totalText, amount(ssa ? "val_total_interest_ssa" : "val_total_interest_td"));
        }

        // Rows only some schemes have; their labels are fixed in the layout.
        for (View row : new View[]{h.npsBalanceRow, h.returnRow, h.annuityPurchaseRow, h.annuityRateRow, h.pensionRow, h.lumpsumRow, h.annuityValueRow}) {
            // These seven rows appear only for NPS.
            row.setVisibility(nps ? View.VISIBLE : View.GONE);
        }
        h.contributionTypeRow.setVisibility(aps ? View.VISIBLE : View.GONE);
        h.nomineeRow.setVisibility(aps ? View.VISIBLE : View.GONE);
        h.depositPeriodRow.setVisibility(ssa ? View.VISIBLE : View.GONE);
        h.maturityPeriodRow.setVisibility(ssa ? View.VISIBLE : View.GONE);
        // Values are written whether their rows are visible or not; a hidden row whose key is
        // absent just holds a formatted 0.
        h.npsBalanceText.setText(amount("val_nps_bal"));
        h.returnText.setText(String.valueOf(bundle.getDouble("val_ex_return")));
        h.annuityPurchaseText.setText(String.valueOf(bundle.getDouble("val_annuity_pur")));
        h.annuityRateText.setText(String.valueOf(bundle.getDouble("val_annuity_rate")));
        h.pensionText.setText(amount("val_monthly_pension"));
        h.lumpsumText.setText(amount("val_lumpsum_value"));
        h.annuityValueText.setText(amount("val_annuity_value"));
        h.contributionTypeText.setText(contribution);
        // For APS, val_total_amount is 170000 for each 1000 of monthly pension, so a 5000 pension
        // shows 850000.
        h.nomineeText.setText(amount("val_total_amount"));

        // Column headings, as in the PDF's table.
        h.ageHeading.setText(jjb || sbs || aps ? R.string.your_age : nps ? R.string.amount_contributed : R.string.amount_deposit);
        // SSA and TD share labels with other schemes in several slots but not here, where SSA
        // reads interest_earned and TD reads interest_received.
        h.paidHeading.setText(jjb || sbs ? R.string.premium_paid : aps ? R.string.amount_contributed : nps ? R.string.return_earned
                : ssa ? R.string.interest_earned : R.string.interest_received);
        h.totalHeading.setText(jjb || sbs ? R.string.total_premium : aps ? R.string.total_amount_contributed : nps ? R.string.end_balance
                : ssa ? R.string.end_balance2 : R.string.total_interest_receive);
    }

    /**
     * Pairs each label with its value, so a slot's title and number are always set together.
     */
    private void set(TextView title, int titleId, TextView value, String text) {
        title.setText(titleId);
        value.setText(text);
    }

    /**
     * An absent key reads as 0 and is then shown in the user's number format.
     */
    private String amount(String key) {
        return Global.doubleToString(bundle.getDouble(key), activity);
    }

    /**
     * Views are looked up once, when the holder is created, and reused each time it is rebound.
     */
    public class SchemeHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView ageTitle, ageText, coverTitle, coverText, coverTillTitle, coverTillText, premiumTitle, premiumText;
        public TextView periodTitle, periodText, totalTitle, totalText, ageHeading, paidHeading, totalHeading;
        public TextView npsBalanceText, returnText, annuityPurchaseText, annuityRateText, pensionText, lumpsumText, annuityValueText;
        public TextView contributionTypeText, nomineeText;
        public LinearLayout npsBalanceRow, returnRow, annuityPurchaseRow, annuityRateRow, pensionRow, lumpsumRow, annuityValueRow;
        public LinearLayout contributionTypeRow, nomineeRow, depositPeriodRow, maturityPeriodRow;

        public SchemeHeaderViewHolder(View itemView) {
            super(itemView);
            ageTitle = itemView.findViewById(R.id.title_your_age);
            ageText = itemView.findViewById(R.id.your_age_detail);
            coverTitle = itemView.findViewById(R.id.txt_title_cover);
            coverText = itemView.findViewById(R.id.cover_amount_result);
            coverTillTitle = itemView.findViewById(R.id.txt_title_cover_till);
            coverTillText = itemView.findViewById(R.id.cover_period_result);
            premiumTitle = itemView.findViewById(R.id.txt_title_yearly_pre);
            premiumText = itemView.findViewById(R.id.total_yearly_premium_result);
            periodTitle = itemView.findViewById(R.id.contri_period_title);
            periodText = itemView.findViewById(R.id.conti_period_result_adapter);
            totalTitle = itemView.findViewById(R.id.txt_total_contri);
            totalText = itemView.findViewById(R.id.total_contribution_result);
            ageHeading = itemView.findViewById(R.id.title_age_adapter);
            paidHeading = itemView.findViewById(R.id.txt_paid_premium_heading);
            totalHeading = itemView.findViewById(R.id.txt_total_premium);
            npsBalanceRow = itemView.findViewById(R.id.lNps_bal);
            npsBalanceText = itemView.findViewById(R.id.nps_bal_amount_result);
            returnRow = itemView.findViewById(R.id.lExpected_return);
            returnText = itemView.findViewById(R.id.ex_return_result);
            annuityPurchaseRow = itemView.findViewById(R.id.lAnnuity_pur);
            annuityPurchaseText = itemView.findViewById(R.id.annuity_pur_result);
            annuityRateRow = itemView.findViewById(R.id.lAnnuity_rate);
            annuityRateText = itemView.findViewById(R.id.annuity_rate_result);
            pensionRow = itemView.findViewById(R.id.lMonthly_pension);
            pensionText = itemView.findViewById(R.id.monthly_pension_result_adapter);
            lumpsumRow = itemView.findViewById(R.id.lLumpsum_value);
            lumpsumText = itemView.findViewById(R.id.lumpsum_value_result_adapter);
            annuityValueRow = itemView.findViewById(R.id.lAnnuity_amount);
            annuityValueText = itemView.findViewById(R.id.annuity_value_result_adapter);
            contributionTypeRow = itemView.findViewById(R.id.lContri_type);
            contributionTypeText = itemView.findViewById(R.id.contri_type_result);
            nomineeRow = itemView.findViewById(R.id.lAmount_nominee);
            nomineeText = itemView.findViewById(R.id.nominee_result_adapter);
            depositPeriodRow = itemView.findViewById(R.id.lDeposit_period);
            // SSA's deposit and maturity rows are kept only so their visibility can be switched;
            // bindHeader writes no value into them, so they show what the layout holds.
            maturityPeriodRow = itemView.findViewById(R.id.lMaturity_period);
        }
    }
}
