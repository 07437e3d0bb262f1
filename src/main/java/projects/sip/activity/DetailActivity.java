/*
 * Shows a schedule for one of three plans (SIP, lumpsum or SWP), built from amounts passed in the
 * launching Intent, and can export that schedule as a PDF and share it. onCreate calls
 * getTableData to copy the extras into fields, chooses the mode from them, fills models with
 * SIPDetailModel rows and hands the list to SIPDetailAdapter. A share click checks storage
 * permission and then calls sharePDF, which writes a file in the cache directory through
 * generatePDF and sends it with a FileProvider URI. generatePDF reads the same fields and models
 * that onCreate filled, so it only works after onCreate has run. The back menu and the system back
 * button both finish the screen through the interstitial ad manager.
 */
package projects.sip.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.itextpdf.text.Anchor;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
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

import projects.sip.R;
import projects.sip.adapter.SIPDetailAdapter;
import projects.sip.googlead.InterstitialAdManager;
import projects.sip.model.SIPDetailModel;
import projects.sip.util.Global;
import projects.sip.util.PageStamper;
import projects.sip.util.Preference;

/**
 * All state lives in public fields that onCreate fills once and later methods only read. isSwp and
 * isLumpsum choose the layout of both the on-screen list and the PDF.
 */
public class DetailActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * These are the fixed horizons, in years, used for the SIP and lumpsum rows. The user's own
     * period does not change them, and the SWP schedule does not use them at all.
     */
    public int[] periodYears = {5, 8, 10, 12, 15, 18, 20, 22, 25, 28, 30, 35};
    /**
     * This is an annual percentage. CalculateSIP divides it by 100 and then by 12 to get a monthly
     * rate, while calculateLumpsum divides it only by 100.
     */
    public double interestRate;
    public int years;
    public RecyclerView recyclerView;
    public ArrayList<SIPDetailModel> models;
    /**
     * The role of monthlyAmount depends on the mode. In SIP mode it is the monthly installment. In
     * lumpsum mode it is the single sum invested. In SWP mode it is the starting balance.
     */
    public double monthlyAmount, stpAmount;
    /**
     * withdrawal and totalWithdrawal are read from the same extra. Only withdrawal is changed,
     * when the SWP loop caps it, so the PDF summary uses totalWithdrawal to show the amount that
     * was requested.
     */
    public double investedAmount, wealthGain, totalAmount, withdrawal, finalBalance, totalWithdrawal;
    /**
     * Both flags are set in getTableData. onCreate and generatePDF test isSwp first, so SWP wins
     * if both are set.
     */
    public boolean isLumpsum = false, isSwp = false;
    public LinearLayout backMenu, shareMenu;
    public TextView toolbarTitle;
    public PdfPTable scheduleTable, summaryTable, scheduleHeaderTable;
    /**
     * Each of these fields is reassigned for every cell it builds, so it holds only the last cell
     * added, not a whole column.
     */
    public PdfPCell periodHeaderCell, investedHeaderCell, valueHeaderCell, periodCell, interestCell, amountCell, investedCell, returnsCell, totalValueCell;
    public PdfPCell yearCell, installmentCell, expectedCell;
    public Font regularFont = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL);
    public Font boldFont = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD);
    public Font titleFont, subtitleFont, headerFont;
    /**
     * This is captured once in onCreate, so the PDF carries the date the screen opened, not the
     * date it was shared.
     */
    public Calendar calendar;
    public File cacheDir;
    public Document document;
    public String pdfPath;
    public Bundle extras;
    /**
     * Both values come from the extras. generatePDF joins them to form the app link, and sharePDF
     * uses config as the prefix of the FileProvider authority.
     */
    public String menuLink, config;

    public AdView bannerAdView;
    public FrameLayout adContainer;
    public String bannerId, fullAdId;
    private InterstitialAdManager interstitialAdManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        bannerId = getIntent().getStringExtra("bannerId");
        fullAdId = getIntent().getStringExtra("fullAd");

        new Preference(this);

        // This is built before any click handler can run, because both onClick and onBackPressed
        // call it.
        interstitialAdManager = new InterstitialAdManager(
                DetailActivity.this ,
                "adCnt",
                Global.AdClickCnt,
                fullAdId
        );

        // The banner appears only when a bannerId extra is present. Its ad unit id comes from the
        // banner string resource, not from that extra. When no banner is made, bannerAdView stays
        // null, which onDestroy checks.
        if (bannerId != null) {
            // Initialize the AdView and load the ad
            bannerAdView = new AdView(this);
            adContainer = findViewById(R.id.ad_view_container);
            bannerAdView.setAdUnitId(getString(R.string.banner));
            adContainer.addView(bannerAdView);

            bannerAdView.setAdSize(Global.getAdSize(this));

            // Load the ad
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView.loadAd(adRequest);
        }

        calendar = Calendar.getInstance();
        // These fonts need colors from the context's resources, which are ready only once onCreate
        // runs. That is why, unlike regularFont and boldFont, they can't be field initializers.
        titleFont = new Font(Font.FontFamily.TIMES_ROMAN, 20, Font.BOLD, getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        subtitleFont = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.NORMAL, getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.grey)));
        headerFont = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.NORMAL, BaseColor.WHITE);

        // The order matters: findViews must run first because both branches below write to
        // toolbarTitle, and getTableData must run before the branch test because it sets isSwp and
        // isLumpsum.
        findViews();

        getTableData();

        models = new ArrayList<>();

        // The SWP branch makes one row per month, starting from the balance in monthlyAmount. Each
        // row subtracts the withdrawals taken since the last base balance, and interest is
        // credited only at each year end.
        if (isSwp) {

            toolbarTitle.setText(getString(R.string.swp_details));
            double balance;
            double accruedInterest = 0;

            // balance at the start of the current year
            double currentBalance = monthlyAmount;
            // This local copy stays fixed for the whole loop. The capping step further down
            // changes only the withdrawal field, which is what each row shows, while every
            // subtraction keeps using this original amount.
            double withdrawalAmount = withdrawal;

            // Setting years to 0 runs the loop zero times, which leaves models empty and the list
            // blank.
            int totalMonths = years * 12;
            double interestForMonth;
            // This counts the withdrawals taken since currentBalance was last set. It runs from 1
            // to 12 and is reset at each year end.
            int monthsInYear = 1;

            for (int month = 1; month <= totalMonths; month++) {

                // For example, with a base of 100000 and a withdrawal of 1000, month 1 gives
                // 99000, month 2 gives 98000, and month 12 gives 88000.
                balance = currentBalance - (monthsInYear * withdrawalAmount);

                // This is the annual percent turned into one month's interest on the current
                // balance. At 12% on 99000 it gives 12 × 99000 / 100 / 12 = 990.
                interestForMonth = interestRate * balance / 100 / 12;

                // Monthly interest builds up in accruedInterest and is credited to the balance by
                // the step below.
                accruedInterest += interestForMonth;

                // At each year end, or when the withdrawals use up the balance, the balance takes
                // the interest built up so far and becomes the new base. monthsInYear is set to 0
                // so that the increment at the bottom of the loop brings it back to 1 for the next
                // month.
                if (month % 12 == 0 || balance <= 0) {
                    // Continuing the example, the interest for months 1 to 12 runs from 990 down
                    // to 880 and adds up to 11220. The year-end balance is therefore 88000 + 11220
                    // = 99220, and month 13 starts again from that base. If the balance reaches
                    // zero partway through a year, adding the interest built up so far may lift it
                    // back above zero, and the loop then goes on from that new base.
                    balance = balance + accruedInterest;
                    currentBalance = balance;
                    monthsInYear = 0;
                    accruedInterest = 0;
                }

                // These clamps keep negative numbers out of the rows, which the display and the
                // PDF show as they are. If balance is clamped here, the break below still fires
                // because its test is <= 0.
                if (balance < 0)
                    balance = 0;

                if (interestForMonth < 0)
                    interestForMonth = 0;

                // Each row holds the month number, the withdrawal shown for that month, the
                // balance after the month, and the month's interest already formatted as text.
                SIPDetailModel model = new SIPDetailModel(month, withdrawal, balance, Global.doubleToString(interestForMonth, DetailActivity.this));
                models.add(model);

                // Once the balance falls below the set withdrawal, later rows show a withdrawal
                // equal to that remaining balance.
                if (withdrawal > balance)
                    withdrawal = balance;

                // The row with a zero balance has already been added, so the schedule ends with a
                // final row that shows 0.
                if (balance <= 0)
                    break;

                monthsInYear++;
            }

        } else {

            // The SIP and lumpsum modes produce exactly one row per entry in periodYears, so there
            // are always twelve rows.
            for (int i = 0; i < periodYears.length; i++) {

                double result;
                double investedAmount;

                if (!isLumpsum) {
                    toolbarTitle.setText(getString(R.string.sip_details));
                    // Each row's future value comes from CalculateSIP, evaluated for that row's
                    // horizon.
                    result = CalculateSIP(periodYears[i]);
                    // The invested total is the installment times the number of months. For
                    // example, 1000 over 5 years gives 1000 × 60 = 60000.
                    investedAmount = (monthlyAmount * (periodYears[i] * 12));
                } else {
                    toolbarTitle.setText(getString(R.string.lumpsum_details));
                    result = calculateLumpsum(periodYears[i]);
                    // A lumpsum is invested once, so every row shows the same invested amount.
                    investedAmount = monthlyAmount;
                }

                SIPDetailModel model = new SIPDetailModel(periodYears[i], investedAmount, result, null);
                models.add(model);

            }
        }

        // The adapter also receives the raw extras and the lumpsum flag, so it can format rows by
        // mode.
        recyclerView.setAdapter(new SIPDetailAdapter(this, models, extras, isLumpsum));

    }

    /**
     * This binds the views and sends clicks from both toolbar menus to onClick. It must run before
     * anything writes to toolbarTitle or recyclerView.
     */
    private void findViews() {
        recyclerView = findViewById(R.id.detailListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        backMenu = findViewById(R.id.actionMenuBack);
        shareMenu = findViewById(R.id.menuShare);
        toolbarTitle = findViewById(R.id.txt_toolbar_title);

        shareMenu.setOnClickListener(this);
        backMenu.setOnClickListener(this);
    }

    /**
     * If there are no extras, every field keeps its Java default: zero amounts, both flags false,
     * and null strings. In that case the screen falls through to the SIP branch.
     */
    private void getTableData() {
        extras = getIntent().getExtras();
        if (extras != null) {
            monthlyAmount = extras.getDouble("monthly_amount");
            interestRate = extras.getDouble("interest");
            years = extras.getInt("years");
            investedAmount = extras.getDouble("invested_amount");
            wealthGain = extras.getDouble("wealth_gain");
            totalAmount = extras.getDouble("total_amount");

            // Only the value 1 means lumpsum. A missing key defaults to 0, which selects SIP
            // unless a withdrawal is present.
            int isLumpsum_Bundle = extras.getInt("lumpsum", 0);
            withdrawal = extras.getDouble("withdraw", 0);
            totalWithdrawal = extras.getDouble("withdraw", 0);
            finalBalance = extras.getDouble("finalBalance", 0);
            isLumpsum = isLumpsum_Bundle == 1;
            // SWP mode is inferred from a nonzero withdrawal; no separate flag is passed for it.
            isSwp = withdrawal != 0;
            stpAmount = extras.getDouble("stpAmount", 0);
            boolean isStp = stpAmount > 0;
            double feror_balance = extras.getDouble("feror_bal", 0);
            double feree_balance = extras.getDouble("feree_bal", 0);
            double feror_interest = extras.getDouble("feror_rate", 0);
            double feree_interest = extras.getDouble("feree_rate", 0);
            menuLink = extras.getString("menuLink");
            config = extras.getString("config");
        }
    }

    /**
     * This rebuilds the color from its red, green and blue channels only, so alpha is dropped and
     * the result is always opaque. For example, a half-transparent 0x80FF0000 becomes 0xFFFF0000.
     */
    public BaseColor getBaseColor(int color) {
        // Convert Android color (int) to BaseColor
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return new BaseColor(Color.rgb(red, green, blue));
    }

    /**
     * This computes ((1+r)^(n+1) − 1) / r × P − P, where r is the monthly rate and n the number of
     * months, so each installment earns interest for its own month too. For example, at 12% (r =
     * 0.01), 1 year and P = 1000: 1.01^13 = 1.138093, subtracting 1 and dividing by 0.01 gives
     * 13.8093, multiplying by 1000 gives 13809.3, subtracting 1000 gives 12809.3, and rounding
     * gives 12809.
     */
    private double CalculateSIP(int years) {
        double ratepermonth = (interestRate / 100) / 12;
        double interestearned = Math.pow(1 + ratepermonth, (years * 12) + 1) - 1;
        interestearned = interestearned / ratepermonth;
        double futurevalue = interestearned * monthlyAmount;
        futurevalue = futurevalue - monthlyAmount;
        return Math.round(futurevalue);
    }

    /**
     * Interest compounds once a year on the single sum. For example, 100000 at 12% for 5 years is
     * 1.12^5 = 1.762342 times the sum, which rounds to 176234.
     */
    public double calculateLumpsum(int years) {
        double lpValue = Math.pow(1 + (interestRate / 100), years);
        return Math.round(lpValue * monthlyAmount);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.actionMenuBack) {

            // Closing waits for the ad manager. finish is passed as the callback rather than
            // called directly.
            interstitialAdManager.showAdIfAvailable(this::finish);

        } else if (id == R.id.menuShare) {
            // With permission already granted, the share runs at once. Otherwise the share waits
            // for onRequestPermissionsResult.
            if (checkPermission()) {
                sharePDF();
            } else {
                requestPermission();
            }
        }
    }

    private void requestPermission() {
        // From Android Q on, only the read permission is requested, which matches the check in
        // checkPermission. Both methods must keep the same set for each version, or the share will
        // keep asking for permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(DetailActivity.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else
            ActivityCompat.requestPermissions(DetailActivity.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    /**
     * This writes the PDF into the app cache, then offers it to other apps through the system
     * chooser.
     */
    private void sharePDF() {
        cacheDir = getCacheDir();
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }


        // The file name depends only on the mode, so each share overwrites the previous file of
        // the same mode.
        if (isSwp)
            pdfPath = cacheDir.getPath() + "/SWPDetail.pdf";
        else if (isLumpsum)
            pdfPath = cacheDir.getPath() + "/LumpsumDetail.pdf";
        else
            pdfPath = cacheDir.getPath() + "/SIPDetail.pdf";

        try {
            document = new Document();
            // The writer and its PageStamper page event must be attached before open, so that
            // every page, the first included, goes through the stamper.
            PdfWriter.getInstance(document, new FileOutputStream(pdfPath)).setPageEvent(new PageStamper(this));
            document.open();
            generatePDF(document);
            document.close();
        } catch (DocumentException | IOException e) {
            e.printStackTrace();
        }

        Intent share = new Intent(Intent.ACTION_SEND);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        share.setType("application/pdf");

        Uri photoURI;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // getUriForFile needs an authority that matches a FileProvider declared in the
            // manifest, with a path that covers the cache directory. Here that authority is config
            // plus ".provider", so a null or different config makes the call fail.
            photoURI = FileProvider.getUriForFile(getApplicationContext(), config+ ".provider", new File(pdfPath));
        } else {
            photoURI = Uri.fromFile(new File(pdfPath));
        }
        share.putExtra(Intent.EXTRA_STREAM, photoURI);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The chooser lets the user choose the app that receives the file. The URI grant flags
        // above let that app read the file.
        startActivity(Intent.createChooser(share, "Share Via"));

    }

    /**
     * The PDF is laid out top to bottom in this order: title, date, credit line, app link, summary
     * table, schedule header and schedule rows. Each add call appends to the document in the order
     * it runs.
     */
    private void generatePDF(Document mDoc) throws DocumentException {

        Paragraph title;
        if (isSwp)
            title = new Paragraph(getString(R.string.swp_details), titleFont);
        else if (isLumpsum)
            title = new Paragraph(getString(R.string.lumpsum_details), titleFont);
        else
            title = new Paragraph(getString(R.string.sip_details), titleFont);
        title.setAlignment(Paragraph.ALIGN_LEFT);
        mDoc.add(title);

        // The date is taken from the calendar captured in onCreate and formatted as
        // day/month/year.
        String formatted = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
        Paragraph date = new Paragraph(formatted, subtitleFont);
        date.setAlignment(Paragraph.ALIGN_RIGHT);
        date.setPaddingTop(30);
        mDoc.add(date);

        Paragraph details = new Paragraph();
        details.setSpacingBefore(15.0f);
        details.setPaddingTop(10.0f);
        details.setFont(boldFont);
        details.add(getString(R.string.calculated_by));
        mDoc.add(details);

        Anchor link = new Anchor(getString(R.string.app_name), new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.UNDERLINE, getBaseColor(Color.BLUE)));
        // The link target is simply menuLink followed by config, with nothing placed between them.
        link.setReference(menuLink + config);

        Paragraph appLink = new Paragraph();
        appLink.setPaddingTop(5);
        appLink.add(link);
        appLink.setSpacingAfter(15.0f);
        mDoc.add(appLink);

        // This is a two-column label/value table. PdfPTable fills its cells row by row, so every
        // label must be followed by its value to keep the pairs aligned. SWP mode produces seven
        // rows and the other modes six.
        summaryTable = new PdfPTable(new float[]{2, 2});
        summaryTable.setWidthPercentage(90);
        summaryTable.setSpacingBefore(15.0f);
        summaryTable.setSpacingAfter(20.0f);
        summaryTable.setPaddingTop(40.0f);

        // For SIP, monthlyAmount is the monthly installment. For lumpsum and SWP, it is the whole
        // sum invested, so the label changes while the value stays the same.
        if (isLumpsum || isSwp)
            amountCell = new PdfPCell(new Phrase(getResources().getString(R.string.total_investement), boldFont));
        else
            amountCell = new PdfPCell(new Phrase(getResources().getString(R.string.monthly_amount), boldFont));

        amountCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        amountCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        amountCell.setPaddingBottom(7);
        amountCell.setPaddingLeft(7);
        summaryTable.addCell(amountCell);
        Log.d("PDFGenerating", "first cell left");

        amountCell = new PdfPCell(new Phrase(Global.doubleToString(monthlyAmount, DetailActivity.this), regularFont));
        amountCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        amountCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        amountCell.setPaddingBottom(7);
        amountCell.setPaddingLeft(7);
        summaryTable.addCell(amountCell);
        Log.d("PDFGenerating", "first cell right");

        interestCell = new PdfPCell(new Phrase(getResources().getString(R.string.interest), boldFont));
        interestCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        interestCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        interestCell.setPaddingBottom(7);
        interestCell.setPaddingLeft(7);
        summaryTable.addCell(interestCell);
        Log.d("PDFGenerating", "second cell left");

        interestCell = new PdfPCell(new Phrase(String.valueOf(interestRate), regularFont));
        interestCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        interestCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        interestCell.setPaddingBottom(7);
        interestCell.setPaddingLeft(7);
        summaryTable.addCell(interestCell);

        periodCell = new PdfPCell(new Phrase(getResources().getString(R.string.period), boldFont));
        periodCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        periodCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        periodCell.setPaddingBottom(7);
        periodCell.setPaddingLeft(7);
        summaryTable.addCell(periodCell);

        periodCell = new PdfPCell(new Phrase(String.valueOf(years), regularFont));
        periodCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        periodCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        periodCell.setPaddingBottom(7);
        periodCell.setPaddingLeft(7);
        summaryTable.addCell(periodCell);

        // This row is added only in SWP mode and shows totalWithdrawal, which the schedule loop
        // never changes.
        if (isSwp) {
            PdfPCell withdrawCell = new PdfPCell(new Phrase(getResources().getString(R.string.swp_amount), boldFont));
            withdrawCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
            withdrawCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
            withdrawCell.setPaddingBottom(7);
            withdrawCell.setPaddingLeft(7);
            summaryTable.addCell(withdrawCell);

            withdrawCell = new PdfPCell(new Phrase(Global.doubleToString(totalWithdrawal, DetailActivity.this), regularFont));
            withdrawCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
            withdrawCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
            withdrawCell.setPaddingBottom(7);
            withdrawCell.setPaddingLeft(7);
            summaryTable.addCell(withdrawCell);
        }

        // In SWP mode, the row labelled total withdrawal shows investedAmount, read from the
        // invested_amount extra.
        if (isSwp)
            investedCell = new PdfPCell(new Phrase(getResources().getString(R.string.total_withdrawal), boldFont));
        else
            investedCell = new PdfPCell(new Phrase(getResources().getString(R.string.invested_amount), boldFont));

        investedCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        investedCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        investedCell.setPaddingBottom(7);
        investedCell.setPaddingLeft(7);
        summaryTable.addCell(investedCell);

        investedCell = new PdfPCell(new Phrase(Global.doubleToString(investedAmount, DetailActivity.this), regularFont));
        investedCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        investedCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        investedCell.setPaddingBottom(7);
        investedCell.setPaddingLeft(7);
        summaryTable.addCell(investedCell);

        returnsCell = new PdfPCell(new Phrase(getResources().getString(R.string.est_returns), boldFont));
        returnsCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        returnsCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        returnsCell.setPaddingBottom(7);
        returnsCell.setPaddingLeft(7);
        summaryTable.addCell(returnsCell);

        returnsCell = new PdfPCell(new Phrase(Global.doubleToString(wealthGain, DetailActivity.this), regularFont));
        returnsCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        returnsCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        returnsCell.setPaddingBottom(7);
        returnsCell.setPaddingLeft(7);
        summaryTable.addCell(returnsCell);

        // The total value row and the final balance row below are mutually exclusive, so each mode
        // adds exactly one of them.
        if (!isSwp) {
            totalValueCell = new PdfPCell(new Phrase(getResources().getString(R.string.total_value), boldFont));
            totalValueCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
            totalValueCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
            totalValueCell.setPaddingBottom(7);
            totalValueCell.setPaddingLeft(7);
            summaryTable.addCell(totalValueCell);

            totalValueCell = new PdfPCell(new Phrase(Global.doubleToString(totalAmount, DetailActivity.this), regularFont));
            totalValueCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
            totalValueCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
            totalValueCell.setPaddingBottom(7);
            totalValueCell.setPaddingLeft(7);
            summaryTable.addCell(totalValueCell);

        }

        if (isSwp) {
            PdfPCell finalValueCell = new PdfPCell(new Phrase(getResources().getString(R.string.final_balance), boldFont));
            finalValueCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
            finalValueCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
            finalValueCell.setPaddingBottom(7);
            finalValueCell.setPaddingLeft(7);
            summaryTable.addCell(finalValueCell);

            finalValueCell = new PdfPCell(new Phrase(Global.doubleToString(finalBalance, DetailActivity.this), regularFont));
            finalValueCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
            finalValueCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
            finalValueCell.setPaddingBottom(7);
            finalValueCell.setPaddingLeft(7);
            summaryTable.addCell(finalValueCell);
        }

        mDoc.add(summaryTable);

        // The header sits in its own table, with the same column weights and width as
        // scheduleTable, so the columns line up. SWP uses four columns and the other modes three.
        if (isSwp)
            scheduleHeaderTable = new PdfPTable(new float[]{1, 2, 1, 2});
        else
            scheduleHeaderTable = new PdfPTable(new float[]{1, 2, 2});

        scheduleHeaderTable.setWidthPercentage(90);

        if (isSwp)
            periodHeaderCell = new PdfPCell(new Phrase(getResources().getString(R.string.months), headerFont));
        else
            periodHeaderCell = new PdfPCell(new Phrase(getResources().getString(R.string.years), headerFont));

        periodHeaderCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        periodHeaderCell.setPaddingBottom(7);
        periodHeaderCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));

        scheduleHeaderTable.addCell(periodHeaderCell);

        if (isSwp)
            investedHeaderCell = new PdfPCell(new Phrase(getResources().getString(R.string.withdrawal), headerFont));
        else
            investedHeaderCell = new PdfPCell(new Phrase(getResources().getString(R.string.invested), headerFont));

        investedHeaderCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        investedHeaderCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        investedHeaderCell.setPaddingBottom(7);

        scheduleHeaderTable.addCell(investedHeaderCell);

        // This extra header appears only in SWP mode, which keeps the header's cell count equal to
        // the four SWP columns.
        if (isSwp) {
            PdfPCell returnsCell = new PdfPCell(new Phrase(getResources().getString(R.string.returns), headerFont));
            returnsCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            returnsCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
            returnsCell.setPaddingBottom(7);
            scheduleHeaderTable.addCell(returnsCell);
        }

        if (isSwp)
            valueHeaderCell = new PdfPCell(new Phrase(getResources().getString(R.string.final_balance), headerFont));
        else
            valueHeaderCell = new PdfPCell(new Phrase(getResources().getString(R.string.future_value), headerFont));

        valueHeaderCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        valueHeaderCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        valueHeaderCell.setPaddingBottom(7);

        scheduleHeaderTable.addCell(valueHeaderCell);

        mDoc.add(scheduleHeaderTable);

        if (isSwp)
            scheduleTable = new PdfPTable(new float[]{1, 2, 1, 2});
        else
            scheduleTable = new PdfPTable(new float[]{1, 2, 2});

        scheduleTable.setWidthPercentage(90);

        // Each pass adds one cell per column. If a row held fewer cells than there are columns,
        // every later cell would shift into the wrong column.
        if (models.size() > 0) {
            for (int i = 0; i < models.size(); i++) {
                yearCell = new PdfPCell(new Phrase(String.valueOf(models.get(i).getYears()), regularFont));
                yearCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                // Rows alternate background colors by index. Even rows, starting with the first,
                // use lv_bg_color_one, and odd rows use lv_bg_color_two.
                yearCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), i % 2 == 1 ? R.color.lv_bg_color_two : R.color.lv_bg_color_one)));
                yearCell.setPaddingBottom(7);
                scheduleTable.addCell(yearCell);

                installmentCell = new PdfPCell(new Phrase(new Phrase(Global.doubleToString(models.get(i).getMonthly_installment(), DetailActivity.this), regularFont)));
                installmentCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                installmentCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), i % 2 == 1 ? R.color.lv_bg_color_two : R.color.lv_bg_color_one)));
                installmentCell.setPaddingBottom(7);
                scheduleTable.addCell(installmentCell);

                // In SWP mode, this third cell shows the interest text already formatted in
                // onCreate. No number is formatted here.
                if (isSwp) {
                    PdfPCell withdrawCell = new PdfPCell(new Phrase(new Phrase(models.get(i).getInterest(), regularFont)));
                    withdrawCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                    withdrawCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), i % 2 == 1 ? R.color.lv_bg_color_two : R.color.lv_bg_color_one)));
                    withdrawCell.setPaddingBottom(7);
                    scheduleTable.addCell(withdrawCell);
                }

                // The country code decides the number format. Only "IN", in any case and with
                // surrounding spaces trimmed, uses indianCurrencyValue.
                if (Global.getCountryCode(DetailActivity.this).trim().equalsIgnoreCase("IN")) {
                    expectedCell = new PdfPCell(new Phrase(new Phrase(Global.indianCurrencyValue(models.get(i).getExpected_amount()), regularFont)));
                } else {
                    // The cast to long drops any fractional part before formatting, so 1234.7
                    // becomes 1234.
                    expectedCell = new PdfPCell(new Phrase(new Phrase(Global.format((long) models.get(i).getExpected_amount()), regularFont)));
                }

                expectedCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                expectedCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), i % 2 == 1 ? R.color.lv_bg_color_two : R.color.lv_bg_color_one)));
                expectedCell.setPaddingBottom(7);
                scheduleTable.addCell(expectedCell);
            }
        }

        mDoc.add(scheduleTable);
    }


    /**
     * From Android Q on, only the read permission is checked. Below Q, both read and write must be
     * granted.
     */
    public boolean checkPermission() {
        int readCheckPermission = ContextCompat.checkSelfPermission(DetailActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return readCheckPermission == PackageManager.PERMISSION_GRANTED;
        } else {
            int writeCheckPermission = ContextCompat.checkSelfPermission(DetailActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return readCheckPermission == PackageManager.PERMISSION_GRANTED && writeCheckPermission == PackageManager.PERMISSION_GRANTED;
        }
    }


    /**
     * Request code 1 matches the one used in requestPermission. Empty grantResults means the
     * request was cancelled, and then nothing is shared.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The PDF is written to the app cache, which needs no storage permission, so it is shared
        // whatever the answer.
        if (requestCode == 1 && grantResults.length > 0) {
            sharePDF();
        }
    }

    /**
     * The system back button follows the same path as the back menu: the ad manager runs first and
     * then finish.
     */
    @Override
    public void onBackPressed() {

        interstitialAdManager.showAdIfAvailable(this::finish);

    }

    @Override
    public void onDestroy() {
        // The AdView exists only when a bannerId extra was present. It is destroyed before
        // super.onDestroy so that it releases its resources while the activity is still active.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }
}
