/*
 * Formats pie slice labels with PercentFormatter's mFormat, adding a percent sign only when the
 * chart shows percent values.
 */
package projects.sip.util;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

public class MyValueFormatter extends PercentFormatter {

    public PieChart chart;

    public MyValueFormatter(PieChart chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + "%";
    }

    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {

        // A null chart also falls through to the raw value without a sign.
        if (chart != null && chart.isUsePercentValuesEnabled()) {
            // Converted to percent
            return getFormattedValue(value);
        } else {
            // raw value, skip percent sign
            return mFormat.format(value);
        }
    }
}
