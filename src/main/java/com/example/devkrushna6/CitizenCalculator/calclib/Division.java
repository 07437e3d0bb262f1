package com.example.devkrushna6.CitizenCalculator.calclib;

public class Division extends OperationType implements IappConstants {
    @Override
    public String getoperationString() {
        return "÷";
    }

    /**
     * Mode 1 gives a as a percentage of b: a=50, b=200 gives 25. Mode 2 adds a margin taken on the
     * selling price: a=200, b=20 gives 250.
     */
    @Override
    public double getPercentageValue(double a, double b, int mode) {
        if (mode == MODE_PERCENTAGE) {
            return a / b * 100.0;
        }
        return a / (1.0 - b / 100.0);
    }

    /**
     * A zero divisor gives an infinite or NaN value, which calculatorFactory shows as an error.
     */
    @Override
    public double getValue(double a, double b) {
        return a / b;
    }
}
