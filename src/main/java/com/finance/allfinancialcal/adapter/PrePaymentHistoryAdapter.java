package com.finance.allfinancialcal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.finance.allfinancialcal.model.PrePaymentModel;
import com.finance.allfinancialcal.util.Global;
import com.finance.financial.R;
import com.finance.financial.databinding.PrepaymentRowBinding;

import java.util.List;

/**
 * Rows of PrePaymentHistoryActivity's own list, so its removals show after notifyDataSetChanged.
 * Each row carries PrePaymentID in tvId_lv, which the long press reads back to delete it.
 */
public class PrePaymentHistoryAdapter extends BaseAdapter {

    public Context context;
    public List<PrePaymentModel> historyList;

    public PrePaymentHistoryAdapter(Context context, List<PrePaymentModel> historyList) {
        this.context = context;
        this.historyList = historyList;
    }

    @Override
    public int getCount() {
        return historyList.size();
    }

    @Override
    public PrePaymentModel getItem(int position) {
        return historyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return historyList.get(position).getPrePaymentID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PrepaymentRowBinding row = convertView == null
                ? PrepaymentRowBinding.inflate(LayoutInflater.from(context), parent, false)
                : PrepaymentRowBinding.bind(convertView);
        PrePaymentModel model = getItem(position);
        row.tvIdLv.setText(String.valueOf(model.getPrePaymentID()));
        row.tvEmiPreAmount.setText(context.getString(R.string.history_amounts,
                Global.doubleToString(model.getOutstandingAmount(), context), Global.doubleToString(model.getOldEMI(), context)));
        row.tvOldROI.setText(context.getString(R.string.history_old_roi, Global.doubleToString(model.getOldROI(), context)));
        // As when the row is reopened, a stored new rate marks an ROI change, else a prepayment.
        row.tvPrePaymentROI.setText(model.getNewROI() != 0.0
                ? context.getString(R.string.history_new_roi, Global.doubleToString(model.getNewROI(), context))
                : context.getString(R.string.history_prepayment, Global.doubleToString(model.getPrePayAmount(), context)));
        // predate_time is written in the same "dd/MM/yyyy HH:mm:ss a" as the EMI history.
        HistoryAdapter.showDate(model.getPreDate_time(), row.tvDateDay, row.tvDateMonth, row.tvDateYear);
        return row.getRoot();
    }
}
