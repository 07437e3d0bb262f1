/*
 * Shows an STP calculation whose figures arrive as Intent extras, puts the per-scheme detail into
 * two tabbed fragments, and can export the same figures as a PDF to share. onCreate reads the
 * extras into fields, fills the result TextViews, and wires up the pager, an optional banner ad
 * and the back and share buttons. Tapping share checks storage permissions first. Once they are
 * held, either at once or later through onRequestPermissionsResult, sharePDF writes the file with
 * generatePDF and hands it to a share chooser. generatePDF reads the figures, fonts and calendar
 * that onCreate set, so it only works after onCreate has run.
 */
package projects.sip.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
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

import projects.sip.R;
import projects.sip.fragments.TransfereeFragment;
import projects.sip.fragments.TransferorFragment;
import projects.sip.util.Global;
import projects.sip.util.PageStamper;

/**
 * Activity that keeps its views, PDF building blocks and parsed figures in public fields. The
 * PdfPCell and PdfPTable fields are scratch slots: each cell generatePDF builds overwrites the
 * field, so after a run they hold only the last cell or table of their kind.
 */
public class STPDetailActivity extends AppCompatActivity {

    public TextView monthlyAmountText;
    public TextView yearsText;
    public TextView fereeBalanceText;
    public TextView ferorBalanceText;
    public TextView interestFerorText;
    public TextView interestFereeText;
    public TextView stpAmountText;
    public TextView investedAmountText;
    public TextView wealthGainText;
    public TextView totalAmountText;
    public AdView adView;
    public FrameLayout adContainer;
    public String bannerId;
    public PdfPTable summaryTable;
    public Document pdfDocument;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Label and value fonts for the PDF tables. They need no colour resource, so they can be
     * created at construction, unlike the coloured fonts built in onCreate.
     */
    public Font boldFont = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD);
    public Font normalFont = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL);
    public PdfPTable schemeHeaderTable;
    public PdfPTable schemeTable;
    public PdfPCell totalInvestedCell;
    public PdfPCell transferorReturnCell;
    public PdfPCell transfereeReturnCell;
    public PdfPCell periodCell;
    public PdfPCell stpAmountCell;
    public PdfPCell totalTransferredCell;
    public PdfPCell estReturnsCell;
    public PdfPCell balanceTransferorCell;
    public PdfPCell balanceTransfereeCell;
    public PdfPCell monthsHeaderCell;
    public PdfPCell transferredCell;
    public PdfPCell interestCell;
    public PdfPCell endBalanceCell;
    public PdfPCell monthCell;
    public PdfPCell amountCell;
    public PdfPCell interestValueCell;
    public PdfPCell balanceCell;
    public String configName;
    /**
     * Captured once in onCreate, so the date printed in the PDF is when this screen opened, not
     * when share was tapped.
     */
    public Calendar calendar;
    public Font titleFont;
    public Font dateFont;
    public Font headerFont;
    public Font sectionFont;
    public File cacheDir;
    /**
     * Fixed file name inside the cache directory, so each export overwrites the previous file.
     */
    public String pdfPath;
    public String menuLink;
    public LinearLayout backButton;
    public LinearLayout shareButton;
    public ViewPagerAdapter pagerAdapter;
    public Bundle extras;
    /**
     * Figures read from the extras in onCreate. Each stays 0 when the Intent has no extras or
     * lacks the key. Both the TextViews and generatePDF show these values as read and do not
     * recompute them.
     */
    public double monthlyAmount;
    public int years;
    public double stpAmount;
    public double investedAmount;
    public double wealthGain;
    public double totalAmount;
    public double ferorBalance;
    public double fereeBalance;
    /**
     * Rates in percent per year. The PDF loops divide by 100 and then by 12 to get a monthly
     * fraction, so a rate of 12 gives 0.01 per row.
     */
    public double ferorRate;
    public double fereeRate;

    /**
     * Builds the screen in a fixed order: look up views, optionally start the banner, prepare the
     * PDF fonts, read the extras, attach the tab fragments, then fill the result TextViews. The
     * TextViews must come after the extras, because the fields they show are still 0 before that.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stpdetail);

        // Result Text Views
        monthlyAmountText = findViewById(R.id.monthly_amount_result);
        yearsText = findViewById(R.id.years_result);
        investedAmountText = findViewById(R.id.invested_amount_result);
        wealthGainText = findViewById(R.id.wealth_gain_result);
        totalAmountText = findViewById(R.id.total_amount_result);
        TextView txtTitleMonInvest = findViewById(R.id.txt_title_monInvest);
        TextView txtTitleInvest = findViewById(R.id.txt_title_Invest);
        TextView txtInvestedTitleHeader = findViewById(R.id.txt_invested_title_header);
        LinearLayout lTotalValue = findViewById(R.id.lTotal_value);

        LinearLayout layoutInterestFerorHeader = findViewById(R.id.lInterest_feror_header);
        LinearLayout layoutInterestFereeHeader = findViewById(R.id.lInterest_feree_header);
        LinearLayout lStpAmount = findViewById(R.id.layout_Stp_amount);
        LinearLayout lFerorBalHeader = findViewById(R.id.lFeror_bal_header);
        LinearLayout lFereeBalHeader = findViewById(R.id.lFeree_bal_header);
        interestFerorText = findViewById(R.id.interest_feror_result);
        interestFereeText = findViewById(R.id.interest_feree_result);
        ferorBalanceText = findViewById(R.id.feror_bal_result);
        fereeBalanceText = findViewById(R.id.feree_bal_result);
        stpAmountText = findViewById(R.id.stp_amount_result);
        TextView txtPeriod = findViewById(R.id.txt_period_header);
        viewPager = findViewById(R.id.viewPager_stp);
        tabLayout = findViewById(R.id.tablayout_stp);
        backButton = findViewById(R.id.actionMenuBack);
        shareButton = findViewById(R.id.menuShare);

        // initialize the Adview
        bannerId = getIntent().getStringExtra("bannerId");
        // The banner is created only when the caller passes an ad unit id. Otherwise adView stays
        // null, which onDestroy checks before releasing it.
        if(bannerId!= null) {
            adView = new AdView(this);
            adContainer =  findViewById(R.id.ad_view_container);
            adView.setAdUnitId(bannerId);
            // The AdView is added to its container before its size is set and the request is
            // loaded. The size comes from Global.getAdSize for this activity.
            adContainer.addView(adView);
            adView.setAdSize(Global.getAdSize(this));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        // Creating the Calender.
        calendar = Calendar.getInstance();

        // Fonts used in the PDF
        titleFont = new Font(Font.FontFamily.TIMES_ROMAN, 20, Font.BOLD, getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        // These fonts resolve colour resources through the application context, which the activity
        // only has once it is created. That is why they are built here and not as field
        // initializers.
        sectionFont = new Font(Font.FontFamily.TIMES_ROMAN, 16, Font.BOLD, getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        dateFont = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.NORMAL, getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.grey)));
        headerFont = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.NORMAL, BaseColor.WHITE);

        // Get the Extras from the Intent.
        extras = getIntent().getExtras();

        // With no extras, every numeric field keeps 0 and menuLink and configName stay null. The
        // explicit 0 defaults make a missing key read as zero, not fail.
        if (extras != null) {
            monthlyAmount = extras.getDouble("monthly_amount");
            extras.getDouble("interest");
            years = extras.getInt("years");
            investedAmount = extras.getDouble("invested_amount");
            wealthGain = extras.getDouble("wealth_gain");
            totalAmount = extras.getDouble("total_amount");
            extras.getInt("lumpsum",0);
            extras.getDouble("withdraw",0d);
            extras.getDouble("withdraw",0d);
            extras.getDouble("finalBalance",0d);
            stpAmount = extras.getDouble("stpAmount",0d);
            ferorBalance = extras.getDouble("feror_bal",0d);
            fereeBalance = extras.getDouble("feree_bal",0d);
            ferorRate = extras.getDouble("feror_rate",0d);
            fereeRate = extras.getDouble("feree_rate",0d);
            menuLink = extras.getString("menuLink");
            configName = extras.getString("config");
        }
        // Both tab fragments receive the same extras bundle, which may be null. They are added
        // before setAdapter, because the adapter reports its page count from the list it was
        // filled with.
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new TransferorFragment(extras), getString(R.string.transferor_scheme));
        pagerAdapter.addFragment(new TransfereeFragment(extras), getString(R.string.transferee_scheme));
        // setupWithViewPager takes tab labels from getPageTitle, so the strings passed to
        // addFragment become the visible tab titles.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Setting the Values to the TextViews.
        yearsText.setText(String.valueOf(years));
        // years is shown as a plain integer through String.valueOf, while money amounts and rates
        // go through Global.doubleToString.
        monthlyAmountText.setText(Global.doubleToString(monthlyAmount, this));
        investedAmountText.setText(Global.doubleToString(investedAmount, this));
        wealthGainText.setText(Global.doubleToString(wealthGain, this));
        totalAmountText.setText(Global.doubleToString(totalAmount, this));
        stpAmountText.setText(Global.doubleToString(stpAmount, this));
        ferorBalanceText.setText(Global.doubleToString(ferorBalance, this));
        fereeBalanceText.setText(Global.doubleToString(fereeBalance, this));
        interestFerorText.setText(Global.doubleToString(ferorRate, this));
        interestFereeText.setText(Global.doubleToString(fereeRate, this));

        // Method references keep the click handlers private while still letting the views call
        // them.
        backButton.setOnClickListener(this::onBackClicked);
        shareButton.setOnClickListener(this::onShareClicked);
    }

    // onClicked Button to Back Click
    private void onBackClicked(View view) {
        // Back button behaves exactly like the system back action.
        onBackPressed();
    }

    // onClicked Share Button Click
    private void onShareClicked(View view) {
        // Sharing needs storage permission. Without it, a request is made, and sharePDF runs later
        // from onRequestPermissionsResult only if the user grants it.
        if (checkPermission()) {
            sharePDF();
        } else {
            requestPermission();
        }
    }

    /**
     * From Android 10 (Q) up, only READ is asked for; below that, READ and then WRITE. Request
     * code 1 is used in both cases. onRequestPermissionsResult relies on that code and on this
     * array order, reading the WRITE result from index 1.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    // Share Button Click Function
    private void sharePDF() {
        // Writes the PDF into the app cache directory, creating the directory if absent, then
        // offers the file through an ACTION_SEND chooser.
        cacheDir = getCacheDir();
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        pdfPath = cacheDir.getPath() + "/STPDetail.pdf";
        try {
            // The writer is bound and the page event set before open, so the PageStamper is in
            // place for every page, including the first. close must finish before the file is
            // shared, because it completes writing the PDF to disk.
            pdfDocument = new Document();
            PdfWriter writer = PdfWriter.getInstance(pdfDocument, new FileOutputStream(pdfPath));
            writer.setPageEvent(new PageStamper(this));
            pdfDocument.open();
            generatePDF(pdfDocument);
            pdfDocument.close();
        } catch (DocumentException | IOException e) {
            e.printStackTrace();
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // Read and write grants let the receiving app open the content URI handed over in
        // EXTRA_STREAM.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shareIntent.setType("application/pdf");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop up, the file is exposed through a FileProvider whose authority is
            // configName followed by ".provider". That authority has to match a provider declared
            // for the app. Older versions get a plain file URI.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), configName + ".provider", new File(pdfPath)));
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(pdfPath)));
        }
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share Via"));
    }

    // Check Permission Function
    public boolean checkPermission() {
        // Mirrors requestPermission. From Q up only READ must be granted; below it both READ and
        // WRITE must be.
        int read = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return read == PackageManager.PERMISSION_GRANTED;
        } else {
            int write = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return read == PackageManager.PERMISSION_GRANTED && write == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Appends content to an already opened document in a fixed order: title, date, a line with an
     * app link, the summary table, then for each of the two schemes a section title, a header
     * table and a body table. DocumentException from document.add is thrown to sharePDF, not
     * handled here.
     */
    public void generatePDF(Document document) throws DocumentException {
        // Adding the Headers
        //Header
        Paragraph title = new Paragraph(getString(R.string.stp_details), titleFont);
        title.setAlignment(Element.ALIGN_LEFT);
        document.add(title);
        //date
        Paragraph date = new Paragraph(new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime()), dateFont);
        // The date is formatted day/month/four-digit year from the calendar captured in onCreate.
        date.setAlignment(Element.ALIGN_RIGHT);
        date.setPaddingTop(30);
        document.add(date);
        Paragraph calculated_by = new Paragraph();
        calculated_by.setSpacingBefore(15);
        calculated_by.setPaddingTop(10);
        calculated_by.setFont(boldFont);
        calculated_by.add(getString(R.string.calculated_by));
        document.add(calculated_by);
        // Anchor
        Paragraph siprow = new Paragraph();
        // The link target is the plain concatenation of menuLink and configName, with nothing
        // inserted between them.
        Anchor anchor = new Anchor(getString(R.string.app_name), new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.UNDERLINE, getBaseColor(Color.BLUE)));
        anchor.setReference(menuLink + configName);
        siprow.setPaddingTop(5);
        siprow.add(anchor);
        siprow.setSpacingAfter(15);
        document.add(siprow);

        // Summary table
        summaryTable = new PdfPTable(new float[]{2, 2});
        // Two equal-width columns, so every label cell must be followed by its value cell. An
        // unpaired add would shift every later row by one column.
        summaryTable.setWidthPercentage(90);
        summaryTable.setSpacingBefore(15);
        summaryTable.setSpacingAfter(20);
        summaryTable.setPaddingTop(40);
        // Total investment
        totalInvestedCell = new PdfPCell(new Phrase(getResources().getString(R.string.total_investement), boldFont));
        totalInvestedCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        // Every summary cell gets a colorPrimary border and 7-point bottom and left padding. These
        // settings are repeated for each label and value cell, so a style change has to be made at
        // every one.
        totalInvestedCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        totalInvestedCell.setPaddingBottom(7);
        totalInvestedCell.setPaddingLeft(7);
        summaryTable.addCell(totalInvestedCell);
        // The field is reused: after the label cell was added, it is overwritten with the value
        // cell, which shows monthlyAmount.
        totalInvestedCell = new PdfPCell(new Phrase(Global.doubleToString(monthlyAmount, this), normalFont));
        totalInvestedCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        totalInvestedCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        totalInvestedCell.setPaddingBottom(7);
        totalInvestedCell.setPaddingLeft(7);
        summaryTable.addCell(totalInvestedCell);
        // Transferor Return
        transferorReturnCell = new PdfPCell(new Phrase(getResources().getString(R.string.transferor_return), boldFont));
        transferorReturnCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        transferorReturnCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        transferorReturnCell.setPaddingBottom(7);
        transferorReturnCell.setPaddingLeft(7);
        summaryTable.addCell(transferorReturnCell);
        // Rates are printed with String.valueOf, so a rate of 12 appears as 12.0, unlike the
        // amounts formatted through Global.doubleToString.
        transferorReturnCell = new PdfPCell(new Phrase(String.valueOf(ferorRate), normalFont));
        transferorReturnCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        transferorReturnCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        transferorReturnCell.setPaddingBottom(7);
        transferorReturnCell.setPaddingLeft(7);
        summaryTable.addCell(transferorReturnCell);
        // Transferee Return
        transfereeReturnCell = new PdfPCell(new Phrase(getResources().getString(R.string.transferee_return), boldFont));
        transfereeReturnCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        transfereeReturnCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        transfereeReturnCell.setPaddingBottom(7);
        transfereeReturnCell.setPaddingLeft(7);
        summaryTable.addCell(transfereeReturnCell);

        transfereeReturnCell = new PdfPCell(new Phrase(String.valueOf(fereeRate), normalFont));
        transfereeReturnCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        transfereeReturnCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        transfereeReturnCell.setPaddingBottom(7);
        transfereeReturnCell.setPaddingLeft(7);
        summaryTable.addCell(transfereeReturnCell);
        //period cell
        periodCell = new PdfPCell(new Phrase(getResources().getString(R.string.period3), boldFont));
        periodCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        periodCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        periodCell.setPaddingBottom(7);
        periodCell.setPaddingLeft(7);
        summaryTable.addCell(periodCell);
        // years is widened to double so it can go through Global.doubleToString here, whereas the
        // screen shows it with String.valueOf.
        periodCell = new PdfPCell(new Phrase(Global.doubleToString(years, this), normalFont));
        periodCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        periodCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        periodCell.setPaddingBottom(7);
        periodCell.setPaddingLeft(7);
        summaryTable.addCell(periodCell);
        //STP amount in SummaryTable
        stpAmountCell = new PdfPCell(new Phrase(getResources().getString(R.string.stp_amount), boldFont));
        stpAmountCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        stpAmountCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        stpAmountCell.setPaddingBottom(7);
        stpAmountCell.setPaddingLeft(7);
        summaryTable.addCell(stpAmountCell);
        stpAmountCell = new PdfPCell(new Phrase(Global.doubleToString(stpAmount, this), normalFont));
        stpAmountCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        stpAmountCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        stpAmountCell.setPaddingBottom(7);
        stpAmountCell.setPaddingLeft(7);
        summaryTable.addCell(stpAmountCell);
        // Total Transferred In Summary Table
        totalTransferredCell = new PdfPCell(new Phrase(getResources().getString(R.string.total_transferred), boldFont));
        totalTransferredCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        totalTransferredCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        totalTransferredCell.setPaddingBottom(7);
        totalTransferredCell.setPaddingLeft(7);
        summaryTable.addCell(totalTransferredCell);
        // The total transferred row prints investedAmount as passed in; it is not summed from the
        // schedule built below.
        totalTransferredCell = new PdfPCell(new Phrase(Global.doubleToString(investedAmount, this), normalFont));
        totalTransferredCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        totalTransferredCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        totalTransferredCell.setPaddingBottom(7);
        totalTransferredCell.setPaddingLeft(7);
        summaryTable.addCell(totalTransferredCell);

        // Est. Returns in Summary Table
        estReturnsCell = new PdfPCell(new Phrase(getResources().getString(R.string.est_returns), boldFont));
        estReturnsCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        estReturnsCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        estReturnsCell.setPaddingBottom(7);
        estReturnsCell.setPaddingLeft(7);
        summaryTable.addCell(estReturnsCell);
        estReturnsCell = new PdfPCell(new Phrase(Global.doubleToString(wealthGain, this), normalFont));
        estReturnsCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        estReturnsCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        estReturnsCell.setPaddingBottom(7);
        estReturnsCell.setPaddingLeft(7);
        summaryTable.addCell(estReturnsCell);

        // Balance of Transferor
        balanceTransferorCell = new PdfPCell(new Phrase(getResources().getString(R.string.balance_transferor), boldFont));
        balanceTransferorCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        balanceTransferorCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        balanceTransferorCell.setPaddingBottom(7);
        balanceTransferorCell.setPaddingLeft(7);
        summaryTable.addCell(balanceTransferorCell);
        balanceTransferorCell = new PdfPCell(new Phrase(Global.doubleToString(ferorBalance, this), normalFont));
        balanceTransferorCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        balanceTransferorCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        balanceTransferorCell.setPaddingBottom(7);
        balanceTransferorCell.setPaddingLeft(7);
        summaryTable.addCell(balanceTransferorCell);

        // Balance of Transferee in Summary Table
        balanceTransfereeCell = new PdfPCell(new Phrase(getResources().getString(R.string.balance_transferee), boldFont));
        balanceTransfereeCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        balanceTransfereeCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        balanceTransfereeCell.setPaddingBottom(7);
        balanceTransfereeCell.setPaddingLeft(7);
        summaryTable.addCell(balanceTransfereeCell);
        balanceTransfereeCell = new PdfPCell(new Phrase(Global.doubleToString(fereeBalance, this), normalFont));
        balanceTransfereeCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        balanceTransfereeCell.setBorderColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        balanceTransfereeCell.setPaddingBottom(7);
        balanceTransfereeCell.setPaddingLeft(7);
        summaryTable.addCell(balanceTransfereeCell);
        // The summary table is added only after all its rows are filled; the document copies its
        // content at this point.
        document.add(summaryTable);


        //Transferor Scheme
        Paragraph schemeTitle;
        // The leading tabs and spaces in the string are the only indentation the section title
        // gets.
        schemeTitle = new Paragraph("\t \t \t \t \t \t "+getString(R.string.transferor_scheme), sectionFont);
        schemeTitle.setSpacingAfter(20);
        schemeTitle.setAlignment(Element.ALIGN_LEFT);
        document.add(schemeTitle);

        // Header Table for Transferor Scheme
        schemeHeaderTable = new PdfPTable(new float[]{1, 2, 1, 2});
        // The header row lives in its own table with the same 1:2:1:2 column weights and 90% width
        // as the body table, so the columns line up. Changing one set of weights without the other
        // would misalign them.
        schemeHeaderTable.setWidthPercentage(90);
        // Header cells - Months, Transferred, Interest, End balance
        monthsHeaderCell = new PdfPCell(new Phrase(getResources().getString(R.string.months), headerFont));
        monthsHeaderCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        monthsHeaderCell.setPaddingBottom(7);
        monthsHeaderCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        schemeHeaderTable.addCell(monthsHeaderCell);

        transferredCell = new PdfPCell(new Phrase(getResources().getString(R.string.transderred_out), headerFont));
        transferredCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        transferredCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        transferredCell.setPaddingBottom(7);
        schemeHeaderTable.addCell(transferredCell);

        interestCell = new PdfPCell(new Phrase(getResources().getString(R.string.interest2), headerFont));
        interestCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        interestCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        interestCell.setPaddingBottom(7);
        schemeHeaderTable.addCell(interestCell);

        endBalanceCell = new PdfPCell(new Phrase(getResources().getString(R.string.end_bal), headerFont));
        endBalanceCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        endBalanceCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        endBalanceCell.setPaddingBottom(7);
        schemeHeaderTable.addCell(endBalanceCell);

        // Added as a separate table, so the header row is not repeated when the body table runs
        // onto another page.
        document.add(schemeHeaderTable);


        // The body table reuses the schemeTable field and gets 20 points of space after it,
        // separating it from the transferee section.
        schemeTable = new PdfPTable(new float[]{1, 2, 1, 2});
        schemeTable.setWidthPercentage(90);
        schemeTable.setSpacingAfter(20);
        // stpAmt and totalFerorBal carry state from row to row: the amount transferred out and the
        // transferor balance entering each row. They start from stpAmount and monthlyAmount.
        double stpAmt = stpAmount;
        double totalFerorBal = monthlyAmount;
        // One row per value of i from 1 to years, each with four cells. With years at 0 or below,
        // the body table gets no rows.
        for (int i = 1; i <= years; i++) {
            // Nothing more is transferred once the transfer would use up the balance
            if (i > 1 && stpAmt >= totalFerorBal) {
                // The check is skipped for i = 1, so the first transfer is always taken even if it
                // exceeds the starting amount. Once set to 0, stpAmt stays 0 for every later row.
                stpAmt = 0;
            }

            // Worked example with monthlyAmount 10000, stpAmount 1000 and ferorRate 12. Row 1
            // gives balance 9000, interest 9000*12/100/12 = 90, and carries 9090. Row 2 gives
            // balance 8090, interest 80.9, and carries 8170.9.
            double balance = totalFerorBal - stpAmt;
            double monthInterest = balance * ferorRate / 100 / 12;
            // This is balance plus the same interest as monthInterest. It feeds the next row's
            // transfer check and subtraction.
            totalFerorBal = ferorRate * balance / 100 / 12 + balance;
            // Months
            monthCell = new PdfPCell(new Phrase(String.valueOf(i), normalFont));
            monthCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            // Odd rows use lv_bg_color_two and even rows lv_bg_color_one. The same test is
            // repeated for each of the four cells, so the whole row shares one shade.
            if (i % 2 == 1) {
                monthCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_two)));
            } else {
                monthCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_one)));
            }

            monthCell.setPaddingBottom(7);
            schemeTable.addCell(monthCell);


            //Transferred
            amountCell= new PdfPCell(new Phrase(new Phrase(Global.doubleToString(stpAmt, this), normalFont)));
            // The transferred column shows stpAmt after the cutoff check, so rows after the cutoff
            // show 0.
            amountCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            if (i % 2 == 1) {
                amountCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.lv_bg_color_two)));
            } else {
                amountCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_one)));
            }
            amountCell.setPaddingBottom(7);
            schemeTable.addCell(amountCell);

            // Interest
            interestValueCell = new PdfPCell(new Phrase(new Phrase(Global.doubleToString(monthInterest, this), normalFont)));
            interestValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            if (i % 2 == 1) {

                interestValueCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_two)));
            } else {
                interestValueCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_one)));
            }
            interestValueCell.setPaddingBottom(7);
            schemeTable.addCell(interestValueCell);

            //Bals in end of month-EOM
            if (Global.getCountryCode(STPDetailActivity.this).trim().equalsIgnoreCase("IN")) {
                // The end balance column shows balance: the amount after this row's transfer and
                // before its interest. For country code IN it uses Global.indianCurrencyValue.
                // Otherwise the value is cast to long, which drops the fraction (9000.75 becomes
                // 9000), before Global.format. The country code is looked up again on every row.
                balanceCell = new PdfPCell(new Phrase(new Phrase(Global.indianCurrencyValue(balance), normalFont)));
            } else {
                balanceCell = new PdfPCell(new Phrase(new Phrase(Global.format((long) balance), normalFont)));
            }
            balanceCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            if (i % 2 == 1) {
                balanceCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_two)));
            } else {
                balanceCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_one)));
            }
            balanceCell.setPaddingBottom(7);
            schemeTable.addCell(balanceCell);

        }
        document.add(schemeTable);
        //Transferee Scheme
        Paragraph transfereeTitle;
        // The transferee section repeats the title and header layout of the transferor section.
        // Only the second header label differs, showing the transferred-in text.
        transfereeTitle = new Paragraph("\t \t \t \t \t \t "+getString(R.string.transferee_scheme), sectionFont);
        transfereeTitle.setSpacingAfter(20);
        transfereeTitle.setAlignment(Element.ALIGN_LEFT);
        document.add(transfereeTitle);

        // Header Table For Transferee Scheme
        schemeHeaderTable = new PdfPTable(new float[]{1, 2, 1, 2});
        // A fresh header table replaces the transferor one in the shared field. The old table was
        // already added to the document, so it is unaffected.
        schemeHeaderTable.setWidthPercentage(90);
        // Header cells - Months, Transferred, Interest, End balance
        monthsHeaderCell = new PdfPCell(new Phrase(getResources().getString(R.string.months), headerFont));
        monthsHeaderCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        monthsHeaderCell.setPaddingBottom(7);
        monthsHeaderCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        schemeHeaderTable.addCell(monthsHeaderCell);

        transferredCell = new PdfPCell(new Phrase(getResources().getString(R.string.transderred_in), headerFont));
        transferredCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        transferredCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        transferredCell.setPaddingBottom(7);
        schemeHeaderTable.addCell(transferredCell);

        interestCell = new PdfPCell(new Phrase(getResources().getString(R.string.interest2), headerFont));
        interestCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        interestCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        interestCell.setPaddingBottom(7);
        schemeHeaderTable.addCell(interestCell);

        endBalanceCell = new PdfPCell(new Phrase(getResources().getString(R.string.end_bal), headerFont));
        endBalanceCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        endBalanceCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)));
        endBalanceCell.setPaddingBottom(7);
        schemeHeaderTable.addCell(endBalanceCell);

        document.add(schemeHeaderTable);

        // Table for Transferee Scheme
        schemeTable = new PdfPTable(new float[]{1, 2, 1, 2});
        // Unlike the transferor body table, this one sets no spacing after it, as it is the last
        // element of the document.
        schemeTable.setWidthPercentage(90);
        // monthlySTPBal repeats the transferor balance recurrence from the loop above, so the
        // transfer here stops on the same row. totalBal1 is the transferee balance: what has
        // arrived plus its own interest, starting from 0.
        double stpAmt1 = stpAmount;
        double monthlySTPBal = monthlyAmount;
        double totalBal1 = 0;
        for (int i = 1; i <= years; i++) {
            // Nothing more is transferred once the transfer would use up the transferor balance
            if (i > 1 && stpAmt1 >= monthlySTPBal) {
                stpAmt1 = 0;
            }
            // Worked example with the inputs above and fereeRate 6. Row 1 adds 1000 to totalBal1,
            // interest is 6/100*1000/12 = 5, the end balance is 1005, and monthlySTPBal becomes
            // 9000 + 90 = 9090. Row 2 reaches 2005, interest is about 10.03, and the end balance
            // is about 2015.03.
            double balance1 = monthlySTPBal - stpAmt1;
            totalBal1 = totalBal1 + stpAmt1;
            // Interest is computed on the balance after this row's transfer is added, so money
            // earns interest in the row it arrives.
            double monthInterest1 = fereeRate / 100 * totalBal1 / 12;
            totalBal1 = totalBal1 + monthInterest1;
            // Updated last, because the next row's cutoff check compares against this carried
            // transferor balance.
            monthlySTPBal = balance1 + ferorRate * balance1 / 100 / 12;
            // Months
            monthCell = new PdfPCell(new Phrase(String.valueOf(i), normalFont));
            monthCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            if (i % 2 == 1) {
                monthCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_two)));
            } else {
                monthCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_one)));
            }
            monthCell.setPaddingBottom(7);
            schemeTable.addCell(monthCell);


            //Transferred
            amountCell= new PdfPCell(new Phrase(new Phrase(Global.doubleToString(stpAmt1, this), normalFont)));
            amountCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            if (i % 2 == 1) {
                amountCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(),R.color.lv_bg_color_two)));
            } else {
                amountCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_one)));
            }
            amountCell.setPaddingBottom(7);
            schemeTable.addCell(amountCell);

            // Interest
            interestValueCell = new PdfPCell(new Phrase(new Phrase(Global.doubleToString(monthInterest1, this), normalFont)));
            interestValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            if (i % 2 == 1) {

                interestValueCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_two)));
            } else {
                interestValueCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_one)));
            }
            interestValueCell.setPaddingBottom(7);
            schemeTable.addCell(interestValueCell);

            //Bals in end of month-EOM
            if (Global.getCountryCode(STPDetailActivity.this).trim().equalsIgnoreCase("IN")) {
                // Here the end balance is totalBal1 after interest has been added. The transferor
                // table, by contrast, shows its balance before interest.
                balanceCell = new PdfPCell(new Phrase(new Phrase(Global.indianCurrencyValue(totalBal1), normalFont)));
            } else {
                balanceCell = new PdfPCell(new Phrase(new Phrase(Global.format((long) totalBal1), normalFont)));
            }
            balanceCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            if (i % 2 == 1) {
                balanceCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_two)));
            } else {
                balanceCell.setBackgroundColor(getBaseColor(ContextCompat.getColor(getApplicationContext(), R.color.lv_bg_color_one)));
            }
            balanceCell.setPaddingBottom(7);
            schemeTable.addCell(balanceCell);

        }
        // Last element written. sharePDF closes the document after this returns.
        document.add(schemeTable);

    }


    /**
     * Rebuilds the colour through Color.rgb, which sets alpha to full, so any transparency is
     * dropped: 0x80FF0000 becomes 0xFFFF0000 before it is wrapped as an iText BaseColor. The
     * argument is a packed colour value, as returned by ContextCompat.getColor or Color.BLUE.
     */
    public BaseColor getBaseColor(int colorId) {
        return new BaseColor(Color.rgb(Color.red(colorId), Color.green(colorId), Color.blue(colorId)));
    }


    // getting Permission Result Call to The Code
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles only request code 1 from requestPermission. An empty results array, which
        // Android delivers when the request is interrupted, is ignored, so nothing is shared.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                boolean read = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (read) {
                        sharePDF();
                    } else {
                        // A denial issues the same request again while the system can still show it.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            requestPermission();
                        }
                    }
                } else {
                    // Below Q the request asked for READ and then WRITE, so index 1 holds the
                    // WRITE result.
                    boolean write = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (read && write) {
                        sharePDF();
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        requestPermission();
                    }
                }
            }
        }
    }

    /**
     * Holds fragments and tab titles in two parallel lists that addFragment fills together, so one
     * position indexes both. getItem and getPageTitle throw for positions beyond what was added.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> mFragmentList = new ArrayList<>();
        private final ArrayList<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Must be called before the adapter is set on the pager; the pager reads the count from
         * this list.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public int getCount() {
            // The count equals the number of addFragment calls, two in onCreate.
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Releases the banner, if onCreate created one, before the superclass tears the activity down.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
