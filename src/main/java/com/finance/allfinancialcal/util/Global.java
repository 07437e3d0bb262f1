package com.finance.allfinancialcal.util;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * The SIP helpers (number format, ad size, dates, Glide options, ad and rating counts) for this
 * app. The number format and decimal places are read from this app's preferences (iapp.emicalci),
 * which InfoActivity writes; the members below are the ones only this app uses.
 */
public class Global extends projects.sip.util.Global {

    /**
     * The zero every running total starts from and the balance a tenure loop runs down to.
     */
    public static final double DOUBLE_EPSILON = 0.0;
    public static int PrePaymentAdCnt = 3;

    /**
     * The SIP helpers read numberFormat and decimalPlace through the context they are given; this
     * wrapper hands them this app's preference file instead of the SIP one.
     */
    private static Context withAppPreferences(Context context) {
        return new ContextWrapper(context) {
            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                return new Preference(getBaseContext()).sharedPreferences;
            }
        };
    }

    public static String doubleToString(double number, Context context) {
        return projects.sip.util.Global.doubleToString(number, withAppPreferences(context));
    }

    public static Double stringToDouble(String number, Context context) {
        return projects.sip.util.Global.stringToDouble(number, withAppPreferences(context));
    }

    public static Locale getLocale(Context context) {
        return projects.sip.util.Global.getLocale(withAppPreferences(context));
    }

    /**
     * True for an empty field or one that reads as zero, so callers use it as the "Enter ..."
     * check of an amount.
     */
    public static boolean isZeroDouble(String number, Context context) {
        return number.trim().isEmpty() || stringToDouble(number, context) == 0;
    }

    public static boolean isZeroInt(String number) {
        return number.trim().isEmpty() || Integer.parseInt(number.trim()) == 0;
    }

    /**
     * Request code 1; below Q the write permission comes second, so callers read grantResults[1].
     */
    public static void requestPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(activity, new String[]{READ_EXTERNAL_STORAGE}, 1);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    public static boolean checkPermission() {
        Context context = EMIApplication.getContext();
        int readPermission = ContextCompat.checkSelfPermission(context, READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return readPermission == PackageManager.PERMISSION_GRANTED;
        }
        int writePermission = ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE);
        return readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The view drawn on white into a bitmap of its own size, so a layout taller than the screen
     * is shared whole.
     */
    public static Bitmap getMainViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Whole months from the given date to today (a month counts once its day of the month is
     * reached); negative for a date still to come, so a loop from 0 to it makes no pass.
     */
    public static int getGregorianCal(Date date) {
        Calendar from = new GregorianCalendar();
        from.setTime(date);
        Calendar today = new GregorianCalendar();
        int months = (today.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12
                + today.get(Calendar.MONTH) - from.get(Calendar.MONTH);
        if (today.get(Calendar.DAY_OF_MONTH) < from.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        return months;
    }
}
