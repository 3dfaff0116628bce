/*
 * Reads VB from the concrete subclass's generic superclass and builds it by reflection after
 * super.onCreate has run. The toolbar hook from BaseActivity stores the toolbar as an HMToolbar.
 * If useToolbar() is true, it then runs the base toolbar setup and hides the action bar's own
 * title, so only the centred title shows.
 */
package com.a3733.cwbgamebox.ui.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import aq.ActivityUtils
import cn.luhaoming.libraries.widget.HMToolbar
import com.a3733.gamebox.R
import com.a3733.gamebox.ui.BaseActivity
import java.lang.reflect.ParameterizedType

/**
 * A screen whose views come as a binding: VB, made from the root of getLayoutId()'s layout by
 * its (View) constructor. The layout's toolbar (an HMToolbar, whose title is set with
 * setTextTitle) is set up by initToolbar() unless useToolbar() says no.
 */
abstract class BaseVBActivity<VB : Any> : BaseActivity() {
    lateinit var binding: VB
    var mToolbar: HMToolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        // VB must have a public constructor that takes a single View; otherwise getConstructor
        // throws.
        binding = type.getConstructor(View::class.java).newInstance(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }

    open fun useToolbar(): Boolean = true

    override fun initToolbar(toolbar: Toolbar) {
        // The cast requires the layout's toolbar to be an HMToolbar, and the reference is kept
        // even when useToolbar() is false.
        mToolbar = toolbar as HMToolbar
        if (useToolbar()) initToolbar()
    }

    open fun initToolbar() {
        super.initToolbar(mToolbar!!)
        // Hides the action bar title so it does not appear beside the HMToolbar's centred title.
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    /**
     * A light status bar: transparent over the page, with dark icons.
     */
    open fun initStatusBar() {
        window.statusBarColor = Color.TRANSPARENT
        ActivityUtils.setStatusBarDark(this, true)
    }

    /**
     * The layout must contain a view with id toolbarLine, or the !! throws.
     */
    fun setToolbarLineViewVisibility(visibility: Int) {
        findViewById<View>(R.id.toolbarLine)!!.visibility = visibility
    }
}
