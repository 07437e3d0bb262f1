/*
 * Checks the moratorium and loan eligibility calculators after opening each from its dashboard
 * tile, which must show the expected fragment class. Fields are filled, buttons tapped and results
 * read through the LoanTestSupport helpers on the activity itself, not on the fragment's view.
 * Each test reaches further cases by changing a spinner or retyping fields on the same screen and
 * recalculating, so values typed earlier carry over. Spinner changes are followed by idle() so the
 * selection reaches its listener before the next Calculate.
 */
package com.finance.allfinancialcal.loan;

import static com.finance.allfinancialcal.MainAppTestSupport.idle;
import static com.finance.allfinancialcal.loan.LoanTestSupport.click;
import static com.finance.allfinancialcal.loan.LoanTestSupport.text;
import static com.finance.allfinancialcal.loan.LoanTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.finance.allfinancialcal.MainAppTestSupport;
import com.finance.allfinancialcal.activity.MainActivity;
import com.finance.allfinancialcal.fragments.LoanEligibleFragment;
import com.finance.allfinancialcal.fragments.MoratoriumCalFragment;
import com.finance.financial.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The moratorium and loan eligibility calculators from their dashboard tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanFragmentsTest {

    @Test
    public void moratoriumRevisesTenureOrEmiOnTheBalanceLeft() {
        MainActivity main = MainAppTestSupport.startMain();
        assertTrue(MainAppTestSupport.openTile(main, R.id.layout_moratorium) instanceof MoratoriumCalFragment);
        // 500,000 at 10% over 60 months (entered in months, after one tap on the period row),
        // with a 6-month moratorium.
        type(main, R.id.edtLoanAmount_mor, "500000");
        // One month of interest on 500,000 at 10% is 0.1/12; six months of it raise the balance to
        // 500,000 × (1 + 0.1/12)^6 ≈ 525,527. Keeping the 10,624 EMI then stretches the tenure
        // from 60 to 64 months.
        type(main, R.id.edtInterest_mor, "10");
        click(main, R.id.layoutPeriod);
        type(main, R.id.etPeriod_mor, "60");
        type(main, R.id.edtPaid_mor, "0");
        type(main, R.id.edtMorPeriod_mor, "6");
        click(main, R.id.btnCalculate);
        assertEquals(View.VISIBLE, main.findViewById(R.id.lTable_mor).getVisibility());
        assertEquals("10,624", text(main, R.id.txt_emi_no_mor));
        assertEquals("525,527", text(main, R.id.txt_pri_mor));
        assertEquals("60", text(main, R.id.txt_tenure_no_mor));
        assertEquals("64", text(main, R.id.txt_tenure_mor));
        assertEquals("10,624", text(main, R.id.txt_emi_mor));

        ((Spinner) main.findViewById(R.id.spinner_type_mor)).setSelection(1);
        idle();
        // Spinner position 1 keeps the 60 months and raises the EMI instead. 11,166 × 60 − 525,527
        // = 144,433 of interest.
        click(main, R.id.btnCalculate);
        assertEquals("11,166", text(main, R.id.txt_emi_mor));
        assertEquals("60", text(main, R.id.txt_tenure_mor));
        assertEquals("144,433", text(main, R.id.txt_inte_mor));

        // 750,000 at 10.5%, 12 EMIs paid: the 629,631 left grows over 3 months and is spread
        // over the 48 months left.
        type(main, R.id.edtLoanAmount_mor, "750000");
        // The spinner stays on position 1 and the period stays 60 months. The 629,631 left grows
        // to about 629,631 × (1 + 0.105/12)^3 ≈ 646,305, and 16,548 × 48 less that is about
        // 148,000 of interest.
        type(main, R.id.edtInterest_mor, "10.5");
        type(main, R.id.edtPaid_mor, "12");
        type(main, R.id.edtMorPeriod_mor, "3");
        click(main, R.id.btnCalculate);
        assertEquals("16,548", text(main, R.id.txt_emi_mor));
        assertEquals("148,000", text(main, R.id.txt_inte_mor));
    }

    @Test
    public void eligibilityFollowsIncomeAndFoir() {
        MainActivity main = MainAppTestSupport.startMain();
        assertTrue(MainAppTestSupport.openTile(main, R.id.layout_loan_eligible) instanceof LoanEligibleFragment);
        // 35% of 50,000 less 2,500 of other EMIs, over 1 year (the unit it starts in) at 12%.
        type(main, R.id.edtAmount_loan, "50000");
        // 35% × 50,000 − 2,500 = 15,000 a month. At 1% a month over 12 months that supports 15,000
        // × (1 − 1.01^−12) / 0.01 ≈ 168,826.
        type(main, R.id.edtEmi_loan, "2500");
        type(main, R.id.edtInterest_loan, "12");
        type(main, R.id.etPeriod_loan, "1");
        click(main, R.id.btnCalculate);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutTable_loan).getVisibility());
        assertEquals("15,000", text(main, R.id.txt_eligible_emi));
        assertEquals("168,826", text(main, R.id.txt_eligible_loan));

        ((Spinner) main.findViewById(R.id.spinner_foir_loan)).setSelection(3);
        // Position 3 takes 50% of income: 25,000 − 2,500 = 22,500.
        idle();
        click(main, R.id.btnCalculate);
        assertEquals("22,500", text(main, R.id.txt_eligible_emi));

        // At a zero rate the loan is just the EMI times the months: 22,500 × 12 = 270,000.
        type(main, R.id.edtInterest_loan, "0");
        click(main, R.id.btnCalculate);
        assertEquals("270,000", text(main, R.id.txt_eligible_loan));
    }

}
