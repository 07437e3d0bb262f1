/*
 * Holds typed references to the views of the fragment_s_c_s_s layout so that callers can reach
 * them without doing their own ID lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds every required view by ID and passes them all to the private
 * constructor. A caller that already has an inflated root can call bind directly. If any listed
 * view is absent, no instance is created and bind throws instead.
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
 * Every public field is final and is set once, from a lookup that bind has already checked for
 * null, so callers can use the fields without null checks.
 */
public final class FragmentSCSSBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which returns it with its
   * RelativeLayout type rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding holds these buttons but attaches no listeners to them; that is left to whoever
   * uses the binding.
   */
  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final Button btnReset;

  /**
   * Each field name is its layout ID with the underscores removed and the next letter capitalised,
   * so edtInterst_scss becomes edtInterstScss, spelling included.
   */
  @NonNull
  public final EditText edtAmountScss;

  @NonNull
  public final EditText edtInterstScss;

  @NonNull
  public final EditText edtPeriodScss;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutIntrestScss;

  @NonNull
  public final LinearLayout layoutInvAmountScss;

  @NonNull
  public final LinearLayout layoutPeriodScss;

  @NonNull
  public final LinearLayout layoutTableScss;

  @NonNull
  public final TextView quarterlyInterestResult;

  @NonNull
  public final TextView totalAmtResultScss;

  @NonNull
  public final TextView totalInterestResultScss;

  @NonNull
  public final TextView txtInterestScss;

  @NonNull
  public final TextView txtInvAmountScss;

  @NonNull
  public final TextView txtPeriodScss;

  /**
   * The constructor is private so that instances come only from bind, which has already proven
   * each argument non-null; it stores the references exactly as given.
   */
  private FragmentSCSSBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCalculate,
      @NonNull Button btnDetail, @NonNull Button btnReset, @NonNull EditText edtAmountScss,
      @NonNull EditText edtInterstScss, @NonNull EditText edtPeriodScss,
      @NonNull LinearLayout layoutButton, @NonNull LinearLayout layoutIntrestScss,
      @NonNull LinearLayout layoutInvAmountScss, @NonNull LinearLayout layoutPeriodScss,
      @NonNull LinearLayout layoutTableScss, @NonNull TextView quarterlyInterestResult,
      @NonNull TextView totalAmtResultScss, @NonNull TextView totalInterestResultScss,
      @NonNull TextView txtInterestScss, @NonNull TextView txtInvAmountScss,
      @NonNull TextView txtPeriodScss) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnDetail = btnDetail;
    this.btnReset = btnReset;
    this.edtAmountScss = edtAmountScss;
    this.edtInterstScss = edtInterstScss;
    this.edtPeriodScss = edtPeriodScss;
    this.layoutButton = layoutButton;
    this.layoutIntrestScss = layoutIntrestScss;
    this.layoutInvAmountScss = layoutInvAmountScss;
    this.layoutPeriodScss = layoutPeriodScss;
    this.layoutTableScss = layoutTableScss;
    this.quarterlyInterestResult = quarterlyInterestResult;
    this.totalAmtResultScss = totalAmtResultScss;
    this.totalInterestResultScss = totalInterestResultScss;
    this.txtInterestScss = txtInterestScss;
    this.txtInvAmountScss = txtInvAmountScss;
    this.txtPeriodScss = txtPeriodScss;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the view a fragment would return as its content, since every bound field lies inside
    // it.
    return rootView;
  }

  @NonNull
  public static FragmentSCSSBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // element's layout_ params are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSCSSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument is always false, so inflate returns the layout's own root rather
    // than the parent, and bind searches from the correct view; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_s_c_s_s, parent, false);
    // When attachToParent is true, parent must not be null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSCSSBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, while id still
    // holds the ID just tried; for example, if btnReset is missing, the two buttons before it are
    // found, the break happens with id equal to R.id.btnReset, and that ID is reported.
    missingId: {
      // Lookups run in the order written, so when several views are missing, only the first one in
      // this order is named.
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

      id = R.id.edtAmount_scss;
      EditText edtAmountScss = rootView.findViewById(id);
      if (edtAmountScss == null) {
        break missingId;
      }

      id = R.id.edtInterst_scss;
      EditText edtInterstScss = rootView.findViewById(id);
      if (edtInterstScss == null) {
        break missingId;
      }

      id = R.id.edtPeriod_scss;
      EditText edtPeriodScss = rootView.findViewById(id);
      if (edtPeriodScss == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutIntrest_scss;
      LinearLayout layoutIntrestScss = rootView.findViewById(id);
      if (layoutIntrestScss == null) {
        break missingId;
      }

      id = R.id.layoutInvAmount_scss;
      LinearLayout layoutInvAmountScss = rootView.findViewById(id);
      if (layoutInvAmountScss == null) {
        break missingId;
      }

      id = R.id.layoutPeriod_scss;
      LinearLayout layoutPeriodScss = rootView.findViewById(id);
      if (layoutPeriodScss == null) {
        break missingId;
      }

      id = R.id.layoutTable_scss;
      LinearLayout layoutTableScss = rootView.findViewById(id);
      if (layoutTableScss == null) {
        break missingId;
      }

      id = R.id.quarterly_interest_result;
      TextView quarterlyInterestResult = rootView.findViewById(id);
      if (quarterlyInterestResult == null) {
        break missingId;
      }

      id = R.id.total_amt_result_scss;
      TextView totalAmtResultScss = rootView.findViewById(id);
      if (totalAmtResultScss == null) {
        break missingId;
      }

      id = R.id.total_interest_result_scss;
      TextView totalInterestResultScss = rootView.findViewById(id);
      if (totalInterestResultScss == null) {
        break missingId;
      }

      id = R.id.txt_interest_scss;
      TextView txtInterestScss = rootView.findViewById(id);
      if (txtInterestScss == null) {
        break missingId;
      }

      id = R.id.txt_inv_amount_scss;
      TextView txtInvAmountScss = rootView.findViewById(id);
      if (txtInvAmountScss == null) {
        break missingId;
      }

      id = R.id.txt_period_scss;
      TextView txtPeriodScss = rootView.findViewById(id);
      if (txtPeriodScss == null) {
        break missingId;
      }

      // This line is reached only when all seventeen lookups succeeded. The cast to RelativeLayout
      // means a root of any other type fails here with a ClassCastException rather than with the
      // missing-view message.
      return new FragmentSCSSBinding((RelativeLayout) rootView, btnCalculate, btnDetail, btnReset,
          edtAmountScss, edtInterstScss, edtPeriodScss, layoutButton, layoutIntrestScss,
          layoutInvAmountScss, layoutPeriodScss, layoutTableScss, quarterlyInterestResult,
          totalAmtResultScss, totalInterestResultScss, txtInterestScss, txtInvAmountScss,
          txtPeriodScss);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
