/*
 * Shows a calculator screen: it reads two ad identifiers from the launching intent and hands them
 * to a FragmentCalculator placed in the main container. It also wires the back icon to normal back
 * navigation and the history icon to CurrentHistoryActivity.
 */
package com.finance.allfinancialcal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.example.devkrushna6.CitizenCalculator.Activity.CurrentHistoryActivity;
import com.example.devkrushna6.CitizenCalculator.fragment.FragmentCalculator;
import com.finance.financial.R;
import com.finance.financial.databinding.ActivityCalculatorBinding;

public class CalculatorActivity extends AppCompatActivity {
    public ActivityCalculatorBinding binding;
    public String fullAd,bannerId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCalculatorBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Either extra is null if the launching intent omitted it, and is passed on unchanged.
        bannerId=getIntent().getStringExtra("bannerId");
        fullAd=getIntent().getStringExtra("fullAd");


        try {

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Replace drops any fragment already in the container, including one restored after
            // recreation, so only this new instance remains.
            transaction.replace(R.id.home_container_main, new FragmentCalculator(this.bannerId, this.fullAd));
            transaction.commit();
        } catch (Exception e) {}

        binding.actionMenuBack.setOnClickListener(v -> onBackClicked(v));
        binding.historyImg.setOnClickListener(v -> openHistory(v));

    }
    
    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void openHistory(View v) {
        // Only the banner identifier is forwarded; the full-screen ad identifier stays here.
        startActivity(new Intent(this, CurrentHistoryActivity.class).putExtra("bannerId",bannerId));
    }
}
