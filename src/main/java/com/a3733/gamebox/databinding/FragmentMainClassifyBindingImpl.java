/*
 * Binding for a layout that holds one included layout, bound as llTop, and one view with an id,
 * fl. It keeps its own dirty flags and passes invalidation, pending-binding checks, lifecycle
 * owner changes and execution on to llTop. Property changes in llTop arrive through onFieldChange
 * and mark flag 0x1L.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public class FragmentMainClassifyBindingImpl extends FragmentMainClassifyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized 3 to match the bindings array. setIncludes(0, ...) says the include tagged
        // include_up_home_tab_search_new, found under the root in slot 0, becomes a child binding
        // stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_up_home_tab_search_new"},
            new int[] {1},
            new int[] {R.layout.include_up_home_tab_search_new});
        sViewsWithIds = new SparseIntArray();
        // fl takes slot 2, after the root in slot 0 and the include in slot 1.
        sViewsWithIds.put(R.id.fl, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootView;

    public FragmentMainClassifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentMainClassifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers llTop, which is observed as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.a3733.gamebox.databinding.IncludeUpHomeTabSearchNewBinding) bindings[1]
            );
        // Makes this binding the container of llTop, so rebind requests from llTop are routed
        // through this binding.
        setContainedBinding(this.llTop);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is this binding's own flag (flag 1). llTop is invalidated as well, so both
                // bindings run on the next pass.
                mDirtyFlags = 0x2L;
        }
        llTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, because llTop guards its own flags.
        if (llTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps any lifecycle-aware observers in llTop tied to the same
        // lifecycle as this binding.
        llTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeLlTop((com.a3733.gamebox.databinding.IncludeUpHomeTabSearchNewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLlTop(com.a3733.gamebox.databinding.IncludeUpHomeTabSearchNewBinding LlTop, int fieldId) {
        switch (fieldId) {
            // any property of the included binding
            case 0: {
                synchronized(this) {
                        // Any property change in llTop ORs in 0x1L. For example, 0x2L after
                        // invalidateAll becomes 0x3L.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs llTop's pending bindings after this binding's own flags are cleared, so both finish
        // in the same pass.
        executeBindingsOn(llTop);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llTop
        flag 1 (0x2L): null
    flag mapping end*/
}
