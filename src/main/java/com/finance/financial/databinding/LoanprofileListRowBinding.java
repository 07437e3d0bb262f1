/*
 * Holds typed references to the five text views of the loanprofile_list_row layout, which carry a
 * loan's account number, amount, EMI, ID and name. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds each text view by ID in a fixed order, stops at the first one
 * it cannot find, and otherwise builds the holder through the private constructor. Callers then
 * fill the row's text through the public fields. bind casts the root to LinearLayout, so it
 * expects a layout whose top element is one.
 */
package com.finance.financial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.finance.financial.R;

public final class LoanprofileListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtLoanAccno;

  @NonNull
  public final TextView txtLoanAmount;

  @NonNull
  public final TextView txtLoanEmi;

  @NonNull
  public final TextView txtLoanId;

  @NonNull
  public final TextView txtLoanNm;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private LoanprofileListRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtLoanAccno, @NonNull TextView txtLoanAmount, @NonNull TextView txtLoanEmi,
      @NonNull TextView txtLoanId, @NonNull TextView txtLoanNm) {
    this.rootView = rootView;
    this.txtLoanAccno = txtLoanAccno;
    this.txtLoanAmount = txtLoanAmount;
    this.txtLoanEmi = txtLoanEmi;
    this.txtLoanId = txtLoanId;
    this.txtLoanNm = txtLoanNm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanprofileListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoanprofileListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the row itself and not the parent;
    // attaching, when requested, is done afterwards by addView.
    View root = inflater.inflate(R.layout.loanprofile_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanprofileListRowBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the code after the block can report exactly which view was
    // missing.
    int id;
    missingId: {
      id = R.id.txt_loan_accno;
      TextView txtLoanAccno = rootView.findViewById(id);
      if (txtLoanAccno == null) {
        break missingId;
      }

      id = R.id.txt_loan_amount;
      TextView txtLoanAmount = rootView.findViewById(id);
      if (txtLoanAmount == null) {
        break missingId;
      }

      id = R.id.txt_loan_emi;
      TextView txtLoanEmi = rootView.findViewById(id);
      if (txtLoanEmi == null) {
        break missingId;
      }

      id = R.id.txt_loan_id;
      TextView txtLoanId = rootView.findViewById(id);
      if (txtLoanId == null) {
        break missingId;
      }

      // Last lookup. For example, reaching this line means the four views above were found. If
      // txt_loan_nm is absent, id is R.id.txt_loan_nm at the break, and the thrown message names
      // it.
      id = R.id.txt_loan_nm;
      TextView txtLoanNm = rootView.findViewById(id);
      if (txtLoanNm == null) {
        break missingId;
      }

      return new LoanprofileListRowBinding((LinearLayout) rootView, txtLoanAccno, txtLoanAmount,
          txtLoanEmi, txtLoanId, txtLoanNm);
    }
    // Builds the error message from the resource name of the missing ID, not from the bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
