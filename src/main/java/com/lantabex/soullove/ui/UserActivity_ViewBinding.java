/*
 * Binds UserActivity's views in ButterKnife style. The constructor looks up the toolbar, head
 * image, nickname and ad container in the source view, sets the activity's fields, and attaches
 * click listeners to the head and the nickname. unbind clears all of this and works only once.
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

public class UserActivity_ViewBinding implements Unbinder {
  private UserActivity target;

  /**
   * The raw views are kept so unbind can remove their listeners after the activity's fields are
   * cleared.
   */
  private View boundImageView;

  private View boundNickname;

  @UiThread
  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing, and the description string names the field
    // in the error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'click'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    boundImageView = view;
    view.setOnClickListener(new UserHeadClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.nickname, "field 'nickname' and method 'click'");
    target.nickname = Utils.castView(view, R.id.nickname, "field 'nickname'", TextView.class);
    boundNickname = view;
    view.setOnClickListener(new UserNicknameClickListener(this, target));
    // The ad container is the view with id view1.
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.view1, "field 'adContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind hit the IllegalStateException above.
    this.target = null;

    target.toolbar = null;
    target.imageView = null;
    target.nickname = null;
    target.adContainer = null;

    boundImageView.setOnClickListener(null);
    boundImageView = null;
    boundNickname.setOnClickListener(null);
    boundNickname = null;
  }
}
