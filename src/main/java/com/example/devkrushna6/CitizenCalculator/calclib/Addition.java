/*
 * Plus in the chained desk calculator: getValue adds the two values, and the percentage form adds
 * to a what OperationType works out from a, b and mode.
 */
package com.example.devkrushna6.CitizenCalculator.calclib;

public class Addition extends OperationType implements IappConstants {
    @Override
    public String getoperationString() {
        return "+";
    }

    /**
     * Both modes add b% of a: a=200, b=15 gives 230.
     */
    @Override
    public double getPercentageValue(double a, double b, int mode) {
        return a + super.getPercentageValue(a, b, mode);
    }

    @Override
    public double getValue(double a, double b) {
        return a + b;
    }
}
