/*
 * Adds no behaviour to the image view. Its only constructor is the one that layout inflation
 * calls.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A tab icon of the main screen's newer bottom bar.
 */
public class HomeTabImageView extends AppCompatImageView {

    public HomeTabImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
