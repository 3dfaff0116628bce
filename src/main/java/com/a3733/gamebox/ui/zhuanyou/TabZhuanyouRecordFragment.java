/*
 * Shows the user's transfer records page by page and opens a record's detail on a tap. Paging
 * works as in TabZhuanyouGameFragment: onRefresh resets mPage to 1, onLoadMore keeps it, and
 * loadRecords passes each reply to showPage with the page it requested. Rows reuse that fragment's
 * ItemHolder and item layout.
 */
package com.a3733.gamebox.ui.zhuanyou;

import android.graphics.Color;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import api.ApiCallback;
import api.ApiClient;

import cn.luhaoming.libraries.base.HMBaseAdapter;

import image.ImageLoader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanZhuanyouRecord;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

/**
 * 转游记录: the user's transfer applications with their state. A tap opens the record's detail.
 */
public class TabZhuanyouRecordFragment extends BaseRecyclerFragment {
    /**
     * Created in initView and filled page by page by showPage.
     */
    private RecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zhuanyou_list;
    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.initView(rootView, container, savedInstanceState);
        adapter = new RecordAdapter(mActivity);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        loadRecords();
    }

    @Override
    public void onLoadMore() {
        loadRecords();
    }

    /**
     * The reply is taken as the page asked for, so two loads of page 1 (the first show and a
     * refresh) both replace the list.
     */
    private void loadRecords() {
        // Copied so the reply is filed under the page that was requested, not whatever mPage holds
        // later.
        int page = mPage;
        ApiClient.getInstance().getZhuanyouRecords(mActivity, page, new ApiCallback<JBeanZhuanyouRecord>() {
            @Override
            public void onOk(JBeanZhuanyouRecord result) {
                showPage(adapter, page, result.getData().getList());
            }

            @Override
            public void onNg(int code, String msg) {
                // Failures go to the list view with their code and message.
                mRecyclerView.onNg(code, msg);
            }
        });
    }

    /**
     * The items are the records themselves. The icon and title come from the game nested in each
     * record.
     */
    class RecordAdapter extends HMBaseAdapter<JBeanZhuanyouRecord.DataBean.ListBean, TabZhuanyouGameFragment.ItemHolder> {
        RecordAdapter(Activity activity) {
            super(activity);
        }

        @NonNull
        @Override
        public TabZhuanyouGameFragment.ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TabZhuanyouGameFragment.ItemHolder(inflate(parent, R.layout.item_zhuanyou));
        }

        @Override
        public void onBindViewHolder(@NonNull TabZhuanyouGameFragment.ItemHolder holder, int position) {
            JBeanZhuanyouRecord.DataBean.ListBean record = getItem(position);
            ImageLoader.display(mActivity, record.getGame().getTitlepic(), holder.ivIcon);
            holder.tvTitle.setText(record.getGame().getTitle());
            // The subtitle holds the state text instead of the game's subtitle.
            holder.tvSubTitle.setText(record.getStatus().getStr());
            // Color.parseColor takes text such as "#FF0000" or a colour name and throws
            // IllegalArgumentException on anything it cannot read, so the server's colour must be
            // in that form.
            holder.tvSubTitle.setTextColor(Color.parseColor(record.getStatus().getColor()));
            // The whole record goes to the detail screen, not just an id. The listener is set
            // again on every bind so recycled rows open their current record.
            holder.itemView.setOnClickListener(v -> ZhuanyouDetailActivity.start(mActivity, record));
        }
    }
}
