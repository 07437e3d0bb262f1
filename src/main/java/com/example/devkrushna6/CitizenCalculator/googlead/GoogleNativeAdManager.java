package com.example.devkrushna6.CitizenCalculator.googlead;

import com.example.devkrushna6.Calculator.R;
import com.example.devkrushna6.CitizenCalculator.Application.CalApplication;

/**
 * Process-wide holder of the calculator's native ad loader (the exit dialog's ad).
 */
public class GoogleNativeAdManager {
    private static GoogleNativeAdManager instance;
    private GoogleNativeAdLoader nativeAdLoader2;

    private GoogleNativeAdManager() {
    }

    public static GoogleNativeAdManager getInstance() {
        if (instance == null) {
            instance = new GoogleNativeAdManager();
        }
        return instance;
    }

    /**
     * Made on first use, for the main_native unit (also its fallback).
     */
    public GoogleNativeAdLoader getNativeAd2() {
        if (nativeAdLoader2 == null) {
            String unitId = CalApplication.getContext().getString(R.string.main_native);
            nativeAdLoader2 = new GoogleNativeAdLoader(unitId, unitId);
        }
        return nativeAdLoader2;
    }
}
