/*
 * Chart marker that shows the highlighted entry's value in the tvContent view, formatted with
 * Global.doubleToString. The label is invested amount when the highlight's x is 0 and estimated
 * returns otherwise. The marker is drawn centred above the touched point.
 */
package projects.sip.util;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import projects.sip.R;

public class MyMarkerView extends MarkerView {

    public TextView contentView;
    public Context context;

    public MyMarkerView(Context context, int layoutResource,boolean isOne) {
        super(context, layoutResource);
        this.context = context;
        contentView = findViewById(R.id.tvContent);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting by minus half the width and minus the full height centres the marker
        // horizontally and places it above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // Candle entries leave the previous text unchanged.
        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;

        } else {
            // The entry at x 0 is treated as the invested amount, and every other x as returns.
            if(highlight.getX()==0) {
                contentView.setText(context.getString(R.string.invested_amount) + " : " + Global.doubleToString(e.getY(), context));
            }else{
                contentView.setText(context.getString(R.string.est_returns) + " : " + Global.doubleToString(e.getY(), context));
            }
        }

        super.refreshContent(e, highlight);
    }

}
