/*
 * In onCreate the screen's HMRecyclerView gets a vertical LinearLayoutManager and this activity as
 * its loading listener, which leaves subclasses to set an adapter afterwards in their own
 * onCreate. In onPostCreate that adapter is copied into mAdapter if none was assigned, and then
 * the first refresh starts, so onRefresh runs with the adapter already in place.
 */
package cn.luhaoming.libraries.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.a3733.gamebox.R;

import cn.luhaoming.libraries.widget.HMRecyclerView;

/**
 * Screen around a paged list (R.id.recyclerView in its layout). The list reports pull-to-refresh
 * and load-more to onRefresh and onLoadMore; the first refresh runs once onCreate has finished.
 */
public abstract class HMBaseRecyclerActivity extends BaseSensorsDataActivity implements HMRecyclerView.OnLoadingListener {
    public HMRecyclerView recyclerView;
    public HMBaseAdapter<?, ?> mAdapter;
    public String mPageTag = getClass().getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setOnLoadingListener(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Only an HMBaseAdapter is adopted; a plain adapter leaves mAdapter null, and an adapter
        // already stored there is kept.
        if (mAdapter == null && recyclerView.getAdapter() instanceof HMBaseAdapter) {
            mAdapter = (HMBaseAdapter<?, ?>) recyclerView.getAdapter();
        }
        recyclerView.refresh();
    }
}
