// Stand-in for MPAndroidChart's PercentFormatter (not served by any registry): writes a value
// with one decimal and a percent sign; subclasses may use its number format mFormat.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter extends ValueFormatter {
    public DecimalFormat mFormat;

    public PercentFormatter() {
        mFormat = new DecimalFormat("#,##0.0");
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + " %";
    }
}
