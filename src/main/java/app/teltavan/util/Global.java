/*
 * Provides static number-formatting helpers. Two of them convert between doubles and display text
 * using the stored "numberFormat" and "decimalPlace" preferences. Two more abbreviate large
 * values. doubleToString and stringToDouble both take their locale from getLocale, so under the
 * same settings text made by one can be read back by the other.
 */
package app.teltavan.util;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class Global {

    /**
     * The keys are powers of 1000, so floorEntry finds the largest unit that does not exceed a
     * value.
     */
    public final static NavigableMap<Long, String> suffixes = new TreeMap<>();

    static {
        suffixes.put(1000L, "K");
        suffixes.put(1000L * 1000, "M");
        suffixes.put(1000L * 1000 * 1000, "G");
        suffixes.put(1000L * 1000 * 1000 * 1000, "T");
        suffixes.put(1000L * 1000 * 1000 * 1000 * 1000, "P");
        suffixes.put(1000L * 1000 * 1000 * 1000 * 1000 * 1000, "E");
    }

    /**
     * With the US locale and 2 decimal places, 1234.5678 becomes "1,234.57" and 5.0 becomes "5".
     */
    public static String doubleToString(double value, Context context) {
        Preference preference = new Preference(context);
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(getLocale(context));
        df.setDecimalSeparatorAlwaysShown(false);
        df.setMaximumFractionDigits(preference.getInteger("decimalPlace"));
        return df.format(value);
    }

    public static String format(long value) {
        // Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == Long.MIN_VALUE) return format(Long.MIN_VALUE + 1);
        if (value < 0) return "-" + format(-value);
        if (value < 1000) return Long.toString(value); //deal with easy case

        // For 1500 this picks 1000 with "K", so truncated is 15; that is under 100 and not whole,
        // which gives "1.5K". For 123456, truncated is 1234, so the decimal is dropped and the
        // result is "123K".
        Map.Entry<Long, String> e = suffixes.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        long truncated = value / (divideBy / 10); //the number part of the output times 10
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }

    public static Locale getLocale(Context context) {
        // An absent preference reads as 0, which gives the device default locale. Values outside 0
        // to 5 return null.
        int numberFormat = new Preference(context).getInteger("numberFormat");
        switch (numberFormat) {
            case 0: {
                return Locale.getDefault();
            }
            case 1: {
                return new Locale("hi");
            }
            case 2: {
                return Locale.CANADA_FRENCH;
            }
            case 3: {
                return new Locale("rm");
            }
            case 4: {
                return Locale.ITALY;
            }
            case 5: {
                return Locale.US;
            }
            default:
                return null;
        }
    }

    /**
     * Values below 1000, negatives included, return an empty string. For example, 250000 gives
     * "2.5 Lakhs" and 15000000 gives "1.5 Crores".
     */
    public static String indianCurrencyValue(double n) {
        DecimalFormat df = new DecimalFormat("##.##");
        String s = "";
        if (n >= 1000.00 && n < 100000.00) {
            s = df.format((n / 1000)) + " K";
        }

        if (n >= 100000.00 && n < 10000000) {
            s = df.format((n / 100000)) + " Lakhs";
        }

        if (n >= 10000000)
            s = new DecimalFormat("###.##").format((n / 10000000)) + " Crores";

        return s;
    }

    public static Double stringToDouble(String value, Context context) {
        Preference preference = new Preference(context);
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(getLocale(context));
        df.setDecimalSeparatorAlwaysShown(false);
        df.setMaximumFractionDigits(preference.getInteger("decimalPlace"));
        try {
            // The parsed Number is turned into a double through its string form. Unparseable text
            // logs a stack trace and yields 0, which callers cannot tell apart from a real zero.
            return Double.parseDouble(df.parse(value) + "");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0d;
    }
}
