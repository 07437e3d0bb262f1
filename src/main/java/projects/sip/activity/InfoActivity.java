/*
 * Settings screen built from two string-array lists. In the general list, the first row picks the
 * number format and the second row clears saved history; the system list only displays rows. The
 * chosen format is stored as an index into numberFormatOptions under the numberFormat preference.
 * That index is shown as the subtitle of the first general row and reported back to the caller as
 * a RESULT_OK intent with refresh_data true. A native ad is loaded into adView at creation. Both
 * adapters inflate the same row layout and reuse rows through a ViewHolder kept in the view tag.
 */
package projects.sip.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import projects.sip.R;
import projects.sip.adapter.NonScrollListView;
import projects.sip.googlead.GoogleNativeAdManager;
import projects.sip.googlead.GoogleNativeAdView;
import projects.sip.sqlite.SIPHistoryDatabase;
import projects.sip.util.Global;
import projects.sip.util.Preference;

public class InfoActivity extends AppCompatActivity implements
        AdapterView.OnItemClickListener, View.OnClickListener {

    public LinearLayout backButton;
    public NonScrollListView generalListView;
    public NonScrollListView systemListView;
    public String[] generalItems;
    public String[] systemItems;
    public GoogleNativeAdView adView;
    public Preference preferences;
    public GeneralAdapter generalAdapter;
    /**
     * Labels shown in the picker. The numberFormat preference stores an index into this array, so
     * reordering it changes which label each saved value shows. For example, index 0 is Automatic,
     * and picking 1.234.567,89 stores 4.
     */
    public CharSequence[] numberFormatOptions = {"Automatic", "12,34,567.89", "1 234 567,89", "1'234'567.89", "1.234.567,89", "1,234,567.89"};

    private SIPHistoryDatabase dbHistory;

    /**
     * Called as soon as an option is tapped. It saves index which, redraws the general list so row
     * 0 shows the new label, and sets the result that MainActivity reads to decide whether to
     * reset its visible fragments. The result is set only here, so if no option is ever picked the
     * screen returns without a refresh request.
     */
    private void saveNumberFormat(DialogInterface dialog, int which) {
        dialog.dismiss();
        preferences.setInteger("numberFormat", which);
        generalAdapter.notifyDataSetChanged();
        Intent intent = new Intent();
        intent.putExtra("refresh_data", true);
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_sip);

        adView = findViewById(R.id.adView);
        adView.setNativeAdLoader(GoogleNativeAdManager.getInstacenative().getNativeAd5(), false);
        adView.show();

        preferences = new Preference(getApplicationContext());
        dbHistory = new SIPHistoryDatabase(this);
        // Each adapter indexes a two-entry icon array by the same position as these labels, so
        // these arrays cannot hold more rows than there are icons.
        generalItems = getResources().getStringArray(R.array.general_array);
        systemItems = getResources().getStringArray(R.array.system_array);

        backButton = findViewById(R.id.actionMenuBack);
        backButton.setOnClickListener(this);

        generalListView = findViewById(R.id.generalListView);
        systemListView = findViewById(R.id.systemListView);

        generalAdapter = new GeneralAdapter(generalItems);
        generalListView.setAdapter(generalAdapter);
        generalListView.setOnItemClickListener(this);

        SystemAdapter systemAdapter = new SystemAdapter(systemItems);
        systemListView.setAdapter(systemAdapter);
        systemListView.setOnItemClickListener((adapterView, view, i, l) -> {
        });
    }

    /**
     * Positive-button handler for the reset row. It deletes every history row in the database and
     * confirms with a toast; nothing on this screen lists history, so no adapter is refreshed.
     */
    private void clearHistory(DialogInterface dialog, int which) {
        dbHistory.deleteAllHistory();
        Toast.makeText(this, getResources().getString(R.string.success_msg),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.actionMenuBack) {
            finish();
        }
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long id) {
        // Row positions map to fixed actions: 0 opens the number format picker and 1 opens the
        // history reset confirmation. Any other position does nothing.
        if (position == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(InfoActivity.this);
            builder.setTitle("Number format");
            // The picker is not cancelable, so it closes only when an option or Cancel is tapped.
            builder.setCancelable(false);
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            Log.d("SIPCalculation", "onItemClick: " + preferences.getInteger("numberFormat", Global.DEFAULT_NUMBER_FORMAT));
            // The stored value, with Global.DEFAULT_NUMBER_FORMAT passed as the fallback,
            // preselects the matching option. Tapping any option saves it at once; there is no
            // separate OK button.
            builder.setSingleChoiceItems(numberFormatOptions, preferences.getInteger("numberFormat", Global.DEFAULT_NUMBER_FORMAT),
                    (dialog, which) -> saveNumberFormat(dialog, which));
            AlertDialog alert = builder.create();
            alert.show();
        } else if (position == 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle(getResources().getString(R.string.title));
            builder.setMessage(getResources().getString(R.string.msg));
            builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> clearHistory(dialog, which));
            builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
            builder.show();
        }

    }

    /**
     * Adapter for the general list. It shows the saved format label as the subtitle of row 0 and
     * hides the subtitle on the other row.
     */
    public class GeneralAdapter extends ArrayAdapter<String> {
        public String[] labels;
        /**
         * Icons match labels by position: index 0 is for the number format row and index 1 for the
         * reset row.
         */
        public Integer[] icons = {R.drawable.ic_number_format, R.drawable.ic_reset};

        /**
         * Holds the row's three child views in the row tag, so recycled rows skip findViewById.
         */
        public class ViewHolder {
            public TextView labelView;
            public ImageView iconView;
            public TextView countView;

            private ViewHolder() {}
        }

        public GeneralAdapter(String[] labels) {
            super(getApplicationContext(), R.layout.info_lv_row, labels);
            this.labels = labels;
        }

        @NonNull
        public View getView(
                int position,
                View convertView,
                @NonNull ViewGroup parent
        ) {
            View rowView;
            ViewHolder holder;

            // A null convertView means a new row, so it is inflated and its holder stored in the
            // tag. Otherwise the recycled row already carries its holder.
            if (convertView == null) {
                holder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
                rowView = inflater.inflate(R.layout.info_lv_row, parent, false);
                holder.labelView = rowView.findViewById(R.id.tvInfo);
                holder.iconView = rowView.findViewById(R.id.info_icon);
                holder.countView = rowView.findViewById(R.id.tvCount);
                rowView.setTag(holder);
            } else {
                rowView = convertView;
                holder = (ViewHolder) convertView.getTag();
            }

            holder.labelView.setText(labels[position]);
            holder.iconView.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorToolBar));
            holder.iconView.setImageResource(icons[position]);
            // Visibility is reset before the branch because a recycled row may have had its
            // subtitle hidden at the other position.
            holder.countView.setVisibility(View.VISIBLE);

            if (position == 0) {
                // Reads the stored index on every bind, so after saveNumberFormat calls
                // notifyDataSetChanged the subtitle shows the new choice. For example, a stored 1
                // shows 12,34,567.89.
                holder.countView.setText(numberFormatOptions[preferences.getInteger("numberFormat", Global.DEFAULT_NUMBER_FORMAT)]);
            } else {
                holder.countView.setVisibility(View.GONE);
            }

            return rowView;
        }
    }

    /**
     * Adapter for the system list. It uses the same row layout and holder but shows only the icon
     * and label, and the subtitle is always hidden.
     */
    public class SystemAdapter extends ArrayAdapter<String> {
        public String[] labels;
        public Integer[] icons = {R.drawable.ic_forum, R.drawable.ic_star_border};

        public class ViewHolder {
            public TextView labelView;
            public ImageView iconView;
            public TextView countView;

            private ViewHolder() {}
        }

        public SystemAdapter(String[] labels) {
            super(getApplicationContext(), R.layout.info_lv_row, labels);
            this.labels = labels;
        }

        @NonNull
        public View getView(
                int position,
                View convertView,
                @NonNull ViewGroup parent
        ) {
            View rowView;
            ViewHolder holder;

            if (convertView == null) {
                holder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
                rowView = inflater.inflate(R.layout.info_lv_row, parent, false);
                holder.labelView = rowView.findViewById(R.id.tvInfo);
                holder.iconView = rowView.findViewById(R.id.info_icon);
                holder.countView = rowView.findViewById(R.id.tvCount);
                rowView.setTag(holder);
            } else {
                rowView = convertView;
                holder = (ViewHolder) convertView.getTag();
            }

            holder.labelView.setText(labels[position]);
            holder.iconView.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorToolBar));
            holder.iconView.setImageResource(icons[position]);
            holder.countView.setVisibility(View.GONE);

            return rowView;
        }
    }

}
