package com.example.devkrushna6.CitizenCalculator.calclib;

/**
 * Operation codes the calculator keys pass to calculatorFactory.handleOperation, and the modes of
 * OperationType.getPercentageValue.
 */
public interface IappConstants {
    int OPERATION_ADD = 1;
    int OPERATION_SUBTRACT = 2;
    int OPERATION_DIVIDE = 3;
    int OPERATION_MULTIPLY = 4;
    int OPERATION_MARKUP = 8;

    int MODE_PERCENTAGE = 1;
    int MODE_MARKUP = 2;
}
