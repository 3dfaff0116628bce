/*
 * Looks up the input field of activity_sandbox_input once, in the constructor, so callers reach it
 * as etInput instead of calling findViewById.
 */
package com.a3733.gamebox.databinding;

import android.view.View;
import android.widget.EditText;

import com.a3733.gamebox.R;

/**
 * The views of layout activity_sandbox_input: its root (page) and the input.
 */
public class ActivitySandboxInputBinding {
    public final View page;
    public final EditText etInput;

    public ActivitySandboxInputBinding(View root) {
        page = root;
        etInput = root.findViewById(R.id.etInput);
    }
}
