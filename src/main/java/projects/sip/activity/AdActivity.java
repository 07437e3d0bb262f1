/*
 * Shows a start screen with a native ad, four buttons that each open MainActivity with a different
 * position, and a button that opens the policy web page. onCreate inflates the layout, creates the
 * Preference store, shows the ad and sets this activity as click listener on every button. All
 * taps then go through onClick, which picks the action by view id.
 */
package projects.sip.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import projects.sip.R;
import projects.sip.googlead.GoogleNativeAdManager;
import projects.sip.googlead.GoogleNativeAdView;
import projects.sip.util.Preference;

public class AdActivity extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout startButton, lumpsumButton, planButton, swpButton;
    public ImageView policyButton;
    public RecyclerView recyclerView;
    public GoogleNativeAdView nativeAdView;

    public Preference preference;

    public AdActivity() {
        new SimpleDateFormat("yyyyMMdd hh:mm:ss", Locale.getDefault());
    }

    /**
     * Picks the action by the clicked view's id; an id that matches none of the branches does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.btnStart) {
            // Each of the four buttons sends a "position" extra (0 for btnStart, 1 for btnLumpsum,
            // 2 for btnPlan, 3 for btnSWP). finish() then closes this screen, so Back from
            // MainActivity does not return here.
            Intent i = new Intent(AdActivity.this, MainActivity.class);
            i.putExtra("position", 0);
            startActivity(i);
            this.finish();

        } else if (id == R.id.btnLumpsum) {
            Intent i = new Intent(AdActivity.this, MainActivity.class);
            i.putExtra("position", 1);
            startActivity(i);
            this.finish();


        } else if (id == R.id.btnPlan) {
            Intent i = new Intent(AdActivity.this, MainActivity.class);
            i.putExtra("position", 2);
            startActivity(i);
            this.finish();

        } else if (id == R.id.btnSWP) {
            Intent i = new Intent(AdActivity.this, MainActivity.class);
            i.putExtra("position", 3);
            startActivity(i);
            this.finish();

        } else if (id == R.id.policyBtn) {
            // Unlike the other buttons, this one does not call finish(), so closing the browser
            // returns to this screen.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(getString(R.string.policy_url)));
            startActivity(browserIntent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_ad);
        preference = new Preference(AdActivity.this);

        nativeAdView = findViewById(R.id.adView);
        nativeAdView.setNativeAdLoader(GoogleNativeAdManager.getInstacenative().getNativeAd1(), false);
        nativeAdView.show();

        startButton = findViewById(R.id.btnStart);
        startButton.setOnClickListener(this);

        lumpsumButton = findViewById(R.id.btnLumpsum);
        lumpsumButton.setOnClickListener(this);

        planButton = findViewById(R.id.btnPlan);
        planButton.setOnClickListener(this);

        swpButton = findViewById(R.id.btnSWP);
        swpButton.setOnClickListener(this);

        recyclerView = findViewById(R.id.recycler_view);
        // The list scrolls horizontally and is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(AdActivity.this, LinearLayoutManager.HORIZONTAL, false));

        try {
            // Reads the stored "AdJson" text, using "{}" when nothing is stored. Invalid JSON is
            // caught and only its stack trace is printed, so onCreate still goes on to wire the
            // policy button below.
            JSONObject json = new JSONObject(preference.getString("AdJson", "{}"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        policyButton = findViewById(R.id.policyBtn);
        policyButton.setOnClickListener(this);
    }


}
