package com.google.android.gms.internal.appset;

import com.google.android.gms.common.util.DefaultClock;

public final class zzj implements Runnable {
    public final zzl a;

    public zzj(zzl expiringCache, zzi expiryConfig) {
        this.a = expiringCache;
    }

    // Clears the stored value once its expiry time (-1 meaning none) has passed.
    @Override
    public final void run() {
        long expiryTime = this.a.a();
        // Strict greater-than: a value whose expiry equals the current millisecond is kept until a
        // later run.
        if (expiryTime != -1L && DefaultClock.getInstance().currentTimeMillis() > expiryTime) {
            zzl.e(zzl.b(this.a));
        }
    }
}
