/*
 * Adds nothing to the compat text view. Its only constructor is the two-argument one that layout
 * inflation uses.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A bottom-bar tab of the main screen: its label, coloured by its selected state.
 */
public class LottieTabView extends AppCompatTextView {

    public LottieTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
