/*
 * Binds the fragment_f_d layout's views, including an MPAndroidChart PieChart, into final,
 * non-null fields so callers can reach them without looking them up by ID. Use inflate to build
 * the layout and bind it in one step, or call bind on a root view that was inflated elsewhere.
 * bind checks each of twenty-six IDs in turn and returns a binding only when every one resolves.
 * Otherwise it throws NullPointerException carrying the resource name of the first ID it missed.
 * The root is exposed through getRoot and must be a RelativeLayout.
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
 * Implements ViewBinding, so code that expects that interface can reach the root through getRoot.
 */
public final class FragmentFDBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, and returned as-is by getRoot; bind supplies it already cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnShareFd;

  @NonNull
  public final EditText edtAmountFd;

  @NonNull
  public final EditText edtInterestFd;

  /**
   * The deposit period is split across three inputs, days, months and years, each bound separately
   * below.
   */
  @NonNull
  public final EditText edtPeriodDayFd;

  @NonNull
  public final EditText edtPeriodMonthFd;

  @NonNull
  public final EditText edtPeriodYearFd;

  @NonNull
  public final LinearLayout lGraph;

  @NonNull
  public final LinearLayout lShareBtn;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutInterestFd;

  @NonNull
  public final LinearLayout layoutLoanAmountFd;

  @NonNull
  public final LinearLayout layoutMainFd;

  @NonNull
  public final LinearLayout layoutPeriodFd;

  @NonNull
  public final LinearLayout layoutTable;

  @NonNull
  public final LinearLayout layoutTypeFd;

  @NonNull
  public final TextView maturityAmountResult;

  @NonNull
  public final TextView maturityDateResult;

  /**
   * Typed as the PieChart class from the MPAndroidChart library, so the view with ID pieChart must
   * be that chart or a subclass of it for the assignment in bind to succeed.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final Spinner spinnerTypeFd;

  @NonNull
  public final TextView totalInterestResultFd;

  @NonNull
  public final TextView txtInterestFd;

  @NonNull
  public final TextView txtLoanAmountFd;

  @NonNull
  public final TextView txtPeriodFd;

  @NonNull
  public final TextView txtTypeFd;

  /**
   * Assigns each argument to its field and does nothing else; bind has already confirmed that none
   * of them is null.
   */
  private FragmentFDBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCalculate,
      @NonNull Button btnReset, @NonNull Button btnShareFd, @NonNull EditText edtAmountFd,
      @NonNull EditText edtInterestFd, @NonNull EditText edtPeriodDayFd,
      @NonNull EditText edtPeriodMonthFd, @NonNull EditText edtPeriodYearFd,
      @NonNull LinearLayout lGraph, @NonNull LinearLayout lShareBtn,
      @NonNull LinearLayout layoutButton, @NonNull LinearLayout layoutInterestFd,
      @NonNull LinearLayout layoutLoanAmountFd, @NonNull LinearLayout layoutMainFd,
      @NonNull LinearLayout layoutPeriodFd, @NonNull LinearLayout layoutTable,
      @NonNull LinearLayout layoutTypeFd, @NonNull TextView maturityAmountResult,
      @NonNull TextView maturityDateResult, @NonNull PieChart pieChart,
      @NonNull Spinner spinnerTypeFd, @NonNull TextView totalInterestResultFd,
      @NonNull TextView txtInterestFd, @NonNull TextView txtLoanAmountFd,
      @NonNull TextView txtPeriodFd, @NonNull TextView txtTypeFd) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnReset = btnReset;
    this.btnShareFd = btnShareFd;
    this.edtAmountFd = edtAmountFd;
    this.edtInterestFd = edtInterestFd;
    this.edtPeriodDayFd = edtPeriodDayFd;
    this.edtPeriodMonthFd = edtPeriodMonthFd;
    this.edtPeriodYearFd = edtPeriodYearFd;
    this.lGraph = lGraph;
    this.lShareBtn = lShareBtn;
    this.layoutButton = layoutButton;
    this.layoutInterestFd = layoutInterestFd;
    this.layoutLoanAmountFd = layoutLoanAmountFd;
    this.layoutMainFd = layoutMainFd;
    this.layoutPeriodFd = layoutPeriodFd;
    this.layoutTable = layoutTable;
    this.layoutTypeFd = layoutTypeFd;
    this.maturityAmountResult = maturityAmountResult;
    this.maturityDateResult = maturityDateResult;
    this.pieChart = pieChart;
    this.spinnerTypeFd = spinnerTypeFd;
    this.totalInterestResultFd = totalInterestResultFd;
    this.txtInterestFd = txtInterestFd;
    this.txtLoanAmountFd = txtLoanAmountFd;
    this.txtPeriodFd = txtPeriodFd;
    this.txtTypeFd = txtTypeFd;
  }

  /**
   * Returns the root bind received, the same object on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent. The XML root's layout parameters are then dropped by
   * LayoutInflater, so the caller must set them if it needs them.
   */
  @NonNull
  public static FragmentFDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested. This keeps root pointing
    // at the inflated layout and not at parent, so bind searches the right tree.
    View root = inflater.inflate(R.layout.fragment_f_d, parent, false);
    // addView runs after inflation and only on request; a null parent together with true throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does every lookup, so inflate and a direct bind on the same view yield equivalent
    // bindings.
    return bind(root);
  }

  /**
   * Unlike inflate, bind creates no views: it expects rootView to already contain every required
   * child, and it only collects references to them.
   */
  @NonNull
  public static FragmentFDBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break it still names the failed lookup; for example, a
    // layout lacking pieChart leaves id equal to R.id.pieChart at the throw.
    int id;
    // Any null result breaks out of this block, skipping construction and falling through to the
    // error path after it.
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

      id = R.id.btn_share_fd;
      Button btnShareFd = rootView.findViewById(id);
      if (btnShareFd == null) {
        break missingId;
      }

      id = R.id.edtAmount_fd;
      EditText edtAmountFd = rootView.findViewById(id);
      if (edtAmountFd == null) {
        break missingId;
      }

      id = R.id.edtInterest_fd;
      EditText edtInterestFd = rootView.findViewById(id);
      if (edtInterestFd == null) {
        break missingId;
      }

      id = R.id.edtPeriod_day_fd;
      EditText edtPeriodDayFd = rootView.findViewById(id);
      if (edtPeriodDayFd == null) {
        break missingId;
      }

      id = R.id.edtPeriod_month_fd;
      EditText edtPeriodMonthFd = rootView.findViewById(id);
      if (edtPeriodMonthFd == null) {
        break missingId;
      }

      id = R.id.edtPeriod_year_fd;
      EditText edtPeriodYearFd = rootView.findViewById(id);
      if (edtPeriodYearFd == null) {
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

      id = R.id.layoutButton;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutInterest_fd;
      LinearLayout layoutInterestFd = rootView.findViewById(id);
      if (layoutInterestFd == null) {
        break missingId;
      }

      id = R.id.layoutLoanAmount_fd;
      LinearLayout layoutLoanAmountFd = rootView.findViewById(id);
      if (layoutLoanAmountFd == null) {
        break missingId;
      }

      id = R.id.layout_main_fd;
      LinearLayout layoutMainFd = rootView.findViewById(id);
      if (layoutMainFd == null) {
        break missingId;
      }

      id = R.id.layoutPeriod_fd;
      LinearLayout layoutPeriodFd = rootView.findViewById(id);
      if (layoutPeriodFd == null) {
        break missingId;
      }

      id = R.id.layoutTable;
      LinearLayout layoutTable = rootView.findViewById(id);
      if (layoutTable == null) {
        break missingId;
      }

      id = R.id.layoutType_fd;
      LinearLayout layoutTypeFd = rootView.findViewById(id);
      if (layoutTypeFd == null) {
        break missingId;
      }

      id = R.id.maturity_amount_result;
      TextView maturityAmountResult = rootView.findViewById(id);
      if (maturityAmountResult == null) {
        break missingId;
      }

      id = R.id.maturity_date_result;
      TextView maturityDateResult = rootView.findViewById(id);
      if (maturityDateResult == null) {
        break missingId;
      }

      // Finds the chart by ID; if the view found there is not a PieChart, the assignment throws
      // ClassCastException rather than breaking out.
      id = R.id.pieChart;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.spinner_type_fd;
      Spinner spinnerTypeFd = rootView.findViewById(id);
      if (spinnerTypeFd == null) {
        break missingId;
      }

      id = R.id.total_interest_result_fd;
      TextView totalInterestResultFd = rootView.findViewById(id);
      if (totalInterestResultFd == null) {
        break missingId;
      }

      id = R.id.txt_interest_fd;
      TextView txtInterestFd = rootView.findViewById(id);
      if (txtInterestFd == null) {
        break missingId;
      }

      id = R.id.txt_loan_amount_fd;
      TextView txtLoanAmountFd = rootView.findViewById(id);
      if (txtLoanAmountFd == null) {
        break missingId;
      }

      id = R.id.txt_period_fd;
      TextView txtPeriodFd = rootView.findViewById(id);
      if (txtPeriodFd == null) {
        break missingId;
      }

      id = R.id.txt_type_fd;
      TextView txtTypeFd = rootView.findViewById(id);
      if (txtTypeFd == null) {
        break missingId;
      }

      // Runs only after all twenty-six lookups succeed. The cast to RelativeLayout throws
      // ClassCastException if the layout's root is some other class.
      return new FragmentFDBinding((RelativeLayout) rootView, btnCalculate, btnReset, btnShareFd,
          edtAmountFd, edtInterestFd, edtPeriodDayFd, edtPeriodMonthFd, edtPeriodYearFd, lGraph,
          lShareBtn, layoutButton, layoutInterestFd, layoutLoanAmountFd, layoutMainFd, layoutPeriodFd,
          layoutTable, layoutTypeFd, maturityAmountResult, maturityDateResult, pieChart,
          spinnerTypeFd, totalInterestResultFd, txtInterestFd, txtLoanAmountFd, txtPeriodFd,
          txtTypeFd);
    }
    // Resolves the numeric ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here turns a layout that lacks a required view into an immediate, named failure
    // instead of a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
