package com.example.devkrushna6.CitizenCalculator.Application;

import android.content.Context;

/**
 * The calculator's view of the running application, whichever class the manifest names.
 */
public class CalApplication {

    /**
     * The framework's current application, or null before one runs.
     */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
