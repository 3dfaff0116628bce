/*
 * Inflates the shared plain page layout for the video tab; it keeps no state.
 */
package com.a3733.gamebox.tab.fragment.video;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseFragment;

/**
 * The video feed page.
 */
public class VideoFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain;
    }
}
