/*
 * Connects the views of the fragment_advance_emi layout to typed public fields, so callers can
 * reach each view without doing their own lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up every required id under that root in a fixed order. If all
 * are found, it calls the private constructor. If one is missing, it throws with that id's
 * resource name, so a half-filled binding never escapes. Each binding holds references only and
 * keeps no other state.
 */
package com.finance.financial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.finance.financial.R;

/**
 * Final class whose instances exist only through bind. The fields never change after construction.
 */
public final class FragmentAdvanceEmiBinding implements ViewBinding {
  /**
   * The same View object that was passed to bind, cast to RelativeLayout. Every other field was
   * found by calling findViewById on it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field here, this is non-null once construction finishes, because bind
   * calls the constructor only after all of its null checks pass.
   */
  @NonNull
  public final LinearLayout PrecessingFeeType;

  @NonNull
  public final TextView ProccPer;

  @NonNull
  public final TextView ProcceRs;

  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final EditText edtGstAdvEmi;

  @NonNull
  public final EditText edtLoanAmountAdvEmi;

  @NonNull
  public final EditText etInterestAdvEmi;

  @NonNull
  public final EditText etPeriodAdvEmi;

  @NonNull
  public final EditText etProccFeeAdvEmi;

  @NonNull
  public final TextView interestFlat;

  @NonNull
  public final TextView interestReduce;

  @NonNull
  public final LinearLayout interestType;

  @NonNull
  public final LinearLayout lTableAdvEmi;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutEmiType;

  @NonNull
  public final LinearLayout layoutGst;

  @NonNull
  public final LinearLayout layoutInterest;

  @NonNull
  public final LinearLayout layoutLoanAmountAdvEmi;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutPeriod;

  @NonNull
  public final LinearLayout layoutProcessingFeeAdvEmi;

  @NonNull
  public final TextView periodMonthsAdvEmi;

  @NonNull
  public final LinearLayout periodTypeAdvEmi;

  @NonNull
  public final TextView periodYearsAdvEmi;

  @NonNull
  public final RadioGroup radioGrpEmiType;

  @NonNull
  public final RadioButton rbAdvance;

  @NonNull
  public final RadioButton rbArrears;

  @NonNull
  public final TextView txtEmiAdvEmi;

  @NonNull
  public final TextView txtFeesResAdvEmi;

  @NonNull
  public final TextView txtGstAdvEmi;

  @NonNull
  public final TextView txtGstOnFeesAdvEmi;

  @NonNull
  public final TextView txtGstResAdvEmi;

  @NonNull
  public final TextView txtInterestAdvEmi;

  @NonNull
  public final TextView txtInterestResAdvEmi;

  @NonNull
  public final TextView txtLoanAmountAdvEmi;

  @NonNull
  public final TextView txtPayAdvEmi;

  @NonNull
  public final TextView txtPeriodAdvEmi;

  @NonNull
  public final TextView txtProcessFeeAdvEmi;

  /**
   * Private, and called only from bind. It stores the references it is given without checking
   * them. Its parameter order must match the argument list in bind exactly, because most
   * parameters share a type and a swap would still compile.
   */
  private FragmentAdvanceEmiBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout PrecessingFeeType, @NonNull TextView ProccPer,
      @NonNull TextView ProcceRs, @NonNull Button btnCalculate, @NonNull Button btnDetail,
      @NonNull Button btnReset, @NonNull EditText edtGstAdvEmi,
      @NonNull EditText edtLoanAmountAdvEmi, @NonNull EditText etInterestAdvEmi,
      @NonNull EditText etPeriodAdvEmi, @NonNull EditText etProccFeeAdvEmi,
      @NonNull TextView interestFlat, @NonNull TextView interestReduce,
      @NonNull LinearLayout interestType, @NonNull LinearLayout lTableAdvEmi,
      @NonNull LinearLayout layoutButton, @NonNull LinearLayout layoutEmiType,
      @NonNull LinearLayout layoutGst, @NonNull LinearLayout layoutInterest,
      @NonNull LinearLayout layoutLoanAmountAdvEmi, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutPeriod, @NonNull LinearLayout layoutProcessingFeeAdvEmi,
      @NonNull TextView periodMonthsAdvEmi, @NonNull LinearLayout periodTypeAdvEmi,
      @NonNull TextView periodYearsAdvEmi, @NonNull RadioGroup radioGrpEmiType,
      @NonNull RadioButton rbAdvance, @NonNull RadioButton rbArrears,
      @NonNull TextView txtEmiAdvEmi, @NonNull TextView txtFeesResAdvEmi,
      @NonNull TextView txtGstAdvEmi, @NonNull TextView txtGstOnFeesAdvEmi,
      @NonNull TextView txtGstResAdvEmi, @NonNull TextView txtInterestAdvEmi,
      @NonNull TextView txtInterestResAdvEmi, @NonNull TextView txtLoanAmountAdvEmi,
      @NonNull TextView txtPayAdvEmi, @NonNull TextView txtPeriodAdvEmi,
      @NonNull TextView txtProcessFeeAdvEmi) {
    // Assignments only. No views are created or changed here, so building a binding leaves the
    // layout as it was.
    this.rootView = rootView;
    this.PrecessingFeeType = PrecessingFeeType;
    this.ProccPer = ProccPer;
    this.ProcceRs = ProcceRs;
    this.btnCalculate = btnCalculate;
    this.btnDetail = btnDetail;
    this.btnReset = btnReset;
    this.edtGstAdvEmi = edtGstAdvEmi;
    this.edtLoanAmountAdvEmi = edtLoanAmountAdvEmi;
    this.etInterestAdvEmi = etInterestAdvEmi;
    this.etPeriodAdvEmi = etPeriodAdvEmi;
    this.etProccFeeAdvEmi = etProccFeeAdvEmi;
    this.interestFlat = interestFlat;
    this.interestReduce = interestReduce;
    this.interestType = interestType;
    this.lTableAdvEmi = lTableAdvEmi;
    this.layoutButton = layoutButton;
    this.layoutEmiType = layoutEmiType;
    this.layoutGst = layoutGst;
    this.layoutInterest = layoutInterest;
    this.layoutLoanAmountAdvEmi = layoutLoanAmountAdvEmi;
    this.layoutMain = layoutMain;
    this.layoutPeriod = layoutPeriod;
    this.layoutProcessingFeeAdvEmi = layoutProcessingFeeAdvEmi;
    this.periodMonthsAdvEmi = periodMonthsAdvEmi;
    this.periodTypeAdvEmi = periodTypeAdvEmi;
    this.periodYearsAdvEmi = periodYearsAdvEmi;
    this.radioGrpEmiType = radioGrpEmiType;
    this.rbAdvance = rbAdvance;
    this.rbArrears = rbArrears;
    this.txtEmiAdvEmi = txtEmiAdvEmi;
    this.txtFeesResAdvEmi = txtFeesResAdvEmi;
    this.txtGstAdvEmi = txtGstAdvEmi;
    this.txtGstOnFeesAdvEmi = txtGstOnFeesAdvEmi;
    this.txtGstResAdvEmi = txtGstResAdvEmi;
    this.txtInterestAdvEmi = txtInterestAdvEmi;
    this.txtInterestResAdvEmi = txtInterestResAdvEmi;
    this.txtLoanAmountAdvEmi = txtLoanAmountAdvEmi;
    this.txtPayAdvEmi = txtPayAdvEmi;
    this.txtPeriodAdvEmi = txtPeriodAdvEmi;
    this.txtProcessFeeAdvEmi = txtProcessFeeAdvEmi;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout type, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root held since construction. Repeated calls give the same object.
    return rootView;
  }

  /**
   * Passes a null parent and false, so the new tree is not attached anywhere. With no parent,
   * LayoutInflater cannot resolve the root's layout_ attributes against one, so the caller must
   * set up those params or add the root to a container itself.
   */
  @NonNull
  public static FragmentAdvanceEmiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is dereferenced directly. When
   * only a parent is given, it is still used to build the root's layout params.
   */
  @NonNull
  public static FragmentAdvanceEmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested. With true, LayoutInflater would return the
    // parent rather than the layout's own root, and bind would then search from the wrong view and
    // cast it.
    View root = inflater.inflate(R.layout.fragment_advance_emi, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, after inflating, so bind always receives the
      // layout's own root.
      parent.addView(root);
    }
    // Binding happens after any attaching. A failed lookup therefore throws with the root already
    // inside the parent.
    return bind(root);
  }

  /**
   * Each call runs a fresh set of findViewById searches over the tree. Calling it twice on the
   * same root gives two separate binding objects that point to the same views.
   */
  @NonNull
  public static FragmentAdvanceEmiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block allows a single exit for every failed lookup. A break skips the return
    // and lands on the error code below, and id still holds the id that was being searched for.
    missingId: {
      // Worked case: if this lookup succeeds but the Procc_per lookup returns null, id equals
      // R.id.Procc_per when the break runs, and the exception names that resource.
      id = R.id.PrecessingFeeType;
      // The result type comes from the assignment. If a view with this id exists but is not a
      // LinearLayout, a ClassCastException is thrown here, not the missing-view exception.
      LinearLayout PrecessingFeeType = rootView.findViewById(id);
      if (PrecessingFeeType == null) {
        break missingId;
      }

      id = R.id.Procc_per;
      TextView ProccPer = rootView.findViewById(id);
      if (ProccPer == null) {
        break missingId;
      }

      id = R.id.Procce_rs;
      TextView ProcceRs = rootView.findViewById(id);
      if (ProcceRs == null) {
        break missingId;
      }

      // The three buttons are only looked up here. No click listeners are set, so callers that
      // hold the binding must attach them.
      id = R.id.btnCalculate;
      Button btnCalculate = rootView.findViewById(id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.btnDetail;
      Button btnDetail = rootView.findViewById(id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      // Input fields are checked in the same way as layouts and labels. Any id missing from the
      // layout stops the whole bind, whatever kind of view it names.
      id = R.id.edtGst_advEmi;
      EditText edtGstAdvEmi = rootView.findViewById(id);
      if (edtGstAdvEmi == null) {
        break missingId;
      }

      id = R.id.edtLoanAmount_advEmi;
      EditText edtLoanAmountAdvEmi = rootView.findViewById(id);
      if (edtLoanAmountAdvEmi == null) {
        break missingId;
      }

      id = R.id.etInterest_advEmi;
      EditText etInterestAdvEmi = rootView.findViewById(id);
      if (etInterestAdvEmi == null) {
        break missingId;
      }

      id = R.id.etPeriod_advEmi;
      EditText etPeriodAdvEmi = rootView.findViewById(id);
      if (etPeriodAdvEmi == null) {
        break missingId;
      }

      id = R.id.etProcc_fee_advEmi;
      EditText etProccFeeAdvEmi = rootView.findViewById(id);
      if (etProccFeeAdvEmi == null) {
        break missingId;
      }

      id = R.id.interest_flat;
      TextView interestFlat = rootView.findViewById(id);
      if (interestFlat == null) {
        break missingId;
      }

      id = R.id.interest_reduce;
      TextView interestReduce = rootView.findViewById(id);
      if (interestReduce == null) {
        break missingId;
      }

      id = R.id.interestType;
      LinearLayout interestType = rootView.findViewById(id);
      if (interestType == null) {
        break missingId;
      }

      id = R.id.lTable_advEmi;
      LinearLayout lTableAdvEmi = rootView.findViewById(id);
      if (lTableAdvEmi == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_emi_type;
      LinearLayout layoutEmiType = rootView.findViewById(id);
      if (layoutEmiType == null) {
        break missingId;
      }

      id = R.id.layoutGst;
      LinearLayout layoutGst = rootView.findViewById(id);
      if (layoutGst == null) {
        break missingId;
      }

      id = R.id.layoutInterest;
      LinearLayout layoutInterest = rootView.findViewById(id);
      if (layoutInterest == null) {
        break missingId;
      }

      id = R.id.layoutLoanAmount_advEmi;
      LinearLayout layoutLoanAmountAdvEmi = rootView.findViewById(id);
      if (layoutLoanAmountAdvEmi == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutPeriod;
      LinearLayout layoutPeriod = rootView.findViewById(id);
      if (layoutPeriod == null) {
        break missingId;
      }

      id = R.id.layoutProcessingFee_advEmi;
      LinearLayout layoutProcessingFeeAdvEmi = rootView.findViewById(id);
      if (layoutProcessingFeeAdvEmi == null) {
        break missingId;
      }

      id = R.id.periodMonths_advEmi;
      TextView periodMonthsAdvEmi = rootView.findViewById(id);
      if (periodMonthsAdvEmi == null) {
        break missingId;
      }

      id = R.id.periodType_advEmi;
      LinearLayout periodTypeAdvEmi = rootView.findViewById(id);
      if (periodTypeAdvEmi == null) {
        break missingId;
      }

      id = R.id.periodYears_advEmi;
      TextView periodYearsAdvEmi = rootView.findViewById(id);
      if (periodYearsAdvEmi == null) {
        break missingId;
      }

      // The radio group and the two radio buttons after it are separate lookups. Each needs its
      // own id in the layout, and a missing button fails the bind even when the group is present.
      id = R.id.radio_grp_emiType;
      RadioGroup radioGrpEmiType = rootView.findViewById(id);
      if (radioGrpEmiType == null) {
        break missingId;
      }

      id = R.id.rb_advance;
      RadioButton rbAdvance = rootView.findViewById(id);
      if (rbAdvance == null) {
        break missingId;
      }

      id = R.id.rb_arrears;
      RadioButton rbArrears = rootView.findViewById(id);
      if (rbArrears == null) {
        break missingId;
      }

      // From here to the end of the block, every lookup is a TextView. All of them are still
      // required, so removing any of these ids from the layout makes bind throw.
      id = R.id.txt_emi_advEmi;
      TextView txtEmiAdvEmi = rootView.findViewById(id);
      if (txtEmiAdvEmi == null) {
        break missingId;
      }

      id = R.id.txt_feesRes_advEmi;
      TextView txtFeesResAdvEmi = rootView.findViewById(id);
      if (txtFeesResAdvEmi == null) {
        break missingId;
      }

      id = R.id.txt_gst_advEmi;
      TextView txtGstAdvEmi = rootView.findViewById(id);
      if (txtGstAdvEmi == null) {
        break missingId;
      }

      id = R.id.txt_gstOnFees_advEmi;
      TextView txtGstOnFeesAdvEmi = rootView.findViewById(id);
      if (txtGstOnFeesAdvEmi == null) {
        break missingId;
      }

      id = R.id.txt_gstRes_advEmi;
      TextView txtGstResAdvEmi = rootView.findViewById(id);
      if (txtGstResAdvEmi == null) {
        break missingId;
      }

      id = R.id.txt_interest_advEmi;
      TextView txtInterestAdvEmi = rootView.findViewById(id);
      if (txtInterestAdvEmi == null) {
        break missingId;
      }

      id = R.id.txt_interestRes_advEmi;
      TextView txtInterestResAdvEmi = rootView.findViewById(id);
      if (txtInterestResAdvEmi == null) {
        break missingId;
      }

      id = R.id.txt_loan_amount_advEmi;
      TextView txtLoanAmountAdvEmi = rootView.findViewById(id);
      if (txtLoanAmountAdvEmi == null) {
        break missingId;
      }

      id = R.id.txt_pay_advEmi;
      TextView txtPayAdvEmi = rootView.findViewById(id);
      if (txtPayAdvEmi == null) {
        break missingId;
      }

      id = R.id.txt_period_advEmi;
      TextView txtPeriodAdvEmi = rootView.findViewById(id);
      if (txtPeriodAdvEmi == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return means all forty-one views were found.
      id = R.id.txt_process_fee_advEmi;
      TextView txtProcessFeeAdvEmi = rootView.findViewById(id);
      if (txtProcessFeeAdvEmi == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup succeeds. A layout whose root is
      // another type passes all the null checks and then fails here with a ClassCastException.
      // Adding a view means adding a field, a constructor parameter, a lookup and an argument
      // here, all in the same position.
      return new FragmentAdvanceEmiBinding((RelativeLayout) rootView, PrecessingFeeType, ProccPer,
          ProcceRs, btnCalculate, btnDetail, btnReset, edtGstAdvEmi, edtLoanAmountAdvEmi,
          etInterestAdvEmi, etPeriodAdvEmi, etProccFeeAdvEmi, interestFlat, interestReduce,
          interestType, lTableAdvEmi, layoutButton, layoutEmiType, layoutGst, layoutInterest,
          layoutLoanAmountAdvEmi, layoutMain, layoutPeriod, layoutProcessingFeeAdvEmi,
          periodMonthsAdvEmi, periodTypeAdvEmi, periodYearsAdvEmi, radioGrpEmiType, rbAdvance,
          rbArrears, txtEmiAdvEmi, txtFeesResAdvEmi, txtGstAdvEmi, txtGstOnFeesAdvEmi,
          txtGstResAdvEmi, txtInterestAdvEmi, txtInterestResAdvEmi, txtLoanAmountAdvEmi,
          txtPayAdvEmi, txtPeriodAdvEmi, txtProcessFeeAdvEmi);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // string, so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing stops the caller from receiving a binding with null fields. The message is the
    // fixed prefix followed by the resource name of the first missing view in the lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
