/*
 * Starts DetailActivity and STPDetailActivity directly with hand-built extras. It checks that
 * their share action writes a PDF into the cache directory and passes it to a chooser as a content
 * URI. Before each test, the FileProvider cache is cleared and storage read permission is granted.
 * share does the tapping and checking for both tests. The stream's authority is the config extra
 * with .provider appended, so each test expects the authority built from its own config value.
 */
package projects.sip.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static projects.sip.activity.SipScreens.click;
import static projects.sip.activity.SipScreens.idle;
import static projects.sip.activity.SipScreens.text;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import com.finance.financial.FileProviderCache;

import projects.sip.R;

@RunWith(RobolectricTestRunner.class)
public class SipDetailTest {

    @Before
    public void grantStorage() throws ReflectiveOperationException {
        FileProviderCache.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Taps Share, checks the chooser's PDF stream and its authority, and returns the file's first four bytes. */
    private static byte[] share(Activity activity, String file, String authority) throws IOException {
        click(activity.getWindow().getDecorView(), R.id.menuShare);
        // The started activity is the chooser; the send intent it wraps is in EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(authority, stream.getAuthority());
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(new File(activity.getCacheDir(), file))) {
            // read must fill all four bytes, which the callers compare with the %PDF header that
            // opens a PDF file.
            assertEquals(4, in.read(head));
        }
        return head;
    }

    /** Reopened from the history that MainActivity's toolbar opens, which hands on the application id. */
    @Test
    public void sipDetailSharesItsTableAsPdf() throws IOException {
        // The extras describe 1,000 a month for one year at 12%, with the same totals the SIP tab
        // test expects.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("monthly_amount", 1000.0).putExtra("interest", 12.0).putExtra("years", 1)
                .putExtra("total_amount", 12809.0).putExtra("invested_amount", 12000.0).putExtra("wealth_gain", 809.0)
                .putExtra("lumpsum", 0).putExtra("withdraw", 0.0).putExtra("finalBalance", 0.0)
                .putExtra("menuLink", "https://play.google.com/store/apps/details?id=")
                .putExtra("config", "com.continuum.financial.calculator");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();

        assertArrayEquals("%PDF".getBytes(), share(detail, "SIPDetail.pdf", "com.continuum.financial.calculator.provider"));
    }

    /** With the extras and types STPFragment puts. */
    @Test
    public void stpDetailShowsBothSchemesAndSharesThemAsPdf() throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), STPDetailActivity.class)
                .putExtra("monthly_amount", 100000.0).putExtra("interest", 0).putExtra("years", 12)
                .putExtra("total_amount", 110000.0).putExtra("invested_amount", 12000.0).putExtra("wealth_gain", 10000.0)
                .putExtra("lumpsum", 0).putExtra("stpAmount", 1000.0).putExtra("finalBalance", 0)
                .putExtra("feror_bal", 98000.0).putExtra("feree_bal", 12400.0)
                .putExtra("feror_rate", 12.0).putExtra("feree_rate", 6.0)
                .putExtra("menuLink", "https://play.google.com/store/apps/details?id=")
                .putExtra("config", "com.example.financial.calculator")
                .putExtra("bannerId", "ca-app-pub-3940256099942544/6300978111");
        STPDetailActivity stp = Robolectric.buildActivity(STPDetailActivity.class, intent).setup().get();
        idle();
        View screen = stp.getWindow().getDecorView();

        // The summary shows the transfer amount and the transferee balance taken from the extras.
        assertEquals("1,000", text(screen, R.id.stp_amount_result));
        assertEquals("12,400", text(screen, R.id.feree_bal_result));
        assertEquals("Transferee scheme", stp.tabLayout.getTabAt(1).getText().toString());
        // The transferor starts at 100,000 and moves 1,000 a month at 12% a year.
        View transferor = firstRow(stp.pagerAdapter.getItem(0));
        assertEquals("1", text(transferor, R.id.tvRowPeriod));
        assertEquals("1,000", text(transferor, R.id.tvRowAmount));
        // (100,000 − 1,000) × 1% = 990 interest, leaving 99,990, shown as 99 K.
        assertEquals("990", text(transferor, R.id.tvRowInterest));
        assertEquals("99 K", text(transferor, R.id.tvRowValue));
        View transferee = firstRow(stp.pagerAdapter.getItem(1));
        // The transferee's first 1,000 earns 6% / 12 = 0.5%, or 5, giving 1,005, shown as 1 K.
        assertEquals("5", text(transferee, R.id.tvRowInterest));
        assertEquals("1 K", text(transferee, R.id.tvRowValue));

        assertArrayEquals("%PDF".getBytes(), share(stp, "STPDetail.pdf", "com.example.financial.calculator.provider"));
    }

    /**
     * Both schemes' lists are found by the recycler_transferor id, and each must hold 12 rows
     * before its first row is returned.
     */
    private static View firstRow(Fragment scheme) {
        RecyclerView list = scheme.getView().findViewById(R.id.recycler_transferor);
        assertEquals(12, list.getAdapter().getItemCount());
        return SipScreens.row(list, 0);
    }
}
