/*
 * Gives typed access to the views of the profile save/edit form: a back image, a save button,
 * eleven text inputs, a header, a scroll container and twelve text labels. inflate creates the
 * tree and calls bind, and bind looks up all 27 child views by ID one after another. It throws if
 * any is missing, so a binding is never built with a null field. The root must be a LinearLayout,
 * because bind casts it.
 */
package com.finance.financial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.finance.financial.R;

public final class ActivityProfileSaveeditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBck;

  @NonNull
  public final Button btnEditsave;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etBanknm;

  @NonNull
  public final EditText etEmi;

  @NonNull
  public final EditText etEmidate;

  @NonNull
  public final EditText etInterest;

  @NonNull
  public final EditText etLoanacno;

  @NonNull
  public final EditText etLoandate;

  @NonNull
  public final EditText etLoanname;

  @NonNull
  public final EditText etProcessfee;

  @NonNull
  public final EditText etTenure;

  @NonNull
  public final EditText etTotalinterest;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The tv fields are declared and passed in the order tv1, tv10, tv11, tv2 through tv9, matching
   * the check order in bind. Constructor arguments are matched by position, so this order must
   * stay in step when a label is added.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView txtAppname;

  /**
   * Private, so the only way to obtain an instance is bind, which guarantees every argument is
   * non-null. Arguments are assigned by position, so swapping two of the same type, such as two
   * EditTexts, would compile and assign the wrong views to the fields.
   */
  private ActivityProfileSaveeditBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBck,
      @NonNull Button btnEditsave, @NonNull EditText etAmount, @NonNull EditText etBanknm,
      @NonNull EditText etEmi, @NonNull EditText etEmidate, @NonNull EditText etInterest,
      @NonNull EditText etLoanacno, @NonNull EditText etLoandate, @NonNull EditText etLoanname,
      @NonNull EditText etProcessfee, @NonNull EditText etTenure,
      @NonNull EditText etTotalinterest, @NonNull RelativeLayout header,
      @NonNull ScrollView scrollView, @NonNull TextView tv1, @NonNull TextView tv10,
      @NonNull TextView tv11, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8,
      @NonNull TextView tv9, @NonNull TextView txtAppname) {
    this.rootView = rootView;
    this.btnBck = btnBck;
    this.btnEditsave = btnEditsave;
    this.etAmount = etAmount;
    this.etBanknm = etBanknm;
    this.etEmi = etEmi;
    this.etEmidate = etEmidate;
    this.etInterest = etInterest;
    this.etLoanacno = etLoanacno;
    this.etLoandate = etLoandate;
    this.etLoanname = etLoanname;
    this.etProcessfee = etProcessfee;
    this.etTenure = etTenure;
    this.etTotalinterest = etTotalinterest;
    this.header = header;
    this.scrollView = scrollView;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.txtAppname = txtAppname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileSaveeditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller adds getRoot() to the
    // screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileSaveeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. The root is added by hand when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_profile_saveedit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileSaveeditBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in a fixed order and id is overwritten before each lookup, so on a break it holds
    // exactly the ID whose view was null.
    missingId: {
      id = R.id.btn_bck;
      ImageView btnBck = rootView.findViewById(id);
      if (btnBck == null) {
        break missingId;
      }

      id = R.id.btn_editsave;
      Button btnEditsave = rootView.findViewById(id);
      if (btnEditsave == null) {
        break missingId;
      }

      // The eleven input lookups follow alphabetical ID order from et_amount to et_totalinterest.
      // Adding a field means adding its lookup here and its argument at the matching constructor
      // position.
      id = R.id.et_amount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_banknm;
      EditText etBanknm = rootView.findViewById(id);
      if (etBanknm == null) {
        break missingId;
      }

      id = R.id.et_emi;
      EditText etEmi = rootView.findViewById(id);
      if (etEmi == null) {
        break missingId;
      }

      id = R.id.et_emidate;
      EditText etEmidate = rootView.findViewById(id);
      if (etEmidate == null) {
        break missingId;
      }

      id = R.id.et_interest;
      EditText etInterest = rootView.findViewById(id);
      if (etInterest == null) {
        break missingId;
      }

      id = R.id.et_loanacno;
      EditText etLoanacno = rootView.findViewById(id);
      if (etLoanacno == null) {
        break missingId;
      }

      id = R.id.et_loandate;
      EditText etLoandate = rootView.findViewById(id);
      if (etLoandate == null) {
        break missingId;
      }

      id = R.id.et_loanname;
      EditText etLoanname = rootView.findViewById(id);
      if (etLoanname == null) {
        break missingId;
      }

      id = R.id.et_processfee;
      EditText etProcessfee = rootView.findViewById(id);
      if (etProcessfee == null) {
        break missingId;
      }

      id = R.id.et_tenure;
      EditText etTenure = rootView.findViewById(id);
      if (etTenure == null) {
        break missingId;
      }

      id = R.id.et_totalinterest;
      EditText etTotalinterest = rootView.findViewById(id);
      if (etTotalinterest == null) {
        break missingId;
      }

      // header and scrollView are looked up like any other child. findViewById searches the whole
      // tree below the root, so they need not be direct children.
      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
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

      // tv_10 and tv_11 are checked before tv_2, so with both tv_2 and tv_10 missing the exception
      // reports tv_10.
      id = R.id.tv_10;
      TextView tv10 = rootView.findViewById(id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv_11;
      TextView tv11 = rootView.findViewById(id);
      if (tv11 == null) {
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

      id = R.id.tv_4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      TextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_8;
      TextView tv8 = rootView.findViewById(id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_9;
      TextView tv9 = rootView.findViewById(id);
      if (tv9 == null) {
        break missingId;
      }

      // txt_appname is checked last, so it is reported only when every earlier view was found.
      id = R.id.txt_appname;
      TextView txtAppname = rootView.findViewById(id);
      if (txtAppname == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityProfileSaveeditBinding((LinearLayout) rootView, btnBck, btnEditsave,
          etAmount, etBanknm, etEmi, etEmidate, etInterest, etLoanacno, etLoandate, etLoanname,
          etProcessfee, etTenure, etTotalinterest, header, scrollView, tv1, tv10, tv11, tv2, tv3,
          tv4, tv5, tv6, tv7, tv8, tv9, txtAppname);
    }
    // Converts the numeric ID to its resource name so the message is readable. E.g. if et_tenure
    // is absent, id still equals R.id.et_tenure when control arrives here, and the
    // NullPointerException names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
