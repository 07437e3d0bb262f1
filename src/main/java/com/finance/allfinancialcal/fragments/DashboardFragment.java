/*
 * Builds the home screen of calculator tiles, a native ad card, and a horizontal strip of promoted
 * app entries. Each tile either swaps a calculator fragment into the host activity's fragment
 * container through selectFragment, or starts a separate activity with extras. The
 * "Ad_Remove_Count" preference decides whether ad unit ids are passed to those screens. The
 * promoted list comes from a cached JSON in Preference and is shown at once; a background POST
 * refreshes it when there is no cached copy or the stored next-call time has passed. The result is
 * written back to the cache and pushed into AdViewAdapter on the main thread.
 */
package com.finance.allfinancialcal.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.discountcalculator.fragments.CalculateDiscountFragment;
import app.interestcalculator.InterestMainActivity;
import app.teltavan.PercentageMainActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.cashnotecounter.AmountToWordsActivity;
import com.example.cashnotecounter.CashCountMainActivity;
import com.example.currencyconverter.CurrencyMainActivity;
import com.finance.allfinancialcal.activity.CalculatorActivity;
import com.finance.allfinancialcal.activity.MainActivity;
import com.finance.allfinancialcal.activity.MyProfileActivity;
import com.finance.allfinancialcal.activity.PrePaymentActivity;
import com.finance.allfinancialcal.activity.RecentActivity;
import com.finance.allfinancialcal.googlead.GoogleNativeAdManager;
import com.finance.allfinancialcal.googlead.GoogleNativeAdView;
import com.finance.allfinancialcal.util.CustomFragment;
import com.finance.allfinancialcal.util.Global;
import com.finance.allfinancialcal.util.Preference;
import com.finance.financial.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import projects.sip.activity.HistoryActivity;
import projects.sip.fragments.CalculateSIPFragment;
import projects.sip.fragments.LumpsumFragment;
import projects.sip.fragments.PlanSIPFragment;
import projects.sip.fragments.STPFragment;
import projects.sip.fragments.SWPFragment;

/**
 * Dashboard fragment. It assumes its host is MainActivity, because the open methods and
 * selectFragment cast getActivity() to it to reach the action bar, options menu and navigation
 * view.
 */
public class DashboardFragment extends CustomFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // Layout Items
    public RecyclerView recyclerView;
    /**
     * Adapter for the promoted-app strip. It is built in onCreateView from the cached JSON and
     * later given fresh data by AdsOperation through refresh().
     */
    public AdViewAdapter adapter;
    /**
     * Only looked up and started when ads are not removed; otherwise it stays null.
     */
    public GoogleNativeAdView nativeAdView;
    public CardView adCard;
    public RelativeLayout adLayout;
    /**
     * Created in onCreateView, so any open method or ad callback that reads it runs after the view
     * exists.
     */
    public Preference preference;

    /**
     * The fragment most recently opened from a tile. Each tile handler reassigns it before passing
     * it to selectFragment.
     */
    public Fragment currentFragment = null;
    /**
     * One pattern is used both to write "nextCallDate" in onComplete and to parse it in
     * onCreateView, so the stored text reads back under the same format. Both calls happen on the
     * main thread.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault());

    private String mParam1;
    private String mParam2;

    /**
     * Puts both strings into the argument Bundle rather than into fields, so they survive the
     * fragment being recreated; onCreate reads them back.
     */
    public static DashboardFragment newInstance(String param1, String param2) {
        DashboardFragment fragment = new DashboardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was created without newInstance, and the two fields
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dashboard, container, false);
        preference = new Preference(getContext());
        adLayout = v.findViewById(projects.sip.R.id.adLayout);
        adCard = v.findViewById(R.id.card_adview);
        // getBoolean returns a boxed Boolean. When it is false, ads are still enabled and the
        // native ad view is wired up.
        if (!preference.getBoolean("Ad_Remove_Count").booleanValue()) {
            nativeAdView = v.findViewById(R.id.adView);
            nativeAdView.setNativeAdLoader(GoogleNativeAdManager.getInstance().getNativeAd1(), false);
            // The native ad view runs this callback to reveal adCard through showAdView.
            nativeAdView.setCallback(() -> {
                showAdView();
            });
            nativeAdView.show();
        }

        // Each tile id maps to one open method. The clicked view is passed along, but the open
        // methods do not read it.
        v.findViewById(R.id.layout_emi).setOnClickListener(v1 -> {
            openEmi(v1);
        });

        v.findViewById(R.id.layout_adv_emi).setOnClickListener(v1 -> {
            openAdvanceEmi(v1);
        });

        v.findViewById(R.id.layout_compare_loan).setOnClickListener(v1 -> {
            openCompareLoan(v1);
        });

        v.findViewById(R.id.layout_history).setOnClickListener(v1 -> {
            openRecent(v1);
        });

        v.findViewById(R.id.layout_fd).setOnClickListener(v1 -> {
            openFd(v1);
        });

        v.findViewById(R.id.layout_rd).setOnClickListener(v1 -> {
            openRd(v1);
        });

        v.findViewById(R.id.layout_rd_post).setOnClickListener(v1 -> {
            openRdPost(v1);
        });

        v.findViewById(R.id.layout_ppf).setOnClickListener(v1 -> {
            openPpf(v1);
        });

        v.findViewById(R.id.layout_currency).setOnClickListener(v1 -> {
            openCurrency(v1);
        });

        v.findViewById(R.id.layout_cash_count).setOnClickListener(v1 -> {
            openCashCount(v1);
        });

        v.findViewById(R.id.layout_interest_cal).setOnClickListener(v1 -> {
            openInterest(v1);
        });

        v.findViewById(R.id.layout_discount_cal).setOnClickListener(v1 -> {
            openDiscount(v1);
        });

        v.findViewById(R.id.layout_percentage_cal).setOnClickListener(v1 -> {
            openPercentage(v1);
        });

        v.findViewById(R.id.layout_gst_cal).setOnClickListener(v1 -> {
            openGst(v1);
        });

        v.findViewById(R.id.layout_amount_to_word).setOnClickListener(v1 -> {
            openAmountToWords(v1);
        });

        v.findViewById(R.id.layout_stock_cal).setOnClickListener(v1 -> {
            openStock(v1);
        });

        v.findViewById(R.id.layout_sip).setOnClickListener(v1 -> {
            openSip(v1);
        });

        v.findViewById(R.id.layout_lumpsum).setOnClickListener(v1 -> {
            openLumpsum(v1);
        });

        v.findViewById(R.id.layout_plan).setOnClickListener(v1 -> {
            openPlanSip(v1);
        });

        v.findViewById(R.id.layout_swp).setOnClickListener(v1 -> {
            openSwp(v1);
        });

        v.findViewById(R.id.layout_stp).setOnClickListener(v1 -> {
            openStp(v1);
        });

        v.findViewById(R.id.layout_history_sip).setOnClickListener(v1 -> {
            openSipHistory(v1);
        });

        v.findViewById(R.id.layout_scss).setOnClickListener(v1 -> {
            openScss(v1);
        });

        v.findViewById(R.id.layout_citizen_cal).setOnClickListener(v1 -> {
            openCitizenCalculator(v1);
        });

        v.findViewById(R.id.layout_nsc_cal).setOnClickListener(v1 -> {
            openNsc(v1);
        });

        v.findViewById(R.id.layout_kvp_cal).setOnClickListener(v1 -> {
            openKvp(v1);
        });

        v.findViewById(R.id.layout_mis_cal).setOnClickListener(v1 -> {
            openMis(v1);
        });

        v.findViewById(R.id.layout_gratuity_cal).setOnClickListener(v1 -> {
            openGratuity(v1);
        });

        v.findViewById(R.id.layout_aps_cal).setOnClickListener(v1 -> {
            openAps(v1);
        });

        v.findViewById(R.id.layout_nps_cal).setOnClickListener(v1 -> {
            openNps(v1);
        });

        v.findViewById(R.id.layout_pmjjbs_cal).setOnClickListener(v1 -> {
            openPmjjbs(v1);
        });

        v.findViewById(R.id.layout_pmsbs_cal).setOnClickListener(v1 -> {
            openPmsbs(v1);
        });

        v.findViewById(R.id.layout_epf_cal).setOnClickListener(v1 -> {
            openEpf(v1);
        });

        v.findViewById(R.id.layout_ssa).setOnClickListener(v1 -> {
            openSsa(v1);
        });

        v.findViewById(R.id.layout_td).setOnClickListener(v1 -> {
            openTimeDeposit(v1);
        });

        v.findViewById(R.id.layout_my_profile).setOnClickListener(v1 -> {
            openMyProfile(v1);
        });

        v.findViewById(R.id.layout_prepayment).setOnClickListener(v1 -> {
            openPrePayment(v1);
        });

        v.findViewById(R.id.layout_moratorium).setOnClickListener(v1 -> {
            openMoratorium(v1);
        });

        v.findViewById(R.id.layout_loan_eligible).setOnClickListener(v1 -> {
            openLoanEligible(v1);
        });

        recyclerView = v.findViewById(R.id.recycler_view);
        // Horizontal layout so the promoted apps scroll sideways in a single row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        JSONObject advJson = null;
        try {
            // With nothing cached, "{}" parses to an empty object. The adapter then falls back to
            // an empty list, and the lookup below throws, which hides adLayout with GONE.
            final String json = preference.getString("AdJson", "{}");
            advJson = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter = new AdViewAdapter(getActivity(), advJson);
        recyclerView.setAdapter(adapter);
        try {
            // A non-empty "list" shows the strip. An empty list uses INVISIBLE, which keeps its
            // space, while a missing "list" key hides it with GONE.
            adLayout.setVisibility(advJson.getJSONArray("list").length() > 0 ? View.VISIBLE : View.INVISIBLE);
        } catch (JSONException e) {
            adLayout.setVisibility(View.GONE);
        }
        // A fetch runs when either cache key is missing, which covers the first launch. Otherwise
        // it runs only once the current time is after the stored next-call time.
        if (preference.getString("AdJson") == null || preference.getString("nextCallDate") == null) {
            AdsOperation(getResources().getString(projects.sip.R.string.ads_json));
        } else {
            String prevDate = preference.getString("nextCallDate", null);
            Date presentDate = new Date();
            try {
                // Date.compareTo is positive only when now is strictly later. If the stored text
                // does not parse, the exception is printed and no fetch happens on this view
                // creation.
                if (presentDate.compareTo(dateFormat.parse(prevDate)) > 0)
                    AdsOperation(getResources().getString(projects.sip.R.string.ads_json));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return v;
    }

    /**
     * Opens the advance EMI fragment and turns the history menu item on; selectFragment also sets
     * it visible for this type.
     */
    private void openAdvanceEmi(View v1) {
        currentFragment = new AdvanceEmiFragment();
        selectFragment(currentFragment, getContext().getString(R.string.advance_emi_calculator));
        ((MainActivity) getActivity()).menu.findItem(R.id.menu_history).setVisible(true);
    }

    /**
     * Compare-loan is not in selectFragment's history list, so the menu item ends up hidden either
     * way.
     */
    private void openCompareLoan(View v1) {
        currentFragment = new CompareFragment();
        selectFragment(currentFragment, getContext().getString(R.string.compare_loan));
        ((MainActivity) getActivity()).menu.findItem(R.id.menu_history).setVisible(false);
    }

    private void openEmi(View v1) {
        currentFragment = new NormalFragment();
        selectFragment(currentFragment, getContext().getString(R.string.calculate_emi));
        ((MainActivity) getActivity()).menu.findItem(R.id.menu_history).setVisible(true);
    }

    private void showAdView() {
        adCard.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on the io scheduler from AdsOperation. It POSTs the form-encoded app id to the URL held
     * in urlString and stores the whole response body in response. It always returns an empty
     * Observable, so the stream emits no items and completes; the caller reads the result from the
     * AtomicReference instead.
     */
    private Observable loadAdsJson(AtomicReference urlString, AtomicReference response, String appId) {
        HttpURLConnection httppost = null;
        try {
            URL url = new URL((String) urlString.get());
            httppost = (HttpURLConnection) url.openConnection();

            // With output enabled, HttpURLConnection sends the body written to getOutputStream as
            // a POST.
            httppost.setDoOutput(true);
            httppost.setDoInput(true);
            JSONObject json = new JSONObject();

            json.put("appId", "com.example.financial.calculator");
            // The body is the form encoding of the one-key JSON from getPostDataString, written as
            // UTF-8.
            OutputStream os = httppost.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(json));

            writer.flush();
            writer.close();
            os.close();
            // Asking for the response code makes the request go out before the body is read. Its
            // value is not checked, so an error status sends control into the catch through
            // getInputStream.
            httppost.getResponseCode();

            // Lines are joined without their line breaks. That is harmless for JSON, where
            // newlines are only whitespace between tokens.
            BufferedReader in = new BufferedReader(new InputStreamReader(httppost.getInputStream()));
            StringBuffer sb = new StringBuffer();
            String line = "";
            while ((line = in.readLine()) != null) {
                sb.append(line);
            }
            in.close();
            // Set only after the whole body was read. Any failure before this point leaves
            // response null, and onComplete then does nothing.
            response.set(sb.toString());
        } catch (Exception e) {
            // Every exception is printed and swallowed here, so network or parse errors never
            // reach onError.
            System.out.println("MainActivity.LongOperation.doInBackground()" + e);
        } finally {
            // Disconnects on both success and failure, once a connection was opened.
            if (httppost != null) httppost.disconnect();
        }

        return Observable.fromIterable(new ArrayList<>());
    }

    /**
     * Starts a background fetch of the promoted-app JSON from url. The two AtomicReferences carry
     * the URL in and the response out, because the lambda can only capture effectively final
     * locals. subscribeOn moves loadAdsJson onto the io pool, and observeOn delivers onComplete on
     * the main thread, where the views and adapter may be changed.
     */
    public void AdsOperation(String url) {
        AtomicReference atomicUrl = new AtomicReference<>(null);
        AtomicReference atomicResponse = new AtomicReference<>(null);
        atomicUrl.set(url);
        // The single empty-string item only triggers flatMap once. It arrives as the appId
        // parameter.
        Observable.just("")
                .flatMap(item -> loadAdsJson(atomicUrl, atomicResponse, item))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String s) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    // onNext never fires because loadAdsJson emits nothing, so all result handling
                    // lives here, after completion.
                    @Override
                    public void onComplete() {
                        try {
                            // Null means the request failed or threw; cache and UI are then left
                            // as they were, and the next view creation retries.
                            if (atomicResponse.get() != null) {
                                // If the body is not valid JSON this throws before anything is
                                // saved, so a bad response never replaces the cached copy or the
                                // next-call time.
                                JSONObject jsonObject = new JSONObject((String) atomicResponse.get());
                                adapter.refresh(jsonObject);
                                try{
                                    // Same visibility rule as in onCreateView: non-empty shows,
                                    // empty keeps the space, a missing key uses GONE.
                                    adLayout.setVisibility(jsonObject.getJSONArray("list").length() > 0?View.VISIBLE: View.INVISIBLE);
                                }catch (JSONException ex){
                                    adLayout.setVisibility(View.GONE);
                                }
                                // The cache and the next-call time are written only after the JSON
                                // parsed, and the next-call time is built from Global.addDays(new
                                // Date(), 3). onCreateView then skips the fetch until the current
                                // time is past it.
                                preference.setString("AdJson", (String) atomicResponse.get());
                                preference.setString("nextCallDate", dateFormat.format(Global.addDays(new Date(), 3)));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void openMyProfile(View v1) {
        startActivity(new Intent(getContext(), MyProfileActivity.class));
    }

    private void openPrePayment(View v1) {
        startActivity(new Intent(getContext(), PrePaymentActivity.class));
    }

    private void openMoratorium(View v1) {
        currentFragment = new MoratoriumCalFragment();
        selectFragment(currentFragment, getString(R.string.moratorium_calculator));
    }

    private void openLoanEligible(View v1) {
        currentFragment = new LoanEligibleFragment();
        selectFragment(currentFragment, getString(R.string.loan_eligibility));
    }

    private void openTimeDeposit(View v1) {
        currentFragment = new TimeDepositFragment();
        selectFragment(currentFragment, getString(R.string.time_deposit));
    }

    private void openSsa(View v1) {
        currentFragment = new SSAFragment();
        selectFragment(currentFragment, getString(R.string.ssa));
    }

    private void openEpf(View v1) {
        currentFragment = new EPFFragment();
        selectFragment(currentFragment, getString(R.string.epf_calculator));
    }

    private void openPmsbs(View v1) {
        currentFragment = new PMSBSFragment();
        selectFragment(currentFragment, getString(R.string.pmsbs_calculator));
    }

    private void openPmjjbs(View v1) {
        currentFragment = new PMJJBSFragment();
        selectFragment(currentFragment, getString(R.string.pmjjb_calculator));
    }

    private void openNps(View v1) {
        currentFragment = new NPSFragment();
        selectFragment(currentFragment, getString(R.string.nps_calculator));
    }

    private void openAps(View v1) {
        currentFragment = new APSFragment();
        selectFragment(currentFragment, getString(R.string.aps_calculator));
    }

    private void openGratuity(View v1) {
        currentFragment = new GratuityFragment();
        selectFragment(currentFragment, getString(R.string.gratuity_calculator));
    }

    private void openMis(View v1) {
        currentFragment = new MISFragment();
        selectFragment(currentFragment, getString(R.string.mis_calculator));
    }

    private void openKvp(View v1) {
        currentFragment = new KVPFragment();
        selectFragment(currentFragment, getString(R.string.kvp_calculator));
    }

    private void openNsc(View v1) {
        currentFragment = new NSCFragment();
        selectFragment(currentFragment, getString(R.string.nsc_calculator));
    }

    /**
     * Ad unit ids go in as extras only while ads are enabled. The activity is always started, with
     * or without them.
     */
    private void openCitizenCalculator(View v1) {
        Intent intent = new Intent(getContext(), CalculatorActivity.class);
        if (!preference.getBoolean("Ad_Remove_Count")) {
            intent.putExtra("bannerId", getString(R.string.banner));
            intent.putExtra("fullAd", getString(projects.sip.R.string.ad_full));
        }
        startActivity(intent);
    }

    private void openScss(View v1) {
        currentFragment = new SCSSFragment();
        selectFragment(currentFragment, getString(R.string.scss));

    }

    /**
     * Besides the optional ad extras, this always passes the share link under "menuLink" and the
     * app id under "config". Extras are found by exact key, so each key must match what this
     * activity reads.
     */
    private void openSipHistory(View v1) {
        Intent intent = new Intent(getContext(), HistoryActivity.class);
        if (!preference.getBoolean("Ad_Remove_Count")) {
            intent.putExtra("bannerId", getString(R.string.banner));
            intent.putExtra("fullAd", getString(projects.sip.R.string.ad_full));
        }
        intent.putExtra("menuLink", getString(projects.sip.R.string.menu_share_link));
        intent.putExtra("config", "com.example.financial.calculator");
        startActivity(intent);
    }

    /**
     * With ads enabled STP also gets the banner id, through the three-argument constructor; the
     * full-screen ad id is not passed here.
     */
    private void openStp(View v1) {
        if (!preference.getBoolean("Ad_Remove_Count"))
            currentFragment = new STPFragment(getString(projects.sip.R.string.menu_share_link), "com.example.financial.calculator", getString(R.string.banner));
        else
            currentFragment = new STPFragment(getString(projects.sip.R.string.menu_share_link), "com.example.financial.calculator");
        selectFragment(currentFragment, getString(R.string.stp_calculator));

    }

    /**
     * SWP receives both banner and full-screen ad ids when ads are enabled. Its title comes from
     * the library module's string resources.
     */
    private void openSwp(View v1) {
        if (!preference.getBoolean("Ad_Remove_Count"))
            currentFragment = new SWPFragment(getString(projects.sip.R.string.menu_share_link), "com.example.financial.calculator", getString(R.string.banner), getString(projects.sip.R.string.ad_full));
        else
            currentFragment = new SWPFragment(getString(projects.sip.R.string.menu_share_link), "com.example.financial.calculator");
        selectFragment(currentFragment, getString(projects.sip.R.string.swp_calculator));
    }

    private void openPlanSip(View v1) {
        if (!preference.getBoolean("Ad_Remove_Count"))
            currentFragment = new PlanSIPFragment(getString(projects.sip.R.string.menu_share_link), "com.example.financial.calculator", getString(R.string.banner), getString(projects.sip.R.string.ad_full));
        else
            currentFragment = new PlanSIPFragment(getString(projects.sip.R.string.menu_share_link), "com.example.financial.calculator");
        selectFragment(currentFragment, getString(R.string.sip_plan_calculator));
    }

    private void openLumpsum(View v1) {
        if (!preference.getBoolean("Ad_Remove_Count"))
            currentFragment = new LumpsumFragment(getString(projects.sip.R.string.menu_share_link), "com.example.financial.calculator", getString(R.string.banner), getString(projects.sip.R.string.ad_full));
        else
            currentFragment = new LumpsumFragment(getString(projects.sip.R.string.menu_share_link), "com.example.financial.calculator");
        selectFragment(currentFragment, getString(R.string.lumpsum_calculator));
    }

    private void openSip(View v1) {
        if (!preference.getBoolean("Ad_Remove_Count"))
            currentFragment = new CalculateSIPFragment(getString(projects.sip.R.string.menu_share_link), "com.example.financial.calculator", getString(R.string.banner), getString(projects.sip.R.string.ad_full));
        else
            currentFragment = new CalculateSIPFragment(getString(projects.sip.R.string.menu_share_link), "com.example.financial.calculator");
        selectFragment(currentFragment, getString(R.string.sip_calculator));
    }

    private void openStock(View v1) {
        currentFragment = new StockFragment();
        selectFragment(currentFragment, getString(R.string.stock_calculator));
    }

    /**
     * Unlike the other activity launches, this one passes no ad extras. The share link key is
     * spelled "menulink", as noted below.
     */
    private void openAmountToWords(View v1) {
        Intent intent = new Intent(getContext(), AmountToWordsActivity.class);
        // AmountToWordsActivity reads the link under "menulink".
        intent.putExtra("menulink", getContext().getString(projects.sip.R.string.menu_share_link));
        intent.putExtra("configId", "com.example.financial.calculator");
        startActivity(intent);
    }

    /**
     * GST and the other no-argument fragments get no ad ids, whatever the ad preference says.
     */
    private void openGst(View v1) {
        currentFragment = new GSTFragment();
        selectFragment(currentFragment, getString(R.string.gst_calculator));

    }

    /**
     * Percentage and Interest follow the same pattern. They get optional banner and full-screen
     * ids, plus the share link under "menuLink" and the app id under "configId".
     */
    private void openPercentage(View v1) {
        Intent intent = new Intent(getContext(), PercentageMainActivity.class);
        if (!preference.getBoolean("Ad_Remove_Count")) {
            intent.putExtra("bannerId", getString(R.string.banner));
            intent.putExtra("fullAd", getString(projects.sip.R.string.ad_full));
        }
        intent.putExtra("menuLink", getString(projects.sip.R.string.menu_share_link));
        intent.putExtra("configId", "com.example.financial.calculator");
        startActivity(intent);
    }

    /**
     * Discount gets only the full-screen ad id when ads are enabled; no banner id is passed.
     */
    private void openDiscount(View v1) {
        if (!preference.getBoolean("Ad_Remove_Count"))
            currentFragment = new CalculateDiscountFragment(getString(projects.sip.R.string.menu_share_link), "com.example.financial.calculator", getString(projects.sip.R.string.ad_full));
        else
            currentFragment = new CalculateDiscountFragment(getString(projects.sip.R.string.menu_share_link), "com.example.financial.calculator");
        selectFragment(currentFragment, getContext().getString(R.string.discount_calculator));

    }

    private void openInterest(View v1) {
        Intent intent = new Intent(getContext(), InterestMainActivity.class);
        if (!preference.getBoolean("Ad_Remove_Count")) {
            intent.putExtra("bannerId", getString(R.string.banner));
            intent.putExtra("fullAd", getString(projects.sip.R.string.ad_full));
        }
        intent.putExtra("menuLink", getString(projects.sip.R.string.menu_share_link));
        intent.putExtra("configId", "com.example.financial.calculator");
        startActivity(intent);
    }

    /**
     * Cash count gets only a banner id, never a full-screen id, and always gets the share link and
     * the app id.
     */
    private void openCashCount(View v1) {
        Intent intent = new Intent(getContext(), CashCountMainActivity.class);
        if (!preference.getBoolean("Ad_Remove_Count")) {
            intent.putExtra("bannerId", getContext().getString(R.string.banner));
        }
        intent.putExtra("menuLink", getContext().getString(projects.sip.R.string.menu_share_link));
        intent.putExtra("configId", "com.example.financial.calculator");
        startActivity(intent);
    }

    /**
     * Currency receives just the optional banner id and no share link or app id.
     */
    private void openCurrency(View v1) {
        Intent intent = new Intent(getContext(), CurrencyMainActivity.class);
        if (!preference.getBoolean("Ad_Remove_Count")) {
            intent.putExtra("bannerId", getContext().getString(R.string.banner));
        }
        startActivity(intent);
    }

    private void openPpf(View v1) {
        currentFragment = new PPFFragment();
        selectFragment(currentFragment, getContext().getString(R.string.ppf_calculator));
    }

    /**
     * Both RD tiles open RDFragment under the same title. This one uses the boolean constructor
     * with true, the other the no-argument constructor.
     */
    private void openRdPost(View v1) {
        currentFragment = new RDFragment(true);
        selectFragment(currentFragment, getContext().getString(R.string.rd_calculator));
    }

    private void openRd(View v1) {
        currentFragment = new RDFragment();
        selectFragment(currentFragment, getContext().getString(R.string.rd_calculator));
    }

    private void openFd(View v) {
        currentFragment = new FDFragment();
        selectFragment(currentFragment, getContext().getString(R.string.fd_calculator));
    }

    private void openRecent(View v1) {
        startActivity(new Intent(getContext(), RecentActivity.class));
    }

    /**
     * Adapter for the promoted-app row. It holds the JSON "list" array and a base "url". Each item
     * pairs a name with an icon fetched from url plus the item's "ic" value, and a tap opens the
     * share link plus the item's "id".
     */
    public class AdViewAdapter extends RecyclerView.Adapter<AdViewAdapter.AdViewHolder> {
        public JSONArray adList;
        public Context context;
        public LayoutInflater inflater;
        /**
         * Base prefix for icon addresses. Each item's "ic" value is appended to it.
         */
        public String url;
        /**
         * Link prefix. Each item's "id" is appended to form the address a tap opens.
         */
        public String shareLink;
        public float density;
        /**
         * Pixel size of each square icon, computed once in the constructor from the screen width.
         */
        public int itemWidth, itemHeight;

        public AdViewAdapter(Context context, JSONObject jsonObject) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            try {
                // If "list" parses but "url" is missing, the catch below replaces adList with an
                // empty array. Both keys must be present for anything to show.
                this.adList = jsonObject.getJSONArray("list");
                this.url = jsonObject.getString("url");
            } catch (JSONException e) {
                this.adList = new JSONArray();
            }
            shareLink = context.getString(projects.sip.R.string.menu_share_link);
            DisplayMetrics metrics = new DisplayMetrics();
            // Screen width comes from the activity's window, while density comes from the
            // fragment's resources. Both need the fragment attached, which holds during
            // onCreateView.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            density = getResources().getDisplayMetrics().density;
            int deviceWidth = metrics.widthPixels;
            int screenLayout = getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK;
            // LARGE and XLARGE size buckets count as tablet; NORMAL and SMALL count as phone.
            boolean isTablet = screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE;
            // Reserves a fixed dp margin and splits the rest into 5 columns on tablets or 3 on
            // phones. Phone example: 1080 px wide at density 3 gives (1080 - 510) / 3 = 190 px.
            // Tablet example: 1600 px at density 2 gives (1600 - 540) / 5 = 212 px.
            itemWidth = isTablet ? (deviceWidth - (int) (270 * density)) / 5 : (deviceWidth - (int) (170 * density)) / 3;
            // Height equals width, so icons are square.
            itemHeight = itemWidth;
        }

        @Override
        public int getItemCount() {
            return adList.length();
        }

        @Override
        public void onBindViewHolder(AdViewHolder holder, int position) {
            try {
                // Set on every bind because recycled holders are reused. Every icon gets the same
                // computed square size.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
                holder.icon.setLayoutParams(params);
                JSONObject object = adList.getJSONObject(position);
                // Icon address = base url + "ic"; tap address = share link + "id". A missing key
                // throws, and the catch leaves that holder with whatever it showed before.
                String icon = url + object.getString("ic");
                final String link = shareLink + object.getString("id");
                holder.name.setText(object.getString("nm"));
                // Glide caches both the original and transformed images on disk, then applies the
                // shared Global.albumoption request options before loading into the icon.
                Glide.with(context).load(icon).diskCacheStrategy(DiskCacheStrategy.ALL).apply(Global.albumoption).into(holder.icon);
                holder.card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_VIEW with the parsed link lets the system choose which app
                        // handles it. This is started from the adapter's context, which is the
                        // activity.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        context.startActivity(intent);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = inflater.inflate(projects.sip.R.layout.ad_item, parent, false);
            return new AdViewHolder(view);
        }

        /**
         * Holds the card, icon and name views of one library ad_item row. They are looked up once
         * per holder, not once per bind.
         */
        public class AdViewHolder extends RecyclerView.ViewHolder {

            public CardView card;
            public TextView name;
            public ImageView icon;

            public AdViewHolder(View itemView) {
                super(itemView);
                card = itemView.findViewById(projects.sip.R.id.card_view);
                icon = itemView.findViewById(projects.sip.R.id.appIcon);
                name = itemView.findViewById(projects.sip.R.id.appName);
            }
        }

        /**
         * Replaces the list and base url, then redraws every row. If either key is missing the
         * exception is printed and notifyDataSetChanged is skipped.
         */
        public void refresh(JSONObject jsonObject) {
            try {
                this.adList = jsonObject.getJSONArray("list");
                this.url = jsonObject.getString("url");
                notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns the JSON object's keys into an application/x-www-form-urlencoded string. Each key and
     * value is URL-encoded in UTF-8, and the pairs are joined with "&". Example: {"appId":"a b"}
     * becomes "appId=a+b", and an empty object gives "".
     */
    public String getPostDataString(JSONObject params) throws UnsupportedEncodingException, JSONException{
        StringBuilder result = new StringBuilder();
        boolean first = true;

        // JSONObject key order is not defined, so with more than one key the pair order may vary.
        // The server side has to accept pairs in any order.
        Iterator<String> itr = params.keys();

        while(itr.hasNext()){

            String key= itr.next();
            Object value = params.get(key);

            // The flag keeps "&" as a separator only, so there is none before the first pair or
            // after the last.
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(key, "UTF-8"));
            result.append("=");
            // value.toString() is used, so numbers and booleans are sent as their text form.
            result.append(URLEncoder.encode(value.toString(), "UTF-8"));

        }
        return result.toString();
    }

    /**
     * Required by CustomFragment. The dashboard has no input to clear, so it does nothing.
     */
    @Override
    public void reset() {

    }

    /**
     * Replaces whatever is in fragment_container with the given fragment and pushes the change
     * onto the back stack under the dashboard label, so Back returns here. It then sets the action
     * bar title and shows the history menu item only for the six EMI and SIP-family fragment
     * types. Finally it unchecks the first navigation-drawer item. A null fragment does nothing.
     */
    public void selectFragment(Fragment fragment, String title) {
        if (fragment != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.addToBackStack(getContext().getString(R.string.dashboard));
            // commit() is asynchronous, so the new fragment's view is created after this method
            // returns. The title and menu changes below apply at once.
            transaction.commit();
            ((MainActivity) getActivity()).getSupportActionBar().setTitle(title);
            ((MainActivity) getActivity()).menu.findItem(R.id.menu_history).setVisible(fragment instanceof NormalFragment ||
                    fragment instanceof AdvanceEmiFragment||
                    fragment instanceof CalculateSIPFragment ||
                    fragment instanceof LumpsumFragment ||
                    fragment instanceof PlanSIPFragment ||
                    fragment instanceof SWPFragment);
            ((MainActivity) getActivity()).navigationView.getMenu().getItem(0).setChecked(false);
        }
    }


}
