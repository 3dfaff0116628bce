/*
 * Applies one fixed skin to a tab page's top bar through a shared instance. Colours are resolved
 * against the passed activity, so that activity decides which resource values apply. The
 * background drawable is set, the tabs get a normal and a selected text colour, and the indicator
 * takes the selected colour. Every extra view is then tinted with the normal colour.
 */
package manager;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.a3733.gamebox.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The top-bar skin of the tab pages: its background, the tab colours and the tint of the icons and
 * texts beside the tabs.
 */
public class TopBarDecorator {
    /**
     * Created eagerly and holding no state, so one instance serves every caller.
     */
    private static final TopBarDecorator INSTANCE = new TopBarDecorator();

    public static TopBarDecorator getInstance() {
        return INSTANCE;
    }

    public void decorate(Activity activity, ImageView topBarBg, TabLayout tabLayout, View... extras) {
        int normal = ContextCompat.getColor(activity, R.color.top_bar_text);
        int selected = ContextCompat.getColor(activity, R.color.blue_normal);
        topBarBg.setImageResource(R.drawable.shape_top_bar_bg);
        tabLayout.setTabTextColors(normal, selected);
        tabLayout.setSelectedTabIndicatorColor(selected);
        // ImageViews get a tint list and TextViews a text colour; any other kind of view passed
        // here is left unchanged.
        for (View extra : extras) {
            if (extra instanceof ImageView) {
                ((ImageView) extra).setImageTintList(ColorStateList.valueOf(normal));
            } else if (extra instanceof TextView) {
                ((TextView) extra).setTextColor(normal);
            }
        }
    }
}
