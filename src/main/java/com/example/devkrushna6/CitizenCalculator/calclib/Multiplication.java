/*
 * Multiplication operation: shows as x, returns the product a*b, and keeps the base class
 * percentage rule.
 */
package com.example.devkrushna6.CitizenCalculator.calclib;

public class Multiplication extends OperationType {
    @Override
    public String getoperationString() {
        return "x";
    }

    @Override
    public double getPercentageValue(double a, double b, int mode) {
        // With the base rule, a=200 and b=15 gives 0.01*15*200 = 30.
        return super.getPercentageValue(a, b, mode);
    }

    @Override
    public double getValue(double a, double b) {
        return a * b;
    }
}
