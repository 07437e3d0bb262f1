/*
 * Binds the views of the fragment_r_d layout to final fields through the same inflate-then-bind
 * path: both inflate overloads build the view tree and hand its root to bind. bind resolves
 * twenty-six child ids in a fixed order. Construction happens only after every lookup returns a
 * view, so all public fields are non-null for the life of the binding. The first id not found is
 * turned into its resource name and reported in a NullPointerException, and no binding is
 * returned.
 */
package com.finance.financial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.finance.financial.R;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Wraps exactly one inflated tree. FragmentPPFBinding also looks up several ids used here, such as
 * btnCalculate, lGraph and pieChart, and this works because findViewById searches only the tree it
 * is called on.
 */
public final class FragmentRDBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnShareRd;

  @NonNull
  public final EditText edtAmountRd;

  @NonNull
  public final EditText edtInterestRd;

  @NonNull
  public final EditText etPeriodRd;

  @NonNull
  public final LinearLayout lGraph;

  @NonNull
  public final LinearLayout lShareBtn;

  @NonNull
  public final LinearLayout layoutAmountRd;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutInterestRd;

  @NonNull
  public final LinearLayout layoutMainRd;

  @NonNull
  public final LinearLayout layoutPeriodRd;

  @NonNull
  public final LinearLayout layoutTable;

  @NonNull
  public final TextView maturityAmountResultRd;

  @NonNull
  public final TextView maturityDateRd;

  @NonNull
  public final TextView periodMonthsRd;

  @NonNull
  public final LinearLayout periodTypeRd;

  @NonNull
  public final TextView periodYearsRd;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView totalInterestResultRd;

  @NonNull
  public final TextView txtDividerRd;

  @NonNull
  public final TextView txtInterestRd;

  @NonNull
  public final TextView txtLoanAmountRd;

  @NonNull
  public final TextView txtPeriodRd;

  @NonNull
  public final TextView txtTotalInvestRd;

  private FragmentRDBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCalculate,
      @NonNull Button btnReset, @NonNull Button btnShareRd, @NonNull EditText edtAmountRd,
      @NonNull EditText edtInterestRd, @NonNull EditText etPeriodRd, @NonNull LinearLayout lGraph,
      @NonNull LinearLayout lShareBtn, @NonNull LinearLayout layoutAmountRd,
      @NonNull LinearLayout layoutButton, @NonNull LinearLayout layoutInterestRd,
      @NonNull LinearLayout layoutMainRd, @NonNull LinearLayout layoutPeriodRd,
      @NonNull LinearLayout layoutTable, @NonNull TextView maturityAmountResultRd,
      @NonNull TextView maturityDateRd, @NonNull TextView periodMonthsRd,
      @NonNull LinearLayout periodTypeRd, @NonNull TextView periodYearsRd,
      @NonNull PieChart pieChart, @NonNull TextView totalInterestResultRd,
      @NonNull TextView txtDividerRd, @NonNull TextView txtInterestRd,
      @NonNull TextView txtLoanAmountRd, @NonNull TextView txtPeriodRd,
      @NonNull TextView txtTotalInvestRd) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnReset = btnReset;
    this.btnShareRd = btnShareRd;
    this.edtAmountRd = edtAmountRd;
    this.edtInterestRd = edtInterestRd;
    this.etPeriodRd = etPeriodRd;
    this.lGraph = lGraph;
    this.lShareBtn = lShareBtn;
    this.layoutAmountRd = layoutAmountRd;
    this.layoutButton = layoutButton;
    this.layoutInterestRd = layoutInterestRd;
    this.layoutMainRd = layoutMainRd;
    this.layoutPeriodRd = layoutPeriodRd;
    this.layoutTable = layoutTable;
    this.maturityAmountResultRd = maturityAmountResultRd;
    this.maturityDateRd = maturityDateRd;
    this.periodMonthsRd = periodMonthsRd;
    this.periodTypeRd = periodTypeRd;
    this.periodYearsRd = periodYearsRd;
    this.pieChart = pieChart;
    this.totalInterestResultRd = totalInterestResultRd;
    this.txtDividerRd = txtDividerRd;
    this.txtInterestRd = txtInterestRd;
    this.txtLoanAmountRd = txtLoanAmountRd;
    this.txtPeriodRd = txtPeriodRd;
    this.txtTotalInvestRd = txtTotalInvestRd;
  }

  /**
   * Does no lookup or allocation and returns the stored root, so repeated calls give the same
   * view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to be resolved against, and
   * nothing is attached, so the caller supplies layout parameters when it adds the view.
   */
  @NonNull
  public static FragmentRDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout parameters; attaching
    // is done by hand below, because with attachToRoot true inflate would return the parent and
    // bind would search from the wrong root.
    View root = inflater.inflate(R.layout.fragment_r_d, parent, false);
    // A true flag with a null parent fails on addView; the whole view is added after inflation and
    // before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains these ids, but the root must itself be a
   * RelativeLayout because of the cast at the end.
   */
  @NonNull
  public static FragmentRDBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      // If the tree has no btnCalculate, the block is left at once with id equal to
      // R.id.btnCalculate, and none of the later twenty-five lookups run.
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

      id = R.id.btn_share_rd;
      Button btnShareRd = rootView.findViewById(id);
      if (btnShareRd == null) {
        break missingId;
      }

      id = R.id.edtAmount_rd;
      EditText edtAmountRd = rootView.findViewById(id);
      if (edtAmountRd == null) {
        break missingId;
      }

      id = R.id.edtInterest_rd;
      EditText edtInterestRd = rootView.findViewById(id);
      if (edtInterestRd == null) {
        break missingId;
      }

      id = R.id.etPeriod_rd;
      EditText etPeriodRd = rootView.findViewById(id);
      if (etPeriodRd == null) {
        break missingId;
      }

      id = R.id.lGraph;
      LinearLayout lGraph = rootView.findViewById(id);
      if (lGraph == null) {
        break missingId;
      }

      id = R.id.lShareBtn;
      LinearLayout lShareBtn = rootView.findViewById(id);
      if (lShareBtn == null) {
        break missingId;
      }

      id = R.id.layoutAmount_rd;
      LinearLayout layoutAmountRd = rootView.findViewById(id);
      if (layoutAmountRd == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutInterest_rd;
      LinearLayout layoutInterestRd = rootView.findViewById(id);
      if (layoutInterestRd == null) {
        break missingId;
      }

      id = R.id.layoutMain_rd;
      LinearLayout layoutMainRd = rootView.findViewById(id);
      if (layoutMainRd == null) {
        break missingId;
      }

      id = R.id.layoutPeriod_rd;
      LinearLayout layoutPeriodRd = rootView.findViewById(id);
      if (layoutPeriodRd == null) {
        break missingId;
      }

      id = R.id.layoutTable;
      LinearLayout layoutTable = rootView.findViewById(id);
      if (layoutTable == null) {
        break missingId;
      }

      id = R.id.maturity_amount_result_rd;
      TextView maturityAmountResultRd = rootView.findViewById(id);
      if (maturityAmountResultRd == null) {
        break missingId;
      }

      id = R.id.maturity_date_rd;
      TextView maturityDateRd = rootView.findViewById(id);
      if (maturityDateRd == null) {
        break missingId;
      }

      id = R.id.periodMonths_rd;
      TextView periodMonthsRd = rootView.findViewById(id);
      if (periodMonthsRd == null) {
        break missingId;
      }

      id = R.id.periodType_rd;
      LinearLayout periodTypeRd = rootView.findViewById(id);
      if (periodTypeRd == null) {
        break missingId;
      }

      id = R.id.periodYears_rd;
      TextView periodYearsRd = rootView.findViewById(id);
      if (periodYearsRd == null) {
        break missingId;
      }

      id = R.id.pieChart;
      // The element with this id must be a PieChart from the MPAndroidChart library, or the
      // findViewById result fails its cast here with a ClassCastException.
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.total_interest_result_rd;
      TextView totalInterestResultRd = rootView.findViewById(id);
      if (totalInterestResultRd == null) {
        break missingId;
      }

      id = R.id.txt_divider_rd;
      TextView txtDividerRd = rootView.findViewById(id);
      if (txtDividerRd == null) {
        break missingId;
      }

      id = R.id.txt_interest_rd;
      TextView txtInterestRd = rootView.findViewById(id);
      if (txtInterestRd == null) {
        break missingId;
      }

      id = R.id.txt_loan_amount_rd;
      TextView txtLoanAmountRd = rootView.findViewById(id);
      if (txtLoanAmountRd == null) {
        break missingId;
      }

      id = R.id.txt_period_rd;
      TextView txtPeriodRd = rootView.findViewById(id);
      if (txtPeriodRd == null) {
        break missingId;
      }

      id = R.id.txt_totalInvest_rd;
      TextView txtTotalInvestRd = rootView.findViewById(id);
      if (txtTotalInvestRd == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; because many parameters share a
      // type, swapping two TextView arguments would still compile but would bind the wrong
      // widgets.
      return new FragmentRDBinding((RelativeLayout) rootView, btnCalculate, btnReset, btnShareRd,
          edtAmountRd, edtInterestRd, etPeriodRd, lGraph, lShareBtn, layoutAmountRd, layoutButton,
          layoutInterestRd, layoutMainRd, layoutPeriodRd, layoutTable, maturityAmountResultRd,
          maturityDateRd, periodMonthsRd, periodTypeRd, periodYearsRd, pieChart,
          totalInterestResultRd, txtDividerRd, txtInterestRd, txtLoanAmountRd, txtPeriodRd,
          txtTotalInvestRd);
    }
    // id still holds the value set just before the failed lookup; for example, when only
    // maturity_date_rd is absent, the name ends in id/maturity_date_rd.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore surfaces at bind time, not as a later null dereference in code that
    // reads one of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
