/*
 * Holds typed references to the input fields, radio buttons, result texts, container layouts and
 * pie chart of one screen layout, so callers can reach them without repeated lookups. Callers
 * either inflate R.layout.fragment_normal through one of the inflate overloads, both of which end
 * in bind, or call bind on a view tree they already have. bind looks up every required ID under
 * the root and either builds the holder from all of them or throws an exception naming the first
 * one that is absent. Once built, the object only exposes the root and its public final fields and
 * never reassigns them.
 */
package com.finance.financial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.finance.financial.R;
import com.github.mikephil.charting.charts.PieChart;

/**
 * The constructor is private, so instances come only from bind, which guarantees that every field
 * refers to a view found under the same root.
 */
public final class FragmentNormalBinding implements ViewBinding {
  /**
   * Holds the same object the caller passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final Button btnReset;

  /**
   * The five EditText fields are the editable inputs of the layout and are all required, like
   * every other field here.
   */
  @NonNull
  public final EditText etEMI;

  @NonNull
  public final EditText etFee;

  @NonNull
  public final EditText etInterest;

  @NonNull
  public final EditText etLoanAmount;

  @NonNull
  public final EditText etPeriod;

  /**
   * lGraph and the layout* fields are container LinearLayouts; holding them lets callers show,
   * hide or fill whole groups without searching the tree again.
   */
  @NonNull
  public final LinearLayout lGraph;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutEMI;

  @NonNull
  public final LinearLayout layoutInterest;

  @NonNull
  public final LinearLayout layoutLoanAmount;

  @NonNull
  public final LinearLayout layoutPeriod;

  @NonNull
  public final LinearLayout layoutProcessingFee;

  @NonNull
  public final LinearLayout layoutTable;

  @NonNull
  public final TextView monthlyEmiResult;

  @NonNull
  public final TextView periodMonths;

  /**
   * This is a LinearLayout, unlike the periodMonths and periodYears TextViews next to it, so code
   * treating it as text would not compile.
   */
  @NonNull
  public final LinearLayout periodType;

  @NonNull
  public final TextView periodYears;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView processingFeeResult;

  /**
   * The four radio buttons are held individually; nothing in this class groups them or tracks
   * which one is checked.
   */
  @NonNull
  public final RadioButton rbEMI;

  @NonNull
  public final RadioButton rbInterest;

  @NonNull
  public final RadioButton rbLoanAmount;

  @NonNull
  public final RadioButton rbPeriod;

  @NonNull
  public final TextView totalInterestResult;

  @NonNull
  public final TextView totalPaymentResult;

  /**
   * Only stores references and does no lookups or checks of its own. Its parameter order matches
   * the call in bind, so adding a view means changing the field, this list and that call together.
   */
  private FragmentNormalBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCalculate,
      @NonNull Button btnDetail, @NonNull Button btnReset, @NonNull EditText etEMI,
      @NonNull EditText etFee, @NonNull EditText etInterest, @NonNull EditText etLoanAmount,
      @NonNull EditText etPeriod, @NonNull LinearLayout lGraph, @NonNull LinearLayout layoutButton,
      @NonNull LinearLayout layoutEMI, @NonNull LinearLayout layoutInterest,
      @NonNull LinearLayout layoutLoanAmount, @NonNull LinearLayout layoutPeriod,
      @NonNull LinearLayout layoutProcessingFee, @NonNull LinearLayout layoutTable,
      @NonNull TextView monthlyEmiResult, @NonNull TextView periodMonths,
      @NonNull LinearLayout periodType, @NonNull TextView periodYears,
      @NonNull PieChart pieChart, @NonNull TextView processingFeeResult,
      @NonNull RadioButton rbEMI, @NonNull RadioButton rbInterest,
      @NonNull RadioButton rbLoanAmount, @NonNull RadioButton rbPeriod,
      @NonNull TextView totalInterestResult, @NonNull TextView totalPaymentResult) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnDetail = btnDetail;
    this.btnReset = btnReset;
    this.etEMI = etEMI;
    this.etFee = etFee;
    this.etInterest = etInterest;
    this.etLoanAmount = etLoanAmount;
    this.etPeriod = etPeriod;
    this.lGraph = lGraph;
    this.layoutButton = layoutButton;
    this.layoutEMI = layoutEMI;
    this.layoutInterest = layoutInterest;
    this.layoutLoanAmount = layoutLoanAmount;
    this.layoutPeriod = layoutPeriod;
    this.layoutProcessingFee = layoutProcessingFee;
    this.layoutTable = layoutTable;
    this.monthlyEmiResult = monthlyEmiResult;
    this.periodMonths = periodMonths;
    this.periodType = periodType;
    this.periodYears = periodYears;
    this.pieChart = pieChart;
    this.processingFeeResult = processingFeeResult;
    this.rbEMI = rbEMI;
    this.rbInterest = rbInterest;
    this.rbLoanAmount = rbLoanAmount;
    this.rbPeriod = rbPeriod;
    this.totalInterestResult = totalInterestResult;
    this.totalPaymentResult = totalPaymentResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, and
    // bind needs that root to find the children. The parent is still given so that layout
    // parameters can be computed.
    View root = inflater.inflate(R.layout.fragment_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation succeeds even if the layout lacks an ID; only bind detects it and throws.
    return bind(root);
  }

  @NonNull
  public static FragmentNormalBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its ID can be reported.
    int id;
    // The block's last statement returns, so control reaches the code after the block only through
    // a break, that is, only when a lookup returned null.
    missingId: {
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

      id = R.id.etEMI;
      EditText etEMI = rootView.findViewById(id);
      if (etEMI == null) {
        break missingId;
      }

      id = R.id.etFee;
      EditText etFee = rootView.findViewById(id);
      if (etFee == null) {
        break missingId;
      }

      id = R.id.etInterest;
      EditText etInterest = rootView.findViewById(id);
      if (etInterest == null) {
        break missingId;
      }

      id = R.id.etLoanAmount;
      EditText etLoanAmount = rootView.findViewById(id);
      if (etLoanAmount == null) {
        break missingId;
      }

      id = R.id.etPeriod;
      EditText etPeriod = rootView.findViewById(id);
      if (etPeriod == null) {
        break missingId;
      }

      id = R.id.lGraph;
      LinearLayout lGraph = rootView.findViewById(id);
      if (lGraph == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutEMI;
      LinearLayout layoutEMI = rootView.findViewById(id);
      if (layoutEMI == null) {
        break missingId;
      }

      id = R.id.layoutInterest;
      LinearLayout layoutInterest = rootView.findViewById(id);
      if (layoutInterest == null) {
        break missingId;
      }

      id = R.id.layoutLoanAmount;
      LinearLayout layoutLoanAmount = rootView.findViewById(id);
      if (layoutLoanAmount == null) {
        break missingId;
      }

      id = R.id.layoutPeriod;
      LinearLayout layoutPeriod = rootView.findViewById(id);
      if (layoutPeriod == null) {
        break missingId;
      }

      id = R.id.layoutProcessingFee;
      LinearLayout layoutProcessingFee = rootView.findViewById(id);
      if (layoutProcessingFee == null) {
        break missingId;
      }

      id = R.id.layoutTable;
      LinearLayout layoutTable = rootView.findViewById(id);
      if (layoutTable == null) {
        break missingId;
      }

      // Resource IDs here mix camelCase and snake_case, and the field takes the camelCase form,
      // for example monthly_emi_result becomes monthlyEmiResult.
      id = R.id.monthly_emi_result;
      TextView monthlyEmiResult = rootView.findViewById(id);
      if (monthlyEmiResult == null) {
        break missingId;
      }

      id = R.id.periodMonths;
      TextView periodMonths = rootView.findViewById(id);
      if (periodMonths == null) {
        break missingId;
      }

      id = R.id.periodType;
      LinearLayout periodType = rootView.findViewById(id);
      if (periodType == null) {
        break missingId;
      }

      id = R.id.periodYears;
      TextView periodYears = rootView.findViewById(id);
      if (periodYears == null) {
        break missingId;
      }

      // PieChart is a View subclass from the charting library, so the same generic findViewById
      // lookup applies.
      id = R.id.pieChart;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.processing_fee_result;
      TextView processingFeeResult = rootView.findViewById(id);
      if (processingFeeResult == null) {
        break missingId;
      }

      id = R.id.rbEMI;
      RadioButton rbEMI = rootView.findViewById(id);
      if (rbEMI == null) {
        break missingId;
      }

      id = R.id.rbInterest;
      RadioButton rbInterest = rootView.findViewById(id);
      if (rbInterest == null) {
        break missingId;
      }

      id = R.id.rbLoanAmount;
      RadioButton rbLoanAmount = rootView.findViewById(id);
      if (rbLoanAmount == null) {
        break missingId;
      }

      id = R.id.rbPeriod;
      RadioButton rbPeriod = rootView.findViewById(id);
      if (rbPeriod == null) {
        break missingId;
      }

      id = R.id.total_interest_result;
      TextView totalInterestResult = rootView.findViewById(id);
      if (totalInterestResult == null) {
        break missingId;
      }

      id = R.id.total_payment_result;
      TextView totalPaymentResult = rootView.findViewById(id);
      if (totalPaymentResult == null) {
        break missingId;
      }

      // This cast runs only after every lookup succeeds. A root of any type other than
      // RelativeLayout throws ClassCastException here rather than the missing-view error.
      return new FragmentNormalBinding((RelativeLayout) rootView, btnCalculate, btnDetail, btnReset,
          etEMI, etFee, etInterest, etLoanAmount, etPeriod, lGraph, layoutButton, layoutEMI,
          layoutInterest, layoutLoanAmount, layoutPeriod, layoutProcessingFee, layoutTable,
          monthlyEmiResult, periodMonths, periodType, periodYears, pieChart, processingFeeResult,
          rbEMI, rbInterest, rbLoanAmount, rbPeriod, totalInterestResult, totalPaymentResult);
    }
    // getResourceName turns the numeric ID back into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an unchecked NullPointerException whose message names the missing view's
    // resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
