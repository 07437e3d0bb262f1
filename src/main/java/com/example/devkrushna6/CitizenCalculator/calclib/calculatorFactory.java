package com.example.devkrushna6.CitizenCalculator.calclib;

import android.content.Context;

import com.example.devkrushna6.CitizenCalculator.calclib.HofH.HofHListItem;
import com.example.devkrushna6.CitizenCalculator.utils.NumberFormatter;
import com.example.devkrushna6.CitizenCalculator.utils.Preference;
import com.example.devkrushna6.CitizenCalculator.utils.PrintTapeClass;
import com.example.devkrushna6.CitizenCalculator.utils.ProductOut;

import java.util.ArrayList;

/**
 * The desk calculator's engine, one for the whole process, so memory, GT and the last calculation
 * outlive the screens. Operations chain left to right: 2 + 3 x 4 = gives 20. The steps of the
 * current calculation are kept in HistoryManager.history for CHECK; each finished calculation goes
 * through history2 to the tape.
 */
public class calculatorFactory implements IappConstants {

    /**
     * Digits a typed number may hold, so that it always shows without an exponent.
     */
    private static final int MAX_DIGITS = 10;
    private static calculatorFactory calcFactory;

    /**
     * The value on the display.
     */
    public static double mAnswer;

    /**
     * The text of the number being typed; empty when the display shows a result.
     */
    public final UserInput userInput = new UserInput();

    private Context context;
    private final ProductOut result = new ProductOut();
    private double leftOperand;
    private OperationType pendingOperation;
    /**
     * True when the display holds a value entered since the last operation key.
     */
    private boolean hasEntry;
    private String operationString = "";
    private boolean error;
    private double memory;
    private double grandTotal;
    private int checkMode;
    private int checkIndex = -1;

    public static class UserInput {
        private String text = "";

        /**
         * Grouping commas are dropped.
         */
        public void setString(String text) {
            this.text = text.replace(",", "");
        }
    }

    private calculatorFactory(Context context) {
        this.context = context;
    }

    public static calculatorFactory getCalcFactory(Context context) {
        if (calcFactory == null) {
            calcFactory = new calculatorFactory(context.getApplicationContext());
        }
        calcFactory.context = context.getApplicationContext();
        return calcFactory;
    }

    /**
     * The number format picked in the settings ("pos"), 0 (Automatic) when none was picked.
     */
    public static int getIndianFormatType() {
        return new Preference(calcFactory.context).getInteger("pos");
    }

    public String formatDecStr(double value) {
        return NumberFormatter.formatDecStr(value, getIndianFormatType());
    }

    public double formatDouble(String value) {
        return Double.parseDouble(value.replace(",", ""));
    }

    private ArrayList<HofHListItem> steps() {
        return HistoryManager.getHistoryManager().history;
    }

    /**
     * The step CHECK shows, or null outside check mode.
     */
    private HofHListItem checkedStep() {
        return checkMode != 0 && checkIndex < steps().size() ? steps().get(checkIndex) : null;
    }

    /**
     * Fills and returns the one shared ProductOut; it changes nothing. stepCount is the screen's
     * own display flag and does not change the result.
     */
    public ProductOut getResult(boolean stepCount) {
        HofHListItem step = checkedStep();
        result.checkMode = step == null ? 0 : checkMode;
        if (error) {
            result.answer = "Error";
            result.operation = "";
            result.StepNum = "0";
        } else if (step != null) {
            result.answer = checkMode == 2 ? formatTyped(userInput.text) : formatDecStr(step.value);
            result.operation = step.getOperation();
            result.StepNum = String.valueOf(checkIndex + 1);
        } else {
            result.answer = userInput.text.isEmpty() ? formatDecStr(mAnswer) : formatTyped(userInput.text);
            result.operation = operationString;
            result.StepNum = String.valueOf(steps().size());
        }
        return result;
    }

    /**
     * Groups the whole part of typed text and keeps its point and fraction as typed: "1234.50"
     * shows "1,234.50".
     */
    private String formatTyped(String text) {
        if (text.isEmpty()) {
            return "0";
        }
        int point = text.indexOf('.');
        String whole = formatDecStr(Double.parseDouble(point < 0 ? text : text.substring(0, point)));
        return point < 0 ? whole : whole + text.substring(point);
    }

    /**
     * Any key but a digit, the point or CHECK ends check mode, dropping a correction not yet
     * taken, and clears a shown error.
     */
    private void startKey() {
        if (checkMode != 0) {
            checkMode = 0;
            checkIndex = -1;
            userInput.text = "";
        }
        error = false;
    }

    /**
     * An infinite or undefined value (a division by zero, the root of a negative number) clears
     * the calculation and shows an error.
     */
    private void setValue(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            handleClearAllButton();
            error = true;
        } else {
            mAnswer = value;
        }
    }

    /**
     * The displayed value becomes the entry for the pending operation.
     */
    private void enterValue() {
        hasEntry = !error;
        userInput.text = "";
    }

    public void updateOutputString(double value) {
        String text = userInput.text;
        startKey();
        userInput.text = text;
        mAnswer = value;
        hasEntry = true;
    }

    /**
     * '0' to '9', or '\006' for the 00 key. In check mode a digit starts a correction of the shown
     * step; on the answer it starts a new number instead.
     */
    public void handleInput(char c) {
        type(c == '\006' ? "00" : String.valueOf(c));
    }

    public void handleDecimalPoint() {
        type(".");
    }

    private void type(String chars) {
        HofHListItem step = checkedStep();
        if (step == null || step.isAnswer) {
            startKey();
        } else if (checkMode == 1) {
            checkMode = 2;
            userInput.text = "";
        }
        String text = userInput.text.isEmpty() && chars.equals(".") ? "0." : userInput.text + chars;
        text = text.replaceFirst("^(-?)0+(?=\\d)", "$1");
        if (text.indexOf('.') != text.lastIndexOf('.') || text.replaceAll("\\D", "").length() > MAX_DIGITS) {
            return;
        }
        userInput.text = text;
        if (checkMode == 0) {
            mAnswer = Double.parseDouble(text);
            hasEntry = true;
        }
    }

    public void backspace() {
        if (userInput.text.isEmpty()) {
            return;
        }
        String text = userInput.text.substring(0, userInput.text.length() - 1);
        userInput.text = text.equals("-") ? "" : text;
        if (checkMode == 0) {
            mAnswer = userInput.text.isEmpty() ? 0 : Double.parseDouble(userInput.text);
        }
    }

    /**
     * 1 while an operation waits for its second value, else 0.
     */
    public int getOperationMode() {
        return pendingOperation == null ? 0 : 1;
    }

    /**
     * Codes 1 +, 2 -, 3 ÷, 4 x take the displayed value and work out the pending operation first;
     * a second operation key in a row only replaces the pending one. Code 8 is MU.
     */
    public void handleOperation(int code) {
        if (code == OPERATION_MARKUP) {
            completePercentage(MODE_MARKUP, "MU");
            return;
        }
        startKey();
        OperationType operation;
        if (code == OPERATION_ADD) {
            operation = new Addition();
        } else if (code == OPERATION_SUBTRACT) {
            operation = new Subtraction();
        } else if (code == OPERATION_DIVIDE) {
            operation = new Division();
        } else {
            operation = new Multiplication();
        }
        if (pendingOperation == null) {
            startCalculation();
        } else if (hasEntry) {
            steps().add(new HofHListItem(pendingOperation, mAnswer, "", false));
            setValue(pendingOperation.getValue(leftOperand, mAnswer));
            leftOperand = mAnswer;
        }
        if (error) {
            return;
        }
        pendingOperation = operation;
        operationString = operation.getoperationString();
        hasEntry = false;
        userInput.text = "";
    }

    /**
     * The displayed value opens a new calculation.
     */
    private void startCalculation() {
        steps().clear();
        steps().add(new HofHListItem(null, mAnswer, "", false));
        leftOperand = mAnswer;
    }

    /**
     * Works out the pending operation; "a x =" takes a as the second value. A value typed alone
     * makes a calculation of its own. In check mode it takes a typed correction and leaves check
     * mode on the answer.
     */
    public void handleEquals() {
        if (checkMode != 0) {
            if (checkMode == 2) {
                correct();
            }
            if (!error) {
                startKey();
            }
            return;
        }
        startKey();
        if (pendingOperation == null) {
            if (hasEntry) {
                startCalculation();
                finish(mAnswer, "=");
            }
            return;
        }
        steps().add(new HofHListItem(pendingOperation, mAnswer, "", false));
        finish(pendingOperation.getValue(leftOperand, mAnswer), "=");
    }

    /**
     * "A op B %" and "A op B MU": the pending operation's percentage value of A and B (mode 1 or
     * 2), finished like =. Without a pending operation nothing happens.
     */
    private void completePercentage(int mode, String unit) {
        startKey();
        if (pendingOperation == null) {
            return;
        }
        double percent = hasEntry ? mAnswer : 0;
        steps().add(new HofHListItem(pendingOperation, percent, unit, false));
        finish(pendingOperation.getPercentageValue(leftOperand, percent, mode), unit);
    }

    public void handlepercentage() {
        completePercentage(MODE_PERCENTAGE, "%");
    }

    /**
     * Ends the calculation with its answer, adds the answer to GT and hands the steps to the tape.
     */
    private void finish(double answer, String operation) {
        setValue(answer);
        if (error) {
            return;
        }
        steps().add(new HofHListItem(null, mAnswer, "", true));
        printSteps();
        grandTotal += mAnswer;
        leftOperand = mAnswer;
        pendingOperation = null;
        hasEntry = false;
        userInput.text = "";
        operationString = operation;
    }

    /**
     * Puts a copy of the steps on the tape at once, so results of %, MU and CHECK are printed as
     * well as those of =.
     */
    private void printSteps() {
        for (HofHListItem step : steps()) {
            HistoryManager.getHistoryManager().history2.add(new HofHListItem(step.operationType, step.value, step.unit, step.isAnswer));
        }
        PrintTapeClass.getHList(context);
    }

    public void handleSqrt() {
        startKey();
        setValue(Math.sqrt(mAnswer));
        enterValue();
    }

    public void handleNegation() {
        startKey();
        String text = userInput.text;
        mAnswer = 0 - mAnswer;
        enterValue();
        if (!text.isEmpty()) {
            userInput.text = text.startsWith("-") ? text.substring(1) : "-" + text;
        }
    }

    public boolean isMemoryPresent() {
        return memory != 0;
    }

    public double getMemValue() {
        return memory;
    }

    public void handlememPlus() {
        startKey();
        memory += mAnswer;
        userInput.text = "";
    }

    public void handleMemMinus() {
        startKey();
        memory -= mAnswer;
        userInput.text = "";
    }

    public void handlememRecall() {
        startKey();
        mAnswer = memory;
        enterValue();
    }

    /**
     * GT: the sum of the answers since GT was last cleared.
     */
    public void handleGTbutton() {
        startKey();
        mAnswer = grandTotal;
        enterValue();
    }

    /**
     * Clears the calculation, its steps and check mode; memory and GT stay.
     */
    public void handleClearAllButton() {
        steps().clear();
        leftOperand = 0;
        pendingOperation = null;
        hasEntry = false;
        userInput.text = "";
        mAnswer = 0;
        operationString = "";
        checkMode = 0;
        checkIndex = -1;
        error = false;
    }

    public void handleClearAllButton2() {
        grandTotal = 0;
    }

    public void handleClearCurrent() {
        startKey();
        userInput.text = "";
        mAnswer = 0;
        hasEntry = false;
    }

    /**
     * Shows the next step of the last finished calculation, from its first value to its answer and
     * round again. A correction typed on the shown step is taken first.
     */
    public void handleCheckPlus() {
        ArrayList<HofHListItem> steps = steps();
        if (steps.isEmpty() || !steps.get(steps.size() - 1).isAnswer) {
            return;
        }
        if (checkMode == 2) {
            correct();
        } else if (checkMode == 0) {
            userInput.text = "";
            hasEntry = false;
            mAnswer = steps.get(steps.size() - 1).value;
        }
        if (!error) {
            checkIndex = (checkIndex + 1) % steps.size();
            checkMode = 1;
        }
    }

    /**
     * Puts the typed correction in place of the shown step, works the calculation out again and
     * moves GT by the change of the answer. The corrected calculation goes to the tape.
     */
    private void correct() {
        ArrayList<HofHListItem> steps = steps();
        steps.get(checkIndex).value = userInput.text.isEmpty() ? 0 : Double.parseDouble(userInput.text);
        userInput.text = "";
        checkMode = 1;
        double value = steps.get(0).value;
        for (HofHListItem step : steps.subList(1, steps.size() - 1)) {
            if (step.unit.isEmpty()) {
                value = step.operationType.getValue(value, step.value);
            } else {
                value = step.operationType.getPercentageValue(value, step.value, step.unit.equals("%") ? MODE_PERCENTAGE : MODE_MARKUP);
            }
        }
        setValue(value);
        if (error) {
            return;
        }
        HofHListItem answer = steps.get(steps.size() - 1);
        grandTotal += mAnswer - answer.value;
        answer.value = mAnswer;
        leftOperand = mAnswer;
        printSteps();
    }
}
