/*
 * Binds the fragment_n_s_c layout to a fixed set of typed view references. Both inflate overloads
 * produce a view tree from that layout and pass its root to bind, and bind can also be called on a
 * tree inflated elsewhere. bind checks each required id in sequence and, only when all are
 * present, passes the views to the private constructor, so a returned instance never holds a null
 * field. A missing id ends the process with a NullPointerException that names the resource,
 * leaving the caller with no binding at all.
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

/**
 * Implements ViewBinding so that generic code can obtain the root through getRoot without knowing
 * this layout's fields.
 */
public final class FragmentNSCBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnCalculate, btnDetail, btnReset and layoutButton use the same id names as the NPS binding;
   * since bind searches only under its own root, each binding gets the buttons of its own layout.
   */
  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final EditText edtAmountNsc;

  @NonNull
  public final EditText edtInterstNsc;

  @NonNull
  public final EditText edtPeriodNsc;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutIntrestNsc;

  @NonNull
  public final LinearLayout layoutInvAmountNsc;

  @NonNull
  public final LinearLayout layoutPeriodNsc;

  @NonNull
  public final LinearLayout layoutTableNsc;

  @NonNull
  public final TextView totalInterestResultNsc;

  @NonNull
  public final TextView totalInveamtResultNsc;

  @NonNull
  public final TextView txtInterestNsc;

  @NonNull
  public final TextView txtInvAmountNsc;

  @NonNull
  public final TextView txtMaturityResult;

  @NonNull
  public final TextView txtPeriodNsc;

  /**
   * Only bind calls this, after each argument was found, so the fields are filled in one step and
   * never reassigned.
   */
  private FragmentNSCBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCalculate,
      @NonNull Button btnDetail, @NonNull Button btnReset, @NonNull EditText edtAmountNsc,
      @NonNull EditText edtInterstNsc, @NonNull EditText edtPeriodNsc,
      @NonNull LinearLayout layoutButton, @NonNull LinearLayout layoutIntrestNsc,
      @NonNull LinearLayout layoutInvAmountNsc, @NonNull LinearLayout layoutPeriodNsc,
      @NonNull LinearLayout layoutTableNsc, @NonNull TextView totalInterestResultNsc,
      @NonNull TextView totalInveamtResultNsc, @NonNull TextView txtInterestNsc,
      @NonNull TextView txtInvAmountNsc, @NonNull TextView txtMaturityResult,
      @NonNull TextView txtPeriodNsc) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnDetail = btnDetail;
    this.btnReset = btnReset;
    this.edtAmountNsc = edtAmountNsc;
    this.edtInterstNsc = edtInterstNsc;
    this.edtPeriodNsc = edtPeriodNsc;
    this.layoutButton = layoutButton;
    this.layoutIntrestNsc = layoutIntrestNsc;
    this.layoutInvAmountNsc = layoutInvAmountNsc;
    this.layoutPeriodNsc = layoutPeriodNsc;
    this.layoutTableNsc = layoutTableNsc;
    this.totalInterestResultNsc = totalInterestResultNsc;
    this.totalInveamtResultNsc = totalInveamtResultNsc;
    this.txtInterestNsc = txtInterestNsc;
    this.txtInvAmountNsc = txtInvAmountNsc;
    this.txtMaturityResult = txtMaturityResult;
    this.txtPeriodNsc = txtPeriodNsc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNSCBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is not attached anywhere until the
    // caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNSCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // while still returning the inflated root, not the parent, for bind.
    View root = inflater.inflate(R.layout.fragment_n_s_c, parent, false);
    // addView is the only attach step, so attachToParent true is valid only with a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNSCBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first one missing ends the block
    // and its id is reported in the exception below.
    int id;
    // Every failed lookup jumps past the return to the error path, and at that moment id holds the
    // last attempted resource id.
    missingId: {
      // Lookup order decides which id is reported when several are absent: with both btnCalculate
      // and txt_period_nsc gone, the message names btnCalculate.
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

      id = R.id.edtAmount_nsc;
      // The declared type drives the cast of the findViewById result, so an edtAmount_nsc element
      // that is not an EditText throws ClassCastException instead of being reported as missing.
      EditText edtAmountNsc = rootView.findViewById(id);
      if (edtAmountNsc == null) {
        break missingId;
      }

      id = R.id.edtInterst_nsc;
      EditText edtInterstNsc = rootView.findViewById(id);
      if (edtInterstNsc == null) {
        break missingId;
      }

      id = R.id.edtPeriod_nsc;
      EditText edtPeriodNsc = rootView.findViewById(id);
      if (edtPeriodNsc == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutIntrest_nsc;
      LinearLayout layoutIntrestNsc = rootView.findViewById(id);
      if (layoutIntrestNsc == null) {
        break missingId;
      }

      id = R.id.layoutInvAmount_nsc;
      LinearLayout layoutInvAmountNsc = rootView.findViewById(id);
      if (layoutInvAmountNsc == null) {
        break missingId;
      }

      id = R.id.layoutPeriod_nsc;
      LinearLayout layoutPeriodNsc = rootView.findViewById(id);
      if (layoutPeriodNsc == null) {
        break missingId;
      }

      id = R.id.layoutTable_nsc;
      LinearLayout layoutTableNsc = rootView.findViewById(id);
      if (layoutTableNsc == null) {
        break missingId;
      }

      id = R.id.total_interest_result_nsc;
      TextView totalInterestResultNsc = rootView.findViewById(id);
      if (totalInterestResultNsc == null) {
        break missingId;
      }

      id = R.id.total_inveamt_result_nsc;
      TextView totalInveamtResultNsc = rootView.findViewById(id);
      if (totalInveamtResultNsc == null) {
        break missingId;
      }

      id = R.id.txt_interest_nsc;
      TextView txtInterestNsc = rootView.findViewById(id);
      if (txtInterestNsc == null) {
        break missingId;
      }

      id = R.id.txt_inv_amount_nsc;
      TextView txtInvAmountNsc = rootView.findViewById(id);
      if (txtInvAmountNsc == null) {
        break missingId;
      }

      id = R.id.txt_maturity_result;
      TextView txtMaturityResult = rootView.findViewById(id);
      if (txtMaturityResult == null) {
        break missingId;
      }

      id = R.id.txt_period_nsc;
      TextView txtPeriodNsc = rootView.findViewById(id);
      if (txtPeriodNsc == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; getRoot returns this
      // same object.
      return new FragmentNSCBinding((RelativeLayout) rootView, btnCalculate, btnDetail, btnReset,
          edtAmountNsc, edtInterstNsc, edtPeriodNsc, layoutButton, layoutIntrestNsc,
          layoutInvAmountNsc, layoutPeriodNsc, layoutTableNsc, totalInterestResultNsc,
          totalInveamtResultNsc, txtInterestNsc, txtInvAmountNsc, txtMaturityResult, txtPeriodNsc);
    }
    // The resource name ends in :id/ plus the entry, such as txt_maturity_result, so the failure
    // points at the layout element rather than at a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
