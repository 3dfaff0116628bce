/*
 * Supplies one TextView as a menu item's action view. setText, setIconRes and setOnClickListener
 * all act on that same view, so they take effect whether they are called before or after the menu
 * shows it.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ActionProvider;

/**
 * Toolbar menu item shown as a text and/or an icon that the screen makes clickable.
 */
public class TextActionProvider extends ActionProvider {
    private final TextView textView;

    public TextActionProvider(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        // Converts 12 dp to pixels. On a screen of density 2.0, 12 * 2.0 gives 24 px on each side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
    }

    @Override
    public View onCreateActionView() {
        // Returns the same view every time instead of building a new one.
        return textView;
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setIconRes(int resId) {
        // The icon goes to the left of the text. Passing 0 removes it.
        textView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        textView.setOnClickListener(listener);
    }
}
