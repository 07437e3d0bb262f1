package com.example.devkrushna6.CitizenCalculator.calclib.HofH;

import com.example.devkrushna6.CitizenCalculator.calclib.OperationType;

/**
 * One step of a calculation: the operation that takes in the value (null for the first value),
 * the value, the unit typed after it ("%" or "MU", else empty) and whether it is the answer.
 */
public class HofHListItem {
    public OperationType operationType;
    public double value;
    public String unit;
    public boolean isAnswer;

    public HofHListItem(OperationType operationType, double value, String unit, boolean isAnswer) {
        this.operationType = operationType;
        this.value = value;
        this.unit = unit;
        this.isAnswer = isAnswer;
    }

    /**
     * "=" for the answer, "" for the first value, else the operation's sign.
     */
    public String getOperation() {
        if (isAnswer) return "=";
        return operationType == null ? "" : operationType.getoperationString();
    }
}
