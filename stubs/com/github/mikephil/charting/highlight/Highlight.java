// Stand-in for MPAndroidChart's Highlight (not served by any registry): the tapped value of a
// chart; for a pie, x is the index of the tapped slice.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;

    public Highlight(float x) {
        this.x = x;
    }

    public float getX() {
        return x;
    }
}
