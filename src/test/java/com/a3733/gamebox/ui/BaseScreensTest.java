/*
 * Tests shared behaviour of the base fragment, tab fragment, tab activity and recycler activity
 * through small subclasses. Page logs each hidden-state and visible-hint callback. Tabs puts two
 * Pages in a pager, OneTab is an activity with a single tab, and ListScreen records the adapter's
 * item count at each onRefresh. The tests check how hiding and showing the tab fragment reaches
 * its pages, that one tab hides the strip, and which activity results reload the list.
 */
package com.a3733.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.sjw.tabfragment.MainXiaoHaoSjwFragmentTest;
import com.a3733.gamebox.ui.account.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    public static class Page extends BaseFragment {
        /**
         * Callbacks as text in arrival order, such as "visible false" then "hidden true", so a
         * test can compare the whole sequence.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public int getLayoutId() {
            return R.layout.fragment_plain;
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            calls.add("hidden " + hidden);
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            calls.add("visible " + isVisibleToUser);
        }
    }

    public static class Tabs extends BaseTabFragment {
        final Page first = new Page();
        final Page second = new Page();

        @Override
        public int getLayoutId() {
            return R.layout.fragment_tab_tablayout;
        }

        @Override
        public void initView(View rootView, ViewGroup container, android.os.Bundle savedInstanceState) {
            super.initView(rootView, container, savedInstanceState);
            pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
            pagerAdapter.addItem(first, "1");
            pagerAdapter.addItem(second, "2");
            // Called after both pages are added, so the pager and the tab strip see two items.
            setupViewPager();
        }
    }

    public static class OneTab extends BaseTabActivity {
        @Override
        public int getLayoutId() {
            return R.layout.activity_tablayout;
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            pagerAdapter.addItem(new Page(), "1");
            // The single page is added before setupTabs, and with one tab the strip ends up GONE,
            // as the first test checks.
            setupTabs();
        }
    }

    public static class ListScreen extends BaseRecyclerActivity {
        /**
         * One entry per onRefresh call, holding the item count at that moment, so a reload that
         * emptied the list first shows as 0.
         */
        final List<Integer> itemsAtRefresh = new ArrayList<>();
        HMBaseAdapter<Object, RecyclerView.ViewHolder> adapter;

        @Override
        public int getLayoutId() {
            return R.layout.activity_trans_form_game_mode_by_select;
        }

        @Override
        public void onRefresh() {
            itemsAtRefresh.add(adapter.getItemCount());
        }

        @Override
        public void onLoadMore() {
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A minimal adapter with blank views, enough for addItems and getItemCount.
            adapter = new HMBaseAdapter<Object, RecyclerView.ViewHolder>(this) {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(new View(mActivity)) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                }
            };
            recyclerView.setAdapter(adapter);
        }
    }

    @Test
    public void tabPagesGetHideAndShowOnTheCurrentPageOnlyAndOneTabHidesTheStrip() {
        Tabs tabs = new Tabs();
        AppCompatActivity host = MainXiaoHaoSjwFragmentTest.host(tabs);
        assertEquals(View.VISIBLE, tabs.tabLayout.getVisibility());
        // Logs are cleared after hosting, so only the callbacks caused by the hide and show below
        // are compared.
        tabs.first.calls.clear();
        tabs.second.calls.clear();

        host.getSupportFragmentManager().beginTransaction().hide(tabs).commitNow();
        host.getSupportFragmentManager().beginTransaction().show(tabs).commitNow();

        // Only the current page, first, is told: for each of hide and show it gets the visible
        // hint before the hidden state. The second page gets nothing.
        assertEquals(List.of("visible false", "hidden true", "visible true", "hidden false"), tabs.first.calls);
        assertTrue(tabs.second.calls.isEmpty());
        assertEquals(View.GONE, Robolectric.buildActivity(OneTab.class).setup().get()
                .findViewById(R.id.tabLayout).getVisibility());
    }

    @Test
    public void aListReloadsOnSignInOkOnly() {
        ListScreen list = Robolectric.buildActivity(ListScreen.class).setup().get();
        list.adapter.addItems(List.of("a"), true);

        list.onActivityResult(LoginActivity.REQUEST_LOGIN, Activity.RESULT_CANCELED, null);
        list.onActivityResult(1002, Activity.RESULT_OK, null);
        list.onActivityResult(LoginActivity.REQUEST_LOGIN, Activity.RESULT_OK, null);

        // Two refreshes were recorded, both at 0, so none of them saw the item added above.
        assertEquals(List.of(0, 0), list.itemsAtRefresh);
    }
}
