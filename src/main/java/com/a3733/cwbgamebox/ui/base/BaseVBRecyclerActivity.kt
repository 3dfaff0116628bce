/*
 * Finds the refresh layout and the list once the binding exists, and registers this screen as the
 * list's loading listener. The HMRecyclerView hooks the SwipeRefreshLayout itself when it is
 * attached, so no refresh listener is set here. Subclasses supply onRefresh and onLoadMore.
 */
package com.a3733.cwbgamebox.ui.base

import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.luhaoming.libraries.widget.HMRecyclerView
import com.a3733.gamebox.R

/**
 * A binding screen around a list (R.id.recyclerView inside the SwipeRefreshLayout
 * R.id.refreshLayout): a pull calls onRefresh, scrolling to the end onLoadMore.
 */
abstract class BaseVBRecyclerActivity<VB : Any> : BaseVBActivity<VB>(), HMRecyclerView.OnLoadingListener {
    lateinit var mRefreshLayout: SwipeRefreshLayout
    lateinit var mRecyclerView: HMRecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRefreshLayout = findViewById(R.id.refreshLayout)!!
        mRecyclerView = findViewById(R.id.recyclerView)!!
        mRecyclerView.setOnLoadingListener(this)
    }
}
