/*
 * Wraps the fragment_moratorium_cal layout in a typed holder of thirty-nine child views plus its
 * RelativeLayout root. inflate builds the view tree from that layout resource, and bind resolves
 * each child by id, passing them to the private constructor only once all are found. No state is
 * shared beyond the final fields set once in the constructor. A missing view aborts with a
 * NullPointerException naming the resource, and a root that is not a RelativeLayout fails the cast
 * at the end of bind.
 */
package com.finance.financial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.finance.financial.R;

public final class FragmentMoratoriumCalBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; its type must stay in step with the RelativeLayout
   * cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same resource id as the button of the same name in FragmentMISBinding; lookups start
   * from this binding's own root, so each binding finds the button in its own tree.
   */
  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnShareMor;

  /**
   * Every public field is final, set once in the constructor, and non-null once bind returns,
   * since bind refuses to construct with any lookup missing.
   */
  @NonNull
  public final EditText edtInterestMor;

  @NonNull
  public final EditText edtLoanAmountMor;

  @NonNull
  public final EditText edtMorPeriodMor;

  @NonNull
  public final EditText edtPaidMor;

  /**
   * Uses the et prefix where its siblings use edt, and its id is etPeriod_mor; the field name
   * follows the resource id, so renaming one requires renaming the other.
   */
  @NonNull
  public final EditText etPeriodMor;

  @NonNull
  public final LinearLayout lShareBtn;

  @NonNull
  public final LinearLayout lTableMor;

  /**
   * Another id, layoutButton, that is shared by name with FragmentMISBinding; it is resolved
   * separately within each layout's own tree.
   */
  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutInterestMor;

  @NonNull
  public final LinearLayout layoutLoanAmountMor;

  @NonNull
  public final LinearLayout layoutMainMor;

  @NonNull
  public final LinearLayout layoutMorPeriodMor;

  @NonNull
  public final LinearLayout layoutPaidMor;

  @NonNull
  public final LinearLayout layoutPeriod;

  @NonNull
  public final LinearLayout layoutTypeMor;

  /**
   * periodMonthsMor and periodYearsMor are TextViews, while periodType and layoutPeriod are
   * LinearLayouts; the wrapped view types differ, so code reaching into these must use the types
   * declared here.
   */
  @NonNull
  public final TextView periodMonthsMor;

  @NonNull
  public final LinearLayout periodType;

  @NonNull
  public final TextView periodYearsMor;

  /**
   * The only Spinner bound here; this class exposes the widget alone, so any adapter or selection
   * handling is attached by the code that uses the binding.
   */
  @NonNull
  public final Spinner spinnerTypeMor;

  /**
   * Several fields come in pairs bound to separate ids, for example txtEmiMor and txtEmiNoMor,
   * txtPriMor and txtPriNoMor, txtTenureMor and txtTenureNoMor; they are distinct views, so
   * setting text on one leaves its partner unchanged.
   */
  @NonNull
  public final TextView txtEmiMor;

  @NonNull
  public final TextView txtEmiNoMor;

  @NonNull
  public final TextView txtInstPaidMor;

  @NonNull
  public final TextView txtInteMor;

  @NonNull
  public final TextView txtInteNoMor;

  @NonNull
  public final TextView txtInterestMor;

  @NonNull
  public final TextView txtLoanAmountMor;

  @NonNull
  public final TextView txtMorPeriodMor;

  @NonNull
  public final TextView txtMoratoriumTitle;

  @NonNull
  public final TextView txtPayMor;

  @NonNull
  public final TextView txtPayNoMor;

  @NonNull
  public final TextView txtPeriodMor;

  @NonNull
  public final TextView txtPriMor;

  @NonNull
  public final TextView txtPriNoMor;

  @NonNull
  public final TextView txtTenureMor;

  @NonNull
  public final TextView txtTenureNoMor;

  @NonNull
  public final TextView txtTypeMor;

  /**
   * Private, so bind is the only way to obtain an instance and the null checks cannot be bypassed.
   * All thirty-nine children are passed positionally; many share a type, so an argument-order
   * mismatch with the call in bind would compile and quietly bind the wrong TextView or
   * LinearLayout to a field.
   */
  private FragmentMoratoriumCalBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCalculate, @NonNull Button btnReset, @NonNull Button btnShareMor,
      @NonNull EditText edtInterestMor, @NonNull EditText edtLoanAmountMor,
      @NonNull EditText edtMorPeriodMor, @NonNull EditText edtPaidMor, @NonNull EditText etPeriodMor,
      @NonNull LinearLayout lShareBtn, @NonNull LinearLayout lTableMor,
      @NonNull LinearLayout layoutButton, @NonNull LinearLayout layoutInterestMor,
      @NonNull LinearLayout layoutLoanAmountMor, @NonNull LinearLayout layoutMainMor,
      @NonNull LinearLayout layoutMorPeriodMor, @NonNull LinearLayout layoutPaidMor,
      @NonNull LinearLayout layoutPeriod, @NonNull LinearLayout layoutTypeMor,
      @NonNull TextView periodMonthsMor, @NonNull LinearLayout periodType,
      @NonNull TextView periodYearsMor, @NonNull Spinner spinnerTypeMor, @NonNull TextView txtEmiMor,
      @NonNull TextView txtEmiNoMor, @NonNull TextView txtInstPaidMor, @NonNull TextView txtInteMor,
      @NonNull TextView txtInteNoMor, @NonNull TextView txtInterestMor,
      @NonNull TextView txtLoanAmountMor, @NonNull TextView txtMorPeriodMor,
      @NonNull TextView txtMoratoriumTitle, @NonNull TextView txtPayMor,
      @NonNull TextView txtPayNoMor, @NonNull TextView txtPeriodMor, @NonNull TextView txtPriMor,
      @NonNull TextView txtPriNoMor, @NonNull TextView txtTenureMor,
      @NonNull TextView txtTenureNoMor, @NonNull TextView txtTypeMor) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnReset = btnReset;
    this.btnShareMor = btnShareMor;
    this.edtInterestMor = edtInterestMor;
    this.edtLoanAmountMor = edtLoanAmountMor;
    this.edtMorPeriodMor = edtMorPeriodMor;
    this.edtPaidMor = edtPaidMor;
    this.etPeriodMor = etPeriodMor;
    this.lShareBtn = lShareBtn;
    this.lTableMor = lTableMor;
    this.layoutButton = layoutButton;
    this.layoutInterestMor = layoutInterestMor;
    this.layoutLoanAmountMor = layoutLoanAmountMor;
    this.layoutMainMor = layoutMainMor;
    this.layoutMorPeriodMor = layoutMorPeriodMor;
    this.layoutPaidMor = layoutPaidMor;
    this.layoutPeriod = layoutPeriod;
    this.layoutTypeMor = layoutTypeMor;
    this.periodMonthsMor = periodMonthsMor;
    this.periodType = periodType;
    this.periodYearsMor = periodYearsMor;
    this.spinnerTypeMor = spinnerTypeMor;
    this.txtEmiMor = txtEmiMor;
    this.txtEmiNoMor = txtEmiNoMor;
    this.txtInstPaidMor = txtInstPaidMor;
    this.txtInteMor = txtInteMor;
    this.txtInteNoMor = txtInteNoMor;
    this.txtInterestMor = txtInterestMor;
    this.txtLoanAmountMor = txtLoanAmountMor;
    this.txtMorPeriodMor = txtMorPeriodMor;
    this.txtMoratoriumTitle = txtMoratoriumTitle;
    this.txtPayMor = txtPayMor;
    this.txtPayNoMor = txtPayNoMor;
    this.txtPeriodMor = txtPeriodMor;
    this.txtPriMor = txtPriMor;
    this.txtPriNoMor = txtPriNoMor;
    this.txtTenureMor = txtTenureMor;
    this.txtTenureNoMor = txtTenureNoMor;
    this.txtTypeMor = txtTypeMor;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, letting callers use it without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout parameters are produced and the root's layout_
   * attributes are not applied; the caller attaches the root itself.
   */
  @NonNull
  public static FragmentMoratoriumCalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentMoratoriumCalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still supplying parent gives the root layout parameters suited to
    // that parent without letting the inflater attach it, so the value returned stays the inflated
    // root and attachment is decided on the next lines.
    View root = inflater.inflate(R.layout.fragment_moratorium_cal, parent, false);
    if (attachToParent) {
      // addView places the root after any children the parent already has.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree containing these ids, for example one inflated elsewhere, as long as
   * rootView is a RelativeLayout; that is checked only by the cast once all lookups pass, so a
   * wrong root type appears as a ClassCastException.
   */
  @NonNull
  public static FragmentMoratoriumCalBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Because id is overwritten just before every lookup, a break leaves it naming the first view
    // that failed. If both btnShareMor and txtTypeMor were absent, only btnShareMor would be
    // reported, since the lookup order follows the alphabetical-by-id order of these statements.
    missingId: {
      id = R.id.btnCalculate;
      // findViewById searches rootView and all of its descendants, so views nested in the inner
      // LinearLayouts resolve as well.
      Button btnCalculate = rootView.findViewById(R.id.btnCalculate);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = rootView.findViewById(R.id.btnReset);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_share_mor;
      Button btnShareMor = rootView.findViewById(R.id.btn_share_mor);
      if (btnShareMor == null) {
        break missingId;
      }

      id = R.id.edtInterest_mor;
      EditText edtInterestMor = rootView.findViewById(R.id.edtInterest_mor);
      if (edtInterestMor == null) {
        break missingId;
      }

      id = R.id.edtLoanAmount_mor;
      EditText edtLoanAmountMor = rootView.findViewById(R.id.edtLoanAmount_mor);
      if (edtLoanAmountMor == null) {
        break missingId;
      }

      id = R.id.edtMorPeriod_mor;
      EditText edtMorPeriodMor = rootView.findViewById(R.id.edtMorPeriod_mor);
      if (edtMorPeriodMor == null) {
        break missingId;
      }

      id = R.id.edtPaid_mor;
      EditText edtPaidMor = rootView.findViewById(R.id.edtPaid_mor);
      if (edtPaidMor == null) {
        break missingId;
      }

      id = R.id.etPeriod_mor;
      EditText etPeriodMor = rootView.findViewById(R.id.etPeriod_mor);
      if (etPeriodMor == null) {
        break missingId;
      }

      id = R.id.lShareBtn;
      LinearLayout lShareBtn = rootView.findViewById(R.id.lShareBtn);
      if (lShareBtn == null) {
        break missingId;
      }

      id = R.id.lTable_mor;
      LinearLayout lTableMor = rootView.findViewById(R.id.lTable_mor);
      if (lTableMor == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = rootView.findViewById(R.id.layoutButton);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutInterest_mor;
      LinearLayout layoutInterestMor = rootView.findViewById(R.id.layoutInterest_mor);
      if (layoutInterestMor == null) {
        break missingId;
      }

      id = R.id.layoutLoanAmount_mor;
      LinearLayout layoutLoanAmountMor = rootView.findViewById(R.id.layoutLoanAmount_mor);
      if (layoutLoanAmountMor == null) {
        break missingId;
      }

      id = R.id.layout_main_mor;
      LinearLayout layoutMainMor = rootView.findViewById(R.id.layout_main_mor);
      if (layoutMainMor == null) {
        break missingId;
      }

      id = R.id.layoutMorPeriod_mor;
      LinearLayout layoutMorPeriodMor = rootView.findViewById(R.id.layoutMorPeriod_mor);
      if (layoutMorPeriodMor == null) {
        break missingId;
      }

      id = R.id.layoutPaid_mor;
      LinearLayout layoutPaidMor = rootView.findViewById(R.id.layoutPaid_mor);
      if (layoutPaidMor == null) {
        break missingId;
      }

      id = R.id.layoutPeriod;
      LinearLayout layoutPeriod = rootView.findViewById(R.id.layoutPeriod);
      if (layoutPeriod == null) {
        break missingId;
      }

      id = R.id.layoutType_mor;
      LinearLayout layoutTypeMor = rootView.findViewById(R.id.layoutType_mor);
      if (layoutTypeMor == null) {
        break missingId;
      }

      id = R.id.periodMonths_mor;
      TextView periodMonthsMor = rootView.findViewById(R.id.periodMonths_mor);
      if (periodMonthsMor == null) {
        break missingId;
      }

      // The variable periodType is a LinearLayout, unlike periodMonthsMor and periodYearsMor
      // checked around it, which are TextViews; the type named in the declaration must match the
      // XML element, or the assignment from findViewById fails at runtime with a
      // ClassCastException.
      id = R.id.periodType;
      LinearLayout periodType = rootView.findViewById(R.id.periodType);
      if (periodType == null) {
        break missingId;
      }

      id = R.id.periodYears_mor;
      TextView periodYearsMor = rootView.findViewById(R.id.periodYears_mor);
      if (periodYearsMor == null) {
        break missingId;
      }

      // The single Spinner lookup; like the others it is only checked for null, not for having an
      // adapter or items.
      id = R.id.spinner_type_mor;
      Spinner spinnerTypeMor = rootView.findViewById(R.id.spinner_type_mor);
      if (spinnerTypeMor == null) {
        break missingId;
      }

      id = R.id.txt_emi_mor;
      TextView txtEmiMor = rootView.findViewById(R.id.txt_emi_mor);
      if (txtEmiMor == null) {
        break missingId;
      }

      id = R.id.txt_emi_no_mor;
      TextView txtEmiNoMor = rootView.findViewById(R.id.txt_emi_no_mor);
      if (txtEmiNoMor == null) {
        break missingId;
      }

      id = R.id.txt_instPaid_mor;
      TextView txtInstPaidMor = rootView.findViewById(R.id.txt_instPaid_mor);
      if (txtInstPaidMor == null) {
        break missingId;
      }

      id = R.id.txt_inte_mor;
      TextView txtInteMor = rootView.findViewById(R.id.txt_inte_mor);
      if (txtInteMor == null) {
        break missingId;
      }

      id = R.id.txt_inte_no_mor;
      TextView txtInteNoMor = rootView.findViewById(R.id.txt_inte_no_mor);
      if (txtInteNoMor == null) {
        break missingId;
      }

      id = R.id.txt_interest_mor;
      TextView txtInterestMor = rootView.findViewById(R.id.txt_interest_mor);
      if (txtInterestMor == null) {
        break missingId;
      }

      id = R.id.txt_loan_amount_mor;
      TextView txtLoanAmountMor = rootView.findViewById(R.id.txt_loan_amount_mor);
      if (txtLoanAmountMor == null) {
        break missingId;
      }

      id = R.id.txt_morPeriod_mor;
      TextView txtMorPeriodMor = rootView.findViewById(R.id.txt_morPeriod_mor);
      if (txtMorPeriodMor == null) {
        break missingId;
      }

      id = R.id.txt_moratorium_title;
      TextView txtMoratoriumTitle = rootView.findViewById(R.id.txt_moratorium_title);
      if (txtMoratoriumTitle == null) {
        break missingId;
      }

      id = R.id.txt_pay_mor;
      TextView txtPayMor = rootView.findViewById(R.id.txt_pay_mor);
      if (txtPayMor == null) {
        break missingId;
      }

      id = R.id.txt_pay_no_mor;
      TextView txtPayNoMor = rootView.findViewById(R.id.txt_pay_no_mor);
      if (txtPayNoMor == null) {
        break missingId;
      }

      id = R.id.txt_period_mor;
      TextView txtPeriodMor = rootView.findViewById(R.id.txt_period_mor);
      if (txtPeriodMor == null) {
        break missingId;
      }

      id = R.id.txt_pri_mor;
      TextView txtPriMor = rootView.findViewById(R.id.txt_pri_mor);
      if (txtPriMor == null) {
        break missingId;
      }

      id = R.id.txt_pri_no_mor;
      TextView txtPriNoMor = rootView.findViewById(R.id.txt_pri_no_mor);
      if (txtPriNoMor == null) {
        break missingId;
      }

      id = R.id.txt_tenure_mor;
      TextView txtTenureMor = rootView.findViewById(R.id.txt_tenure_mor);
      if (txtTenureMor == null) {
        break missingId;
      }

      id = R.id.txt_tenure_no_mor;
      TextView txtTenureNoMor = rootView.findViewById(R.id.txt_tenure_no_mor);
      if (txtTenureNoMor == null) {
        break missingId;
      }

      id = R.id.txt_type_mor;
      TextView txtTypeMor = rootView.findViewById(R.id.txt_type_mor);
      if (txtTypeMor == null) {
        break missingId;
      }

      // Reached only when none of the thirty-nine lookups broke out of the block; this is the one
      // place rootView is cast to RelativeLayout.
      return new FragmentMoratoriumCalBinding((RelativeLayout) rootView, btnCalculate, btnReset,
          btnShareMor, edtInterestMor, edtLoanAmountMor, edtMorPeriodMor, edtPaidMor, etPeriodMor,
          lShareBtn, lTableMor, layoutButton, layoutInterestMor, layoutLoanAmountMor, layoutMainMor,
          layoutMorPeriodMor, layoutPaidMor, layoutPeriod, layoutTypeMor, periodMonthsMor,
          periodType, periodYearsMor, spinnerTypeMor, txtEmiMor, txtEmiNoMor, txtInstPaidMor,
          txtInteMor, txtInteNoMor, txtInterestMor, txtLoanAmountMor, txtMorPeriodMor,
          txtMoratoriumTitle, txtPayMor, txtPayNoMor, txtPeriodMor, txtPriMor, txtPriNoMor,
          txtTenureMor, txtTenureNoMor, txtTypeMor);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the absent element.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is thrown instead of returning null, so
    // callers never receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
