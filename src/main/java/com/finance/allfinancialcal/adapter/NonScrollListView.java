package com.finance.allfinancialcal.adapter;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The SIP screens' full-height list, under the name this package's layouts use.
 */
public class NonScrollListView extends projects.sip.adapter.NonScrollListView {

    public NonScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
