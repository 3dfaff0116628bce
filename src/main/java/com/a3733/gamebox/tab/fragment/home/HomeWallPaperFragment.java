/*
 * Inflates the shared plain page layout for the wallpaper tab; it keeps no state of its own.
 */
package com.a3733.gamebox.tab.fragment.home;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseFragment;

/**
 * The wallpaper page.
 */
public class HomeWallPaperFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain;
    }
}
