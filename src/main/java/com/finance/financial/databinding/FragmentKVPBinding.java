/*
 * Holds direct references to the views of the R.layout.fragment_k_v_p layout, so callers reach
 * each child without looking it up themselves. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds each of the sixteen required children by id and passes them,
 * with the root, to the private constructor only when every one is present. If any child is
 * absent, binding stops with a NullPointerException that names that child's resource id, and no
 * object is created.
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
 * Instances are immutable: every reference is final and set once by the private constructor. A
 * binding therefore always points into the one view tree it was built from, and a freshly inflated
 * tree needs a new binding.
 */
public final class FragmentKVPBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which can declare RelativeLayout as its return type
   * because bind casts the root to that type before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnShareKvp;

  @NonNull
  public final EditText edtAmountKvp;

  @NonNull
  public final EditText edtInterstKvp;

  @NonNull
  public final LinearLayout lShareBtn;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutIntrestKvp;

  @NonNull
  public final LinearLayout layoutInvAmountKvp;

  @NonNull
  public final LinearLayout layoutMainKvp;

  @NonNull
  public final LinearLayout layoutTableKvp;

  @NonNull
  public final TextView tenureResultKvp;

  @NonNull
  public final TextView totalInterestResultKvp;

  @NonNull
  public final TextView txtInterestKvp;

  @NonNull
  public final TextView txtInvAmountKvp;

  @NonNull
  public final TextView txtMaturityResult;

  private FragmentKVPBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCalculate,
      @NonNull Button btnReset, @NonNull Button btnShareKvp, @NonNull EditText edtAmountKvp,
      @NonNull EditText edtInterstKvp, @NonNull LinearLayout lShareBtn,
      @NonNull LinearLayout layoutButton, @NonNull LinearLayout layoutIntrestKvp,
      @NonNull LinearLayout layoutInvAmountKvp, @NonNull LinearLayout layoutMainKvp,
      @NonNull LinearLayout layoutTableKvp, @NonNull TextView tenureResultKvp,
      @NonNull TextView totalInterestResultKvp, @NonNull TextView txtInterestKvp,
      @NonNull TextView txtInvAmountKvp, @NonNull TextView txtMaturityResult) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnReset = btnReset;
    this.btnShareKvp = btnShareKvp;
    this.edtAmountKvp = edtAmountKvp;
    this.edtInterstKvp = edtInterstKvp;
    this.lShareBtn = lShareBtn;
    this.layoutButton = layoutButton;
    this.layoutIntrestKvp = layoutIntrestKvp;
    this.layoutInvAmountKvp = layoutInvAmountKvp;
    this.layoutMainKvp = layoutMainKvp;
    this.layoutTableKvp = layoutTableKvp;
    this.tenureResultKvp = tenureResultKvp;
    this.totalInterestResultKvp = totalInterestResultKvp;
    this.txtInterestKvp = txtInterestKvp;
    this.txtInvAmountKvp = txtInvAmountKvp;
    this.txtMaturityResult = txtMaturityResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent with attachToParent false means the inflated root gets no layout parameters
   * derived from a container. Use the three-argument form when the container is known.
   */
  @NonNull
  public static FragmentKVPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKVPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so the root's layout parameters are generated from it before any addView.
    View root = inflater.inflate(R.layout.fragment_k_v_p, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException; for example, inflate(inflater, null, true) fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. Any other view type makes the final cast throw
   * ClassCastException, even when every child is found.
   */
  @NonNull
  public static FragmentKVPBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // findViewById searches rootView and its descendants, and the checks run in the order below.
    // If both btnCalculate and txtMaturityResult are absent, only btnCalculate's id is reported.
    missingId: {
      id = R.id.btnCalculate;
      Button btnCalculate = rootView.findViewById(id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_share_kvp;
      Button btnShareKvp = rootView.findViewById(id);
      if (btnShareKvp == null) {
        break missingId;
      }

      id = R.id.edtAmount_kvp;
      EditText edtAmountKvp = rootView.findViewById(id);
      if (edtAmountKvp == null) {
        break missingId;
      }

      id = R.id.edtInterst_kvp;
      EditText edtInterstKvp = rootView.findViewById(id);
      if (edtInterstKvp == null) {
        break missingId;
      }

      id = R.id.lShareBtn;
      LinearLayout lShareBtn = rootView.findViewById(id);
      if (lShareBtn == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutIntrest_kvp;
      LinearLayout layoutIntrestKvp = rootView.findViewById(id);
      if (layoutIntrestKvp == null) {
        break missingId;
      }

      id = R.id.layoutInvAmount_kvp;
      LinearLayout layoutInvAmountKvp = rootView.findViewById(id);
      if (layoutInvAmountKvp == null) {
        break missingId;
      }

      id = R.id.layout_main_kvp;
      LinearLayout layoutMainKvp = rootView.findViewById(id);
      if (layoutMainKvp == null) {
        break missingId;
      }

      id = R.id.layoutTable_kvp;
      LinearLayout layoutTableKvp = rootView.findViewById(id);
      if (layoutTableKvp == null) {
        break missingId;
      }

      id = R.id.tenure_result_kvp;
      TextView tenureResultKvp = rootView.findViewById(id);
      if (tenureResultKvp == null) {
        break missingId;
      }

      id = R.id.total_interest_result_kvp;
      TextView totalInterestResultKvp = rootView.findViewById(id);
      if (totalInterestResultKvp == null) {
        break missingId;
      }

      id = R.id.txt_interest_kvp;
      TextView txtInterestKvp = rootView.findViewById(id);
      if (txtInterestKvp == null) {
        break missingId;
      }

      id = R.id.txt_inv_amount_kvp;
      TextView txtInvAmountKvp = rootView.findViewById(id);
      if (txtInvAmountKvp == null) {
        break missingId;
      }

      id = R.id.txt_maturity_result;
      TextView txtMaturityResult = rootView.findViewById(id);
      if (txtMaturityResult == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The labelled block is left here by
      // return, so the code after it runs only after a break.
      return new FragmentKVPBinding((RelativeLayout) rootView, btnCalculate, btnReset, btnShareKvp,
          edtAmountKvp, edtInterstKvp, lShareBtn, layoutButton, layoutIntrestKvp, layoutInvAmountKvp,
          layoutMainKvp, layoutTableKvp, tenureResultKvp, totalInterestResultKvp, txtInterestKvp,
          txtInvAmountKvp, txtMaturityResult);
    }
    // getResourceName turns the saved integer id into its package:type/entry name, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
