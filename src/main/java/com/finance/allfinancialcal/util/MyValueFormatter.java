package com.finance.allfinancialcal.util;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

/**
 * Formats chart values with the inherited mFormat and appends "%" to them.
 */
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
        // A percent sign is added only when the chart draws percent values. With a null chart the
        // plain number is shown.
        if (chart != null && chart.isUsePercentValuesEnabled()) {
            return getFormattedValue(value);
        } else {
            return mFormat.format(value);
        }
    }
}
