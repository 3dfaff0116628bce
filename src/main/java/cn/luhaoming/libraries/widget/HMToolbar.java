/*
 * Adds one TextView child styled with the AppCompat action-bar title appearance and placed with
 * CENTER gravity. setTextTitle writes only into that view and leaves the Toolbar's own title
 * untouched.
 */
package cn.luhaoming.libraries.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.TextViewCompat;

import com.a3733.gamebox.R;

/**
 * The screens' toolbar, with the page title set by setTextTitle in its middle.
 */
public class HMToolbar extends Toolbar {
    private final TextView tvTitle;

    public HMToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        tvTitle = new TextView(context);
        TextViewCompat.setTextAppearance(tvTitle, R.style.TextAppearance_AppCompat_Widget_ActionBar_Title);
        // Toolbar.LayoutParams with CENTER gravity centres the view within the toolbar instead of
        // placing it at the start edge.
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTextTitle(CharSequence title) {
        tvTitle.setText(title);
    }
}
