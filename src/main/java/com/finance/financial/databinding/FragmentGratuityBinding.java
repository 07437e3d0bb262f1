/*
 * Binds the fragment_gratuity layout: its RelativeLayout root plus 19 views, each exposed as a
 * final, non-null public field. Callers either inflate through one of the inflate overloads, which
 * hands the new root to bind, or call bind on a view that is already inflated. bind looks up every
 * id in a fixed order and calls the private constructor only when all of them exist. Otherwise it
 * throws a NullPointerException naming the first id that was missing, so no partly filled binding
 * is ever returned.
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
 * Once built, the fields never change, so a caller can keep the binding as long as it keeps the
 * view tree it was made from.
 */
public final class FragmentGratuityBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnShareGratuity;

  @NonNull
  public final EditText edtPeriodMonthGratuity;

  @NonNull
  public final EditText edtPeriodYearGratuity;

  @NonNull
  public final EditText edtmonthIncomeDAGratuity;

  @NonNull
  public final EditText edtmonthIncomeGratuity;

  @NonNull
  public final TextView gratuityAmountResult;

  @NonNull
  public final LinearLayout lShareBtn;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutMainGratuity;

  @NonNull
  public final LinearLayout layoutMonthAmountDAGratuity;

  @NonNull
  public final LinearLayout layoutMonthAmountGratuity;

  @NonNull
  public final LinearLayout layoutPeriodGratuity;

  @NonNull
  public final LinearLayout layoutTableGratuity;

  /**
   * layoutTypeFd, txtPeriodFd and txtTypeFd take their names from ids in this layout, as do the
   * other fields; bind looks them up the same way.
   */
  @NonNull
  public final LinearLayout layoutTypeFd;

  @NonNull
  public final Spinner spinnerGratuity;

  @NonNull
  public final TextView txtPeriodFd;

  @NonNull
  public final TextView txtTypeFd;

  /**
   * Private, so every instance passes through bind and receives only views that were found.
   */
  private FragmentGratuityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCalculate,
      @NonNull Button btnReset, @NonNull Button btnShareGratuity,
      @NonNull EditText edtPeriodMonthGratuity, @NonNull EditText edtPeriodYearGratuity,
      @NonNull EditText edtmonthIncomeDAGratuity, @NonNull EditText edtmonthIncomeGratuity,
      @NonNull TextView gratuityAmountResult, @NonNull LinearLayout lShareBtn,
      @NonNull LinearLayout layoutButton, @NonNull LinearLayout layoutMainGratuity,
      @NonNull LinearLayout layoutMonthAmountDAGratuity,
      @NonNull LinearLayout layoutMonthAmountGratuity,
      @NonNull LinearLayout layoutPeriodGratuity, @NonNull LinearLayout layoutTableGratuity,
      @NonNull LinearLayout layoutTypeFd, @NonNull Spinner spinnerGratuity,
      @NonNull TextView txtPeriodFd, @NonNull TextView txtTypeFd) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnReset = btnReset;
    this.btnShareGratuity = btnShareGratuity;
    this.edtPeriodMonthGratuity = edtPeriodMonthGratuity;
    this.edtPeriodYearGratuity = edtPeriodYearGratuity;
    this.edtmonthIncomeDAGratuity = edtmonthIncomeDAGratuity;
    this.edtmonthIncomeGratuity = edtmonthIncomeGratuity;
    this.gratuityAmountResult = gratuityAmountResult;
    this.lShareBtn = lShareBtn;
    this.layoutButton = layoutButton;
    this.layoutMainGratuity = layoutMainGratuity;
    this.layoutMonthAmountDAGratuity = layoutMonthAmountDAGratuity;
    this.layoutMonthAmountGratuity = layoutMonthAmountGratuity;
    this.layoutPeriodGratuity = layoutPeriodGratuity;
    this.layoutTableGratuity = layoutTableGratuity;
    this.layoutTypeFd = layoutTypeFd;
    this.spinnerGratuity = spinnerGratuity;
    this.txtPeriodFd = txtPeriodFd;
    this.txtTypeFd = txtTypeFd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGratuityBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attach, so the root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGratuityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build layout
    // parameters; attaching, if requested, happens in the addView call below. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_gratuity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is bound after any attach, but the lookups search only the inflated tree, so
    // attaching does not change what bind finds.
    return bind(root);
  }

  @NonNull
  public static FragmentGratuityBinding bind(@NonNull View rootView) {
    // Lives outside the labelled block so that the id that failed is still available after a
    // break.
    int id;
    // A break from any null check skips the constructor and falls through to the exception. For
    // example, a layout without spinner_gratuity ends the search at that step, after 16 successful
    // lookups.
    missingId: {
      id = R.id.btnCalculate;
      // Searches rootView and its children; a duplicated id binds only the first match found.
      Button btnCalculate = rootView.findViewById(id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_share_gratuity;
      Button btnShareGratuity = rootView.findViewById(id);
      if (btnShareGratuity == null) {
        break missingId;
      }

      id = R.id.edtPeriod_month_gratuity;
      EditText edtPeriodMonthGratuity = rootView.findViewById(id);
      if (edtPeriodMonthGratuity == null) {
        break missingId;
      }

      id = R.id.edtPeriod_year_gratuity;
      EditText edtPeriodYearGratuity = rootView.findViewById(id);
      if (edtPeriodYearGratuity == null) {
        break missingId;
      }

      id = R.id.edtmonth_incomeDA_gratuity;
      EditText edtmonthIncomeDAGratuity = rootView.findViewById(id);
      if (edtmonthIncomeDAGratuity == null) {
        break missingId;
      }

      id = R.id.edtmonth_income_gratuity;
      EditText edtmonthIncomeGratuity = rootView.findViewById(id);
      if (edtmonthIncomeGratuity == null) {
        break missingId;
      }

      id = R.id.gratuity_amount_result;
      TextView gratuityAmountResult = rootView.findViewById(id);
      if (gratuityAmountResult == null) {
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

      id = R.id.layout_main_gratuity;
      LinearLayout layoutMainGratuity = rootView.findViewById(id);
      if (layoutMainGratuity == null) {
        break missingId;
      }

      id = R.id.layoutMonthAmountDA_gratuity;
      LinearLayout layoutMonthAmountDAGratuity = rootView.findViewById(id);
      if (layoutMonthAmountDAGratuity == null) {
        break missingId;
      }

      id = R.id.layoutMonthAmount_gratuity;
      LinearLayout layoutMonthAmountGratuity = rootView.findViewById(id);
      if (layoutMonthAmountGratuity == null) {
        break missingId;
      }

      id = R.id.layoutPeriod_gratuity;
      LinearLayout layoutPeriodGratuity = rootView.findViewById(id);
      if (layoutPeriodGratuity == null) {
        break missingId;
      }

      id = R.id.layoutTable_gratuity;
      LinearLayout layoutTableGratuity = rootView.findViewById(id);
      if (layoutTableGratuity == null) {
        break missingId;
      }

      id = R.id.layoutType_fd;
      LinearLayout layoutTypeFd = rootView.findViewById(id);
      if (layoutTypeFd == null) {
        break missingId;
      }

      id = R.id.spinner_gratuity;
      Spinner spinnerGratuity = rootView.findViewById(id);
      if (spinnerGratuity == null) {
        break missingId;
      }

      id = R.id.txt_period_fd;
      TextView txtPeriodFd = rootView.findViewById(id);
      if (txtPeriodFd == null) {
        break missingId;
      }

      id = R.id.txt_type_fd;
      TextView txtTypeFd = rootView.findViewById(id);
      if (txtTypeFd == null) {
        break missingId;
      }

      // Runs only after all 19 lookups have returned views; if the view given to bind is not a
      // RelativeLayout, this cast throws ClassCastException.
      return new FragmentGratuityBinding((RelativeLayout) rootView, btnCalculate, btnReset,
          btnShareGratuity, edtPeriodMonthGratuity, edtPeriodYearGratuity, edtmonthIncomeDAGratuity,
          edtmonthIncomeGratuity, gratuityAmountResult, lShareBtn, layoutButton, layoutMainGratuity,
          layoutMonthAmountDAGratuity, layoutMonthAmountGratuity, layoutPeriodGratuity,
          layoutTableGratuity, layoutTypeFd, spinnerGratuity, txtPeriodFd, txtTypeFd);
    }
    // Converts the int id to its package:type/entry name, such as package:id/txt_type_fd, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception makes a mismatch between this class and the layout show up at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
