/*
 * Backs a ViewPager with a caller-supplied list of BaseFragment pages; the page count and each
 * page come straight from that list.
 */
package com.lantabex.soullove.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lantabex.soullove.ui.base.BaseFragment;

import java.util.List;

public class FragmentsAdapter extends FragmentPagerAdapter {
  private List<BaseFragment> fragments;
  private Context context;

  public FragmentsAdapter(FragmentManager fm, List<BaseFragment> fragments, Context context) {
    super(fm);
    this.fragments = fragments;
    this.context = context;
  }

  @Override
  public int getItemPosition(Object object) {
    // POSITION_NONE makes the ViewPager treat every page as removed on notifyDataSetChanged, so
    // pages are added again instead of staying in place.
    return POSITION_NONE;
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }
}
