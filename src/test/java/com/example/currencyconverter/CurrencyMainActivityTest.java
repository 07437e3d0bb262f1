/*
 * Robolectric tests cover CurrencyMainActivity: conversion at stored rates, from USD to INR by
 * default. A searchable list dialog switches each side's currency, the choice persists into the
 * next start, and refresh reloads the rates. pick opens a side's dialog, filters it down to one
 * row and taps that row.
 */
package com.example.currencyconverter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.currencyconverter.databinding.ActivityCurrencyMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CurrencyMainActivityTest {

    /** Started as DashboardFragment.openCurrency starts it, with ads on. */
    private CurrencyMainActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurrencyMainActivity.class);
        intent.putExtra("bannerId", "banner-id");
        // Only the banner id is passed, as the dashboard does.
        return Robolectric.buildActivity(CurrencyMainActivity.class, intent).setup().get();
    }

    /** Opens the list dialog from the given row, searches, and taps the only row left. */
    private void pick(android.view.View row, String search) {
        // Tapping a currency row opens the dialog with its search box and list.
        row.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.search)).setText(search);
        RecyclerView list = dialog.findViewById(R.id.country_list);
        // Idling lets the filter's result reach the adapter before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The search must narrow the list to exactly one currency, which is then row 0.
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking a currency closes the dialog.
        assertEquals(false, dialog.isShowing());
    }

    @Test
    public void convertsTwoPairsAndKeepsTheChoice() {
        CurrencyMainActivity activity = start();
        ActivityCurrencyMainBinding b = activity.binding;
        assertEquals(1, b.adViewContainer.getChildCount());
        assertEquals("USD", b.txtCountyCode.getText().toString());
        assertEquals("Rates of 31 Dec 2021", b.time.getText().toString());

        b.amount.setText("100");
        // 100 × 74.28 = 7428, shown with grouping and two decimals.
        assertEquals("7,428.00", b.answer.getText().toString());
        assertEquals("1 USD = 74.28 INR", b.txtAnsTotal.getText().toString());

        pick(b.lFromCurrency, "eur");
        pick(b.lToCurrency, "gbp");
        assertEquals("Euro", b.countryFrom.getText().toString());
        assertEquals("British Pound", b.countryTo.getText().toString());
        // 100 × 0.8402 = 84.02.
        assertEquals("84.02", b.answer.getText().toString());
        assertEquals("1 EUR = 0.8402 GBP", b.txtAnsTotal.getText().toString());

        b.amount.setText("");
        // An empty amount clears the answer but keeps the rate line.
        assertEquals("", b.answer.getText().toString());
        assertEquals("1 EUR = 0.8402 GBP", b.txtAnsTotal.getText().toString());

        // A second activity started afterwards opens with EUR and GBP, so the pair is stored
        // beyond the first activity.
        ActivityCurrencyMainBinding again = start().binding;
        assertEquals("EUR", again.txtCountyCode.getText().toString());
        assertEquals("GBP", again.txtToCountyCode.getText().toString());
    }

    @Test
    public void refreshReloadsTheRatesAndConvertsAgain() {
        CurrencyMainActivity activity = start();
        // The target rate is forced to 1, so 2 converts to 2.00.
        activity.toCurrency.setRate(1);
        activity.binding.amount.setText("2");
        assertEquals("2.00", activity.binding.answer.getText().toString());
        activity.binding.imgUpdate.performClick();
        // Refresh restores the stored USD to INR rate: 2 × 74.28 = 148.56.
        assertEquals("148.56", activity.binding.answer.getText().toString());
    }
}
