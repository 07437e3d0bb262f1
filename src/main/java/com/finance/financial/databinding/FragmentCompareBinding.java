/*
 * Binds the views of the fragment_compare layout into typed fields, so calling code can reach two
 * parallel sets of inputs, their result and difference text views, and two buttons without
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each required child by id in a fixed order and hands them all to the private
 * constructor. If any lookup returns null, bind stops there and throws rather than returning a
 * partly filled binding.
 */
package com.finance.financial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.finance.financial.R;

/**
 * The private constructor means instances come only from bind, and every field is final and
 * assigned exactly once there.
 */
public final class FragmentCompareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final Button btnReset;

  /**
   * Fields suffixed 1 and 2 form two parallel input sets; nothing in this class links them beyond
   * their place in the same layout.
   */
  @NonNull
  public final EditText etInterest1;

  @NonNull
  public final EditText etInterest2;

  @NonNull
  public final EditText etLoanAmount1;

  @NonNull
  public final EditText etLoanAmount2;

  @NonNull
  public final EditText etPeriod1;

  @NonNull
  public final EditText etPeriod2;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutTable;

  @NonNull
  public final TextView monthlyEmiResult1;

  @NonNull
  public final TextView monthlyEmiResult2;

  @NonNull
  public final TextView totalInterestResult1;

  @NonNull
  public final TextView totalInterestResult2;

  @NonNull
  public final TextView totalPaymentResult1;

  @NonNull
  public final TextView totalPaymentResult2;

  /**
   * Fields and constructor parameters follow alphabetical order (One, Three, Two), so a new view
   * must go in the matching position in both the parameter list and the constructor call in bind.
   */
  @NonNull
  public final TextView tvDiffOne;

  @NonNull
  public final TextView tvDiffThree;

  @NonNull
  public final TextView tvDiffTwo;

  private FragmentCompareBinding(@NonNull LinearLayout rootView, @NonNull Button btnCalculate,
      @NonNull Button btnReset, @NonNull EditText etInterest1, @NonNull EditText etInterest2,
      @NonNull EditText etLoanAmount1, @NonNull EditText etLoanAmount2, @NonNull EditText etPeriod1,
      @NonNull EditText etPeriod2, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layoutButton, @NonNull LinearLayout layoutTable,
      @NonNull TextView monthlyEmiResult1, @NonNull TextView monthlyEmiResult2,
      @NonNull TextView totalInterestResult1, @NonNull TextView totalInterestResult2,
      @NonNull TextView totalPaymentResult1, @NonNull TextView totalPaymentResult2,
      @NonNull TextView tvDiffOne, @NonNull TextView tvDiffThree, @NonNull TextView tvDiffTwo) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnReset = btnReset;
    this.etInterest1 = etInterest1;
    this.etInterest2 = etInterest2;
    this.etLoanAmount1 = etLoanAmount1;
    this.etLoanAmount2 = etLoanAmount2;
    this.etPeriod1 = etPeriod1;
    this.etPeriod2 = etPeriod2;
    this.layout1 = layout1;
    this.layoutButton = layoutButton;
    this.layoutTable = layoutTable;
    this.monthlyEmiResult1 = monthlyEmiResult1;
    this.monthlyEmiResult2 = monthlyEmiResult2;
    this.totalInterestResult1 = totalInterestResult1;
    this.totalInterestResult2 = totalInterestResult2;
    this.totalPaymentResult1 = totalPaymentResult1;
    this.totalPaymentResult2 = totalPaymentResult2;
    this.tvDiffOne = tvDiffOne;
    this.tvDiffThree = tvDiffThree;
    this.tvDiffTwo = tvDiffTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object that bind received, so its view tree is the one the fields
    // point into.
    return rootView;
  }

  @NonNull
  public static FragmentCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the returned root is not attached to anything,
    // and the inflater has no parent from which to build layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, and attaching is done by hand below; a non-null parent still
    // lets the inflater create fitting layout params for the root.
    View root = inflater.inflate(R.layout.fragment_compare, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompareBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return inside it, so the
    // code after the block runs only when a view is missing.
    missingId: {
      // The lookup order decides which id is reported when several views are absent; for example,
      // if both btnReset and tvDiffTwo are missing, the break happens at btnReset and only
      // btnReset is named.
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

      id = R.id.etInterest1;
      EditText etInterest1 = rootView.findViewById(id);
      if (etInterest1 == null) {
        break missingId;
      }

      id = R.id.etInterest2;
      EditText etInterest2 = rootView.findViewById(id);
      if (etInterest2 == null) {
        break missingId;
      }

      id = R.id.etLoanAmount1;
      EditText etLoanAmount1 = rootView.findViewById(id);
      if (etLoanAmount1 == null) {
        break missingId;
      }

      id = R.id.etLoanAmount2;
      EditText etLoanAmount2 = rootView.findViewById(id);
      if (etLoanAmount2 == null) {
        break missingId;
      }

      id = R.id.etPeriod1;
      EditText etPeriod1 = rootView.findViewById(id);
      if (etPeriod1 == null) {
        break missingId;
      }

      id = R.id.etPeriod2;
      EditText etPeriod2 = rootView.findViewById(id);
      if (etPeriod2 == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutTable;
      LinearLayout layoutTable = rootView.findViewById(id);
      if (layoutTable == null) {
        break missingId;
      }

      id = R.id.monthly_emi_result_1;
      TextView monthlyEmiResult1 = rootView.findViewById(id);
      if (monthlyEmiResult1 == null) {
        break missingId;
      }

      id = R.id.monthly_emi_result_2;
      TextView monthlyEmiResult2 = rootView.findViewById(id);
      if (monthlyEmiResult2 == null) {
        break missingId;
      }

      id = R.id.total_interest_result_1;
      TextView totalInterestResult1 = rootView.findViewById(id);
      if (totalInterestResult1 == null) {
        break missingId;
      }

      id = R.id.total_interest_result_2;
      TextView totalInterestResult2 = rootView.findViewById(id);
      if (totalInterestResult2 == null) {
        break missingId;
      }

      id = R.id.total_payment_result_1;
      TextView totalPaymentResult1 = rootView.findViewById(id);
      if (totalPaymentResult1 == null) {
        break missingId;
      }

      id = R.id.total_payment_result_2;
      TextView totalPaymentResult2 = rootView.findViewById(id);
      if (totalPaymentResult2 == null) {
        break missingId;
      }

      id = R.id.tvDiffOne;
      TextView tvDiffOne = rootView.findViewById(id);
      if (tvDiffOne == null) {
        break missingId;
      }

      id = R.id.tvDiffThree;
      TextView tvDiffThree = rootView.findViewById(id);
      if (tvDiffThree == null) {
        break missingId;
      }

      id = R.id.tvDiffTwo;
      TextView tvDiffTwo = rootView.findViewById(id);
      if (tvDiffTwo == null) {
        break missingId;
      }

      // Reached only after all twenty lookups have returned non-null views.
      return new FragmentCompareBinding((LinearLayout) rootView, btnCalculate, btnReset,
          etInterest1, etInterest2, etLoanAmount1, etLoanAmount2, etPeriod1, etPeriod2, layout1,
          layoutButton, layoutTable, monthlyEmiResult1, monthlyEmiResult2, totalInterestResult1,
          totalInterestResult2, totalPaymentResult1, totalPaymentResult2, tvDiffOne, tvDiffThree,
          tvDiffTwo);
    }
    // getResourceName turns the numeric id into its full resource name for the message; if the id
    // is not found in the resources, this call throws Resources.NotFoundException before the
    // intended exception can be thrown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller gets either a complete binding or
    // an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
