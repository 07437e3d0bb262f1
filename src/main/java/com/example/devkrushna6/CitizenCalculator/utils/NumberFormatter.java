/*
 * Turns a double into display text in two stages: a DecimalFormat pattern chosen from the value's
 * size, or from the decimalFormat code when that is not 0, and then a rewrite of the separators
 * for the number format the settings picked. For format 5, the lakh grouping is rebuilt from the
 * value's count of lakhs, grouped by formatLakh, followed by the last six characters of the whole
 * part.
 */
package com.example.devkrushna6.CitizenCalculator.utils;

import java.text.DecimalFormat;

/**
 * Class for formatting values. function is the number format picked in the calculator's settings:
 * 0 Automatic, 1 "1 234 567,89", 2 "1 234 567.89", 3 "1.234.567,89", 4 "1,234,567.89",
 * 5 "12,34,567.89".
 */

public final class NumberFormatter {
    private static int decimalFormat = 0;

    private static String formatLakh(int number) {
        String str;
        if (number <= 99) {
            str = String.valueOf(number);
        } else if (number <= 9999) {
            // Groups digits in pairs from the right: 1234 gives "12,34" and 12345 gives "1,23,45".
            str = (number / 100) + "," + (new DecimalFormat("00")).format(number % 100);
        } else {
            str = (number / 10000) + "," + (new DecimalFormat("00")).format((number % 10000) / 100) + ","
                    + (new DecimalFormat("00")).format(number % 100);
        }
        return str;
    }

    public static String formatDecStr(double invertVal, int function) {
        String displayVal = "";
        DecimalFormat df;

        // When decimalFormat is 0 the pattern follows the value's size, with fewer decimals as it
        // grows: 1234.5 gives "1,234.5", 123456789 gives "123,456,789" and 1e10 and above take a
        // four-decimal exponent form.
        if (decimalFormat == 0) {
            final boolean aboveMin = invertVal >= 1.0e-06;
            final boolean belowNegMin = invertVal <= -1.0e-06;
            final boolean isZero = invertVal == 0.0;

            if (Math.abs(invertVal) >= 1e3) {
                if (Math.abs(invertVal) >= 1e10)
                    df = new DecimalFormat("#.0000E+0");
                else if (Math.abs(invertVal) >= 1e8)
                    df = new DecimalFormat("#,###");
                else if (Math.abs(invertVal) >= 1e7)
                    df = new DecimalFormat("#,###.#");
                else if (Math.abs(invertVal) >= 1e6)
                    df = new DecimalFormat("#,###.##");
                else if (Math.abs(invertVal) >= 1e5)
                    df = new DecimalFormat("#,###.###");
                else if (Math.abs(invertVal) >= 1e4)
                    df = new DecimalFormat("#,###.####");
                else
                    df = new DecimalFormat("#,###.#####");
            } else if (aboveMin || belowNegMin || isZero) {
                df = new DecimalFormat("#,###.######");
            } else {
                // Only nonzero values nearer zero than 1e-6, such as 2.5e-7, get here; they take
                // an exponent form with one to five decimals.
                df = new DecimalFormat("#.0####E0");
            }
            displayVal = df.format(invertVal);
        } else {
            // Codes 1 to 3 keep three decimals, codes 4 to 9 keep that many decimals, 11 gives an
            // exponent form with one decimal, and negative codes keep three decimals.
            switch (decimalFormat) {
                case 1:
                case 2:
                case 3:
                    df = new DecimalFormat("#,###.###");
                    displayVal = df.format(invertVal);
                    break;
                case 4:
                    df = new DecimalFormat("#,###.####");
                    displayVal = df.format(invertVal);
                    break;
                case 5:
                    df = new DecimalFormat("#,###.#####");
                    displayVal = df.format(invertVal);
                    break;
                case 6:
                    df = new DecimalFormat("#,###.######");
                    displayVal = df.format(invertVal);
                    break;
                case 7:
                    df = new DecimalFormat("#,###.#######");
                    displayVal = df.format(invertVal);
                    break;
                case 8:
                    df = new DecimalFormat("#,###.########");
                    displayVal = df.format(invertVal);
                    break;
                case 9:
                    df = new DecimalFormat("#,###.#########");
                    displayVal = df.format(invertVal);
                    break;
                case 10:
                    break;
                case 11:
                    df = new DecimalFormat("#.0E+0");
                    displayVal = df.format(invertVal);
                    break;
                default:
                    // Negative values use three decimals, 12 and above use scientific notation
                    df = new DecimalFormat(decimalFormat < 0 ? "#,###.###" : "#.00E+0");
                    displayVal = df.format(invertVal);
                    break;
            }
        }

        // Rewrites the grouped text, taking "," as the grouping mark and "." as the point; formats
        // 0 and 4 leave it as it is.
        switch (function) {
            case 1:
                displayVal = displayVal.replace(",", " ").replace(".", ",");
                break;
            case 2:
                displayVal = displayVal.replace(",", " ");
                break;
            case 3:
                // ":" holds the points while the commas turn into points, so "1,234.5" becomes
                // "1.234,5" instead of "1.234.5".
                displayVal = displayVal.replace(".", ":").replace(",", ".").replace(":", ",");
                break;
            case 5:
                // Only values from 1e5 up to 2147483647, the int maximum, are regrouped, so the
                // cast below stays in range; smaller or negative values and exponent forms keep
                // their grouping.
                if (!(invertVal < 1e5) && displayVal.lastIndexOf("E") == -1 && !(invertVal > 2.147483647E9)) {
                    int lakh = (int) (Double.parseDouble(displayVal.replace(",", "")) / 100000);
                    // The six characters before the point are the thousands pair, a comma and the
                    // hundreds: for "1,234,567.89" the lakh count 12 gives "12" and the tail
                    // "34,567.89" follows, giving "12,34,567.89".
                    if (displayVal.lastIndexOf(".") > 0)
                        displayVal = formatLakh(lakh) + "," + (displayVal.substring(displayVal.lastIndexOf(".") - 6, displayVal.length()));
                    else
                        displayVal = formatLakh(lakh) + "," + (displayVal.substring(displayVal.length() - 6, displayVal.length()));
                }
                break;
        }
        return displayVal;

    }
}
