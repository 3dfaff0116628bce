/*
 * Robolectric tests for the sandbox app-management screen: a grid of installed sandbox apps with
 * select-all, clear-data and uninstall. Setup sends io and main-thread Rx work to the trampoline
 * so it runs inline. Computation work waits on a TestScheduler that click() advances by one second
 * after each tap, so work on that scheduler moves only when a test clicks. Three apps, A, B and C,
 * are installed into the engine, and tearDown removes whatever is left. confirm() taps a button,
 * accepts its dialog and then drains the main looper twice.
 */
package com.a3733.cwbgamebox.ui.gameLibrary

import android.content.pm.ApplicationInfo
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import ce.AppItem
import com.a3733.gamebox.R
import com.a3733.gamebox.widget.dialog.CommonDialog
import event.EventBus
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import sandbox.SandboxEngine

@RunWith(RobolectricTestRunner::class)
class SandBoxManageActivityTest {
    private val clock = TestScheduler()
    private val engine = SandboxEngine.get()
    private lateinit var a: SandBoxManageActivity

    @Before fun setUp() {
        // The hooks are installed before the activity is built below, so the schedulers it asks
        // for are these replacements.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        for (name in listOf("A", "B", "C")) {
            val info = ApplicationInfo().apply { packageName = "com.game.$name"; nonLocalizedLabel = name }
            // B is installed for user 1 and the others for user 0, so every uninstall must pass
            // the matching userId. Each app's data map gets a save entry holding its name, which
            // the clear-data test checks for emptiness.
            engine.installPackage(info, if (name == "B") 1 else 0).data["save"] = name
        }
        a = Robolectric.buildActivity(SandBoxManageActivity::class.java).setup().get()
    }

    @After fun tearDown() {
        // Each remaining app is removed with its own userId, and the Rx hooks are reset because
        // RxJavaPlugins and RxAndroidPlugins hold them statically.
        engine.installedApps.forEach { engine.uninstallPackage(it.info.packageName, it.userId) }
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun names() = a.mAdapter.mItems.map { it.appName }
    /**
     * findViewHolderForAdapterPosition gives null until the grid has been laid out, which is why
     * tests idle the main looper before calling this.
     */
    private fun cell(pos: Int) = a.mRecyclerView.findViewHolderForAdapterPosition(pos)!!.itemView
    /**
     * Advancing the TestScheduler after each tap lets computation-scheduled work queued by that
     * click run.
     */
    private fun click(v: View) = v.performClick().also { clock.advanceTimeBy(1, TimeUnit.SECONDS) }
    private fun selected() = a.mAdapter.selectManager.getSelectedList().map { it.appName }
    private fun data(name: String) = engine.installedApps.first { it.info.packageName == "com.game.$name" }.data

    private fun confirm(button: View) {
        click(button)
        (ShadowDialog.getLatestDialog() as CommonDialog).findViewById<View>(R.id.tvOk)!!.performClick()
        ShadowLooper.idleMainLooper() // the work, then the delayed refresh and toast
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @Test fun listsTheSandboxAppsInAFiveColumnGrid() {
        assertEquals(listOf("A", "B", "C"), names())
        assertEquals(5, (a.mRecyclerView.layoutManager as GridLayoutManager).spanCount)
        ShadowLooper.idleMainLooper()
        assertEquals("B", cell(1).findViewById<TextView>(R.id.tvName)!!.text)
    }

    @Test fun selectAllTogglesEveryItemAndItsOwnState() {
        click(a.binding.tvSelectAll)
        assertEquals(listOf("A", "B", "C"), selected())
        assertTrue(a.binding.tvSelectAll.isSelected)
        click(a.binding.tvSelectAll)
        assertEquals(emptyList<String>(), selected())
        assertFalse(a.binding.tvSelectAll.isSelected)
        ShadowLooper.idleMainLooper()
        // These cell clicks don't advance the clock. Selecting all three by hand turns select-all
        // on, and deselecting B turns it off, so its state follows the selection and not only its
        // own clicks.
        for (pos in 0..2) cell(pos).performClick()
        assertTrue(a.binding.tvSelectAll.isSelected)
        cell(1).performClick()
        assertEquals(listOf("A", "C"), selected())
        assertFalse(a.binding.tvSelectAll.isSelected)
    }

    @Test fun clearDataAndUninstallNeedASelection() {
        for (button in listOf(a.binding.tvClearData, a.binding.tvDeleteApp)) {
            ShadowToast.reset()
            click(button)
            // With nothing selected, both buttons show the same toast and neither opens a dialog.
            assertEquals("请先选择应用", ShadowToast.getTextOfLatestToast())
        }
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test fun clearDataClearsEachSelectedApp() {
        ShadowLooper.idleMainLooper()
        cell(0).performClick()
        cell(1).performClick()
        confirm(a.binding.tvClearData)
        // A and B were selected, so their data maps are emptied, while C keeps its save entry.
        assertEquals(listOf(true, true, false), listOf("A", "B", "C").map { data(it).isEmpty() })
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())
    }

    @Test fun uninstallRemovesTheAppsRefreshesAndNamesFailures() {
        // The subscription starts before the uninstall; two apps are selected, one fails, and
        // exactly one AppItem is expected.
        val events = EventBus.getDefault().toObservable(AppItem::class.java).test()
        ShadowLooper.idleMainLooper()
        cell(0).performClick()
        cell(1).performClick()
        engine.uninstallPackage("com.game.B", 1) // gone before the confirm
        confirm(a.binding.tvDeleteApp)
        assertEquals(listOf("com.game.C"), engine.installedApps.map { it.info.packageName })
        // The list is refreshed from what remains installed, so B is gone from it even though its
        // uninstall is reported as failed.
        assertEquals(listOf("C"), names())
        assertEquals("\"B\" 卸载失败", ShadowToast.getTextOfLatestToast())
        assertEquals(1, events.valueCount())
        // Select-all now covers only C, so this uninstall has no failures and leaves the list
        // empty.
        click(a.binding.tvSelectAll)
        confirm(a.binding.tvDeleteApp)
        assertEquals(emptyList<String>(), names())
        assertEquals("卸载成功", ShadowToast.getTextOfLatestToast())
        events.dispose()
    }
}
