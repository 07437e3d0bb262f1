/*
 * Lets the user pick two display settings from a two-row list; each pick is written to Preference
 * at once and the list redraws to show it. onCreate builds the list and, unless ads are removed,
 * the native ad. A row click opens a dialog whose pick goes through save, which stores the index,
 * refreshes the adapter and sets the result. The adapter reads the same keys as the dialog, so a
 * row and its dialog show the same stored choice.
 */
package com.finance.allfinancialcal.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.finance.allfinancialcal.googlead.GoogleNativeAdManager;
import com.finance.allfinancialcal.util.Global;
import com.finance.allfinancialcal.util.Preference;
import com.finance.financial.R;
import com.finance.financial.databinding.ActivityInfoBinding;
import com.finance.financial.databinding.InfoLvRowBinding;

/**
 * Settings: number format (row 0) and decimal places (row 1), stored in this app's preferences
 * as the index picked. A change returns RESULT_OK with refresh_data, so MainActivity rebuilds the
 * dashboard; leaving without one returns RESULT_CANCELED.
 */
public class InfoActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * The index picked is the stored numberFormat, which Global.getLocale maps to a locale.
     */
    public CharSequence[] numberFormatOptions = {"Automatic", "12,34,567.89", "1 234 567,89", "1'234'567.89", "1.234.567,89", "1,234,567.89"};
    /**
     * The stored decimalPlace is an index into this array; with these labels the index and the
     * digit count match, so index 2 shows "2".
     */
    public CharSequence[] decimalPlaceOptions = {"0", "1", "2", "3", "4"};

    public ActivityInfoBinding binding;
    /**
     * Shared by numberFormat, onItemClick, save and the adapter; it is created in onCreate before
     * the list gets its adapter, so getView never reads it unset.
     */
    public Preference preference;
    public InfoAdapter generalAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preference = new Preference(this);

        if (!preference.getBoolean(Preference.KEY_Ad_Remove_Count)) {
            binding.adView.setNativeAdLoader(GoogleNativeAdManager.getInstance().getNativeAd5(), false);
            binding.adView.show();
        }
        binding.actionMenuBack.setOnClickListener(v -> finish());

        // The label order must match the icon order and the position tests in onItemClick and
        // getView: row 0 is the number format, any other row is decimal places.
        generalAdapter = new InfoAdapter(getResources().getStringArray(R.array.percentage_general_array),
                new Integer[]{R.drawable.ic_number_format, R.drawable.ic_decimal});
        binding.generalListView.setAdapter(generalAdapter);
        binding.generalListView.setOnItemClickListener(this);
    }

    /**
     * Falls back to Global.DEFAULT_NUMBER_FORMAT when nothing is stored, unlike decimalPlace,
     * which is read with the one-argument getInteger.
     */
    private int numberFormat() {
        return preference.getInteger("numberFormat", Global.DEFAULT_NUMBER_FORMAT);
    }

    /**
     * Each row opens a single-choice dialog with the stored choice checked; picking one stores it
     * at once.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String key = position == 0 ? "numberFormat" : "decimalPlace";
        CharSequence[] options = position == 0 ? numberFormatOptions : decimalPlaceOptions;
        // The stored index becomes the preselected item; for example a stored decimalPlace of 2
        // checks "2".
        int checked = position == 0 ? numberFormat() : preference.getInteger("decimalPlace");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(generalAdapter.getItem(position));
        // Not cancelable, so the dialog closes only through Cancel or a pick; Cancel stores
        // nothing and leaves the result as it was.
        builder.setCancelable(false);
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        // There is no OK button: tapping an item saves it. key and options are captured per click,
        // so each dialog writes to the row it was opened from.
        builder.setSingleChoiceItems(options, checked, (dialog, which) -> save(dialog, key, which));
        builder.create().show();
    }

    /**
     * The adapter is notified after the write so getView rereads the new value. The result is set
     * on every pick, even one that repeats the stored index, so MainActivity refreshes after any
     * pick.
     */
    private void save(DialogInterface dialog, String key, int which) {
        dialog.dismiss();
        preference.setInteger(key, which);
        generalAdapter.notifyDataSetChanged();
        setResult(Activity.RESULT_OK, new Intent().putExtra("refresh_data", true));
    }

    /**
     * A row per label with its icon and the stored choice.
     */
    public class InfoAdapter extends ArrayAdapter<String> {
        /**
         * One icon per label, indexed by row position.
         */
        public Integer[] icons;

        public InfoAdapter(String[] labels, Integer[] icons) {
            super(InfoActivity.this, R.layout.info_lv_row, labels);
            this.icons = icons;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // A recycled row is rebound rather than inflated again.
            InfoLvRowBinding row = convertView == null
                    ? InfoLvRowBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                    : InfoLvRowBinding.bind(convertView);
            row.tvInfo.setText(getItem(position));
            row.infoIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            row.infoIcon.setImageResource(icons[position]);
            // Row 0 shows the label of the stored format, so a stored 3 shows "1'234'567.89"; any
            // other row shows the stored decimal label.
            row.tvCount.setText(position == 0 ? numberFormatOptions[numberFormat()]
                    : decimalPlaceOptions[preference.getInteger("decimalPlace")]);
            return row.getRoot();
        }
    }
}
