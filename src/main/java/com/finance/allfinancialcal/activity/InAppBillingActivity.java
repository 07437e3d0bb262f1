/*
 * Sells the lifetime remove-ads product through the Play Billing client. onCreate connects the
 * client, and once setup succeeds, queryLifetime stores the product's SkuDetails. Tapping the card
 * starts the purchase flow only when ads are not already removed and those details have arrived.
 * The store's answer comes back in onPurchasesUpdated, which acknowledges new purchases, stores
 * the flag in Preference and updates the label. onDestroy closes the connection.
 */
package com.finance.allfinancialcal.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.finance.allfinancialcal.util.Preference;
import com.finance.financial.R;
import com.finance.financial.databinding.ActivityInappPurchaseBinding;

import java.util.Collections;
import java.util.List;

/**
 * Remove ads: the lifetime purchase. Only a purchase the store answers as paid (or as already
 * owned) sets Ad_Remove_Count, which every screen reads to leave its ads out.
 */
public class InAppBillingActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    /**
     * Product id that the details query and the purchase check both use; it has to match the
     * in-app product set up in the store.
     */
    public static final String SKU_LIFETIME = "remove_ads_lifetime";

    public ActivityInappPurchaseBinding binding;
    public Preference preference;
    private BillingClient billingClient;
    /**
     * Null until the details query succeeds; purchase will not start the flow while it is null.
     */
    private SkuDetails lifetimeDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInappPurchaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preference = new Preference(this);

        binding.actionMenuBack.setOnClickListener(v -> finish());
        binding.lifetimeCardView.setOnClickListener(v -> purchase());
        // Shows the stored flag before any store call, so an earlier purchase is shown even
        // without a connection.
        showPurchased();

        // enablePendingPurchases lets the client accept purchases that are paid later. Such a
        // purchase arrives in the PENDING state, so it does not set the flag here.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryLifetime();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void queryLifetime() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(SKU_LIFETIME))
                .setType(BillingClient.SkuType.INAPP)
                .build();
        // The query asked for one id only, so the first entry is the lifetime product.
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                lifetimeDetails = skuDetailsList.get(0);
            }
        });
    }

    private void purchase() {
        // A purchase already stored only shows the message; the flow is not started a second time.
        if (preference.getBoolean(Preference.KEY_Ad_Remove_Count)) {
            Toast.makeText(this, getString(R.string.ads_removed), Toast.LENGTH_SHORT).show();
        } else if (lifetimeDetails == null) {
            Toast.makeText(this, getString(R.string.purchase_not_completed), Toast.LENGTH_SHORT).show();
        } else {
            billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setSkuDetails(lifetimeDetails).build());
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int code = billingResult.getResponseCode();
        // ITEM_ALREADY_OWNED counts as paid even without a purchase list, so a buyer who has lost
        // the local flag gets it back by tapping buy.
        boolean paid = code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED;
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // Only a purchase in the PURCHASED state for this product counts; pending or other
                // products are skipped.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                        && purchase.getSkus().contains(SKU_LIFETIME)) {
                    paid = true;
                    // The store refunds a purchase that is not acknowledged.
                    if (!purchase.isAcknowledged()) {
                        // The acknowledgment result is not checked, and the flag is set either
                        // way.
                        billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken()).build(), result -> {
                        });
                    }
                }
            }
        }
        if (paid) {
            preference.setBoolean(Preference.KEY_Ad_Remove_Count, true);
            showPurchased();
            Toast.makeText(this, getString(R.string.ads_removed), Toast.LENGTH_SHORT).show();
        } else {
            // Any other response code, including a cancelled flow, ends here with the
            // not-completed message.
            Toast.makeText(this, getString(R.string.purchase_not_completed), Toast.LENGTH_SHORT).show();
        }
    }

    private void showPurchased() {
        binding.txtPurchase.setText(preference.getBoolean(Preference.KEY_Ad_Remove_Count) ? R.string.purchased : R.string.purchase);
    }

    @Override
    public void onDestroy() {
        // Closes the connection opened in onCreate; the client is not used after this.
        billingClient.endConnection();
        super.onDestroy();
    }
}
