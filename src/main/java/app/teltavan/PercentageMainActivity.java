/*
 * Serves as the percentage calculator's home screen. Tapping one of four cards opens
 * CalculationActivity set up for that calculation, and the info entry opens InfoActivity. On
 * creation it reads ad unit ids from the launching intent, shows a banner only when a banner id
 * was supplied, and seeds the decimal-place setting that the util formatting helpers read. The
 * four boolean fields are shared state: onClick sets them and moveToActivity copies them into the
 * outgoing intent, so they must be set before each launch.
 */
package app.teltavan;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.teltavan.util.Preference;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class PercentageMainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Both ids come from the launching intent and may be null. fullScreenAdId is only forwarded to
     * the next screen and is never loaded here.
     */
    public String fullScreenAdId, bannerAdId;
    public Preference preference;
    public CardView perCard, increasedByCard, decreasedByCard, changeCard;
    public LinearLayout actionMenuLayout;
    /**
     * All four start false. After any card tap exactly one is true, because each card branch
     * assigns all four.
     */
    public boolean isPercentageCard = false, isIncreasedByCard = false, isDecreasedByCard = false, isChangeInPercentageCard = false;
    public ImageView backImage;
    public AdView adView;
    public FrameLayout adContainer;

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    /**
     * Must run before preference or backImage are used in onCreate, because it creates the
     * Preference and looks up the views. All five click listeners route to onClick.
     */
    private void findViews() {
        perCard = findViewById(R.id.per_card);
        increasedByCard = findViewById(R.id.in_b_card);
        decreasedByCard = findViewById(R.id.dec_b_card);
        changeCard = findViewById(R.id.change_card);
        actionMenuLayout = findViewById(R.id.actionMenuInfo);
        backImage = findViewById(R.id.img_back);
        preference = new Preference(PercentageMainActivity.this);
        perCard.setOnClickListener(this);
        increasedByCard.setOnClickListener(this);
        decreasedByCard.setOnClickListener(this);
        changeCard.setOnClickListener(this);
        actionMenuLayout.setOnClickListener(this);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Sends the title, every flag and both ad ids, so the receiving screen can tell the
     * calculation apart by its flags. The banner id arrives under "bannerId" but leaves under
     * "banner".
     */
    private void moveToActivity(String title) {
        Intent intent = new Intent(PercentageMainActivity.this, CalculationActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("fullAd", fullScreenAdId);
        intent.putExtra("banner", bannerAdId);
        intent.putExtra("isPer", isPercentageCard);
        intent.putExtra("isIncBy", isIncreasedByCard);
        intent.putExtra("isDecBt", isDecreasedByCard);
        intent.putExtra("isChange", isChangeInPercentageCard);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Tapping per_card leaves isPercentageCard true and the other three false, then launches
        // with the per_val string as the title. Ids not listed here fall through and do nothing.
        switch (v.getId()) {
            case R.id.per_card: {
                isPercentageCard = true;
                isIncreasedByCard = false;
                isDecreasedByCard = false;
                isChangeInPercentageCard = false;
                moveToActivity(getString(R.string.per_val));
                return;
            }
            case R.id.in_b_card: {
                isPercentageCard = false;
                isIncreasedByCard = true;
                isDecreasedByCard = false;
                isChangeInPercentageCard = false;
                moveToActivity(getString(R.string.in_b));
                return;
            }
            case R.id.dec_b_card: {
                isPercentageCard = false;
                isIncreasedByCard = false;
                isDecreasedByCard = true;
                isChangeInPercentageCard = false;
                moveToActivity(getString(R.string.dec_b));
                return;
            }
            case R.id.change_card: {
                isPercentageCard = false;
                isIncreasedByCard = false;
                isDecreasedByCard = false;
                isChangeInPercentageCard = true;
                moveToActivity(getString(R.string.change_p));
                return;
            }
            case R.id.actionMenuInfo:
                startActivity(new Intent(this, InfoActivity.class));
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_percentage);
        bannerAdId = getIntent().getStringExtra("bannerId");
        fullScreenAdId = getIntent().getStringExtra("fullAd");
        getIntent().getStringExtra("menuLink");
        getIntent().getStringExtra("configId");
        // With no banner id, adView stays null and the container keeps its layout visibility.
        // onDestroy checks for that null.
        if (bannerAdId != null) {
            adView = new AdView(this);
            adContainer = findViewById(R.id.adView);
            adView.setAdUnitId(bannerAdId);
            adContainer.addView(adView);
            // The size is set before loadAd because the ads SDK needs a size before a request is
            // made.
            adView.setAdSize(AdSize.SMART_BANNER);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            adView.loadAd(adRequest1);
            // The container is shown once an ad arrives and removed from the layout if loading
            // fails.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    adContainer.setVisibility(View.GONE);
                }
            });
        }
        findViews();
        // Seeds the default only on first run, so a value saved later is kept. Without it the
        // formatting helpers would read 0 and show no fraction digits.
        if (!preference.contains("decimalPlace")) {
            preference.setInteger("decimalPlace", 2);
        }
        backImage.setOnClickListener(this::onBackButtonClick);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
