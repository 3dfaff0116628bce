/*
 * Inflates the shared plain page layout for the picked-games tab; it keeps no state or data of its
 * own.
 */
package com.a3733.gamebox.sjw.tabfragment.childfragment;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseFragment;

/**
 * The picked games page of the game home.
 */
public class TabJingxuanSjwFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain;
    }
}
