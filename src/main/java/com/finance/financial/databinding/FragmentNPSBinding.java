/*
 * Binds the fragment_n_p_s layout to typed view references. Both inflate overloads build a view
 * tree from that layout and hand its root to bind, and bind can also be called on a tree inflated
 * elsewhere, so the same checks run on every path. bind looks up each required child by id and,
 * only when all are found, passes them to the private constructor. The result is an immutable
 * instance whose fields all point at real views and whose getRoot returns the RelativeLayout root
 * for the caller to attach or hand to its host. If a child is missing, construction stops with a
 * NullPointerException naming that id, so no partly filled binding is ever returned.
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

public final class FragmentNPSBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is final and set only by the private constructor, so once bind
   * succeeds all of them are non-null and callers can use them without further findViewById calls
   * or null checks.
   */
  @NonNull
  public final TextView annuityValueNps;

  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final EditText contributionAmountNps;

  @NonNull
  public final TextView corpusAmountResult;

  @NonNull
  public final EditText edtAgeNps;

  @NonNull
  public final EditText edtAnnuityNps;

  @NonNull
  public final EditText edtExpectedAnnuityNps;

  @NonNull
  public final EditText edtNpsBalance;

  @NonNull
  public final EditText edtReturnNps;

  @NonNull
  public final LinearLayout layoutAgeNps;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutPensionFd;

  @NonNull
  public final LinearLayout layoutTableNps;

  @NonNull
  public final TextView lumpsumValueNps;

  @NonNull
  public final TextView monthlyPensionResultNps;

  @NonNull
  public final TextView returnNps;

  @NonNull
  public final Spinner spinnerTillAgeNps;

  @NonNull
  public final TextView totalContributionNps;

  @NonNull
  public final TextView txtMonthlyContriTitleAps;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself checks nothing.
   */
  private FragmentNPSBinding(@NonNull RelativeLayout rootView, @NonNull TextView annuityValueNps,
      @NonNull Button btnCalculate, @NonNull Button btnDetail, @NonNull Button btnReset,
      @NonNull EditText contributionAmountNps, @NonNull TextView corpusAmountResult,
      @NonNull EditText edtAgeNps, @NonNull EditText edtAnnuityNps,
      @NonNull EditText edtExpectedAnnuityNps, @NonNull EditText edtNpsBalance,
      @NonNull EditText edtReturnNps, @NonNull LinearLayout layoutAgeNps,
      @NonNull LinearLayout layoutButton, @NonNull LinearLayout layoutPensionFd,
      @NonNull LinearLayout layoutTableNps, @NonNull TextView lumpsumValueNps,
      @NonNull TextView monthlyPensionResultNps, @NonNull TextView returnNps,
      @NonNull Spinner spinnerTillAgeNps, @NonNull TextView totalContributionNps,
      @NonNull TextView txtMonthlyContriTitleAps) {
    this.rootView = rootView;
    this.annuityValueNps = annuityValueNps;
    this.btnCalculate = btnCalculate;
    this.btnDetail = btnDetail;
    this.btnReset = btnReset;
    this.contributionAmountNps = contributionAmountNps;
    this.corpusAmountResult = corpusAmountResult;
    this.edtAgeNps = edtAgeNps;
    this.edtAnnuityNps = edtAnnuityNps;
    this.edtExpectedAnnuityNps = edtExpectedAnnuityNps;
    this.edtNpsBalance = edtNpsBalance;
    this.edtReturnNps = edtReturnNps;
    this.layoutAgeNps = layoutAgeNps;
    this.layoutButton = layoutButton;
    this.layoutPensionFd = layoutPensionFd;
    this.layoutTableNps = layoutTableNps;
    this.lumpsumValueNps = lumpsumValueNps;
    this.monthlyPensionResultNps = monthlyPensionResultNps;
    this.returnNps = returnNps;
    this.spinnerTillAgeNps = spinnerTillAgeNps;
    this.totalContributionNps = totalContributionNps;
    this.txtMonthlyContriTitleAps = txtMonthlyContriTitleAps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNPSBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root gets no parent-derived layout params and
    // the caller must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNPSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching: the parent still supplies layout
    // params for the root, and inflate then returns the inflated root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_n_p_s, parent, false);
    // Attachment is done by hand here, so a true flag needs a non-null parent to call addView on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNPSBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first one missing ends the block
    // and its id is reported in the exception below.
    int id;
    // id is declared outside the labelled block so that the value from the failed lookup survives
    // the break; the label and the local string below share a name, but Java keeps labels in a
    // separate namespace.
    missingId: {
      id = R.id.annuity_value_nps;
      // findViewById searches rootView and its descendants, and the generic result is cast to the
      // declared type at assignment, so a view with this id but another class fails with
      // ClassCastException rather than reaching the null check.
      TextView annuityValueNps = rootView.findViewById(id);
      if (annuityValueNps == null) {
        break missingId;
      }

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

      id = R.id.contribution_amount_nps;
      EditText contributionAmountNps = rootView.findViewById(id);
      if (contributionAmountNps == null) {
        break missingId;
      }

      id = R.id.corpus_amount_result;
      TextView corpusAmountResult = rootView.findViewById(id);
      if (corpusAmountResult == null) {
        break missingId;
      }

      id = R.id.edtAge_nps;
      EditText edtAgeNps = rootView.findViewById(id);
      if (edtAgeNps == null) {
        break missingId;
      }

      id = R.id.edt_annuity_nps;
      EditText edtAnnuityNps = rootView.findViewById(id);
      if (edtAnnuityNps == null) {
        break missingId;
      }

      id = R.id.edt_expected_annuity_nps;
      EditText edtExpectedAnnuityNps = rootView.findViewById(id);
      if (edtExpectedAnnuityNps == null) {
        break missingId;
      }

      id = R.id.edt_nps_balance;
      EditText edtNpsBalance = rootView.findViewById(id);
      if (edtNpsBalance == null) {
        break missingId;
      }

      id = R.id.edt_return_nps;
      EditText edtReturnNps = rootView.findViewById(id);
      if (edtReturnNps == null) {
        break missingId;
      }

      id = R.id.layoutAge_nps;
      LinearLayout layoutAgeNps = rootView.findViewById(id);
      if (layoutAgeNps == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutPension_fd;
      LinearLayout layoutPensionFd = rootView.findViewById(id);
      if (layoutPensionFd == null) {
        break missingId;
      }

      id = R.id.layoutTable_nps;
      LinearLayout layoutTableNps = rootView.findViewById(id);
      if (layoutTableNps == null) {
        break missingId;
      }

      id = R.id.lumpsum_value_nps;
      TextView lumpsumValueNps = rootView.findViewById(id);
      if (lumpsumValueNps == null) {
        break missingId;
      }

      id = R.id.monthly_pension_result_nps;
      TextView monthlyPensionResultNps = rootView.findViewById(id);
      if (monthlyPensionResultNps == null) {
        break missingId;
      }

      id = R.id.return_nps;
      TextView returnNps = rootView.findViewById(id);
      if (returnNps == null) {
        break missingId;
      }

      id = R.id.spinner_till_age_nps;
      Spinner spinnerTillAgeNps = rootView.findViewById(id);
      if (spinnerTillAgeNps == null) {
        break missingId;
      }

      id = R.id.total_contribution_nps;
      TextView totalContributionNps = rootView.findViewById(id);
      if (totalContributionNps == null) {
        break missingId;
      }

      id = R.id.txt_monthly_contri_title_aps;
      TextView txtMonthlyContriTitleAps = rootView.findViewById(id);
      if (txtMonthlyContriTitleAps == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view; the cast assumes the layout's root
      // element is a RelativeLayout, and any other root type throws ClassCastException here.
      return new FragmentNPSBinding((RelativeLayout) rootView, annuityValueNps, btnCalculate,
          btnDetail, btnReset, contributionAmountNps, corpusAmountResult, edtAgeNps, edtAnnuityNps,
          edtExpectedAnnuityNps, edtNpsBalance, edtReturnNps, layoutAgeNps, layoutButton,
          layoutPensionFd, layoutTableNps, lumpsumValueNps, monthlyPensionResultNps, returnNps,
          spinnerTillAgeNps, totalContributionNps, txtMonthlyContriTitleAps);
    }
    // getResourceName turns the numeric id into package:type/entry form; for example, if btnDetail
    // and return_nps were both missing, only btnDetail, looked up first, is reported, with a name
    // ending in :id/btnDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
