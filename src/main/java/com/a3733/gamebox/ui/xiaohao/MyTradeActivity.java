/*
 * Screen on the plain activity layout whose only work is titling the toolbar with my_trade before
 * handing it to the base class.
 */
package com.a3733.gamebox.ui.xiaohao;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

/**
 * The signed-in user's trades.
 */
public class MyTradeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.my_trade);
        super.initToolbar(toolbar);
    }
}
