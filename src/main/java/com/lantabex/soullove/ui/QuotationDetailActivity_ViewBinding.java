/*
 * Wires QuotationDetailActivity to its layout. The constructor finds the toolbar, picture, title
 * and banner container into the activity's fields, and gives save and share debounced listeners.
 * unbind clears every one of those fields and listeners. The save and share views are kept here so
 * that unbind can detach their listeners.
 */
package com.lantabex.soullove.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.soullove.R;

/**
 * Binds QuotationDetailActivity's views and routes clicks on save and share to its click method.
 */
public class QuotationDetailActivity_ViewBinding implements Unbinder {
  private QuotationDetailActivity target;

  private View boundSave;

  private View boundShare;

  /**
   * Must run on the UI thread. A missing id, or a view of another type, makes the lookup throw,
   * naming the member in the message.
   */
  @UiThread
  public QuotationDetailActivity_ViewBinding(final QuotationDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'adContainer'", RelativeLayout.class);
    boundSave = Utils.findRequiredView(source, R.id.save, "method 'click'");
    boundSave.setOnClickListener(new DetailSaveClickListener(this, target));
    boundShare = Utils.findRequiredView(source, R.id.share, "method 'click'");
    boundShare.setOnClickListener(new DetailShareClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotationDetailActivity target = this.target;
    // Unbinding twice throws: target is read into a local and nulled first, so every later call is
    // refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imageView = null;
    target.title = null;
    target.adContainer = null;

    boundSave.setOnClickListener(null);
    boundSave = null;
    boundShare.setOnClickListener(null);
    boundShare = null;
  }
}
