/*
 * Gives typed access to the views of the activity_main_cash layout. These are the ad container,
 * the toolbar and back image, the copy and share buttons, eleven numbered EditTexts and eleven
 * numbered TextViews, an extra amount field, and the result and in-words views. inflate expands
 * the layout and passes its root to bind, which looks up all thirty-eight required ids under that
 * root in a fixed order. If any lookup fails, bind throws an exception naming the first missing
 * id. Otherwise it hands every view to the private constructor, which stores them in final fields
 * and so ties the binding to that one view tree.
 */
package com.example.cashnotecounter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.cashnotecounter.R;

/**
 * Every public field is final and non-null once constructed, so callers can use any of them
 * without null checks.
 */
public final class ActivityMainCashBinding implements ViewBinding {
  /**
   * Unlike the other fields, this one is not found by id: bind casts the view it was given and
   * stores it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView backCashCount;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final CardView cardFooter;

  /**
   * ed1 to ed11 and txt1 to txt11 are declared, passed and assigned in text order of their names,
   * so 10 and 11 come right after 1. The constructor call in bind follows the same order.
   */
  @NonNull
  public final EditText ed1;

  @NonNull
  public final EditText ed10;

  @NonNull
  public final EditText ed11;

  @NonNull
  public final EditText ed2;

  @NonNull
  public final EditText ed3;

  @NonNull
  public final EditText ed4;

  @NonNull
  public final EditText ed5;

  @NonNull
  public final EditText ed6;

  @NonNull
  public final EditText ed7;

  @NonNull
  public final EditText ed8;

  @NonNull
  public final EditText ed9;

  @NonNull
  public final EditText edtAnyAmt;

  @NonNull
  public final ImageView imgReset;

  @NonNull
  public final LinearLayout inwords;

  @NonNull
  public final LinearLayout lButton;

  /**
   * lMain is a ScrollView looked up by id under the root, not the root itself, which bind casts to
   * LinearLayout instead.
   */
  @NonNull
  public final ScrollView lMain;

  @NonNull
  public final LinearLayout rel2;

  @NonNull
  public final LinearLayout relRes;

  @NonNull
  public final TextView resTotal;

  @NonNull
  public final TextView resVal;

  @NonNull
  public final RelativeLayout toolbarCountNote;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt10;

  @NonNull
  public final TextView txt11;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txt7;

  @NonNull
  public final TextView txt8;

  @NonNull
  public final TextView txt9;

  @NonNull
  public final TextView txtInWords;

  /**
   * The constructor is private and is called only from bind, after all thirty-eight lookups have
   * succeeded. The arguments must match this parameter list exactly, because many neighbours share
   * a type: swapping ed2 with ed3, for example, would still compile and silently bind the wrong
   * fields.
   */
  private ActivityMainCashBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView backCashCount,
      @NonNull Button btnCopy, @NonNull Button btnShare, @NonNull CardView cardFooter,
      @NonNull EditText ed1, @NonNull EditText ed10, @NonNull EditText ed11, @NonNull EditText ed2,
      @NonNull EditText ed3, @NonNull EditText ed4, @NonNull EditText ed5, @NonNull EditText ed6,
      @NonNull EditText ed7, @NonNull EditText ed8, @NonNull EditText ed9,
      @NonNull EditText edtAnyAmt, @NonNull ImageView imgReset, @NonNull LinearLayout inwords,
      @NonNull LinearLayout lButton, @NonNull ScrollView lMain, @NonNull LinearLayout rel2,
      @NonNull LinearLayout relRes, @NonNull TextView resTotal, @NonNull TextView resVal,
      @NonNull RelativeLayout toolbarCountNote, @NonNull TextView txt1, @NonNull TextView txt10,
      @NonNull TextView txt11, @NonNull TextView txt2, @NonNull TextView txt3,
      @NonNull TextView txt4, @NonNull TextView txt5, @NonNull TextView txt6,
      @NonNull TextView txt7, @NonNull TextView txt8, @NonNull TextView txt9,
      @NonNull TextView txtInWords) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.backCashCount = backCashCount;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.cardFooter = cardFooter;
    this.ed1 = ed1;
    this.ed10 = ed10;
    this.ed11 = ed11;
    this.ed2 = ed2;
    this.ed3 = ed3;
    this.ed4 = ed4;
    this.ed5 = ed5;
    this.ed6 = ed6;
    this.ed7 = ed7;
    this.ed8 = ed8;
    this.ed9 = ed9;
    this.edtAnyAmt = edtAnyAmt;
    this.imgReset = imgReset;
    this.inwords = inwords;
    this.lButton = lButton;
    this.lMain = lMain;
    this.rel2 = rel2;
    this.relRes = relRes;
    this.resTotal = resTotal;
    this.resVal = resVal;
    this.toolbarCountNote = toolbarCountNote;
    this.txt1 = txt1;
    this.txt10 = txt10;
    this.txt11 = txt11;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.txt8 = txt8;
    this.txt9 = txt9;
    this.txtInWords = txtInWords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout stored at construction, the top of the tree that every other field
    // lives in.
    return rootView;
  }

  @NonNull
  public static ActivityMainCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. parent is passed only so the inflater can build layout
    // params for the root, and attaching, if wanted, is done by hand below.
    View root = inflater.inflate(R.layout.activity_main_cash, parent, false);
    if (attachToParent) {
      // Callers asking to attach must pass a non-null parent, because a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainCashBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // id is overwritten before each lookup, so breaking out leaves it holding exactly the id that
    // failed, and the lookups after it never run.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = rootView.findViewById(id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.back_cash_count;
      ImageView backCashCount = rootView.findViewById(id);
      if (backCashCount == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      Button btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.card_footer;
      CardView cardFooter = rootView.findViewById(id);
      if (cardFooter == null) {
        break missingId;
      }

      id = R.id.ed_1;
      EditText ed1 = rootView.findViewById(id);
      if (ed1 == null) {
        break missingId;
      }

      // The order is by name as text, so ed_10 is checked before ed_2: if both are missing, the
      // error names ed_10.
      id = R.id.ed_10;
      EditText ed10 = rootView.findViewById(id);
      if (ed10 == null) {
        break missingId;
      }

      id = R.id.ed_11;
      EditText ed11 = rootView.findViewById(id);
      if (ed11 == null) {
        break missingId;
      }

      id = R.id.ed_2;
      EditText ed2 = rootView.findViewById(id);
      if (ed2 == null) {
        break missingId;
      }

      id = R.id.ed_3;
      EditText ed3 = rootView.findViewById(id);
      if (ed3 == null) {
        break missingId;
      }

      id = R.id.ed_4;
      EditText ed4 = rootView.findViewById(id);
      if (ed4 == null) {
        break missingId;
      }

      id = R.id.ed_5;
      EditText ed5 = rootView.findViewById(id);
      if (ed5 == null) {
        break missingId;
      }

      id = R.id.ed_6;
      EditText ed6 = rootView.findViewById(id);
      if (ed6 == null) {
        break missingId;
      }

      id = R.id.ed_7;
      EditText ed7 = rootView.findViewById(id);
      if (ed7 == null) {
        break missingId;
      }

      id = R.id.ed_8;
      EditText ed8 = rootView.findViewById(id);
      if (ed8 == null) {
        break missingId;
      }

      id = R.id.ed_9;
      EditText ed9 = rootView.findViewById(id);
      if (ed9 == null) {
        break missingId;
      }

      id = R.id.edt_anyAmt;
      EditText edtAnyAmt = rootView.findViewById(id);
      if (edtAnyAmt == null) {
        break missingId;
      }

      id = R.id.img_reset;
      ImageView imgReset = rootView.findViewById(id);
      if (imgReset == null) {
        break missingId;
      }

      id = R.id.inwords;
      LinearLayout inwords = rootView.findViewById(id);
      if (inwords == null) {
        break missingId;
      }

      id = R.id.lButton;
      LinearLayout lButton = rootView.findViewById(id);
      if (lButton == null) {
        break missingId;
      }

      id = R.id.lMain;
      ScrollView lMain = rootView.findViewById(id);
      if (lMain == null) {
        break missingId;
      }

      id = R.id.rel_2;
      LinearLayout rel2 = rootView.findViewById(id);
      if (rel2 == null) {
        break missingId;
      }

      id = R.id.rel_res;
      LinearLayout relRes = rootView.findViewById(id);
      if (relRes == null) {
        break missingId;
      }

      id = R.id.res_total;
      TextView resTotal = rootView.findViewById(id);
      if (resTotal == null) {
        break missingId;
      }

      id = R.id.res_val;
      TextView resVal = rootView.findViewById(id);
      if (resVal == null) {
        break missingId;
      }

      id = R.id.toolbar_countNote;
      RelativeLayout toolbarCountNote = rootView.findViewById(id);
      if (toolbarCountNote == null) {
        break missingId;
      }

      // The TextViews are checked only after all EditTexts and layouts, so a missing txt_ view is
      // reported only when every earlier id was found.
      id = R.id.txt_1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_10;
      TextView txt10 = rootView.findViewById(id);
      if (txt10 == null) {
        break missingId;
      }

      id = R.id.txt_11;
      TextView txt11 = rootView.findViewById(id);
      if (txt11 == null) {
        break missingId;
      }

      id = R.id.txt_2;
      TextView txt2 = rootView.findViewById(id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt_3;
      TextView txt3 = rootView.findViewById(id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt_4;
      TextView txt4 = rootView.findViewById(id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt_5;
      TextView txt5 = rootView.findViewById(id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt_6;
      TextView txt6 = rootView.findViewById(id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txt_7;
      TextView txt7 = rootView.findViewById(id);
      if (txt7 == null) {
        break missingId;
      }

      id = R.id.txt_8;
      TextView txt8 = rootView.findViewById(id);
      if (txt8 == null) {
        break missingId;
      }

      id = R.id.txt_9;
      TextView txt9 = rootView.findViewById(id);
      if (txt9 == null) {
        break missingId;
      }

      id = R.id.txt_inWords;
      TextView txtInWords = rootView.findViewById(id);
      if (txtInWords == null) {
        break missingId;
      }

      // The root cast is unchecked: if the layout root were not a LinearLayout, this line would
      // throw ClassCastException rather than the missing-view error.
      return new ActivityMainCashBinding((LinearLayout) rootView, adViewContainer, backCashCount,
          btnCopy, btnShare, cardFooter, ed1, ed10, ed11, ed2, ed3, ed4, ed5, ed6, ed7, ed8, ed9,
          edtAnyAmt, imgReset, inwords, lButton, lMain, rel2, relRes, resTotal, resVal,
          toolbarCountNote, txt1, txt10, txt11, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txt9,
          txtInWords);
    }
    // Turns the failing id into its full name, package:id/entry, for example ending in
    // id/txt_inWords when that was the only absent view, and the exception message carries that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
