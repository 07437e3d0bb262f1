package com.example.devkrushna6.CitizenCalculator.calclib;

public abstract class OperationType {

    // Abstract methods
    public abstract String getoperationString();
    public abstract double getValue(double a, double b);

    // methods
    public String getDoubleString(double value){
        // Zero formats as an empty string, so a zero result shows blank rather than "0".
        if (value == 0)
            return "";
        // Whole values drop the fraction: 12.0 gives "12", while 12.5 gives "12.5".
        if (value == (long)value)
            return String.format("%d",(long)value);
        else
            return String.format("%s",value);
    };

    // 2nd parameter is a percent. a=1234,b=15 := 15% of 1234; with b == 0 it is 1% of a
    public double getPercentageValue(double a, double b, int mode){
        if (b != 0)
            return (0.01*b*a);
        else{
            return (0.01*a);
        }
    }
}
