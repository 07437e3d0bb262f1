/*
 * Holds one calculation step as text; strings default to empty and StepNum to "0".
 */
package com.example.devkrushna6.CitizenCalculator.utils;

public class ProductOut {
    public String operation = "";
    public String LeftOperand = "";
    public String answer = "";
    public String StepNum = "0";
    public int checkMode;

    public ProductOut() {

    }
}
