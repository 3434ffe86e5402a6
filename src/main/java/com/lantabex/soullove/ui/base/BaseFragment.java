/*
 * Base fragment that inflates its layout, binds views, attaches a presenter and then hands data
 * loading to lazyLoad once the fragment is both created and visible. viewCreated is the shared
 * flag. onCreateView sets it before attaching the presenter, and onDestroyView clears it after
 * detaching. setUserVisibleHint retries the lazy load on every visibility change.
 */
package com.lantabex.soullove.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment<V extends BaseView, P extends BasePresenter> extends Fragment {
    /**
     * True only between onCreateView and onDestroyView; tryLazyLoad ignores visibility hints
     * outside that window.
     */
    protected boolean viewCreated = false;
    private P presenter;
    private V mvpView;
    private View rootView;

    public P getPresenter() {
        return presenter;
    }


    public abstract P createPresenter();

    protected abstract void initView();

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        this.viewCreated = true;
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (mvpView == null) {
            mvpView = (V) this;
        }
        presenter.attachView(mvpView);
        initView();
        tryLazyLoad();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The presenter detaches before the view flag drops, so it stops holding this fragment as
        // its view.
        presenter.detachView();
        viewCreated = false;
        super.onDestroyView();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    /**
     * Both onCreateView and setUserVisibleHint call this method, so lazyLoad can run more than
     * once, for example each time the hint becomes true again while the view exists.
     */
    private void tryLazyLoad() {
        if (!viewCreated) {
            return;
        }
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    /**
     * Called once the view exists and the fragment is visible to the user.
     */
    protected abstract void lazyLoad();

}
