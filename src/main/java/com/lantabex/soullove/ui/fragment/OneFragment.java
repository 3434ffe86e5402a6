/*
 * Lists quotations page by page through MoodPresenter, with pull-to-refresh, load-more paging,
 * copy-to-clipboard and picture saving. initView asks for page 0 and wires the adapter over the
 * shared quotations list. The presenter answers through showQuotations, which replaces the items
 * when page is 0 and appends them otherwise. The save button requests storage permissions, and on
 * success it asks the presenter to download; the result comes back through onDownloaded. The
 * progressDialog field links the permission callback, which shows the dialog, to onDownloaded,
 * which dismisses it.
 */
package com.lantabex.soullove.ui.fragment;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantabex.soullove.R;
import com.lantabex.soullove.ads.AdHelper;
import com.lantabex.soullove.bean.MyQuotations;
import com.lantabex.soullove.ui.QuotationDetailActivity;
import com.lantabex.soullove.ui.adapter.QuotationsAdapter;
import com.lantabex.soullove.ui.base.BaseFragment;
import com.lantabex.soullove.ui.presenter.MoodPresenter;
import com.lantabex.soullove.ui.view.MyQuotationsView;
import com.lantabex.soullove.utils.ToastUtils;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OneFragment extends BaseFragment<MyQuotationsView, MoodPresenter> implements
        MyQuotationsView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    QuotationsAdapter adapter;
    List<MyQuotations> quotations = new ArrayList<>();
    ProgressDialog progressDialog;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    RelativeLayout adView;


    /**
     * Index of the last page requested. 0 means a load or refresh from scratch, and showQuotations
     * reads this value to choose between replacing and appending.
     */
    int page = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_one;
    }

    /**
     * The picture to save is taken at the tap, as the list may hold other items once the
     * permission is answered; i is final because the posted dialog reads quotations.get(i).
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int i) {
        switch (view.getId()) {
            case R.id.save:
                final String pic = quotations.get(i).t.pic;
                AdHelper.showDownloadAd();
                Request request = com.yanzhenjie.permission.AndPermission.with(getContext());
                // Both storage permissions are requested together, and the answer arrives in the
                // callback below under request code 100.
                request.permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                request.requestCode(100);
                request.callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                        // Only code 100, the one set above, starts the download. The dialog cannot
                        // be cancelled and stays up until onDownloaded dismisses it.
                        if (requestCode == 100) {
                            progressDialog = new ProgressDialog(getContext());
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Downloading...");
                            progressDialog.show();
                            getPresenter().loadImage(pic);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        if (requestCode == 100) {
                            showDialog(getContext(), getString(R.string.permission_fail));
                        }
                    }
                });
                request.start();
                break;
            case R.id.copy:
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                //创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                ClipData clipData = ClipData.newPlainText("SoulLove", quotations.get(i).t.title);
                //把数据集设置（复制）到剪贴板
                clipboard.setPrimaryClip(clipData);

                // A delay of 0 still posts the dialog to a later pass of the message queue instead
                // of showing it inside the click callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showDialog(getContext(), "\"" + quotations.get(i).t.title + "\"\n\n" + getString(R.string.copy_success));
                    }
                }, 0);

                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // The tapped MyQuotations item is passed to the detail screen under the extra key "data".
        startActivity(new Intent(getContext(), QuotationDetailActivity.class).putExtra("data", quotations.get(i)));

    }


    @Override
    protected void initView() {
        // Page 0 is requested as soon as the view is built, because lazyLoad does nothing here.
        getPresenter().loadPage(page);
        // The adapter wraps the quotations list itself, so changes to that list followed by
        // notifyDataSetChanged are what refresh the rows.
        adapter = new QuotationsAdapter(getContext(), quotations);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        // Asks the adapter to request the next page when two rows remain before the end, so
        // loading starts a little ahead of the user.
        adapter.setPreLoadNumber(2);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page advances before the request, so showQuotations sees a nonzero page and
                // appends.
                page++;
                getPresenter().loadPage(page);
            }
        }, recyclerView);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load more stays off while page 0 reloads; showQuotations turns it back on
                // unless the page is the last.
                adapter.setEnableLoadMore(false);
                page = 0;
                getPresenter().loadPage(page);
            }
        });
    }

    private void showDialog(Context context, String msg) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(getString(R.string.confirm), null)
                .setCancelable(false)
                .create().show();
    }

    /**
     * Empty because initView already starts the first load.
     */
    @Override
    protected void lazyLoad() {


    }


    @Override
    public MoodPresenter createPresenter() {
        return new MoodPresenter();
    }

    @Override
    public void showQuotations(List<MyQuotations> myQuotations) {
        // 15 is the page size this code expects. A shorter batch is taken as the last page, so
        // load more is ended and switched off.
        if (myQuotations.size() < 15) {
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        }
        // Example: a refresh returning 15 items stops the spinner, turns load more back on, clears
        // the list and adds 15. A following page 1 returning 7 items ends load more, completes the
        // load and appends 7, for 22 rows.
        if (page == 0) {
            refreshLayout.setRefreshing(false);
            adapter.setEnableLoadMore(myQuotations.size() >= 15);
            quotations.clear();
        } else {
            adapter.loadMoreComplete();
        }
        quotations.addAll(myQuotations);
        adapter.notifyDataSetChanged();
        // An empty batch still goes through the steps above, and on page 0 that empties the list
        // before the toast appears.
        if (myQuotations.size() == 0) {
            ToastUtils.show(getContext(), getString(R.string.no_more_date));
        }

    }

    @Override
    public void onDownloaded(int what, File file) {
        // The dialog is dismissed for every outcome code; codes other than 0, 1 and -1 then show
        // no message.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // 0 reports the saved file's path, while 1 and -1 show the save_already and save_fail
        // messages; file is read only for 0.
        if (what == 0) {
            showDialog(getContext(), getString(R.string.save_success) + file.getPath());
        } else if (what == 1) {
            showDialog(getContext(), getString(R.string.save_already));
        } else if (what == -1) {
            showDialog(getContext(), getString(R.string.save_fail));
        }
    }
}
