package app.interestcalculator.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.google.android.gms.ads.AdSize;

import java.io.File;

/**
 * Formatting, parsing and the share image come from the discount calculator's Global, so both
 * calculators show numbers alike. saveImageForShare here hands back the File it wrote.
 */
public class Global {

    public static String doubleToString(double value, Context context) {
        return app.discountcalculator.util.Global.doubleToString(value, context);
    }

    public static Double stringToDouble(String value, Context context) {
        return app.discountcalculator.util.Global.stringToDouble(value, context);
    }

    public static Bitmap getMainViewBitmap(View v) {
        return app.discountcalculator.util.Global.getMainViewBitmap(v);
    }

    public static File saveImageForShare(Activity context, Bitmap bitmap, String name) {
        return new File(app.discountcalculator.util.Global.saveImageForShare(context, bitmap, name).getPath());
    }

    /**
     * The adaptive banner size of projects.sip.util.Global.
     */
    public static AdSize getAdSize(Activity activity) {
        return projects.sip.util.Global.getAdSize(activity);
    }
}
