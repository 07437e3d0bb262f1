/*
 * Holds typed references to the age input, buttons, container layouts and result texts of the
 * fragment_p_m_j_j_b_s layout. The inflate overloads inflate that layout and pass its root to
 * bind, and bind can also be used on an existing tree. bind looks up the ten required IDs in turn,
 * then either builds the holder or throws an exception that names the first ID it could not find.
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
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * and belongs to one root.
 */
public final class FragmentPMJJBSBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final TextView contributionPeriodJjb;

  @NonNull
  public final EditText edtAgeJjb;

  @NonNull
  public final LinearLayout layoutAgeJjb;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutTableJjb;

  @NonNull
  public final TextView totalAmountJjb;

  @NonNull
  public final TextView yearlyPremiumResult;

  /**
   * Only assigns fields. Its parameter order must match the argument order in bind.
   */
  private FragmentPMJJBSBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCalculate,
      @NonNull Button btnDetail, @NonNull Button btnReset,
      @NonNull TextView contributionPeriodJjb, @NonNull EditText edtAgeJjb,
      @NonNull LinearLayout layoutAgeJjb, @NonNull LinearLayout layoutButton,
      @NonNull LinearLayout layoutTableJjb, @NonNull TextView totalAmountJjb,
      @NonNull TextView yearlyPremiumResult) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnDetail = btnDetail;
    this.btnReset = btnReset;
    this.contributionPeriodJjb = contributionPeriodJjb;
    this.edtAgeJjb = edtAgeJjb;
    this.layoutAgeJjb = layoutAgeJjb;
    this.layoutButton = layoutButton;
    this.layoutTableJjb = layoutTableJjb;
    this.totalAmountJjb = totalAmountJjb;
    this.yearlyPremiumResult = yearlyPremiumResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPMJJBSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPMJJBSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind requires, while
    // the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_p_m_j_j_b_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPMJJBSBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its ID can be reported.
    int id;
    // The block's last statement returns, so the code after it runs only after a break.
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

      id = R.id.contribution_period_jjb;
      TextView contributionPeriodJjb = rootView.findViewById(id);
      if (contributionPeriodJjb == null) {
        break missingId;
      }

      // Underscores in the ID become camel case in the field name, so edtAge_jjb becomes
      // edtAgeJjb.
      id = R.id.edtAge_jjb;
      EditText edtAgeJjb = rootView.findViewById(id);
      if (edtAgeJjb == null) {
        break missingId;
      }

      id = R.id.layoutAge_jjb;
      LinearLayout layoutAgeJjb = rootView.findViewById(id);
      if (layoutAgeJjb == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutTable_jjb;
      LinearLayout layoutTableJjb = rootView.findViewById(id);
      if (layoutTableJjb == null) {
        break missingId;
      }

      id = R.id.total_amount_jjb;
      TextView totalAmountJjb = rootView.findViewById(id);
      if (totalAmountJjb == null) {
        break missingId;
      }

      // This ID constant is also used by FragmentPMSBSBinding, so both bindings look up a view
      // named yearly_premium_result in their own layouts.
      id = R.id.yearly_premium_result;
      TextView yearlyPremiumResult = rootView.findViewById(id);
      if (yearlyPremiumResult == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed. A root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new FragmentPMJJBSBinding((RelativeLayout) rootView, btnCalculate, btnDetail, btnReset,
          contributionPeriodJjb, edtAgeJjb, layoutAgeJjb, layoutButton, layoutTableJjb,
          totalAmountJjb, yearlyPremiumResult);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
