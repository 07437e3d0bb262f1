/*
 * Static helpers shared across the app. doubleToString, stringToDouble and NumberTextWatcher all
 * take their locale from getLocale and their decimal places from Preference, so the stored
 * "numberFormat" and "decimalPlace" settings drive both display and parsing. format and
 * indianCurrencyValue abbreviate large amounts; the other helpers handle dates, dp conversion, ad
 * sizing, the country code and Glide image options.
 */
package projects.sip.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdSize;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

import projects.sip.R;

public class Global {

    public static int AdClickCnt = 1;
    public static int DEFAULT_NUMBER_FORMAT = 1;
    /**
     * Cached across calls and overwritten by each getCountryCode.
     */
    public static String countryCode= "";
    public static RequestOptions albumoption;

    public static int rateCnt=3;


    /**
     * Keys are powers of 1000; format uses floorEntry to pick the largest threshold that does not
     * exceed the value.
     */
    public static final NavigableMap<Long, String> suffixes = new TreeMap<Long, String>();

    static {
        suffixes.put(1_000L, " K");
        suffixes.put(1_000_000L, " M");
        suffixes.put(1_000_000_000L, " G");
        suffixes.put(1_000_000_000_000L, " T");
        suffixes.put(1_000_000_000_000_000L, " P");
        suffixes.put(1_000_000_000_000_000_000L, " E");
    }

    static {
        // Shared Glide options: show the empty_place drawable while loading, cache on disk, and
        // load at the image's original size.
        Global.albumoption = new RequestOptions()
                .placeholder(R.drawable.empty_place)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL);

    }

    /**
     * If setTime throws, for example on a null date, the calendar still holds the current time, so
     * the result counts the days from now.
     */
    public static Date addDays(Date date, int days) {
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cal.add(Calendar.DATE, days);
        return cal.getTime();
    }


    /**
     * Groups digits by the chosen locale and rounds to at most "decimalPlace" fraction digits;
     * when that key is unset it reads 0, so the output is a whole number.
     */
    public static String doubleToString(double number, Context context) {
        Preference preference = new Preference(context);
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(getLocale(context));
        formatter.setDecimalSeparatorAlwaysShown(false);
        formatter.setMaximumFractionDigits(preference.getInteger("decimalPlace"));
        return formatter.format(number);
    }

    public static int dpToPx(final int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Example: 1,234,567 gives the " M" entry, divideBy/10 = 100,000 and truncated = 12; 12 < 100
     * and 1.2 differs from 1, so the result is "1.2 M". For 123,456, truncated = 1234 ≥ 100,
     * giving "123 K". For 5000, 5.0 equals 5, giving "5 K".
     */
    public static String format(long value) {
        // Long.MIN_VALUE cannot be negated, so it is shifted by one before taking the negative
        // branch.
        if (value == Long.MIN_VALUE) return format(Long.MIN_VALUE + 1);
        if (value < 0) return "-" + format(-value);
        if (value < 1000) return Long.toString(value); //deal with easy case
        Map.Entry<Long, String> e = suffixes.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        long truncated = value / (divideBy / 10); //the number part of the output times 10
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }

    public static AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The adaptive banner API expects a width in dp, so the pixel width is divided by the
        // screen density.
        int adWidth = (int) (widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }


    /**
     * Tries the network country ISO first and falls back to the default locale's country when that
     * is empty; if the telephony call throws, the previously cached value is checked instead.
     */
    public static String getCountryCode(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            countryCode=tm.getNetworkCountryIso();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (countryCode.equalsIgnoreCase("")){
            countryCode= Locale.getDefault().getCountry();
        }
        Log.d("vvvvvvvvvvv", "getCountryCode: " + countryCode);
        return countryCode;
    }

    /**
     * Maps the stored "numberFormat" int to a locale, defaulting to 1 ("hi"); values outside 0..5
     * return null.
     */
    public static Locale getLocale(Context context) {

        Preference preference = new Preference(context);

        int defaultNumberFormat = preference.getInteger("numberFormat", DEFAULT_NUMBER_FORMAT);

        switch (defaultNumberFormat) {
            case 0:
                return Locale.getDefault();

            case 1:
                return new Locale("hi");
            case 2:
                return Locale.CANADA_FRENCH;
            case 3:
                return new Locale("rm");
            case 4:
                return Locale.ITALY;
            case 5:
                return Locale.US;

            default:
                return null;
        }

    }

    /**
     * Each range test runs on the value already divided by the previous branch, and each result is
     * below the next threshold. Examples: 250,000 becomes "2.5 Lac", 15,000,000 becomes "1.5 Cr",
     * and 999.9 is cast to "999".
     */
    public static String indianCurrencyValue(double value) {
        String valueText = "";
        if (Math.abs(value) < 1000) valueText = Long.toString((long) value);
        if (Math.abs(value) >= 1000 && Math.abs(value) < 100000) {
            value = value / 1000;
            valueText = new DecimalFormat("##.##").format(value) + " K";

        }
        if (Math.abs(value) >= 100000 && Math.abs(value) < 10000000) {
            value = value / 100000;
            valueText = new DecimalFormat("##.##").format(value) + " Lac";
        }
        if (Math.abs(value) >= 10000000) {
            value = value / 10000000;
            valueText = new DecimalFormat("###.##").format(value) + " Cr";
        }
        return valueText;
    }

    /**
     * Parses with the same locale formatter used for display; input it cannot parse, such as an
     * empty string, prints the stack trace and returns 0.
     */
    public static Double stringToDouble(String number, Context context) {
        Preference preference = new Preference(context);
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(getLocale(context));
        formatter.setDecimalSeparatorAlwaysShown(false);
        formatter.setMaximumFractionDigits(preference.getInteger("decimalPlace"));
        double doubleReturn = 0;
        try {
            doubleReturn = Double.parseDouble("" + formatter.parse(number));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return doubleReturn;
    }

}
