/*
 * Gives typed access to the views of the pm_scheme_header_layout resource. inflate builds the view
 * tree from that layout and hands its root to bind, which finds each required child by id and
 * passes them, with the root cast to LinearLayout, to the private constructor. Each public field
 * then holds one of those children for the life of the binding object, and getRoot returns the
 * root. Nothing is looked up again after bind and every field is final, so views added or replaced
 * in the tree later are not reflected in the fields. No state is shared between instances.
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

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot; the class is final and its constructor private, so bind, which inflate also goes
 * through, is the only route to an instance.
 */
public final class PmSchemeHeaderLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; private, so callers reach it only through getRoot, and it is the
   * same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once by the constructor from a view that bind found under the root;
   * the NonNull annotations hold because bind throws before construction if any lookup returns
   * null.
   */
  @NonNull
  public final TextView annuityAmtTitle;

  @NonNull
  public final TextView annuityPurResult;

  @NonNull
  public final TextView annuityRateResult;

  @NonNull
  public final TextView annuityValueResultAdapter;

  @NonNull
  public final TextView contiPeriodResultAdapter;

  @NonNull
  public final TextView contriPeriodTitle;

  @NonNull
  public final TextView contriTypeResult;

  @NonNull
  public final TextView coverAmountResult;

  @NonNull
  public final TextView coverPeriodResult;

  @NonNull
  public final TextView exReturnResult;

  /**
   * The LinearLayout fields, from here through layoutDetailContainerPmscheme, are looked up and
   * checked in bind the same way as the TextView fields, so a change of their element type in the
   * layout must be matched in the field, the constructor and bind, or the assignment in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final LinearLayout lAmountNominee;

  @NonNull
  public final LinearLayout lAnnuityAmount;

  @NonNull
  public final LinearLayout lAnnuityPur;

  @NonNull
  public final LinearLayout lAnnuityRate;

  @NonNull
  public final LinearLayout lContriType;

  @NonNull
  public final LinearLayout lDepositPeriod;

  @NonNull
  public final LinearLayout lExpectedReturn;

  @NonNull
  public final LinearLayout lLumpsumValue;

  @NonNull
  public final LinearLayout lMaturityPeriod;

  @NonNull
  public final LinearLayout lMonthlyPension;

  @NonNull
  public final LinearLayout lNpsBal;

  @NonNull
  public final LinearLayout layoutDetailContainerPmscheme;

  @NonNull
  public final TextView lumpsumValueResultAdapter;

  @NonNull
  public final TextView lumpsumValueTitle;

  @NonNull
  public final TextView monthlyPensionResultAdapter;

  @NonNull
  public final TextView monthlyPensionTitle;

  @NonNull
  public final TextView nomineeResultAdapter;

  @NonNull
  public final TextView npsBalAmountResult;

  @NonNull
  public final TextView titleAgeAdapter;

  @NonNull
  public final TextView titleYourAge;

  @NonNull
  public final TextView totalContributionResult;

  @NonNull
  public final TextView totalYearlyPremiumResult;

  @NonNull
  public final TextView txtPaidPremiumHeading;

  @NonNull
  public final TextView txtTitleAnnuityPur;

  @NonNull
  public final TextView txtTitleAnnuityRate;

  @NonNull
  public final TextView txtTitleCover;

  @NonNull
  public final TextView txtTitleCoverTill;

  @NonNull
  public final TextView txtTitleNominee;

  @NonNull
  public final TextView txtTitleNpsBal;

  @NonNull
  public final TextView txtTitleReturn;

  @NonNull
  public final TextView txtTitleYearlyPre;

  @NonNull
  public final TextView txtTotalContri;

  @NonNull
  public final TextView txtTotalPremium;

  @NonNull
  public final TextView yourAgeDetail;

  /**
   * Takes the root and then every child in the same order as the fields are declared; the argument
   * list in bind must follow that order too, because most parameters share the TextView type and a
   * swapped pair would still compile but put the wrong view in a field.
   */
  private PmSchemeHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView annuityAmtTitle, @NonNull TextView annuityPurResult,
      @NonNull TextView annuityRateResult, @NonNull TextView annuityValueResultAdapter,
      @NonNull TextView contiPeriodResultAdapter, @NonNull TextView contriPeriodTitle,
      @NonNull TextView contriTypeResult, @NonNull TextView coverAmountResult,
      @NonNull TextView coverPeriodResult, @NonNull TextView exReturnResult,
      @NonNull LinearLayout lAmountNominee, @NonNull LinearLayout lAnnuityAmount,
      @NonNull LinearLayout lAnnuityPur, @NonNull LinearLayout lAnnuityRate,
      @NonNull LinearLayout lContriType, @NonNull LinearLayout lDepositPeriod,
      @NonNull LinearLayout lExpectedReturn, @NonNull LinearLayout lLumpsumValue,
      @NonNull LinearLayout lMaturityPeriod, @NonNull LinearLayout lMonthlyPension,
      @NonNull LinearLayout lNpsBal, @NonNull LinearLayout layoutDetailContainerPmscheme,
      @NonNull TextView lumpsumValueResultAdapter, @NonNull TextView lumpsumValueTitle,
      @NonNull TextView monthlyPensionResultAdapter, @NonNull TextView monthlyPensionTitle,
      @NonNull TextView nomineeResultAdapter, @NonNull TextView npsBalAmountResult,
      @NonNull TextView titleAgeAdapter, @NonNull TextView titleYourAge,
      @NonNull TextView totalContributionResult, @NonNull TextView totalYearlyPremiumResult,
      @NonNull TextView txtPaidPremiumHeading, @NonNull TextView txtTitleAnnuityPur,
      @NonNull TextView txtTitleAnnuityRate, @NonNull TextView txtTitleCover,
      @NonNull TextView txtTitleCoverTill, @NonNull TextView txtTitleNominee,
      @NonNull TextView txtTitleNpsBal, @NonNull TextView txtTitleReturn,
      @NonNull TextView txtTitleYearlyPre, @NonNull TextView txtTotalContri,
      @NonNull TextView txtTotalPremium, @NonNull TextView yourAgeDetail) {
    this.rootView = rootView;
    this.annuityAmtTitle = annuityAmtTitle;
    this.annuityPurResult = annuityPurResult;
    this.annuityRateResult = annuityRateResult;
    this.annuityValueResultAdapter = annuityValueResultAdapter;
    this.contiPeriodResultAdapter = contiPeriodResultAdapter;
    this.contriPeriodTitle = contriPeriodTitle;
    this.contriTypeResult = contriTypeResult;
    this.coverAmountResult = coverAmountResult;
    this.coverPeriodResult = coverPeriodResult;
    this.exReturnResult = exReturnResult;
    this.lAmountNominee = lAmountNominee;
    this.lAnnuityAmount = lAnnuityAmount;
    this.lAnnuityPur = lAnnuityPur;
    this.lAnnuityRate = lAnnuityRate;
    this.lContriType = lContriType;
    this.lDepositPeriod = lDepositPeriod;
    this.lExpectedReturn = lExpectedReturn;
    this.lLumpsumValue = lLumpsumValue;
    this.lMaturityPeriod = lMaturityPeriod;
    this.lMonthlyPension = lMonthlyPension;
    this.lNpsBal = lNpsBal;
    this.layoutDetailContainerPmscheme = layoutDetailContainerPmscheme;
    this.lumpsumValueResultAdapter = lumpsumValueResultAdapter;
    this.lumpsumValueTitle = lumpsumValueTitle;
    this.monthlyPensionResultAdapter = monthlyPensionResultAdapter;
    this.monthlyPensionTitle = monthlyPensionTitle;
    this.nomineeResultAdapter = nomineeResultAdapter;
    this.npsBalAmountResult = npsBalAmountResult;
    this.titleAgeAdapter = titleAgeAdapter;
    this.titleYourAge = titleYourAge;
    this.totalContributionResult = totalContributionResult;
    this.totalYearlyPremiumResult = totalYearlyPremiumResult;
    this.txtPaidPremiumHeading = txtPaidPremiumHeading;
    this.txtTitleAnnuityPur = txtTitleAnnuityPur;
    this.txtTitleAnnuityRate = txtTitleAnnuityRate;
    this.txtTitleCover = txtTitleCover;
    this.txtTitleCoverTill = txtTitleCoverTill;
    this.txtTitleNominee = txtTitleNominee;
    this.txtTitleNpsBal = txtTitleNpsBal;
    this.txtTitleReturn = txtTitleReturn;
    this.txtTitleYearlyPre = txtTitleYearlyPre;
    this.txtTotalContri = txtTotalContri;
    this.txtTotalPremium = txtTotalPremium;
    this.yourAgeDetail = yourAgeDetail;
  }

  /**
   * Returns that one root on every call; when inflate was asked to attach, this is the view that
   * was added to parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is left unattached and gets no layout params from
   * a parent; the caller places getRoot() wherever it is needed.
   */
  @NonNull
  public static PmSchemeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout_ attributes become layout params for that parent
   * type, but passes false to the inflater and adds the root itself; that way the inflater returns
   * the layout's own root rather than parent, which is the view bind expects. When attachToParent
   * is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static PmSchemeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pm_scheme_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view whose tree came from this layout, for example one inflated by other code, and
   * searches rootView and its descendants for each id in turn. The lookups stop at the first null:
   * break leaves the labelled block, skipping the constructor call, and control falls through to
   * the throw with id still holding the id that failed.
   */
  @NonNull
  public static PmSchemeHeaderLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below names the first missing one.
    int id;
    // The label missingId lives in a separate namespace from the local String of the same name
    // declared after the block, so both can exist together; every break targets this label and
    // jumps straight past the return.
    missingId: {
      // Lookups run in field order, so if several views were missing only the first in this order
      // is named; for example, if annuity_amt_title is absent the message names it even when later
      // ones are gone too.
      id = R.id.annuity_amt_title;
      TextView annuityAmtTitle = rootView.findViewById(id);
      if (annuityAmtTitle == null) {
        break missingId;
      }

      id = R.id.annuity_pur_result;
      TextView annuityPurResult = rootView.findViewById(id);
      if (annuityPurResult == null) {
        break missingId;
      }

      id = R.id.annuity_rate_result;
      TextView annuityRateResult = rootView.findViewById(id);
      if (annuityRateResult == null) {
        break missingId;
      }

      id = R.id.annuity_value_result_adapter;
      TextView annuityValueResultAdapter = rootView.findViewById(id);
      if (annuityValueResultAdapter == null) {
        break missingId;
      }

      id = R.id.conti_period_result_adapter;
      TextView contiPeriodResultAdapter = rootView.findViewById(id);
      if (contiPeriodResultAdapter == null) {
        break missingId;
      }

      id = R.id.contri_period_title;
      TextView contriPeriodTitle = rootView.findViewById(id);
      if (contriPeriodTitle == null) {
        break missingId;
      }

      id = R.id.contri_type_result;
      TextView contriTypeResult = rootView.findViewById(id);
      if (contriTypeResult == null) {
        break missingId;
      }

      id = R.id.cover_amount_result;
      TextView coverAmountResult = rootView.findViewById(id);
      if (coverAmountResult == null) {
        break missingId;
      }

      id = R.id.cover_period_result;
      TextView coverPeriodResult = rootView.findViewById(id);
      if (coverPeriodResult == null) {
        break missingId;
      }

      id = R.id.ex_return_result;
      TextView exReturnResult = rootView.findViewById(id);
      if (exReturnResult == null) {
        break missingId;
      }

      // From here the lookups target LinearLayout; findViewById infers its return type from the
      // variable, so an element of another type under this id throws ClassCastException instead of
      // reaching the null check.
      id = R.id.lAmount_nominee;
      LinearLayout lAmountNominee = rootView.findViewById(id);
      if (lAmountNominee == null) {
        break missingId;
      }

      id = R.id.lAnnuity_amount;
      LinearLayout lAnnuityAmount = rootView.findViewById(id);
      if (lAnnuityAmount == null) {
        break missingId;
      }

      id = R.id.lAnnuity_pur;
      LinearLayout lAnnuityPur = rootView.findViewById(id);
      if (lAnnuityPur == null) {
        break missingId;
      }

      id = R.id.lAnnuity_rate;
      LinearLayout lAnnuityRate = rootView.findViewById(id);
      if (lAnnuityRate == null) {
        break missingId;
      }

      id = R.id.lContri_type;
      LinearLayout lContriType = rootView.findViewById(id);
      if (lContriType == null) {
        break missingId;
      }

      id = R.id.lDeposit_period;
      LinearLayout lDepositPeriod = rootView.findViewById(id);
      if (lDepositPeriod == null) {
        break missingId;
      }

      id = R.id.lExpected_return;
      LinearLayout lExpectedReturn = rootView.findViewById(id);
      if (lExpectedReturn == null) {
        break missingId;
      }

      id = R.id.lLumpsum_value;
      LinearLayout lLumpsumValue = rootView.findViewById(id);
      if (lLumpsumValue == null) {
        break missingId;
      }

      id = R.id.lMaturity_period;
      LinearLayout lMaturityPeriod = rootView.findViewById(id);
      if (lMaturityPeriod == null) {
        break missingId;
      }

      id = R.id.lMonthly_pension;
      LinearLayout lMonthlyPension = rootView.findViewById(id);
      if (lMonthlyPension == null) {
        break missingId;
      }

      id = R.id.lNps_bal;
      LinearLayout lNpsBal = rootView.findViewById(id);
      if (lNpsBal == null) {
        break missingId;
      }

      id = R.id.layoutDetailContainer_pmscheme;
      LinearLayout layoutDetailContainerPmscheme = rootView.findViewById(id);
      if (layoutDetailContainerPmscheme == null) {
        break missingId;
      }

      id = R.id.lumpsum_value_result_adapter;
      TextView lumpsumValueResultAdapter = rootView.findViewById(id);
      if (lumpsumValueResultAdapter == null) {
        break missingId;
      }

      id = R.id.lumpsum_value_title;
      TextView lumpsumValueTitle = rootView.findViewById(id);
      if (lumpsumValueTitle == null) {
        break missingId;
      }

      id = R.id.monthly_pension_result_adapter;
      TextView monthlyPensionResultAdapter = rootView.findViewById(id);
      if (monthlyPensionResultAdapter == null) {
        break missingId;
      }

      id = R.id.monthly_pension_title;
      TextView monthlyPensionTitle = rootView.findViewById(id);
      if (monthlyPensionTitle == null) {
        break missingId;
      }

      id = R.id.nominee_result_adapter;
      TextView nomineeResultAdapter = rootView.findViewById(id);
      if (nomineeResultAdapter == null) {
        break missingId;
      }

      id = R.id.nps_bal_amount_result;
      TextView npsBalAmountResult = rootView.findViewById(id);
      if (npsBalAmountResult == null) {
        break missingId;
      }

      id = R.id.title_age_adapter;
      TextView titleAgeAdapter = rootView.findViewById(id);
      if (titleAgeAdapter == null) {
        break missingId;
      }

      id = R.id.title_your_age;
      TextView titleYourAge = rootView.findViewById(id);
      if (titleYourAge == null) {
        break missingId;
      }

      id = R.id.total_contribution_result;
      TextView totalContributionResult = rootView.findViewById(id);
      if (totalContributionResult == null) {
        break missingId;
      }

      id = R.id.total_yearly_premium_result;
      TextView totalYearlyPremiumResult = rootView.findViewById(id);
      if (totalYearlyPremiumResult == null) {
        break missingId;
      }

      id = R.id.txt_paid_premium_heading;
      TextView txtPaidPremiumHeading = rootView.findViewById(id);
      if (txtPaidPremiumHeading == null) {
        break missingId;
      }

      id = R.id.txt_title_annuity_pur;
      TextView txtTitleAnnuityPur = rootView.findViewById(id);
      if (txtTitleAnnuityPur == null) {
        break missingId;
      }

      id = R.id.txt_title_annuity_rate;
      TextView txtTitleAnnuityRate = rootView.findViewById(id);
      if (txtTitleAnnuityRate == null) {
        break missingId;
      }

      id = R.id.txt_title_cover;
      TextView txtTitleCover = rootView.findViewById(id);
      if (txtTitleCover == null) {
        break missingId;
      }

      id = R.id.txt_title_cover_till;
      TextView txtTitleCoverTill = rootView.findViewById(id);
      if (txtTitleCoverTill == null) {
        break missingId;
      }

      id = R.id.txt_title_nominee;
      TextView txtTitleNominee = rootView.findViewById(id);
      if (txtTitleNominee == null) {
        break missingId;
      }

      id = R.id.txt_title_nps_bal;
      TextView txtTitleNpsBal = rootView.findViewById(id);
      if (txtTitleNpsBal == null) {
        break missingId;
      }

      id = R.id.txt_title_return;
      TextView txtTitleReturn = rootView.findViewById(id);
      if (txtTitleReturn == null) {
        break missingId;
      }

      id = R.id.txt_title_yearly_pre;
      TextView txtTitleYearlyPre = rootView.findViewById(id);
      if (txtTitleYearlyPre == null) {
        break missingId;
      }

      id = R.id.txt_total_contri;
      TextView txtTotalContri = rootView.findViewById(id);
      if (txtTotalContri == null) {
        break missingId;
      }

      id = R.id.txt_total_premium;
      TextView txtTotalPremium = rootView.findViewById(id);
      if (txtTotalPremium == null) {
        break missingId;
      }

      // Last lookup: passing this check means none of the lookups returned null, so the
      // constructor below can rely on its NonNull parameters.
      id = R.id.your_age_detail;
      TextView yourAgeDetail = rootView.findViewById(id);
      if (yourAgeDetail == null) {
        break missingId;
      }

      // The cast to LinearLayout is not checked against the layout, so a root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new PmSchemeHeaderLayoutBinding((LinearLayout) rootView, annuityAmtTitle,
          annuityPurResult, annuityRateResult, annuityValueResultAdapter, contiPeriodResultAdapter,
          contriPeriodTitle, contriTypeResult, coverAmountResult, coverPeriodResult, exReturnResult,
          lAmountNominee, lAnnuityAmount, lAnnuityPur, lAnnuityRate, lContriType, lDepositPeriod,
          lExpectedReturn, lLumpsumValue, lMaturityPeriod, lMonthlyPension, lNpsBal,
          layoutDetailContainerPmscheme, lumpsumValueResultAdapter, lumpsumValueTitle,
          monthlyPensionResultAdapter, monthlyPensionTitle, nomineeResultAdapter,
          npsBalAmountResult, titleAgeAdapter, titleYourAge, totalContributionResult,
          totalYearlyPremiumResult, txtPaidPremiumHeading, txtTitleAnnuityPur,
          txtTitleAnnuityRate, txtTitleCover, txtTitleCoverTill, txtTitleNominee, txtTitleNpsBal,
          txtTitleReturn, txtTitleYearlyPre, txtTotalContri, txtTotalPremium, yourAgeDetail);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name,
    // in the form package:type/entry, so the message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException carrying that name, so callers see which
    // id is missing in the stack trace instead of meeting a bare null later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
