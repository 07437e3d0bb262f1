/*
 * Gives typed access to the views of the activity_amount_to_words layout, so callers skip their
 * own findViewById calls. Either inflate overload expands the layout, attaches it to a parent when
 * asked, and passes the root to bind. bind looks up twelve required ids under that root in a fixed
 * order, and it either builds the binding or throws. Every reference is final and set once by the
 * private constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.example.cashnotecounter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cashnotecounter.R;

public final class ActivityAmountToWordsBinding implements ViewBinding {
  /**
   * This is the same object bind received, kept as the LinearLayout it was cast to; getRoot
   * returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtAmountWord;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgCopyUs;

  @NonNull
  public final ImageView imgReset;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgShareUs;

  /**
   * This field is not found by id: bind assigns the root view itself here, so layMain and
   * getRoot() are one object.
   */
  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final RelativeLayout toolbarCountNote;

  @NonNull
  public final TextView txtNumberIndian;

  @NonNull
  public final TextView txtNumberUs;

  @NonNull
  public final TextView txtWordIndian;

  @NonNull
  public final TextView txtWordUs;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which calls it
   * only after every lookup returned a non-null view.
   */
  private ActivityAmountToWordsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtAmountWord, @NonNull ImageView imgBack, @NonNull ImageView imgCopy,
      @NonNull ImageView imgCopyUs, @NonNull ImageView imgReset, @NonNull ImageView imgShare,
      @NonNull ImageView imgShareUs, @NonNull LinearLayout layMain,
      @NonNull RelativeLayout toolbarCountNote, @NonNull TextView txtNumberIndian,
      @NonNull TextView txtNumberUs, @NonNull TextView txtWordIndian, @NonNull TextView txtWordUs) {
    this.rootView = rootView;
    this.edtAmountWord = edtAmountWord;
    this.imgBack = imgBack;
    this.imgCopy = imgCopy;
    this.imgCopyUs = imgCopyUs;
    this.imgReset = imgReset;
    this.imgShare = imgShare;
    this.imgShareUs = imgShareUs;
    this.layMain = layMain;
    this.toolbarCountNote = toolbarCountNote;
    this.txtNumberIndian = txtNumberIndian;
    this.txtNumberUs = txtNumberUs;
    this.txtWordIndian = txtWordIndian;
    this.txtWordUs = txtWordUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmountToWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmountToWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when the caller wants attaching. The parent is still
    // passed so the inflater can build layout params for the root, and attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.activity_amount_to_words, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmountToWordsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Lookups run in this order and stop at the first failure. If both img_copy and txt_word_us
    // were absent, id would end up holding img_copy, and only that name would be reported.
    missingId: {
      id = R.id.edt_amount_word;
      EditText edtAmountWord = rootView.findViewById(id);
      if (edtAmountWord == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_copy;
      ImageView imgCopy = rootView.findViewById(id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.img_copy_us;
      ImageView imgCopyUs = rootView.findViewById(id);
      if (imgCopyUs == null) {
        break missingId;
      }

      id = R.id.img_reset;
      ImageView imgReset = rootView.findViewById(id);
      if (imgReset == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_share_us;
      ImageView imgShareUs = rootView.findViewById(id);
      if (imgShareUs == null) {
        break missingId;
      }

      // This cast has no check: a layout whose root is not a LinearLayout fails here with
      // ClassCastException instead of the missing-view message.
      LinearLayout layMain = (LinearLayout) rootView;

      id = R.id.toolbar_countNote;
      RelativeLayout toolbarCountNote = rootView.findViewById(id);
      if (toolbarCountNote == null) {
        break missingId;
      }

      id = R.id.txt_number_indian;
      TextView txtNumberIndian = rootView.findViewById(id);
      if (txtNumberIndian == null) {
        break missingId;
      }

      id = R.id.txt_number_us;
      TextView txtNumberUs = rootView.findViewById(id);
      if (txtNumberUs == null) {
        break missingId;
      }

      id = R.id.txt_word_indian;
      TextView txtWordIndian = rootView.findViewById(id);
      if (txtWordIndian == null) {
        break missingId;
      }

      id = R.id.txt_word_us;
      TextView txtWordUs = rootView.findViewById(id);
      if (txtWordUs == null) {
        break missingId;
      }

      // This line is reached only after all twelve lookups found a view.
      return new ActivityAmountToWordsBinding((LinearLayout) rootView, edtAmountWord, imgBack,
          imgCopy, imgCopyUs, imgReset, imgShare, imgShareUs, layMain, toolbarCountNote,
          txtNumberIndian, txtNumberUs, txtWordIndian, txtWordUs);
    }
    // Resolves the numeric id to its full resource name, of the form package:id/entry, so the
    // exception message says which view was missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
