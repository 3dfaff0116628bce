/*
 * The shown state needs three conditions: resumed, not hidden and the user visible hint. Every
 * lifecycle callback recomputes it through setShown, which acts only on real changes. justCreated
 * is set when a view is inflated and cleared on that view's first show. onDestroyView resets
 * shown, so a new view starts out hidden.
 */
package cn.luhaoming.libraries.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import bm.Analytics;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's pages. Hooks run in this order: initArguments (on create), then on view
 * creation inflate getLayoutId, bind ButterKnife, initView, initData. onShownChanged reports
 * each show and hide, from resume/pause, hide/show transactions and the pager's user visible hint;
 * justCreated is true on the first show after the view was created. Each show sends a page view.
 */
public abstract class BaseSensorsDataFragment extends Fragment {
    public Activity activity;
    public String mPageTitle;
    public View rootView;
    public Unbinder unbinder;
    private boolean justCreated;
    private boolean shown;

    /**
     * Subclasses return their layout; onCreateView inflates whatever this gives.
     */
    public int getLayoutId() {
        return 0;
    }

    public void initArguments() {
    }

    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
    }

    public void initData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the container adds the returned view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        justCreated = true;
        initView(rootView, container, savedInstanceState);
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        shown = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Being resumed is given here; hidden and the hint still have to allow the show.
        setShown(!isHidden() && getUserVisibleHint());
    }

    @Override
    public void onPause() {
        super.onPause();
        setShown(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setShown(!hidden && isResumed() && getUserVisibleHint());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can set the hint before the view exists, and setShown ignores that until getView
        // is non-null.
        setShown(isVisibleToUser && isResumed() && !isHidden());
    }

    private void setShown(boolean show) {
        if (show == shown || getView() == null) {
            return;
        }
        shown = show;
        // For example, a pager page that is resumed with the hint false stays hidden. When the
        // hint turns true it reports (true, true) and sends a page view; a later pause reports
        // (false, false) and the next resume (true, false).
        boolean first = show && justCreated;
        if (show) {
            justCreated = false;
            trackPageView();
        }
        onShownChanged(show, first);
    }

    public void onShownChanged(boolean shown, boolean justCreated) {
    }

    /**
     * mPageTitle is whatever the subclass set, and may be null.
     */
    public void trackPageView() {
        Analytics.INSTANCE.onPageView(getPageName(), mPageTitle);
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
