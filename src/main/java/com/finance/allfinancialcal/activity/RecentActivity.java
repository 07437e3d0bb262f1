/*
 * Shows the saved calculation history as a list read from HistoryDatabase and lets the user open,
 * delete or clear its records. onCreate loads every record into historyList and hands that same
 * list to HistoryAdapter. Each delete path changes the database first, then historyList, and then
 * calls notifyDataSetChanged, so all three stay in step. A tap goes through openDetail to
 * DetailActivity, and a long press or the clear-all button asks for confirmation in a dialog. The
 * native ad is set up only when the "Ad_Remove_Count" preference is false.
 */
package com.finance.allfinancialcal.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.finance.allfinancialcal.adapter.HistoryAdapter;
import com.finance.allfinancialcal.googlead.GoogleNativeAdManager;
import com.finance.allfinancialcal.googlead.GoogleNativeAdView;
import com.finance.allfinancialcal.model.HistoryModel;
import com.finance.allfinancialcal.sqlite.HistoryDatabase;
import com.finance.allfinancialcal.util.Global;
import com.finance.allfinancialcal.util.Preference;
import com.finance.financial.R;

import java.util.List;

public class RecentActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, View.OnClickListener {

    public ListView historyListView;
    public HistoryDatabase historyDatabase;
    public HistoryAdapter historyAdapter;
    public ImageView backButton;
    public ImageView clearAllButton;
    public Preference preference;

    public GoogleNativeAdView nativeAdView;
    /**
     * This is the same list object that backs historyAdapter, so removing from it in place and
     * then notifying the adapter is what updates the rows on screen.
     */
    private List<HistoryModel> historyList;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent);

        preference = new Preference(this);
        // When the ad-removal flag is set, nativeAdView is never looked up and stays null.
        if (!preference.getBoolean("Ad_Remove_Count")) {
            nativeAdView = findViewById(R.id.adView);
            nativeAdView.setHeight(Global.dpToPx(60));
            nativeAdView.setNativeAdLoader(GoogleNativeAdManager.getInstance().getNativeAd3(), true);

            nativeAdView.show();
        }

        clearAllButton = findViewById(R.id.clearAll);
        clearAllButton.setOnClickListener(this);

        backButton = findViewById(R.id.actionMenuBack);
        backButton.setOnClickListener(this);

        historyListView = findViewById(R.id.historyListView);
        historyListView.setOnItemClickListener(this);
        historyListView.setOnItemLongClickListener(this);

        historyDatabase = new HistoryDatabase(this);
        historyList = historyDatabase.getAllHistory();

        // With an empty result, historyAdapter is never created and stays null, so the clear-all
        // button is hidden: its confirm handler calls historyAdapter.notifyDataSetChanged.
        if (historyList.size() > 0) {
            historyAdapter = new HistoryAdapter(this, historyList);

            historyListView.setAdapter(historyAdapter);

            // The long-press hint shows on each visit until the flag is stored as true, which
            // happens right after the first toast, so it appears once.
            if (!preference.getBoolean("isFirstTime")) {
                Toast.makeText(this, "Long press on item to delete it.", Toast.LENGTH_LONG).show();
                preference.setBoolean("isFirstTime", true);
            }

        } else {
            clearAllButton.setVisibility(View.INVISIBLE);
            Toast.makeText(this, "No History Available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openDetail(parent, position);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The database key comes from the row's tvId_lv text view, not from the id argument. The
        // position is captured as well so the same record can be removed from historyList.
        final String id_db = ((TextView) view.findViewById(R.id.tvId_lv)).getText().toString();

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(RecentActivity.this);
        alertDialog.setCancelable(true);
        alertDialog.setTitle("Delete History");
        alertDialog.setMessage("Are you sure you want to delete this History?");

        alertDialog.setNegativeButton("CANCEL", (dialog, which) -> dialog.dismiss());

        // Nothing is deleted unless the user presses OK. Cancel, or dismissing the cancelable
        // dialog, leaves both the database and the list unchanged.
        alertDialog.setPositiveButton("OK", (dialog, which) -> deleteHistoryItem(id_db, position, dialog, which));
        alertDialog.show();
        // Returning true consumes the long press, so onItemClick does not also open the detail
        // screen for the same touch.
        return true;
    }

    /**
     * Removes one record in three steps: the database row by id_db, then the list entry at
     * position, then a refresh. id_db and position must describe the same record, or the screen
     * and the database drift apart.
     */
    private void deleteHistoryItem(String id_db, int position, DialogInterface dialog, int which) {
        historyDatabase.deleteHistory(id_db);
        historyList.remove(position);
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionMenuBack:
                finish();
                break;
            // The confirm handler wipes every database row, then clears historyList in place
            // rather than replacing it, so the adapter still holds the list it shows.
            case R.id.clearAll:
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(RecentActivity.this);
                alertDialog.setCancelable(true);
                alertDialog.setTitle(getResources().getString(R.string.title));
                alertDialog.setMessage(getResources().getString(R.string.clear_msg));
                alertDialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        historyDatabase.deleteAllHistory();
                        historyList.clear();
                        historyAdapter.notifyDataSetChanged();
                        Toast.makeText(RecentActivity.this, getResources().getString(R.string.clear_success_msg), Toast.LENGTH_LONG).show();
                    }
                });
                alertDialog.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
                break;
        }
    }

    /**
     * The tapped record opens DetailActivity with its stored fields as extras.
     */
    public void openDetail(AdapterView<?> parent, int position) {
        // getItemAtPosition asks the list's adapter for the item, and the cast assumes that
        // adapter returns HistoryModel objects.
        HistoryModel data = (HistoryModel) parent.getItemAtPosition(position);
        startActivity(DetailActivity.newIntent(this, data));
    }
}
