/*
 * Wraps the view tree of the activity_prepayment layout and exposes the root itself plus
 * thirty-eight descendants, found by ID, as final fields. These include buttons, edit fields,
 * radio controls, containers and result text views. inflate builds the tree and passes its root to
 * bind; bind can also be called on a tree that is already inflated. bind casts the root first,
 * then resolves each child in a fixed order, and builds the object only after every lookup
 * succeeds, so a finished instance has no null fields. The first missing child ends binding with a
 * NullPointerException that carries that child's resource name.
 */
package com.finance.financial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.finance.allfinancialcal.googlead.GoogleNativeAdView;
import com.finance.financial.R;

public final class ActivityPrepaymentBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; each lookup in bind searches from here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind fills it with the cast root instead of looking it up, so
   * changes made through either field affect the same view.
   */
  @NonNull
  public final LinearLayout activityPrePayMain;

  /**
   * A custom view class from another package; the lookup assigns it directly, so the view with
   * this ID in the layout must be that class or a subclass, or the assignment fails with
   * ClassCastException.
   */
  @NonNull
  public final GoogleNativeAdView adView;

  @NonNull
  public final ImageView btnBck;

  @NonNull
  public final Button btnCalculation;

  @NonNull
  public final Button btnHistory;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final EditText etNewROI;

  @NonNull
  public final EditText etOldEMI;

  @NonNull
  public final EditText etOldROI;

  @NonNull
  public final EditText etOutStandingAmount;

  @NonNull
  public final EditText etPrePaymentAmount;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout layFull;

  @NonNull
  public final LinearLayout layNewROI;

  @NonNull
  public final LinearLayout layPrePaymentAmount;

  @NonNull
  public final LinearLayout layTable;

  /**
   * Each radio button and the group are looked up on their own; bind does not check that the
   * buttons sit inside radiobuttongroup.
   */
  @NonNull
  public final RadioButton radioPrepayment;

  @NonNull
  public final RadioButton radioROIChange;

  @NonNull
  public final RadioGroup radiobuttongroup;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView txtAppname;

  @NonNull
  public final TextView txtEMIDifference;

  @NonNull
  public final TextView txtEMIInterestDiff;

  @NonNull
  public final TextView txtNewEMIInterest;

  @NonNull
  public final TextView txtNewEMIResult;

  @NonNull
  public final TextView txtNewTenureInterest;

  @NonNull
  public final TextView txtNewTenureResult;

  @NonNull
  public final TextView txtOldEMIInterest;

  @NonNull
  public final TextView txtOldEMIResult;

  @NonNull
  public final TextView txtOldTenureInterest;

  @NonNull
  public final TextView txtOldTenureResult;

  @NonNull
  public final TextView txtTenureDiff;

  @NonNull
  public final TextView txtTenureInterestDiff;

  /**
   * Private, so only bind can create an instance. It receives the arguments in the same order bind
   * passes them, and the first two are the same LinearLayout reference.
   */
  private ActivityPrepaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityPrePayMain, @NonNull GoogleNativeAdView adView,
      @NonNull ImageView btnBck, @NonNull Button btnCalculation, @NonNull Button btnHistory,
      @NonNull Button btnReset, @NonNull Button btnShare, @NonNull EditText etNewROI,
      @NonNull EditText etOldEMI, @NonNull EditText etOldROI, @NonNull EditText etOutStandingAmount,
      @NonNull EditText etPrePaymentAmount, @NonNull RelativeLayout header,
      @NonNull LinearLayout layFull, @NonNull LinearLayout layNewROI,
      @NonNull LinearLayout layPrePaymentAmount, @NonNull LinearLayout layTable,
      @NonNull RadioButton radioPrepayment, @NonNull RadioButton radioROIChange,
      @NonNull RadioGroup radiobuttongroup, @NonNull ScrollView scrollView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv5,
      @NonNull TextView tvWarning, @NonNull TextView txtAppname, @NonNull TextView txtEMIDifference,
      @NonNull TextView txtEMIInterestDiff, @NonNull TextView txtNewEMIInterest,
      @NonNull TextView txtNewEMIResult, @NonNull TextView txtNewTenureInterest,
      @NonNull TextView txtNewTenureResult, @NonNull TextView txtOldEMIInterest,
      @NonNull TextView txtOldEMIResult, @NonNull TextView txtOldTenureInterest,
      @NonNull TextView txtOldTenureResult, @NonNull TextView txtTenureDiff,
      @NonNull TextView txtTenureInterestDiff) {
    this.rootView = rootView;
    this.activityPrePayMain = activityPrePayMain;
    this.adView = adView;
    this.btnBck = btnBck;
    this.btnCalculation = btnCalculation;
    this.btnHistory = btnHistory;
    this.btnReset = btnReset;
    this.btnShare = btnShare;
    this.etNewROI = etNewROI;
    this.etOldEMI = etOldEMI;
    this.etOldROI = etOldROI;
    this.etOutStandingAmount = etOutStandingAmount;
    this.etPrePaymentAmount = etPrePaymentAmount;
    this.header = header;
    this.layFull = layFull;
    this.layNewROI = layNewROI;
    this.layPrePaymentAmount = layPrePaymentAmount;
    this.layTable = layTable;
    this.radioPrepayment = radioPrepayment;
    this.radioROIChange = radioROIChange;
    this.radiobuttongroup = radiobuttongroup;
    this.scrollView = scrollView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv5 = tv5;
    this.tvWarning = tvWarning;
    this.txtAppname = txtAppname;
    this.txtEMIDifference = txtEMIDifference;
    this.txtEMIInterestDiff = txtEMIInterestDiff;
    this.txtNewEMIInterest = txtNewEMIInterest;
    this.txtNewEMIResult = txtNewEMIResult;
    this.txtNewTenureInterest = txtNewTenureInterest;
    this.txtNewTenureResult = txtNewTenureResult;
    this.txtOldEMIInterest = txtOldEMIInterest;
    this.txtOldEMIResult = txtOldEMIResult;
    this.txtOldTenureInterest = txtOldTenureInterest;
    this.txtOldTenureResult = txtOldTenureResult;
    this.txtTenureDiff = txtTenureDiff;
    this.txtTenureInterestDiff = txtTenureInterestDiff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller has to attach the returned root itself.
   */
  @NonNull
  public static ActivityPrepaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the result is this layout's root and not the
    // parent; a non-null parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_prepayment, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, so parent must not be null when attachToParent is true, or
      // this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaymentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the child that failed,
    // and the error message below uses it.
    int id;
    // A failed lookup leaves this labeled block early, which skips the constructor and falls
    // through to the exception after the block.
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before any child is checked and before id is first assigned.
      LinearLayout activityPrePayMain = (LinearLayout) rootView;

      // Lookups run in the order written, and each stops the whole bind on a null result. For
      // example, if both btn_Reset and tvWarning were absent, the break would happen at btn_Reset,
      // id would still hold that ID, and tvWarning would never be searched for. Moving these
      // blocks around changes which ID gets reported.
      id = R.id.adView;
      GoogleNativeAdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_bck;
      ImageView btnBck = rootView.findViewById(id);
      if (btnBck == null) {
        break missingId;
      }

      id = R.id.btn_Calculation;
      Button btnCalculation = rootView.findViewById(id);
      if (btnCalculation == null) {
        break missingId;
      }

      id = R.id.btn_History;
      Button btnHistory = rootView.findViewById(id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_Reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_Share;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      // The five EditText fields are only located here; bind does not read, check or change their
      // contents.
      id = R.id.et_NewROI;
      EditText etNewROI = rootView.findViewById(id);
      if (etNewROI == null) {
        break missingId;
      }

      id = R.id.et_OldEMI;
      EditText etOldEMI = rootView.findViewById(id);
      if (etOldEMI == null) {
        break missingId;
      }

      id = R.id.et_OldROI;
      EditText etOldROI = rootView.findViewById(id);
      if (etOldROI == null) {
        break missingId;
      }

      id = R.id.et_OutStandingAmount;
      EditText etOutStandingAmount = rootView.findViewById(id);
      if (etOutStandingAmount == null) {
        break missingId;
      }

      id = R.id.et_PrePaymentAmount;
      EditText etPrePaymentAmount = rootView.findViewById(id);
      if (etPrePaymentAmount == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.lay_full;
      LinearLayout layFull = rootView.findViewById(id);
      if (layFull == null) {
        break missingId;
      }

      id = R.id.lay_NewROI;
      LinearLayout layNewROI = rootView.findViewById(id);
      if (layNewROI == null) {
        break missingId;
      }

      id = R.id.lay_PrePaymentAmount;
      LinearLayout layPrePaymentAmount = rootView.findViewById(id);
      if (layPrePaymentAmount == null) {
        break missingId;
      }

      // lay_table is required like every other child, so a layout that leaves it out fails at bind
      // time even if nothing later uses it.
      id = R.id.lay_table;
      LinearLayout layTable = rootView.findViewById(id);
      if (layTable == null) {
        break missingId;
      }

      id = R.id.radio_Prepayment;
      RadioButton radioPrepayment = rootView.findViewById(id);
      if (radioPrepayment == null) {
        break missingId;
      }

      id = R.id.radio_ROIChange;
      RadioButton radioROIChange = rootView.findViewById(id);
      if (radioROIChange == null) {
        break missingId;
      }

      id = R.id.radiobuttongroup;
      RadioGroup radiobuttongroup = rootView.findViewById(id);
      if (radiobuttongroup == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = rootView.findViewById(id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.txt_appname;
      TextView txtAppname = rootView.findViewById(id);
      if (txtAppname == null) {
        break missingId;
      }

      id = R.id.txtEMIDifference;
      TextView txtEMIDifference = rootView.findViewById(id);
      if (txtEMIDifference == null) {
        break missingId;
      }

      id = R.id.txtEMIInterestDiff;
      TextView txtEMIInterestDiff = rootView.findViewById(id);
      if (txtEMIInterestDiff == null) {
        break missingId;
      }

      id = R.id.txtNewEMIInterest;
      TextView txtNewEMIInterest = rootView.findViewById(id);
      if (txtNewEMIInterest == null) {
        break missingId;
      }

      id = R.id.txtNewEMIResult;
      TextView txtNewEMIResult = rootView.findViewById(id);
      if (txtNewEMIResult == null) {
        break missingId;
      }

      id = R.id.txtNewTenureInterest;
      TextView txtNewTenureInterest = rootView.findViewById(id);
      if (txtNewTenureInterest == null) {
        break missingId;
      }

      id = R.id.txtNewTenureResult;
      TextView txtNewTenureResult = rootView.findViewById(id);
      if (txtNewTenureResult == null) {
        break missingId;
      }

      id = R.id.txtOldEMIInterest;
      TextView txtOldEMIInterest = rootView.findViewById(id);
      if (txtOldEMIInterest == null) {
        break missingId;
      }

      id = R.id.txtOldEMIResult;
      TextView txtOldEMIResult = rootView.findViewById(id);
      if (txtOldEMIResult == null) {
        break missingId;
      }

      id = R.id.txtOldTenureInterest;
      TextView txtOldTenureInterest = rootView.findViewById(id);
      if (txtOldTenureInterest == null) {
        break missingId;
      }

      id = R.id.txtOldTenureResult;
      TextView txtOldTenureResult = rootView.findViewById(id);
      if (txtOldTenureResult == null) {
        break missingId;
      }

      id = R.id.txtTenureDiff;
      TextView txtTenureDiff = rootView.findViewById(id);
      if (txtTenureDiff == null) {
        break missingId;
      }

      id = R.id.txtTenureInterestDiff;
      TextView txtTenureInterestDiff = rootView.findViewById(id);
      if (txtTenureInterestDiff == null) {
        break missingId;
      }

      // Reached only after all thirty-eight lookups return non-null. The root is cast a second
      // time for the rootView argument, but this cannot fail here because the earlier cast already
      // succeeded.
      return new ActivityPrepaymentBinding((LinearLayout) rootView, activityPrePayMain, adView,
          btnBck, btnCalculation, btnHistory, btnReset, btnShare, etNewROI, etOldEMI, etOldROI,
          etOutStandingAmount, etPrePaymentAmount, header, layFull, layNewROI, layPrePaymentAmount,
          layTable, radioPrepayment, radioROIChange, radiobuttongroup, scrollView, tv1, tv2, tv3,
          tv5, tvWarning, txtAppname, txtEMIDifference, txtEMIInterestDiff, txtNewEMIInterest,
          txtNewEMIResult, txtNewTenureInterest, txtNewTenureResult, txtOldEMIInterest,
          txtOldEMIResult, txtOldTenureInterest, txtOldTenureResult, txtTenureDiff,
          txtTenureInterestDiff);
    }
    // Turns the integer ID of the first missing child into its full package:type/entry resource
    // name, so the message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a broken layout fails at bind time, not later when
    // a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
