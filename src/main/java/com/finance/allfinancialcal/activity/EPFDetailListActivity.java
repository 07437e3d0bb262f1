/*
 * Shows a year-by-year provident fund projection as a table built in code, and can export the same
 * figures as a PDF to share. onCreate reads the inputs from the launching intent's extras and runs
 * a twelve-month loop for each year. For each year it adds a row of TextViews and stores a
 * DetailModel with the formatted values, and it leaves running totals in fields. Sharing checks
 * storage permission, then sharePDF writes a PDF to the cache directory through generatePDF, which
 * reads those stored rows and totals, and hands the file to a chooser. Banner and interstitial ads
 * are set up unless ad removal is stored in preferences.
 */
package com.finance.allfinancialcal.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.allfinancialcal.googlead.InterstitialAdManager;
import com.finance.allfinancialcal.model.DetailModel;
import com.finance.allfinancialcal.util.Global;
import com.finance.allfinancialcal.util.PageStamper;
import com.finance.allfinancialcal.util.Preference;
import com.finance.financial.R;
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

public class EPFDetailListActivity extends AppCompatActivity {


    /**
     * Full path of the exported PDF in the app cache; it is set on each share and reused to build
     * the shared URI, so every share overwrites the same file.
     */
    public String filePath;
    public Calendar calendar;
    public ImageView menuBackButton, shareButton;

    /**
     * Replaced with a new Document on every share; generatePDF adds content to the instance passed
     * to it, which sharePDF takes from this field.
     */
    public Document document;
    /**
     * Reused for both the column header table and the totals table: generatePDF adds the first to
     * the document before reassigning it, so the add must come before the reassignment.
     */
    public PdfPTable summaryTable;
    public PdfPTable detailTable;
    /**
     * These cells live in fields only between creation and addCell; each is replaced for the next
     * table, so none holds a lasting value.
     */
    public PdfPCell openingBalanceCell;
    public PdfPCell salaryCell;
    public PdfPCell employeeCell;
    public PdfPCell employerCell;
    public PdfPCell endBalanceCell;
    public PdfPCell epsCell;
    public PdfPCell ageCell;
    public PdfPCell valueCell;
    public PdfPCell ageValueCell;
    public PdfPCell openBalanceValueCell;
    public PdfPCell salaryValueCell;
    /**
     * Built in onCreate because their colours come from app resources; generatePDF reads them, so
     * it depends on onCreate having run.
     */
    public Font titleFont;
    public Font dateFont;
    public Font cellFont;
    public FrameLayout adContainer;
    public Bundle extras;
    public Preference prefs;
    /**
     * Null unless onCreate found the ad count at the threshold; onBackPressed uses this to decide
     * whether to show an ad.
     */
    private InterstitialAdManager interstitialAdManager;

    /**
     * Copied from the intent extras by myOnCreate. The employee and employer amounts from the
     * extras only feed the first opening balance; per-year contributions are recomputed from
     * salary.
     */
    public double monthlyPay, epsBalance, increasePay, annualRate, employeeContri, employerContri,totalEpsContribution;
    /**
     * increaseType 0 means a fixed yearly raise. The contribution update treats 1 as a percentage
     * and leaves contributions unchanged for other values, while the displayed salary treats any
     * non-zero value as a percentage. period is the number of data rows.
     */
    public int increaseType, limitType, period, age;


    /**
     * Running state filled by the loop in onCreate and read afterwards by the total row and
     * generatePDF. The totals start at zero and are only ever added to.
     */
    public double epfBalance=0.0,totalEmployeeContri=0.0,totalEmployerContri=0.0,accumulatedEps=0.0,totalEndBalance=0.0,totalInterest=0.0;
    public AdView bannerAd;
    public File cacheDir;
    /**
     * One entry per data year, in display order; header and total rows are not stored, and
     * generatePDF turns each entry into one PDF row.
     */
    public ArrayList<DetailModel> detailModels;

    /**
     * Callback passed to the interstitial; clearing adCnt restarts the count of screen openings
     * that onCreate compares with Global.AdClickCnt, so the next ad needs the threshold to be
     * reached again.
     */
    private void finishAfterAdCount() {
        // Reset ad counter
        prefs.setInteger("adCnt", 0);
        // Finish activity
        finish();
    }

    /**
     * Routes the toolbar back icon through onBackPressed, so it goes through the same interstitial
     * check as the system back key.
     */
    private void onBackClicked(View v) {
        onBackPressed();
    }
    /**
     * Styles the attribution line of the PDF; valueFont styles every cell of the detail table.
     */
    public Font labelFont = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD);
    private Font boldFont = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD);
    public Font valueFont = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL);


    /**
     * Shares straight away if storage permission is held. Otherwise it asks, and
     * onRequestPermissionsResult shares once the request is answered.
     */
    private void onShareClicked(View v) {
        if (checkPermission()) {
            sharePDF();
        } else {
            requestPermission();
        }
    }

    /**
     * Writes the whole report into an already opened document: title, date, attribution and link,
     * then three eight-column tables at 90% of page width (column headers, one row per
     * DetailModel, and totals). It computes nothing itself and only reads the fonts, calendar,
     * detailModels and totals left by onCreate. Eight cells make one row, so adding a column means
     * changing every widths array and every block of cells together.
     */
    private void generatePDF(Document document) throws DocumentException {
        Paragraph title = new Paragraph("EPF Details", titleFont);
        title.setAlignment(Paragraph.ALIGN_LEFT);
        document.add(title);
        // The date comes from the calendar captured in onCreate, so it shows when the screen was
        // opened, not when the PDF was shared.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Paragraph date = new Paragraph(dateFormat.format(calendar.getTime()), dateFont);
        date.setAlignment(Paragraph.ALIGN_RIGHT);
        date.setPaddingTop(30f);
        document.add(date);

        // Calculated By Section
        Paragraph calculatedBy = new Paragraph();
        calculatedBy.setSpacingBefore(15f);
        calculatedBy.setPaddingTop(10f);
        calculatedBy.setFont(labelFont);
        calculatedBy.add(getString(R.string.calculated_by));
        document.add(calculatedBy);

        // Add link to the app
        Paragraph appLink = new Paragraph();

        // Blue underlined text makes the anchor look like a link; its target is the share link
        // string from resources with a fixed package id appended.
        com.itextpdf.text.Font font = new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 12, com.itextpdf.text.Font.UNDERLINE, getBaseColor(Color.BLUE));
        Anchor anchor = new Anchor(getString(R.string.app_name), font);
        anchor.setReference(getString(projects.sip.R.string.menu_share_link) + "com.example.financial.calculator");
        appLink.setPaddingTop(5f);
        appLink.add(anchor);
        appLink.setSpacingAfter(15f);
        document.add(appLink);

        // Summary Details Table
        summaryTable = new PdfPTable(new float[]{1, 1, 1, 1, 1, 1,1,1});
        summaryTable.setWidthPercentage(90f);

        ageCell = new PdfPCell(new Phrase(getString(R.string.age), cellFont));
        ageCell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
        ageCell.setPaddingBottom(7f);
        // getBaseColor drops alpha, so the primary colour is drawn fully opaque in the PDF.
        ageCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        summaryTable.addCell(ageCell);

        openingBalanceCell = new PdfPCell(new Phrase(getString(R.string.opening_balance), cellFont));
        openingBalanceCell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
        openingBalanceCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        openingBalanceCell.setPaddingBottom(7f);
        summaryTable.addCell(openingBalanceCell);

        salaryCell = new PdfPCell(new Phrase(getString(R.string.monthly_salary), cellFont));
        salaryCell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
        salaryCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        salaryCell.setPaddingBottom(7f);
        summaryTable.addCell(salaryCell);

        PdfPCell interestCell = new PdfPCell(new Phrase(getString(R.string.interest_earned2), cellFont));
        interestCell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
        interestCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        interestCell.setPaddingBottom(7f);
        summaryTable.addCell(interestCell);

        employeeCell = new PdfPCell(new Phrase(getString(R.string.employee_contribution2), cellFont));
        employeeCell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
        employeeCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        employeeCell.setPaddingBottom(7f);
        summaryTable.addCell(employeeCell);

        employerCell = new PdfPCell(new Phrase(getString(R.string.employer_contribution2), cellFont));
        employerCell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
        employerCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        employerCell.setPaddingBottom(7f);
        summaryTable.addCell(employerCell);


        endBalanceCell = new PdfPCell(new Phrase(getString(R.string.end_balance2), cellFont));
        endBalanceCell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
        endBalanceCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        endBalanceCell.setPaddingBottom(7f);
        summaryTable.addCell(endBalanceCell);

        epsCell = new PdfPCell(new Phrase(getString(R.string.eps_contri), cellFont));
        epsCell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
        epsCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        epsCell.setPaddingBottom(7f);
        summaryTable.addCell(epsCell);

        document.add(summaryTable);

        // Detail Table
        detailTable = new PdfPTable(new float[]{1, 1, 1, 1, 1, 1,1,1});
        detailTable.setWidthPercentage(90f);
        // With no stored years the loop is skipped, but the table with no cells is still added
        // below.
        if(detailModels.size()> 0) {
            for (int i = 0; i < detailModels.size(); i++) {
                ageValueCell = new PdfPCell(new Phrase(String.valueOf(detailModels.get(i).getAge()), valueFont));
                ageValueCell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
                // PDF rows start at the first data year, which is screen row 1. So this test is
                // the reverse of the one in onCreate: index 0 gets colour one, matching the
                // on-screen row 1.
                ageValueCell.setBackgroundColor(getBaseColor(i % 2 == 1 ? ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_two) : ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_one)));
                ageValueCell.setPaddingBottom(7f);
                detailTable.addCell(ageValueCell);

                // Values are the strings already formatted in onCreate, so each PDF cell shows
                // exactly the text of the matching screen cell.
                openBalanceValueCell = new PdfPCell(new Phrase(detailModels.get(i).getOpen_bal(), valueFont));
                openBalanceValueCell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
                openBalanceValueCell.setBackgroundColor(getBaseColor(i % 2 == 1 ? ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_two) : ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_one)));
                openBalanceValueCell.setPaddingBottom(7f);
                detailTable.addCell(openBalanceValueCell);

                salaryValueCell = new PdfPCell(new Phrase(detailModels.get(i).getMonth_sal(), valueFont));
                salaryValueCell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
                salaryValueCell.setBackgroundColor(getBaseColor(i % 2 == 1 ? ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_two) : ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_one)));
                salaryValueCell.setPaddingBottom(7f);
                detailTable.addCell(salaryValueCell);

                PdfPCell interestValueCell = new PdfPCell(new Phrase(detailModels.get(i).getInterest(), valueFont));
                interestValueCell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
                interestValueCell.setBackgroundColor(getBaseColor(i % 2 == 1 ? ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_two) : ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_one)));
                interestValueCell.setPaddingBottom(7f);
                detailTable.addCell(interestValueCell);

                // valueCell is reused for the last four columns; each assignment makes a new cell,
                // so cells already added are not changed.
                valueCell = new PdfPCell(new Phrase(detailModels.get(i).getEmployee_contri(), valueFont));
                valueCell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
                valueCell.setBackgroundColor(getBaseColor(i % 2 == 1 ? ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_two) : ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_one)));
                valueCell.setPaddingBottom(7f);
                detailTable.addCell(valueCell);

                valueCell = new PdfPCell(new Phrase(detailModels.get(i).getEmployer_contri(), valueFont));
                valueCell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
                valueCell.setBackgroundColor(getBaseColor(i % 2 == 1 ? ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_two) : ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_one)));
                valueCell.setPaddingBottom(7f);
                detailTable.addCell(valueCell);

                valueCell = new PdfPCell(new Phrase(detailModels.get(i).getEnd_bal(), valueFont));
                valueCell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
                valueCell.setBackgroundColor(getBaseColor(i % 2 == 1 ? ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_two) : ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_one)));
                valueCell.setPaddingBottom(7f);
                detailTable.addCell(valueCell);

                valueCell = new PdfPCell(new Phrase(detailModels.get(i).getEps_bal(), valueFont));
                valueCell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
                valueCell.setBackgroundColor(getBaseColor(i % 2 == 1 ? ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_two) : ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_one)));
                valueCell.setPaddingBottom(7f);
                detailTable.addCell(valueCell);
            }
        }
        document.add(detailTable);

        // Summary totals
        summaryTable = new PdfPTable(new float[]{1, 1, 1, 1, 1, 1,1,1});
        summaryTable.setWidthPercentage(90f);

        ageCell = new PdfPCell(new Phrase(getString(R.string.Total), cellFont));
        ageCell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
        ageCell.setPaddingBottom(7f);
        ageCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        summaryTable.addCell(ageCell);

        openingBalanceCell = new PdfPCell(new Phrase(getString(R.string.empty), cellFont));
        openingBalanceCell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
        openingBalanceCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        openingBalanceCell.setPaddingBottom(7f);
        summaryTable.addCell(openingBalanceCell);

        PdfPCell emptyCell = new PdfPCell(new Phrase(getString(R.string.empty), cellFont));
        emptyCell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
        emptyCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        emptyCell.setPaddingBottom(7f);
        summaryTable.addCell(emptyCell);

        interestCell = new PdfPCell(new Phrase(Global.doubleToString(totalInterest,this), cellFont));
        interestCell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
        interestCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        interestCell.setPaddingBottom(7f);
        summaryTable.addCell(interestCell);

        employeeCell = new PdfPCell(new Phrase(Global.doubleToString(totalEmployeeContri,this), cellFont));
        employeeCell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
        employeeCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        employeeCell.setPaddingBottom(7f);
        summaryTable.addCell(employeeCell);

        employerCell = new PdfPCell(new Phrase(Global.doubleToString(totalEmployerContri,this), cellFont));
        employerCell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
        employerCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        employerCell.setPaddingBottom(7f);
        summaryTable.addCell(employerCell);


        endBalanceCell = new PdfPCell(new Phrase(Global.doubleToString(totalEndBalance,this), cellFont));
        endBalanceCell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
        endBalanceCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        endBalanceCell.setPaddingBottom(7f);
        summaryTable.addCell(endBalanceCell);

        epsCell = new PdfPCell(new Phrase(Global.doubleToString(accumulatedEps,this),cellFont));
        epsCell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
        epsCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        epsCell.setPaddingBottom(7f);
        summaryTable.addCell(epsCell);

        document.add(summaryTable);
    }
    /**
     * Copies the inputs from the launching intent. getExtras returns null when the intent has
     * none, so this screen has to be started with extras. Missing keys read as 0 or false.
     */
    private void myOnCreate() {
        extras = this.getIntent().getExtras();
        extras.getBoolean("isEPF", false);
        monthlyPay = extras.getDouble("val_monthly_pay");
        epfBalance = extras.getDouble("val_epf_bal");
        epsBalance = extras.getDouble("val_eps_bal");
        increasePay = extras.getDouble("val_increase_pay");
        increaseType = extras.getInt("val_increase_type");
        limitType = extras.getInt("val_limit_type");
        extras.getBoolean("val_limit_contribution");
        annualRate = extras.getDouble("val_annual_rate");
        extras.getDouble("val_maturity_value");
        employeeContri = extras.getDouble("val_employee_contri");
        employerContri = extras.getDouble("val_employer_contri");
        totalEpsContribution=extras.getDouble("val_total_eps_contribution");
        period = extras.getInt("val_period");
        age = extras.getInt("val_age");
        extras.getInt("val_till_age");
        extras.getDouble("val_total_interest");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_list);

        RecyclerView recyclerView = findViewById(R.id.epf_detail_list);

        prefs = new Preference(this);

        // Check if user has purchased ad removal
        if (!prefs.getBoolean("Ad_Remove_Count")) {
            // If user has exceeded click threshold
            if (prefs.getInteger("adCnt") >= Global.AdClickCnt) {
                // Initialize interstitial ad
                interstitialAdManager = new InterstitialAdManager(this);
            } else {
                // Increment ad click count
                prefs.setInteger("adCnt", prefs.getInteger("adCnt") + 1);
            }

            // Initialize banner ad
            bannerAd = new AdView(this);
            // AdView needs both its ad unit id and its size set before loadAd is called, which is
            // the case here.
            adContainer = findViewById(R.id.adView_epf_detail);
            bannerAd.setAdUnitId(getString(R.string.banner));
            adContainer.addView(bannerAd);
            bannerAd.setAdSize(Global.getAdSize(this));
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAd.loadAd(adRequest);
        }
         calendar = Calendar.getInstance();
        titleFont = new Font(Font.FontFamily.TIMES_ROMAN, 20, Font.BOLD, getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
         dateFont = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.NORMAL, getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.grey)));
        cellFont = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.NORMAL, BaseColor.WHITE);

        // Must run before the table loop, which reads every input field it sets.
        myOnCreate();
        // Define table layout for viewing detail
        TableLayout ll1 = new TableLayout(this);
        ll1.setBackgroundColor(Color.WHITE);

        TableRow.LayoutParams param1 = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        param1.setMargins(5, 10, 5, 10);
        ll1.setStretchAllColumns(true);

        // Rebuilt from empty on each onCreate; generatePDF only reads it.
        detailModels = new ArrayList<>();
        // One header row, period data rows and one total row. For example, period 5 gives 7 rows,
        // with indices 1 to 5 holding data.
        int mAge = age, number_of_years = (period + 2);
        // The running fund balance, carried through every month of every data year.
        double gratuityBal = epfBalance;
        // Only feeds the first row's opening balance. The extras' contributions are truncated
        // before summing, so 1800.0 and 550.5 give (550 + 1800) * 12 = 28200.
        double yearlyContri = ((int) employerContri + (int) employeeContri) * 12;
        // Holds a year's interest until it is credited in month one of the next year; it starts at
        // zero, so nothing is credited in the first year.
        double osInterest = 0;
        // A year of the monthly eps contribution from the extras; for example 1250 a month gives
        // 15000.
        double epsBalExe, epsTOCPF = totalEpsContribution * 12;
        double monthlysal = monthlyPay;
        // Starting monthly contributions are truncated to whole units. With limitType 0 and pay of
        // 20000 the employee gets 1800, and the employer's 550.5 becomes 550.
        double EmployeeContri = (int) getEmployeePay(monthlysal);
        double EmployerContri = (int) getEmployerPay(monthlysal);
        // Opening balance shown in the first data row; each later row replaces it with the
        // previous row's end balance.
        double amount = yearlyContri + gratuityBal;
        double finalBalance = 0;
        double yearlyInterest = 0;
        // Counts data years already processed and scales the fixed-amount raise; it starts at 1,
        // so the first update already adds one raise.
        int cnt = 1;
        // salary shown in the rows
        double rowSalary = monthlysal;

        // Set table rows for each detail value
        TableRow[] rows = new TableRow[number_of_years];
        TextView[] list_tv_age = new TextView[number_of_years];
        TextView[] list_tv_mon_bal = new TextView[number_of_years];
        TextView[] list_tv_month_sal = new TextView[number_of_years];
        TextView[] list_tv_month_int = new TextView[number_of_years];
        TextView[] list_tv_yearly_emp_contri = new TextView[number_of_years];
        TextView[] list_tv_yearly_empr_contri = new TextView[number_of_years];
        TextView[] list_tv_end_bal = new TextView[number_of_years];
        TextView[] list_tv_eps_bal = new TextView[number_of_years];

        for (int i = 0; i < rows.length; i++) {

            int monthCount = 1;
            double yearlyMontSalary = 0, yearlyContribution = 0;

            // calculating corpus and interest monthlywise

            if (mAge > 58) {
                epsBalExe = 0;
            } else {
                if (i == 1)
                    epsBalExe = epsBalance + epsTOCPF;
                else
                    epsBalExe = epsTOCPF;
            }
            // Only data rows run the money calculation. Header (0) and total (last) rows skip it,
            // so yearlyInterest and finalBalance still hold the last data year's values when the
            // total row is built.
            if (i > 0 && i < number_of_years - 1) {
                // Adds up the eps shown in every data row, so it equals the sum of that column.
                accumulatedEps += epsBalExe;
                yearlyInterest = 0;
                double monthlyContri;
                do {
                    // Past 58 the employer's share is set equal to the employee's every month,
                    // overriding getEmployerPay.
                    if (mAge > 58)
                        EmployerContri = EmployeeContri;

                    // Reassigned each month with the same product, so after the loop it is twelve
                    // times the last monthly amount.
                    yearlyMontSalary = (EmployeeContri * 12);
                    yearlyContribution = (EmployerContri * 12);
                    monthlyContri = EmployeeContri + EmployerContri;
                    // Interest accrues on the balance before this month's contribution is added
                    // and is only credited next year. For example, 100000 at 12% earns 12 * 100000
                    // / 100 / 12 = 1000 in month one.
                    yearlyInterest += (annualRate * gratuityBal) / 100 / 12;
                    // previous year's interest is credited in the first month
                    if (monthCount == 1) {
                        // Credits last year's interest together with the first contribution; month
                        // one's interest was taken before this, so the credited amount starts
                        // earning from month two.
                        gratuityBal = gratuityBal + osInterest + monthlyContri;
                        osInterest = 0;
                    } else {
                        gratuityBal = gratuityBal + monthlyContri;
                    }
                    monthCount++;
                } while (!(monthCount > 12));

                // One year's employee and employer amounts per data row; these totals feed the
                // total row and the PDF.
                totalEmployeeContri += yearlyMontSalary;
                totalEmployerContri += yearlyContribution;
                // A percentage raise compounds on monthlysal: 10000 at 10 gives 11000, then 12100.
                // Contributions for the next year are recomputed from it and truncated to whole
                // units.
                if (increaseType == 1) {
                    monthlysal = monthlysal + (increasePay * monthlysal) / 100;
                    EmployeeContri = (int) getEmployeePay(monthlysal);
                    // Once this row's age is past 58, next year's employer share already equals
                    // the employee's; the monthly loop applies the same rule again.
                    EmployerContri = mAge > 58 ? EmployeeContri : (int) getEmployerPay(monthlysal);
                }

                // Fixed raise: monthlysal is not changed in this branch, so cnt multiplies the
                // raise. With 10000 and 500, year two uses 10500 and year three 11000.
                if (increaseType == 0) {
                    double increasedSal = monthlysal + (cnt * increasePay);
                    EmployeeContri = (int) getEmployeePay(increasedSal);
                    EmployerContri = mAge > 58 ? EmployeeContri : (int) getEmployerPay(increasedSal);
                }

                // Sums every year's accrued interest, including the final year's, which is never
                // added to gratuityBal.
                totalInterest = totalInterest + yearlyInterest;
                cnt++;
                // This year's interest is not in finalBalance; it goes into osInterest and is
                // credited in the next year's first month.
                finalBalance = gratuityBal;
                osInterest = yearlyInterest;
            } else {
                // Header and total rows carry no interest forward: the header comes before any
                // accrual, and the loop ends at the total row.
                osInterest = 0;
            }

            // Recomputed on every row, but only the last row's value is kept: the last balance
            // plus the last year's uncredited interest. For example, a balance of 200000 with
            // 20000 accrued gives 220000 in the total row and the PDF.
            totalEndBalance = yearlyInterest + finalBalance;

            // end of corpus calculation
            rows[i] = new TableRow(this);
            rows[i].setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            rows[i].setLayoutParams(param1);
            rows[i].setPadding(5, 10, 5, 10);

            list_tv_age[i] = new TextView(this);
            list_tv_mon_bal[i] = new TextView(this);
            list_tv_month_sal[i] = new TextView(this);
            list_tv_month_int[i] = new TextView(this);
            list_tv_yearly_emp_contri[i] = new TextView(this);
            list_tv_yearly_empr_contri[i] = new TextView(this);
            list_tv_end_bal[i] = new TextView(this);
            list_tv_eps_bal[i] = new TextView(this);

            // setting background color...
            rows[i].setBackgroundColor(i % 2 == 0 ? ContextCompat.getColor(this, R.color.lv_bg_color_two) : ContextCompat.getColor(this, R.color.lv_bg_color_one));

            //Setting row values (title or actual data) based on row count. Heading if row count = 0, total if row count = last else actual data
            if (i == 0) {
                list_tv_age[i].setPadding(15, 10, 15, 10);
                list_tv_age[i].setGravity(Gravity.CENTER);
                list_tv_age[i].setText(getString(R.string.age));
                list_tv_age[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.5f);
                list_tv_age[i].setTextColor(ContextCompat.getColor(this, projects.sip.R.color.black));
                list_tv_age[i].setTypeface(Typeface.DEFAULT_BOLD);

                list_tv_mon_bal[i].setPadding(15, 10, 15, 10);
                list_tv_mon_bal[i].setGravity(Gravity.CENTER);
                list_tv_mon_bal[i].setText(getString(R.string.opening_balance));
                list_tv_mon_bal[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.5f);
                list_tv_mon_bal[i].setTextColor(ContextCompat.getColor(this, projects.sip.R.color.black));
                list_tv_mon_bal[i].setTypeface(Typeface.DEFAULT_BOLD);

                list_tv_month_sal[i].setPadding(15, 10, 15, 10);
                list_tv_month_sal[i].setGravity(Gravity.CENTER);
                list_tv_month_sal[i].setText(getString(R.string.monthly_salary));
                list_tv_month_sal[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.5f);
                list_tv_month_sal[i].setTextColor(ContextCompat.getColor(this, projects.sip.R.color.black));
                list_tv_month_sal[i].setTypeface(Typeface.DEFAULT_BOLD);

                list_tv_month_int[i].setPadding(15, 10, 15, 10);
                list_tv_month_int[i].setGravity(Gravity.CENTER);
                list_tv_month_int[i].setText(getString(R.string.interest_earned2));
                list_tv_month_int[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.5f);
                list_tv_month_int[i].setTextColor(ContextCompat.getColor(this, projects.sip.R.color.black));
                list_tv_month_int[i].setTypeface(Typeface.DEFAULT_BOLD);

                list_tv_yearly_emp_contri[i].setPadding(15, 10, 15, 10);
                list_tv_yearly_emp_contri[i].setGravity(Gravity.CENTER);
                list_tv_yearly_emp_contri[i].setText(getString(R.string.employee_contribution2));
                list_tv_yearly_emp_contri[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.5f);
                list_tv_yearly_emp_contri[i].setTextColor(ContextCompat.getColor(this, projects.sip.R.color.black));
                list_tv_yearly_emp_contri[i].setTypeface(Typeface.DEFAULT_BOLD);

                list_tv_yearly_empr_contri[i].setPadding(15, 10, 15, 10);
                list_tv_yearly_empr_contri[i].setGravity(Gravity.CENTER);
                list_tv_yearly_empr_contri[i].setText(getString(R.string.employer_contribution2));
                list_tv_yearly_empr_contri[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.5f);
                list_tv_yearly_empr_contri[i].setTextColor(ContextCompat.getColor(this, projects.sip.R.color.black));
                list_tv_yearly_empr_contri[i].setTypeface(Typeface.DEFAULT_BOLD);

                list_tv_end_bal[i].setPadding(15, 10, 15, 10);
                list_tv_end_bal[i].setGravity(Gravity.CENTER);
                list_tv_end_bal[i].setText(getString(R.string.end_balance2));
                list_tv_end_bal[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.5f);
                list_tv_end_bal[i].setTextColor(ContextCompat.getColor(this, projects.sip.R.color.black));
                list_tv_end_bal[i].setTypeface(Typeface.DEFAULT_BOLD);

                list_tv_eps_bal[i].setPadding(15, 10, 15, 10);
                list_tv_eps_bal[i].setGravity(Gravity.CENTER);
                list_tv_eps_bal[i].setText(getString(R.string.eps_contri));
                list_tv_eps_bal[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.5f);
                list_tv_eps_bal[i].setTextColor(ContextCompat.getColor(this, projects.sip.R.color.black));
                list_tv_eps_bal[i].setTypeface(Typeface.DEFAULT_BOLD);
            } else if (i == number_of_years - 1) {

                // The total row shows the running sums; the opening balance and salary cells are
                // left blank.
                list_tv_age[i].setPadding(15, 10, 15, 10);
                list_tv_age[i].setGravity(Gravity.RIGHT);
                list_tv_age[i].setText(getString(R.string.Total));
                list_tv_age[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                list_tv_age[i].setTextColor(ContextCompat.getColor(this, projects.sip.R.color.black));

                list_tv_mon_bal[i].setPadding(15, 10, 15, 10);
                list_tv_mon_bal[i].setGravity(Gravity.RIGHT);
                list_tv_mon_bal[i].setText("");
                list_tv_mon_bal[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                list_tv_mon_bal[i].setTextColor(ContextCompat.getColor(this, projects.sip.R.color.black));

                list_tv_month_sal[i].setPadding(15, 10, 15, 10);
                list_tv_month_sal[i].setGravity(Gravity.RIGHT);
                list_tv_month_sal[i].setText("");
                list_tv_month_sal[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                list_tv_month_sal[i].setTextColor(ContextCompat.getColor(this, projects.sip.R.color.black));

                list_tv_month_int[i].setPadding(15, 10, 15, 10);
                list_tv_month_int[i].setGravity(Gravity.RIGHT);
                list_tv_month_int[i].setText(Global.doubleToString(totalInterest,this));

                list_tv_month_int[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                list_tv_month_int[i].setTextColor(ContextCompat.getColor(this, projects.sip.R.color.black));

                list_tv_yearly_emp_contri[i].setPadding(15, 10, 15, 10);
                list_tv_yearly_emp_contri[i].setGravity(Gravity.RIGHT);
                list_tv_yearly_emp_contri[i].setText(Global.doubleToString(totalEmployeeContri,this));
                list_tv_yearly_emp_contri[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                list_tv_yearly_emp_contri[i].setTextColor(ContextCompat.getColor(this, projects.sip.R.color.black));

                list_tv_yearly_empr_contri[i].setPadding(15, 10, 15, 10);
                list_tv_yearly_empr_contri[i].setGravity(Gravity.RIGHT);
                list_tv_yearly_empr_contri[i].setText(Global.doubleToString(totalEmployerContri,this));
                list_tv_yearly_empr_contri[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                list_tv_yearly_empr_contri[i].setTextColor(ContextCompat.getColor(this, projects.sip.R.color.black));

                list_tv_end_bal[i].setPadding(15, 10, 15, 10);
                list_tv_end_bal[i].setGravity(Gravity.RIGHT);
                list_tv_end_bal[i].setText(Global.doubleToString(totalEndBalance,this));
                list_tv_end_bal[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                list_tv_end_bal[i].setTextColor(ContextCompat.getColor(this, projects.sip.R.color.black));

                list_tv_eps_bal[i].setPadding(15, 10, 15, 10);
                list_tv_eps_bal[i].setGravity(Gravity.RIGHT);
                list_tv_eps_bal[i].setText(Global.doubleToString(accumulatedEps,this));
                list_tv_eps_bal[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                list_tv_eps_bal[i].setTextColor(ContextCompat.getColor(this, projects.sip.R.color.black));
            } else {

                list_tv_age[i].setPadding(15, 10, 15, 10);
                list_tv_age[i].setGravity(Gravity.CENTER);
                // mAge equals age plus the row index, so the first data row shows age + 1.
                list_tv_age[i].setText(mAge + "");
                list_tv_age[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                list_tv_age[i].setTextColor(ContextCompat.getColor(this, R.color.txt_gray));

                list_tv_mon_bal[i].setPadding(15, 10, 15, 10);
                list_tv_mon_bal[i].setGravity(Gravity.RIGHT);
                // The first row's starting balance, then the previous row's end balance.
                list_tv_mon_bal[i].setText(Global.doubleToString(amount,this));
                list_tv_mon_bal[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                list_tv_mon_bal[i].setTextColor(ContextCompat.getColor(this, R.color.txt_gray));

                list_tv_month_sal[i].setPadding(15, 10, 15, 10);
                list_tv_month_sal[i].setGravity(Gravity.RIGHT);
                // rowSalary is only displayed; contributions come from monthlysal, which is
                // updated separately.
                list_tv_month_sal[i].setText(Global.doubleToString(rowSalary,this));
                list_tv_month_sal[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                list_tv_month_sal[i].setTextColor(ContextCompat.getColor(this, R.color.txt_gray));

                list_tv_month_int[i].setPadding(15, 10, 15, 10);
                list_tv_month_int[i].setGravity(Gravity.RIGHT);
                list_tv_month_int[i].setText(Global.doubleToString(yearlyInterest,this));
                list_tv_month_int[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                list_tv_month_int[i].setTextColor(ContextCompat.getColor(this, R.color.txt_gray));

                list_tv_yearly_emp_contri[i].setPadding(15, 10, 15, 10);
                list_tv_yearly_emp_contri[i].setGravity(Gravity.RIGHT);
                list_tv_yearly_emp_contri[i].setText(Global.doubleToString(yearlyMontSalary,this));
                list_tv_yearly_emp_contri[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                list_tv_yearly_emp_contri[i].setTextColor(ContextCompat.getColor(this, R.color.txt_gray));

                list_tv_yearly_empr_contri[i].setPadding(15, 10, 15, 10);
                list_tv_yearly_empr_contri[i].setGravity(Gravity.RIGHT);
                list_tv_yearly_empr_contri[i].setText(Global.doubleToString(yearlyContribution,this));
                list_tv_yearly_empr_contri[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                list_tv_yearly_empr_contri[i].setTextColor(ContextCompat.getColor(this, R.color.txt_gray));

                list_tv_end_bal[i].setPadding(15, 10, 15, 10);
                list_tv_end_bal[i].setGravity(Gravity.RIGHT);
                // Excludes this year's interest, which is credited at the start of the next row's
                // year.
                list_tv_end_bal[i].setText(Global.doubleToString(finalBalance,this));
                list_tv_end_bal[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                list_tv_end_bal[i].setTextColor(ContextCompat.getColor(this, R.color.txt_gray));

                list_tv_eps_bal[i].setPadding(15, 10, 15, 10);
                list_tv_eps_bal[i].setGravity(Gravity.RIGHT);
                list_tv_eps_bal[i].setText(Global.doubleToString(epsBalExe,this));
                list_tv_eps_bal[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                list_tv_eps_bal[i].setTextColor(ContextCompat.getColor(this, R.color.txt_gray));

                // Uses the same formatted strings as the TextViews, so the PDF detail row matches
                // the screen; Math.round returns the same whole age.
                DetailModel detailModel=new DetailModel(
                        Math.round(mAge),
                        Global.doubleToString(amount,this),
                        Global.doubleToString(rowSalary,this),
                        Global.doubleToString(yearlyInterest,this),
                Global.doubleToString(yearlyMontSalary,this),
                Global.doubleToString(yearlyContribution,this),
                Global.doubleToString(finalBalance,this),
                Global.doubleToString(epsBalExe,this));

                detailModels.add(detailModel);

                // incrementing salary when input type is fixed amount
                if (increaseType == 0)
                    rowSalary = rowSalary + (increasePay);

                    // incrementing salary when input type is percentage
                else
                    rowSalary = rowSalary + (monthlyPay * increasePay / 100);

                // Carries this row's end balance into the next row's opening balance.
                amount = finalBalance;
            }

            //adding views to rows
            mAge++;
            rows[i].addView(list_tv_age[i]);
            rows[i].addView(list_tv_mon_bal[i]);
            rows[i].addView(list_tv_month_sal[i]);
            rows[i].addView(list_tv_month_int[i]);
            rows[i].addView(list_tv_yearly_emp_contri[i]);
            rows[i].addView(list_tv_yearly_empr_contri[i]);
            rows[i].addView(list_tv_end_bal[i]);
            rows[i].addView(list_tv_eps_bal[i]);

            ll1.addView(rows[i]);
        }

        RelativeLayout rl = findViewById(R.id.table_relative);
        rl.addView(ll1);

        // Listeners are set last, after detailModels and the totals are complete, so a share
        // always prints the full data.
        menuBackButton = findViewById(R.id.actionMenuBack);
        menuBackButton.setOnClickListener(this::onBackClicked);
        shareButton = findViewById(R.id.menuShare);
        shareButton.setOnClickListener(this::onShareClicked);

    }


    /**
     * Request code 1 is what onRequestPermissionsResult checks. From Android 10 only read access
     * is requested, matching checkPermission, which treats write access as granted there.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        else
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes, or an empty result from an interrupted request, are
        // ignored.
        // The PDF is written to the app cache, which needs no storage permission, so it is shared
        // whatever the answer.
        if (requestCode == 1 && grantResults.length > 0) {
            sharePDF();
        }
    }


    /**
     * Writes the report to EPFDetail.pdf in the cache directory, replacing any earlier copy, then
     * offers it through the system chooser as application/pdf with a share text. If writing
     * throws, the exception is only printed and the intent is still sent for whatever file exists
     * at that path.
     */
    private void sharePDF() {
        cacheDir = getCacheDir();
        // Create the cache directory if it doesn't exist
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        filePath = cacheDir.getPath() + "/EPFDetail.pdf";

        File file = new File(filePath);
        if (!cacheDir.exists()) {
            cacheDir.getParentFile().mkdirs();
        }

        try {
            document = new Document();
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(filePath));
            // The page event is set before open, so PageStamper receives events for every page,
            // including the first.
            writer.setPageEvent(new PageStamper(this)); // Initialize PageStamper with context

            // Content can only be added between open and close; close finishes writing the file.
            document.open();
            generatePDF(document);
            document.close();
        } catch (DocumentException | IOException e) {
            e.printStackTrace();
        }
        Intent sendIntent = new Intent("android.intent.action.SEND");
        // The read grant lets the receiving app open the content URI passed as EXTRA_STREAM.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        sendIntent.putExtra(Intent.EXTRA_TEXT,Html.fromHtml(getString(R.string.calculated_by)+ "\n" + getString(projects.sip.R.string.menu_share_link)  + "com.example.financial.calculator"));
        sendIntent.setType("application/pdf");

        Uri fileUri;
        // From Lollipop a FileProvider content URI is used. getUriForFile throws
        // IllegalArgumentException if the authority matches no provider, or if the cache path is
        // not among the provider's configured paths. Older versions share a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fileUri = FileProvider.getUriForFile(getApplicationContext(), "com.example.financial.calculator.provider", new File(filePath));
        } else {
            fileUri = Uri.fromFile(new File(filePath));
        }
        sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent shareIntent = Intent.createChooser(sendIntent, "Share Via");
        startActivity(shareIntent);
    }


    /**
     * Both checks must pass; from Android 10 write access counts as granted, so only read access
     * decides.
     */
    public boolean checkPermission() {
        // Checking the permission status
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int result1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? PackageManager.PERMISSION_GRANTED : ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Rebuilds the colour with full alpha: Color.rgb sets alpha to 255 and BaseColor takes the
     * packed ARGB int, so resource colours with transparency come out opaque in the PDF.
     */
    public BaseColor getBaseColor(int color) {
        int RGBColor = Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
        return new BaseColor(RGBColor);
    }

    @Override
    public void onBackPressed() {
        // With a manager, finishing is left to finishAfterAdCount, run from the ad manager's
        // callback; without one the screen finishes at once.
        if (interstitialAdManager != null) {
            interstitialAdManager.showAdIfAvailable(this::finishAfterAdCount);
        } else {
            finish();
        }
    }


    /**
     * Monthly employer share by limitType. Type 0 gives 550.5 at or above 15000, otherwise pay *
     * 3.67%, so 10000 gives about 367. Type 1 at or above 15000 gives 12% of pay minus 1249.5, so
     * 20000 gives 1150.5; below 15000 it matches type 0. Any other limitType returns 0.
     */
    public double getEmployerPay(double monthlyPay) {
        double empr_Pay = 0;
        if (limitType == 0) {
            // Fixed Amount 550.5 Ceiling Salary 15000
            if (monthlyPay >= 15000)
                empr_Pay = 550.5;
            else
                empr_Pay = monthlyPay * (12 - 8.33) / 100;
        } else if (limitType == 1) {
            // Exect Amount 12%-8.33% and NoLimit None of above Fixed Amount - 12% of monthlypay
            if (monthlyPay > 15000 || monthlyPay == 15000)
                empr_Pay = (monthlyPay * 12 / 100) - 1249.5;
            else
                empr_Pay = monthlyPay * (12 - 8.33) / 100;

        }
        // Math.abs only changes a negative result, which comes only from negative pay.
        return Math.abs(empr_Pay);
    }

    /**
     * Monthly employee share. Type 0 caps at 1800 from 15000 upward and is otherwise 12% of pay,
     * so 10000 gives 1200. Type 1 is always 12% of pay, since both of its branches compute the
     * same, so 20000 gives 2400. Any other limitType returns 0.
     */
    public double getEmployeePay(double monthlyPay) {
        double empee_Pay = 0;
        if (limitType == 0) {
            // Fixed Amount 1800 Ceiling Salary 15000
            if (monthlyPay >= 15000)
                empee_Pay = 1800;
            else
                empee_Pay = monthlyPay * 12 / 100;
        } else if (limitType == 1) {
            // 12% of monthlypay
            if (monthlyPay > 15000 || monthlyPay == 15000)
                empee_Pay = monthlyPay * 12 / 100;
            else
                empee_Pay = monthlyPay * 12 / 100;
        }
        return Math.abs(empee_Pay);
    }
}
