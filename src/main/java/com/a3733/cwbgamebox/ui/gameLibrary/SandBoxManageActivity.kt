/*
 * Lists the apps installed in the sandbox as a five-column selectable grid and lets the user clear
 * data for, or uninstall, the selected ones. getData loads the list off the main thread whenever
 * the screen resumes or refreshes. The adapter's select manager holds the selection, which the
 * select-all toggle, both action buttons and showConfirmDialog all read. The clear and delete
 * handlers differ only in the per-app action and result handling they pass to showConfirmDialog,
 * which confirms, runs the action for each selected app and reports the names of the apps that
 * failed.
 */
package com.a3733.cwbgamebox.ui.gameLibrary

import event.EventBus
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import aq.ImageCacheUtil
import aq.ToastUtils
import bm.AppScanner
import ce.AppItem
import ck.SelectManager
import com.a3733.cwbgamebox.adapter.UpLocalAppSelectAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerActivity
import com.a3733.cwbgamebox.utils.SandboxMagic
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ActivitySandboxManageBinding
import com.a3733.gamebox.widget.dialog.CommonDialog
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SandBoxManageActivity : BaseVBRecyclerActivity<ActivitySandboxManageBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SandBoxManageActivity::class.java))
        }
    }

    lateinit var mPackageManager: PackageManager
    lateinit var mAdapter: UpLocalAppSelectAdapter

    /**
     * Set only at the end of onCreate, so onResume never refreshes before mAdapter exists. Because
     * onCreate finishes before the first onResume, every resume reloads the list, the first one
     * included.
     */
    var isInit = false

    override fun getLayoutId(): Int {
        return R.layout.activity_sandbox_manage
    }

    override fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mPackageManager = packageManager

        initRecycleView()
        initListener()

        isInit = true
    }

    override fun initToolbar() {
        super.initToolbar()
        initStatusBar()
        setToolbarLineViewVisibility(View.GONE)
        mToolbar?.setTextTitle(getString(R.string.sandbox_game_manage))
    }

    fun initListener() {
        // Both selection callbacks just resync the select-all button with whether every item is
        // now selected.
        mAdapter.selectManager.setSelectListener(object : SelectManager.SelectListener<AppItem> {
            override fun onNormal(pos: Int, data: AppItem?) {
                binding.tvSelectAll.isSelected = mAdapter.selectManager.isAllSelected()
            }

            override fun onSelected(pos: Int, data: AppItem?) {
                binding.tvSelectAll.isSelected = mAdapter.selectManager.isAllSelected()
            }
        })

        // throttleFirst drops further taps within 500 ms of a handled one, so a quick double tap
        // does not toggle twice or open two dialogs.
        RxView.clicks(binding.tvSelectAll)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // The toggle goes by the state before the click: if all were selected, everything
                // is cleared and the button turns off; otherwise all are selected and the button
                // turns on.
                val allSelected = mAdapter.selectManager.isAllSelected()
                if (allSelected) mAdapter.selectManager.clearSelected()
                else mAdapter.selectManager.selectAll()
                binding.tvSelectAll.isSelected = !allSelected
            }
        RxView.clicks(binding.tvClearData)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                showClearDataDialog()
            }
        RxView.clicks(binding.tvDeleteApp)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                showDeleteDialog()
            }
    }

    fun initRecycleView() {
        mRefreshLayout.setBackgroundColor(Color.WHITE)
        mAdapter = UpLocalAppSelectAdapter(this)
        mAdapter.setType(1)
        mAdapter.setEdit(true)
        mAdapter.setNoMoreTip("")
        // Five columns per row. Load-more is off because getData always loads the whole list at
        // once.
        mRecyclerView.layoutManager = GridLayoutManager(this, 5)
        mRecyclerView.setLoadMoreEnabled(false)
        mRecyclerView.itemAnimator = null
        mRecyclerView.adapter = mAdapter
    }

    override fun onRefresh() {
        getData()
    }

    override fun onLoadMore() {}

    @SuppressLint("CheckResult")
    fun getData() {
        // AppScanner resolves the sandbox's installed packages against the system PackageManager
        // on an IO thread. The result is applied on the main thread, where the adapter is filled
        // and the select-all state is recomputed for the new list.
        Observable.create<List<AppItem>> { emitter ->
            emitter.onNext(
                AppScanner.loadApps(
                    mPackageManager,
                    SandboxMagic.getInstalledPackages()
                )
            )
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                mAdapter.addItems(it, true)
                mRecyclerView.onOk(false, null)
                binding.tvSelectAll.isSelected = mAdapter.selectManager.isAllSelected()
            }
    }

    fun showClearDataDialog() {
        val title = getString(R.string.sandbox_clear_data_title)
        val msg = getString(R.string.sandbox_clear_data_msg)
        val positiveBtnStr = getString(R.string.sandbox_clear_data_positive_btn_str)
        // Each app's action returns the marker "OK.", so showConfirmDialog records no failure for
        // it. The callback then hides the loading indicator and picks the success or failure
        // toast.
        showConfirmDialog(title, msg, positiveBtnStr, { pkg: String, vUserId: Int ->
            SandboxMagic.ClearData(pkg, vUserId)
            "OK."
        }) { failPkg ->
            ImageCacheUtil.dismiss()
            val toastMsg = if (failPkg.isNullOrEmpty()) "清除成功"
            else String.format("\"%s\" 清除数据失败", failPkg)
            ToastUtils.show(this, toastMsg)
        }
    }

    fun showDeleteDialog() {
        val title = getString(R.string.sandbox_delete_title)
        val msg = getString(R.string.sandbox_delete_msg)
        val positiveBtnStr = getString(R.string.sandbox_delete_positive_btn_str)
        showConfirmDialog(title, msg, positiveBtnStr, { pkg: String, vUserId: Int ->
            val uninstalled = SandboxMagic.UninstallApp(pkg, vUserId)
            if (uninstalled) "OK."
            else pkg
        }) { failPkg ->
            binding.tvDeleteApp.postDelayed({
                ImageCacheUtil.dismiss()
                EventBus.getDefault().post(AppItem())
                onRefresh()
                val toastMsg = if (failPkg.isNullOrEmpty()) "卸载成功"
                else String.format("\"%s\" 卸载失败", failPkg)
                ToastUtils.show(this, toastMsg)
            }, 1000)
        }
    }

    /**
     * doNext must return exactly "OK." for success; any other string counts as a failure. callback
     * gets the failed apps' display names joined by commas, or an empty string when all succeeded.
     * For example, failures for A and then B give "A,B".
     */
    fun showConfirmDialog(
        title: String,
        msg: String,
        positiveBtnStr: String,
        doNext: (pkg: String, vUserId: Int) -> String,
        callback: ((failPkg: String?) -> Unit)? = null
    ) {
        val selectList = mAdapter.selectManager.getSelectedList()
        // With nothing selected, the dialog is never shown and neither doNext nor callback runs.
        if (selectList.size == 0) {
            ToastUtils.show(this, "请先选择应用")
            return
        }

        val dialog = CommonDialog(this, true)

        dialog.setTitle(title)

        dialog.setMsg(msg)

        dialog.setPositiveBtn(positiveBtnStr) {
            dialog.dismiss()
            ImageCacheUtil.show(this, null, "请稍等…", false, false)
            // Posting defers the per-app loop to a later main-thread message, after the dismiss
            // and the loading indicator have been queued. The loop itself still runs on the main
            // thread, and it reads the selection again at confirm time.
            binding.llBottom.post {
                var failPkg = ""
                mAdapter.selectManager.getSelectedList()?.forEach { item ->
                    SandboxMagic.stopApp(item.packageName, item.userId)
                    if ("OK." != doNext(item.packageName, item.userId)) {
                        failPkg = if (failPkg.isEmpty()) failPkg + item.appName
                        else "$failPkg,${item.appName}"
                    }
                }

                callback?.invoke(failPkg)
            }
        }

        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        if (isInit) onRefresh()
    }

    override fun onDestroy() {
        ImageCacheUtil.dismiss()
        super.onDestroy()
    }


}
