/*
 * Holds typed, non-null references to the views of the fragment_e_p_f layout, so callers read
 * fields instead of repeating findViewById lookups. Callers get an instance from inflate, which
 * inflates the layout and passes its root to bind, or they call bind directly on a view that is
 * already inflated. bind looks up each required child by ID in a fixed order. It either builds the
 * binding from all of them or throws, naming the first ID it could not find. Every field is final
 * and set once, so a binding always refers to the views of a single inflated tree.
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

/**
 * Instances come only from bind, because the constructor is private, so each one has passed bind's
 * null checks.
 */
public final class FragmentEPFBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface requires; its type
   * is RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this button is a descendant of the root found by its ID; it is
   * never reassigned after construction.
   */
  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final EditText edtAgeEpf;

  @NonNull
  public final EditText edtAnnualInterestRateEpf;

  @NonNull
  public final EditText edtEpfBalance;

  @NonNull
  public final EditText edtEpsBalance;

  @NonNull
  public final EditText edtMonthlyIncreasePayEpf;

  @NonNull
  public final EditText edtMonthlyPayEpf;

  @NonNull
  public final EditText edtRetiredAgeEpf;

  @NonNull
  public final TextView employeeContributionEpf;

  @NonNull
  public final TextView employerContributionEpf;

  @NonNull
  public final LinearLayout layoutAgeEpf;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutTableEpf;

  @NonNull
  public final TextView maturityAmountResultEpf;

  @NonNull
  public final Spinner spinnerIncreaseTypeEpf;

  @NonNull
  public final Spinner spinnerLimitEpf;

  @NonNull
  public final TextView totalEpsContriEpf;

  @NonNull
  public final TextView totalInterestEpf;

  /**
   * Only stores the references it is given. All null checking happens in bind before this runs,
   * which is what makes the NonNull annotations hold for every instance.
   */
  private FragmentEPFBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCalculate,
      @NonNull Button btnDetail, @NonNull Button btnReset, @NonNull EditText edtAgeEpf,
      @NonNull EditText edtAnnualInterestRateEpf, @NonNull EditText edtEpfBalance,
      @NonNull EditText edtEpsBalance, @NonNull EditText edtMonthlyIncreasePayEpf,
      @NonNull EditText edtMonthlyPayEpf, @NonNull EditText edtRetiredAgeEpf,
      @NonNull TextView employeeContributionEpf, @NonNull TextView employerContributionEpf,
      @NonNull LinearLayout layoutAgeEpf, @NonNull LinearLayout layoutButton,
      @NonNull LinearLayout layoutTableEpf, @NonNull TextView maturityAmountResultEpf,
      @NonNull Spinner spinnerIncreaseTypeEpf, @NonNull Spinner spinnerLimitEpf,
      @NonNull TextView totalEpsContriEpf, @NonNull TextView totalInterestEpf) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnDetail = btnDetail;
    this.btnReset = btnReset;
    this.edtAgeEpf = edtAgeEpf;
    this.edtAnnualInterestRateEpf = edtAnnualInterestRateEpf;
    this.edtEpfBalance = edtEpfBalance;
    this.edtEpsBalance = edtEpsBalance;
    this.edtMonthlyIncreasePayEpf = edtMonthlyIncreasePayEpf;
    this.edtMonthlyPayEpf = edtMonthlyPayEpf;
    this.edtRetiredAgeEpf = edtRetiredAgeEpf;
    this.employeeContributionEpf = employeeContributionEpf;
    this.employerContributionEpf = employerContributionEpf;
    this.layoutAgeEpf = layoutAgeEpf;
    this.layoutButton = layoutButton;
    this.layoutTableEpf = layoutTableEpf;
    this.maturityAmountResultEpf = maturityAmountResultEpf;
    this.spinnerIncreaseTypeEpf = spinnerIncreaseTypeEpf;
    this.spinnerLimitEpf = spinnerLimitEpf;
    this.totalEpsContriEpf = totalEpsContriEpf;
    this.totalInterestEpf = totalInterestEpf;
  }

  /**
   * Returns the exact view the binding was built from, the outer RelativeLayout of the layout, not
   * a copy or a wrapper.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, LayoutInflater ignores the layout parameters declared on
   * the XML root, so the caller must set them if it needs them.
   */
  @NonNull
  public static FragmentEPFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEPFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards. That way root is the
    // layout's own root rather than the parent, and bind is given the right view; passing parent
    // still lets it build matching layout parameters.
    View root = inflater.inflate(R.layout.fragment_e_p_f, parent, false);
    // With attachToParent true and a null parent, the addView call throws NullPointerException, so
    // callers that ask to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the whole subtree under rootView for each ID. The labeled block lets every failed
   * lookup jump to one shared error path with id still holding the ID that failed.
   */
  @NonNull
  public static FragmentEPFBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that after a break it names the missing view. For example,
    // if btnReset is absent, id equals R.id.btnReset when control reaches the throw.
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

      id = R.id.edtAge_epf;
      EditText edtAgeEpf = rootView.findViewById(id);
      if (edtAgeEpf == null) {
        break missingId;
      }

      id = R.id.edt_annual_interest_rate_epf;
      EditText edtAnnualInterestRateEpf = rootView.findViewById(id);
      if (edtAnnualInterestRateEpf == null) {
        break missingId;
      }

      id = R.id.edt_epf_balance;
      EditText edtEpfBalance = rootView.findViewById(id);
      if (edtEpfBalance == null) {
        break missingId;
      }

      id = R.id.edt_eps_balance;
      EditText edtEpsBalance = rootView.findViewById(id);
      if (edtEpsBalance == null) {
        break missingId;
      }

      id = R.id.edtMonthly_increase_pay_epf;
      EditText edtMonthlyIncreasePayEpf = rootView.findViewById(id);
      if (edtMonthlyIncreasePayEpf == null) {
        break missingId;
      }

      id = R.id.edtMonthly_pay_epf;
      EditText edtMonthlyPayEpf = rootView.findViewById(id);
      if (edtMonthlyPayEpf == null) {
        break missingId;
      }

      id = R.id.edt_retired_age_epf;
      EditText edtRetiredAgeEpf = rootView.findViewById(id);
      if (edtRetiredAgeEpf == null) {
        break missingId;
      }

      id = R.id.employee_contribution_epf;
      TextView employeeContributionEpf = rootView.findViewById(id);
      if (employeeContributionEpf == null) {
        break missingId;
      }

      id = R.id.employer_contribution_epf;
      TextView employerContributionEpf = rootView.findViewById(id);
      if (employerContributionEpf == null) {
        break missingId;
      }

      id = R.id.layoutAge_epf;
      LinearLayout layoutAgeEpf = rootView.findViewById(id);
      if (layoutAgeEpf == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutTable_epf;
      LinearLayout layoutTableEpf = rootView.findViewById(id);
      if (layoutTableEpf == null) {
        break missingId;
      }

      id = R.id.maturity_amount_result_epf;
      TextView maturityAmountResultEpf = rootView.findViewById(id);
      if (maturityAmountResultEpf == null) {
        break missingId;
      }

      id = R.id.spinner_increase_type_epf;
      Spinner spinnerIncreaseTypeEpf = rootView.findViewById(id);
      if (spinnerIncreaseTypeEpf == null) {
        break missingId;
      }

      id = R.id.spinner_limit_epf;
      Spinner spinnerLimitEpf = rootView.findViewById(id);
      if (spinnerLimitEpf == null) {
        break missingId;
      }

      id = R.id.total_eps_contri_epf;
      TextView totalEpsContriEpf = rootView.findViewById(id);
      if (totalEpsContriEpf == null) {
        break missingId;
      }

      id = R.id.total_interest_epf;
      TextView totalInterestEpf = rootView.findViewById(id);
      if (totalInterestEpf == null) {
        break missingId;
      }

      // Reached only when all twenty lookups return a view. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentEPFBinding((RelativeLayout) rootView, btnCalculate, btnDetail, btnReset,
          edtAgeEpf, edtAnnualInterestRateEpf, edtEpfBalance, edtEpsBalance,
          edtMonthlyIncreasePayEpf, edtMonthlyPayEpf, edtRetiredAgeEpf, employeeContributionEpf,
          employerContributionEpf, layoutAgeEpf, layoutButton, layoutTableEpf, maturityAmountResultEpf,
          spinnerIncreaseTypeEpf, spinnerLimitEpf, totalEpsContriEpf, totalInterestEpf);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, at bind time, rather than later as a null dereference somewhere
    // in the calling code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
