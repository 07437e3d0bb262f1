/*
 * Wraps one inflated epf_detail_row_layout row. The inflate methods build the view tree and hand
 * it to bind, which looks up seven text views by ID under the root and keeps them in final fields
 * for callers to fill in. A lookup that finds nothing stops bind with a NullPointerException
 * naming the resource, so a returned binding always holds every view. The root must be a
 * LinearLayout, and it is also stored as the relativeLayoutEpf field.
 */
package com.finance.financial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.finance.financial.R;

public final class EpfDetailRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ageEpf;

  @NonNull
  public final TextView employeeContriEpf;

  @NonNull
  public final TextView employerContriEpf;

  @NonNull
  public final TextView endBalEpf;

  @NonNull
  public final TextView epsBalEpf;

  @NonNull
  public final TextView monthlySalEpf;

  @NonNull
  public final TextView openingBalEpf;

  /**
   * Same object as the root view, not a child: bind fills it from the cast root rather than by an
   * ID lookup.
   */
  @NonNull
  public final LinearLayout relativeLayoutEpf;

  private EpfDetailRowLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView ageEpf,
      @NonNull TextView employeeContriEpf, @NonNull TextView employerContriEpf,
      @NonNull TextView endBalEpf, @NonNull TextView epsBalEpf, @NonNull TextView monthlySalEpf,
      @NonNull TextView openingBalEpf, @NonNull LinearLayout relativeLayoutEpf) {
    this.rootView = rootView;
    this.ageEpf = ageEpf;
    this.employeeContriEpf = employeeContriEpf;
    this.employerContriEpf = employerContriEpf;
    this.endBalEpf = endBalEpf;
    this.epsBalEpf = epsBalEpf;
    this.monthlySalEpf = monthlySalEpf;
    this.openingBalEpf = openingBalEpf;
    this.relativeLayoutEpf = relativeLayoutEpf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so the row's root gets no layout
   * params from a parent.
   */
  @NonNull
  public static EpfDetailRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpfDetailRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the row itself rather than the
    // parent; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.epf_detail_row_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks IDs in field order and reports only the first one missing; if both age_epf and
   * end_bal_epf are absent, the message names age_epf.
   */
  @NonNull
  public static EpfDetailRowLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.age_epf;
      TextView ageEpf = rootView.findViewById(id);
      if (ageEpf == null) {
        break missingId;
      }

      id = R.id.employee_contri_epf;
      TextView employeeContriEpf = rootView.findViewById(id);
      if (employeeContriEpf == null) {
        break missingId;
      }

      id = R.id.employer_contri_epf;
      TextView employerContriEpf = rootView.findViewById(id);
      if (employerContriEpf == null) {
        break missingId;
      }

      id = R.id.end_bal_epf;
      TextView endBalEpf = rootView.findViewById(id);
      if (endBalEpf == null) {
        break missingId;
      }

      id = R.id.eps_bal_epf;
      TextView epsBalEpf = rootView.findViewById(id);
      if (epsBalEpf == null) {
        break missingId;
      }

      id = R.id.monthly_sal_epf;
      TextView monthlySalEpf = rootView.findViewById(id);
      if (monthlySalEpf == null) {
        break missingId;
      }

      id = R.id.opening_bal_epf;
      TextView openingBalEpf = rootView.findViewById(id);
      if (openingBalEpf == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException rather than the
      // missing-view error.
      LinearLayout relativeLayoutEpf = (LinearLayout) rootView;

      return new EpfDetailRowLayoutBinding((LinearLayout) rootView, ageEpf, employeeContriEpf,
          employerContriEpf, endBalEpf, epsBalEpf, monthlySalEpf, openingBalEpf, relativeLayoutEpf);
    }
    // Turns the numeric ID that failed into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
