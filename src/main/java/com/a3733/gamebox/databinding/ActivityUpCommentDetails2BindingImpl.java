/*
 * Concrete binding for the comment-details layout. It has no variables of its own; it locates
 * views and drives the included comment binding, llBottom. Invalidation, the pending-binding
 * check, the lifecycle owner and execution are each forwarded to llBottom. A change reported by
 * llBottom sets bit 0x1 in mDirtyFlags. executeBindings only clears the flags and runs the child's
 * pending bindings, so this layout's own views are never written here.
 */
package com.a3733.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public class ActivityUpCommentDetails2BindingImpl extends ActivityUpCommentDetails2Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 27 slots in all. The root, at index 0, includes view_comment, and that binding is placed
        // at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"view_comment"},
            new int[] {3},
            new int[] {R.layout.view_comment});
        // Slots 4 to 26 are found by id. Slots 0 to 3 are the root, scrollView, bottomLayout and
        // the included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.mCoordinatorLayout, 5);
        sViewsWithIds.put(R.id.mAppBarLayout, 6);
        sViewsWithIds.put(R.id.clGame, 7);
        sViewsWithIds.put(R.id.ivGameIcon, 8);
        sViewsWithIds.put(R.id.tvGameTitle, 9);
        sViewsWithIds.put(R.id.tvDescribe, 10);
        sViewsWithIds.put(R.id.hsvBottom, 11);
        sViewsWithIds.put(R.id.layoutTag, 12);
        sViewsWithIds.put(R.id.downloadBtn, 13);
        sViewsWithIds.put(R.id.ivAvatar, 14);
        sViewsWithIds.put(R.id.tvNickname, 15);
        sViewsWithIds.put(R.id.tvPlayTime, 16);
        sViewsWithIds.put(R.id.tvContent, 17);
        sViewsWithIds.put(R.id.imageLayout, 18);
        sViewsWithIds.put(R.id.tvTime, 19);
        sViewsWithIds.put(R.id.tvDevice, 20);
        sViewsWithIds.put(R.id.tvTabCommentNum, 21);
        sViewsWithIds.put(R.id.tvPositiveOrder, 22);
        sViewsWithIds.put(R.id.tvReverseOrder, 23);
        sViewsWithIds.put(R.id.tvBottomComment, 24);
        sViewsWithIds.put(R.id.tvReplyNum, 25);
        sViewsWithIds.put(R.id.tvLike, 26);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    public ActivityUpCommentDetails2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public ActivityUpCommentDetails2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, which is used for llBottom.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.a3733.gamebox.download.DownloadButton) bindings[13]
            , (com.a3733.cwbgamebox.widget.ListHorizontalScrollView) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (com.a3733.gamebox.databinding.ViewCommentBinding) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (cn.luhaoming.libraries.widget.HMSwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            );
        this.bottomLayout.setTag(null);
        // Registers llBottom as a child, so its changes come back through onFieldChange with local
        // id 0.
        setContainedBinding(this.llBottom);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, then invalidates the child, so both levels rebind on the
                // next pass.
                mDirtyFlags = 0x2L;
        }
        llBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // zero.
        if (llBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so both bindings observe under one lifecycle.
        llBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any other local id falls through and returns false.
                return onChangeLlBottom((com.a3733.gamebox.databinding.ViewCommentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLlBottom(ViewCommentBinding LlBottom, int fieldId) {
        // Only field id 0 marks this binding dirty; returning true tells the caller a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read because no view here depends on them; the
            // child's bindings are then executed directly.
            mDirtyFlags = 0;
        }
        executeBindingsOn(llBottom);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
