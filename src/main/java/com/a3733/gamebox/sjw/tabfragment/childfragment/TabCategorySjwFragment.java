/*
 * Inflates the plain page layout for the category tab, and its onBackPressed always returns false,
 * so the press passes on.
 */
package com.a3733.gamebox.sjw.tabfragment.childfragment;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseFragment;

/**
 * The category page of the game home.
 */
public class TabCategorySjwFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain;
    }

    /**
     * True when the page consumed the back press; it has no level of its own to close.
     */
    public boolean onBackPressed() {
        return false;
    }
}
