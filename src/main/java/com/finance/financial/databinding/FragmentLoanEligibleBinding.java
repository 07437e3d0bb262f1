/*
 * Holds direct references to the views of the R.layout.fragment_loan_eligible layout, whose root
 * is a LinearLayout. Both inflate overloads create the tree and delegate to bind. bind looks up
 * twenty-four required children by id in a fixed order and builds an instance through the private
 * constructor only when every lookup succeeds. The first missing child ends binding with a
 * NullPointerException carrying that child's resource name. The shared id variable records which
 * lookup failed.
 */
package com.finance.financial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.finance.financial.R;

/**
 * Every field is final and assigned once, so an instance is tied permanently to the view tree
 * passed to bind; a re-inflated layout needs a new binding.
 */
public final class FragmentLoanEligibleBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as LinearLayout, matching the cast bind applies before
   * construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnShareLoan;

  @NonNull
  public final EditText edtAmountLoan;

  @NonNull
  public final EditText edtEmiLoan;

  @NonNull
  public final EditText edtInterestLoan;

  @NonNull
  public final EditText etPeriodLoan;

  @NonNull
  public final LinearLayout lShareBtn;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutFOIRLoan;

  @NonNull
  public final LinearLayout layoutInterestEmiLoan;

  @NonNull
  public final LinearLayout layoutInterestLoan;

  @NonNull
  public final LinearLayout layoutLoanAmountLoan;

  @NonNull
  public final LinearLayout layoutMainLoan;

  @NonNull
  public final LinearLayout layoutPeriodLoan;

  @NonNull
  public final LinearLayout layoutTableLoan;

  @NonNull
  public final TextView periodMonthsLoan;

  /**
   * Typed as a LinearLayout, not a TextView, because bind looks it up and stores it as that
   * container type. Code reading text from it must go through its children.
   */
  @NonNull
  public final LinearLayout periodTypeLoan;

  @NonNull
  public final TextView periodYearsLoan;

  /**
   * The only Spinner in this binding. Its selection and adapter are left entirely to the caller;
   * binding only locates it.
   */
  @NonNull
  public final Spinner spinnerFoirLoan;

  @NonNull
  public final TextView txtEligibleEmi;

  @NonNull
  public final TextView txtEligibleLoan;

  @NonNull
  public final TextView txtMonthlyAmt;

  @NonNull
  public final TextView txtPeriodLoan;

  private FragmentLoanEligibleBinding(@NonNull LinearLayout rootView, @NonNull Button btnCalculate,
      @NonNull Button btnReset, @NonNull Button btnShareLoan, @NonNull EditText edtAmountLoan,
      @NonNull EditText edtEmiLoan, @NonNull EditText edtInterestLoan,
      @NonNull EditText etPeriodLoan, @NonNull LinearLayout lShareBtn,
      @NonNull LinearLayout layoutButton, @NonNull LinearLayout layoutFOIRLoan,
      @NonNull LinearLayout layoutInterestEmiLoan, @NonNull LinearLayout layoutInterestLoan,
      @NonNull LinearLayout layoutLoanAmountLoan, @NonNull LinearLayout layoutMainLoan,
      @NonNull LinearLayout layoutPeriodLoan, @NonNull LinearLayout layoutTableLoan,
      @NonNull TextView periodMonthsLoan, @NonNull LinearLayout periodTypeLoan,
      @NonNull TextView periodYearsLoan, @NonNull Spinner spinnerFoirLoan,
      @NonNull TextView txtEligibleEmi, @NonNull TextView txtEligibleLoan,
      @NonNull TextView txtMonthlyAmt, @NonNull TextView txtPeriodLoan) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnReset = btnReset;
    this.btnShareLoan = btnShareLoan;
    this.edtAmountLoan = edtAmountLoan;
    this.edtEmiLoan = edtEmiLoan;
    this.edtInterestLoan = edtInterestLoan;
    this.etPeriodLoan = etPeriodLoan;
    this.lShareBtn = lShareBtn;
    this.layoutButton = layoutButton;
    this.layoutFOIRLoan = layoutFOIRLoan;
    this.layoutInterestEmiLoan = layoutInterestEmiLoan;
    this.layoutInterestLoan = layoutInterestLoan;
    this.layoutLoanAmountLoan = layoutLoanAmountLoan;
    this.layoutMainLoan = layoutMainLoan;
    this.layoutPeriodLoan = layoutPeriodLoan;
    this.layoutTableLoan = layoutTableLoan;
    this.periodMonthsLoan = periodMonthsLoan;
    this.periodTypeLoan = periodTypeLoan;
    this.periodYearsLoan = periodYearsLoan;
    this.spinnerFoirLoan = spinnerFoirLoan;
    this.txtEligibleEmi = txtEligibleEmi;
    this.txtEligibleLoan = txtEligibleLoan;
    this.txtMonthlyAmt = txtMonthlyAmt;
    this.txtPeriodLoan = txtPeriodLoan;
  }

  /**
   * Returns the same LinearLayout that bind received, so attaching it elsewhere moves the whole
   * bound tree, with every field still pointing into it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and never attaches, so the inflated root has no layout parameters derived from
   * a container.
   */
  @NonNull
  public static FragmentLoanEligibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null: addView is called on it directly, so
   * inflate(inflater, null, true) throws a NullPointerException.
   */
  @NonNull
  public static FragmentLoanEligibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to addView below rather than to the inflater, and parent is still
    // supplied so the root receives layout parameters generated for that container.
    View root = inflater.inflate(R.layout.fragment_loan_eligible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Errors from a missing view surface here as the NullPointerException thrown by bind, after
    // the root may already have been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. Otherwise the cast at construction throws ClassCastException
   * even if all twenty-four children are found.
   */
  @NonNull
  public static FragmentLoanEligibleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Lookups follow the field order, and each search covers rootView and its descendants. If,
    // say, edtEmiLoan and txtPeriodLoan are both absent, the break at edtEmiLoan leaves its id in
    // id, and txtPeriodLoan is never checked.
    missingId: {
      id = R.id.btnCalculate;
      Button btnCalculate = rootView.findViewById(id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_share_loan;
      Button btnShareLoan = rootView.findViewById(id);
      if (btnShareLoan == null) {
        break missingId;
      }

      id = R.id.edtAmount_loan;
      EditText edtAmountLoan = rootView.findViewById(id);
      if (edtAmountLoan == null) {
        break missingId;
      }

      id = R.id.edtEmi_loan;
      EditText edtEmiLoan = rootView.findViewById(id);
      if (edtEmiLoan == null) {
        break missingId;
      }

      id = R.id.edtInterest_loan;
      EditText edtInterestLoan = rootView.findViewById(id);
      if (edtInterestLoan == null) {
        break missingId;
      }

      id = R.id.etPeriod_loan;
      EditText etPeriodLoan = rootView.findViewById(id);
      if (etPeriodLoan == null) {
        break missingId;
      }

      id = R.id.lShareBtn;
      LinearLayout lShareBtn = rootView.findViewById(id);
      if (lShareBtn == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutFOIR_loan;
      LinearLayout layoutFOIRLoan = rootView.findViewById(id);
      if (layoutFOIRLoan == null) {
        break missingId;
      }

      id = R.id.layoutInterestEmi_loan;
      LinearLayout layoutInterestEmiLoan = rootView.findViewById(id);
      if (layoutInterestEmiLoan == null) {
        break missingId;
      }

      id = R.id.layoutInterest_loan;
      LinearLayout layoutInterestLoan = rootView.findViewById(id);
      if (layoutInterestLoan == null) {
        break missingId;
      }

      id = R.id.layoutLoanAmount_loan;
      LinearLayout layoutLoanAmountLoan = rootView.findViewById(id);
      if (layoutLoanAmountLoan == null) {
        break missingId;
      }

      id = R.id.layout_main_loan;
      LinearLayout layoutMainLoan = rootView.findViewById(id);
      if (layoutMainLoan == null) {
        break missingId;
      }

      id = R.id.layoutPeriod_loan;
      LinearLayout layoutPeriodLoan = rootView.findViewById(id);
      if (layoutPeriodLoan == null) {
        break missingId;
      }

      id = R.id.layoutTable_loan;
      LinearLayout layoutTableLoan = rootView.findViewById(id);
      if (layoutTableLoan == null) {
        break missingId;
      }

      id = R.id.periodMonths_loan;
      TextView periodMonthsLoan = rootView.findViewById(id);
      if (periodMonthsLoan == null) {
        break missingId;
      }

      // This id is looked up as a LinearLayout, so the layout must declare a view of that type (or
      // a subclass) under this id.
      id = R.id.periodType_loan;
      LinearLayout periodTypeLoan = rootView.findViewById(id);
      if (periodTypeLoan == null) {
        break missingId;
      }

      id = R.id.periodYears_loan;
      TextView periodYearsLoan = rootView.findViewById(id);
      if (periodYearsLoan == null) {
        break missingId;
      }

      id = R.id.spinner_foir_loan;
      Spinner spinnerFoirLoan = rootView.findViewById(id);
      if (spinnerFoirLoan == null) {
        break missingId;
      }

      id = R.id.txt_eligible_emi;
      TextView txtEligibleEmi = rootView.findViewById(id);
      if (txtEligibleEmi == null) {
        break missingId;
      }

      id = R.id.txt_eligible_loan;
      TextView txtEligibleLoan = rootView.findViewById(id);
      if (txtEligibleLoan == null) {
        break missingId;
      }

      id = R.id.txt_monthly_amt;
      TextView txtMonthlyAmt = rootView.findViewById(id);
      if (txtMonthlyAmt == null) {
        break missingId;
      }

      id = R.id.txt_period_loan;
      TextView txtPeriodLoan = rootView.findViewById(id);
      if (txtPeriodLoan == null) {
        break missingId;
      }

      // Only a return leaves the labelled block successfully. Every failed lookup breaks out
      // instead and falls through to the exception below.
      return new FragmentLoanEligibleBinding((LinearLayout) rootView, btnCalculate, btnReset,
          btnShareLoan, edtAmountLoan, edtEmiLoan, edtInterestLoan, etPeriodLoan, lShareBtn,
          layoutButton, layoutFOIRLoan, layoutInterestEmiLoan, layoutInterestLoan,
          layoutLoanAmountLoan, layoutMainLoan, layoutPeriodLoan, layoutTableLoan, periodMonthsLoan,
          periodTypeLoan, periodYearsLoan, spinnerFoirLoan, txtEligibleEmi, txtEligibleLoan,
          txtMonthlyAmt, txtPeriodLoan);
    }
    // getResourceName converts the last id assigned before the break into a package:type/entry
    // string, so the message names the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for a missing view, so callers see it as a null failure
    // naming the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
