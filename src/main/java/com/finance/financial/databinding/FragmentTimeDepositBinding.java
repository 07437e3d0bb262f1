/*
 * Holds typed references to the views of the fragment_time_deposit layout. The inflate methods
 * build the view tree and hand its root to bind. bind finds each view in a fixed order and returns
 * a binding only when all of them exist; otherwise it throws, naming the first absent id.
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

public final class FragmentTimeDepositBinding implements ViewBinding {
  /**
   * The root must be a RelativeLayout because bind casts the passed view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All view fields are final and non-null once construction finishes, since the constructor is
   * reachable only through bind's success path.
   */
  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final EditText edtAnnualInterestRateTd;

  @NonNull
  public final EditText edtDepositTd;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutTableTd;

  @NonNull
  public final Spinner spinnerTermTd;

  @NonNull
  public final TextView totalAmountResultTd;

  @NonNull
  public final TextView totalInterestResultTd;

  @NonNull
  public final TextView txtYearlyInterestTd;

  /**
   * Parameters match the field order; btnCalculate, btnDetail and btnReset share a type, so mixing
   * them up would still compile.
   */
  private FragmentTimeDepositBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCalculate, @NonNull Button btnDetail, @NonNull Button btnReset,
      @NonNull EditText edtAnnualInterestRateTd, @NonNull EditText edtDepositTd,
      @NonNull LinearLayout layoutButton, @NonNull LinearLayout layoutTableTd,
      @NonNull Spinner spinnerTermTd, @NonNull TextView totalAmountResultTd,
      @NonNull TextView totalInterestResultTd, @NonNull TextView txtYearlyInterestTd) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnDetail = btnDetail;
    this.btnReset = btnReset;
    this.edtAnnualInterestRateTd = edtAnnualInterestRateTd;
    this.edtDepositTd = edtDepositTd;
    this.layoutButton = layoutButton;
    this.layoutTableTd = layoutTableTd;
    this.spinnerTermTd = spinnerTermTd;
    this.totalAmountResultTd = totalAmountResultTd;
    this.totalInterestResultTd = totalInterestResultTd;
    this.txtYearlyInterestTd = txtYearlyInterestTd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not resolved until the caller adds it
   * to a container.
   */
  @NonNull
  public static FragmentTimeDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; attaching happens
    // next, and only if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_time_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all eleven ids, whether or not it came from inflate.
   */
  @NonNull
  public static FragmentTimeDepositBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup exits this block and skips the return, so the throw below is reached only on
    // failure.
    missingId: {
      // Assigning id before each search leaves the failing id in place when the block is exited.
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

      id = R.id.edt_annual_interest_rate_td;
      EditText edtAnnualInterestRateTd = rootView.findViewById(id);
      if (edtAnnualInterestRateTd == null) {
        break missingId;
      }

      id = R.id.edt_deposit_td;
      EditText edtDepositTd = rootView.findViewById(id);
      if (edtDepositTd == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutTable_td;
      LinearLayout layoutTableTd = rootView.findViewById(id);
      if (layoutTableTd == null) {
        break missingId;
      }

      id = R.id.spinner_term_td;
      Spinner spinnerTermTd = rootView.findViewById(id);
      if (spinnerTermTd == null) {
        break missingId;
      }

      id = R.id.total_amount_result_td;
      TextView totalAmountResultTd = rootView.findViewById(id);
      if (totalAmountResultTd == null) {
        break missingId;
      }

      id = R.id.total_interest_result_td;
      TextView totalInterestResultTd = rootView.findViewById(id);
      if (totalInterestResultTd == null) {
        break missingId;
      }

      id = R.id.txt_yearly_interest_td;
      TextView txtYearlyInterestTd = rootView.findViewById(id);
      if (txtYearlyInterestTd == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the RelativeLayout cast can still fail on a
      // root of another type.
      return new FragmentTimeDepositBinding((RelativeLayout) rootView, btnCalculate, btnDetail,
          btnReset, edtAnnualInterestRateTd, edtDepositTd, layoutButton, layoutTableTd,
          spinnerTermTd, totalAmountResultTd, totalInterestResultTd, txtYearlyInterestTd);
    }
    // For example, if only txt_yearly_interest_td were missing, id would hold
    // R.id.txt_yearly_interest_td, and its full name would appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
