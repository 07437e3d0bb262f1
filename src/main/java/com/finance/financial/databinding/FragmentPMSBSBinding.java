/*
 * Holds typed references to the age input, buttons, container layouts and result texts of the
 * fragment_p_m_s_b_s layout. Both inflate overloads inflate that layout and hand its root to bind,
 * which callers may also use directly on a view tree they already have. bind checks the ten
 * required IDs one by one and either returns the filled holder or throws an exception naming the
 * first missing ID.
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
 * The constructor is private, so bind is the only way to build an instance, and it guarantees that
 * all fields are present.
 */
public final class FragmentPMSBSBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final TextView contributionPeriodSbs;

  @NonNull
  public final EditText edtAgeSbs;

  @NonNull
  public final LinearLayout layoutAgeSbs;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutTableSbs;

  @NonNull
  public final TextView totalAmountSbs;

  @NonNull
  public final TextView yearlyPremiumResult;

  /**
   * Stores references without checks. Its argument order must stay in step with the call at the
   * end of bind.
   */
  private FragmentPMSBSBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCalculate,
      @NonNull Button btnDetail, @NonNull Button btnReset,
      @NonNull TextView contributionPeriodSbs, @NonNull EditText edtAgeSbs,
      @NonNull LinearLayout layoutAgeSbs, @NonNull LinearLayout layoutButton,
      @NonNull LinearLayout layoutTableSbs, @NonNull TextView totalAmountSbs,
      @NonNull TextView yearlyPremiumResult) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnDetail = btnDetail;
    this.btnReset = btnReset;
    this.contributionPeriodSbs = contributionPeriodSbs;
    this.edtAgeSbs = edtAgeSbs;
    this.layoutAgeSbs = layoutAgeSbs;
    this.layoutButton = layoutButton;
    this.layoutTableSbs = layoutTableSbs;
    this.totalAmountSbs = totalAmountSbs;
    this.yearlyPremiumResult = yearlyPremiumResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPMSBSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPMSBSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself for bind; attaching, if
    // requested, happens afterwards.
    View root = inflater.inflate(R.layout.fragment_p_m_s_b_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPMSBSBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its ID can be reported.
    int id;
    // Leaving this block by a break is the only way to reach the throw, since its final statement
    // returns.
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

      id = R.id.contribution_period_sbs;
      TextView contributionPeriodSbs = rootView.findViewById(id);
      if (contributionPeriodSbs == null) {
        break missingId;
      }

      id = R.id.edtAge_sbs;
      EditText edtAgeSbs = rootView.findViewById(id);
      if (edtAgeSbs == null) {
        break missingId;
      }

      // The field names drop underscores, so layoutAge_sbs is held as layoutAgeSbs.
      id = R.id.layoutAge_sbs;
      LinearLayout layoutAgeSbs = rootView.findViewById(id);
      if (layoutAgeSbs == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutTable_sbs;
      LinearLayout layoutTableSbs = rootView.findViewById(id);
      if (layoutTableSbs == null) {
        break missingId;
      }

      id = R.id.total_amount_sbs;
      TextView totalAmountSbs = rootView.findViewById(id);
      if (totalAmountSbs == null) {
        break missingId;
      }

      // This ID constant is also used by FragmentPMJJBSBinding; here it is looked up under this
      // layout's root.
      id = R.id.yearly_premium_result;
      TextView yearlyPremiumResult = rootView.findViewById(id);
      if (yearlyPremiumResult == null) {
        break missingId;
      }

      // This cast runs only when all ten views exist. A root that is not a RelativeLayout fails
      // with ClassCastException.
      return new FragmentPMSBSBinding((RelativeLayout) rootView, btnCalculate, btnDetail, btnReset,
          contributionPeriodSbs, edtAgeSbs, layoutAgeSbs, layoutButton, layoutTableSbs,
          totalAmountSbs, yearlyPremiumResult);
    }
    // Turns the numeric ID kept in id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
