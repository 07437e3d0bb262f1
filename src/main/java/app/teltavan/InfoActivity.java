/*
 * Settings screen with two lists and a banner ad. The general list shows the number format and
 * decimal place choices. Each is stored in Preference as an index into an option array, under
 * "numberFormat" or "decimalPlace". Tapping a row opens a single-choice dialog that saves the
 * index, raises the static changed flag and redraws the list, and CalculationActivity reads and
 * lowers that flag in onResume. The system list's first row opens a share chooser.
 */
package app.teltavan;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.teltavan.util.Preference;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class InfoActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Option labels. The saved preference is a position in these arrays, so their order fixes what
     * each stored index means, and getView indexes them with the saved value.
     */
    public CharSequence[] numberFormatOptions = {"Automatic","12,34,567.89","1 234 567,89","1'234'567.89","1.234.567,89","1,234,567.89"};
    public CharSequence[] decimalPlaceOptions = {"0","1","2","3","4"};

    /**
     * Raised after a pick and lowered on Cancel. It is static so CalculationActivity can read it
     * after this screen has closed.
     */
    public static boolean changed;

    public ListView generalListView;
    public ListView systemListView;
    public RelativeLayout backLayout;
    public String[] generalOptions;
    public String[] systemOptions;
    public Preference preference;
    public GeneralAdapter generalAdapter;

    public AdView adView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full-screen mode is requested before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_info_percentage);
        // The banner comes from the layout. It is hidden if loading fails and shown when an ad
        // arrives.
        adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError){
                adView.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });

        // Built on the application context; it supplies the dialog preselections and the values
        // shown in the general list.
        preference = new Preference(getApplicationContext());

        generalOptions = getResources().getStringArray(R.array.percentage_general_array);
        systemOptions = getResources().getStringArray(R.array.system_array);

        generalListView = findViewById(R.id.generalListView);
        systemListView = findViewById(R.id.systemListView);

        backLayout = findViewById(R.id.back);
        backLayout.setOnClickListener(this);


        // The general adapter is kept in a field because the dialog callbacks call
        // notifyDataSetChanged on it.
        generalAdapter = new GeneralAdapter(generalOptions);
        generalListView.setAdapter(generalAdapter);
        generalListView.setOnItemClickListener(this);

        SystemAdapter systemAdapter = new SystemAdapter(systemOptions);
        systemListView.setAdapter(systemAdapter);
        // Only the first system row does anything. It sends a plain-text share Intent whose text
        // is a string resource followed by a fixed package name.
        systemListView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int index,
                                            long arg3) {
                        switch (index) {
                            case 0:
                                Intent i = new Intent(Intent.ACTION_SEND);
                                i.setType("text/plain");
                                i.putExtra(Intent.EXTRA_TEXT, getString(R.string.menu_share_link) + "com.continuum.financial.calculator");
                                startActivity(Intent.createChooser(i, "Share link using"));
                                break;
                        }
                    }

                });

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        AlertDialog.Builder builder;
        switch (position) {
            case 0:
                builder = new AlertDialog.Builder(this);
                builder.setTitle("Number format");
                // Not cancelable, so the dialog closes only through a choice or Cancel, and each
                // of those sets changed.
                builder.setCancelable(false);
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Cancelling lowers changed even if an earlier pick on this screen raised
                        // it.
                        changed = false;
                    }
                });
                builder.setSingleChoiceItems(numberFormatOptions, preference.getInteger("numberFormat"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Saves the chosen position, raises changed, and redraws the list so row 0
                        // shows the new label.
                        dialogInterface.dismiss();
                        preference.setInteger("numberFormat", i);
                        changed = true;
                        generalAdapter.notifyDataSetChanged();
                    }
                });
                break;

            case 1:
                builder = new AlertDialog.Builder(this);
                builder.setTitle("Decimal places");
                builder.setCancelable(false);
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        changed = false;
                    }
                });
                builder.setSingleChoiceItems(decimalPlaceOptions, preference.getInteger("decimalPlace"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The dialog's position is stored as is, so it always falls within
                        // decimalPlaceOptions when getView reads it back.
                        dialogInterface.dismiss();
                        preference.setInteger("decimalPlace", i);
                        changed = true;
                        generalAdapter.notifyDataSetChanged();
                    }
                });
                break;

            default:
                // Other rows open no dialog. Returning here also keeps builder from being used
                // unassigned.
                return;
        }
        builder.create().show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * Binds the general rows: a label, an icon from the same position in icons, and, for rows 0
     * and 1, the current setting read from Preference.
     */
    public class GeneralAdapter extends ArrayAdapter<String> {
    public String[] items;
    public Integer[] icons = {R.drawable.ic_number_format, R.drawable.ic_decimal};
        public GeneralAdapter(String[] items) {
            super(getApplicationContext(), R.layout.info_lv_row, items);
            this.items = items;
        }
        @Override
        @NonNull
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            final ViewHolder viewHolder;
            // ViewHolder pattern: a row is inflated once and its subviews are cached in its tag,
            // then reused when ListView recycles the row.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                LayoutInflater layoutInflater = LayoutInflater.from(getApplicationContext());
                convertView = layoutInflater.inflate(R.layout.info_lv_row,parent,false);
                viewHolder.infoText = convertView.findViewById(R.id.tvInfo);
                viewHolder.infoIcon = convertView.findViewById(R.id.info_icon);
                viewHolder.countText = convertView.findViewById(R.id.tvCount);
                convertView.setTag(viewHolder);
            }
            else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.infoText.setText(items[position]);
            viewHolder.infoIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorToolBar));
            viewHolder.infoIcon.setImageResource(icons[position]);
            // Visibility is set on every bind because a recycled row may still carry GONE from
            // another position.
            viewHolder.countText.setVisibility(View.VISIBLE);
            switch (position) {
                case 0:
                    viewHolder.countText.setText(numberFormatOptions[preference.getInteger("numberFormat")]);
                    break;
                case 1:
                    viewHolder.countText.setText(decimalPlaceOptions[preference.getInteger("decimalPlace")]);
                    break;
                default:
                    viewHolder.countText.setVisibility(View.GONE);
            }
            return convertView;
        }

        public class ViewHolder {
            public TextView infoText;
            public ImageView infoIcon;
            public TextView countText;

            private ViewHolder() {}
        }
    }

    /**
     * Uses the same row layout and holder pattern as GeneralAdapter, but the count text is always
     * hidden.
     */
    public class SystemAdapter extends ArrayAdapter<String> {
        public String[] items;
        public Integer[] icons = {R.drawable.ic_forum, R.drawable.ic_star_border, R.drawable.ic_card_giftcard_white_24dp};
        public SystemAdapter(String[] items) {
            super(getApplicationContext(), R.layout.info_lv_row, items);
            this.items = items;
        }
        @Override
        @NonNull
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                LayoutInflater layoutInflater = LayoutInflater.from(getApplicationContext());
                convertView = layoutInflater.inflate(R.layout.info_lv_row,parent,false);
                viewHolder.infoText = convertView.findViewById(R.id.tvInfo);
                viewHolder.infoIcon = convertView.findViewById(R.id.info_icon);
                viewHolder.countText = convertView.findViewById(R.id.tvCount);
                convertView.setTag(viewHolder);
            }
            else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.infoText.setText(items[position]);
            viewHolder.infoIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorToolBar));
            viewHolder.infoIcon.setImageResource(icons[position]);
            viewHolder.countText.setVisibility(View.GONE);
            return convertView;
        }

        public class ViewHolder {
            public TextView infoText;
            public ImageView infoIcon;
            public TextView countText;

            private ViewHolder() {}
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
