/*
 * Wraps the fragment_m_i_s layout in a typed holder of seventeen child views plus its
 * RelativeLayout root. Both inflate overloads build the view tree and hand it to bind. bind
 * resolves each child by id and only then calls the private constructor, so a holder exists only
 * when every listed view was found. A missing view stops construction with a NullPointerException
 * naming the resource, and a root that is not a RelativeLayout fails the cast in bind.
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

public final class FragmentMISBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its declared type matches the cast performed in
   * bind, so the two must change together.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, assigned once in the constructor and never null once bind has
   * returned, because bind checks each lookup before constructing.
   */
  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final EditText edtAmountMis;

  @NonNull
  public final EditText edtInterstMis;

  @NonNull
  public final EditText edtPeriodMis;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutIntrestMis;

  @NonNull
  public final LinearLayout layoutInvAmountMis;

  @NonNull
  public final LinearLayout layoutPeriodMis;

  @NonNull
  public final LinearLayout layoutTableMis;

  @NonNull
  public final TextView monthlyInterestResult;

  @NonNull
  public final TextView totalAmtResultMis;

  @NonNull
  public final TextView totalInterestResultMis;

  @NonNull
  public final TextView txtInterestMis;

  @NonNull
  public final TextView txtInvAmountMis;

  @NonNull
  public final TextView txtPeriodMis;

  private FragmentMISBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCalculate,
      @NonNull Button btnDetail, @NonNull Button btnReset, @NonNull EditText edtAmountMis,
      @NonNull EditText edtInterstMis, @NonNull EditText edtPeriodMis,
      @NonNull LinearLayout layoutButton, @NonNull LinearLayout layoutIntrestMis,
      @NonNull LinearLayout layoutInvAmountMis, @NonNull LinearLayout layoutPeriodMis,
      @NonNull LinearLayout layoutTableMis, @NonNull TextView monthlyInterestResult,
      @NonNull TextView totalAmtResultMis, @NonNull TextView totalInterestResultMis,
      @NonNull TextView txtInterestMis, @NonNull TextView txtInvAmountMis,
      @NonNull TextView txtPeriodMis) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnDetail = btnDetail;
    this.btnReset = btnReset;
    this.edtAmountMis = edtAmountMis;
    this.edtInterstMis = edtInterstMis;
    this.edtPeriodMis = edtPeriodMis;
    this.layoutButton = layoutButton;
    this.layoutIntrestMis = layoutIntrestMis;
    this.layoutInvAmountMis = layoutInvAmountMis;
    this.layoutPeriodMis = layoutPeriodMis;
    this.layoutTableMis = layoutTableMis;
    this.monthlyInterestResult = monthlyInterestResult;
    this.totalAmtResultMis = totalAmtResultMis;
    this.totalInterestResultMis = totalInterestResultMis;
    this.txtInterestMis = txtInterestMis;
    this.txtInvAmountMis = txtInvAmountMis;
    this.txtPeriodMis = txtPeriodMis;
  }

  /**
   * Returns RelativeLayout rather than the View the interface declares, so callers can use
   * RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout parameters from, so the root's
   * layout_ attributes from the XML are not applied; the caller is expected to attach the returned
   * root itself.
   */
  @NonNull
  public static FragmentMISBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, otherwise parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentMISBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching: the parent is used only to produce matching layout
    // parameters, and attachment is done separately below so that the returned root is the
    // inflated layout itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_m_i_s, parent, false);
    if (attachToParent) {
      // addView appends the root after any existing children of the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; rootView must be a RelativeLayout, and the cast
   * happens only after every lookup has succeeded, so a wrong root type surfaces as a
   * ClassCastException, not a missing-view error.
   */
  @NonNull
  public static FragmentMISBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // id is assigned before each lookup, so any break leaves it holding exactly the id that
    // failed; if btnDetail and btnReset were both absent, btnDetail's name is reported because it
    // is checked first.
    missingId: {
      id = R.id.btnCalculate;
      // findViewById searches rootView itself and all its descendants, so views nested inside the
      // LinearLayouts are found as well.
      Button btnCalculate = rootView.findViewById(R.id.btnCalculate);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.btnDetail;
      Button btnDetail = rootView.findViewById(R.id.btnDetail);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = rootView.findViewById(R.id.btnReset);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.edtAmount_mis;
      EditText edtAmountMis = rootView.findViewById(R.id.edtAmount_mis);
      if (edtAmountMis == null) {
        break missingId;
      }

      id = R.id.edtInterst_mis;
      EditText edtInterstMis = rootView.findViewById(R.id.edtInterst_mis);
      if (edtInterstMis == null) {
        break missingId;
      }

      id = R.id.edtPeriod_mis;
      EditText edtPeriodMis = rootView.findViewById(R.id.edtPeriod_mis);
      if (edtPeriodMis == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = rootView.findViewById(R.id.layoutButton);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutIntrest_mis;
      LinearLayout layoutIntrestMis = rootView.findViewById(R.id.layoutIntrest_mis);
      if (layoutIntrestMis == null) {
        break missingId;
      }

      id = R.id.layoutInvAmount_mis;
      LinearLayout layoutInvAmountMis = rootView.findViewById(R.id.layoutInvAmount_mis);
      if (layoutInvAmountMis == null) {
        break missingId;
      }

      id = R.id.layoutPeriod_mis;
      LinearLayout layoutPeriodMis = rootView.findViewById(R.id.layoutPeriod_mis);
      if (layoutPeriodMis == null) {
        break missingId;
      }

      id = R.id.layoutTable_mis;
      LinearLayout layoutTableMis = rootView.findViewById(R.id.layoutTable_mis);
      if (layoutTableMis == null) {
        break missingId;
      }

      id = R.id.monthly_interest_result;
      TextView monthlyInterestResult = rootView.findViewById(R.id.monthly_interest_result);
      if (monthlyInterestResult == null) {
        break missingId;
      }

      id = R.id.total_amt_result_mis;
      TextView totalAmtResultMis = rootView.findViewById(R.id.total_amt_result_mis);
      if (totalAmtResultMis == null) {
        break missingId;
      }

      id = R.id.total_interest_result_mis;
      TextView totalInterestResultMis = rootView.findViewById(R.id.total_interest_result_mis);
      if (totalInterestResultMis == null) {
        break missingId;
      }

      id = R.id.txt_interest_mis;
      TextView txtInterestMis = rootView.findViewById(R.id.txt_interest_mis);
      if (txtInterestMis == null) {
        break missingId;
      }

      id = R.id.txt_inv_amount_mis;
      TextView txtInvAmountMis = rootView.findViewById(R.id.txt_inv_amount_mis);
      if (txtInvAmountMis == null) {
        break missingId;
      }

      id = R.id.txt_period_mis;
      TextView txtPeriodMis = rootView.findViewById(R.id.txt_period_mis);
      if (txtPeriodMis == null) {
        break missingId;
      }

      return new FragmentMISBinding((RelativeLayout) rootView, btnCalculate, btnDetail, btnReset,
          edtAmountMis, edtInterstMis, edtPeriodMis, layoutButton, layoutIntrestMis,
          layoutInvAmountMis, layoutPeriodMis, layoutTableMis, monthlyInterestResult,
          totalAmtResultMis, totalInterestResultMis, txtInterestMis, txtInvAmountMis, txtPeriodMis);
    }
    // getResourceName returns the full package:type/entry form of the id, which makes the message
    // point at the layout element that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
