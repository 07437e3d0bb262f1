package com.finance.allfinancialcal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.allfinancialcal.googlead.AppOpenManager;
import com.finance.allfinancialcal.util.Preference;
import com.finance.financial.R;

/**
 * Launcher. While the splash shows, the app-open ad is fetched; after the wait it is shown if
 * one loaded, and MainActivity opens when it closes (or at once when there is none).
 */
public class Splash_screnn extends AppCompatActivity {

    private static final long SPLASH_TIME = 3000L;

    private AppOpenManager appOpenManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_screnn);

        // With ads removed no app-open ad is fetched, and the splash only waits.
        if (!new Preference(this).getBoolean(Preference.KEY_Ad_Remove_Count)) {
            appOpenManager = new AppOpenManager(this);
            appOpenManager.fetchAd();
        }
        new Handler(Looper.getMainLooper()).postDelayed(this::showAdThenMain, SPLASH_TIME);
    }

    private void showAdThenMain() {
        if (isFinishing()) {
            return;
        }
        if (appOpenManager == null) {
            openMain();
            return;
        }
        appOpenManager.showAdIfAvailable(new AppOpenManager.AdListener() {
            @Override
            public void onDismissed() {
                openMain();
            }

            @Override
            public void onFailed() {
                openMain();
            }
        });
    }

    private void openMain() {
        // Finishing keeps the splash out of the back stack.
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }
}
