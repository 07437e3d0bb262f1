/*
 * Binds the views of the fragment_p_p_f layout to typed final fields, so callers reach each widget
 * without doing their own lookups. Both inflate overloads build the view tree and then call bind.
 * A caller can also pass an already inflated tree straight to bind. bind looks up all twenty-seven
 * child views in a fixed order and calls the private constructor only when every one is found, so
 * an instance never holds a null view. A missing view stops construction with a
 * NullPointerException that names the resource, and a root that is not a RelativeLayout fails the
 * cast instead.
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
import com.github.mikephil.charting.charts.PieChart;

/**
 * Each instance is tied to the single view tree it was built from, because all fields are final
 * and set once; a newly inflated tree needs a new binding.
 */
public final class FragmentPPFBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field holds the view found under its own id inside rootView's tree, and it is
   * never null because bind refuses to construct the binding otherwise.
   */
  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSharePpf;

  @NonNull
  public final EditText edtAmountPpf;

  @NonNull
  public final EditText edtInterestPpf;

  @NonNull
  public final EditText etPeriodPpf;

  @NonNull
  public final LinearLayout lGraph;

  @NonNull
  public final LinearLayout lShareBtn;

  /**
   * Looked up with R.id.layoutAmount_rd, an id that FragmentRDBinding also uses; since R.id values
   * are app-wide, which view comes back depends only on the tree passed to bind.
   */
  @NonNull
  public final LinearLayout layoutAmountRd;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutInterestPpf;

  @NonNull
  public final LinearLayout layoutMainPpf;

  @NonNull
  public final LinearLayout layoutPeriodPpf;

  @NonNull
  public final LinearLayout layoutTable;

  @NonNull
  public final LinearLayout layoutTypePpf;

  @NonNull
  public final TextView maturityAmountResultPpf;

  @NonNull
  public final TextView periodMonthsRd;

  @NonNull
  public final LinearLayout periodTypePpf;

  @NonNull
  public final TextView periodYearsPpf;

  /**
   * A chart view from the MPAndroidChart library; the element under R.id.pieChart must be a
   * PieChart, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final Spinner spinnerTypePpf;

  @NonNull
  public final TextView totalInterestResultPpf;

  @NonNull
  public final TextView txtInterestRd;

  @NonNull
  public final TextView txtLoanAmountPpf;

  @NonNull
  public final TextView txtPeriodPpf;

  @NonNull
  public final TextView txtTotalInvestPpf;

  @NonNull
  public final TextView txtTypePpf;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check before it is stored.
   */
  private FragmentPPFBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCalculate,
      @NonNull Button btnReset, @NonNull Button btnSharePpf, @NonNull EditText edtAmountPpf,
      @NonNull EditText edtInterestPpf, @NonNull EditText etPeriodPpf,
      @NonNull LinearLayout lGraph, @NonNull LinearLayout lShareBtn,
      @NonNull LinearLayout layoutAmountRd, @NonNull LinearLayout layoutButton,
      @NonNull LinearLayout layoutInterestPpf, @NonNull LinearLayout layoutMainPpf,
      @NonNull LinearLayout layoutPeriodPpf, @NonNull LinearLayout layoutTable,
      @NonNull LinearLayout layoutTypePpf, @NonNull TextView maturityAmountResultPpf,
      @NonNull TextView periodMonthsRd, @NonNull LinearLayout periodTypePpf,
      @NonNull TextView periodYearsPpf, @NonNull PieChart pieChart, @NonNull Spinner spinnerTypePpf,
      @NonNull TextView totalInterestResultPpf, @NonNull TextView txtInterestRd,
      @NonNull TextView txtLoanAmountPpf, @NonNull TextView txtPeriodPpf,
      @NonNull TextView txtTotalInvestPpf, @NonNull TextView txtTypePpf) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnReset = btnReset;
    this.btnSharePpf = btnSharePpf;
    this.edtAmountPpf = edtAmountPpf;
    this.edtInterestPpf = edtInterestPpf;
    this.etPeriodPpf = etPeriodPpf;
    this.lGraph = lGraph;
    this.lShareBtn = lShareBtn;
    this.layoutAmountRd = layoutAmountRd;
    this.layoutButton = layoutButton;
    this.layoutInterestPpf = layoutInterestPpf;
    this.layoutMainPpf = layoutMainPpf;
    this.layoutPeriodPpf = layoutPeriodPpf;
    this.layoutTable = layoutTable;
    this.layoutTypePpf = layoutTypePpf;
    this.maturityAmountResultPpf = maturityAmountResultPpf;
    this.periodMonthsRd = periodMonthsRd;
    this.periodTypePpf = periodTypePpf;
    this.periodYearsPpf = periodYearsPpf;
    this.pieChart = pieChart;
    this.spinnerTypePpf = spinnerTypePpf;
    this.totalInterestResultPpf = totalInterestResultPpf;
    this.txtInterestRd = txtInterestRd;
    this.txtLoanAmountPpf = txtLoanAmountPpf;
    this.txtPeriodPpf = txtPeriodPpf;
    this.txtTotalInvestPpf = txtTotalInvestPpf;
    this.txtTypePpf = txtTypePpf;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPPFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPPFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always passed as false, because LayoutInflater returns the parent instead of
    // the new view when it attaches; passing parent still lets the root's layout parameters be
    // built for that container.
    View root = inflater.inflate(R.layout.fragment_p_p_f, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly; the view is
    // added after inflation so bind still receives the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPPFBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      // Lookups run in constructor-parameter order, and the first null ends the block, so only the
      // earliest missing view is reported: if btn_share_ppf and txt_type_ppf were both absent, id
      // would still hold R.id.btn_share_ppf at the throw.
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

      id = R.id.btn_share_ppf;
      Button btnSharePpf = rootView.findViewById(id);
      if (btnSharePpf == null) {
        break missingId;
      }

      id = R.id.edtAmount_ppf;
      EditText edtAmountPpf = rootView.findViewById(id);
      if (edtAmountPpf == null) {
        break missingId;
      }

      id = R.id.edtInterest_ppf;
      EditText edtInterestPpf = rootView.findViewById(id);
      if (edtInterestPpf == null) {
        break missingId;
      }

      id = R.id.etPeriod_ppf;
      EditText etPeriodPpf = rootView.findViewById(id);
      if (etPeriodPpf == null) {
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

      id = R.id.layoutInterest_ppf;
      LinearLayout layoutInterestPpf = rootView.findViewById(id);
      if (layoutInterestPpf == null) {
        break missingId;
      }

      id = R.id.layout_main_ppf;
      LinearLayout layoutMainPpf = rootView.findViewById(id);
      if (layoutMainPpf == null) {
        break missingId;
      }

      id = R.id.layoutPeriod_ppf;
      LinearLayout layoutPeriodPpf = rootView.findViewById(id);
      if (layoutPeriodPpf == null) {
        break missingId;
      }

      id = R.id.layoutTable;
      LinearLayout layoutTable = rootView.findViewById(id);
      if (layoutTable == null) {
        break missingId;
      }

      id = R.id.layoutType_ppf;
      LinearLayout layoutTypePpf = rootView.findViewById(id);
      if (layoutTypePpf == null) {
        break missingId;
      }

      id = R.id.maturity_amount_result_ppf;
      TextView maturityAmountResultPpf = rootView.findViewById(id);
      if (maturityAmountResultPpf == null) {
        break missingId;
      }

      id = R.id.periodMonths_rd;
      TextView periodMonthsRd = rootView.findViewById(id);
      if (periodMonthsRd == null) {
        break missingId;
      }

      id = R.id.periodType_ppf;
      LinearLayout periodTypePpf = rootView.findViewById(id);
      if (periodTypePpf == null) {
        break missingId;
      }

      id = R.id.periodYears_ppf;
      TextView periodYearsPpf = rootView.findViewById(id);
      if (periodYearsPpf == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.spinner_type_ppf;
      Spinner spinnerTypePpf = rootView.findViewById(id);
      if (spinnerTypePpf == null) {
        break missingId;
      }

      id = R.id.total_interest_result_ppf;
      TextView totalInterestResultPpf = rootView.findViewById(id);
      if (totalInterestResultPpf == null) {
        break missingId;
      }

      id = R.id.txt_interest_rd;
      TextView txtInterestRd = rootView.findViewById(id);
      if (txtInterestRd == null) {
        break missingId;
      }

      id = R.id.txt_loan_amount_ppf;
      TextView txtLoanAmountPpf = rootView.findViewById(id);
      if (txtLoanAmountPpf == null) {
        break missingId;
      }

      id = R.id.txt_period_ppf;
      TextView txtPeriodPpf = rootView.findViewById(id);
      if (txtPeriodPpf == null) {
        break missingId;
      }

      id = R.id.txt_totalInvest_ppf;
      TextView txtTotalInvestPpf = rootView.findViewById(id);
      if (txtTotalInvestPpf == null) {
        break missingId;
      }

      id = R.id.txt_type_ppf;
      TextView txtTypePpf = rootView.findViewById(id);
      if (txtTypePpf == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; if the layout's top element is not a
      // RelativeLayout, this cast throws a ClassCastException even though every child was found.
      return new FragmentPPFBinding((RelativeLayout) rootView, btnCalculate, btnReset, btnSharePpf,
          edtAmountPpf, edtInterestPpf, etPeriodPpf, lGraph, lShareBtn, layoutAmountRd, layoutButton,
          layoutInterestPpf, layoutMainPpf, layoutPeriodPpf, layoutTable, layoutTypePpf,
          maturityAmountResultPpf, periodMonthsRd, periodTypePpf, periodYearsPpf, pieChart,
          spinnerTypePpf, totalInterestResultPpf, txtInterestRd, txtLoanAmountPpf, txtPeriodPpf,
          txtTotalInvestPpf, txtTypePpf);
    }
    // Only reached through a break, so id is the first missing view's id; getResourceName turns it
    // into package:type/entry form, ending in id/btn_share_ppf in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no partly bound object escapes, and the message
    // carries the readable resource name instead of the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
