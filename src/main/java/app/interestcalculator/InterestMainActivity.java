/*
 * Shows the interest calculator as two swipeable tabs, Duration and Date, under a TabLayout, with
 * an optional banner ad. onCreate reads the banner unit id, menu link and config id from the
 * launching Intent. It loads the banner only when a unit id was passed, and it hands menuLink and
 * configId to both tab fragments. onDestroy destroys the banner view if one was created.
 */
package app.interestcalculator;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.interestcalculator.fragments.DateInterest;
import app.interestcalculator.fragments.DurationInterest;
import app.interestcalculator.util.Global;
import app.interestcalculator.util.Preference;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Locale;

public class InterestMainActivity extends AppCompatActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    public ViewPagerAdapter adapter;
    public ImageView backButton;
    public String bannerId;
    public AdView adView;
    public FrameLayout adViewContainer;
    public static Locale locale;
    public String configId;
    public String menuLink;


    /**
     * Fragments must be added before setAdapter, because the adapter takes its page count and
     * titles from its lists.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new InterestMainActivity.ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new DurationInterest(menuLink,configId), "Duration");
        adapter.addFragment(new DateInterest(menuLink,configId), "Date");
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main_new);

        // These extras may be absent. A missing bannerId skips the banner and leaves adView null,
        // which onDestroy checks for.
        bannerId=getIntent().getStringExtra("bannerId");
        getIntent().getStringExtra("fullAd");
        menuLink=getIntent().getStringExtra("menuLink");
        configId=getIntent().getStringExtra("configId");
        if (bannerId!=null) {
            adView=new AdView(this);
            adViewContainer=findViewById(R.id.ad_view_container);
            adView.setAdUnitId(bannerId);
            adViewContainer.addView(adView);
            // The unit id and the size are both set before loadAd, as the ads SDK requires before
            // a load.
            adView.setAdSize(Global.getAdSize(this));
            AdRequest adRequest=new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        new Preference(this);

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        backButton=findViewById(R.id.img_back);
        // Static, so each new instance overwrites it in onCreate.
        locale=Locale.getDefault();
        Log.d("localeCountry", ":>>" + locale.getCountry());

        setupViewPager(viewPager);
        // Called after setAdapter so that the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);

        backButton.setOnClickListener(view -> onBackClicked(view));
    }


    /**
     * Holds fragments and titles in two lists kept in step. addFragment is the only method that
     * adds to them, so position i in one list matches position i in the other.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> mFragmentList = new ArrayList<>();
        private final ArrayList<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the banner's resources before the activity is torn down.
            adView.destroy();
        }
        super.onDestroy();
    }
}
