/*
 * Inflates the plain page layout for the rank tab; newInstance is a plain constructor call with no
 * arguments bundle attached.
 */
package com.a3733.gamebox.sjw.tabfragment.childfragment;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseFragment;

/**
 * The rank page of the game home.
 */
public class TabRankSjwFragment extends BaseFragment {

    public static TabRankSjwFragment newInstance() {
        return new TabRankSjwFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain;
    }
}
