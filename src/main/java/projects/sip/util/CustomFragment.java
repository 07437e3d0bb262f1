/*
 * Abstract fragment base that requires every subclass to implement reset().
 */
package projects.sip.util;

import androidx.fragment.app.Fragment;

public abstract class CustomFragment extends Fragment {
    public abstract void reset();
}
