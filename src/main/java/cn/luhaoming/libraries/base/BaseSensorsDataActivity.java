/*
 * onCreate runs the setup steps in a fixed order that subclasses rely on, and onDestroy releases
 * the ButterKnife binding made there. Every touch passes through dispatchTouchEvent, where a
 * GestureDetector watches for the closing fling only when the subclass enables it. Page views go
 * to Analytics with the simple class name and the window title, unless a subclass overrides them.
 */
package cn.luhaoming.libraries.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import bm.Analytics;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.a3733.gamebox.R;

/**
 * Base of the app's screens: sets the content view from getLayoutId, binds ButterKnife, hands the
 * layout's R.id.toolbar to initToolbar, runs initData, and sends a page view on each resume. When
 * isSlideBackEnabled, a swipe from the left edge closes the screen through onSlideClosed.
 */
public abstract class BaseSensorsDataActivity extends AppCompatActivity {
    public Activity mActivity;
    public boolean mPageTracked;
    public Unbinder unbinder;
    private GestureDetector slideBackDetector;

    public abstract int getLayoutId();

    public void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // The layout must be set before binding, because binding looks up views in it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // A layout without R.id.toolbar simply gets no action bar setup.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            initToolbar(toolbar);
        }
        // initData runs after binding and toolbar setup, so subclasses can use bound views and the
        // action bar there.
        initData();
        slideBackDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                // This is 24 dp in pixels, for example 72 px at density 3.
                float edge = 24 * getResources().getDisplayMetrics().density;
                // A fling counts when it starts inside that edge strip, moves right faster than it
                // moves vertically and travels over a third of the window, which is more than 360
                // px on a 1080 px window. GestureDetector can pass a null down event, hence the
                // check.
                if (down != null && down.getX() < edge && velocityX > Math.abs(velocityY)
                        && up.getX() - down.getX() > getWindow().getDecorView().getWidth() / 3f) {
                    onSlideClosed();
                    return true;
                }
                return false;
            }
        });
    }

    public void initToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event before the views do. Only a closing fling is consumed; all
        // other events reach the views as usual.
        if (isSlideBackEnabled() && slideBackDetector != null && slideBackDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Off by default; a subclass returns true to get swipe-to-close.
     */
    public boolean isSlideBackEnabled() {
        return false;
    }

    /**
     * Called when the swipe from the left edge closes the screen.
     */
    public void onSlideClosed() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen counts as a new view.
        trackPageView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is set only once onCreate has bound, hence the check.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void trackPageView() {
        Analytics.INSTANCE.onPageView(getPageName(), getPageTitle());
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public String getPageTitle() {
        return String.valueOf(getTitle());
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
