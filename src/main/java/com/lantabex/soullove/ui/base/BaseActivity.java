/*
 * Base screen that wires a presenter to the activity in onCreate and releases both in onDestroy.
 * onCreate sets the layout from getLayoutId, binds views, creates the presenter once, attaches the
 * activity itself as the view, runs initData, and then installs an optional toolbar with an up
 * arrow. onOptionsItemSelected answers that arrow by finishing.
 */
package com.lantabex.soullove.ui.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.lantabex.soullove.R;

import b.a.a.f;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity<P extends BasePresenter, V extends BaseView> extends AppCompatActivity {
    private Toolbar toolbar;
    private Unbinder unbinder;
    private P presenter;
    private V view;

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        f.a(this, getResources().getColor(R.color.colorPrimaryDark));
        unbinder = ButterKnife.bind(this);
        // The presenter and view are created only if still null; the activity itself is attached
        // as V, so each subclass is expected to implement its own view interface.
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (view == null) {
            view = (V) this;
        }
        presenter.attachView(view);
        // initData runs after attachView, so presenter calls made here can already reach this
        // view.
        initData();
        toolbar = createToolbar();
        // Subclasses opt into a toolbar by overriding createToolbar; the default null skips all
        // toolbar setup, including the title and the up arrow.
        if (toolbar != null) {
            toolbar.setTitleTextColor(Color.WHITE);
            toolbar.setTitle(getTitleText());
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    public Toolbar createToolbar() {
        return null;
    }

    public String getTitleText() {
        return "";
    }

    public abstract P createPresenter();

    public abstract int getLayoutId();

    public abstract void initData();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        presenter.detachView();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every item, so each selection is reported as handled whether or not it
        // was home.
        return true;
    }
}
