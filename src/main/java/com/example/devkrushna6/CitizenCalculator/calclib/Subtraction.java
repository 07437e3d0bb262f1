/*
 * Subtraction operation: shows as -, returns a-b, and gives the percentage step two modes.
 */
package com.example.devkrushna6.CitizenCalculator.calclib;

public class Subtraction extends OperationType implements IappConstants {
    @Override
    public String getoperationString() {
        return "-";
    }

    @Override
    public double getPercentageValue(double a, double b, int mode) {
        if( mode == 1){
            // Mode 1 removes b percent of a, so a=200 and b=10 gives 200-20 = 180.
            return a - super.getPercentageValue(a, b, mode);
        }
        else if( mode == 2){
            // Mode 2 strips a b percent that is already included in a, so a=115 and b=15 gives
            // 115/1.15 = 100; any other mode returns 0.
            return (a / (b / 100.0 + 1.0));
        }
        return 0;
    }

    @Override
    public double getValue(double a, double b) {
        return a-b;
    }
}
