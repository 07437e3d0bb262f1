// Stand-in for MPAndroidChart's PieEntry (not served by any registry): a slice's value and its
// label (shown in the legend, and on the slice when entry labels are on).
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
