/*
 * Shows a full-width dialog at the bottom of the screen with a report option and a cancel option.
 * Construction inflates the layout into the window first and then wires throttled clicks. Report
 * runs the optional reportLister callback and then closes the dialog; cancel only closes it.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.DialogUpCommentReportBinding
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

/**
 * 举报弹窗
 */
class UpCommentReportDialog(val activity: Activity) : Dialog(activity, R.style.DialogStyleBottom) {
    /**
     * Assigned inside setupWindow during construction; because it is lateinit, reading it any
     * earlier throws.
     */
    lateinit var binding: DialogUpCommentReportBinding
    var reportLister: (() -> Unit)? = null

    init {
        // setupWindow must run before bindClicks, because bindClicks reads binding and binding is
        // only assigned while the window is set up.
        setupWindow()
        bindClicks()
    }

    /**
     * The callback runs before dismiss, so a null reportLister still closes the dialog; the click
     * event in any is not read.
     */
    fun onReportClick(any: Any) {
        reportLister?.invoke()
        dismiss()
    }
    
    fun onCancelClick(any: Any) {
        dismiss()
    }
    
    private fun bindClicks() {
        // throttleFirst passes the first click and drops any others in the next 500 ms, so a quick
        // double tap reports only once.
        RxView.clicks(binding.llReport)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { onReportClick(it) }

        RxView.clicks(binding.tvCancel)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { onCancelClick(it) }
    }

    private fun setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = LayoutInflater.from(activity)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_up_comment_report, null, false)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        // Attributes are changed after setContentView; if window is null, every assignment is
        // skipped and the default size and position stay.
        val lp = window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        this.window?.attributes = lp
    }
}
