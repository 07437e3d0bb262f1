/*
 * Gives typed access to the views of the fragment_s_s_a layout, which includes two Spinners as
 * well as text fields and buttons. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up fifteen views by ID and hands them to the private constructor, and callers
 * then read the public fields and getRoot. If any of those views is missing, bind throws, so no
 * instance ever holds a null reference.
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
 * The fields are public and final, set once in the constructor, and each has been checked non-null
 * by bind before it arrives.
 */
public final class FragmentSSABinding implements ViewBinding {
  /**
   * This root is returned by getRoot; it stays private so that its only access path keeps the
   * RelativeLayout type.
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
  public final EditText edtAnnualInterestRateSsa;

  @NonNull
  public final EditText edtDepositPeriod;

  @NonNull
  public final EditText edtDepositSsa;

  @NonNull
  public final EditText edtMaturityPeriod;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutPeriodNsc;

  @NonNull
  public final LinearLayout layoutTableSsa;

  /**
   * The two Spinners are bound like the other views; choosing their entries and adapters is not
   * done in this class.
   */
  @NonNull
  public final Spinner spinnerDepositSsa;

  @NonNull
  public final Spinner spinnerGirlAge;

  @NonNull
  public final TextView totalDepositResultSsa;

  @NonNull
  public final TextView totalInterestResultSsa;

  @NonNull
  public final TextView txtMaturityResultSsa;

  /**
   * The constructor is private, so the only way to build an instance is through bind, after every
   * lookup has succeeded.
   */
  private FragmentSSABinding(@NonNull RelativeLayout rootView, @NonNull Button btnCalculate,
      @NonNull Button btnDetail, @NonNull Button btnReset, @NonNull EditText edtAnnualInterestRateSsa,
      @NonNull EditText edtDepositPeriod, @NonNull EditText edtDepositSsa,
      @NonNull EditText edtMaturityPeriod, @NonNull LinearLayout layoutButton,
      @NonNull LinearLayout layoutPeriodNsc, @NonNull LinearLayout layoutTableSsa,
      @NonNull Spinner spinnerDepositSsa, @NonNull Spinner spinnerGirlAge,
      @NonNull TextView totalDepositResultSsa, @NonNull TextView totalInterestResultSsa,
      @NonNull TextView txtMaturityResultSsa) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnDetail = btnDetail;
    this.btnReset = btnReset;
    this.edtAnnualInterestRateSsa = edtAnnualInterestRateSsa;
    this.edtDepositPeriod = edtDepositPeriod;
    this.edtDepositSsa = edtDepositSsa;
    this.edtMaturityPeriod = edtMaturityPeriod;
    this.layoutButton = layoutButton;
    this.layoutPeriodNsc = layoutPeriodNsc;
    this.layoutTableSsa = layoutTableSsa;
    this.spinnerDepositSsa = spinnerDepositSsa;
    this.spinnerGirlAge = spinnerGirlAge;
    this.totalDepositResultSsa = totalDepositResultSsa;
    this.totalInterestResultSsa = totalInterestResultSsa;
    this.txtMaturityResultSsa = txtMaturityResultSsa;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSSABinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false skips attachment, and the root's layout params wait until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSSABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-wired to false so that inflate yields the layout root itself, and
    // attaching is done below as a separate step.
    View root = inflater.inflate(R.layout.fragment_s_s_a, parent, false);
    // A true attachToParent requires a non-null parent, because the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSSABinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks to the code after this block, with id left at the failing ID; if
    // spinner_girl_age were missing, for instance, the twelve earlier lookups succeed and
    // R.id.spinner_girl_age is the ID that gets reported.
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

      id = R.id.edt_annual_interest_rate_ssa;
      EditText edtAnnualInterestRateSsa = rootView.findViewById(id);
      if (edtAnnualInterestRateSsa == null) {
        break missingId;
      }

      id = R.id.edt_deposit_period;
      EditText edtDepositPeriod = rootView.findViewById(id);
      if (edtDepositPeriod == null) {
        break missingId;
      }

      id = R.id.edt_deposit_ssa;
      EditText edtDepositSsa = rootView.findViewById(id);
      if (edtDepositSsa == null) {
        break missingId;
      }

      id = R.id.edt_maturity_period;
      EditText edtMaturityPeriod = rootView.findViewById(id);
      if (edtMaturityPeriod == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      // The field name follows this layout ID exactly, so layoutPeriod_nsc becomes
      // layoutPeriodNsc.
      id = R.id.layoutPeriod_nsc;
      LinearLayout layoutPeriodNsc = rootView.findViewById(id);
      if (layoutPeriodNsc == null) {
        break missingId;
      }

      id = R.id.layoutTable_ssa;
      LinearLayout layoutTableSsa = rootView.findViewById(id);
      if (layoutTableSsa == null) {
        break missingId;
      }

      id = R.id.spinner_deposit_ssa;
      Spinner spinnerDepositSsa = rootView.findViewById(id);
      if (spinnerDepositSsa == null) {
        break missingId;
      }

      id = R.id.spinner_girl_age;
      Spinner spinnerGirlAge = rootView.findViewById(id);
      if (spinnerGirlAge == null) {
        break missingId;
      }

      id = R.id.total_deposit_result_ssa;
      TextView totalDepositResultSsa = rootView.findViewById(id);
      if (totalDepositResultSsa == null) {
        break missingId;
      }

      id = R.id.total_interest_result_ssa;
      TextView totalInterestResultSsa = rootView.findViewById(id);
      if (totalInterestResultSsa == null) {
        break missingId;
      }

      id = R.id.txt_maturity_result_ssa;
      TextView txtMaturityResultSsa = rootView.findViewById(id);
      if (txtMaturityResultSsa == null) {
        break missingId;
      }

      // All fifteen views were found; the root must also be a RelativeLayout, or the cast throws
      // before any instance exists.
      return new FragmentSSABinding((RelativeLayout) rootView, btnCalculate, btnDetail, btnReset,
          edtAnnualInterestRateSsa, edtDepositPeriod, edtDepositSsa, edtMaturityPeriod,
          layoutButton, layoutPeriodNsc, layoutTableSsa, spinnerDepositSsa, spinnerGirlAge,
          totalDepositResultSsa, totalInterestResultSsa, txtMaturityResultSsa);
    }
    // The resource name, such as the package:id/entry form, makes the error identify the view
    // rather than print its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
