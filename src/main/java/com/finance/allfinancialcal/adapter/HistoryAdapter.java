package com.finance.allfinancialcal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.finance.allfinancialcal.model.HistoryModel;
import com.finance.allfinancialcal.util.Global;
import com.finance.financial.R;

import java.text.DateFormatSymbols;
import java.util.List;

/**
 * Rows of the EMI history. The list is the activity's own instance, so the activity can remove
 * or clear items and then call notifyDataSetChanged.
 */
public class HistoryAdapter extends BaseAdapter {

    /**
     * The format the EMI screens write into date_time; getView splits it into day, month and year.
     */
    public static final String DATE_FORMAT = "dd/MM/yyyy HH:mm:ss a";

    public Context context;
    public List<HistoryModel> historyList;

    public HistoryAdapter(Context context, List<HistoryModel> historyList) {
        this.context = context;
        this.historyList = historyList;
    }

    @Override
    public int getCount() {
        return historyList.size();
    }

    @Override
    public Object getItem(int position) {
        return historyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return historyList.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.recent_lv_row, parent, false);
        }
        HistoryModel model = historyList.get(position);

        // RecentActivity reads the row id back from this text when a row is long pressed.
        ((TextView) convertView.findViewById(R.id.tvId_lv)).setText(String.valueOf(model.getId()));
        ((TextView) convertView.findViewById(R.id.tvLoanAmount_lv)).setText(Global.doubleToString(model.getLoan_amount(), context));
        ((TextView) convertView.findViewById(R.id.tvInterestHistory_lv)).setText(model.getInterest() + " %");
        ((TextView) convertView.findViewById(R.id.tvMonthsHistory_lv)).setText(model.getPeriod() + " " + context.getString(R.string.loan_months));

        showDate(model.getDate_time(), convertView.findViewById(R.id.tvDateDay),
                convertView.findViewById(R.id.tvDateMonth), convertView.findViewById(R.id.tvDateYear));
        return convertView;
    }

    /**
     * "dd/MM/yyyy ..." (DATE_FORMAT) gives day, month number and year before the first space.
     */
    static void showDate(String dateTime, TextView day, TextView month, TextView year) {
        String[] date = dateTime.split(" ")[0].split("/");
        day.setText(date[0]);
        month.setText(new DateFormatSymbols().getShortMonths()[Integer.parseInt(date[1]) - 1]);
        year.setText(date[2]);
    }
}
