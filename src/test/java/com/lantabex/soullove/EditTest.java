/*
 * Drives EditNicknameOrHeadActivity directly by intent, with the "type" extra choosing the mode.
 * It checks what the screen shows, the result code it sets and what PrefsManager holds afterwards.
 * Saving finishes with result 11 and going back with 10.
 */
package com.lantabex.soullove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lantabex.soullove.bean.UserInfo;
import com.lantabex.soullove.ui.EditNicknameOrHeadActivity;
import com.lantabex.soullove.utils.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Editing the nickname (type 1) and the head picture (type 2). */
@RunWith(RobolectricTestRunner.class)
public class EditTest {
    private static EditNicknameOrHeadActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditNicknameOrHeadActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(EditNicknameOrHeadActivity.class, intent).setup().get();
    }

    private static UserInfo stored() {
        return (UserInfo) PrefsManager.getInstance().getUser();
    }

    @Test
    public void nicknameIsFilledInAndSavedForTheNextStart() throws Exception {
        EditNicknameOrHeadActivity edit = open(1);
        EditText nickname = edit.findViewById(R.id.etNickname);
        assertEquals("SoulLove", nickname.getText().toString());
        // In nickname mode the head list is hidden.
        assertEquals(View.GONE, edit.findViewById(R.id.rvHeads).getVisibility());
        nickname.setText("Ann");
        AppHost.tap(edit.findViewById(R.id.save));
        assertEquals(11, shadowOf(edit).getResultCode());
        assertTrue(edit.isFinishing());
        // Reloading PrefsManager from the application shows the nickname was written to storage,
        // not only kept in memory.
        PrefsManager.getInstance().init(RuntimeEnvironment.getApplication());
        assertEquals("Ann", stored().nickName);
    }

    @Test
    public void tappingAHeadMovesTheBorderAndSavingStoresIt() throws Exception {
        EditNicknameOrHeadActivity edit = open(2);
        RecyclerView heads = edit.findViewById(R.id.rvHeads);
        // Nine heads to choose from.
        assertEquals(9, heads.getAdapter().getItemCount());
        // The chosen head carries 8 px of left padding as its border and the others 0; at the
        // start head 0 is chosen.
        assertEquals(8, heads.getChildAt(0).getPaddingLeft());
        assertEquals(0, heads.getChildAt(4).getPaddingLeft());
        heads.getChildAt(4).performClick();
        // The border moves only after the list rebinds, so it is awaited.
        AppHost.waitFor("the border", () -> heads.getChildAt(4).getPaddingLeft() == 8);
        assertEquals(0, heads.getChildAt(0).getPaddingLeft());
        AppHost.tap(edit.findViewById(R.id.save));
        assertEquals(11, shadowOf(edit).getResultCode());
        // headNum stores the zero-based position that was tapped.
        assertEquals(4, stored().headNum);
    }

    @Test
    public void leavingWithoutSavingStoresNothing() throws Exception {
        EditNicknameOrHeadActivity edit = open(2);
        RecyclerView heads = edit.findViewById(R.id.rvHeads);
        heads.getChildAt(3).performClick();
        // Back without saving: the tap on head 3 is dropped and the stored head stays 0.
        edit.onBackPressed();
        assertEquals(10, shadowOf(edit).getResultCode());
        assertTrue(edit.isFinishing());
        assertEquals(0, stored().headNum);
    }
}
