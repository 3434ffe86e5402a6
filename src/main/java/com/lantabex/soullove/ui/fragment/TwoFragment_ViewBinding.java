/*
 * Binds the first-tab fragment's refresh layout, list and ad container from the inflated source
 * view to its fields, and clears them again on unbind. The constructor needs the layout already
 * inflated, since each lookup is required, and unbind may run only once per instance.
 */
package com.lantabex.soullove.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantabex.soullove.R;

import butterknife.Unbinder;

public class TwoFragment_ViewBinding implements Unbinder {
  private TwoFragment target;

  @UiThread
  public TwoFragment_ViewBinding(TwoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or has the wrong type.
    target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.two_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.two_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.adView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.two_adview, "field 'adView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoFragment target = this.target;
    // Fails on a repeated unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.adView = null;
  }
}
