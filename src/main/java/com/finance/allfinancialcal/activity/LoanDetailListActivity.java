/*
 * Shows one saved loan, read from the history database by the "LoanID" intent extra, and works out
 * how much interest and principal has been paid so far by stepping through an amortization
 * schedule month by month. onCreate binds the views and listeners, then fetches a cursor and calls
 * loadview only when it has a row. loadview reads the columns into fields, parses the dates and
 * calls loanPaidCalculator, which adds into interestPaid and principalPaid; loadview then derives
 * the outstanding figures from those sums. Clicks open a detail screen with the same fields, open
 * the editor, or share an image of the table after a storage permission check that
 * onRequestPermissionsResult can complete.
 */
package com.finance.allfinancialcal.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.finance.allfinancialcal.googlead.GoogleNativeAdManager;
import com.finance.allfinancialcal.googlead.GoogleNativeAdView;
import com.finance.allfinancialcal.sqlite.HistoryDatabase;
import com.finance.allfinancialcal.util.Global;
import com.finance.allfinancialcal.util.Preference;
import com.finance.allfinancialcal.util.ShareMainImageOperation;
import com.finance.financial.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LoanDetailListActivity extends AppCompatActivity implements View.OnClickListener
{
	public HistoryDatabase historyDatabase;
	public Cursor loanCursor;

	public TextView loanNameView,bankNameView, accountNoView, firstEmiDateView, lastEmiDateView,
			 loanDateView, loanAmountView, emiView, interestRateView,
			tenureView, processingFeesView, totalInterestView, totalPaidView,
			interestPaidView, principalPaidView, outstandingInterestView,
			outstandingPrincipalView, outstandingTotalView;

	public Button editButton, detailButton, shareButton;
	public ImageView backButton;

	public Preference preference;
	public LinearLayout tableLayout;

	public GoogleNativeAdView adView;

	/**
	 * Numeric state starts at Global.DOUBLE_EPSILON. interestPaid and principalPaid are only ever
	 * added to and never reset, so loanPaidCalculator must run once per instance for the sums to
	 * match the schedule.
	 */
	public double loanAmount = Global.DOUBLE_EPSILON,
			totalInterest = Global.DOUBLE_EPSILON,
			processingFee = Global.DOUBLE_EPSILON;
	public String loanDate,emiDate;
	public double monthlyEmi = Global.DOUBLE_EPSILON;
	public double interestPaid = Global.DOUBLE_EPSILON,principalPaid = Global.DOUBLE_EPSILON;
	public double outstandingInterest = Global.DOUBLE_EPSILON;
	public double outstandingPrincipal = Global.DOUBLE_EPSILON;
	public double remainingPayable = Global.DOUBLE_EPSILON;
	public double totalPayment = Global.DOUBLE_EPSILON;
	public String dateDay, dateMonth, dateYear;
	public double interestRate = Global.DOUBLE_EPSILON;
	public int tenure;
	public String loanId;

	public Bitmap shareBitmap;
	public ShareMainImageOperation shareOperation;

	/**
	 * elapsedMonths comes from Global.getGregorianCal applied to the first EMI date.
	 * remainingTenure is tenure minus that, and it goes negative once more months have elapsed
	 * than the tenure.
	 */
	public int elapsedMonths, remainingTenure;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan_detaillist);
		preference = new Preference(this);
		// The native ad is set up only while the "Ad_Remove_Count" preference is false; otherwise
		// adView stays null.
		if (!preference.getBoolean("Ad_Remove_Count")){

			adView = findViewById(R.id.adView);
			adView.setHeight(Global.dpToPx(60));
			adView.setNativeAdLoader(GoogleNativeAdManager.getInstance().getNativeAd10(), true);
			adView.show();
		}

		historyDatabase = new HistoryDatabase(this);
		// The same id is passed on to the edit screen, so it must stay the key the database lookup
		// uses.
		loanId = getIntent().getStringExtra("LoanID");

		backButton = findViewById(R.id.btn_bck);
		editButton = findViewById(R.id.btn_Edit);
		shareButton = findViewById(R.id.btn_Share);
		detailButton = findViewById(R.id.btn_Detail);
		tableLayout =  findViewById(R.id.tbl_lay);
		accountNoView =  findViewById(R.id.tvAccountNo);
		bankNameView =  findViewById(R.id.tvBankName);
		emiView =  findViewById(R.id.tvEMI);
		firstEmiDateView =  findViewById(R.id.tvFirstEMIDate);
		interestPaidView =  findViewById(R.id.tvInterestPaid);
		interestRateView =  findViewById(R.id.tvInterestRate);
		lastEmiDateView =  findViewById(R.id.tvLastEMIDate);
		loanAmountView = findViewById(R.id.tvLoanAmount);
		loanDateView =  findViewById(R.id.tvLoanDate);
		loanNameView =  findViewById(R.id.tvLoanName);
		outstandingInterestView =  findViewById(R.id.tvOutstandingInterest);
		outstandingPrincipalView =  findViewById(R.id.tvOutstandingPrincipal);
		outstandingTotalView =  findViewById(R.id.tvOutstandingTotal);
		principalPaidView =  findViewById(R.id.tvPrincipalPaid);
		processingFeesView =  findViewById(R.id.tvProcessingFees);
		tenureView =  findViewById(R.id.tvTenure);
		totalInterestView =  findViewById(R.id.tvTotalInterest);
		totalPaidView =  findViewById(R.id.tvTotalPaid);

		editButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		detailButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		// The cursor stays open in a field until onDestroy. With zero rows, loadview is skipped,
		// the views keep their layout text and the fields keep their initial values.
		loanCursor = historyDatabase.getLoanDetailsByID(loanId);
		if (loanCursor.getCount() > 0)
		{
			loanCursor.moveToFirst();
			loadview();
		}
	}

	@SuppressLint("Range")
	public void loadview()
	{
		totalInterest = loanCursor.getDouble(loanCursor.getColumnIndex("Totalinterest"));
		// The fee is formatted to text and parsed back. An empty result is replaced by "0" so that
		// stringToDouble always receives a number.
		String processFeeD = Global.doubleToString(loanCursor.getDouble(loanCursor.getColumnIndex("Processfee")), this).trim();
		if(processFeeD.trim().length() == 0 || processFeeD.trim().equalsIgnoreCase("")){
			processFeeD = "0";
		}
		processingFee = Global.stringToDouble(processFeeD,this);
		loanAmount = loanCursor.getDouble(loanCursor.getColumnIndex("Amount"));
		loanDate = loanCursor.getString(loanCursor.getColumnIndex("Loandate"));
		emiDate = loanCursor.getString(loanCursor.getColumnIndex("Emidate"));
		interestRate =loanCursor.getDouble(loanCursor.getColumnIndex("Interest"));
		tenure = loanCursor.getInt(loanCursor.getColumnIndex("Tenure"));
		monthlyEmi = loanCursor.getDouble(loanCursor.getColumnIndex("Emi"));
		emiView.setText(Global.doubleToString(monthlyEmi, this));
		interestRateView.setText(Global.doubleToString(interestRate, this) + "%");
		tenureView.setText("" + loanCursor.getInt(loanCursor.getColumnIndex("Tenure")));
		processingFeesView.setText(Global.doubleToString(processingFee, this));
		totalInterestView.setText(Global.doubleToString(totalInterest, this));
		loanAmountView.setText(Global.doubleToString(loanAmount, this));
		loanNameView.setText(loanCursor.getString(loanCursor.getColumnIndex("Loanname")));
		bankNameView.setText(loanCursor.getString(loanCursor.getColumnIndex("Bankname")));
		String loanNoS =  loanCursor.getString(loanCursor.getColumnIndex("Loanacno"));
		// Parentheses are stripped before display, so "(1234) " shows as "1234".
		loanNoS = loanNoS.replaceAll("\\(","");
		loanNoS = loanNoS.replaceAll("\\)","");
		loanNoS = loanNoS.trim();
		accountNoView.setText(loanNoS);

		// Stored dates are dd/MM/yyyy; Date(String) expects MM/dd/yyyy
		String[]ld = loanDate.split("/");
		dateDay = ld[0];
		dateMonth = ld[1];
		dateYear = ld[2];
		// For example, "05/03/2020" splits into day 05, month 03 and year 2020, and is reordered
		// to "03/05/2020", which is 5 March 2020. dateDay, dateMonth and dateYear are then
		// overwritten with the EMI date parts.
		Date lD = new Date(dateMonth + "/" + dateDay + "/" + dateYear);

		String[]ed = emiDate.split("/");
		dateDay = ed[0];
		dateMonth = ed[1];
		dateYear = ed[2];
		Date eD = new Date(dateMonth + "/" + dateDay + "/" + dateYear);

		elapsedMonths = Global.getGregorianCal(eD);
		remainingTenure = tenure - elapsedMonths;

		Calendar cal = Calendar.getInstance();
		cal.setTime(eD);
		// The last EMI date is the first EMI date moved forward by tenure - 1 months.
		cal.add(Calendar.MONTH, tenure - 1);
		// Example: with a first EMI on 10/01/2020 and a tenure of 12, the calendar moves forward
		// 11 months to 10/12/2020.
		Date lstEMI = cal.getTime();

		// tenure - remainingTenure equals elapsedMonths, so with an EMI of 1000, a tenure of 12
		// and 4 elapsed months this gives 4000. Past the end of the tenure it is capped at tenure
		// * EMI.
		if(remainingTenure < 0){

			remainingPayable = tenure * monthlyEmi;
		}else{

			remainingPayable = monthlyEmi * (tenure - remainingTenure);
		}
		loanPaidCalculator();
			// Outstanding values subtract the schedule sums from the stored loan amount and total
			// interest. totalPayment is used only by the detail screen intent.
			this.outstandingPrincipal = loanAmount - principalPaid;
			this.outstandingInterest = totalInterest - interestPaid;
			this.totalPayment = loanAmount + totalInterest;
			// This text is replaced at 194 by interestPaid + principalPaid, so the screen shows
			// the schedule's sum.
			this.totalPaidView.setText(Global.doubleToString(remainingPayable,this));
			// The dates are formatted back to the stored dd/MM/yyyy order for display.
			this.lastEmiDateView.setText(new SimpleDateFormat("dd/MM/yyyy").format(lstEMI));
			this.firstEmiDateView.setText(new SimpleDateFormat("dd/MM/yyyy").format(eD));
			this.loanDateView.setText(new SimpleDateFormat("dd/MM/yyyy").format(lD));
			this.interestPaidView.setText(Global.doubleToString(interestPaid,this));
			this.principalPaidView.setText(Global.doubleToString(principalPaid,this));
			this.totalPaidView.setText(Global.doubleToString((interestPaid + principalPaid),this));
			this.outstandingInterestView.setText(Global.doubleToString(outstandingInterest,this));
			this.outstandingPrincipalView.setText(Global.doubleToString(outstandingPrincipal,this));
			this.outstandingTotalView.setText(Global.doubleToString(outstandingInterest + outstandingPrincipal,this));

	}


	public void loanPaidCalculator()
	{
		// Monthly rate from the yearly percentage
		double monthlyRate = interestRate / (12 * 100);
		// The remaining balance starts at the full loan amount and falls by each month's
		// principal.
		double balance = loanAmount;
		double prin = 0, intt = 0;
		// Runs elapsedMonths + 1 times because i goes from 0 to elapsedMonths inclusive, but no
		// more than tenure times. Each pass splits one EMI into that month's interest and principal.
		for (int i = 0; i <= elapsedMonths && i < tenure; i++)
		{
			// Interest is rounded to cents; principal is not. Example: a balance of 100000 at 0.01
			// gives 1000.00 interest, and an EMI of 8884.88 leaves 7884.88 principal and a new
			// balance of 92115.12.
			intt = Math.round(balance * monthlyRate * 100) / 100.0d;
			interestPaid += (intt);
			prin = monthlyEmi - intt;
			principalPaid += prin;
			balance -= prin;
		}
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// The database is closed after the back navigation starts. onDestroy closes it again along
		// with the cursor.
		historyDatabase.close();
	}

	@Override
	public void onResume() {
		super.onResume();


	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Request code 1 is the storage request made from the share button. grantResults[0] is the
		// write permission; below Android 10 grantResults[1], read, must also be granted. When the
		// permission is refused and a rationale is due, the request is made again; otherwise
		// nothing happens.
		switch (requestCode){
			case 1:{

				if (grantResults.length > 0) {
					boolean writeExternalStorage = grantResults[0] ==
							PackageManager.PERMISSION_GRANTED;

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
						// Android 10 and above.
						if (writeExternalStorage) {
							// shareBitmap was captured when the share button was clicked, so the
							// image matches the table as it was then.
							shareOperation = new ShareMainImageOperation(this,shareBitmap,"LoanDetail.jpg");
						} else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
							Global.requestPermission(LoanDetailListActivity.this);
						}
					} else {
						// Android 9 or below.
						boolean readExternalStorage = grantResults[1] ==
								PackageManager.PERMISSION_GRANTED;
						if (writeExternalStorage && readExternalStorage) {

							shareOperation = new ShareMainImageOperation(this,shareBitmap,"LoanDetail.jpg");
						} else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
							Global.requestPermission(LoanDetailListActivity.this);
						}
					}

					break;
				}
			}
			break;
		}
	}


	@Override
	public void onDestroy() {
		super.onDestroy();

		// The cursor was opened in onCreate and is released here, together with the database.
		loanCursor.close();
		historyDatabase.close();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btn_Detail:
			{
				// The loan figures loaded in loadview are passed as val_* extras, with
				// totalPayment being the loan amount plus the total interest.
				Intent mnActivity = new Intent(this, LoanEMIDetailActivity.class);
				mnActivity.putExtra("val_loan_amount", loanAmount);
				mnActivity.putExtra("val_interest",interestRate);
				mnActivity.putExtra("val_period",tenure);
				mnActivity.putExtra("val_monthly_emi",monthlyEmi);
				mnActivity.putExtra("val_total_interest",totalInterest);
				mnActivity.putExtra("val_processing_fee", processingFee);
				mnActivity.putExtra("val_total_payment",totalPayment);
				startActivity(mnActivity);
			}
				break;
			case R.id.btn_bck:
				onBackPressed();
				break;
			case R.id.btn_Edit:
			{
				// Only the id is sent, so the editor reloads the loan itself. This screen
				// finishes, so going back from the editor does not return to the old values.
				Intent mharu = new Intent(this, ProfileSaveEditActivity.class);
				mharu.putExtra("LoanID",loanId);
				startActivity(mharu);
				this.finish();
			}
			break;
			case R.id.btn_Share:

				// The table is captured before the permission check so that the permission
				// callback can share the same bitmap.
				shareBitmap = Global.getMainViewBitmap(tableLayout);
				if (Global.checkPermission()) {
					shareOperation = new ShareMainImageOperation(this,shareBitmap,"LoanDetail.jpg");
				} else {
					Global.requestPermission(LoanDetailListActivity.this);
				}


				break;
		}
	}
}
