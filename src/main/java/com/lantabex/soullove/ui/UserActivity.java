/*
 * Shows the user's profile: the head image and nickname come from the user stored in PrefsManager,
 * and an ad is placed in adContainer. Tapping the head or the nickname opens
 * EditNicknameOrHeadActivity with request code 1. When that activity returns result code 11, the
 * stored user is read again and the profile is redrawn. ButterKnife.bind in onCreate fills the
 * view fields, so nothing may touch them before it runs.
 */
package com.lantabex.soullove.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lantabex.soullove.R;
import com.lantabex.soullove.ads.AdHelper;
import com.lantabex.soullove.bean.UserInfo;
import com.lantabex.soullove.utils.LogUtil;
import com.lantabex.soullove.utils.PrefsManager;

public class UserActivity extends AppCompatActivity {
    Toolbar toolbar;
    ImageView imageView;
    TextView nickname;
    RelativeLayout adContainer;
    /**
     * This is indexed by UserInfo.headNum. It has nine entries, so headNum must be from 0 to 8.
     */
    private int[] headImages = new int[]{R.mipmap.user_head_1, R.mipmap.user_head_2,
            R.mipmap.user_head_3, R.mipmap.user_head_4,
            R.mipmap.user_head_5, R.mipmap.user_head_6,
            R.mipmap.user_head_7, R.mipmap.user_head_8,
            R.mipmap.user_head_9};

    /**
     * The view id picks the edit mode: type 2 for the head image and type 1 for the nickname. Any
     * other id does nothing.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.imageView:
                startActivityForResult(new Intent(this, EditNicknameOrHeadActivity.class)
                        .putExtra("type", 2), 1);
                break;
            case R.id.nickname:
                startActivityForResult(new Intent(this, EditNicknameOrHeadActivity.class)
                        .putExtra("type", 1), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 11 with request 1 reloads the profile, and result 10 only logs the request code.
        // Any other result code, including RESULT_CANCELED, leaves the screen as it was.
        if (resultCode == 11) {
            switch (requestCode) {
                case 1:
                    // The user is read back from PrefsManager and not from the returned Intent, so
                    // data is never read here.
                    UserInfo info = (UserInfo) PrefsManager.getInstance().getUser();
                    Glide.with(this).load(headImages[info.headNum]).into(imageView);
                    nickname.setText(info.nickName);
                    break;
            }
        } else if (resultCode == 10) {
            LogUtil.log("requestCode", requestCode);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        // Binding must come before setSupportActionBar, because toolbar stays null until then.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // This is the same load and draw as in onActivityResult, so the two must change together.
        UserInfo info = (UserInfo) PrefsManager.getInstance().getUser();
        Glide.with(this).load(headImages[info.headNum]).into(imageView);
        nickname.setText(info.nickName);

        AdHelper.showUserInfoAd(adContainer);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returning true for every item means no menu selection reaches the superclass.
        return true;
    }
}
