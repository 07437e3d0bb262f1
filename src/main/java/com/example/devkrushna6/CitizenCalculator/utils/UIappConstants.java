package com.example.devkrushna6.CitizenCalculator.utils;

import com.example.devkrushna6.Calculator.R;

/**
 * Keys and values of the rounding setting, and the calculator's key ids.
 */
public interface UIappConstants {

    interface SHARE_PREF {
        String PREF_RPOUND_OFF = "pref_round_off";
    }

    /**
     * Each value is the number of decimals kept, 0 rounding to a whole number. It is also the
     * index of its RadioButton in the settings' radio group.
     */
    interface ROUNDOFF {
        int RPOUND_OFF = 0;
        int RPOUND_OFF_ONE = 1;
        int RPOUND_OFF_TWO = 2;
        int RPOUND_OFF_THREE = 3;
        int RPOUND_OFF_FOUR = 4;
        int RPOUND_OFF_FIVE = 5;
    }

    int[] allButtonIds = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button00,
            R.id.buttonDecimalAll, R.id.buttonPlus, R.id.buttonMinus, R.id.buttonMultiply,
            R.id.buttonDivide, R.id.buttonEquals, R.id.buttonPercentage, R.id.buttonMarkUp,
            R.id.buttonSqrt, R.id.buttonPlusMinus, R.id.buttongt, R.id.buttonMemPlus,
            R.id.buttonMemMinus, R.id.buttonMemRecall, R.id.buttonAllClear};

    /**
     * buttonDelete stays first: the long click is attached to the first of these.
     */
    int[] allImageButtonsId = {R.id.buttonDelete, R.id.buttonCheckRight};
}
