/*
 * Wires R.id.recyclerView with a vertical layout and this fragment as its loading listener, then
 * drives paging through mPage: a subclass loads page mPage and passes the reply to showPage, which
 * stores the next page number. Setting mNeedRefresh while the page is hidden makes its next show
 * reload from page 1.
 */
package com.a3733.gamebox.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.R;

import java.util.List;

/**
 * Page around a paged list (R.id.recyclerView). The list loads page 1 on the first show, and again
 * on a later show when mNeedRefresh was set meanwhile.
 */
public abstract class BaseRecyclerFragment extends BaseFragment implements HMRecyclerView.OnLoadingListener {
    public Activity mActivity;
    public HMRecyclerView mRecyclerView;
    /**
     * Next page to request; showPage sets it to the shown page plus one, e.g. after page 2 it is
     * 3.
     */
    public int mPage = 1;
    public boolean mNeedRefresh;

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        mActivity = activity;
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setOnLoadingListener(this);
    }

    @Override
    public void onShownChanged(boolean shown, boolean justCreated) {
        super.onShownChanged(shown, justCreated);
        if (shown && (justCreated || mNeedRefresh)) {
            // Cleared before the refresh, so a later show does not reload again unless the flag is
            // set anew.
            mNeedRefresh = false;
            mRecyclerView.refresh();
        }
    }

    /**
     * Shows the reply to page `page`: page 1 replaces the items and a later page appends. An empty
     * page ends load-more, and an empty list shows "nothing".
     */
    public <T> void showPage(HMBaseAdapter<T, ?> adapter, int page, List<T> list) {
        // list must not be null, since isEmpty is called on it; an empty page 1 still replaces,
        // clearing the old items.
        adapter.addItems(list, page == 1);
        mRecyclerView.onOk(!list.isEmpty(), getString(R.string.nothing));
        mPage = page + 1;
    }
}
