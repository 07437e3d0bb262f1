/*
 * Shows every saved loan profile from HistoryDatabase in a list, with combined totals for loan
 * amount, EMI, interest paid, principal paid, amount paid and outstanding amount. Each onResume
 * calls loadView, which queries the loans, binds them through MyCursorAdapter and a ViewBinder,
 * then hands the same cursor to displaySummary. displaySummary walks every row and calls
 * loanPaidCalculator, which adds into the four total fields that displaySummary resets first and
 * then prints. Tapping a row opens its details by the row's _id, a long press deletes it after
 * confirmation and re-runs the summary, and the add controls open an empty profile form.
 */
package com.finance.allfinancialcal.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.finance.allfinancialcal.googlead.GoogleNativeAdManager;
import com.finance.allfinancialcal.googlead.GoogleNativeAdView;
import com.finance.allfinancialcal.sqlite.HistoryDatabase;
import com.finance.allfinancialcal.util.Global;
import com.finance.allfinancialcal.util.Preference;
import com.finance.financial.R;

import java.util.Date;

public class MyProfileActivity extends AppCompatActivity implements View.OnClickListener {

   public HistoryDatabase database;
   public TextView loanAmountView, interestPaidView, emiView;
   public TextView principalPaidView, amountPaidView;
   public TextView outstandingAmountView;
   public TextView createProfileLink;
   public ImageView addProfileButton;
   public RelativeLayout noRecordLayout, listViewLayout;
   public LinearLayout summaryLayout;
   public ListView profileListView;
   /**
    * Running sums filled by loanPaidCalculator across all loan rows. displaySummary sets them back
    * to Global.DOUBLE_EPSILON before each pass, so totals from an earlier load or a deleted loan
    * do not carry over.
    */
   public double totalLoanAmount = Global.DOUBLE_EPSILON;
   public double totalEmi = Global.DOUBLE_EPSILON;
   public double totalInterest = Global.DOUBLE_EPSILON;
   public double totalPrincipal = Global.DOUBLE_EPSILON;
   public int listScrollPosition;
   public MyCursorAdapter adapter;
   public ImageView backButton;
   public Preference preference;
   public GoogleNativeAdView adView;

   /**
    * Only binds views and click listeners. The list and totals are filled in onResume, so they
    * reload each time this screen comes back to the front, for example after returning from the
    * profile form.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_myprofile);

      preference = new Preference(MyProfileActivity.this);
      // The ad view is set up only when the stored "Ad_Remove_Count" flag is not true; otherwise
      // adView stays null.
      boolean isAdRemovedPurchased = preference.getBoolean("Ad_Remove_Count");

      if (!isAdRemovedPurchased) {
         adView = findViewById(R.id.adView);
         adView.setHeight(Global.dpToPx(60));
         adView.setNativeAdLoader(GoogleNativeAdManager.getInstance().getNativeAd9(), true);
         adView.show();
      }

      database = new HistoryDatabase(MyProfileActivity.this);
      noRecordLayout = findViewById(R.id.no_record_lay);
      listViewLayout = findViewById(R.id.listView_lay);
      profileListView = findViewById(R.id.profile_listview);
      amountPaidView = findViewById(R.id.txt_amountpaid);
      emiView = findViewById(R.id.txt_emi);
      interestPaidView = findViewById(R.id.txt_interestpaid);
      loanAmountView = findViewById(R.id.txt_loanamount);
      outstandingAmountView = findViewById(R.id.txt_outstandingamount);
      principalPaidView = findViewById(R.id.txt_principalpaid);
      backButton = findViewById(R.id.actionMenuBack);
      summaryLayout = findViewById(R.id.summaryLyt);
      addProfileButton = findViewById(R.id.menu_add_profile);
      createProfileLink = findViewById(R.id.createprofile_link);

      createProfileLink.setOnClickListener(this);
      backButton.setOnClickListener(this);
      addProfileButton.setOnClickListener(this);
   }

   /**
    * Expects the cursor from getLoanDetailList with Emidate, Amount, Interest and Emi columns. A
    * non-empty cursor is walked from its first row to its last. A null or empty cursor switches to
    * the no-record layout, detaches the list adapter and shows Global.DOUBLE_EPSILON in every
    * total.
    */
   @SuppressLint("Range")
   public void displaySummary(Cursor cursor) {

      if (cursor != null && cursor.getCount() > 0) {
         // Reset here rather than in loanPaidCalculator, because that method only adds to the
         // totals and is called once per row.
         totalLoanAmount = Global.DOUBLE_EPSILON;
         totalEmi = Global.DOUBLE_EPSILON;
         totalInterest = Global.DOUBLE_EPSILON;
         totalPrincipal = Global.DOUBLE_EPSILON;
         cursor.moveToFirst();
         do {
            @SuppressLint("Range") String doubFrm[] = cursor.getString(cursor.getColumnIndex("Emidate")).split("/");
            @SuppressLint("Range") double loanAmount = cursor.getDouble(cursor.getColumnIndex("Amount"));
            @SuppressLint("Range") double interestRate = cursor.getDouble(cursor.getColumnIndex("Interest"));
            @SuppressLint("Range") double emi = cursor.getDouble(cursor.getColumnIndex("Emi"));

            // The first two slash-separated fields of Emidate are swapped before parsing, so a
            // stored "a/b/c" reaches the Date(String) constructor as "b/a/c", which that
            // constructor reads as month/day/year. The value from Global.getGregorianCal is passed
            // as tenure.
            loanPaidCalculator(loanAmount, interestRate, emi, Global.getGregorianCal(new Date(doubFrm[1] + "/" + doubFrm[0] + "/" + doubFrm[2])));

         } while (cursor.moveToNext());

         noRecordLayout.setVisibility(View.GONE);
         listViewLayout.setVisibility(View.VISIBLE);
         summaryLayout.setVisibility(View.VISIBLE);
         loanAmountView.setText(Global.doubleToString(totalLoanAmount, MyProfileActivity.this));
         emiView.setText(Global.doubleToString(totalEmi, MyProfileActivity.this));
         interestPaidView.setText(Global.doubleToString(totalInterest, MyProfileActivity.this));
         principalPaidView.setText(Global.doubleToString(totalPrincipal, MyProfileActivity.this));
         // Amount paid is interest plus principal, and outstanding is loan total minus principal
         // repaid; e.g. one loan of 100000 with 9000 principal and 1000 interest repaid shows
         // 10000 paid and 91000 outstanding, apart from the starting value of the totals.
         amountPaidView.setText(Global.doubleToString(totalInterest + totalPrincipal, MyProfileActivity.this));

         outstandingAmountView.setText(Global.doubleToString(totalLoanAmount - totalPrincipal, MyProfileActivity.this));

      } else {
         // Also reached from the delete dialog when the last loan is removed; clearing the adapter
         // keeps the deleted row from staying on screen.
         noRecordLayout.setVisibility(View.VISIBLE);
         listViewLayout.setVisibility(View.GONE);
         profileListView.setAdapter(null);
         summaryLayout.setVisibility(View.GONE);
         loanAmountView.setText(Global.doubleToString(Global.DOUBLE_EPSILON, MyProfileActivity.this));
         emiView.setText(Global.doubleToString(Global.DOUBLE_EPSILON, MyProfileActivity.this));
         interestPaidView.setText(Global.doubleToString(Global.DOUBLE_EPSILON, MyProfileActivity.this));
         principalPaidView.setText(Global.doubleToString(Global.DOUBLE_EPSILON, MyProfileActivity.this));
         amountPaidView.setText(Global.doubleToString(Global.DOUBLE_EPSILON, MyProfileActivity.this));
         outstandingAmountView.setText(Global.doubleToString(Global.DOUBLE_EPSILON, MyProfileActivity.this));
      }

   }

   /**
    * Builds the adapter only when there are rows, but always calls displaySummary with the same
    * cursor, so an empty or null result still switches the screen to its no-record state. The
    * click listeners are set again on every call.
    */
   @SuppressLint("Range")
   public void loadView() {

      Cursor cursor = database.getLoanDetailList();

      if (cursor != null && cursor.getCount() > 0) {
         // Each from column pairs by index with the view id in the same position, e.g. "_id" with
         // txt_loan_id. CursorAdapter also needs the "_id" column for its item ids.
         adapter = new MyCursorAdapter(getApplicationContext(), R.layout.loanprofile_list_row, cursor,
                 new String[]{"_id", "Loanname", "Emi", "Amount", "Loanacno"},
                 new int[]{R.id.txt_loan_id, R.id.txt_loan_nm, R.id.txt_loan_emi, R.id.txt_loan_amount, R.id.txt_loan_accno}, 0);

         SimpleCursorAdapter.ViewBinder viewBinder = new SimpleCursorAdapter.ViewBinder() {
            // Returning true for every view tells the adapter the value is already set, so its
            // default text binding is skipped. EMI and amount go through Global.doubleToString,
            // while id, name and account number are shown as stored.
            @Override
            public boolean setViewValue(View aView, Cursor cursor, int columnIndex) {

               if (cursor != null && cursor.getCount() > 0) {
                  switch (aView.getId()) {
                     case R.id.txt_loan_id: {
                        @SuppressLint("Range") int id = cursor.getInt(cursor.getColumnIndex("_id"));
                        ((TextView) aView.findViewById(R.id.txt_loan_id)).setText(String.valueOf(id));
                        break;
                     }
                     case R.id.txt_loan_nm: {
                        @SuppressLint("Range") String loanName = cursor.getString(cursor.getColumnIndex("Loanname"));
                        ((TextView) aView.findViewById(R.id.txt_loan_nm)).setText(loanName);
                        break;
                     }
                     case R.id.txt_loan_emi: {
                        @SuppressLint("Range") double emi = cursor.getDouble(cursor.getColumnIndex("Emi"));
                        ((TextView) aView.findViewById(R.id.txt_loan_emi)).setText(Global.doubleToString(emi, MyProfileActivity.this));
                        break;
                     }
                     case R.id.txt_loan_accno: {
                        @SuppressLint("Range") String loanAcno = cursor.getString(cursor.getColumnIndex("Loanacno"));
                        ((TextView) aView.findViewById(R.id.txt_loan_accno)).setText(loanAcno);
                        break;
                     }

                     case R.id.txt_loan_amount: {
                        @SuppressLint("Range") double amount = cursor.getDouble(cursor.getColumnIndex("Amount"));
                        ((TextView) aView.findViewById(R.id.txt_loan_amount)).setText(Global.doubleToString(amount, MyProfileActivity.this));

                        break;
                     }

                  }
               }

               return true;
            }
         };
         // The binder is set after setAdapter; it is consulted each time a row is bound, which
         // happens when the list lays out its rows.
         profileListView.setAdapter(adapter);
         adapter.setViewBinder(viewBinder);
      }

      displaySummary(cursor);
      // The second argument 0 puts the restored row flush with the top edge of the list.
      profileListView.setSelectionFromTop(listScrollPosition, 0);
      profileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The loan id is read back from the row's txt_loan_id text, which the binder fills
            // from the _id column, rather than from the id argument.
            String loanID = ((TextView) view.findViewById(R.id.txt_loan_id)).getText().toString();

            Intent intent = new Intent(MyProfileActivity.this, LoanDetailListActivity.class);
            intent.putExtra("LoanID", loanID);
            startActivity(intent);
         }
      });
      profileListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
         @Override
         public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // Captured final so the OK handler can still use it after this method has returned.
            final String loanID = ((TextView) view.findViewById(R.id.txt_loan_id)).getText().toString();

            AlertDialog.Builder builder = new AlertDialog.Builder(MyProfileActivity.this);
            builder.setCancelable(true);
            builder.setTitle("Delete Profile");
            builder.setMessage("Are you sure you want to delete this Loan Profile?");

            builder.setNegativeButton("CANCEL",
                    new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int arg1) {
                          dialog.dismiss();
                       }
                    });

            builder.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {
                          // The adapter is non-null here, because a row can only be pressed after
                          // loadView created it. The loan list is queried again instead of reusing
                          // the old cursor; the new cursor replaces the adapter's, then the totals
                          // are rebuilt from it, which switches to the no-record layout when no
                          // loans remain.
                          database.deleteLoanByID(loanID);
                          Cursor cursor = database.getLoanDetailList();
                          adapter.refresh(cursor);
                          displaySummary(cursor);
                       }
                    });

            AlertDialog alert11 = builder.create();
            alert11.show();
            return true;
         }

      });
   }

   /**
    * Adds one loan's EMI and amount to the totals, then steps through monthly repayments to add
    * the interest and principal paid. Results go only into the shared total fields; nothing is
    * returned.
    */
   public void loanPaidCalculator(Double loanAmount, Double interestRate, Double emi, double tenure) {
      // Converts an annual percent to a monthly fraction: a rate of 12 gives 12 / 1200 = 0.01.
      double monthlyInterest = interestRate / (12 * 100);

      double balancePrincipalAmount = loanAmount;
      totalEmi += emi;
      totalLoanAmount += loanAmount;

      // Runs tenure + 1 times, since i goes from 0 through tenure inclusive. Example: loan 100000,
      // rate 12, EMI 10000. Month one gives interest 1000.00, principal 9000, balance 91000. Month
      // two gives interest 910.00 and principal 9090. The last month repays only the balance left,
      // so the months after a repaid loan add nothing.
      for (int i = 0; i <= tenure; i++) {
         double monthlyInterestAmount = monthlyInterest * balancePrincipalAmount;
         // Rounds the month's interest to two decimals before it is summed and subtracted, e.g.
         // 910.456 becomes Math.round(91045.6) / 100 = 910.46.
         monthlyInterestAmount = Math.round(monthlyInterestAmount * 100d) / 100d;

         totalInterest = totalInterest + monthlyInterestAmount;

         // The cap keeps the balance from going below zero, e.g. balance 3000, EMI 10000 and
         // interest 30 give principal 3000 rather than 9970. If the EMI is smaller than the
         // month's interest the difference is negative and the balance grows.
         double monthlyPrincipalAmount = Math.min(emi - monthlyInterestAmount, balancePrincipalAmount);
         totalPrincipal = totalPrincipal + monthlyPrincipalAmount;
         balancePrincipalAmount = balancePrincipalAmount - monthlyPrincipalAmount;
      }
   }


   /**
    * Closes the database after the default back handling; the back arrow in onClick also ends up
    * here, and onDestroy closes it as well.
    */
   @Override
   public void onBackPressed() {
      super.onBackPressed();
      database.close();
   }

   @Override
   public void onResume() {
      super.onResume();
      loadView();
   }

   @Override
   public void onPause() {
      super.onPause();
      // Stores the first visible row. loadView passes this value to setSelectionFromTop.
      listScrollPosition =  profileListView.getFirstVisiblePosition();

   }

   /**
    * An inner class that keeps the context it was built with, the application context in loadView,
    * to resolve the row colors.
    */
   public class MyCursorAdapter extends SimpleCursorAdapter {
      public Context appContext;

      public MyCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
         super(context, layout, c, from, to, flags);
         this.appContext = context;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {

         View view = super.getView(position, convertView, parent);

         // Odd positions get lv_bg_color_two and even ones lv_bg_color_one. Both branches set a
         // color, so a recycled convertView never keeps the previous row's background.
         if (position % 2 == 1) {
            view.setBackgroundColor(ContextCompat.getColor(appContext, R.color.lv_bg_color_two));
         } else {
            view.setBackgroundColor(ContextCompat.getColor(appContext, R.color.lv_bg_color_one));
         }

         return view;
      }

      /**
       * Used after a delete: swapCursor installs the new query result and notifyDataSetChanged
       * makes the list redraw from it.
       */
      public void refresh(Cursor cursor) {
         swapCursor(cursor);
         notifyDataSetChanged();
      }

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      database.close();
   }

   /**
    * The create-profile link and the add button share one branch, so both open the same empty
    * form.
    */
   @Override
   public void onClick(View view) {

      switch (view.getId()) {
         case R.id.actionMenuBack:
            onBackPressed();
            break;
         case R.id.createprofile_link:
         case R.id.menu_add_profile:
            startProfileSaveEditActivity();
            break;
      }

   }

   /**
    * LoanID carries the fixed value "saveLone" instead of the row id that a list tap sends, and
    * every other field is empty with isAdvance "0", so no values of an existing loan are passed.
    */
   public void startProfileSaveEditActivity() {

      Intent intent = new Intent(MyProfileActivity.this, ProfileSaveEditActivity.class);
      intent.putExtra("LoanID", "saveLone");
      intent.putExtra("loanAmount", "");
      intent.putExtra("interestRate", "");
      intent.putExtra("tenure", "");
      intent.putExtra("emi", "");
      intent.putExtra("totalInterest", "");
      intent.putExtra("isAdvance", "0");
      intent.putExtra("processingfees", "");
      startActivity(intent);
   }
}
