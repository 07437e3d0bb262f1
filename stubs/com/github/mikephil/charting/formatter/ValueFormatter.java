// Stand-in for MPAndroidChart's ValueFormatter (not served by any registry): turns a value into
// the text written on a chart. A pie asks getPieLabel, which by default uses getFormattedValue.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.PieEntry;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getPieLabel(float value, PieEntry pieEntry) {
        return getFormattedValue(value);
    }
}
