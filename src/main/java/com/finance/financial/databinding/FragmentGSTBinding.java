/*
 * Holds one typed, final reference for each of the 23 views that bind looks up in the
 * fragment_g_s_t layout, plus the RelativeLayout root. A caller either inflates the layout through
 * one of the inflate overloads, which then calls bind, or passes an already-inflated view straight
 * to bind. bind finds the views in a fixed order and builds the binding only once all are found.
 * The first missing id stops the search and raises a NullPointerException that names that
 * resource, so a binding that exists never holds a null view.
 */
package com.finance.financial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.finance.financial.R;

/**
 * Every public field is final and set once by the constructor, so callers read the views directly
 * and need no lookups of their own.
 */
public final class FragmentGSTBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is a RelativeLayout because bind casts the
   * layout root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnShareGst;

  @NonNull
  public final EditText edtAmountGst;

  @NonNull
  public final EditText edtRateGst;

  @NonNull
  public final TextView gstAmountResult;

  @NonNull
  public final TextView initialAmountResult;

  @NonNull
  public final LinearLayout lCgstSgst;

  @NonNull
  public final LinearLayout lShareBtn;

  @NonNull
  public final LinearLayout lTableGst;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutEditRateGst;

  @NonNull
  public final LinearLayout layoutGstType;

  @NonNull
  public final LinearLayout layoutInitAmountGst;

  @NonNull
  public final LinearLayout layoutMainGst;

  @NonNull
  public final LinearLayout layoutRateGst;

  /**
   * The name radioGrpGstTypr follows the layout id radio_grp_gstTypr, so renaming one means
   * renaming the other to keep bind compiling.
   */
  @NonNull
  public final RadioGroup radioGrpGstTypr;

  @NonNull
  public final RadioButton rbAddGst;

  @NonNull
  public final RadioButton rbRemoveGst;

  @NonNull
  public final Spinner spinnerRateGst;

  @NonNull
  public final TextView totalAmountResult;

  @NonNull
  public final TextView txtCgstValue;

  @NonNull
  public final TextView txtSgstValue;

  /**
   * Private, so bind is the only way to create an instance, and only after every lookup has
   * returned a non-null view.
   */
  private FragmentGSTBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCalculate,
      @NonNull Button btnReset, @NonNull Button btnShareGst, @NonNull EditText edtAmountGst,
      @NonNull EditText edtRateGst, @NonNull TextView gstAmountResult,
      @NonNull TextView initialAmountResult, @NonNull LinearLayout lCgstSgst,
      @NonNull LinearLayout lShareBtn, @NonNull LinearLayout lTableGst,
      @NonNull LinearLayout layoutButton, @NonNull LinearLayout layoutEditRateGst,
      @NonNull LinearLayout layoutGstType, @NonNull LinearLayout layoutInitAmountGst,
      @NonNull LinearLayout layoutMainGst, @NonNull LinearLayout layoutRateGst,
      @NonNull RadioGroup radioGrpGstTypr, @NonNull RadioButton rbAddGst,
      @NonNull RadioButton rbRemoveGst, @NonNull Spinner spinnerRateGst,
      @NonNull TextView totalAmountResult, @NonNull TextView txtCgstValue,
      @NonNull TextView txtSgstValue) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnReset = btnReset;
    this.btnShareGst = btnShareGst;
    this.edtAmountGst = edtAmountGst;
    this.edtRateGst = edtRateGst;
    this.gstAmountResult = gstAmountResult;
    this.initialAmountResult = initialAmountResult;
    this.lCgstSgst = lCgstSgst;
    this.lShareBtn = lShareBtn;
    this.lTableGst = lTableGst;
    this.layoutButton = layoutButton;
    this.layoutEditRateGst = layoutEditRateGst;
    this.layoutGstType = layoutGstType;
    this.layoutInitAmountGst = layoutInitAmountGst;
    this.layoutMainGst = layoutMainGst;
    this.layoutRateGst = layoutRateGst;
    this.radioGrpGstTypr = radioGrpGstTypr;
    this.rbAddGst = rbAddGst;
    this.rbRemoveGst = rbRemoveGst;
    this.spinnerRateGst = spinnerRateGst;
    this.totalAmountResult = totalAmountResult;
    this.txtCgstValue = txtCgstValue;
    this.txtSgstValue = txtSgstValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGSTBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout parameters are not resolved against a
    // container; use the three-argument form when a parent is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGSTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent is used only for layout parameters,
    // and attachment is done by the explicit addView below. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_g_s_t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the inflated root whether or not it was attached, so the result is the same
    // either way.
    return bind(root);
  }

  @NonNull
  public static FragmentGSTBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed, for the error message.
    int id;
    // Each break jumps past the constructor call to the code after this block. For example, if
    // edtRate_gst is absent, the views found before it are discarded and the exception names
    // edtRate_gst.
    missingId: {
      id = R.id.btnCalculate;
      // findViewById checks rootView itself and its descendants; if two views share an id, only
      // the first one found is bound.
      Button btnCalculate = rootView.findViewById(id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_share_gst;
      Button btnShareGst = rootView.findViewById(id);
      if (btnShareGst == null) {
        break missingId;
      }

      id = R.id.edtAmount_gst;
      EditText edtAmountGst = rootView.findViewById(id);
      if (edtAmountGst == null) {
        break missingId;
      }

      id = R.id.edtRate_gst;
      EditText edtRateGst = rootView.findViewById(id);
      if (edtRateGst == null) {
        break missingId;
      }

      id = R.id.gst_amount_result;
      TextView gstAmountResult = rootView.findViewById(id);
      if (gstAmountResult == null) {
        break missingId;
      }

      id = R.id.initial_amount_result;
      TextView initialAmountResult = rootView.findViewById(id);
      if (initialAmountResult == null) {
        break missingId;
      }

      id = R.id.lCgstSgst;
      LinearLayout lCgstSgst = rootView.findViewById(id);
      if (lCgstSgst == null) {
        break missingId;
      }

      id = R.id.lShareBtn;
      LinearLayout lShareBtn = rootView.findViewById(id);
      if (lShareBtn == null) {
        break missingId;
      }

      id = R.id.lTable_gst;
      LinearLayout lTableGst = rootView.findViewById(id);
      if (lTableGst == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutEditRate_gst;
      LinearLayout layoutEditRateGst = rootView.findViewById(id);
      if (layoutEditRateGst == null) {
        break missingId;
      }

      id = R.id.layout_gst_type;
      LinearLayout layoutGstType = rootView.findViewById(id);
      if (layoutGstType == null) {
        break missingId;
      }

      id = R.id.layoutInitAmount_gst;
      LinearLayout layoutInitAmountGst = rootView.findViewById(id);
      if (layoutInitAmountGst == null) {
        break missingId;
      }

      id = R.id.layout_main_gst;
      LinearLayout layoutMainGst = rootView.findViewById(id);
      if (layoutMainGst == null) {
        break missingId;
      }

      id = R.id.layoutRate_gst;
      LinearLayout layoutRateGst = rootView.findViewById(id);
      if (layoutRateGst == null) {
        break missingId;
      }

      id = R.id.radio_grp_gstTypr;
      RadioGroup radioGrpGstTypr = rootView.findViewById(id);
      if (radioGrpGstTypr == null) {
        break missingId;
      }

      id = R.id.rb_add_gst;
      RadioButton rbAddGst = rootView.findViewById(id);
      if (rbAddGst == null) {
        break missingId;
      }

      id = R.id.rb_remove_gst;
      RadioButton rbRemoveGst = rootView.findViewById(id);
      if (rbRemoveGst == null) {
        break missingId;
      }

      id = R.id.spinner_rate_gst;
      Spinner spinnerRateGst = rootView.findViewById(id);
      if (spinnerRateGst == null) {
        break missingId;
      }

      id = R.id.total_amount_result;
      TextView totalAmountResult = rootView.findViewById(id);
      if (totalAmountResult == null) {
        break missingId;
      }

      id = R.id.txtCgst_value;
      TextView txtCgstValue = rootView.findViewById(id);
      if (txtCgstValue == null) {
        break missingId;
      }

      id = R.id.txtSgst_value;
      TextView txtSgstValue = rootView.findViewById(id);
      if (txtSgstValue == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeed; the cast throws ClassCastException if the view
      // passed to bind is not a RelativeLayout.
      return new FragmentGSTBinding((RelativeLayout) rootView, btnCalculate, btnReset, btnShareGst,
          edtAmountGst, edtRateGst, gstAmountResult, initialAmountResult, lCgstSgst, lShareBtn,
          lTableGst, layoutButton, layoutEditRateGst, layoutGstType, layoutInitAmountGst,
          layoutMainGst, layoutRateGst, radioGrpGstTypr, rbAddGst, rbRemoveGst, spinnerRateGst,
          totalAmountResult, txtCgstValue, txtSgstValue);
    }
    // getResourceName gives the full name in the package:type/entry form, such as
    // package:id/txtSgst_value, which is more readable than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a layout lacking a required view fails at bind time
    // rather than later, when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
