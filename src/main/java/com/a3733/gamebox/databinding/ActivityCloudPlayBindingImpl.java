/*
 * Binds a cloud-play screen to two variables, an activity and a game, and writes their values into
 * a back button, an icon, a name view and a suffix view. Each setter sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later copies and clears those bits under the lock, reads only
 * the inputs whose bits are set, and writes the results to the views. Bit 0x4, set by
 * invalidateAll, falls inside both the 0x5 mask for the click listener and the 0x6 mask for the
 * game fields, so a full invalidation refreshes every bound view. One listener object is reused
 * across rebinds.
 */
package com.a3733.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ClickAdapters;
import bindingadapter.ImageAdapters;

import com.a3733.gamebox.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActivityCloudPlayBindingImpl extends ActivityCloudPlayBinding  {

    /**
     * No layouts are included, so mapBindings receives null for includes.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array. Slots 0 to 4 are not listed here; the
        // constructor reads slot 0 as the root and slots 1 to 4 as the views that receive bound
        // values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clName, 5);
        sViewsWithIds.put(R.id.tvMsg, 6);
        sViewsWithIds.put(R.id.tvTip, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.tvProgress, 9);
        sViewsWithIds.put(R.id.container, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Cached click listener. It is created on the first bind that has a non-null activity and is
     * pointed at the current activity on each later bind.
     */
    public OnClickListenerImpl mActivityClickBackgroundLoadingAndroidViewViewOnClickListener;

    public ActivityCloudPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length, covering slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityCloudPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. None are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Resets the tags of the four bound views and the root to null once mapping is done.
        this.ivBack.setTag(null);
        this.ivIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvSuffix.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x4 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped; 0x4 alone
                // already matches both masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those passed to notifyPropertyChanged in setActivity (1) and setGame (9).
        // Any other id returns false and changes nothing.
        if (1 == variableId) {
            setActivity((com.a3733.cwbgamebox.ui.mine.cloudOnHook.CloudPlayActivity) variable);
        }
        else if (9 == variableId) {
            setGame((com.a3733.gamebox.bean.BeanGame) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.a3733.cwbgamebox.ui.mine.cloudOnHook.CloudPlayActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 selects the listener branch, which uses mask 0x5, in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setGame(@Nullable com.a3733.gamebox.bean.BeanGame Game) {
        this.mGame = Game;
        synchronized(this) {
            // Bit 0x2 selects the game branch, which uses mask 0x6, in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.a3733.cwbgamebox.ui.mine.cloudOnHook.CloudPlayActivity activity = mActivity;
        com.a3733.gamebox.bean.BeanGame game = mGame;
        java.lang.String gameSubtitle = null;
        java.lang.String gameTitlepic = null;
        java.lang.String gameMainTitle = null;
        java.lang.String gameTitle = null;
        java.lang.String gameSubtitleIsEmptyGameTitleGameMainTitle = null;
        OnClickListenerImpl activityClickBackgroundLoadingAndroidViewViewOnClickListener = null;
        int gameSubtitleIsEmptyViewGONEViewVISIBLE = 0;
        boolean gameSubtitleIsEmpty = false;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null activity the local listener stays null, so ivBack is given a null
                // click handler.
                if (activity != null) {
                    // read activity::clickBackgroundLoading
                    if (mActivityClickBackgroundLoadingAndroidViewViewOnClickListener == null) {
                        mActivityClickBackgroundLoadingAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    activityClickBackgroundLoadingAndroidViewViewOnClickListener = mActivityClickBackgroundLoadingAndroidViewViewOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (game != null) {
                    // read game::subtitle
                    gameSubtitle = game.getSubtitle();
                    // read game::titlepic
                    gameTitlepic = game.getTitlepic();
                }

                // read TextUtils.isEmpty(game.subtitle)
                gameSubtitleIsEmpty = android.text.TextUtils.isEmpty(gameSubtitle);
            if((dirtyFlags & 0x6L) != 0) {
                // These local bits decide which title is read. An empty subtitle sets 0x10, so
                // only getTitle runs; otherwise 0x8 is set, so only getMainTitle runs.
                if(gameSubtitleIsEmpty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // read TextUtils.isEmpty(game.subtitle) ? View.GONE : View.VISIBLE
                gameSubtitleIsEmptyViewGONEViewVISIBLE = ((gameSubtitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x8L) != 0) {
                if (game != null) {
                    // read game::mainTitle
                    gameMainTitle = game.getMainTitle();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
                if (game != null) {
                    // read game::title
                    gameTitle = game.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read TextUtils.isEmpty(game.subtitle) ? game.title : game.mainTitle
                gameSubtitleIsEmptyGameTitleGameMainTitle = ((gameSubtitleIsEmpty) ? (gameTitle) : (gameMainTitle));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ClickAdapters.setOnClick(this.ivBack, (android.view.View.OnClickListener)activityClickBackgroundLoadingAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // gameTitlepic is null when game is null; 26.0f is passed through to the image adapter
            // unchanged.
            ImageAdapters.loadImage(this.ivIcon, gameTitlepic, 26.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, gameSubtitleIsEmptyGameTitleGameMainTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSuffix, gameSubtitle);
            this.tvSuffix.setVisibility(gameSubtitleIsEmptyViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.a3733.cwbgamebox.ui.mine.cloudOnHook.CloudPlayActivity value;
        /**
         * Returns null for a null activity, so the caller binds no listener instead of one with no
         * target.
         */
        public OnClickListenerImpl setValue(com.a3733.cwbgamebox.ui.mine.cloudOnHook.CloudPlayActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // Forwards the click to the activity, then reports it to the analytics auto-track
            // helper.
            this.value.clickBackgroundLoading(arg0); 
        SensorsDataAutoTrackHelper.trackViewOnClick(arg0); }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): game
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(game.subtitle) ? game.title : game.mainTitle
        flag 4 (0x10L): TextUtils.isEmpty(game.subtitle) ? game.title : game.mainTitle
        flag 5 (0x20L): TextUtils.isEmpty(game.subtitle) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): TextUtils.isEmpty(game.subtitle) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
