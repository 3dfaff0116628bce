/*
 * Tests the main screen and supplies helpers other test classes import. start() builds
 * MainActivity through its lifecycle and waits until three fragments exist and tabs is set. page()
 * returns the fragment at an index in the fragment manager's order: home 0, rank 1 and welfare 2.
 * tap() clicks and drains the main looper. assertShown checks that exactly one page is visible and
 * that its bottom tab is the only one selected.
 */
package com.a3733.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.a3733.gamebox.R;
import com.a3733.gamebox.sjw.tabfragment.MainGameSjwFragment;
import com.a3733.gamebox.sjw.tabfragment.childfragment.TabCategorySjwFragment;
import com.a3733.gamebox.tab.fragment.welfare.WelfareFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.GameboxServer;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Starts the app as Android does and waits for its pages (home, rank, welfare), made once the
     * config is in.
     */
    public static MainActivity start() {
        return started(Robolectric.buildActivity(MainActivity.class).setup());
    }

    private static MainActivity started(ActivityController<MainActivity> controller) {
        MainActivity activity = controller.get();
        // The pages come only after the config arrives, so the wait needs both the three fragments
        // and the tabs array. started() is also used after recreate.
        GameboxServer.await(() -> activity.getSupportFragmentManager().getFragments().size() == 3 && activity.tabs != null);
        return activity;
    }

    private static void assertShown(MainActivity activity, int shown) {
        for (int p = 0; p < 3; p++) {
            // For the shown index both visibility and tab selection must be true, and for the
            // other two both false.
            assertEquals(p == shown, page(activity, p).isVisible());
            assertEquals(p == shown, activity.tabs[p].isSelected());
        }
    }

    public static <T extends Fragment> T page(MainActivity activity, int index) {
        // Unchecked cast: the caller's target type decides T, so a wrong index fails with a
        // ClassCastException at the assignment.
        return (T) activity.getSupportFragmentManager().getFragments().get(index);
    }

    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnHomeWithItsFourSubTabs() {
        MainActivity activity = start();
        assertTrue(page(activity, 0) instanceof MainGameSjwFragment);
        assertTrue(page(activity, 0).isVisible());
        TabLayout tabs = page(activity, 0).getView().findViewById(R.id.tabLayout);
        String[] titles = {"精选", "新游", "分类", "排行"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        assertEquals(View.GONE, activity.mLottieMineTab.getVisibility());
    }

    @Test
    public void eachBottomTabShowsItsPageAndGoldOpensTheWheel() {
        MainActivity activity = start();
        assertTrue(page(activity, 2) instanceof WelfareFragment);
        View[] tabs = {activity.mLottieRankTab, activity.mLottieFuliTab, activity.mLottieHomeTab};
        // Expected page for each tap: rank shows 1, welfare 2 and home 0, matching page()'s order.
        int[] shown = {1, 2, 0};
        for (int i = 0; i < tabs.length; i++) {
            tap(tabs[i]);
            assertShown(activity, shown[i]);
        }
        tap(activity.rlMainGold);
        assertEquals("com.a3733.gamebox.ui.etc.GoldTurnTableActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backPressGoesFirstToTheHomeCategoryPage() {
        MainActivity activity = start();
        MainGameSjwFragment game = page(activity, 0);
        boolean[] asked = {false};
        // The category page is replaced by a stub whose onBackPressed records the call and returns
        // true, so the press counts as handled.
        game.tabCategoryFragment = new TabCategorySjwFragment() {
            @Override
            public boolean onBackPressed() {
                return asked[0] = true;
            }
        };
        // With home on pager index 2 the back press goes to the category page, which consumes it,
        // so the activity does not finish.
        game.setPagerCurrentItem(2);
        activity.onBackPressed();
        assertTrue(asked[0]);
        assertFalse(activity.isFinishing());

        asked[0] = false;
        // On the rank tab the category page is not asked, and back finishes the activity.
        tap(activity.mLottieRankTab);
        activity.onBackPressed();
        assertFalse(asked[0]);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rotationKeepsThreePagesAndTheShownTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        tap(started(controller).mLottieFuliTab);
        // Welfare was shown before recreate. Afterwards there are still three fragments and the
        // welfare tab is still the selected one.
        MainActivity activity = started(controller.recreate());
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
        assertShown(activity, 2);
        tap(activity.mLottieHomeTab);
        assertShown(activity, 0);
    }
}
