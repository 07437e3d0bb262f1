/*
 * Wraps one double so that values can be sorted; compareTo uses Double.compare and throws
 * ClassCastException for any object that is not a GSTModel.
 */
package com.example.devkrushna6.CitizenCalculator.utils;

import androidx.annotation.NonNull;

public class GSTModel implements Comparable {
    public double value;

    @Override
    public int compareTo(@NonNull Object o) {
        return Double.compare(value, ((GSTModel) o).getValue());
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
