/*
 * Declares the four load states that GoogleNativeAdLoader records in its dconst field.
 */
package com.example.devkrushna6.CitizenCalculator.googlead;

public class GoogleConstants {

    public enum eConst{
        DEFAULT,
        LOADING,
        SUCCESS,
        FAILURE
    }

}
