/*
 * Builds its two text views in the constructor instead of inflating a layout. The title is fixed
 * once from XML, while getTvRight and setRightText let the screen change the value at any time.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.R;

/**
 * A settings row: its title (XML attribute itemTitle) on the left, a value text on the right.
 */
public class SettingItem extends LinearLayout {
    private final TextView tvRight;

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView tvTitle = new TextView(context);
        // The attribute is read through the SettingItem styleable. A missing itemTitle leaves the
        // title empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingItem);
        tvTitle.setText(a.getString(R.styleable.SettingItem_itemTitle));
        a.recycle();
        // Zero width with weight 1 lets the title take all the free space, which pushes the value
        // to the far right.
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvRight = new TextView(context);
        addView(tvRight);
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public void setRightText(CharSequence text) {
        tvRight.setText(text);
    }
}
