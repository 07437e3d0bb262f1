/*
 * Binds the views of the activity_loan_detaillist layout to typed public fields: a native ad view,
 * a back image, three buttons, a header, a LinearLayout container and eighteen TextViews. A caller
 * either inflates the layout with one of the two inflate methods, which both hand the root to
 * bind, or calls bind on a root it already has. bind checks every required child in a fixed order
 * and builds the binding only when all of them are present. If a child is missing, bind throws
 * NullPointerException with that ID's resource name and builds nothing. The instance keeps the
 * references and no other state, and callers reach the root only through getRoot.
 */
package com.finance.financial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.finance.allfinancialcal.googlead.GoogleNativeAdView;
import com.finance.financial.R;

public final class ActivityLoanDetaillistBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. No public field here points at the root, unlike
   * bindings that also expose their root under an ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleNativeAdView adView;

  @NonNull
  public final ImageView btnBck;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout tblLay;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvEMI;

  @NonNull
  public final TextView tvFirstEMIDate;

  @NonNull
  public final TextView tvInterestPaid;

  @NonNull
  public final TextView tvInterestRate;

  @NonNull
  public final TextView tvLastEMIDate;

  @NonNull
  public final TextView tvLoanAmount;

  @NonNull
  public final TextView tvLoanDate;

  @NonNull
  public final TextView tvLoanName;

  @NonNull
  public final TextView tvOutstandingInterest;

  @NonNull
  public final TextView tvOutstandingPrincipal;

  @NonNull
  public final TextView tvOutstandingTotal;

  @NonNull
  public final TextView tvPrincipalPaid;

  @NonNull
  public final TextView tvProcessingFees;

  @NonNull
  public final TextView tvTenure;

  @NonNull
  public final TextView tvTotalInterest;

  @NonNull
  public final TextView tvTotalPaid;

  /**
   * Private, so it is reached only from bind after every lookup has succeeded. Most of the
   * parameters share the TextView type, so swapping two arguments in the call from bind would
   * still compile but would wire each field to the wrong view.
   */
  private ActivityLoanDetaillistBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleNativeAdView adView, @NonNull ImageView btnBck, @NonNull Button btnDetail,
      @NonNull Button btnEdit, @NonNull Button btnShare, @NonNull RelativeLayout header,
      @NonNull LinearLayout tblLay, @NonNull TextView tvAccountNo, @NonNull TextView tvBankName,
      @NonNull TextView tvEMI, @NonNull TextView tvFirstEMIDate, @NonNull TextView tvInterestPaid,
      @NonNull TextView tvInterestRate, @NonNull TextView tvLastEMIDate,
      @NonNull TextView tvLoanAmount, @NonNull TextView tvLoanDate, @NonNull TextView tvLoanName,
      @NonNull TextView tvOutstandingInterest, @NonNull TextView tvOutstandingPrincipal,
      @NonNull TextView tvOutstandingTotal, @NonNull TextView tvPrincipalPaid,
      @NonNull TextView tvProcessingFees, @NonNull TextView tvTenure,
      @NonNull TextView tvTotalInterest, @NonNull TextView tvTotalPaid) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnBck = btnBck;
    this.btnDetail = btnDetail;
    this.btnEdit = btnEdit;
    this.btnShare = btnShare;
    this.header = header;
    this.tblLay = tblLay;
    this.tvAccountNo = tvAccountNo;
    this.tvBankName = tvBankName;
    this.tvEMI = tvEMI;
    this.tvFirstEMIDate = tvFirstEMIDate;
    this.tvInterestPaid = tvInterestPaid;
    this.tvInterestRate = tvInterestRate;
    this.tvLastEMIDate = tvLastEMIDate;
    this.tvLoanAmount = tvLoanAmount;
    this.tvLoanDate = tvLoanDate;
    this.tvLoanName = tvLoanName;
    this.tvOutstandingInterest = tvOutstandingInterest;
    this.tvOutstandingPrincipal = tvOutstandingPrincipal;
    this.tvOutstandingTotal = tvOutstandingTotal;
    this.tvPrincipalPaid = tvPrincipalPaid;
    this.tvProcessingFees = tvProcessingFees;
    this.tvTenure = tvTenure;
    this.tvTotalInterest = tvTotalInterest;
    this.tvTotalPaid = tvTotalPaid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanDetaillistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which leaves placement of the root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanDetaillistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without adding
    // the view. Attaching then happens here only when asked, and attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_loan_detaillist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanDetaillistBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so it still holds the failed ID after a break. Each step
    // stores the ID before searching, so the value is always the one just tried.
    int id;
    missingId: {
      // Lookups run in this order. If both adView and btn_bck were missing, only adView would be
      // reported, because the first failure breaks out of the block.
      id = R.id.adView;
      GoogleNativeAdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      // Lookup uses the R.id constant btn_bck and not the field name. A layout that renames this
      // ID has to be matched here, while callers keep using btnBck.
      id = R.id.btn_bck;
      ImageView btnBck = rootView.findViewById(id);
      if (btnBck == null) {
        break missingId;
      }

      id = R.id.btn_Detail;
      Button btnDetail = rootView.findViewById(id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_Edit;
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_Share;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // findViewById's generic result is cast to LinearLayout on assignment, so a view of another
      // class under tbl_lay throws ClassCastException here rather than the missing-ID error.
      id = R.id.tbl_lay;
      LinearLayout tblLay = rootView.findViewById(id);
      if (tblLay == null) {
        break missingId;
      }

      id = R.id.tvAccountNo;
      TextView tvAccountNo = rootView.findViewById(id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvEMI;
      TextView tvEMI = rootView.findViewById(id);
      if (tvEMI == null) {
        break missingId;
      }

      id = R.id.tvFirstEMIDate;
      TextView tvFirstEMIDate = rootView.findViewById(id);
      if (tvFirstEMIDate == null) {
        break missingId;
      }

      id = R.id.tvInterestPaid;
      TextView tvInterestPaid = rootView.findViewById(id);
      if (tvInterestPaid == null) {
        break missingId;
      }

      id = R.id.tvInterestRate;
      TextView tvInterestRate = rootView.findViewById(id);
      if (tvInterestRate == null) {
        break missingId;
      }

      id = R.id.tvLastEMIDate;
      TextView tvLastEMIDate = rootView.findViewById(id);
      if (tvLastEMIDate == null) {
        break missingId;
      }

      id = R.id.tvLoanAmount;
      TextView tvLoanAmount = rootView.findViewById(id);
      if (tvLoanAmount == null) {
        break missingId;
      }

      id = R.id.tvLoanDate;
      TextView tvLoanDate = rootView.findViewById(id);
      if (tvLoanDate == null) {
        break missingId;
      }

      id = R.id.tvLoanName;
      TextView tvLoanName = rootView.findViewById(id);
      if (tvLoanName == null) {
        break missingId;
      }

      id = R.id.tvOutstandingInterest;
      TextView tvOutstandingInterest = rootView.findViewById(id);
      if (tvOutstandingInterest == null) {
        break missingId;
      }

      id = R.id.tvOutstandingPrincipal;
      TextView tvOutstandingPrincipal = rootView.findViewById(id);
      if (tvOutstandingPrincipal == null) {
        break missingId;
      }

      id = R.id.tvOutstandingTotal;
      TextView tvOutstandingTotal = rootView.findViewById(id);
      if (tvOutstandingTotal == null) {
        break missingId;
      }

      id = R.id.tvPrincipalPaid;
      TextView tvPrincipalPaid = rootView.findViewById(id);
      if (tvPrincipalPaid == null) {
        break missingId;
      }

      id = R.id.tvProcessingFees;
      TextView tvProcessingFees = rootView.findViewById(id);
      if (tvProcessingFees == null) {
        break missingId;
      }

      id = R.id.tvTenure;
      TextView tvTenure = rootView.findViewById(id);
      if (tvTenure == null) {
        break missingId;
      }

      id = R.id.tvTotalInterest;
      TextView tvTotalInterest = rootView.findViewById(id);
      if (tvTotalInterest == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor below means all twenty-five children
      // were found.
      id = R.id.tvTotalPaid;
      TextView tvTotalPaid = rootView.findViewById(id);
      if (tvTotalPaid == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed. A root of another
      // type therefore passes every check and then fails with ClassCastException.
      return new ActivityLoanDetaillistBinding((LinearLayout) rootView, adView, btnBck, btnDetail,
          btnEdit, btnShare, header, tblLay, tvAccountNo, tvBankName, tvEMI, tvFirstEMIDate,
          tvInterestPaid, tvInterestRate, tvLastEMIDate, tvLoanAmount, tvLoanDate, tvLoanName,
          tvOutstandingInterest, tvOutstandingPrincipal, tvOutstandingTotal, tvPrincipalPaid,
          tvProcessingFees, tvTenure, tvTotalInterest, tvTotalPaid);
    }
    // Reached only through a break. For example, a missing tvTenure leaves id at R.id.tvTenure,
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
