/*
 * Tests the video and wallpaper tab fragments, both BaseTabFragments, hosted through
 * MainXiaoHaoSjwFragmentTest.host. Each shows a single tab titled with the app name and hides the
 * action icon. The video fragment's root is padded by the status-bar height when created with
 * true, and not padded with false.
 */
package com.a3733.gamebox.tab.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;


import androidx.fragment.app.Fragment;

import com.a3733.gamebox.R;
import com.a3733.gamebox.sjw.tabfragment.MainXiaoHaoSjwFragmentTest;
import com.a3733.gamebox.tab.fragment.video.VideoTabFragment;
import com.a3733.gamebox.tab.fragment.wall.WallTabFragment;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.google.android.material.tabs.TabLayout;

import util.ScreenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabShellFragmentsTest {

    private static View host(Fragment fragment) {
        // host returns the activity, which this helper drops; only the fragment's root view is
        // needed.
        MainXiaoHaoSjwFragmentTest.host(fragment);
        return fragment.getView();
    }

    @Test
    public void videoAndWallpaperShowOneAppNamedTabAndHideTheActionIcon() {
        for (BaseTabFragment fragment : new BaseTabFragment[]{VideoTabFragment.newInstance(true), new WallTabFragment()}) {
            View root = host(fragment);
            TabLayout tabs = root.findViewById(R.id.tabLayout);
            assertEquals(1, tabs.getTabCount());
            assertEquals(root.getContext().getString(R.string.app_name), tabs.getTabAt(0).getText());
            assertEquals(View.GONE, root.findViewById(R.id.ivAction).getVisibility());
        }
    }

    @Test
    public void videoPadsBelowTheStatusBarUnlessToldNot() {
        View padded = host(VideoTabFragment.newInstance(true));
        // The expected value comes from ScreenUtils.getStatusBarHeight, which is 0 when the
        // platform defines no such dimension, so the padded case can also equal 0.
        assertEquals(ScreenUtils.getStatusBarHeight(padded.getResources()), padded.getPaddingTop());
        assertEquals(0, host(VideoTabFragment.newInstance(false)).getPaddingTop());
    }
}
