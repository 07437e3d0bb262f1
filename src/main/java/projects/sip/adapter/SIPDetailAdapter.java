/*
 * Feeds DetailActivity's RecyclerView one header item followed by the model rows, so adapter
 * positions run one ahead of list indices. Two mode flags set which header cells show and which
 * captions they carry: isLumpsum comes from the caller, and isSwp is derived from the extras. Rows
 * use isSwp to show or hide their interest cell. setText and shortForm are package helpers that
 * SIPHistoryAdapter and STPDetailAdapter also call.
 */
package projects.sip.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import projects.sip.R;
import projects.sip.activity.DetailActivity;
import projects.sip.model.SIPDetailModel;
import projects.sip.util.Global;

/**
 * DetailActivity's table: position 0 is the summary from the extras, as the PDF summary gives it
 * for SIP, lumpsum or SWP, then one row per model.
 */
public class SIPDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0, TYPE_ROW = 1;
    /**
     * These header sections belong only to STP results; bindHeader hides every one of them.
     */
    private static final int[] STP_ONLY = {R.id.lInterest_feror_header, R.id.lInterest_feree_header,
            R.id.layout_Stp_amount, R.id.lFeror_bal_header, R.id.lFeree_bal_header};

    public DetailActivity activity;
    public ArrayList<SIPDetailModel> models;
    public Bundle extras;
    public boolean isLumpsum, isSwp;

    public SIPDetailAdapter(DetailActivity activity, ArrayList<SIPDetailModel> models, Bundle extras, boolean isLumpsum) {
        this.activity = activity;
        this.models = models;
        // A null bundle becomes an empty one, so every getDouble and getInt below falls back to
        // its default of 0 instead of failing.
        this.extras = extras == null ? new Bundle() : extras;
        this.isLumpsum = isLumpsum;
        // SWP mode is read from the withdrawal, as DetailActivity does.
        this.isSwp = this.extras.getDouble("withdraw", 0) != 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ROW;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header, so with an empty model list the table still shows the
        // summary.
        return models.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? R.layout.layout_detail_header : R.layout.detail_row;
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Subtracting 1 maps adapter position 1 to models index 0.
        if (position == 0) bindHeader(holder.itemView);
        else bindRow(holder.itemView, position - 1);
    }

    private void bindHeader(View view) {
        for (int id : STP_ONLY) view.findViewById(id).setVisibility(View.GONE);
        view.findViewById(R.id.lInterest_header).setVisibility(View.VISIBLE);
        view.findViewById(R.id.lColumn_header).setVisibility(View.VISIBLE);
        // In SWP mode the withdrawal and final-balance sections replace the total-value section,
        // and the returns column header appears.
        view.findViewById(R.id.layout_swp_amount).setVisibility(isSwp ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.layout_final_balance).setVisibility(isSwp ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.lTotal_value).setVisibility(isSwp ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.txt_col_returns).setVisibility(isSwp ? View.VISIBLE : View.GONE);

        // Lumpsum and SWP both show a single amount, so only a plain SIP captions it as the
        // monthly amount.
        setText(view, R.id.txt_title_monInvest, activity.getString(isLumpsum || isSwp ? R.string.total_investement : R.string.monthly_amount));
        setText(view, R.id.monthly_amount_result, Global.doubleToString(extras.getDouble("monthly_amount"), activity));
        // Interest and years are shown raw, without the number format the amounts get; a rate of
        // 12 shows as 12.0.
        setText(view, R.id.interest_result, String.valueOf(extras.getDouble("interest")));
        setText(view, R.id.txt_period_header, activity.getString(R.string.period));
        setText(view, R.id.years_result, String.valueOf(extras.getInt("years")));
        // Outside SWP this is 0 and sits in a hidden section.
        setText(view, R.id.swp_amount_result, Global.doubleToString(extras.getDouble("withdraw", 0), activity));
        setText(view, R.id.txt_title_Invest, activity.getString(isSwp ? R.string.total_withdrawal : R.string.invested_amount));
        setText(view, R.id.invested_amount_result, Global.doubleToString(extras.getDouble("invested_amount"), activity));
        setText(view, R.id.wealth_gain_result, Global.doubleToString(extras.getDouble("wealth_gain"), activity));
        setText(view, R.id.total_amount_result, Global.doubleToString(extras.getDouble("total_amount"), activity));
        setText(view, R.id.final_balance_result, Global.doubleToString(extras.getDouble("finalBalance", 0), activity));

        setText(view, R.id.txt_col_period, activity.getString(isSwp ? R.string.months : R.string.years));
        setText(view, R.id.txt_invested_title_header, activity.getString(isSwp ? R.string.withdrawal : R.string.invested));
        setText(view, R.id.txt_col_value, activity.getString(isSwp ? R.string.final_balance : R.string.future_value));
    }

    /**
     * The cells the PDF schedule gives: period, amount, (SWP) interest, and the value in its short
     * form, on the PDF's alternating row colours.
     */
    private void bindRow(View view, int index) {
        SIPDetailModel model = models.get(index);
        // Rows alternate by list index: index 0 gets colour one, index 1 colour two, index 2
        // colour one again.
        view.setBackgroundColor(ContextCompat.getColor(activity, index % 2 == 1 ? R.color.lv_bg_color_two : R.color.lv_bg_color_one));
        setText(view, R.id.tvRowPeriod, String.valueOf(model.getYears()));
        setText(view, R.id.tvRowAmount, Global.doubleToString(model.getMonthly_installment(), activity));
        setText(view, R.id.tvRowInterest, model.getInterest());
        view.findViewById(R.id.tvRowInterest).setVisibility(isSwp ? View.VISIBLE : View.GONE);
        setText(view, R.id.tvRowValue, shortForm(activity, model.getExpected_amount()));
    }

    /**
     * Country IN gets the Indian wording from indianCurrencyValue. Any other country gets
     * Global.format on the value truncated to long, so 1234.99 is formatted as 1234.
     */
    static String shortForm(Context context, double value) {
        return Global.getCountryCode(context).trim().equalsIgnoreCase("IN")
                ? Global.indianCurrencyValue(value) : Global.format((long) value);
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the view
     * has no such id.
     */
    static void setText(View view, int id, String text) {
        ((TextView) view.findViewById(id)).setText(text);
    }
}
