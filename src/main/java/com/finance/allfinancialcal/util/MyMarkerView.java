package com.finance.allfinancialcal.util;

import android.content.Context;
import android.widget.TextView;

import com.finance.financial.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Chart marker that shows a label and the formatted value of the highlighted entry. The
 * constructor's three flags pick which label family is used: deposit, then investment or lump sum,
 * then loan amount. Within each family, the highlight at x == 1 is labelled total interest and
 * every other x gets the family's amount label.
 */
public class MyMarkerView extends MarkerView {
    public TextView contentView;
    public Context context;
    public boolean deposit, lumpSum, investment;

    public MyMarkerView(Context context, int layoutResource, boolean deposit, boolean investment, boolean lumpSum) {
        super(context, layoutResource);
        this.context = context;
        this.deposit = deposit;
        this.investment = investment;
        this.lumpSum = lumpSum;
        contentView = findViewById(R.id.tvContent);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
        } else {
            // Deposit is tested first, so it wins if several flags are true at once.
            if (deposit) {
                if (highlight.getX() != 1) {
                    contentView.setText(context.getString(R.string.amount_deposit) + " : " + Global.doubleToString(e.getY(), context));
                } else {
                    contentView.setText(context.getString(R.string.total_interest) + " : " + Global.doubleToString(e.getY(), context));
                }
            } else if (investment || lumpSum) {
                if (highlight.getX() != 1) {
                    contentView.setText(context.getString(R.string.total_investment) + " : " + Global.doubleToString(e.getY(), context));
                } else {
                    contentView.setText(context.getString(R.string.total_interest) + " : " + Global.doubleToString(e.getY(), context));
                }
            } else {
                if (highlight.getX() != 1) {
                    contentView.setText(context.getString(R.string.loan_amount) + " : " + Global.doubleToString(e.getY(), context));
                } else {
                    contentView.setText(context.getString(R.string.total_interest) + " : " + Global.doubleToString(e.getY(), context));
                }
            }
        }
        // The text is set before the superclass call so the marker is measured and laid out with
        // the new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // This centres the marker horizontally and puts it fully above the touched point. Integer
        // division truncates, so a width of 101 gives an x offset of -50.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
