/*
 * Keeps two parallel lists, fragments and titles, which addItem always grows together, so index i
 * of each belongs to the same page. getCount, getItem and getPageTitle all read those lists by
 * position.
 */
package cn.luhaoming.libraries.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of the fragments added with addItem; getItem returns the very instance added. It keeps the
 * legacy user-visible-hint behaviour, so a page learns through setUserVisibleHint when it becomes
 * the current one.
 */
public class HMFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<CharSequence> titles = new ArrayList<>();

    /**
     * Calling the single-argument super constructor is what selects that hint behaviour; the
     * annotation only silences the deprecation warning.
     */
    @SuppressWarnings("deprecation")
    public HMFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The title may be null, and getPageTitle then returns null for that page.
     */
    public void addItem(Fragment fragment, CharSequence title) {
        fragments.add(fragment);
        titles.add(title);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
