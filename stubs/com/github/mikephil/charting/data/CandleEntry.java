// Stand-in for MPAndroidChart's CandleEntry (not served by any registry): only there so that an
// "instanceof CandleEntry" check compiles; the pie chart never makes one.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    public CandleEntry(float y) {
        super(y);
    }
}
