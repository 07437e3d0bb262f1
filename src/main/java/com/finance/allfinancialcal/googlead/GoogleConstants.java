/*
 * Load states a native ad loader tracks, from idle to loaded or failed.
 */
package com.finance.allfinancialcal.googlead;

public class GoogleConstants {

    public static enum eConst {
        DEFAULT, LOADING, SUCCESS, FAILURE
    }

}
