/*
 * Abstract fragment base whose subclasses must supply a no-argument reset().
 */
package com.finance.allfinancialcal.util;

import androidx.fragment.app.Fragment;

public abstract class CustomFragment extends Fragment {
    public abstract void reset();
}
