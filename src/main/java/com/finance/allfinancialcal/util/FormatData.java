/*
 * Delegates number-to-string formatting to NumberFormatter.formatDecStr, passing the value and
 * mode through unchanged.
 */
package com.finance.allfinancialcal.util;

import com.example.devkrushna6.CitizenCalculator.utils.NumberFormatter;

/**
 * Class for formatting values
 */

public final class FormatData {

    public static String parse(double invertVal, int function) {
        return NumberFormatter.formatDecStr(invertVal, function);
    }
}
