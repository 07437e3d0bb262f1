/*
 * Builds a month-by-month schedule for one of several savings, pension and insurance calculators
 * from values passed in the launching intent, shows it in a list, and can export it with a summary
 * as a PDF shared through a chooser. onCreate first loads every value through myOnCreate, then
 * picks one schedule formula from the calculator flags and fills the shared details list.
 * generatePDF later reads that same list and the same fields to draw a summary table, a header row
 * and one row per month. The share button checks storage permissions first; if they are missing it
 * requests them, and sharing then starts from the permission callback. A counter kept in
 * Preference decides whether an interstitial ad is prepared, shown on leaving and followed by a
 * counter reset.
 */
package com.finance.allfinancialcal.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.allfinancialcal.adapter.DetailWithoutHistoryAdapter;
import com.finance.allfinancialcal.adapter.PmSchemeAdapter;
import com.finance.allfinancialcal.googlead.InterstitialAdManager;
import com.finance.allfinancialcal.model.DetailModel;
import com.finance.allfinancialcal.util.Global;
import com.finance.allfinancialcal.util.PageStamper;
import com.finance.allfinancialcal.util.Preference;
import com.finance.financial.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.itextpdf.text.Anchor;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class DetailWithoutHistoryActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Intent extras, read once in myOnCreate and handed unchanged to whichever list adapter
     * onCreate sets.
     */
    public Bundle extras;
    /**
     * The colored fonts take their colors from resources, so they are built in onCreate; the bold
     * and plain fonts below need no resources and are built at field initialization.
     */
    public Font titleFont;
    public Font dateFont;
    public Font boldFont = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD);
    public Font whiteFont;
    public Font valueFont = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL);
    /**
     * Input and result values copied from the extras in myOnCreate. A key the launcher did not
     * pass leaves its field at zero, because Bundle getters default to 0.
     */
    public double totalInterest, maturityAmount, monthlyInterest, corpusAmount, totalReturn, totalInterestTd;
    public double quarterInterest, totalAmount, investedAmount, lumpsumValue, annuityValue;
    public double interest, monthlyContribution, expectedReturn, annuityPurchase, annuityRate;
    public double monthlyPension, depositAmount, depositBalance, totalAmountTd;
    /**
     * period is in years; every schedule except SSA makes period × 12 monthly rows from it.
     */
    public int period, age, tillAge;
    public String depositFrequency,depositPeriod,maturityPeriod;
    public double totalInterestSsa, maturityValueSsa, totalDeposit, yearlyInterest;

    public AdView adView;
    /**
     * Calculator flags tested in if-chains, where the first true one wins. isNsc and isMis are not
     * passed as flags; myOnCreate infers them from a nonzero maturity amount or monthly interest.
     */
    public boolean isJjb = false, isSbs = false, isAps = false, isNps = false, isSsa = false, isTd = false;
    public boolean isNsc, isMis;
    public RecyclerView recyclerView;
    public ImageView backButton, shareButton;
    /**
     * Rows computed once in onCreate and reused by generatePDF, so the exported table shows
     * exactly the rows listed on screen.
     */
    public ArrayList<DetailModel> details;
    public Preference preference;
    /**
     * Captured in onCreate, so the PDF date is the day the screen was opened, not the day of the
     * share.
     */
    public Calendar calendar;
    public double monthlyAmount, yearlyPremium, totalContribution, monthlyContributionNps, npsBalance;
    /**
     * contribution holds the instalment frequency text for APS; girlAge and depositTerm are shown
     * only in the PDF summary.
     */
    public String contribution, girlAge, depositTerm;
    public FrameLayout adViewContainer;
    /**
     * The PDF document and its target path are rebuilt on every share in sharePDF.
     */
    public Document document;
    public File cacheDir;
    public String pdfPath;

    /**
     * PDF tables and scratch cells. Each field is reassigned for many cells inside generatePDF and
     * holds nothing between exports.
     */
    public PdfPTable summaryTable;
    public PdfPTable headerTable;
    public PdfPTable detailTable;
    public PdfPCell summaryLabelCell;
    public PdfPCell secondRowCell;
    public PdfPCell thirdRowCell;
    public PdfPCell fourthRowCell;
    public PdfPCell fifthRowCell, sixthRowCell;
    public PdfPCell monthHeaderCell;
    public PdfPCell balanceHeaderCell;
    public PdfPCell amountHeaderCell;
    public PdfPCell interestHeaderCell;
    public PdfPCell monthCell;
    public PdfPCell principalCell;
    public PdfPCell interestCell;
    public PdfPCell balanceCell;

    /**
     * Stays null when ads are removed or the open counter is still below Global.AdClickCnt; both
     * back paths test it to choose between showing an ad and finishing directly.
     */
    private InterstitialAdManager interstitialAdManager;

    /**
     * Sets up ads and toolbar buttons, reads the extras, then builds the schedule rows for exactly
     * one calculator and attaches the matching adapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_without_history);

        preference = new Preference(this);
        // Ads run only while the Ad_Remove_Count preference is false. Each opening below the
        // threshold adds one to adCnt; once adCnt reaches Global.AdClickCnt, an interstitial
        // manager is created instead, and resetAdCountAndFinish sets the counter back to 0 when
        // leaving through it.
        if(preference.getBoolean("Ad_Remove_Count")==false) {
            if(preference.getInteger("adCnt")>=Global.AdClickCnt) {
                interstitialAdManager = new InterstitialAdManager(this);
            }
            else {
                preference.setInteger("adCnt",preference.getInteger("adCnt")+1);
            }

            // The banner loads on every opening while ads are not removed, whatever the
            // interstitial counter says. It is placed in its container before its size and request
            // are set.
            adView = new AdView(this);
            adViewContainer = findViewById(R.id.adView_without_history);
            adView.setAdUnitId(getString(R.string.banner));
            adViewContainer.addView(adView);
            AdSize adSize = Global.getAdSize(this);
            adView.setAdSize(adSize);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        calendar = Calendar.getInstance();
        recyclerView = findViewById(R.id.detailListView_withoutHistory);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        backButton = findViewById(R.id.actionMenuBack);
        backButton.setOnClickListener(this);
        shareButton = findViewById(R.id.menuShare);
        shareButton.setOnClickListener(this);
        // Resource colors go through getBaseColor, which removes alpha so iText receives an opaque
        // color.
        titleFont = new Font(Font.FontFamily.TIMES_ROMAN, 20, Font.BOLD, getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
        dateFont = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.NORMAL, getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.grey)));
        whiteFont = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.NORMAL, BaseColor.WHITE);

        // Must run before the branch below, since every formula reads the fields it fills; without
        // it all schedules would be computed from zeros.
        myOnCreate();
        details = new ArrayList<DetailModel>();
        // p is the fixed principal and pv the running balance. Only the NSC branch updates pv, so
        // the other branches see pv equal to p throughout.
        double p = investedAmount;
        double pv = p;
        double r = interest;
        int n = period;
        // The branch order sets precedence. A nonzero maturity amount selects NSC before any
        // passed flag is checked. When no condition holds, the final else branch runs with the
        // quarterly-interest schedule.
        if (isNsc) {
            double interestAmount, maturityValue, principalAmount;
            // One row per month. n × 12 is computed in int before widening to long, and a zero or
            // negative period produces no rows.
            long numberOfInvestments = n * 12;
            double cumulativeInterest = 0;

            for (int i = 1; i <= numberOfInvestments; i++) {
                // Monthly simple interest on the balance as of the last year end. Example: p 10000
                // at r 12 gives 10000 × 12 / 12 / 100 = 100 for each of months 1 to 12.
                interestAmount = (pv * r / 12) / 100;
                cumulativeInterest += interestAmount;

                // At each year end the balance becomes principal plus all interest so far, which
                // compounds yearly. Continuing the example: month 12 gives 10000 + 1200 = 11200,
                // month 13 earns 112, and month 24 gives 10000 + 2544 = 12544, equal to 10000 ×
                // 1.12².
                if (i % 12 == 0) {
                    maturityValue = p + cumulativeInterest;
                    // pv changes only here, so the balance column stays flat within a year and
                    // steps up on months 12, 24 and so on.
                    pv = maturityValue;
                }
                // The principal shows only on the first row, because it is invested once.
                if (i == 1)
                    principalAmount = p;
                else
                    principalAmount = 0;
                // Each row carries four strings: month number, principal, that month's interest
                // and the balance after it.
                DetailModel detailModel = new DetailModel(Math.round(i) + "", Global.doubleToString(principalAmount,this), Global.doubleToString(interestAmount,this), Global.doubleToString(pv,this));
                details.add(detailModel);
            }
            // NSC, MIS and the default branch use DetailWithoutHistoryAdapter, while the other
            // calculators use PmSchemeAdapter; both receive the extras.
            DetailWithoutHistoryAdapter adapter = new DetailWithoutHistoryAdapter(details, this,extras);
            recyclerView.setAdapter(adapter);
        }
        else if (isMis) {
            double interestAmount, maturityValue, principalAmount;
            long numberOfInvestments = n * 12;
            double cumulativeInterest = 0;

            for (int i = 1; i <= numberOfInvestments; i++) {
                // MIS interest is flat on the original principal every month, with no compounding.
                // Example: p 100000 at r 7.2 pays 100000 × 7.2 / 100 / 12 = 600 each month.
                interestAmount = (p * r) / 100 / 12;
                cumulativeInterest += interestAmount;
                maturityValue = p;

                if (i == 1)
                    principalAmount = p;
                else
                    principalAmount = 0;
                // The last column is the running interest total rather than a balance: 600 after
                // month 1 and 7200 after month 12 in the example.
                DetailModel detailModel = new DetailModel(Math.round(i) + "", Global.doubleToString(principalAmount,this), Global.doubleToString(interestAmount,this), Global.doubleToString(cumulativeInterest,this));
                details.add(detailModel);
            }
            DetailWithoutHistoryAdapter adapter = new DetailWithoutHistoryAdapter(details, this,extras);
            recyclerView.setAdapter(adapter);
        }
        else if (isJjb || isSbs) {
            long numberOfInvestments = n * 12;
            double cumulativeInterest = 0;
            // A local copy of age, so the field shown in the PDF summary keeps the value that was
            // entered.
            int age = this.age;

            // Shadows the field of the same name. It takes the field's value only in the first
            // month of each year and is 0 in the others, so the premium column shows one payment
            // per year.
            double yearlyPremium = 0;
            for (int i = 1; i <= numberOfInvestments; i++) {
                // Months 1, 13, 25 and so on start a policy year: the age shown rises by one and
                // the yearly premium is added once. Example with age 30 and premium 500: months 1
                // to 12 show age 31 and total 500, and month 13 shows age 32 and total 1000.
                if (i % 12 == 1) {
                    age = age + 1;
                    yearlyPremium = this.yearlyPremium;
                    cumulativeInterest = cumulativeInterest + yearlyPremium;
                } else yearlyPremium = 0;

                // In these rows the second column holds age, the third the premium paid and the
                // fourth the running total, matching the PDF headers chosen for JJB and SBS.
                DetailModel detailModel = new DetailModel(Math.round(i) + "", Global.doubleToString(age, this), Global.doubleToString(yearlyPremium, this), Global.doubleToString(cumulativeInterest, this));
                details.add(detailModel);
            }
            PmSchemeAdapter adapter = new PmSchemeAdapter(details, this,extras);
            recyclerView.setAdapter(adapter);
        } else if (isAps) {
            long numberOfInvestments = n * 12;
            double monthRatePension;
            double totalContributed = 0.0;
            int age = this.age;

            // Age rises on months 1, 13, 25 and so on, the same as in the premium schedule above.
            for (int i = 1; i <= numberOfInvestments; i++) {
                if (i % 12 == 1) {
                    age = age + 1;
                }
                // contribution must be non-null here, or equalsIgnoreCase throws. Quarterly pays
                // in months 1, 4, 7 and 10 of each year, Half Yearly in months 1 and 7, and any
                // other text every month. Example: 300 paid quarterly reaches a total of 1200 by
                // month 12.
                if (contribution.equalsIgnoreCase("Quarterly")) {
                    if (i % 3 == 1) {
                        monthRatePension = this.monthlyContribution;
                        totalContributed = totalContributed + monthRatePension;
                    } else monthRatePension = 0;
                } else if (contribution.equalsIgnoreCase("Half Yearly")) {
                    if (i % 6 == 1) {
                        monthRatePension = this.monthlyContribution;
                        totalContributed = totalContributed + monthRatePension;
                    } else monthRatePension = 0;
                } else {
                    // This default also covers a frequency text that matches neither case exactly,
                    // ignoring letter case.
                    monthRatePension = this.monthlyContribution;
                    totalContributed = totalContributed + monthRatePension;
                }
                DetailModel detailModel = new DetailModel(Math.round(i) + "", Global.doubleToString(age,this), Global.doubleToString(monthRatePension,this), Global.doubleToString(totalContributed, this));
                details.add(detailModel);
            }
            PmSchemeAdapter adapter = new PmSchemeAdapter(details, this,extras);
            recyclerView.setAdapter(adapter);
        } else if (isNps) {
            long numberOfInvestments = n * 12;
            // This local contribution shadows the String field of the same name; here it is the
            // running NPS balance, and interestPension is the interest gathered in the current
            // year.
            double contribution = 0.0, interestPension = 0.0;

            for (long i = 1; i <= numberOfInvestments; i++) {
                double interestRatePension = this.expectedReturn;
                // The annual expected return is turned into a monthly fraction, so 12 becomes
                // 0.01.
                double monthlyRate = interestRatePension / 100 / (12);
                // The monthly amount is added before interest is computed, so each month earns on
                // its own deposit. Month 1 also adds the existing balance, once.
                contribution += monthlyContributionNps;
                if (i == 1) contribution += npsBalance;
                // Each month's interest is rounded to a whole unit before it is summed. Example:
                // 1000 a month, no prior balance, 12 percent: month 1 earns 10, month 2 earns 20,
                // and month 12 earns 120, giving 780 for the year.
                double interestMonth = Math.round(contribution * monthlyRate);
                interestPension += interestMonth;
                // Interest earned during the year is added to the balance at year end
                if (i % 12 == 0) {
                    // Continuing the example, the 780 lifts the balance from 12000 to 12780, so
                    // month 13 earns round(13780 × 0.01) = round(137.8) = 138.
                    contribution = contribution + interestPension;
                    interestPension = 0;
                }
                DetailModel detailModel;
                // The first row shows the combined amount added in month 1, the monthly
                // contribution plus the prior balance; later rows show only the monthly
                // contribution.
                if (i == 1) {
                    detailModel = new DetailModel(Math.round(i) + "", Global.doubleToString(monthlyContributionNps + npsBalance,this), Global.doubleToString(interestMonth,this), Global.doubleToString(contribution,this));
                } else {
                    detailModel = new DetailModel(Math.round(i) + "", Global.doubleToString(monthlyContributionNps,this), Global.doubleToString(interestMonth,this), Global.doubleToString(contribution,this));
                }
                details.add(detailModel);
            }

            PmSchemeAdapter adapter = new PmSchemeAdapter(details, this,extras);
            recyclerView.setAdapter(adapter);
        }else if (isSsa) {
            // SSA always makes 252 rows, whatever period was entered.
            long numberOfInvestments = 252;
            // depositBalance is added every month as the deposit. depositFrequency is not read
            // here; it appears only in the PDF summary.
            double p_ssa = depositBalance;
            double depositMonth = 0;
            double cumulativeInterest = 0.0;
            double ia;
            for(int i=1;i<=numberOfInvestments;i++) {
                // Deposits stop after 180 months
                if(i>180) p_ssa = 0.0;
                depositMonth = depositMonth + p_ssa;
                // Monthly interest is r / 1200 of the running balance, summed and credited only at
                // year end. Example: 1000 a month at 12: month 1 earns 10, month 12 earns 120, and
                // the month-12 balance is 12000 + 780 = 12780.
                ia = (r / 1200) * depositMonth;
                cumulativeInterest += ia;
                if (i % 12 == 0) {
                    // Credits the year's interest and restarts the yearly sum, so the following
                    // year earns on the credited amount.
                    depositMonth = depositMonth + cumulativeInterest;
                    cumulativeInterest = 0;
                }
                // From month 181 on, the deposit column shows 0 while interest keeps accruing on
                // the balance.
                DetailModel detailModel = new DetailModel(Math.round(i) + "", Global.doubleToString(p_ssa,this), Global.doubleToString(ia,this), Global.doubleToString(depositMonth,this));
                details.add(detailModel);
            }
            PmSchemeAdapter adapter = new PmSchemeAdapter(details, this,extras);
            recyclerView.setAdapter(adapter);
        } else if (isTd) {
            long numberOfInvestments = n * 12;
            double accumulatedInterest=0.0;
            // p1 only sets the deposit column and is not used in the interest.
            double p1 = depositAmount;
            double interest;

            for (int i = 1; i <= numberOfInvestments; i++) {
                if(i==1) p1 = depositAmount;
                else p1 = 0.0;
                // Interest compounded quarterly, credited once a year
                if(i%12==0) {
                    // Each year's interest is taken on the original deposit, so every year credits
                    // the same amount. Example: 10000 at 8: 1.02⁴ × 10000 − 10000 = 824.32,
                    // accumulating to 1648.64 by month 24.
                    interest = Math.pow((1+(r/100)/4),4) * depositAmount - depositAmount;
                    accumulatedInterest += interest;
                }
                else
                    interest = 0.0;
                // The last column is the accumulated interest alone, not the deposit plus
                // interest.
                DetailModel detailModel = new DetailModel(Math.round(i) + "", Global.doubleToString(p1,this), Global.doubleToString(interest,this), Global.doubleToString(accumulatedInterest,this));
                details.add(detailModel);
            }
            PmSchemeAdapter adapter = new PmSchemeAdapter(details, this,extras);
            recyclerView.setAdapter(adapter);
        } else {
            double interestAmount, principalAmount;
            long numberOfInvestments = n * 12;
            // accumulatedInterest is summed every quarter, while cumulativeInterest is the value
            // shown, copied from it only at year ends.
            double cumulativeInterest = 0.0, accumulatedInterest=0.0;

            for (int i = 1; i <= numberOfInvestments; i++) {
                // A provisional amount of principal × rate × 5 / 100 is divided by 5 and by 4 on
                // quarter months, which nets to principal × rate / 400. Example: 100000 at 8 gives
                // 40000 / 5 / 4 = 2000 in months 3, 6, 9 and 12, and 0 in the other months.
                interestAmount = (pv * r * 5) / 100;
                if (i == 1)
                    principalAmount = p;
                else
                    principalAmount = 0;
                if(i%3==0)
                {
                    interestAmount = interestAmount / 5 / 4;
                    accumulatedInterest = accumulatedInterest + interestAmount;
                }
                else interestAmount = 0.0;
                // The total column changes only on year-end rows. In the example it shows 0 for
                // months 1 to 11, 8000 from month 12 to 23 and 16000 at month 24.
                if(i%12==0){
                    cumulativeInterest=accumulatedInterest;
                }
                DetailModel detailModel = new DetailModel(Math.round(i) + "", Global.doubleToString(principalAmount,this), Global.doubleToString(interestAmount,this), Global.doubleToString(cumulativeInterest,this));
                details.add(detailModel);
            }
            DetailWithoutHistoryAdapter adapter = new DetailWithoutHistoryAdapter(details, this,extras);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Copies the intent extras into fields. getIntent().getExtras() must be non-null, or the first
     * getDouble throws. For missing keys Bundle getters return 0, 0.0 or the given default, and
     * getString returns null, so each launcher needs to pass only its own keys.
     */
    private void myOnCreate() {
        extras = getIntent().getExtras();
        investedAmount = extras.getDouble("val_invested_amount");
        interest = extras.getDouble("val_interest");
        period = extras.getInt("val_period");
        quarterInterest = extras.getDouble("val_quarter_interest");
        totalInterest = extras.getDouble("val_total_interest");
        totalAmount = extras.getDouble("val_total_amount");
        maturityAmount = extras.getDouble("val_maturity_amount");
        monthlyInterest = extras.getDouble("val_monthly_interest");

        // NSC and MIS have no flag of their own: a nonzero maturity amount or monthly interest
        // marks them. Both can be true at once, and then the order of onCreate's branches picks
        // NSC.
        if(maturityAmount != 0)
            isNsc = true;
        else
            isNsc = false;

        if(monthlyInterest != 0) {
            isMis = true;
        }
        else
            isMis = false;

        // Every remaining key is read whichever calculator launched the screen. Only the ones its
        // launcher set are meaningful, and the rest stay at their defaults.
        isJjb = extras.getBoolean("isJJB", false);
        isSbs = extras.getBoolean("isSBS", false);
        age = extras.getInt("val_age");
        yearlyPremium = extras.getDouble("val_yearly_Premium");
        isAps = extras.getBoolean("isAps", false);
        isNps = extras.getBoolean("isNps", false);
        monthlyAmount = extras.getDouble("val_monthly_amount");
        monthlyContribution = extras.getDouble("val_monthly_contribution");
        contribution = extras.getString("val_contribution");
        totalContribution = extras.getDouble("val_total_contribution");
        monthlyContributionNps = extras.getDouble("val_monthly_contribution_nps");
        npsBalance = extras.getDouble("val_nps_bal");
        expectedReturn = extras.getDouble("val_ex_return");
        tillAge = extras.getInt("val_till_age");
        annuityPurchase = extras.getDouble("val_annuity_pur");
        annuityRate = extras.getDouble("val_annuity_rate");
        annuityValue = extras.getDouble("val_annuity_value");
        totalReturn = extras.getDouble("val_total_return");
        corpusAmount = extras.getDouble("val_corpus_amt");
        lumpsumValue = extras.getDouble("val_lumpsum_value");
        monthlyPension = extras.getDouble("val_monthly_pension");

        // SSA and TD values: the amounts feed the schedules, while the period, frequency and term
        // strings are shown only in the PDF summary.
        isSsa = extras.getBoolean("isSSA",false);
        depositBalance = extras.getDouble("val_deposit_bal");
        girlAge = extras.getString("val_girl_age");
        depositFrequency = extras.getString("val_deposit_freq");
        depositPeriod = extras.getString("val_deposit_period");
        maturityPeriod = extras.getString("val_maturity_period");
        maturityValueSsa = extras.getDouble("val_maturity_value_ssa");
        totalDeposit = extras.getDouble("val_total_deposit");
        totalInterestSsa = extras.getDouble("val_total_interest_ssa");
        isTd = extras.getBoolean("isTD",false);
        depositAmount = extras.getDouble("val_deposit_amount");
        yearlyInterest = extras.getDouble("val_yearly_interest");
        depositTerm = extras.getString("val_deposit_term");
        totalAmountTd = extras.getDouble("val_total_amount_td");
        totalInterestTd = extras.getDouble("val_total_interest_td");
    }

    /**
     * Writes the full report into a document that is already open: title, date, credit line and
     * link, a two-column summary of label and value pairs, a four-column header and one four-cell
     * row per entry of details. It needs the fields and rows set in onCreate, and the caller
     * closes the document afterwards.
     */
    private void generatePDF(Document document) throws DocumentException {
        Paragraph pdfTitle;
        // Titles are chosen in the order NSC, JJB, SBS, APS, NPS, MIS, SSA, TD, falling back to
        // the last title when no flag is set; sharePDF picks file names in the same order.
        if(isNsc)
        {
            pdfTitle = new Paragraph("NSC Details", titleFont);
        }
        else if(isJjb) {
            pdfTitle = new Paragraph("PM JJb Details", titleFont);
        }
        else if(isSbs) {
            pdfTitle = new Paragraph("PM SBS Details", titleFont);
        }
        else if(isAps) {
            pdfTitle = new Paragraph("APS Details", titleFont);
        }
        else if(isNps) {
            pdfTitle = new Paragraph("NPS Details", titleFont);
        }
        else if(isMis) {
            pdfTitle = new Paragraph("MIS Details", titleFont);
        }
        else if(isSsa) {
            pdfTitle = new Paragraph("SSA Details", titleFont);
        }
        else if(isTd) {
            pdfTitle = new Paragraph("TD Details", titleFont);
        }
        else {
            pdfTitle = new Paragraph("SCSS Details", titleFont);
        }
        pdfTitle.setAlignment(Element.ALIGN_LEFT);
        document.add(pdfTitle);

        // The dd/MM/yyyy pattern uses the default locale, and the time comes from the calendar
        // captured in onCreate.
        Paragraph date = new Paragraph(new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime()), dateFont);
        date.setAlignment(Element.ALIGN_RIGHT);
        date.setPaddingTop(30);
        document.add(date);

        Paragraph calculatedByText = new Paragraph();
        calculatedByText.setSpacingBefore(15);
        calculatedByText.setPaddingTop(10);
        calculatedByText.setFont(boldFont);
        calculatedByText.add(getString(R.string.calculated_by));
        document.add(calculatedByText);

        Paragraph link = new Paragraph();
        // Blue underlined text makes the anchor look like a link. Its target is the share-link
        // string with the app id appended, the same text the share intent carries.
        Font linkFont = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.UNDERLINE, getBaseColor(Color.BLUE));
        Anchor anchor = new Anchor(getString(R.string.app_name), linkFont);
        anchor.setReference(getString(projects.sip.R.string.menu_share_link) + "com.example.financial.calculator");
        link.setPaddingTop(5);
        link.add(anchor);
        link.setSpacingAfter(15);
        document.add(link);

        // Two equal columns. Cells fill row by row, so every label must be followed by its value;
        // an odd number of added cells would push each later value into the label column.
        summaryTable = new PdfPTable(new float[]{2, 2});
        summaryTable.setWidthPercentage(90);
        summaryTable.setSpacingBefore(15);
        summaryTable.setSpacingAfter(20);
        summaryTable.setPaddingTop(40);

        // First pair: age for JJB, SBS and APS, the girl_age string for SSA, the deposit for TD,
        // and the invested amount for all others.
        if(isJjb || isSbs || isAps){
            summaryLabelCell = new PdfPCell(new Phrase(getString(R.string.your_age), boldFont));
        }
        else if(isSsa){
            summaryLabelCell = new PdfPCell(new Phrase(getString(R.string.girl_age), boldFont));
        }else if(isTd){
            summaryLabelCell = new PdfPCell(new Phrase(getString(R.string.amount_deposit), boldFont));
        }
        else{
            summaryLabelCell = new PdfPCell(new Phrase(getString(R.string.invested_amount), boldFont));
        }
        summaryLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        summaryLabelCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
        summaryLabelCell.setPaddingBottom(7);
        summaryLabelCell.setPaddingLeft(7);
        summaryTable.addCell(summaryLabelCell);

        if(isJjb || isSbs || isAps){
            summaryLabelCell = new PdfPCell(new Phrase(Global.doubleToString(age,this), valueFont));
        }else if(isSsa){
            summaryLabelCell = new PdfPCell(new Phrase(girlAge, valueFont));
        }else if(isTd){
            summaryLabelCell = new PdfPCell(new Phrase(Global.doubleToString(depositAmount,this), valueFont));
        }
        else{
            summaryLabelCell = new PdfPCell(new Phrase(Global.doubleToString(investedAmount,this), valueFont));
        }
        summaryLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        summaryLabelCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
        summaryLabelCell.setPaddingBottom(7);
        summaryLabelCell.setPaddingLeft(7);
        summaryTable.addCell(summaryLabelCell);

        // Second pair label. MIS, NSC and the default calculator all fall through to the interest
        // rate.
        if(isJjb) {
            secondRowCell = new PdfPCell(new Phrase(getString(R.string.life_insurance_cover), boldFont));
        }
        else if(isSbs) {
            secondRowCell = new PdfPCell(new Phrase(getString(R.string.accident_insurance_cover), boldFont));
        }
        else if(isAps){
            secondRowCell = new PdfPCell(new Phrase(getString(R.string.desired_monthly_pansion), boldFont));
        }
        else if(isNps){
            secondRowCell = new PdfPCell(new Phrase(getString(R.string.contribution_per_month), boldFont));
        }
        else if(isSsa){
            secondRowCell = new PdfPCell(new Phrase(getString(R.string.amount_deposit), boldFont));
        } else if (isTd) {
            secondRowCell = new PdfPCell(new Phrase(getString(R.string.term_td), boldFont));
        }
        else {
            secondRowCell = new PdfPCell(new Phrase(getString(R.string.interest), boldFont));
        }
        secondRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        secondRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
        secondRowCell.setPaddingBottom(7);
        secondRowCell.setPaddingLeft(7);
        summaryTable.addCell(secondRowCell);

        // JJB and SBS show the fixed text 2 Lakh. String.valueOf prints Java's default double
        // text, such as 1000.0, while other values go through Global.doubleToString.
        if(isJjb || isSbs) {
            secondRowCell = new PdfPCell(new Phrase("2 Lakh", valueFont));
        }
        else if(isAps) {
            secondRowCell = new PdfPCell(new Phrase(String.valueOf(monthlyAmount), valueFont));
        }
        else if(isNps) {
            secondRowCell = new PdfPCell(new Phrase(String.valueOf(monthlyContributionNps), valueFont));
        }
        else if(isSsa){
            secondRowCell = new PdfPCell(new Phrase(depositBalance + " " + depositFrequency, valueFont));
        }else if(isTd){
            secondRowCell = new PdfPCell(new Phrase(depositTerm, valueFont));
        }else
        {
            secondRowCell = new PdfPCell(new Phrase(String.valueOf(interest), valueFont));
        }
        secondRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        secondRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
        secondRowCell.setPaddingBottom(7);
        secondRowCell.setPaddingLeft(7);
        summaryTable.addCell(secondRowCell);

        // NPS adds a pair for its prior balance straight after the second pair, keeping the
        // label-value alternation.
        if(isNps) {
            secondRowCell = new PdfPCell(new Phrase(getString(R.string.nps_balance), boldFont));
            secondRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            secondRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
            secondRowCell.setPaddingBottom(7);
            secondRowCell.setPaddingLeft(7);
            summaryTable.addCell(secondRowCell);

            secondRowCell = new PdfPCell(new Phrase(String.valueOf(npsBalance), valueFont));
            secondRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            secondRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
            secondRowCell.setPaddingBottom(7);
            secondRowCell.setPaddingLeft(7);
            summaryTable.addCell(secondRowCell);
        }

        // Third pair: retirement age for APS and NPS, the interest rate for SSA and TD, and the
        // period in months for NSC, MIS and the default calculator.
        if(isJjb || isSbs) {
            thirdRowCell = new PdfPCell(new Phrase(getString(R.string.cover_available_till), boldFont));
        }
        else if(isAps || isNps) {
            thirdRowCell = new PdfPCell(new Phrase(getString(R.string.retierment_age), boldFont));
        }
        else if(isSsa || isTd){
            thirdRowCell = new PdfPCell(new Phrase(getString(R.string.annual_interest_rate), boldFont));
        }
        else {
            thirdRowCell = new PdfPCell(new Phrase(getString(projects.sip.R.string.period_months), boldFont));
        }
        thirdRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        thirdRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
        thirdRowCell.setPaddingBottom(7);
        thirdRowCell.setPaddingLeft(7);
        summaryTable.addCell(thirdRowCell);

        // JJB, SBS and APS show the fixed values 55, 70 and 60 whatever was entered. NPS shows the
        // entered till-age, and the default shows period × 12.
        if(isJjb) {
            thirdRowCell = new PdfPCell(new Phrase(String.valueOf(55), valueFont));
        }
        else if(isSbs) {
            thirdRowCell = new PdfPCell(new Phrase(String.valueOf(70), valueFont));
        }
        else if(isAps) {
            thirdRowCell = new PdfPCell(new Phrase(String.valueOf(60), valueFont));
        }
        else if(isNps) {
            thirdRowCell = new PdfPCell(new Phrase(String.valueOf(tillAge), valueFont));
        }else if(isSsa || isTd){
            thirdRowCell = new PdfPCell(new Phrase(Global.doubleToString(interest,this), valueFont));
        }else
        {
            thirdRowCell = new PdfPCell(new Phrase(String.valueOf(period * 12), valueFont));
        }
        thirdRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        thirdRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
        thirdRowCell.setPaddingBottom(7);
        thirdRowCell.setPaddingLeft(7);
        summaryTable.addCell(thirdRowCell);

        // APS and NPS append their extra pairs before the fourth pair, each added as a full label
        // and value.
        if(isAps) {
            thirdRowCell = new PdfPCell(new Phrase(getString(R.string.contributions), boldFont));
            thirdRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            thirdRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
            thirdRowCell.setPaddingBottom(7);
            thirdRowCell.setPaddingLeft(7);
            summaryTable.addCell(thirdRowCell);

            thirdRowCell = new PdfPCell(new Phrase(contribution, valueFont));
            thirdRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            thirdRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
            thirdRowCell.setPaddingBottom(7);
            thirdRowCell.setPaddingLeft(7);
            summaryTable.addCell(thirdRowCell);
        }

        if(isNps) {
            thirdRowCell = new PdfPCell(new Phrase(getString(R.string.expected_return), boldFont));
            thirdRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            thirdRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
            thirdRowCell.setPaddingBottom(7);
            thirdRowCell.setPaddingLeft(7);
            summaryTable.addCell(thirdRowCell);

            thirdRowCell = new PdfPCell(new Phrase(String.valueOf(expectedReturn), valueFont));
            thirdRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            thirdRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
            thirdRowCell.setPaddingBottom(7);
            thirdRowCell.setPaddingLeft(7);
            summaryTable.addCell(thirdRowCell);

            thirdRowCell = new PdfPCell(new Phrase(getString(R.string.annuity_purchase), boldFont));
            thirdRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            thirdRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
            thirdRowCell.setPaddingBottom(7);
            thirdRowCell.setPaddingLeft(7);
            summaryTable.addCell(thirdRowCell);

            thirdRowCell = new PdfPCell(new Phrase(String.valueOf(annuityPurchase), valueFont));
            thirdRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            thirdRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
            thirdRowCell.setPaddingBottom(7);
            thirdRowCell.setPaddingLeft(7);
            summaryTable.addCell(thirdRowCell);

            thirdRowCell = new PdfPCell(new Phrase(getString(R.string.expected_annuity_rate), boldFont));
            thirdRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            thirdRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
            thirdRowCell.setPaddingBottom(7);
            thirdRowCell.setPaddingLeft(7);
            summaryTable.addCell(thirdRowCell);

            thirdRowCell = new PdfPCell(new Phrase(String.valueOf(annuityRate), valueFont));
            thirdRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            thirdRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
            thirdRowCell.setPaddingBottom(7);
            thirdRowCell.setPaddingLeft(7);
            summaryTable.addCell(thirdRowCell);
        }

        // For APS and every non-SSA calculator only the value cell is created in this chain; it is
        // styled and added after it. The SSA branch adds three full pairs and leaves its maturity
        // value for that same shared step.
        if(isAps) {
            // The label follows the same frequency text matching as the APS schedule. The value is
            // the per-instalment amount, whatever the frequency.
            if (contribution.equalsIgnoreCase("Quarterly")) {
                fourthRowCell = new PdfPCell(new Phrase(getString(R.string.quarterly_contribution), boldFont));
            } else if (contribution.equalsIgnoreCase("Half Yearly")) {
                fourthRowCell = new PdfPCell(new Phrase(getString(R.string.half_yearly_contribution), boldFont));
            } else {
                fourthRowCell = new PdfPCell(new Phrase(getString(R.string.monthly_contribution), boldFont));
            }
            fourthRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            fourthRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
            fourthRowCell.setPaddingBottom(7);
            fourthRowCell.setPaddingLeft(7);
            summaryTable.addCell(fourthRowCell);

            fourthRowCell = new PdfPCell(new Phrase(Global.doubleToString(monthlyContribution,this), valueFont));
        }
        else if(!isSsa) {
            if (isNsc) {
                fourthRowCell = new PdfPCell(new Phrase(getString(R.string.maturity_amount), boldFont));
            }
            else if(isMis) {
                fourthRowCell = new PdfPCell(new Phrase(getString(R.string.monthly_interest), boldFont));
            }
            else if(isJjb || isSbs) {
                fourthRowCell = new PdfPCell(new Phrase(getString(R.string.yearly_premium), boldFont));
            }
            else if(isNps) {
                fourthRowCell = new PdfPCell(new Phrase(getString(R.string.total_corpus_amount), boldFont));
            }
            else if(isTd){
                fourthRowCell = new PdfPCell(new Phrase(getString(R.string.yearly_interest), boldFont));
            }
            else {
                fourthRowCell = new PdfPCell(new Phrase(getString(R.string.quaterly_interest), boldFont));
            }
            fourthRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            fourthRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
            fourthRowCell.setPaddingBottom(7);
            fourthRowCell.setPaddingLeft(7);
            summaryTable.addCell(fourthRowCell);

            if (isNsc) {
                fourthRowCell = new PdfPCell(new Phrase(Global.doubleToString(maturityAmount,this), valueFont));
            }
            else if(isMis) {
                fourthRowCell = new PdfPCell(new Phrase(Global.doubleToString(monthlyInterest,this), valueFont));
            }
            else if(isJjb || isSbs) {
                fourthRowCell = new PdfPCell(new Phrase(Global.doubleToString(yearlyPremium,this), valueFont));
            }
            else if(isNps) {
                fourthRowCell = new PdfPCell(new Phrase(Global.doubleToString(corpusAmount,this), valueFont));
            }
            else if(isTd)
            {
                fourthRowCell = new PdfPCell(new Phrase(Global.doubleToString(yearlyInterest,this), valueFont));
            }
            else{
                fourthRowCell = new PdfPCell(new Phrase(Global.doubleToString(quarterInterest,this), valueFont));
            }
        }
        else {
            fourthRowCell = new PdfPCell(new Phrase(getString(R.string.deposit_period), boldFont));
            fourthRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            fourthRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
            fourthRowCell.setPaddingBottom(7);
            fourthRowCell.setPaddingLeft(7);
            summaryTable.addCell(fourthRowCell);

            fourthRowCell = new PdfPCell(new Phrase(depositPeriod, valueFont));
            fourthRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            fourthRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
            fourthRowCell.setPaddingBottom(7);
            fourthRowCell.setPaddingLeft(7);
            summaryTable.addCell(fourthRowCell);

            fourthRowCell = new PdfPCell(new Phrase(getString(R.string.maturity_period), boldFont));
            fourthRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            fourthRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
            fourthRowCell.setPaddingBottom(7);
            fourthRowCell.setPaddingLeft(7);
            summaryTable.addCell(fourthRowCell);

            fourthRowCell = new PdfPCell(new Phrase(maturityPeriod, valueFont));
            fourthRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            fourthRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
            fourthRowCell.setPaddingBottom(7);
            fourthRowCell.setPaddingLeft(7);
            summaryTable.addCell(fourthRowCell);

            fourthRowCell = new PdfPCell(new Phrase(getString(R.string.maturity_amount), boldFont));
            fourthRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            fourthRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
            fourthRowCell.setPaddingBottom(7);
            fourthRowCell.setPaddingLeft(7);
            summaryTable.addCell(fourthRowCell);

            fourthRowCell = new PdfPCell(new Phrase(Global.doubleToString(maturityValueSsa,this), valueFont));
        }
        // Shared styling and add for the value cell each branch above leaves pending. Without it,
        // every fourth-pair label would be followed by the next label instead of its value.
        fourthRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        fourthRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
        fourthRowCell.setPaddingBottom(7);
        fourthRowCell.setPaddingLeft(7);
        summaryTable.addCell(fourthRowCell);

        // Fifth pair: contribution or paying period for the schemes, total return for NPS, total
        // deposit for SSA, total amount for TD, and total interest otherwise.
        if(isJjb || isAps) {
            fifthRowCell = new PdfPCell(new Phrase(getString(R.string.contribution_period), boldFont));
        }
        else if(isSbs) {
            fifthRowCell = new PdfPCell(new Phrase(getString(R.string.Premium_paying_period), boldFont));
        }
        else if(isNps){
            fifthRowCell = new PdfPCell(new Phrase(getString(R.string.total_return), boldFont));
        }else if(isSsa){
            fifthRowCell = new PdfPCell(new Phrase(getString(R.string.total_deposit), boldFont));
        }else if(isTd){
            fifthRowCell = new PdfPCell(new Phrase(getString(projects.sip.R.string.total_amount), boldFont));
        }
        else {
            fifthRowCell = new PdfPCell(new Phrase(getString(R.string.total_interest), boldFont));
        }
        fifthRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        fifthRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
        fifthRowCell.setPaddingBottom(7);
        fifthRowCell.setPaddingLeft(7);
        summaryTable.addCell(fifthRowCell);

        // JJB, SBS and APS show the period in years here, formatted like the amounts.
        if(isJjb || isSbs || isAps) {
            fifthRowCell = new PdfPCell(new Phrase(Global.doubleToString(period,this), valueFont));
        }
        else if(isNps){
            fifthRowCell = new PdfPCell(new Phrase(Global.doubleToString(totalReturn,this), valueFont));
        } else if(isSsa) {
            fifthRowCell = new PdfPCell(new Phrase(Global.doubleToString(totalDeposit,this), valueFont));
        } else if (isTd) {
            fifthRowCell = new PdfPCell(new Phrase(Global.doubleToString(totalAmountTd, this), valueFont));
        }else
        {
            fifthRowCell = new PdfPCell(new Phrase(Global.doubleToString(totalInterest,this), valueFont));
        }
        fifthRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        fifthRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
        fifthRowCell.setPaddingBottom(7);
        fifthRowCell.setPaddingLeft(7);
        summaryTable.addCell(fifthRowCell);

        // APS adds a pair showing totalAmount, and NPS three more pairs for pension, lump sum and
        // annuity value, before the final pair.
        if(isAps) {
            fifthRowCell = new PdfPCell(new Phrase(getString(R.string.amount_to_nominees), boldFont));
            fifthRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            fifthRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
            fifthRowCell.setPaddingBottom(7);
            fifthRowCell.setPaddingLeft(7);
            summaryTable.addCell(fifthRowCell);

            fifthRowCell = new PdfPCell(new Phrase(Global.doubleToString(totalAmount,this), valueFont));
            fifthRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            fifthRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
            fifthRowCell.setPaddingBottom(7);
            fifthRowCell.setPaddingLeft(7);
            summaryTable.addCell(fifthRowCell);
        }

        if(isNps) {
            fifthRowCell = new PdfPCell(new Phrase(getString(R.string.expected_pension), boldFont));
            fifthRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            fifthRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
            fifthRowCell.setPaddingBottom(7);
            fifthRowCell.setPaddingLeft(7);
            summaryTable.addCell(fifthRowCell);

            fifthRowCell = new PdfPCell(new Phrase(Global.doubleToString(monthlyPension,this), valueFont));
            fifthRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            fifthRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
            fifthRowCell.setPaddingBottom(7);
            fifthRowCell.setPaddingLeft(7);
            summaryTable.addCell(fifthRowCell);

            fifthRowCell = new PdfPCell(new Phrase(getString(R.string.lumpsum_value), boldFont));
            fifthRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            fifthRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
            fifthRowCell.setPaddingBottom(7);
            fifthRowCell.setPaddingLeft(7);
            summaryTable.addCell(fifthRowCell);

            fifthRowCell = new PdfPCell(new Phrase(Global.doubleToString(lumpsumValue,this), valueFont));
            fifthRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            fifthRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
            fifthRowCell.setPaddingBottom(7);
            fifthRowCell.setPaddingLeft(7);
            summaryTable.addCell(fifthRowCell);

            fifthRowCell = new PdfPCell(new Phrase(getString(R.string.annuity_value), boldFont));
            fifthRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            fifthRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
            fifthRowCell.setPaddingBottom(7);
            fifthRowCell.setPaddingLeft(7);
            summaryTable.addCell(fifthRowCell);

            fifthRowCell = new PdfPCell(new Phrase(Global.doubleToString(annuityValue,this), valueFont));
            fifthRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            fifthRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
            fifthRowCell.setPaddingBottom(7);
            fifthRowCell.setPaddingLeft(7);
            summaryTable.addCell(fifthRowCell);
        }

        // Final pair. APS and NPS show total contribution, and SSA and TD their total interest;
        // every other calculator, NSC, JJB and SBS included, shows totalAmount under its own
        // label.
        if(isNsc)
        {
            sixthRowCell = new PdfPCell(new Phrase(getString(projects.sip.R.string.total_invested), boldFont));
        }
        else if(isJjb || isAps || isNps) {
            sixthRowCell = new PdfPCell(new Phrase(getString(R.string.total_contribution), boldFont));
        }
        else if(isSbs) {
            sixthRowCell = new PdfPCell(new Phrase(getString(R.string.total_premiums), boldFont));
        }
        else if(isSsa || isTd){
            sixthRowCell = new PdfPCell(new Phrase(getString(R.string.total_interest), boldFont));
        }
        else{
            sixthRowCell = new PdfPCell(new Phrase(getString(projects.sip.R.string.total_amount), boldFont));
        }
        sixthRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        sixthRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
        sixthRowCell.setPaddingBottom(7);
        sixthRowCell.setPaddingLeft(7);
        summaryTable.addCell(sixthRowCell);

        if(isAps || isNps) {
            sixthRowCell = new PdfPCell(new Phrase(Global.doubleToString(totalContribution,this), valueFont));
        }
        else if(isSsa){
            sixthRowCell = new PdfPCell(new Phrase(Global.doubleToString(totalInterestSsa,this), valueFont));
        } else if (isTd) {
            sixthRowCell = new PdfPCell(new Phrase(Global.doubleToString(totalInterestTd,this), valueFont));
        }
        else
        {
            sixthRowCell = new PdfPCell(new Phrase(Global.doubleToString(totalAmount,this), valueFont));
        }
        sixthRowCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        sixthRowCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
        sixthRowCell.setPaddingBottom(7);
        sixthRowCell.setPaddingLeft(7);
        summaryTable.addCell(sixthRowCell);

        document.add(summaryTable);

        // The header and detail tables share the same column weights and width percentage, so
        // their four columns line up on the page.
        headerTable = new PdfPTable(new float[]{1, 1, 1, 1});
        headerTable.setWidthPercentage(90);

        monthHeaderCell = new PdfPCell(new Phrase(getString(R.string.month), whiteFont));
        monthHeaderCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        monthHeaderCell.setPaddingBottom(7);
        monthHeaderCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
        headerTable.addCell(monthHeaderCell);

        // Header labels describe what the onCreate rows hold in each column; for JJB, SBS and APS
        // the second column is age, not an amount.
        if(isJjb || isSbs  || isAps) {
            amountHeaderCell = new PdfPCell(new Phrase(getString(R.string.your_age), whiteFont));
        }
        else if(isNps) {
            amountHeaderCell = new PdfPCell(new Phrase(getString(R.string.amount_contributed), whiteFont));
        }
        else if(isSsa || isTd){
            amountHeaderCell = new PdfPCell(new Phrase(getString(R.string.amount_deposit), whiteFont));
        }else
        {
            amountHeaderCell = new PdfPCell(new Phrase(getString(R.string.invested), whiteFont));
        }
        amountHeaderCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        amountHeaderCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
        amountHeaderCell.setPaddingBottom(7);
        headerTable.addCell(amountHeaderCell);

        if(isJjb || isSbs) {
            interestHeaderCell = new PdfPCell(new Phrase(getString(R.string.premium_paid), whiteFont));
        }
        else if(isAps) {
            interestHeaderCell = new PdfPCell(new Phrase(getString(R.string.amount_contributed), whiteFont));
        }
        else if(isNps) {
            interestHeaderCell = new PdfPCell(new Phrase(getString(R.string.return_earned), whiteFont));
        }
        else if(isSsa) {
            interestHeaderCell = new PdfPCell(new Phrase(getString(R.string.interest_earned), whiteFont));
        }else if(isTd) {
            interestHeaderCell = new PdfPCell(new Phrase(getString(R.string.interest_received), whiteFont));
        }
        else {
            interestHeaderCell = new PdfPCell(new Phrase(getString(R.string.interest2), whiteFont));
        }
        interestHeaderCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        interestHeaderCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
        interestHeaderCell.setPaddingBottom(7);
        headerTable.addCell(interestHeaderCell);

        if(isNsc)
        {
            balanceHeaderCell = new PdfPCell(new Phrase(getString(R.string.tbl_balance), whiteFont));

        }
        else if(isJjb || isSbs) {
            balanceHeaderCell = new PdfPCell(new Phrase(getString(R.string.total_premium), whiteFont));
        }
        else if(isAps) {
            balanceHeaderCell = new PdfPCell(new Phrase(getString(R.string.total_amount_contributed), whiteFont));
        }
        else if(isNps) {
            balanceHeaderCell = new PdfPCell(new Phrase(getString(R.string.end_balance), whiteFont));
        }
        else if(isSsa) {
            balanceHeaderCell = new PdfPCell(new Phrase(getString(R.string.end_balance2), whiteFont));
        }
        else if(isTd){
            balanceHeaderCell = new PdfPCell(new Phrase(getString(R.string.total_interest_receive), whiteFont));
        }
        else {
            balanceHeaderCell = new PdfPCell(new Phrase(getString(R.string.total_interest), whiteFont));
        }
        balanceHeaderCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        balanceHeaderCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)));
        balanceHeaderCell.setPaddingBottom(7);
        headerTable.addCell(balanceHeaderCell);

        document.add(headerTable);

        detailTable = new PdfPTable(new float[]{1, 1, 1, 1});
        detailTable.setWidthPercentage(90);

        // Each entry adds exactly four cells, in the header's column order. Backgrounds alternate:
        // even indexes use lv_bg_color_one and odd ones lv_bg_color_two. An empty list leaves the
        // table without rows.
        if(details.size() > 0){
            for (int i = 0; i < details.size(); i++){
                monthCell = new PdfPCell(new Phrase(String.valueOf(details.get(i).getDetail_months()), valueFont));
                monthCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                monthCell.setBackgroundColor(getBaseColor(i % 2 == 1 ? ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_two) : ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_one)));
                monthCell.setPaddingBottom(7);
                detailTable.addCell(monthCell);

                principalCell = new PdfPCell(new Phrase(details.get(i).getDetail_principal(), valueFont));
                principalCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                principalCell.setBackgroundColor(getBaseColor(i % 2 == 1 ? ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_two) : ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_one)));
                principalCell.setPaddingBottom(7);
                detailTable.addCell(principalCell);

                interestCell = new PdfPCell(new Phrase(details.get(i).getDetail_interest(), valueFont));
                interestCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                interestCell.setBackgroundColor(getBaseColor(i % 2 == 1 ? ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_two) : ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_one)));
                interestCell.setPaddingBottom(7);
                detailTable.addCell(interestCell);

                balanceCell = new PdfPCell(new Phrase(details.get(i).getDetail_balance(), valueFont));
                balanceCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                balanceCell.setBackgroundColor(getBaseColor(i % 2 == 1 ? ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_two) : ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_one)));
                balanceCell.setPaddingBottom(7);
                detailTable.addCell(balanceCell);
            }
        }

        document.add(detailTable);
    }

    /**
     * Asks for read only on API 29 and above, and for read and write below it, using request code
     * 1, which onRequestPermissionsResult checks. The array order fixes the result indexes: read
     * at 0, write at 1.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE}, 1);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Writes the report to a fixed-name file in the app cache, named by the same flag order as the
     * PDF title, and offers it through a send chooser. Each export for the same calculator
     * replaces the previous file.
     */
    private void sharePDF() {
        cacheDir = getCacheDir();
        if (!cacheDir.exists())
            cacheDir.mkdirs();

        if(isNsc)
        {
            pdfPath = cacheDir.getPath() + "/NSCDetail.pdf";
        }
        else if(isJjb) {
            pdfPath = cacheDir.getPath() + "/PMJJbDetail.pdf";
        }
        else if(isSbs) {
            pdfPath = cacheDir.getPath() + "/PMSBSDetail.pdf";
        }
        else if(isAps) {
            pdfPath = cacheDir.getPath() + "/APSDetail.pdf";
        }
        else if(isNps) {
            pdfPath = cacheDir.getPath() + "/NPSDetail.pdf";
        }
        else if(isMis) {
            pdfPath = cacheDir.getPath() + "/MISDetail.pdf";
        }
        else if(isSsa) {
            pdfPath = cacheDir.getPath() + "/SSADetail.pdf";
        }
        else if(isTd){
            pdfPath = cacheDir.getPath() + "/TDetail.pdf";
        }
        else {
            pdfPath = cacheDir.getPath() + "/SCSSDetail.pdf";
        }
        // Builds the path the writer opens. FileOutputStream creates the file, or truncates an
        // existing one, when the writer is bound.
        File file = new File(pdfPath);
        if (!cacheDir.exists()) cacheDir.getParentFile().mkdirs();

        try {
            document = new Document();
            // The writer must be bound and the page event set before open, so PageStamper receives
            // events from the first page. generatePDF then adds the content, and close finishes
            // the file.
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pdfPath));
            PageStamper pageStamper = new PageStamper(this);
            writer.setPageEvent(pageStamper);
            document.open();
            generatePDF(document);
            document.close();
        } catch (DocumentException | IOException e) {
            e.printStackTrace();
        }


        // A send intent that carries both a text message and the PDF stream.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // The text extra holds the credit line and the link, with the same target the PDF anchor
        // uses.
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(getString(R.string.calculated_by) + "\n" + getString(projects.sip.R.string.menu_share_link) + "com.example.financial.calculator"));
        intent.setType("application/pdf");

        Uri uri;
        // The FileProvider authority must match a provider declared for the app whose paths cover
        // the cache directory; otherwise getUriForFile throws IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            uri = FileProvider.getUriForFile(getApplicationContext(), "com.example.financial.calculator.provider", new File(pdfPath));
        } else {
            uri = Uri.fromFile(new File(pdfPath));
        }
        // The receiving app reads the file through this URI, with the read grant added to the
        // intent.
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // createChooser shows the app picker every time instead of using a remembered default.
        startActivity(Intent.createChooser(intent, "Share Via"));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the one used in requestPermission. A denial leaves the screen as it
        // is, without sharing. From API 33 on the read permission is never granted, so it is not
        // required there.
        if (requestCode == 1 && grantResults.length > 0) {
            // On API 29 and above the request held only the read permission, so grantResults has a
            // single entry; the version test is checked first, so grantResults[1] is never read
            // there.
            boolean readPermission = android.os.Build.VERSION.SDK_INT >= 33 || grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean writePermission = android.os.Build.VERSION.SDK_INT >= 29 || grantResults[1] == PackageManager.PERMISSION_GRANTED;

            if (readPermission && writePermission)
                sharePDF();
        }
    }

    /**
     * True when every permission requestPermission would ask for on this API level is granted:
     * read alone from API 29, read and write below it. A false result sends the share button
     * through requestPermission and the result callback.
     */
    public boolean checkPermission() {
        int readPermission = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
        if (android.os.Build.VERSION.SDK_INT >= 29)
            return (readPermission == PackageManager.PERMISSION_GRANTED);
        else {
            int writePermission = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
            return (readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED);
        }
    }

    /**
     * Rebuilds the color from its red, green and blue parts. Color.rgb sets full opacity, so
     * 0x80FF0000 becomes 0xFFFF0000 before it reaches BaseColor.
     */
    public BaseColor getBaseColor(int color) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return new BaseColor(Color.rgb(red, green, blue));
    }

    /**
     * Callback that the back key passes to the interstitial manager. It sets adCnt to 0 so
     * counting starts over, then closes the screen.
     */
    private void resetAdCountAndFinish() {
        preference.setInteger("adCnt", 0);
        finish();
    }

    /**
     * With an interstitial prepared, finishing is left to the callback passed to
     * showAdIfAvailable; otherwise the screen closes at once and adCnt keeps its value.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAdManager != null) {
            interstitialAdManager.showAdIfAvailable(this::resetAdCountAndFinish);
        } else {
            finish();
        }
    }

    /**
     * The same reset and finish as resetAdCountAndFinish, used from the toolbar back button.
     */
    private void resetAdCountAndFinishFromMenu() {
        preference.setInteger("adCnt", 0);
        finish();
    }

    /**
     * Routes the two toolbar buttons. Back follows the same ad path as the system back key. Share
     * exports at once when the permissions are already held, and otherwise asks for them first,
     * sharing later from onRequestPermissionsResult if they are granted.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionMenuBack) {
            if (interstitialAdManager != null) {
                interstitialAdManager.showAdIfAvailable(this::resetAdCountAndFinishFromMenu);
            } else {
                finish();
            }
        } else if (id == R.id.menuShare) {
            if (checkPermission()) {
                sharePDF();
            } else
                requestPermission();
        }
    }
}
