// Stand-in for MPAndroidChart's Description (not served by any registry): the chart's caption.
// This stand-in has no caption text, so it only keeps whether it is on.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
