/*
 * Drives the loan-profile screens under Robolectric, starting from the dashboard tile. Each test
 * fills ProfileSaveEditActivity with LoanTestSupport's type and click. It then follows taps into
 * the profile list, LoanDetailListActivity and LoanEMIDetailActivity by starting the list's next
 * started activity. After each save the tests pause and resume the list screen before reading
 * totals. The expected figures are chained: the form's EMI and total interest reappear in the list
 * summary, the detail screen and the schedule, so one rounding change moves several assertions at
 * once.
 */
package com.finance.allfinancialcal.loan;

import static com.finance.allfinancialcal.MainAppTestSupport.idle;
import static com.finance.allfinancialcal.loan.LoanTestSupport.click;
import static com.finance.allfinancialcal.loan.LoanTestSupport.next;
import static com.finance.allfinancialcal.loan.LoanTestSupport.text;
import static com.finance.allfinancialcal.loan.LoanTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.finance.allfinancialcal.MainAppTestSupport;
import com.finance.allfinancialcal.activity.LoanDetailListActivity;
import com.finance.allfinancialcal.activity.LoanEMIDetailActivity;
import com.finance.allfinancialcal.activity.MyProfileActivity;
import com.finance.allfinancialcal.activity.ProfileSaveEditActivity;
import com.finance.allfinancialcal.sqlite.HistoryDatabase;
import com.finance.financial.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Loan profiles from the dashboard tile: a profile saved, listed with its totals, opened, and its
 * schedule shown; one whose first EMI is still to come and one repaid; a save with an empty loan
 * name.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanProfileTest {

    @Test
    public void profileIsSavedListedWithTotalsOpenedAndScheduled() {
        Intent intent = MainAppTestSupport.openTileForActivity(MainAppTestSupport.startMain(), R.id.layout_my_profile);
        ActivityController<MyProfileActivity> profiles = Robolectric.buildActivity(MyProfileActivity.class, intent).setup();
        idle();
        // With no profile saved yet, the empty-state layout is visible.
        assertEquals(View.VISIBLE, profiles.get().findViewById(R.id.no_record_lay).getVisibility());

        // 100,000 at 12% over 12 months; the first EMI fell due on the 1st three months ago, so
        // four instalments (months 0 to 3) count as paid.
        ProfileSaveEditActivity form = next(profiles.get(), R.id.createprofile_link);
        type(form, R.id.et_loanname, "Home");
        type(form, R.id.et_loanacno, "1234");
        type(form, R.id.et_banknm, "SBI");
        type(form, R.id.et_amount, "100000");
        type(form, R.id.et_interest, "12");
        type(form, R.id.et_tenure, "12");
        // 8,885 is 100,000 × 0.01 × 1.01^12 / (1.01^12 − 1) ≈ 8,884.88, rounded; 6,619 is 8,884.88
        // × 12 − 100,000 ≈ 6,618.6, rounded.
        assertEquals("8,885", text(form, R.id.et_emi));
        assertEquals("6,619", text(form, R.id.et_totalinterest));
        // The EMI field follows the amount as it is typed, with no button press: doubling the
        // amount doubles it (2 × 8,885 = 17,770). The amount is then set back to 100,000 before
        // saving.
        type(form, R.id.et_amount, "200000");
        assertEquals("17,770", text(form, R.id.et_emi));
        type(form, R.id.et_amount, "100000");
        Calendar emiDate = Calendar.getInstance();
        emiDate.add(Calendar.MONTH, -3);
        emiDate.set(Calendar.DAY_OF_MONTH, 1);
        form.findViewById(R.id.et_loandate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are 0-based, hence the + 1 in the expected text. The loan date
        // is the 15th of the same month one year before the first EMI.
        picker.updateDate(emiDate.get(Calendar.YEAR) - 1, emiDate.get(Calendar.MONTH), 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The picked date is written day/month/year without zero padding.
        assertEquals("15/" + (emiDate.get(Calendar.MONTH) + 1) + "/" + (emiDate.get(Calendar.YEAR) - 1), text(form, R.id.et_loandate));
        type(form, R.id.et_emidate, "1/" + (emiDate.get(Calendar.MONTH) + 1) + "/" + emiDate.get(Calendar.YEAR));
        click(form, R.id.btn_editsave);
        assertTrue(form.isFinishing());

        // Pausing and resuming the list is the step the test relies on to show the newly saved
        // profile.
        profiles.pause().resume();
        idle();
        MyProfileActivity list = profiles.get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.summaryLyt).getVisibility());
        assertEquals("100,000", text(list, R.id.txt_loanamount));
        assertEquals("8,885", text(list, R.id.txt_emi));
        // Four instalments: interest 1,000 + 921.15 + 841.51 + 761.07 ≈ 3,524; amount paid 4 ×
        // 8,885 = 35,540; principal 35,540 − 3,524 = 32,016; outstanding 100,000 − 32,016 =
        // 67,984.
        assertEquals("3,524", text(list, R.id.txt_interestpaid));
        assertEquals("32,016", text(list, R.id.txt_principalpaid));
        assertEquals("35,540", text(list, R.id.txt_amountpaid));
        assertEquals("67,984", text(list, R.id.txt_outstandingamount));
        ListView listView = list.findViewById(R.id.profile_listview);
        assertEquals(1, listView.getAdapter().getCount());
        View row = listView.getAdapter().getView(0, null, listView);
        assertEquals("Home", ((TextView) row.findViewById(R.id.txt_loan_nm)).getText().toString());
        // The account number is shown with a leading space and in parentheses.
        assertEquals(" (1234)", ((TextView) row.findViewById(R.id.txt_loan_accno)).getText().toString());

        // Tapping the row starts LoanDetailListActivity for that profile.
        listView.performItemClick(row, 0, listView.getAdapter().getItemId(0));
        LoanDetailListActivity detail = MainAppTestSupport.startActivity(shadowOf(list).getNextStartedActivity());
        assertEquals("Home", text(detail, R.id.tvLoanName));
        assertEquals("1234", text(detail, R.id.tvAccountNo));
        assertEquals("3,524", text(detail, R.id.tvInterestPaid));
        // The 12th EMI falls 11 months after the first.
        emiDate.add(Calendar.MONTH, 11);
        // Unlike the form's date fields, this date is zero-padded (dd/MM/yyyy).
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(emiDate.getTime()), text(detail, R.id.tvLastEMIDate));
        assertEquals("35,540", text(detail, R.id.tvTotalPaid));
        // The outstanding interest asserted next is 6,619 − 3,524 = 3,095.
        assertEquals("67,984", text(detail, R.id.tvOutstandingPrincipal));
        // The saved total interest is the rounded 6,619 shown on the form.
        assertEquals("3,095", text(detail, R.id.tvOutstandingInterest));

        LoanEMIDetailActivity schedule = next(detail, R.id.btn_Detail);
        assertEquals(12, schedule.details.size());
        // The adapter reports one item more than the 12 instalments.
        assertEquals(13, schedule.recyclerView.getAdapter().getItemCount());
        // The first month's interest is 1% of 100,000, and the 12th instalment leaves a balance of
        // 0.
        assertEquals("1,000", schedule.details.get(0).getDetail_interest());
        assertEquals("0", schedule.details.get(11).getDetail_balance());
    }

    /**
     * A first EMI one month after today leaves every paid figure at 0, in the list summary and on
     * the detail screen.
     */
    @Test
    public void aFirstEmiStillToComeCountsNothingPaid() {
        Intent intent = MainAppTestSupport.openTileForActivity(MainAppTestSupport.startMain(), R.id.layout_my_profile);
        ActivityController<MyProfileActivity> profiles = Robolectric.buildActivity(MyProfileActivity.class, intent).setup();
        ProfileSaveEditActivity form = next(profiles.get(), R.id.createprofile_link);
        type(form, R.id.et_loanname, "Car");
        type(form, R.id.et_amount, "300000");
        type(form, R.id.et_interest, "11.5");
        type(form, R.id.et_tenure, "36");
        SimpleDateFormat date = new SimpleDateFormat("d/M/yyyy");
        Calendar day = Calendar.getInstance();
        // Dates are typed as d/M/yyyy, the same unpadded form the picker writes.
        type(form, R.id.et_loandate, date.format(day.getTime()));
        day.add(Calendar.MONTH, 1);
        type(form, R.id.et_emidate, date.format(day.getTime()));
        click(form, R.id.btn_editsave);

        profiles.pause().resume();
        idle();
        MyProfileActivity list = profiles.get();
        assertEquals("0", text(list, R.id.txt_interestpaid));
        assertEquals("0", text(list, R.id.txt_principalpaid));
        ListView listView = list.findViewById(R.id.profile_listview);
        listView.performItemClick(listView.getAdapter().getView(0, null, listView), 0, listView.getAdapter().getItemId(0));
        LoanDetailListActivity detail = MainAppTestSupport.startActivity(shadowOf(list).getNextStartedActivity());
        assertEquals("0", text(detail, R.id.tvInterestPaid));
        assertEquals("0", text(detail, R.id.tvPrincipalPaid));

        // A 12-month loan whose first EMI was two years ago is repaid in full, and no more.
        form = next(list, R.id.menu_add_profile);
        type(form, R.id.et_loanname, "Bike");
        type(form, R.id.et_amount, "100000");
        type(form, R.id.et_interest, "12");
        type(form, R.id.et_tenure, "12");
        // day still holds today plus one month, so the Bike's first EMI falls 23 months ago and
        // its loan date one month earlier. That is more elapsed months than its 12-month tenure.
        day.add(Calendar.YEAR, -2);
        type(form, R.id.et_emidate, date.format(day.getTime()));
        day.add(Calendar.MONTH, -1);
        type(form, R.id.et_loandate, date.format(day.getTime()));
        click(form, R.id.btn_editsave);
        profiles.pause().resume();
        idle();
        // The summary adds up every profile: principal paid is the Bike's 100,000 plus the Car's
        // 0. The outstanding 300,000 is the Car's whole principal plus the Bike's 0.
        assertEquals("100,000", text(list, R.id.txt_principalpaid));
        assertEquals("300,000", text(list, R.id.txt_outstandingamount));
    }

    /**
     * A save with only an amount typed is refused on the loan name.
     */
    @Test
    public void emptyLoanNameIsNotSaved() {
        Intent intent = MainAppTestSupport.openTileForActivity(MainAppTestSupport.startMain(), R.id.layout_my_profile);
        MyProfileActivity profiles = MainAppTestSupport.startActivity(intent);
        ProfileSaveEditActivity form = next(profiles, R.id.menu_add_profile);
        type(form, R.id.et_amount, "100000");
        click(form, R.id.btn_editsave);

        // The error sits on the name field, the form stays open and the loan table stays empty.
        assertEquals("Enter Loan Name", ((EditText) form.findViewById(R.id.et_loanname)).getError().toString());
        assertFalse(form.isFinishing());
        assertEquals(0, new HistoryDatabase(form).getLoanDetailList().getCount());
    }

}
