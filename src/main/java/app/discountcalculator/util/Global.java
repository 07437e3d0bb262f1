/*
 * Static helpers for number formatting, view capture and image export. doubleToString and
 * stringToDouble both build a DecimalFormat from getLocale and the stored "decimalPlace" setting,
 * so both follow the same user preferences. format shortens large values with a letter suffix, and
 * indianCurrencyValue does the same with K, Lakhs and Crores. saveImageForShare writes a bitmap,
 * such as one from getMainViewBitmap, on a white background under the app's cache directory.
 */
package app.discountcalculator.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.discountcalculator.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

import vi.pdfscanner.utils.ImageUtil;

public class Global {
    public static int DEFAULT_NUMBER_FORMAT = 1, DEFAULT_DECIMAL;
    /**
     * Each key is the lowest value its suffix applies to, so floorEntry in format picks the
     * largest suffix that does not exceed the value.
     */
    public static final NavigableMap<Long, String> suffixes = new TreeMap<>();
public static int AdClickCnt=1;

    static {
        suffixes.put(1_000L, "K");
        suffixes.put(1_000_000L, "M");
        suffixes.put(1_000_000_000L, "G");
        suffixes.put(1_000_000_000_000L, "T");
        suffixes.put(1_000_000_000_000_000L, "P");
        suffixes.put(1_000_000_000_000_000_000L, "E");
    }

    public static String doubleToString(double value, Context context) {
        Preference preference = new Preference(context);
        DecimalFormat dfnd = (DecimalFormat) NumberFormat.getInstance(Global.getLocale(context));
        dfnd.setDecimalSeparatorAlwaysShown(false);
        // An unset "decimalPlace" reads as 0, which rounds the output to a whole number.
        dfnd.setMaximumFractionDigits(preference.getInteger("decimalPlace"));
        return dfnd.format(value);
    }

    public static String format(long value) {
        // Negating Long.MIN_VALUE overflows, so it is moved up by one before the sign is split
        // off.
        if (value == Long.MIN_VALUE) return format(Long.MIN_VALUE + 1);
        if (value < 0) return "-" + format(-value);
        if (value < 1000) return Long.toString(value); //deal with easy case

        Map.Entry<Long, String> e = suffixes.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // Example: 1234 gets floorEntry 1000 "K" and is divided by 100, so truncated is 12; 1.2
        // differs from 1, so the result is "1.2K". For 15000, truncated is 150, which is not under
        // 100, so the result is "15K".
        long truncated = value / (divideBy / 10); //the number part of the output times 10
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }

    public static Locale getLocale(Context context) {
        Preference preference = new Preference(context);
        // Maps the stored index 0 to 5 to a locale. An unset key reads as 0, which gives the
        // device default, and any other value gives null.
        switch (preference.getInteger("numberFormat")) {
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
            default: return null;
        }

    }

    public static Bitmap getMainViewBitmap(View v) {
        Bitmap returnedBitmap;
        try {
            v.setDrawingCacheEnabled(true);
            returnedBitmap = Bitmap.createBitmap(v.getDrawingCache());

            // The white fill goes down before the view draws itself, so transparent areas come out
            // white.
            Canvas canvas = new Canvas(returnedBitmap);
            canvas.drawColor(Color.WHITE);
            v.draw(canvas);
            v.setDrawingCacheEnabled(false);
        } finally {
            v.destroyDrawingCache();
        }

        return returnedBitmap;
    }

    public static String indianCurrencyValue(double n){
        String str="";
            // Values under 1000, negatives included, match no branch and return an empty string.
            // For example, 250000 falls in the second band and gives "2.5 Lakhs".
            if (n >= 1000 && n < 100000) {
                DecimalFormat formatter = new  DecimalFormat("##.##");
                str=formatter.format(n / 1000 )+" K";
            }
            if (n >= 100000 && n < 10000000) {
                DecimalFormat formatter = new  DecimalFormat("##.##");
                str=formatter.format(n / 100000 )+" Lakhs";
            }
            if (n >= 10000000) {
            DecimalFormat formatter = new DecimalFormat("###.##");
            str=formatter.format(n / 10000000)+" Crores";
        }

            return str;
    }

    public static Uri saveImageForShare(Activity context, Bitmap bitmap, String name) {
        File imagePath = new File(context.getCacheDir() + "/" + context.getString(R.string.app_name));
        File imagePath2 = new File(imagePath.getAbsolutePath() + "/.share_img");
        if (!imagePath2.exists())  {
            imagePath2.mkdir();
        }
        File shareImage = new File(imagePath2.getAbsolutePath(), "/" + name);
        if (!shareImage.exists()) {
            shareImage.getParentFile().mkdirs();
        }
        // Drawing needs a mutable copy. The copy is filled white and the original is drawn over
        // it, so transparent pixels are white in the saved file.
        Bitmap whiteBackCopy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(whiteBackCopy);
        canvas.drawColor(ContextCompat.getColor(context, R.color.white));
        canvas.drawBitmap(bitmap, 0f, 0f, null);

        try {
            FileOutputStream fos = new FileOutputStream(shareImage);
                ImageUtil.compressNative(whiteBackCopy, 100, shareImage.getAbsolutePath(), fos);
            fos.flush();
            fos.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return Uri.parse(shareImage.getAbsolutePath());
    }

    public static Double stringToDouble(String value, Context context) {
        Preference preference = new Preference(context);
        DecimalFormat dfnd = (DecimalFormat) NumberFormat.getInstance(Global.getLocale(context));
        dfnd.setDecimalSeparatorAlwaysShown(false);
        dfnd.setMaximumFractionDigits(preference.getInteger("decimalPlace"));
        double res = 0.0;
        try {
            // On a ParseException the result stays 0.0. The parsed Number is turned into a double
            // through its string form.
            res = Double.parseDouble("" + dfnd.parse(value));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return res;
    }

}
