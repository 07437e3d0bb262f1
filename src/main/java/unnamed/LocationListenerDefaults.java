/*
 * Three static no-op methods matching LocationListenerCompat's provider-disabled, provider-enabled
 * and status-changed callbacks; every argument is ignored, so nulls are accepted.
 */
package unnamed;

import android.os.Bundle;

import androidx.core.location.LocationListenerCompat;

public final class LocationListenerDefaults {
    public static void onProviderDisabled(LocationListenerCompat locationListenerCompat, String str) {
    }

    public static void onProviderEnabled(LocationListenerCompat locationListenerCompat, String str) {
    }

    public static void onStatusChanged(LocationListenerCompat locationListenerCompat, String str, int i, Bundle bundle) {
    }
}
