/*
 * Exercises the two quotation lists on the main screen through their RecyclerViews and
 * QuotationsAdapter. Each test opens the main screen through AppHost and then acts as a user
 * would: scroll, pull to refresh, tap, copy or save. It then checks the adapter's data, the
 * started intent, the clipboard, the dialog text or the files on external storage. Paging is
 * checked by item counts of 17, 33 and 41, with a short page ending the appends. Refresh is
 * started by calling SwipeRefreshLayout's private listener through reflection rather than by a
 * swipe gesture.
 */
package com.lantabex.soullove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lantabex.soullove.bean.MyQuotations;
import com.lantabex.soullove.ui.MainActivity;
import com.lantabex.soullove.ui.QuotationDetailActivity;
import com.lantabex.soullove.ui.adapter.QuotationsAdapter;
import com.lantabex.soullove.utils.DisplayUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The two quotation lists: paging, refresh, opening a row, copy and save. */
@RunWith(RobolectricTestRunner.class)
public class QuotationListTest {
    /**
     * Title of the first quotation on the first page the server sends; finding it at index 0 shows
     * that the first page, not a later one, is in the list.
     */
    private static final String FIRST = "A letter keeps what words cannot hold.";

    private static QuotationsAdapter adapter(RecyclerView list) {
        return (QuotationsAdapter) list.getAdapter();
    }

    /**
     * The tests rely on scrolling to the last adapter position to ask for the next page. Idling
     * the main looper for 50 ms runs the scroll and whatever it posts.
     */
    private static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Reads the listener from SwipeRefreshLayout's private mListener field and calls onRefresh
     * directly, the call a finished pull would make. It throws NoSuchFieldException if the support
     * library has no field by that name.
     */
    private static void pullToRefresh(MainActivity main, int id) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(id))).onRefresh();
    }

    @Test
    public void firstPageHasItsRowsWithPicturesAndTheAdRowAfterTheFirst() throws Exception {
        MainActivity main = AppHost.openMainScreen();
        RecyclerView list = main.findViewById(R.id.recyclerview);
        QuotationsAdapter adapter = adapter(list);
        // The first page holds 17 items, with quotations and header items in one list. The item at
        // index 1 is a header (isHeader) whose header text is "6" here and "7" on the second tab.
        assertEquals(17, adapter.getItemCount());
        assertEquals(FIRST, adapter.getData().get(0).t.title);
        assertTrue(adapter.getData().get(1).isHeader);
        assertEquals("6", adapter.getData().get(1).header);
        ImageView picture = list.getChildAt(0).findViewById(R.id.ivQuotations);
        AppHost.waitFor("the picture", () -> picture.getDrawable() != null);
        // The picture is the screen width minus 27 px wide, and its height keeps an 80:120 ratio
        // with integer division. On a 360 px screen that gives 333 wide and 333*80/120 = 222 high.
        int width = DisplayUtils.getScreenWidth(main) - 27;
        assertEquals(width, picture.getLayoutParams().width);
        assertEquals(width * 80 / 120, picture.getLayoutParams().height);
        RecyclerView classics = main.findViewById(R.id.two_recyclerview);
        AppHost.waitFor("the second tab", () -> classics.getAdapter().getItemCount() == 17);
        assertTrue(adapter(classics).getData().get(1).isHeader);
        assertEquals("7", adapter(classics).getData().get(1).header);
    }

    @Test
    public void scrollingToTheEndAppendsPagesUntilAShortOne() throws Exception {
        MainActivity main = AppHost.openMainScreen();
        RecyclerView list = main.findViewById(R.id.recyclerview);
        scrollToEnd(list);
        // The count grows from 17 to 33 to 41. The third page adds fewer rows than the second, and
        // after it a further scroll must add nothing.
        AppHost.waitFor("the second page", () -> list.getAdapter().getItemCount() == 33);
        scrollToEnd(list);
        AppHost.waitFor("the last page", () -> list.getAdapter().getItemCount() == 41);
        scrollToEnd(list);
        // The real sleep gives any background request time to finish, and idleFor then delivers
        // its result. An unchanged count of 41 therefore shows that no further page was appended.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(41, list.getAdapter().getItemCount());
        pullToRefresh(main, R.id.refresh);
        // Refresh replaces all appended rows with the first page instead of adding to them.
        AppHost.waitFor("the first page again", () -> list.getAdapter().getItemCount() == 17);
        assertEquals(FIRST, adapter(list).getData().get(0).t.title);
    }

    @Test
    public void refreshingTheSecondTabReplacesItWithPage100WhichIsEmpty() throws Exception {
        MainActivity main = AppHost.openMainScreen();
        RecyclerView classics = main.findViewById(R.id.two_recyclerview);
        AppHost.waitFor("the second tab", () -> classics.getAdapter().getItemCount() == 17);
        // The second tab's refresh loads a page the server returns empty; that must clear the list
        // to 0 items and show the no_more_date toast.
        pullToRefresh(main, R.id.two_refresh);
        AppHost.waitFor("the toast", () -> main.getString(R.string.no_more_date).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, classics.getAdapter().getItemCount());
    }

    @Test
    public void serverNotAnsweringEmptiesThePageWithTheToast() throws Exception {
        MainActivity main = AppHost.openMainScreen();
        RecyclerView list = main.findViewById(R.id.recyclerview);
        // With the server no longer answering, the refresh must still finish, leaving the list
        // empty and showing the same toast as an empty page.
        AppHost.stopAnswering();
        pullToRefresh(main, R.id.refresh);
        AppHost.waitFor("the empty page", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(main.getString(R.string.no_more_date), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingARowOpensItsDetail() throws Exception {
        MainActivity main = AppHost.openMainScreen();
        RecyclerView list = main.findViewById(R.id.recyclerview);
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(QuotationDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail screen receives the whole MyQuotations item as the serializable "data" extra.
        assertEquals(FIRST, ((MyQuotations) intent.getSerializableExtra("data")).t.title);
    }

    @Test
    public void copyPutsTheTitleOnTheClipboard() throws Exception {
        MainActivity main = AppHost.openMainScreen();
        RecyclerView list = main.findViewById(R.id.recyclerview);
        list.getChildAt(0).findViewById(R.id.copy).performClick();
        // Idling lets the dialog raised by the copy click appear before its message is read.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(FIRST, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The dialog quotes the title and adds copy_success after a blank line.
        assertEquals("\"" + FIRST + "\"\n\n" + main.getString(R.string.copy_success), AppHost.dialogMessage());
    }

    @Test
    public void saveDownloadsThePictureOnceIntoPhotos() throws Exception {
        MainActivity main = AppHost.openMainScreen();
        AppHost.grantStoragePermissions();
        RecyclerView list = main.findViewById(R.id.recyclerview);
        View save = list.getChildAt(0).findViewById(R.id.save);
        save.performClick();
        String saved = main.getString(R.string.save_success);
        AppHost.waitFor("the saved dialog", () -> AppHost.dialogMessage().startsWith(saved));
        // The saved picture must be q01.png under photos/zwws on external storage, with no q01.png
        // left under photos/zwws/tmp once the save is done.
        File photo = new File(Environment.getExternalStorageDirectory(), "photos/zwws/q01.png");
        assertEquals(saved + photo.getPath(), AppHost.dialogMessage());
        assertTrue(photo.length() > 0);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "photos/zwws/tmp/q01.png").exists());
        shadowOf(Looper.getMainLooper()).idle();
        // A second save of the same row must answer save_already instead of downloading again.
        save.performClick();
        AppHost.waitFor("the already saved dialog", () -> AppHost.dialogMessage().equals(main.getString(R.string.save_already)));
        // Pointing the row at a picture the server lacks makes the next save end in save_fail.
        adapter(list).getData().get(0).t.pic = "http://api.soullove.example/pics/none.png";
        shadowOf(Looper.getMainLooper()).idle();
        save.performClick();
        AppHost.waitFor("the failed dialog", () -> AppHost.dialogMessage().equals(main.getString(R.string.save_fail)));
    }

    @Test
    public void saveWithoutThePermissionsSaysSo() throws Exception {
        MainActivity main = AppHost.openMainScreen();
        RecyclerView list = main.findViewById(R.id.recyclerview);
        list.getChildAt(0).findViewById(R.id.save).performClick();
        // The save asks for storage permissions, and refusing them must end in the permission_fail
        // dialog.
        AppHost.refusePermissions(main);
        assertEquals(main.getString(R.string.permission_fail), AppHost.dialogMessage());
    }
}
