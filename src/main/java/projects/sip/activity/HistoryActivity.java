/*
 * Lists saved calculation history rows from SIPHistoryDatabase and lets the user open one in
 * DetailActivity, delete one with a long press, or wipe all of them after a confirmation dialog.
 * onCreate copies the database rows into historyList, and the adapter is built on that list. Each
 * delete changes both the database and that list, then calls notifyDataSetChanged so the ListView
 * redraws. Link, config and ad extras from the launch intent are kept in fields and forwarded
 * unchanged to DetailActivity. A banner is built only when a bannerId extra is present, and it is
 * destroyed in onDestroy.
 */
package projects.sip.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import projects.sip.R;
import projects.sip.adapter.SIPHistoryAdapter;
import projects.sip.model.SIPHistoryModel;
import projects.sip.sqlite.SIPHistoryDatabase;
import projects.sip.util.Global;
import projects.sip.util.Preference;

public class HistoryActivity extends AppCompatActivity implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, View.OnClickListener {

    public ListView historyListView;
    public SIPHistoryDatabase database;
    public SIPHistoryAdapter adapter;
    public LinearLayout backButton;
    public LinearLayout clearAllButton;
    public Preference preferences;
    public String menuLink;
    public String config;
    public String fullAd;
    public String bannerId;
    public AdView adView;
    public FrameLayout adContainer;

    private ArrayList<SIPHistoryModel> historyList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        // These four extras pass straight through to DetailActivity. The launch in MainActivity
        // supplies only menuLink and config, so on that path bannerId and fullAd arrive null.
        bannerId = getIntent().getStringExtra("bannerId");
        fullAd = getIntent().getStringExtra("fullAd");
        menuLink = getIntent().getStringExtra("menuLink");
        config = getIntent().getStringExtra("config");

        // With no banner unit id no AdView is created and adView stays null, which onDestroy
        // checks.
        if (bannerId != null) {
            adView = new AdView(this);
            adContainer = findViewById(R.id.ad_view_container);
            adView.setAdUnitId(bannerId);
            adContainer.addView(adView);
            // The unit id and the size are both set before loadAd is called below.
            adView.setAdSize(Global.getAdSize(this));

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        preferences = new Preference(HistoryActivity.this);

        clearAllButton = findViewById(R.id.clearAll);
        clearAllButton.setOnClickListener(this);

        backButton = findViewById(R.id.actionMenuBack);
        backButton.setOnClickListener(this);

        historyListView = findViewById(R.id.historyListView);
        historyListView.setOnItemClickListener(this);
        historyListView.setOnItemLongClickListener(this);
        database = new SIPHistoryDatabase(this);

        // The rows are copied into the field list that the adapter is built on and that both
        // delete handlers change afterwards.
        historyList = new ArrayList<>();
        List<SIPHistoryModel> list = database.getAllHistory();
        for (int i = 0; i < list.size(); i++) {
            historyList.add(list.get(i));
        }

        // With rows present, the adapter is attached and a one-time hint is shown; the flag is
        // stored true after the first display, so later visits skip the toast. With no rows, no
        // adapter is set, the clear-all button is hidden (INVISIBLE keeps its layout space) and a
        // short toast reports it.
        if (historyList.size() > 0) {
            this.adapter = new SIPHistoryAdapter(this, historyList);
            historyListView.setAdapter(adapter);

            if (!preferences.getBoolean("isFirstTime")) {
                Toast.makeText(this, "Long press on item to delete it.", Toast.LENGTH_LONG).show();
                preferences.setBoolean("isFirstTime", true);
            }

        } else {
            clearAllButton.setVisibility(View.INVISIBLE);
            Toast.makeText(this, "No History Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs from the confirmation dialog's OK button. It removes every stored row, empties the
     * in-memory list and refreshes the adapter so the screen shows an empty list. The dialog and
     * button index parameters are unused.
     */
    private void clearHistory(DialogInterface dialog, int which) {
        database.deleteAllHistory();
        historyList.clear();
        adapter.notifyDataSetChanged();
        Toast.makeText(this, getResources().getString(R.string.clear_success_msg), Toast.LENGTH_LONG).show();
    }

    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.actionMenuBack) {
            finish();
        } else if (id == R.id.clearAll) {
            // Clearing goes through a cancelable confirmation. Only the positive button calls
            // clearHistory; Cancel or an outside tap just dismisses the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle(getResources().getString(R.string.title));
            builder.setMessage(getResources().getString(R.string.clear_msg));
            builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> clearHistory(dialog, which));
            builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
            builder.show();
        }
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        openDetail(adapterView, i);
    }

    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {
        // The database key is read from the row's id TextView, while the in-memory entry is
        // removed by position i. Both refer to the long-pressed row.
        final String itemId = ((TextView) view.findViewById(R.id.tvId_lv)).getText().toString();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(getResources().getString(R.string.del_history));
        builder.setMessage(getResources().getString(R.string.del_history_msg));
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                database.deleteHistory(itemId);
                historyList.remove(i);
                adapter.notifyDataSetChanged();
            }
        });
        builder.show();
        // Returning true consumes the long press, so the same touch does not also fire onItemClick
        // and open the detail screen.
        return true;
    }

    public void openDetail(AdapterView<?> adapterView, int i) {
        // The model comes from the adapter at the tapped position. Its stored inputs and results
        // (monthly amount, interest, years, totals, lumpsum flag, withdrawal, final balance) go to
        // DetailActivity as extras.
        SIPHistoryModel myItem = (SIPHistoryModel) adapterView.getItemAtPosition(i);
        Intent intent = new Intent(HistoryActivity.this, DetailActivity.class);
        intent.putExtra("monthly_amount", myItem.getMonthly_investment());
        intent.putExtra("interest", myItem.getInterest());
        intent.putExtra("years", myItem.getYears());
        intent.putExtra("total_amount", myItem.getExpected_amount());
        intent.putExtra("invested_amount", myItem.getInvested_amount());
        intent.putExtra("wealth_gain", myItem.getWealthGain());
        intent.putExtra("lumpsum", myItem.isLumpsum());
        intent.putExtra("withdraw", myItem.getWithdrawAmount());
        intent.putExtra("finalBalance", myItem.getFinal_balance());
        intent.putExtra("menuLink", menuLink);
        intent.putExtra("config", config);
        intent.putExtra("fullAd", fullAd);
        intent.putExtra("bannerId", bannerId);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // The banner exists only when a bannerId extra was given, and it is destroyed before
        // super.onDestroy runs.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
