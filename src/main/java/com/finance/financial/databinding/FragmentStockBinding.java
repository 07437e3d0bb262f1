/*
 * Gives typed access to the views of the fragment_stock layout, so callers use fields instead of
 * repeated lookups. Both inflate methods inflate the layout and pass its root to bind, and bind is
 * the only caller of the private constructor. bind looks up each id in a fixed order inside a
 * labeled block. At the first id it cannot find, it stops and throws with that id's resource name,
 * so every public field of a returned instance is non-null. getRoot returns the RelativeLayout at
 * the top of the tree.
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

public final class FragmentStockBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind fills it by casting the passed view to
   * RelativeLayout, so the layout's top element must have that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and set once by the constructor, so it keeps pointing at the
   * view bind found under the root.
   */
  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnShareStock;

  @NonNull
  public final EditText edtBuyStock;

  @NonNull
  public final EditText edtQuantityStock;

  @NonNull
  public final EditText edtSellStock;

  @NonNull
  public final LinearLayout lMainStock;

  @NonNull
  public final LinearLayout lShareBtn;

  @NonNull
  public final LinearLayout lTableStock;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutBuy;

  @NonNull
  public final LinearLayout layoutQuantity;

  @NonNull
  public final LinearLayout layoutSell;

  @NonNull
  public final LinearLayout layoutTypeStock;

  @NonNull
  public final Spinner spinnerTypeStock;

  /**
   * Field order is alphabetical by name, and bind looks views up in that same order. Ids such as
   * txt_gst_Stock mix case, so field names cannot be turned back into ids by a simple rule.
   */
  @NonNull
  public final TextView txtBrokerageStock;

  @NonNull
  public final TextView txtBuy;

  @NonNull
  public final TextView txtExchangeChargeStock;

  @NonNull
  public final TextView txtGstStock;

  @NonNull
  public final TextView txtNetPlStock;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtSebiChargeStock;

  @NonNull
  public final TextView txtSell;

  @NonNull
  public final TextView txtStampDutyStock;

  @NonNull
  public final TextView txtSttStock;

  @NonNull
  public final TextView txtTotalTaxStock;

  @NonNull
  public final TextView txtTurnoverStock;

  @NonNull
  public final TextView txtTypeStock;

  /**
   * The arguments follow the field order exactly; two adjacent views of the same type, such as the
   * TextViews, could be swapped and still compile.
   */
  private FragmentStockBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCalculate,
      @NonNull Button btnReset, @NonNull Button btnShareStock, @NonNull EditText edtBuyStock,
      @NonNull EditText edtQuantityStock, @NonNull EditText edtSellStock,
      @NonNull LinearLayout lMainStock, @NonNull LinearLayout lShareBtn,
      @NonNull LinearLayout lTableStock, @NonNull LinearLayout layoutButton,
      @NonNull LinearLayout layoutBuy, @NonNull LinearLayout layoutQuantity,
      @NonNull LinearLayout layoutSell, @NonNull LinearLayout layoutTypeStock,
      @NonNull Spinner spinnerTypeStock, @NonNull TextView txtBrokerageStock,
      @NonNull TextView txtBuy, @NonNull TextView txtExchangeChargeStock,
      @NonNull TextView txtGstStock, @NonNull TextView txtNetPlStock, @NonNull TextView txtQuantity,
      @NonNull TextView txtSebiChargeStock, @NonNull TextView txtSell,
      @NonNull TextView txtStampDutyStock, @NonNull TextView txtSttStock,
      @NonNull TextView txtTotalTaxStock, @NonNull TextView txtTurnoverStock,
      @NonNull TextView txtTypeStock) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnReset = btnReset;
    this.btnShareStock = btnShareStock;
    this.edtBuyStock = edtBuyStock;
    this.edtQuantityStock = edtQuantityStock;
    this.edtSellStock = edtSellStock;
    this.lMainStock = lMainStock;
    this.lShareBtn = lShareBtn;
    this.lTableStock = lTableStock;
    this.layoutButton = layoutButton;
    this.layoutBuy = layoutBuy;
    this.layoutQuantity = layoutQuantity;
    this.layoutSell = layoutSell;
    this.layoutTypeStock = layoutTypeStock;
    this.spinnerTypeStock = spinnerTypeStock;
    this.txtBrokerageStock = txtBrokerageStock;
    this.txtBuy = txtBuy;
    this.txtExchangeChargeStock = txtExchangeChargeStock;
    this.txtGstStock = txtGstStock;
    this.txtNetPlStock = txtNetPlStock;
    this.txtQuantity = txtQuantity;
    this.txtSebiChargeStock = txtSebiChargeStock;
    this.txtSell = txtSell;
    this.txtStampDutyStock = txtStampDutyStock;
    this.txtSttStock = txtSttStock;
    this.txtTotalTaxStock = txtTotalTaxStock;
    this.txtTurnoverStock = txtTurnoverStock;
    this.txtTypeStock = txtTypeStock;
  }

  /**
   * Narrows the View that ViewBinding declares to RelativeLayout, so callers get the concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, so the
   * root's layout_ attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static FragmentStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly;
   * when false, parent may be null.
   */
  @NonNull
  public static FragmentStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, because inflating with true would return the parent instead of the
    // layout root, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks an expected id fails the same way as a
    // direct bind call.
    return bind(root);
  }

  @NonNull
  public static FragmentStockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block past the return to the reporting code, so no
    // lookup after the first failure runs.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed.
      id = R.id.btnCalculate;
      // findViewById checks the root and its descendants. A view with this id but another class
      // raises ClassCastException here instead of the missing-id error.
      Button btnCalculate = rootView.findViewById(id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_share_stock;
      Button btnShareStock = rootView.findViewById(id);
      if (btnShareStock == null) {
        break missingId;
      }

      id = R.id.edt_buy_stock;
      EditText edtBuyStock = rootView.findViewById(id);
      if (edtBuyStock == null) {
        break missingId;
      }

      id = R.id.edt_quantity_stock;
      EditText edtQuantityStock = rootView.findViewById(id);
      if (edtQuantityStock == null) {
        break missingId;
      }

      id = R.id.edt_sell_stock;
      EditText edtSellStock = rootView.findViewById(id);
      if (edtSellStock == null) {
        break missingId;
      }

      id = R.id.lMain_stock;
      LinearLayout lMainStock = rootView.findViewById(id);
      if (lMainStock == null) {
        break missingId;
      }

      id = R.id.lShareBtn;
      LinearLayout lShareBtn = rootView.findViewById(id);
      if (lShareBtn == null) {
        break missingId;
      }

      id = R.id.lTable_stock;
      LinearLayout lTableStock = rootView.findViewById(id);
      if (lTableStock == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_buy;
      LinearLayout layoutBuy = rootView.findViewById(id);
      if (layoutBuy == null) {
        break missingId;
      }

      id = R.id.layout_quantity;
      LinearLayout layoutQuantity = rootView.findViewById(id);
      if (layoutQuantity == null) {
        break missingId;
      }

      id = R.id.layout_sell;
      LinearLayout layoutSell = rootView.findViewById(id);
      if (layoutSell == null) {
        break missingId;
      }

      id = R.id.layoutType_stock;
      LinearLayout layoutTypeStock = rootView.findViewById(id);
      if (layoutTypeStock == null) {
        break missingId;
      }

      id = R.id.spinner_type_stock;
      Spinner spinnerTypeStock = rootView.findViewById(id);
      if (spinnerTypeStock == null) {
        break missingId;
      }

      id = R.id.txt_brokerage_stock;
      TextView txtBrokerageStock = rootView.findViewById(id);
      if (txtBrokerageStock == null) {
        break missingId;
      }

      id = R.id.txt_buy;
      TextView txtBuy = rootView.findViewById(id);
      if (txtBuy == null) {
        break missingId;
      }

      id = R.id.txt_exchange_charge_Stock;
      TextView txtExchangeChargeStock = rootView.findViewById(id);
      if (txtExchangeChargeStock == null) {
        break missingId;
      }

      id = R.id.txt_gst_Stock;
      TextView txtGstStock = rootView.findViewById(id);
      if (txtGstStock == null) {
        break missingId;
      }

      id = R.id.txt_netPl_stock;
      TextView txtNetPlStock = rootView.findViewById(id);
      if (txtNetPlStock == null) {
        break missingId;
      }

      id = R.id.txt_quantity;
      TextView txtQuantity = rootView.findViewById(id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txt_sebi_charge_Stock;
      TextView txtSebiChargeStock = rootView.findViewById(id);
      if (txtSebiChargeStock == null) {
        break missingId;
      }

      id = R.id.txt_sell;
      TextView txtSell = rootView.findViewById(id);
      if (txtSell == null) {
        break missingId;
      }

      id = R.id.txt_stamp_duty_Stock;
      TextView txtStampDutyStock = rootView.findViewById(id);
      if (txtStampDutyStock == null) {
        break missingId;
      }

      id = R.id.txt_stt_stock;
      TextView txtSttStock = rootView.findViewById(id);
      if (txtSttStock == null) {
        break missingId;
      }

      id = R.id.txt_total_tax_stock;
      TextView txtTotalTaxStock = rootView.findViewById(id);
      if (txtTotalTaxStock == null) {
        break missingId;
      }

      id = R.id.txt_turnover_stock;
      TextView txtTurnoverStock = rootView.findViewById(id);
      if (txtTurnoverStock == null) {
        break missingId;
      }

      id = R.id.txt_type_stock;
      TextView txtTypeStock = rootView.findViewById(id);
      if (txtTypeStock == null) {
        break missingId;
      }

      // Runs only after all lookups succeed. The cast still throws ClassCastException if the
      // passed view is not a RelativeLayout.
      return new FragmentStockBinding((RelativeLayout) rootView, btnCalculate, btnReset,
          btnShareStock, edtBuyStock, edtQuantityStock, edtSellStock, lMainStock, lShareBtn,
          lTableStock, layoutButton, layoutBuy, layoutQuantity, layoutSell, layoutTypeStock,
          spinnerTypeStock, txtBrokerageStock, txtBuy, txtExchangeChargeStock, txtGstStock,
          txtNetPlStock, txtQuantity, txtSebiChargeStock, txtSell, txtStampDutyStock, txtSttStock,
          txtTotalTaxStock, txtTurnoverStock, txtTypeStock);
    }
    // Example: if btnCalculate and btnReset are found but btn_share_stock is absent, id still
    // equals R.id.btn_share_stock, and the name ends in id/btn_share_stock.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partial binding; only the first missing id is named, so once
    // it is added the next one may surface.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
