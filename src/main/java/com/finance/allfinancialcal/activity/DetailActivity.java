/*
 * Shows a loan's month-by-month repayment table and shares it as a PDF. onCreate copies the loan
 * figures from the intent extras into fields. buildSchedule then turns them into one DetailModel
 * row per month, and both the RecyclerView adapter and generatePDF read those rows, so the
 * schedule has to exist before any share. The share button writes the PDF to the cache directory
 * when Global.checkPermission passes; otherwise it asks for permission, and
 * onRequestPermissionsResult runs the share once the grant comes back. The native ad is set up
 * only while the Ad_Remove_Count flag is false.
 */
package com.finance.allfinancialcal.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.allfinancialcal.adapter.DetailAdapter;
import com.finance.allfinancialcal.googlead.GoogleNativeAdManager;
import com.finance.allfinancialcal.googlead.GoogleNativeAdView;
import com.finance.allfinancialcal.model.DetailModel;
import com.finance.allfinancialcal.model.HistoryModel;
import com.finance.allfinancialcal.util.CalculationUtil;
import com.finance.allfinancialcal.util.Global;
import com.finance.allfinancialcal.util.PageStamper;
import com.finance.allfinancialcal.util.Preference;
import com.finance.financial.R;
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

/**
 * The month-by-month repayment schedule of one loan, from the extras the EMI screens and
 * RecentActivity put, with a PDF share. is_reduce 0 (also the default of rows saved before the
 * column existed, and of a missing extra) is the reducing-balance schedule, 1 the flat rate.
 */
public class DetailActivity extends AppCompatActivity implements View.OnClickListener {

    public Bundle extras;
    /**
     * Loan figures copied from the extras in onCreate. buildSchedule, isAdvance and generatePDF
     * all read them, so they must be set before any of those run.
     */
    public double loanAmount, interest, monthlyEmi, totalInterest, processingFee, totalPayment, gst, gstOnFee;
    /**
     * period is both the number of months and the number of rows. isReduce 1 selects the flat-rate
     * branch; any other value takes the reducing-balance branch, but the EMI-in-advance check runs
     * only for 0.
     */
    public int period, isReduce;
    public RecyclerView recyclerView;
    public ImageView backButton, shareButton;
    /**
     * Built once in onCreate and shared by the list adapter and the PDF table, so the screen and
     * the file show the same rows.
     */
    public ArrayList<DetailModel> details;
    public Preference preference;
    public GoogleNativeAdView nativeAdView;
    public Calendar calendar;
    /**
     * Path of the last PDF written to the cache directory; the FileProvider URI is made from it.
     */
    public String pdfPath;
    /**
     * The coloured fonts are made in onCreate, where the colour resources are read through the
     * activity.
     */
    public Font titleFont, dateFont, whiteFont;
    /**
     * These black fonts need no resources, so they are made with the object. The summary table and
     * the table body use them.
     */
    public Font boldFont = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD);
    public Font valueFont = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL);

    /**
     * The extras of one saved or just calculated loan, under the keys this screen reads.
     */
    public static Intent newIntent(Context context, HistoryModel data) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("val_loan_amount", data.getLoan_amount());
        intent.putExtra("val_interest", data.getInterest());
        intent.putExtra("val_period", data.getPeriod());
        intent.putExtra("val_monthly_emi", data.getMonthly_emi());
        intent.putExtra("val_total_interest", data.getTotal_interest());
        intent.putExtra("val_processing_fee", data.getProcessing_fee());
        intent.putExtra("val_total_payment", data.getTotal_payment());
        intent.putExtra("gst", data.getGst());
        intent.putExtra("is_reduce", data.getIs_reduce());
        intent.putExtra("gst_pro_fee", data.getGst_onFee());
        return intent;
    }

    /**
     * LoanEMIDetailActivity shows the same schedule in its own layout, which has the same ids.
     */
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        preference = new Preference(this);
        // Once the remove-ads purchase has set this flag, nativeAdView stays null and the layout's
        // ad view is never bound or shown.
        if (!preference.getBoolean("Ad_Remove_Count")) {
            nativeAdView = findViewById(R.id.adView);
            nativeAdView.setHeight(Global.dpToPx(60));
            nativeAdView.setNativeAdLoader(GoogleNativeAdManager.getInstance().getNativeAd4(), true);
            nativeAdView.show();
        }

        calendar = Calendar.getInstance();
        recyclerView = findViewById(R.id.detailListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        backButton = findViewById(R.id.actionMenuBack);
        backButton.setOnClickListener(this);
        shareButton = findViewById(R.id.menuShare);
        shareButton.setOnClickListener(this);
        titleFont = new Font(Font.FontFamily.TIMES_ROMAN, 20, Font.BOLD, getBaseColor(ContextCompat.getColor(this, R.color.colorPrimary)));
        dateFont = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.NORMAL, getBaseColor(ContextCompat.getColor(this, R.color.loan_label)));
        whiteFont = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL, BaseColor.WHITE);

        // A key that is missing reads as 0. So a missing gst hides the GST values, and a zero
        // period gives an empty schedule.
        extras = getIntent().getExtras();
        loanAmount = extras.getDouble("val_loan_amount");
        interest = extras.getDouble("val_interest");
        period = extras.getInt("val_period");
        monthlyEmi = extras.getDouble("val_monthly_emi");
        totalInterest = extras.getDouble("val_total_interest");
        processingFee = extras.getDouble("val_processing_fee");
        totalPayment = extras.getDouble("val_total_payment");
        gst = extras.getDouble("gst");
        isReduce = extras.getInt("is_reduce");
        gstOnFee = extras.getDouble("gst_pro_fee");

        // details must be filled before the adapter is set and before any share, because
        // generatePDF walks the same list.
        details = buildSchedule();
        recyclerView.setAdapter(new DetailAdapter(details, this, extras));
    }

    /**
     * One row per month. Flat rate: equal principal and interest every month. Reducing balance:
     * the month's interest on the balance, the rest of the EMI to principal, the last month
     * clearing what is left. The GST of a month is its share of the loan's GST on interest.
     */
    public ArrayList<DetailModel> buildSchedule() {
        ArrayList<DetailModel> rows = new ArrayList<>();
        // Turns the yearly percentage into a monthly fraction: 12 % a year gives 12 / 12 / 100 =
        // 0.01 a month.
        double monthlyRate = interest / 12 / 100;
        // The advance test runs once, before the loop, and only in the reducing-balance case; the
        // flat-rate rows never use it.
        boolean advance = isReduce == 0 && isAdvance(monthlyRate);
        double balance = loanAmount;
        for (int i = 1; i <= period; i++) {
            double interestPart, principalPart;
            if (isReduce == 1) {
                // Flat-rate example: totalInterest 1,200 over 12 months gives 100 interest a
                // month, and a loanAmount of 12,000 gives 1,000 principal a month.
                interestPart = totalInterest / period;
                principalPart = loanAmount / period;
            } else {
                // An EMI in advance is paid on the day of the loan, so the first one has no
                // interest.
                interestPart = (advance && i == 1) ? 0 : balance * monthlyRate;
                // min stops a month's principal from going past the balance. The last month takes
                // the whole remaining balance, so rounding in the EMI leaves nothing owed.
                // Example: a balance of 10,000 at 0.01 gives 100 interest, and an EMI of 888.49
                // puts 788.49 toward principal.
                principalPart = i == period ? balance : Math.min(monthlyEmi - interestPart, balance);
            }
            // Clamped at 0 so floating-point drift can never show a negative balance, for example
            // when flat-rate parts of loanAmount / period add up to slightly more than the loan.
            balance = Math.max(balance - principalPart, 0);
            // Each month carries a share of the GST in proportion to its interest: with gst 216 on
            // a totalInterest of 1,200, a month with 100 interest carries 18. A zero totalInterest
            // gives 0 instead of a division by zero.
            double gstPart = totalInterest == 0 ? 0 : interestPart * gst / totalInterest;
            // The EMI value is principal plus interest plus that month's GST. The last value is
            // null when the loan has no GST, so rows without GST can be told apart.
            rows.add(new DetailModel(Global.doubleToString(principalPart, this), String.valueOf(i),
                    Global.doubleToString(interestPart, this), Global.doubleToString(balance, this),
                    Global.doubleToString(principalPart + interestPart + gstPart, this),
                    gst != 0 ? Global.doubleToString(gstPart, this) : null));
        }
        return rows;
    }

    /**
     * The history keeps no advance flag, so an EMI in advance is told by its value: it is the EMI
     * in arrears divided by (1 + monthly rate). Whichever of the two the EMI is nearer decides.
     */
    public boolean isAdvance(double monthlyRate) {
        // At a zero rate the EMI in advance and the EMI in arrears are equal, so they cannot be
        // told apart; this also stops the comparison below.
        if (monthlyRate <= 0) {
            return false;
        }
        double arrearsEmi = CalculationUtil.getInstance().getEMI(loanAmount, period, interest);
        // Example: if getEMI gives 888.49 for 10,000 over 12 months at 12 %, an EMI of 879.69
        // times 1.01 is about 888.49. That is off by almost 0, against 8.80 for the direct
        // comparison, so the EMI counts as paid in advance.
        return Math.abs(monthlyEmi * (1 + monthlyRate) - arrearsEmi) < Math.abs(monthlyEmi - arrearsEmi);
    }

    /**
     * Keeps only red, green and blue, so Color.rgb makes the colour fully opaque and any alpha in
     * the resource colour is dropped.
     */
    public BaseColor getBaseColor(int color) {
        return new BaseColor(Color.rgb(Color.red(color), Color.green(color), Color.blue(color)));
    }

    /**
     * A centred table cell with the given background. The font sets the text colour, for example
     * white on the primary colour in the header.
     */
    private PdfPCell cell(String text, Font font, int backgroundColor) {
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBackgroundColor(getBaseColor(backgroundColor));
        cell.setPaddingBottom(7);
        return cell;
    }

    /**
     * Two cells fill exactly one row of the two-column summary table. Both get the same left
     * alignment, border in the primary colour, and padding.
     */
    private void addSummaryRow(PdfPTable table, int label, String value) {
        PdfPCell labelCell = new PdfPCell(new Phrase(getString(label), boldFont));
        PdfPCell valueCell = new PdfPCell(new Phrase(value, valueFont));
        for (PdfPCell c : new PdfPCell[]{labelCell, valueCell}) {
            c.setHorizontalAlignment(Element.ALIGN_LEFT);
            c.setBorderColor(getBaseColor(ContextCompat.getColor(this, R.color.colorPrimary)));
            c.setPaddingBottom(7);
            c.setPaddingLeft(7);
            table.addCell(c);
        }
    }

    /**
     * Adds, in order, the title, the date, the credit line with its link, the summary table and
     * the monthly table. The document must already be open, which sharePDF ensures.
     */
    private void generatePDF(Document document) throws DocumentException {
        Paragraph pdfTitle = new Paragraph(getString(R.string.emi_schedule_title), titleFont);
        pdfTitle.setAlignment(Element.ALIGN_LEFT);
        document.add(pdfTitle);

        // Uses the Calendar taken in onCreate, so the date printed is when the screen was opened,
        // not when the share happens.
        Paragraph date = new Paragraph(new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime()), dateFont);
        date.setAlignment(Element.ALIGN_RIGHT);
        document.add(date);

        Paragraph calculatedByText = new Paragraph();
        calculatedByText.setSpacingBefore(15);
        calculatedByText.setFont(boldFont);
        calculatedByText.add(getString(R.string.calculated_by));
        document.add(calculatedByText);

        Paragraph link = new Paragraph();
        Anchor anchor = new Anchor(getString(R.string.app_name), new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.UNDERLINE, getBaseColor(Color.BLUE)));
        // The link is the menu_share_link string with the package name added at the end.
        anchor.setReference(getString(projects.sip.R.string.menu_share_link) + "com.example.financial.calculator");
        link.add(anchor);
        link.setSpacingAfter(15);
        document.add(link);

        PdfPTable summaryTable = new PdfPTable(new float[]{2, 2});
        summaryTable.setWidthPercentage(90);
        summaryTable.setSpacingAfter(20);
        addSummaryRow(summaryTable, R.string.loan_amount_label, Global.doubleToString(loanAmount, this));
        addSummaryRow(summaryTable, R.string.interest_rate_label, String.valueOf(interest));
        addSummaryRow(summaryTable, R.string.tenure_months, String.valueOf(period));
        addSummaryRow(summaryTable, R.string.emi_monthly_emi, Global.doubleToString(monthlyEmi, this));
        addSummaryRow(summaryTable, R.string.total_interest_label, Global.doubleToString(totalInterest, this));
        addSummaryRow(summaryTable, R.string.processing_fee_label, Global.doubleToString(processingFee, this));
        // Each GST row is left out when its amount is 0.
        if (gst != 0) {
            addSummaryRow(summaryTable, R.string.emi_gst_on_interest, Global.doubleToString(gst, this));
        }
        if (gstOnFee != 0) {
            addSummaryRow(summaryTable, R.string.emi_gst_on_fee, Global.doubleToString(gstOnFee, this));
        }
        addSummaryRow(summaryTable, R.string.total_payment_label, Global.doubleToString(totalPayment, this));
        document.add(summaryTable);

        PdfPTable detailTable = new PdfPTable(new float[]{1, 1, 1, 1});
        detailTable.setWidthPercentage(90);
        int primary = ContextCompat.getColor(this, R.color.colorPrimary);
        detailTable.addCell(cell(getString(R.string.emi_month), whiteFont, primary));
        // When the loan has GST, the headers switch to the combined labels, because the cells
        // below then hold two values each.
        detailTable.addCell(cell(getString(gst != 0 ? R.string.emi_principal_emi : R.string.loan_principal_label), whiteFont, primary));
        detailTable.addCell(cell(getString(gst != 0 ? R.string.emi_interest_gst : R.string.loan_interest_label), whiteFont, primary));
        detailTable.addCell(cell(getString(R.string.emi_balance), whiteFont, primary));
        for (int i = 0; i < details.size(); i++) {
            DetailModel row = details.get(i);
            // Row colours alternate: even indexes, which are months 1, 3, 5 and so on, use
            // lv_bg_color_one.
            int background = ContextCompat.getColor(this, i % 2 == 1 ? R.color.lv_bg_color_two : R.color.lv_bg_color_one);
            detailTable.addCell(cell(row.getDetail_months(), valueFont, background));
            // The principal cell gets the EMI as its second value only when the row has a GST
            // value; the interest cell pairs interest with GST in the same way.
            detailTable.addCell(cell(DetailAdapter.cellText(row.getDetail_principal(), row.getDetail_gst() != null ? row.getDetail_emi() : null), valueFont, background));
            detailTable.addCell(cell(DetailAdapter.cellText(row.getDetail_interest(), row.getDetail_gst()), valueFont, background));
            detailTable.addCell(cell(row.getDetail_balance(), valueFont, background));
        }
        document.add(detailTable);
    }

    /**
     * Writes cacheDir/EMIDetail.pdf (replacing the last one) and offers it to other apps.
     */
    public void sharePDF() {
        File cacheDir = getCacheDir();
        // If the directory cannot be created, the FileOutputStream below throws and the share
        // stops in the catch.
        if (!cacheDir.exists())
            cacheDir.mkdirs();
        pdfPath = cacheDir.getPath() + "/EMIDetail.pdf";

        try {
            Document document = new Document();
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pdfPath));
            // The page event is set before open, so the stamper's callbacks cover the document
            // from its first page.
            writer.setPageEvent(new PageStamper(this));
            document.open();
            generatePDF(document);
            // close finishes the file; this must happen before the chooser hands the file to
            // another app.
            document.close();
        } catch (DocumentException | IOException e) {
            e.printStackTrace();
            // After a failure nothing is shared, and the stack trace is the only report.
            return;
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        // The read grant lets the receiving app open the content URI without a storage permission
        // of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(getString(R.string.calculated_by) + "\n" + getString(projects.sip.R.string.menu_share_link) + "com.example.financial.calculator"));
        intent.setType("application/pdf");
        // The authority must match a FileProvider declared for the app, and that provider's paths
        // must cover the cache directory, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.example.financial.calculator.provider", new File(pdfPath));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share Via"));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Below API 29 two permissions were asked for, and both must be granted.
        if (requestCode == 1 && grantResults.length > 0) {
            boolean readPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean writePermission = Build.VERSION.SDK_INT >= 29 || grantResults[1] == PackageManager.PERMISSION_GRANTED;
            // If either permission is refused, the share is dropped without a message.
            if (readPermission && writePermission)
                sharePDF();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionMenuBack) {
            finish();
        } else if (id == R.id.menuShare) {
            // With permission already granted the share runs at once. Otherwise it runs only after
            // the request returns granted to onRequestPermissionsResult with request code 1.
            if (Global.checkPermission()) {
                sharePDF();
            } else {
                Global.requestPermission(this);
            }
        }
    }
}
