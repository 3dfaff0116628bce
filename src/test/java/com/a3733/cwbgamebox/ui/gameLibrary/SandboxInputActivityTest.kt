/*
 * Robolectric tests for a text-input screen opened with a package name, input name, content, title
 * and input type in its intent. open() builds it with fixed extras. The tests check that the field
 * is preloaded and that destroying the screen broadcasts the edited text back. They also check
 * which IME actions or taps close it.
 */
package com.a3733.cwbgamebox.ui.gameLibrary

import android.content.Intent
import android.text.InputType
import android.view.inputmethod.EditorInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SandboxInputActivityTest {
    private fun open() = Robolectric.buildActivity(
        SandboxInputActivity::class.java,
        Intent().putExtra("package_name", "com.game").putExtra("input_name", "nick").putExtra("content", "abc")
            .putExtra("title", "昵称").putExtra("type", InputType.TYPE_CLASS_NUMBER)
    ).setup()

    @Test fun opensWithThePassedInputAndBroadcastsItOnFinish() {
        val screen = open()
        val et = screen.get().binding.etInput
        assertEquals(listOf("abc", "昵称", InputType.TYPE_CLASS_NUMBER), listOf(et.text.toString(), et.hint, et.inputType))
        et.setText("42")
        // The broadcast is checked after destroy, so it is sent on the way out. It goes to this
        // app's package, with an action that begins with the passed package name.
        screen.destroy()
        val app = RuntimeEnvironment.getApplication()
        val sent = shadowOf(app).broadcastIntents.last()
        assertEquals(listOf("com.game.3733.SOFT_INPUT", app.packageName), listOf(sent.action, sent.`package`))
        assertEquals(listOf("42", "nick"), listOf(sent.getStringExtra("input_content"), sent.getStringExtra("input_name")))
    }

    @Test fun anImeActionOrATapOutsideFinishesIt() {
        val actions = listOf(EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_SEND, EditorInfo.IME_ACTION_NEXT,
            EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_SEARCH)
        val finished = actions.map { action -> open().get().also { it.binding.etInput.onEditorAction(action) }.isFinishing }
        // SEARCH is the only action in this list that leaves the screen open.
        assertEquals(listOf(true, true, true, true, false), finished)
        val screen = open().get()
        // A click on the page root around the field also finishes it.
        screen.binding.page.performClick()
        assertEquals(true, screen.isFinishing)
    }
}
