// Stand-in for MPAndroidChart's PieDataSet (not served by any registry): the slices of a pie with
// their colours (used in turn, from the first again when there are more slices than colours),
// the gap between slices and how far a tapped slice moves out, both in dp.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private List<Integer> colors = Collections.singletonList(Color.GRAY);
    private float sliceSpace;
    private float selectionShift = 12f;

    /** The label is not shown: a pie's legend lists its entries' labels. */
    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = new ArrayList<>(entries);
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public void setColors(List<Integer> colors) {
        if (colors != null && !colors.isEmpty()) {
            this.colors = new ArrayList<>(colors);
        }
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    /** No entry here carries an icon, so there is nothing to switch off. */
    public void setDrawIcons(boolean enabled) {
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = Math.max(0f, sliceSpace);
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    public void setSelectionShift(float selectionShift) {
        this.selectionShift = Math.max(0f, selectionShift);
    }
}
