/*
 * Handles a tap in the head picker list by saving the tapped position as the user's head number
 * and moving the highlight border to that item.
 */
package com.lantabex.soullove.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class HeadItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final EditNicknameOrHeadActivity activity;

    HeadItemClickListener(EditNicknameOrHeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // UserActivity later uses headNum as an index into its nine-entry headImages array, so
        // each position here must map to the same head.
        activity.userInfo.headNum = position;
        // Only the chosen head keeps a visible border
        for (int i = 0; i < activity.items.size(); i++) {
            activity.items.get(i).borderWidth = 0;
        }
        activity.items.get(position).borderWidth = 8;
        // A full refresh is used because every item's border may have changed.
        adapter.notifyDataSetChanged();
    }
}
