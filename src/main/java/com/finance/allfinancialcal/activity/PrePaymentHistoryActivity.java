/*
 * Lists saved prepayment calculations, read once from HistoryDatabase in onCreate into
 * historyList, which is handed to PrePaymentHistoryAdapter. Tapping an entry reopens it in
 * PrePaymentActivity by its history id and closes this screen. A long press deletes one entry
 * after confirmation, and the clear-all button removes every entry after confirmation. Each
 * deletion updates the database first, then historyList, then notifies the adapter so the list
 * redraws.
 */
package com.finance.allfinancialcal.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.finance.allfinancialcal.adapter.PrePaymentHistoryAdapter;
import com.finance.allfinancialcal.googlead.GoogleNativeAdManager;
import com.finance.allfinancialcal.googlead.GoogleNativeAdView;
import com.finance.allfinancialcal.model.PrePaymentModel;
import com.finance.allfinancialcal.sqlite.HistoryDatabase;
import com.finance.allfinancialcal.util.Global;
import com.finance.allfinancialcal.util.Preference;
import com.finance.financial.R;

import java.util.List;

public class PrePaymentHistoryActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, View.OnClickListener {

    public HistoryDatabase database;
    public PrePaymentHistoryAdapter adapter;
    public ListView historyListView;
    public ImageView backButton, clearAllButton;
    public Preference preference;
    /**
     * Loaded once in onCreate and only shrunk afterwards. The delete handlers remove entries from
     * it directly, and getHistoryList exposes it.
     */
    private List<PrePaymentModel> historyList;
    public GoogleNativeAdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepaymenthistory);

        preference = new Preference(PrePaymentHistoryActivity.this);
        // The ad view is set up only when the ad-removal flag is not true; otherwise adView stays
        // null.
        boolean isAdRemovedPurchased = preference.getBoolean("Ad_Remove_Count");

        if (!isAdRemovedPurchased) {
            adView = findViewById(R.id.adView);
            adView.setHeight(Global.dpToPx(60));
            adView.setNativeAdLoader(GoogleNativeAdManager.getInstance().getNativeAd6(), true);
            adView.show();
        }

        clearAllButton = findViewById(R.id.clearAll);
        clearAllButton.setOnClickListener(this);

        backButton = findViewById(R.id.actionMenuBack);
        backButton.setOnClickListener(this);

        historyListView = findViewById(R.id.historyListView);
        historyListView.setOnItemClickListener(this);
        historyListView.setOnItemLongClickListener(this);

        database = new HistoryDatabase(PrePaymentHistoryActivity.this);
        historyList = database.getAllPrePaymentHistory();

        // The adapter is created only when history was found. With none, the clear-all button is
        // hidden, so the dialog whose OK path uses the adapter cannot be opened.
        if (historyList.size() > 0) {
            adapter = new PrePaymentHistoryAdapter(this, historyList);
            historyListView.setAdapter(adapter);
            // The long-press tip shows only until "isFirstTime" has been set to true, and never
            // after that.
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long itemID) {
        // Finishes the PrePaymentActivity instance held in PrePaymentActivity.activity, so the one
        // started below replaces it. The field is cleared once that instance is destroyed.
        if (PrePaymentActivity.activity != null) PrePaymentActivity.activity.finish();
        // The row's model comes from the adapter through getItemAtPosition. The extra keys
        // "isFromHisory" and "hisroryID" are spelled as shown, so the reading side must use the
        // same spelling. The finish call then drops this screen from the back stack.
        PrePaymentModel prePaymentModel = (PrePaymentModel) parent.getItemAtPosition(position);
        Intent intent = new Intent(PrePaymentHistoryActivity.this, PrePaymentActivity.class);
        intent.putExtra("isFromHisory", true);
        intent.putExtra("hisroryID", prePaymentModel.getPrePaymentID());
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> a, View v, final int position, long id) {
        // The id is read from the row's tvId_lv text, not from the id argument. Both it and
        // position are final so the OK handler can use them after this method returns.
        final String historyID = ((TextView) v.findViewById(R.id.tvId_lv)).getText().toString();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("Delete History");
        builder.setMessage("Are you sure you want to delete this History?");

        builder.setNegativeButton("CANCEL",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        dialog.dismiss();
                    }
                });

        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes from the database, then removes the same index from historyList
                        // through getHistoryList, then redraws. The index is the position captured
                        // when the dialog opened.
                        database.deletePrePaymentHistory(historyID);
                        getHistoryList(PrePaymentHistoryActivity.this).remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });

        AlertDialog alert11 = builder.create();
        alert11.show();
        return true;
    }

    /**
     * The dialog and which parameters are unused; the signature matches the button listener that
     * calls it. The database, the list and the adapter are cleared in that order, then a
     * confirmation toast appears.
     */
    private void clearAllHistory(DialogInterface dialog, int which) {

        database.deleteAllPrePaymentHistory();
        historyList.clear();
        adapter.notifyDataSetChanged();

        Toast.makeText(this, getResources().getString(R.string.clear_success_msg), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionMenuBack:
                finish();
                break;
            case R.id.btn_bck:
                onBackPressed();
                break;
            // Only asks for confirmation here; the deletion runs in clearAllHistory when OK is
            // pressed.
            case R.id.clearAll:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(true);
                builder.setTitle(getResources().getString(R.string.title));
                builder.setMessage(getResources().getString(R.string.clear_msg));
                builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> clearAllHistory(dialog, which));
                builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
                builder.show();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Static accessor that returns the activity's own historyList as a raw List. The delete
     * handler calls remove with an int on it, which removes by index.
     */
    public static List getHistoryList(PrePaymentHistoryActivity view) {
        return view.historyList;
    }

}
