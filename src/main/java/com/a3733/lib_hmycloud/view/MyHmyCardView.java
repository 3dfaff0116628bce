/*
 * CardView with only the inflation constructor, adding no behaviour of its own.
 */
package com.a3733.lib_hmycloud.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * A rounded card, as the unread-message badge of the main screen.
 */
public class MyHmyCardView extends CardView {

    public MyHmyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
