/*
 * Binding for the main "my self" layout, which has 38 views with ids and no includes, variables or
 * observed fields. A static id-to-slot table drives mapBindings, and the constructor passes the
 * found views to the parent by position. The rest of the class is the usual dirty-flag cycle:
 * invalidateAll sets 0x1L and requests a rebind, executeBindings only clears the flags, and
 * hasPendingBindings reports any bit still set. All flag access happens under the instance lock.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public class FragmentMainMySelfNewBindingImpl extends FragmentMainMySelfNewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null because there are no included layouts to map.
        sIncludes = null;
        // Maps 38 ids to slots 1 through 38, leaving slot 0 for the root FrameLayout. For example,
        // R.id.refreshLayout maps to 1, and the constructor casts bindings[1] to
        // HMSwipeRefreshLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.mScrollView, 2);
        sViewsWithIds.put(R.id.topBg, 3);
        sViewsWithIds.put(R.id.layoutTop, 4);
        sViewsWithIds.put(R.id.llUserItemLayout, 5);
        sViewsWithIds.put(R.id.ivAvatar, 6);
        sViewsWithIds.put(R.id.ivVisitorTag, 7);
        sViewsWithIds.put(R.id.ivAvatarDeco, 8);
        sViewsWithIds.put(R.id.rlUserInfo, 9);
        sViewsWithIds.put(R.id.tvNickname, 10);
        sViewsWithIds.put(R.id.ivBadge, 11);
        sViewsWithIds.put(R.id.ivNicknameEdit, 12);
        sViewsWithIds.put(R.id.loginSubLayout, 13);
        sViewsWithIds.put(R.id.tvLoginTips, 14);
        sViewsWithIds.put(R.id.llLoginStatus, 15);
        sViewsWithIds.put(R.id.tvUsername, 16);
        sViewsWithIds.put(R.id.llExpAndRich, 17);
        sViewsWithIds.put(R.id.svipTag, 18);
        sViewsWithIds.put(R.id.llExpIcon, 19);
        sViewsWithIds.put(R.id.expIconImg, 20);
        sViewsWithIds.put(R.id.expIcon, 21);
        sViewsWithIds.put(R.id.richIconLayout, 22);
        sViewsWithIds.put(R.id.richIcon, 23);
        sViewsWithIds.put(R.id.ivSignIn, 24);
        sViewsWithIds.put(R.id.rvChip, 25);
        sViewsWithIds.put(R.id.btnDebug, 26);
        sViewsWithIds.put(R.id.mProgressBar, 27);
        // The id empty fills slot 28, which the constructor casts to a plain View.
        sViewsWithIds.put(R.id.empty, 28);
        sViewsWithIds.put(R.id.toolbar, 29);
        sViewsWithIds.put(R.id.layoutTopAction, 30);
        sViewsWithIds.put(R.id.llUserItemLayoutMini, 31);
        sViewsWithIds.put(R.id.ivAvatarMini, 32);
        sViewsWithIds.put(R.id.tvNicknameMini, 33);
        sViewsWithIds.put(R.id.ivTopService, 34);
        sViewsWithIds.put(R.id.flMessage, 35);
        sViewsWithIds.put(R.id.ivMessageCenter, 36);
        sViewsWithIds.put(R.id.redMessagePoint, 37);
        sViewsWithIds.put(R.id.ivSetting, 38);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootView;

    public FragmentMainMySelfNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 slots are the 38 ids plus the root in slot 0. The highest value in sViewsWithIds must
        // stay below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    public FragmentMainMySelfNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not the slot order. For
        // example, the first argument is bindings[26], because R.id.btnDebug maps to 26, and a
        // TextView fits that first parameter. Zero local fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.view.View) bindings[37]
            , (cn.luhaoming.libraries.widget.HMSwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[29]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[16]
            );
        // The root is always in slot 0.
        this.rootView = (android.widget.FrameLayout) bindings[0];
        // Removes the mapping tag left on the inflated root.
        this.rootView.setTag(null);
        // Attaches this binding to the root view, so looking up the binding for that view returns
        // this instance.
        setRootTag(root);
        // Requests the first rebind, which here only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single flag 0x1L instead of ORing
                // into it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the lock, so a concurrent invalidateAll is either fully
            // seen or not seen at all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, because there are no variables to
        // set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, changes never dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 completes the rebind, since no view values depend on binding data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
