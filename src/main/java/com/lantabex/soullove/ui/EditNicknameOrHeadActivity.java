/*
 * Lets the user change the nickname or pick a head picture for the UserInfo kept in PrefsManager.
 * onCreate sets the cancel result first. It then shows either the EditText filled with the current
 * nickname or a three-column grid of the nine pictures, with the current one padded.
 * HeadItemClickListener handles grid taps. The save view, wired by the ViewBinding, calls click(),
 * which stores the whole UserInfo and finishes; toolbar Up finishes without saving.
 */
package com.lantabex.soullove.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantabex.soullove.R;
import com.lantabex.soullove.bean.UserInfo;
import com.lantabex.soullove.utils.PrefsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The extra "type" 1 edits the nickname, 2 the head picture. Saving stores the user and returns
 * 11; leaving without saving returns 10.
 */
public class EditNicknameOrHeadActivity extends AppCompatActivity {
    /**
     * The index in this array is the value compared with userInfo.headNum, so reordering it
     * changes which picture each saved number means.
     */
    private static final int[] HEAD_IMAGES = new int[]{R.mipmap.user_head_1, R.mipmap.user_head_2,
            R.mipmap.user_head_3, R.mipmap.user_head_4,
            R.mipmap.user_head_5, R.mipmap.user_head_6,
            R.mipmap.user_head_7, R.mipmap.user_head_8,
            R.mipmap.user_head_9};

    Toolbar toolbar;
    EditText nickname;
    RecyclerView heads;
    UserInfo userInfo;
    List<HeadItem> items = new ArrayList<>();
    private int type;

    static class HeadItem {
        final int image;
        /**
         * Padding in pixels on all four sides of the image: 8 marks the current head and 0 the
         * rest.
         */
        int borderWidth;

        HeadItem(int image, int borderWidth) {
            this.image = image;
            this.borderWidth = borderWidth;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        // Must follow setContentView, since the binding finds views in the inflated layout;
        // toolbar, nickname and heads are still null before it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setResult(10);
        // A null user passes the cast but fails at the first read of nickName or headNum below.
        userInfo = (UserInfo) PrefsManager.getInstance().getUser();
        // Any value other than 1 opens the head grid, so 0 or 3 behave like 2, and a missing extra
        // means nickname.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            setTitle(R.string.edit_nickname);
            heads.setVisibility(View.GONE);
            nickname.setText(userInfo.nickName);
        } else {
            setTitle(R.string.edit_head);
            nickname.setVisibility(View.GONE);
            for (int i = 0; i < HEAD_IMAGES.length; i++) {
                // With headNum 4, user_head_5 gets padding 8; a headNum outside 0..8 leaves every
                // item at 0.
                items.add(new HeadItem(HEAD_IMAGES[i], i == userInfo.headNum ? 8 : 0));
            }
            BaseQuickAdapter<HeadItem, BaseViewHolder> adapter = new BaseQuickAdapter<HeadItem, BaseViewHolder>(R.layout.item_head, items) {
                @Override
                protected void convert(BaseViewHolder helper, HeadItem item) {
                    ImageView head = helper.getView(R.id.ivHead);
                    head.setImageResource(item.image);
                    head.setPadding(item.borderWidth, item.borderWidth, item.borderWidth, item.borderWidth);
                }
            };
            adapter.setOnItemClickListener(new HeadItemClickListener(this));
            heads.setLayoutManager(new GridLayoutManager(this, 3));
            heads.setAdapter(adapter);
        }
    }

    /**
     * For the head type this saves userInfo as it stands, so the chosen head must already be in
     * userInfo.headNum when save is tapped.
     */
    public void click() {
        if (type == 1) {
            userInfo.nickName = nickname.getText().toString();
        }
        PrefsManager.getInstance().saveUser(userInfo);
        setResult(11);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled by returning true, but only Up finishes, keeping
        // result 10.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
