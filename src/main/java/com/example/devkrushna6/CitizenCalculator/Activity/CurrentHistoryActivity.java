/*
 * Shows the saved calculation tape as one row per whole calculation, newest first, with a menu
 * option to erase it. onCreate adds a banner ad only when a "bannerId" extra is passed.
 * getListHistory then turns the ListElement entries from PrintTapeClass into strings in arrayList,
 * which CurrentHistoryAdapter displays. The popup's single item clears the stored tape,
 * HistoryManager's history and the shown list, and switches the no-data text to match.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.devkrushna6.Calculator.R;
import com.example.devkrushna6.CitizenCalculator.calclib.HistoryManager;
import com.example.devkrushna6.CitizenCalculator.newadapter.CurrentHistoryAdapter;
import com.example.devkrushna6.CitizenCalculator.utils.ListElement;
import com.example.devkrushna6.CitizenCalculator.utils.PrintTapeClass;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;

public class CurrentHistoryActivity extends AppCompatActivity {
    public ImageView backButton;
    public ImageView menuButton;
    public PopupMenu popupMenu;
    public TextView noDataText;
    private String TAG = "CurrentHistoryActivity";
    private RecyclerView recyclerView;
    private CurrentHistoryAdapter listAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The same list object is handed to CurrentHistoryAdapter and later cleared and passed to
     * refresh.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    public ArrayList<ListElement> history = new ArrayList<>();
    public AdView adView;
    public String bannerId;
    public FrameLayout adContainer;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private boolean onClearHistorySelected(MenuItem item) {
        // 1 is the id given to the only item that showPopupMenu adds.
        if (item.getItemId() == 1) {
            history = PrintTapeClass.getArrayList(this);
            history.clear();
            // Saving the emptied list is what erases the stored tape, so getListHistory finds
            // nothing on the next visit.
            PrintTapeClass.setArrayList(history, this);
            HistoryManager.getHistoryManager().clearHistory();
            HistoryManager.getHistoryManager().clearHistory2();
            if (listAdapter != null) {
                arrayList.clear();
                listAdapter.refresh(arrayList);
            }
            // Once the adapter exists the list has just been cleared, so this shows the no-data
            // text.
            if (arrayList.size() == 0) {
                noDataText.setVisibility(View.VISIBLE);
            } else {
                noDataText.setVisibility(View.GONE);
            }
        }
        return false;
    }

    private void showPopupMenu(View view) {
        // The menu is rebuilt on every tap, anchored to menuButton, with one entry of id 1.
        popupMenu = new PopupMenu(this, menuButton, Gravity.NO_GRAVITY);
        popupMenu.getMenu().add(Menu.NONE, 1, 1, getResources().getString(R.string.clear_history));

        popupMenu.setOnMenuItemClickListener(item -> onClearHistorySelected(item));
        popupMenu.show();
    }

    // Joins the stored tape entries into one line per calculation, ending at each answer
    private void getListHistory() {
        history = PrintTapeClass.getArrayList(this);

        if (history != null) {
            StringBuffer dataStr = new StringBuffer();
            int count = 0;
            for (int i = 0; i < history.size(); i++) {
                ListElement listElement = history.get(i);
                // Each entry appends " operation operand"; dataStr keeps growing until an answer
                // entry closes a calculation.
                dataStr.append(" " + listElement.operation + " " + listElement.operand);
                if (listElement.isAnswer) {
                    dataStr.append("\n");
                    // split drops the trailing empty piece, so the last element is the line just
                    // closed. Each earlier line gets a ',' where it had a '\n', keeping its
                    // length. Trace: after the first answer dataStr is "A\n" and nothing is
                    // deleted; after the second it is "A\nB\n", data is "A," (2 chars), and
                    // deleting 2 leaves "B\n".
                    String[] stringArray = dataStr.toString().split("\n");
                    StringBuffer data = new StringBuffer();
                    for (int t = 0; t < stringArray.length - 1; t++) {
                        data.append(stringArray[t]);
                        data.append(",");
                    }
                    dataStr.delete(0, data.toString().length());
                    // A repeated calculation is listed once, and entries after the last answer
                    // never form a row; adding at count keeps oldest-first order until the reverse
                    // below puts the newest on top.
                    if (!arrayList.contains(dataStr.toString())) {
                        arrayList.add(count, dataStr.toString());
                        count++;
                    }
                }
            }
            Collections.reverse(arrayList);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_history);
        // Without a "bannerId" extra no AdView is created and the container stays empty.
        bannerId = getIntent().getStringExtra("bannerId");
        if (bannerId != null) {
            adView = new AdView(this);
            adContainer = findViewById(R.id.ad_view_container);
            adView.setAdUnitId(bannerId);
            adView.setAdSize(AdSize.BANNER);
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        recyclerView = findViewById(R.id.recyclerview);
        backButton = findViewById(R.id.btn_back);
        menuButton = findViewById(R.id.img_menu);
        noDataText = findViewById(R.id.txt_no_data);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // arrayList must be filled before its size sets the no-data state and before the adapter
        // is built on it.
        getListHistory();
        if (arrayList.size() == 0) {
            noDataText.setVisibility(View.VISIBLE);
        } else {
            noDataText.setVisibility(View.GONE);
        }


        listAdapter = new CurrentHistoryAdapter(this, arrayList);
        recyclerView.setAdapter(listAdapter);

        backButton.setOnClickListener(view -> onBackClicked(view));
        menuButton.setOnClickListener(view -> showPopupMenu(view));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button acts as back; every other item is also reported as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return true;
    }
}
