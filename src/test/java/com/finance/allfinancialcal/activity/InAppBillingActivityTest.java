/*
 * Buys the lifetime ad removal through the drawer item and checks both answers the store can give.
 * An unpaid answer shows a toast, leaves the preference false and keeps the button label. A paid
 * answer sets the preference and relabels the button. After that, a fresh MainActivity has no
 * banner, and the calculator tile's intent drops its bannerId extra. Which answer comes back is
 * set per test by a static switch on BillingClient.
 */
package com.finance.allfinancialcal.activity;

import static com.finance.allfinancialcal.MainAppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.finance.allfinancialcal.MainAppTestSupport;
import com.finance.allfinancialcal.util.Preference;
import com.finance.financial.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Remove ads from the drawer: the store's unpaid answer changes nothing and says so; a paid one
 * sets the flag the screens read to leave their ads out.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppBillingActivityTest {

    /**
     * The switch is static and would carry into the next test, so it is set back to unpaid after
     * each one.
     */
    @After
    public void storeAnswersUnpaidAgain() {
        BillingClient.setPaidForTesting(false);
    }

    private static InAppBillingActivity buyFromTheDrawer() {
        MainActivity main = MainAppTestSupport.startMain();
        // The drawer item only starts InAppBillingActivity; the helper then builds that activity
        // itself from the captured intent.
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_removeads, 0);
        idle();
        InAppBillingActivity billing = MainAppTestSupport.startActivity(shadowOf(main).getNextStartedActivity());
        // Clicking the lifetime card makes the purchase, and idling lets the store's answer reach
        // the screen.
        billing.findViewById(R.id.lifetime_card_view).performClick();
        idle();
        return billing;
    }

    private static String purchaseText(InAppBillingActivity billing) {
        return ((TextView) billing.findViewById(R.id.txtPurchase)).getText().toString();
    }

    @Test
    public void anUnpaidPurchaseLeavesTheAdsOn() {
        InAppBillingActivity billing = buyFromTheDrawer();
        assertEquals(billing.getString(R.string.purchase_not_completed), ShadowToast.getTextOfLatestToast());
        assertFalse(new Preference(billing).getBoolean(Preference.KEY_Ad_Remove_Count));
        assertEquals(billing.getString(R.string.purchase), purchaseText(billing));
    }

    @Test
    public void aPaidPurchaseRemovesTheAds() {
        BillingClient.setPaidForTesting(true);
        InAppBillingActivity billing = buyFromTheDrawer();
        assertEquals(billing.getString(R.string.ads_removed), ShadowToast.getTextOfLatestToast());
        assertTrue(new Preference(billing).getBoolean(Preference.KEY_Ad_Remove_Count));
        assertEquals(billing.getString(R.string.purchased), purchaseText(billing));

        // A new MainActivity reads the flag just set, so it is built only after the purchase.
        MainActivity main = MainAppTestSupport.startMain();
        assertNull(main.adView);
        Intent calculator = MainAppTestSupport.openTileForActivity(main, R.id.layout_citizen_cal);
        assertFalse(calculator.hasExtra("bannerId"));
    }
}
