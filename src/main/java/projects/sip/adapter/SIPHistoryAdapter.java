/*
 * Adapts HistoryActivity's list of saved calculations to ListView rows, reusing convertView when
 * one is given. getItemId returns the record id, not the position. getView labels each row as SWP,
 * lumpsum or SIP, then writes its date, amount, rate and years through SIPDetailAdapter's text
 * helper.
 */
package projects.sip.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import projects.sip.R;
import projects.sip.activity.HistoryActivity;
import projects.sip.model.SIPHistoryModel;
import projects.sip.util.Global;

/**
 * Rows of HistoryActivity's own list, so its deletes show after notifyDataSetChanged. Each row
 * carries the record id in tvId_lv, which the long press reads back.
 */
public class SIPHistoryAdapter extends BaseAdapter {

    public HistoryActivity activity;
    public ArrayList<SIPHistoryModel> historyList;

    public SIPHistoryAdapter(HistoryActivity activity, ArrayList<SIPHistoryModel> historyList) {
        this.activity = activity;
        this.historyList = historyList;
    }

    @Override
    public int getCount() {
        return historyList.size();
    }

    @Override
    public SIPHistoryModel getItem(int position) {
        return historyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the record's database id, so the id a list listener receives names the record,
        // not its current position.
        return historyList.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row has each field below overwritten, so none of the values written here
        // carry over from its previous record.
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.sip_history_row, parent, false);
        SIPHistoryModel model = getItem(position);
        // The type follows DetailActivity's modes: a withdrawal means SWP, else the lumpsum flag.
        int type = model.getWithdrawAmount() != 0 ? R.string.swp_details
                : model.isLumpsum() == 1 ? R.string.lumpsum_details : R.string.sip_details;
        SIPDetailAdapter.setText(view, R.id.tvId_lv, String.valueOf(model.getId()));
        SIPDetailAdapter.setText(view, R.id.tvType_history, activity.getString(type));
        SIPDetailAdapter.setText(view, R.id.tvDate_history, model.getDate_time());
        SIPDetailAdapter.setText(view, R.id.tvAmount_history, Global.doubleToString(model.getMonthly_investment(), activity));
        // Interest and years are shown raw, for example 12.0 and 10; only the amount goes through
        // the number format.
        SIPDetailAdapter.setText(view, R.id.tvInterest_history, String.valueOf(model.getInterest()));
        SIPDetailAdapter.setText(view, R.id.tvYears_history, String.valueOf(model.getYears()));
        return view;
    }
}
