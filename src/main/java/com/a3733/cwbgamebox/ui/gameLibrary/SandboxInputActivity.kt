/*
 * Shows a full-screen text field for typing on behalf of a sandboxed game and broadcasts the typed
 * text back when the page closes. initData reads the target package, field name, initial text,
 * hint, input type and an orientation flag from the Intent extras. onCreate applies them and
 * focuses the field. Tapping outside, an IME action or the keyboard hiding all call finish, and
 * onDestroy sends the result, so every exit path delivers the text.
 */
package com.a3733.cwbgamebox.ui.gameLibrary

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import aq.FocusUtil
import aq.InputUtil
import app.config.SoftKeyboardHelper
import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ActivitySandboxInputBinding
import dl.KeyboardUtil

class SandboxInputActivity : BaseVBActivity<ActivitySandboxInputBinding>() {

    private var gamePackageName: String? = null
    private var inputName: String? = null
    private var content: String? = null
    private var title: String? = null
    /**
     * This is the raw EditText input type from the "type" extra, defaulting to plain text when the
     * extra is absent.
     */
    private var inputType: Int = 0
    private var orientation: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_sandbox_input
    }

    override fun initData() {
        intent?.let {
            gamePackageName = it.getStringExtra("package_name")
            inputName = it.getStringExtra("input_name")
            content = it.getStringExtra("content")
            title = it.getStringExtra("title")
            inputType = it.getIntExtra("type", InputType.TYPE_CLASS_TEXT)
            orientation = it.getIntExtra("orientation", 0)
        }
    }


    override fun useToolbar(): Boolean {
        return false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initStatusBar()

        binding.page.setBackgroundResource(R.color.transparent)

        binding.etInput.inputType = inputType

        content?.let {
            binding.etInput.setText(it)
        }

        title?.let {
            binding.etInput.hint = it
        }

        binding.page.setOnClickListener {
            finish()
        }

        // When the keyboard shows while the field has focus and the orientation flag is not 1, the
        // field expands to full height on a white page. Otherwise the page stays transparent and
        // the field wraps its text.
        SoftKeyboardHelper(mActivity, object : SoftKeyboardHelper.Listener {
            override fun onKeyboardHide(height: Int) {
                if (orientation == 1) {
                    binding.page.setBackgroundResource(R.color.transparent)
                    binding.etInput.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                InputUtil.adjustForKeyboard(binding.etInput, 0)

                // Hiding the keyboard ends the input session, which leads to the result broadcast
                // in onDestroy.
                finish()
            }

            override fun onKeyboardShow(height: Int) {
                if (binding.etInput.isFocused) {
                    if (orientation != 1) {
                        binding.page.setBackgroundColor(Color.WHITE)
                        binding.etInput.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    }

                    InputUtil.adjustForKeyboard(binding.etInput, height)
                } else {
                    // If the field lacks focus, the page reverts to its compact look and the
                    // keyboard is hidden again.
                    if (orientation != 1) {
                        binding.page.setBackgroundResource(R.color.transparent)
                        binding.etInput.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }

                    KeyboardUtil.hideSoftInput(binding.etInput)
                }
            }
        })

        binding.etInput.setOnEditorActionListener { v, actionId, event ->
            // 按下前往、发送、下一步或完成时关闭页面
            when (actionId) {
                EditorInfo.IME_ACTION_GO,
                EditorInfo.IME_ACTION_SEND,
                EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_ACTION_DONE -> {
                    finish()
                    true
                }
                else -> false
            }
        }

        binding.etInput.requestFocus()
        FocusUtil.showSoftInput(mActivity, binding.etInput)

    }

    override fun onDestroy() {
        // The text is read once, at teardown, so the broadcast carries whatever the field holds at
        // close. input_name is echoed back unchanged from the launching Intent.
        val inputStr = binding.etInput.text.toString()

        val intent = Intent()
        intent.putExtra("input_content", inputStr)
        intent.putExtra("input_name", inputName)
        // The action is built from the game's package. For example, com.example.game gives
        // com.example.game.3733.SOFT_INPUT.
        intent.action = gamePackageName + ".3733.SOFT_INPUT"
        // Only this app, where the sandboxed games run, receives the typed text.
        intent.setPackage(applicationContext.packageName)
        sendBroadcast(intent)

        super.onDestroy()
    }

}
