/*
 * Wraps the view tree of the activity_myprofile layout, whose root must be a LinearLayout, and
 * exposes sixteen of its children by ID as final fields. An instance comes either from inflate,
 * which builds the tree and hands its root to bind, or from bind called directly on a tree that is
 * already inflated. bind resolves each child in a fixed order and calls the constructor only after
 * every lookup has succeeded, so a finished instance never holds a null field. If any child is
 * absent, binding stops with a NullPointerException that names that child's resource.
 */
package com.finance.financial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.finance.allfinancialcal.googlead.GoogleNativeAdView;
import com.finance.financial.R;

public final class ActivityMyprofileBinding implements ViewBinding {
  /**
   * The top of the layout, returned by getRoot; every public field below was found by searching
   * from this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionMenuBack;

  @NonNull
  public final GoogleNativeAdView adView;

  @NonNull
  public final TextView createprofileLink;

  @NonNull
  public final TextView emptyListMsg;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final RelativeLayout listViewLay;

  @NonNull
  public final ImageView menuAddProfile;

  @NonNull
  public final RelativeLayout noRecordLay;

  @NonNull
  public final ListView profileListview;

  @NonNull
  public final LinearLayout summaryLyt;

  @NonNull
  public final TextView txtAmountpaid;

  @NonNull
  public final TextView txtEmi;

  @NonNull
  public final TextView txtInterestpaid;

  @NonNull
  public final TextView txtLoanamount;

  @NonNull
  public final TextView txtOutstandingamount;

  @NonNull
  public final TextView txtPrincipalpaid;

  /**
   * Private, so the only way in is through bind, which passes views it has already checked for
   * null.
   */
  private ActivityMyprofileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionMenuBack, @NonNull GoogleNativeAdView adView,
      @NonNull TextView createprofileLink, @NonNull TextView emptyListMsg,
      @NonNull RelativeLayout layoutToolbar, @NonNull RelativeLayout listViewLay,
      @NonNull ImageView menuAddProfile, @NonNull RelativeLayout noRecordLay,
      @NonNull ListView profileListview, @NonNull LinearLayout summaryLyt,
      @NonNull TextView txtAmountpaid, @NonNull TextView txtEmi, @NonNull TextView txtInterestpaid,
      @NonNull TextView txtLoanamount, @NonNull TextView txtOutstandingamount,
      @NonNull TextView txtPrincipalpaid) {
    this.rootView = rootView;
    this.actionMenuBack = actionMenuBack;
    this.adView = adView;
    this.createprofileLink = createprofileLink;
    this.emptyListMsg = emptyListMsg;
    this.layoutToolbar = layoutToolbar;
    this.listViewLay = listViewLay;
    this.menuAddProfile = menuAddProfile;
    this.noRecordLay = noRecordLay;
    this.profileListview = profileListview;
    this.summaryLyt = summaryLyt;
    this.txtAmountpaid = txtAmountpaid;
    this.txtEmi = txtEmi;
    this.txtInterestpaid = txtInterestpaid;
    this.txtLoanamount = txtLoanamount;
    this.txtOutstandingamount = txtOutstandingamount;
    this.txtPrincipalpaid = txtPrincipalpaid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and the caller has to place it in
   * the window or a container.
   */
  @NonNull
  public static ActivityMyprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the result is the layout's own root rather than
    // the parent; the parent is only used to build layout parameters, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_myprofile, parent, false);
    if (attachToParent) {
      // parent must not be null whenever attachToParent is true, because it is dereferenced here
      // with no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyprofileBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the first child that
    // was not found.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the error path; later IDs are never checked. The block order therefore decides
    // which ID is reported when several views are missing.
    missingId: {
      id = R.id.actionMenuBack;
      ImageView actionMenuBack = rootView.findViewById(id);
      if (actionMenuBack == null) {
        break missingId;
      }

      id = R.id.adView;
      GoogleNativeAdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.createprofile_link;
      TextView createprofileLink = rootView.findViewById(id);
      if (createprofileLink == null) {
        break missingId;
      }

      id = R.id.empty_list_msg;
      TextView emptyListMsg = rootView.findViewById(id);
      if (emptyListMsg == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.listView_lay;
      RelativeLayout listViewLay = rootView.findViewById(id);
      if (listViewLay == null) {
        break missingId;
      }

      id = R.id.menu_add_profile;
      ImageView menuAddProfile = rootView.findViewById(id);
      if (menuAddProfile == null) {
        break missingId;
      }

      id = R.id.no_record_lay;
      RelativeLayout noRecordLay = rootView.findViewById(id);
      if (noRecordLay == null) {
        break missingId;
      }

      id = R.id.profile_listview;
      ListView profileListview = rootView.findViewById(id);
      if (profileListview == null) {
        break missingId;
      }

      id = R.id.summaryLyt;
      LinearLayout summaryLyt = rootView.findViewById(id);
      if (summaryLyt == null) {
        break missingId;
      }

      id = R.id.txt_amountpaid;
      TextView txtAmountpaid = rootView.findViewById(id);
      if (txtAmountpaid == null) {
        break missingId;
      }

      id = R.id.txt_emi;
      TextView txtEmi = rootView.findViewById(id);
      if (txtEmi == null) {
        break missingId;
      }

      id = R.id.txt_interestpaid;
      TextView txtInterestpaid = rootView.findViewById(id);
      if (txtInterestpaid == null) {
        break missingId;
      }

      id = R.id.txt_loanamount;
      TextView txtLoanamount = rootView.findViewById(id);
      if (txtLoanamount == null) {
        break missingId;
      }

      id = R.id.txt_outstandingamount;
      TextView txtOutstandingamount = rootView.findViewById(id);
      if (txtOutstandingamount == null) {
        break missingId;
      }

      id = R.id.txt_principalpaid;
      TextView txtPrincipalpaid = rootView.findViewById(id);
      if (txtPrincipalpaid == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast throws
      // ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityMyprofileBinding((LinearLayout) rootView, actionMenuBack, adView,
          createprofileLink, emptyListMsg, layoutToolbar, listViewLay, menuAddProfile, noRecordLay,
          profileListview, summaryLyt, txtAmountpaid, txtEmi, txtInterestpaid, txtLoanamount,
          txtOutstandingamount, txtPrincipalpaid);
    }
    // Turns the numeric ID into its full package:type/entry resource name for the message; for
    // example, a layout that lacks txt_emi but has every earlier view reports the name of txt_emi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
