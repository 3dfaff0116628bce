/*
 * Shows a fixed-width dialog listing claimed welfare items and their count. initView fills a
 * recycler with the data's cards and then its coupons, and sets the title from their total. When
 * the game has a non-empty download address and is not installed, it shows a tip and starts the
 * game's download at once, without a tap. canShowTip decides both the tip's visibility and whether
 * the download begins. The main button opens the game's detail page only when a game was given,
 * and the close icon always closes the dialog.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import apps.AppUtils
import com.a3733.cwbgamebox.adapter.Get648WelfareAdapter
import com.a3733.cwbgamebox.bean.BeanWelfareDetails
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.DialogGet648WelfareSuccessBinding
import com.a3733.gamebox.download.GameDownloadManager
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.jakewharton.rxbinding2.view.RxView
import dimen.DensityUtils
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class WelfareGetSuccessDialog(
    val activity: Activity,
    val data: BeanWelfareDetails.DataBean?,
    val beanGame: BeanGame?
) : BaseVBDialog<DialogGet648WelfareSuccessBinding>(activity) {

    /**
     * Assigned in initView; initListener does not use it.
     */
    lateinit var adapter: Get648WelfareAdapter;

    override fun getLayoutRes(): Int {
        return R.layout.dialog_get_648_welfare_success
    }

    override fun getWidth(): Int {
        // The dialog is 342 dp wide, converted to pixels for the current screen density.
        return DensityUtils.dp2px(342F)
    }

    override fun initListener() {
        // Each button ignores repeat taps within 500 ms of the first, so a double tap cannot open
        // the details page twice.
        RxView.clicks(binding.btn)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { onDetailClick(it) }

        RxView.clicks(binding.ivClose)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { onCloseClick(it) }
    }

    override fun initView() {
        // canShowTip reads the install state each time it is called, here and again before the
        // download block.
        binding.tvTip.setVisibility(if (canShowTip()) View.VISIBLE else View.GONE)

        adapter = Get648WelfareAdapter(activity)
        adapter.setEnableFooter(false)
        binding.rvWelfare.setLayoutManager(LinearLayoutManager(activity))
        binding.rvWelfare.addItemDecoration(
            RecycleViewItemDecoration(DensityUtils.dp2px(10F), DensityUtils.dp2px(16F), true)
        )
        binding.rvWelfare.setAdapter(adapter)
        val itemList = ArrayList<Any>()
        // welfareCount counts cards plus coupons, e.g. 2 cards and 1 coupon gives "成功领取3个648福利". With null
        // data the title is left unchanged and the list stays empty.
        var welfareCount = 0
        if (data != null) {
            if (data.card != null) {
                welfareCount += data.card.size
                // Cards are added before coupons, so every card row comes ahead of every coupon
                // row.
                itemList.addAll(data.card)
            }
            if (data.coupon != null) {
                welfareCount += data.coupon.size
                itemList.addAll(data.coupon)
            }
            binding.tvTitle.text = "成功领取" + welfareCount + "个648福利"
        }
        // When data is null the list is still passed, empty, so the recycler shows no rows.
        adapter.addItems(itemList, true)

        // The download starts as soon as the view is built. If a download record already exists
        // for the game id, that record is passed instead of the game; otherwise a new download is
        // started from the game itself.
        if (beanGame != null && canShowTip()) {
            val info = GameDownloadManager.getInstance().getDownloadInfo(beanGame.id)
            if (info == null) {
                GameDownloadManager.getInstance().startDownload(activity, beanGame, null)
            } else {
                GameDownloadManager.getInstance().startDownload(activity, null, info);
            }
        }
    }

    private fun canShowTip(): Boolean {
        var canShow = false
        if (beanGame != null) {
            // For example, an installed game gives false whatever its address; an uninstalled one
            // gives true only when downA is non-null and not empty.
            if (!AppUtils.isInstalled(activity, beanGame.packageName)) { // 是否安装
                val downA = beanGame.downA
                canShow = downA != null && downA.isNotEmpty()
            }
        }
        return canShow
    }

    /**
     * Without a game the button does nothing and the dialog stays open.
     */
    private fun onDetailClick(any: Any) {
        if (beanGame != null) {
            GameDetailActivity.start(activity, beanGame)
            dismiss()
        }
    }

    private fun onCloseClick(any: Any) {
        dismiss()
    }
}
