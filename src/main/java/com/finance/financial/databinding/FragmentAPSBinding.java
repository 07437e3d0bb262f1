/*
 * Holds typed references to the views of the fragment_a_p_s screen: an age field, two spinners,
 * three buttons, five text views and four grouping layouts. The inflate methods create the view
 * tree from that layout and pass its root to bind. bind finds all fifteen child views by ID and
 * hands them to the private constructor, so a caller only ever gets a binding with every field
 * set. The root must be a RelativeLayout, and a missing child ends bind with a
 * NullPointerException naming the resource.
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

public final class FragmentAPSBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the fifteen public fields it is obtained by casting the bound
   * view, not by an ID lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final TextView contributionPeriodAsp;

  /**
   * Typed as EditText, so the view under edtAge_aps must be one, or the assignment in bind throws
   * a ClassCastException.
   */
  @NonNull
  public final EditText edtAgeAps;

  @NonNull
  public final LinearLayout layoutAgeAps;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutTableAsp;

  @NonNull
  public final LinearLayout layoutTypeFd;

  @NonNull
  public final TextView monthlyContributionResult;

  @NonNull
  public final Spinner spinnerContributionAps;

  @NonNull
  public final Spinner spinnerPensionAps;

  @NonNull
  public final TextView totalAmountAsp;

  @NonNull
  public final TextView totalContributionAsp;

  @NonNull
  public final TextView txtMonthlyContriTitleAps;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private FragmentAPSBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCalculate,
      @NonNull Button btnDetail, @NonNull Button btnReset, @NonNull TextView contributionPeriodAsp,
      @NonNull EditText edtAgeAps, @NonNull LinearLayout layoutAgeAps,
      @NonNull LinearLayout layoutButton, @NonNull LinearLayout layoutTableAsp,
      @NonNull LinearLayout layoutTypeFd, @NonNull TextView monthlyContributionResult,
      @NonNull Spinner spinnerContributionAps, @NonNull Spinner spinnerPensionAps,
      @NonNull TextView totalAmountAsp, @NonNull TextView totalContributionAsp,
      @NonNull TextView txtMonthlyContriTitleAps) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnDetail = btnDetail;
    this.btnReset = btnReset;
    this.contributionPeriodAsp = contributionPeriodAsp;
    this.edtAgeAps = edtAgeAps;
    this.layoutAgeAps = layoutAgeAps;
    this.layoutButton = layoutButton;
    this.layoutTableAsp = layoutTableAsp;
    this.layoutTypeFd = layoutTypeFd;
    this.monthlyContributionResult = monthlyContributionResult;
    this.spinnerContributionAps = spinnerContributionAps;
    this.spinnerPensionAps = spinnerPensionAps;
    this.totalAmountAsp = totalAmountAsp;
    this.totalContributionAsp = totalContributionAsp;
    this.txtMonthlyContriTitleAps = txtMonthlyContriTitleAps;
  }

  /**
   * Gives back the view bind received, as a RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so the root gets no layout params from
   * a parent.
   */
  @NonNull
  public static FragmentAPSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAPSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params and never attaches here, so inflate returns the
    // RelativeLayout root that bind expects instead of the parent.
    View root = inflater.inflate(R.layout.fragment_a_p_s, parent, false);
    // A true flag with a null parent makes this call fail, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the fifteen IDs in field order, and the first missing one decides the message: with
   * both btnReset and spinner_pension_aps absent, only btnReset is named.
   */
  @NonNull
  public static FragmentAPSBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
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

      id = R.id.contribution_period_asp;
      TextView contributionPeriodAsp = rootView.findViewById(id);
      if (contributionPeriodAsp == null) {
        break missingId;
      }

      id = R.id.edtAge_aps;
      EditText edtAgeAps = rootView.findViewById(id);
      if (edtAgeAps == null) {
        break missingId;
      }

      id = R.id.layoutAge_aps;
      LinearLayout layoutAgeAps = rootView.findViewById(id);
      if (layoutAgeAps == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutTable_asp;
      LinearLayout layoutTableAsp = rootView.findViewById(id);
      if (layoutTableAsp == null) {
        break missingId;
      }

      id = R.id.layoutType_fd;
      LinearLayout layoutTypeFd = rootView.findViewById(id);
      if (layoutTypeFd == null) {
        break missingId;
      }

      id = R.id.monthly_contribution_result;
      TextView monthlyContributionResult = rootView.findViewById(id);
      if (monthlyContributionResult == null) {
        break missingId;
      }

      id = R.id.spinner_contribution_aps;
      Spinner spinnerContributionAps = rootView.findViewById(id);
      if (spinnerContributionAps == null) {
        break missingId;
      }

      id = R.id.spinner_pension_aps;
      Spinner spinnerPensionAps = rootView.findViewById(id);
      if (spinnerPensionAps == null) {
        break missingId;
      }

      id = R.id.total_amount_asp;
      TextView totalAmountAsp = rootView.findViewById(id);
      if (totalAmountAsp == null) {
        break missingId;
      }

      id = R.id.total_contribution_asp;
      TextView totalContributionAsp = rootView.findViewById(id);
      if (totalContributionAsp == null) {
        break missingId;
      }

      id = R.id.txt_monthly_contri_title_aps;
      TextView txtMonthlyContriTitleAps = rootView.findViewById(id);
      if (txtMonthlyContriTitleAps == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a RelativeLayout throws a
      // ClassCastException, even after all lookups pass.
      return new FragmentAPSBinding((RelativeLayout) rootView, btnCalculate, btnDetail, btnReset,
          contributionPeriodAsp, edtAgeAps, layoutAgeAps, layoutButton, layoutTableAsp,
          layoutTypeFd, monthlyContributionResult, spinnerContributionAps, spinnerPensionAps,
          totalAmountAsp, totalContributionAsp, txtMonthlyContriTitleAps);
    }
    // Reached only by a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
