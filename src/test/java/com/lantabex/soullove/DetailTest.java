/*
 * Opens the app through AppHost, taps the first quotation and checks QuotationDetailActivity. The
 * tests cover its title, picture size and banner, saving the picture once and twice, a failing
 * download, refused permissions, and sharing. Each test starts from a new launch with freshly
 * emptied storage.
 */
package com.lantabex.soullove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantabex.soullove.ui.MainActivity;
import com.lantabex.soullove.ui.QuotationDetailActivity;
import com.lantabex.soullove.ui.adapter.QuotationsAdapter;
import com.lantabex.soullove.utils.DisplayUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The detail screen, opened from the first row of the first list. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    private static final String FIRST = "A letter keeps what words cannot hold.";

    /**
     * Given a pic, the first row's picture address is replaced before the click, so the quotation
     * handed to the detail screen carries it; null keeps the server's address.
     */
    private static QuotationDetailActivity openFirstRow(String pic) throws Exception {
        MainActivity main = AppHost.openMainScreen();
        RecyclerView list = main.findViewById(R.id.recyclerview);
        if (pic != null) {
            ((QuotationsAdapter) list.getAdapter()).getData().get(0).t.pic = pic;
        }
        list.getChildAt(0).performClick();
        return AppHost.follow(main, QuotationDetailActivity.class);
    }

    @Test
    public void showsTheTitleThePictureFittedToTheWidthAndTheBanner() throws Exception {
        QuotationDetailActivity detail = openFirstRow(null);
        assertEquals(FIRST, ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        ImageView picture = detail.findViewById(R.id.imageView);
        AppHost.waitFor("the picture", () -> picture.getDrawable() != null);
        int width = DisplayUtils.getScreenWidth(detail);
        assertEquals(width, picture.getLayoutParams().width);
        // The picture fills the screen width at a 120:80 ratio: on a 1080 px wide screen it is 720
        // px high.
        assertEquals(width * 80 / 120, picture.getLayoutParams().height);
        ViewGroup banner = detail.findViewById(R.id.adContainer);
        assertEquals(1, banner.getChildCount());
        // The banner container holds exactly one child, the layout_organic_container view.
        assertEquals(R.id.layout_organic_container, banner.getChildAt(0).getId());
    }

    @Test
    public void saveStoresThePictureOnce() throws Exception {
        QuotationDetailActivity detail = openFirstRow(null);
        AppHost.grantStoragePermissions();
        AppHost.tap(detail.findViewById(R.id.save));
        String saved = detail.getString(R.string.save_success);
        AppHost.waitFor("the saved dialog", () -> AppHost.dialogMessage().startsWith(saved));
        // The path is under the fresh external storage set up by preparePhone.
        File photo = new File(Environment.getExternalStorageDirectory(), "photos/zwws/q01.png");
        assertEquals(saved + photo.getPath(), AppHost.dialogMessage());
        assertTrue(photo.length() > 0);
        // Draining the main thread clears whatever the first save left queued before the second
        // tap.
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.tap(detail.findViewById(R.id.save));
        // The same file already exists, so onDownloaded reports the already-saved message.
        AppHost.waitFor("the already saved dialog", () -> AppHost.dialogMessage().equals(detail.getString(R.string.save_already)));
    }

    @Test
    public void saveOfAMissingPictureFails() throws Exception {
        // An address with no file on the server makes the download end with code -1.
        QuotationDetailActivity detail = openFirstRow("http://api.soullove.example/pics/none.png");
        AppHost.grantStoragePermissions();
        AppHost.tap(detail.findViewById(R.id.save));
        AppHost.waitFor("the failed dialog", () -> AppHost.dialogMessage().equals(detail.getString(R.string.save_fail)));
    }

    @Test
    public void refusedPermissionsShowLoadFail() throws Exception {
        QuotationDetailActivity detail = openFirstRow(null);
        AppHost.tap(detail.findViewById(R.id.save));
        // Without granted permissions the tap starts AndPermission's PermissionActivity, which
        // refusePermissions answers.
        AppHost.refusePermissions(detail);
        assertEquals(detail.getString(R.string.load_fail), AppHost.dialogMessage());
    }

    @Test
    public void shareShowsTheQuotedTitleAndBackArrowCloses() throws Exception {
        QuotationDetailActivity detail = openFirstRow(null);
        AppHost.tap(detail.findViewById(R.id.share));
        // Runs the share task that click posted.
        shadowOf(Looper.getMainLooper()).idle();
        // The message is the title in quotes, a blank line, then the share_text string.
        assertEquals("\"" + FIRST + "\"\n\n" + detail.getString(R.string.share_text), AppHost.dialogMessage());
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }
}
