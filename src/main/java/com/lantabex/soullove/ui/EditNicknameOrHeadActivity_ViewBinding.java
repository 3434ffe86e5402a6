/*
 * Fills EditNicknameOrHeadActivity's toolbar, nickname and heads fields from the inflated layout
 * and gives the save view an EditClickListener, with unbind undoing both. The findRequired calls
 * fail at once when an id is absent, naming the field in the message. Clearing target marks the
 * binding as used up, so a second unbind throws.
 */
package com.lantabex.soullove.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.soullove.R;

/**
 * Binds EditNicknameOrHeadActivity's views and routes clicks on save to its click method.
 */
public class EditNicknameOrHeadActivity_ViewBinding implements Unbinder {
  private EditNicknameOrHeadActivity target;

  private View boundSave;

  @UiThread
  public EditNicknameOrHeadActivity_ViewBinding(final EditNicknameOrHeadActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.etNickname, "field 'nickname'", EditText.class);
    target.heads = Utils.findRequiredViewAsType(source, R.id.rvHeads, "field 'heads'", RecyclerView.class);
    boundSave = Utils.findRequiredView(source, R.id.save, "method 'click'");
    boundSave.setOnClickListener(new EditClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNicknameOrHeadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.nickname = null;
    target.heads = null;

    // Removing the listener drops the save view's reference to EditClickListener, which holds the
    // target activity.
    boundSave.setOnClickListener(null);
    boundSave = null;
  }
}
