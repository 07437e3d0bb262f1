package com.example.devkrushna6.CitizenCalculator.utils;

/**
 * One line of the stored tape: the operation ("" for a calculation's first value, "=" for its
 * answer) and the operand as shown.
 */
public class ListElement {
    public String operation;
    public String operand;
    public boolean isAnswer;

    public ListElement(String operation, String operand, boolean isAnswer) {
        this.operation = operation;
        this.operand = operand;
        this.isAnswer = isAnswer;
    }
}
