/*
 * Keeps, in one shared object, two floating windows over the activity during cloud play: a
 * draggable icon and a panel. showWindows builds both once and shows the icon. Tapping the icon
 * swaps to the panel, and collapsing swaps back. The panel opens a quality popup filled from
 * screenConfigList; picking an entry notifies the listener and relabels the panel. refreshDelay
 * posts latency text onto the panel, and release drops all windows, bindings, configs and the
 * listener so the next showWindows builds everything again.
 */
package com.a3733.cwbgamebox.widget.floating

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import applog.AppLogger
import cn.SelectManager
import cn.luhaoming.libraries.util.CommonPopupWindowUtils
import com.a3733.cwbgamebox.adapter.CloudScreenConfigAdapter
import com.a3733.cwbgamebox.bean.BeanCloudScreenConfig
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.FloatCloudIconBinding
import com.a3733.gamebox.databinding.FloatCloudPanelBinding
import com.hjq.window.EasyWindow
import config.ConfigManager
import dimen.DensityUtils

/**
 * 云游戏悬浮窗管理类
 * 负责管理云游戏过程中的浮动窗口（图标窗口和面板窗口），
 * 以及画质选择弹窗、延迟显示等UI逻辑。
 */
@SuppressLint("StaticFieldLeak")
object CloudFloatManager {

    /**
     * 云游戏悬浮操作监听器
     */
    interface CloudFloatListener {
        // 当选择画质配置时回调
        fun onConfigSelected(config: BeanCloudScreenConfig)

        // 当点击刷新按钮时回调
        fun onRefresh(isShowToastAndLoading: Boolean)

        // 当点击回到首页按钮时回调
        fun onHome()

        // 当点击关闭按钮时回调
        fun onClose()
    }

    // 悬浮图标窗口实例
    private var iconWindow: EasyWindow<*>? = null

    // 悬浮面板窗口实例
    private var panelWindow: EasyWindow<*>? = null

    // 图标窗口布局绑定
    private var iconBinding: FloatCloudIconBinding? = null

    // 面板窗口布局绑定
    private var panelBinding: FloatCloudPanelBinding? = null

    // 事件监听器
    var listener: CloudFloatListener? = null

    // 画质选择弹出窗口
    private var qualityPopup: CommonPopupWindowUtils? = null

    // 画质弹窗X坐标
    private var popupX = 0

    // 画质弹窗Y坐标
    private var popupY = 0

    // 屏幕配置（画质选项）适配器
    var screenConfigAdapter: CloudScreenConfigAdapter? = null

    // 屏幕配置数据列表
    private val screenConfigList = ArrayList<BeanCloudScreenConfig>()

    // 面板名称中显示的内容
    var gameName: String? = null

    /**
     * 控制首页按钮是否可见
     */
    var homeVisible = false

    // --------------------------
    // 窗口创建与初始化
    // --------------------------

    /**
     * 显示悬浮窗
     * @param activity 宿主Activity
     * @param listener 事件监听器
     */
    fun showWindows(activity: Activity, listener: CloudFloatListener) {
        // The listener is replaced on every call, even when the windows already exist, so the
        // latest caller receives the events.
        this.listener = listener
        // Both windows are created once and reused until release sets them back to null.
        if (iconWindow == null) createIconWindow(activity)
        if (panelWindow == null) createPanelWindow(activity)
        // The icon is shown only when neither window is visible, so calling again while the panel
        // is open leaves the panel in place.
        if (iconWindow?.isShowing != true && panelWindow?.isShowing != true) {
            iconWindow?.show()
        }
    }

    /**
     * 创建图标悬浮窗
     */
    private fun createIconWindow(activity: Activity) {
        iconBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.float_cloud_icon,
            null,
            false
        )
        // The icon starts 30 dp from the left and 100 dp from the top and can be dragged; a click
        // on the view with id icon swaps to the panel.
        iconWindow = EasyWindow.with(activity)
            .setContentView(iconBinding?.root)
            .setDraggable()
            .setXOffset(DensityUtils.dp2px(30.0F))
            .setYOffset(DensityUtils.dp2px(100.0F))
            .setGravity(Gravity.START or Gravity.TOP)
            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            .setOutsideTouchable(true)
            .setAnimStyle(0)
            .setOnClickListener(R.id.icon) { w, v -> onIconClick(w, v) }
    }

    /**
     * 创建面板悬浮窗
     */
    private fun createPanelWindow(activity: Activity) {
        panelBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.float_cloud_panel,
            null,
            false
        )
        // The panel sits 40 dp from the top and is not made draggable; updateQualityPosition
        // computes the popup position from where the panel is on screen.
        panelWindow = EasyWindow.with(activity)
            .setContentView(panelBinding?.root)
            .setXOffset(DensityUtils.dp2px(30.0F))
            .setYOffset(DensityUtils.dp2px(40.0F))
            .setGravity(Gravity.START or Gravity.TOP)
            .setOutsideTouchable(true)
            .setAnimStyle(0)
            .setOnClickListener(R.id.tvPackUp) { w, v -> onPackUpClick(w, v) }
            .setOnClickListener(R.id.tvClose) { w, v -> onCloseClick(w, v) }
            .setOnClickListener(R.id.tvQuality) { w, v -> onQualityClick(activity, w, v) }
            .setOnClickListener(R.id.tvRefresh) { w, v -> onRefreshClick(w, v) }
            .setOnClickListener(R.id.tvHome) { w, v -> onHomeClick(w, v) }

        // 设置名称
        panelBinding?.tvName?.let {
            // gameName and homeVisible are read only here, when the panel is created, so later
            // changes have no effect until release is called and showWindows runs again.
            val cloudEquipmentName = activity.getString(R.string.cloud_play_equipment_name)
            val formattedName = String.format(cloudEquipmentName, gameName)
            // Html.fromHtml renders any markup held in the formatted string resource.
            it.text = Html.fromHtml(formattedName)
        }

        // 设置首页按钮可见性
        panelBinding?.tvHome?.visibility = if (homeVisible) View.VISIBLE else View.GONE
    }

    // --------------------------
    // 画质相关
    // --------------------------

    /**
     * 更新画质弹窗位置
     * 基于画质文本位置计算弹窗坐标
     */
    fun updateQualityPosition() {
        // Does nothing until both the panel and the popup exist, leaving popupX and popupY as they
        // were.
        val contentView = panelWindow?.contentView
        if (contentView != null) {
            val tvQuality: TextView? = contentView.findViewById(R.id.tvQuality)
            val popup = qualityPopup
            if (tvQuality != null && popup != null) {
                val location = IntArray(2)
                contentView.getLocationOnScreen(location)
                // Worked example: panel at screen x 100, tvQuality at x 200 with width 80, so
                // centerX is 100 + 200 + 40 = 340. A popup 120 wide then gives popupX 280. popupY
                // places the popup 4 dp below the panel's bottom edge.
                val centerX = location[0] + tvQuality.x.toInt() + (tvQuality.width / 2)
                popupX = centerX - (popup.width / 2)
                popupY = location[1] + contentView.height + DensityUtils.dp2px(4.0F)
            }
        }
    }

    /**
     * 选择画质配置
     * @param config 选中的屏幕配置
     */
    fun selectScreenConfig(config: BeanCloudScreenConfig) {
        // The listener is notified before the label changes; the adapter's selection is not
        // touched here.
        listener?.onConfigSelected(config)
        panelBinding?.tvQuality?.text = config.name
    }

    /**
     * 获取当前选中的画质配置
     * @return 适配器已创建且未释放时返回选中的配置，否则返回第一个配置，配置列表为空时返回null
     */
    fun getSelectedConfig(): BeanCloudScreenConfig? {
        // Once the popup has been opened, the answer comes from the adapter's selection; before
        // that, the first loaded config is returned, which matches what loadScreenConfigs
        // selected.
        return if (screenConfigAdapter != null) {
            screenConfigAdapter?.selectManager?.getSelectedItem()
        } else if (screenConfigList.isEmpty()) {
            null
        } else {
            screenConfigList[0]
        }
    }

    /**
     * 加载画质配置数据
     */
    fun loadScreenConfigs(autoHeight: Int) {
        // Configs are loaded only once: while the list holds items, later calls with a different
        // autoHeight are ignored until release clears it.
        if (screenConfigList.size == 0) {
            val configs = AppLogger.getScreenConfigs(autoHeight)
            configs?.let { screenConfigList.addAll(it) }
            if (screenConfigList.isNotEmpty()) {
                // Selecting the first entry also fires onConfigSelected, so the listener learns
                // the default choice straight after loading.
                selectScreenConfig(screenConfigList[0])
            }
        }
    }

    // --------------------------
    // 延迟相关
    // --------------------------

    /**
     * 更新延迟显示文本
     * @param delay 延迟毫秒数
     */
    private fun updateDelayText(delay: Long) {
        panelBinding?.tvDelay?.let {
            // For example, 120 shows "120ms", while 10000 or more shows the too-high text.
            it.text = if (delay > 9999) {
                "延时过高"
            } else {
                delay.toString() + "ms"
            }
        }
    }

    // --------------------------
    // 事件处理
    // --------------------------

    /**
     * 收起按钮点击事件
     */
    private fun onPackUpClick(window: EasyWindow<*>, v: View) {
        switchToIcon()
    }

    /**
     * 关闭按钮点击事件
     */
    private fun onCloseClick(window: EasyWindow<*>, v: View) {
        listener?.onClose()
    }

    /**
     * 画质按钮点击事件
     */
    private fun onQualityClick(activity: Activity, window: EasyWindow<*>, v: View) {
        // Quality and refresh clicks are ignored until ConfigManager reports that it is ready.
        if (ConfigManager.getInstance().isReady()) {
            // A second tap closes an open popup instead of showing it again.
            if (qualityPopup?.isShowing == true) {
                qualityPopup?.dismiss()
            } else {
                showQualityPopup(activity)
            }
        }
    }

    /**
     * 刷新按钮点击事件
     */
    private fun onRefreshClick(window: EasyWindow<*>, v: View) {
        if (ConfigManager.getInstance().isReady()) {
            // The popup is closed before the refresh is requested.
            qualityPopup?.dismiss()
            listener?.onRefresh(true)
        }
    }

    /**
     * 首页按钮点击事件
     */
    private fun onHomeClick(window: EasyWindow<*>, v: View) {
        listener?.onHome()
    }

    /**
     * 悬浮图标点击事件
     */
    private fun onIconClick(window: EasyWindow<*>, v: View) {
        // The panel is shown before the icon is cancelled; both window objects are kept for reuse.
        panelWindow?.show()
        iconWindow?.cancel()
    }

    // --------------------------
    // 窗口切换
    // --------------------------

    /**
     * 切换到图标显示状态，面板隐藏
     */
    fun switchToIcon() {
        // This only acts when the panel is showing; otherwise the icon is left as it is.
        if (panelWindow?.isShowing == true) {
            qualityPopup?.dismiss()
            panelWindow?.cancel()
            iconWindow?.show()
        }
    }

    // --------------------------
    // 资源释放
    // --------------------------

    /**
     * 释放所有悬浮窗资源及监听器
     */
    fun release() {
        // Clearing the list lets loadScreenConfigs load again after the next showWindows.
        screenConfigList.clear()
        qualityPopup?.dismiss()
        iconWindow?.recycle()
        panelWindow?.recycle()
        iconWindow = null
        panelWindow = null
        iconBinding = null
        panelBinding = null
        screenConfigAdapter = null
        qualityPopup = null
        listener = null
    }

    // --------------------------
    // 工具方法
    // --------------------------

    /**
     * 显示画质选择弹窗
     */
    private fun showQualityPopup(activity: Activity) {
        // The popup and its position are built once. Later opens reuse popupX and popupY unless
        // updateQualityPosition is called again.
        if (qualityPopup == null) {
            qualityPopup = CommonPopupWindowUtils.Builder(activity)
                .setLayoutRes(R.layout.popup_cloud_quality)
                .setSize(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                .setBackgroundAlpha(1.0f)
                .setAnimationStyle(R.style.AnimDown)
                .setViewListener { view, layout ->
                    initQualityView(activity, view, layout)
                }
                .setOutsideTouchable(true)
                .create()
                ?.apply {
                    // isFocusable is false, so the popup does not take input focus.
                    isFocusable = false
                }
            // The position is computed after create, because updateQualityPosition needs
            // qualityPopup to be assigned.
            updateQualityPosition()
        }

        // The popup is placed at absolute screen coordinates from the top-left of the activity's
        // decor view.
        qualityPopup?.showAtLocation(
            activity.window.decorView,
            Gravity.START or Gravity.TOP,
            popupX,
            popupY
        )
    }

    /**
     * 初始化画质选择View
     */
    private fun initQualityView(activity: Activity, contentView: View, layoutResId: Int) {
        val recyclerView: RecyclerView = contentView.findViewById(R.id.rvQuality)
        // The adapter gets the shared screenConfigList, and from this point getSelectedConfig
        // reads the selection from this adapter.
        screenConfigAdapter = CloudScreenConfigAdapter(activity).apply {
            setEnableFooter(false)
            addItems(screenConfigList, true)
            selectManager.setOnSelectListener(QualitySelectListener())
        }
        recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = screenConfigAdapter
        }
    }

    /**
     * 画质选择监听器
     */
    private class QualitySelectListener : SelectManager.OnSelectListener<BeanCloudScreenConfig> {
        override fun onNormal(index: Int, item: BeanCloudScreenConfig?) {}

        /**
         * The popup closes before the choice is applied; a null item only closes it.
         */
        override fun onSelected(index: Int, item: BeanCloudScreenConfig?) {
            qualityPopup?.dismiss()
            item?.let { selectScreenConfig(it) }
        }
    }

    /**
     * 刷新延迟显示
     * 在主线程中更新延迟文本
     * @param delay 延迟毫秒数
     */
    fun refreshDelay(delay: Long) {
        // Posting to tvDelay's message queue lets callers on any thread update the text; nothing
        // happens before the panel is created.
        if (panelWindow != null) {
            panelBinding?.tvDelay?.post { updateDelayText(delay) }
        }
    }
}
