/*
 * Converts an amount between two currencies using rates read from a CSV asset bundled with the
 * app. init reads the file into currencyList and then picks the saved pair of currencies by code,
 * so loadRates has to run before findCurrency. showSelection writes both sides to the screen and
 * calls convert, which is also called again on every edit of the amount. Tapping a side opens a
 * searchable dialog whose CountryAdapter hands the chosen row back to selectCurrency, which saves
 * its code and shows the new pair.
 */
package com.example.currencyconverter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.currencyconverter.databinding.ActivityCurrencyMainBinding;
import com.example.currencyconverter.databinding.CountryListViewDialogBinding;
import com.example.currencyconverter.databinding.ListrowitemBinding;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CurrencyMainActivity extends AppCompatActivity {
    /**
     * Shipped with the app: the first line is the date of the rates, every other line is
     * "code,name,rate", the rate being the units of that currency for one US Dollar.
     */
    public static final String RATES_FILE = "currency_rates.csv";

    public ActivityCurrencyMainBinding binding;
    public AdView adView;
    public Preference preference;
    /**
     * Owned by loadRates, which clears and refills it; each adapter copies it when it is built.
     */
    public final ArrayList<MyCurrencyModel> currencyList = new ArrayList<>();
    /**
     * Both always hold entries of currencyList, as findCurrency picks them, or rows the dialog
     * built from that list.
     */
    public MyCurrencyModel fromCurrency, toCurrency;
    /**
     * The first line of the rates file, shown in the rates label; it stays null if the asset can't
     * be opened.
     */
    public String time;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCurrencyMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        clickEvents();
    }

    public void init() {
        String BANNER_ID = getIntent().getStringExtra("bannerId");
        // Without a bannerId extra, no ad view is created and the container stays empty.
        if (BANNER_ID != null) {
            adView = new AdView(this);
            adView.setAdUnitId(BANNER_ID);
            binding.adViewContainer.addView(adView);
            adView.setAdSize(AdSize.SMART_BANNER);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        preference = new Preference(this);
        // Must come before findCurrency, which only searches currencyList.
        loadRates();
        // The last choice is kept by currency code; USD to INR on the first visit.
        fromCurrency = findCurrency(preference.getString("FromCountry", "USD"));
        toCurrency = findCurrency(preference.getString("ToCountry", "INR"));
        showSelection();
    }

    public void clickEvents() {
        binding.backCurrency.setOnClickListener((v) -> {
            onBackPressed();
        });

        binding.imgUpdate.setOnClickListener((v) -> {
            updateRates(v);
        });

        binding.lFromCurrency.setOnClickListener((v) -> {
            showCountryDialog(true);
        });

        binding.lToCurrency.setOnClickListener((v) -> {
            showCountryDialog(false);
        });

        binding.amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, so the answer follows the amount as it is typed or
                // cleared.
                convert();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Reads the rates file into currencyList (in file order, index = position) and its date into
     * time.
     */
    public void loadRates() {
        currencyList.clear();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(RATES_FILE)))) {
            // Read before the loop so that the date line is never parsed as a rate row.
            time = reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split(",");
                // Rows with fewer than three fields are skipped, and fields after the third are
                // ignored.
                if (parts.length < 3) {
                    continue;
                }
                MyCurrencyModel model = new MyCurrencyModel();
                model.setName(parts[0].trim());
                model.setFull_name(parts[1].trim());
                // A rate that is not a number throws, and the catch below ends the reading there,
                // keeping the rows already added.
                model.setRate(Double.parseDouble(parts[2].trim()));
                // Set before add, so index equals the row's position in currencyList.
                model.setIndex(currencyList.size());
                currencyList.add(model);
            }
        } catch (Exception e) {
            // On a failure the list keeps whatever was read before it, possibly nothing.
            e.printStackTrace();
        }
    }

    /**
     * A code that is no longer in the file falls back to the first currency.
     */
    public MyCurrencyModel findCurrency(String code) {
        for (MyCurrencyModel model : currencyList) {
            if (model.getName().equals(code)) {
                return model;
            }
        }
        return currencyList.get(0);
    }

    private void updateRates(View v) {
        loadRates();
        // loadRates builds new model objects, so the pair is looked up again by code to point into
        // the new list.
        fromCurrency = findCurrency(fromCurrency.getName());
        toCurrency = findCurrency(toCurrency.getName());
        showSelection();
    }

    public void showSelection() {
        binding.countryFrom.setText(fromCurrency.getFull_name());
        binding.txtCountyCode.setText(fromCurrency.getName());
        binding.countryTo.setText(toCurrency.getFull_name());
        binding.txtToCountyCode.setText(toCurrency.getName());
        // The string resource takes the date read from the file's first line.
        binding.time.setText(getString(R.string.currency_rates_of, time));
        convert();
    }

    /**
     * The answer is the amount times the to-rate over the from-rate; an empty amount, or one that
     * is not a number yet (a lone "."), leaves it empty. The one-unit line always shows.
     */
    @SuppressLint("SetTextI18n")
    public void convert() {
        // Rates are units per US Dollar, so with a from-rate of 0.9 and a to-rate of 83, oneRate
        // is 83 / 0.9, shown as 92.2222, and an amount of 10 gives 922.22.
        double oneRate = toCurrency.getRate() / fromCurrency.getRate();
        binding.txtAnsTotal.setText("1 " + fromCurrency.getName() + " = "
                + new DecimalFormat("#,##0.####").format(oneRate) + " " + toCurrency.getName());
        String text = binding.amount.getText().toString();
        try {
            // Double.parseDouble throws NumberFormatException on text it can't read, which lands
            // in the catch below.
            binding.answer.setText(new DecimalFormat("#,##0.00").format(Double.parseDouble(text) * oneRate));
        } catch (NumberFormatException e) {
            binding.answer.setText("");
        }
    }

    /**
     * The list dialog: typing in search narrows the list by name or code, and tapping a row picks
     * that currency for the from or the to side.
     */
    public void showCountryDialog(boolean isFrom) {
        // A new dialog and adapter each time, so the list always opens unfiltered.
        Dialog dialog = new Dialog(this);
        CountryListViewDialogBinding dialogBinding = CountryListViewDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        CountryAdapter adapter = new CountryAdapter(dialog, isFrom);
        dialogBinding.countryList.setLayoutManager(new LinearLayoutManager(this));
        dialogBinding.countryList.setAdapter(adapter);
        dialogBinding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty query matches every row, since any string contains the empty string.
                adapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        dialog.show();
        // Sized after show: full width, with a height that fits the list.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void selectCurrency(MyCurrencyModel model, boolean isFrom) {
        if (isFrom) {
            fromCurrency = model;
            // The code is what init reads back on the next launch, not the row index.
            preference.setString("FromCountry", model.getName());
        } else {
            toCurrency = model;
            preference.setString("ToCountry", model.getName());
        }
        // Refreshes both labels and works the answer out again with the new pair.
        showSelection();
    }

    public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> {
        /**
         * Rows now shown, in file order; adapter positions index this list, not currencyList.
         */
        public final ArrayList<MyCurrencyModel> shownList = new ArrayList<>();
        public final Dialog dialog;
        public final boolean isFrom;

        public CountryAdapter(Dialog dialog, boolean isFrom) {
            this.dialog = dialog;
            this.isFrom = isFrom;
            shownList.addAll(currencyList);
        }

        @SuppressLint("NotifyDataSetChanged")
        public void filter(String text) {
            // Query and names are lower-cased with Locale.ROOT, so "us" matches the code "USD"
            // whatever the device locale.
            String query = text.trim().toLowerCase(Locale.ROOT);
            shownList.clear();
            for (MyCurrencyModel model : currencyList) {
                if (model.getFull_name().toLowerCase(Locale.ROOT).contains(query)
                        || model.getName().toLowerCase(Locale.ROOT).contains(query)) {
                    shownList.add(model);
                }
            }
            // A full refresh, since filtering can add or drop any row.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ListrowitemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            MyCurrencyModel model = shownList.get(position);
            holder.binding.countryName.setText(model.getFull_name());
            holder.binding.countyCode.setText(model.getName());
            // Set on each bind, because holders are reused; the lambda holds the model of this
            // position.
            holder.binding.countryItem.setOnClickListener(v -> {
                selectCurrency(model, isFrom);
                // The dialog closes only after the choice is applied and shown.
                dialog.dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return shownList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final ListrowitemBinding binding;

            public ViewHolder(ListrowitemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
