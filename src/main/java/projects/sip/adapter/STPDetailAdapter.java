/*
 * Binds monthly STP results to plain detail_row items with no header, one adapter per side of the
 * transfer. The transferor flag decides only which interest string fills the interest cell.
 * Period, amount and value come from the same model fields either way, with the value shortened by
 * SIPDetailAdapter.shortForm.
 */
package projects.sip.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import projects.sip.R;
import projects.sip.model.SIPDetailModel;
import projects.sip.util.Global;

/**
 * One monthly row of the transferor or the transferee scheme, with the cells of the STP PDF
 * tables: month, amount transferred, that side's interest and the end balance.
 */
public class STPDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<SIPDetailModel> details;
    public Activity activity;
    /**
     * Fixed at construction: true fills the interest cell from getFeror_inte, false from
     * getFeree_inte.
     */
    public boolean transferor;

    public STPDetailAdapter(ArrayList<SIPDetailModel> details, Activity activity, Bundle inputBundle, boolean transferor) {
        this.details = details;
        this.activity = activity;
        this.transferor = transferor;
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.detail_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SIPDetailModel model = details.get(position);
        View view = holder.itemView;
        // The PDF numbers rows from 1 and gives odd ones lv_bg_color_two.
        view.setBackgroundColor(ContextCompat.getColor(activity, model.getYears() % 2 == 1 ? R.color.lv_bg_color_two : R.color.lv_bg_color_one));
        SIPDetailAdapter.setText(view, R.id.tvRowPeriod, String.valueOf(model.getYears()));
        SIPDetailAdapter.setText(view, R.id.tvRowAmount, Global.doubleToString(model.getMonthly_installment(), activity));
        SIPDetailAdapter.setText(view, R.id.tvRowInterest, transferor ? model.getFeror_inte() : model.getFeree_inte());
        // Uses the same rule as the SIP table: Indian wording for IN, otherwise the value
        // truncated to long.
        SIPDetailAdapter.setText(view, R.id.tvRowValue, SIPDetailAdapter.shortForm(activity, model.getExpected_amount()));
    }
}
