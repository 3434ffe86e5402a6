/*
 * Wires MainActivity to its layout. The constructor looks up the toolbar, tabs and pager into the
 * activity's fields, and gives the user icon and the user text debounced click listeners. unbind
 * later undoes all of this. The two click views are kept in fields only so that unbind can detach
 * their listeners.
 */
package com.lantabex.soullove.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.soullove.R;

/**
 * Binds MainActivity's views and routes clicks on the user icon and text to its click method.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View boundUserIcon;

  private View boundUserText;

  /**
   * Each lookup throws if source lacks the id or if the view is of another type; the quoted string
   * names the member in that message.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    boundUserIcon = Utils.findRequiredView(source, R.id.ivUser, "method 'click'");
    boundUserIcon.setOnClickListener(new MainUserIconClickListener(this, target));
    boundUserText = Utils.findRequiredView(source, R.id.tvUser, "method 'click'");
    boundUserText.setOnClickListener(new MainUserTextClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;

    boundUserIcon.setOnClickListener(null);
    boundUserIcon = null;
    boundUserText.setOnClickListener(null);
    boundUserText = null;
  }
}
