/*
 * Concrete binding for the common game detail layout. A static table maps each view id to a slot,
 * mapBindings fills an array using that table, and the constructor hands the array entries to the
 * parent's fields by position. The layout declares no variables and no observed fields, so the
 * binding cycle reduces to dirty-flag bookkeeping. invalidateAll sets one flag and schedules a
 * rebind, executeBindings clears the flags without writing to any view, and hasPendingBindings
 * reports whether any flag remains set. mDirtyFlags is read and written only while holding the
 * instance lock.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public class FragmentCommonGameDetailBindingImpl extends FragmentCommonGameDetailBinding {

    /**
     * Null tells mapBindings there are no included layouts to turn into child bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is kept for the
        // root, so the ids take slots 1 through 44. For example, R.id.announceLayout maps to 4, so
        // the constructor casts bindings[4] to CommonDetailAnnounceLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llOnlyWelfare, 1);
        sViewsWithIds.put(R.id.tvOnlyWelfare, 2);
        sViewsWithIds.put(R.id.rvOnlyWelfare, 3);
        sViewsWithIds.put(R.id.announceLayout, 4);
        sViewsWithIds.put(R.id.buildPluginsLayout, 5);
        sViewsWithIds.put(R.id.clOnlineFuli, 6);
        sViewsWithIds.put(R.id.ivFuli, 7);
        sViewsWithIds.put(R.id.ivOnlineFuliMore, 8);
        sViewsWithIds.put(R.id.tvFuliConntent, 9);
        sViewsWithIds.put(R.id.mUpdateContentLayout, 10);
        sViewsWithIds.put(R.id.tvGameIntroduction, 11);
        sViewsWithIds.put(R.id.tvRechargeCourse, 12);
        sViewsWithIds.put(R.id.flGameAlbum, 13);
        sViewsWithIds.put(R.id.rvImages, 14);
        // The underscore id iv_show_more fills slot 15, which the constructor passes on as
        // ivShowMore.
        sViewsWithIds.put(R.id.iv_show_more, 15);
        sViewsWithIds.put(R.id.introHorizontalTag, 16);
        sViewsWithIds.put(R.id.introLayoutTag, 17);
        sViewsWithIds.put(R.id.elJieshao, 18);
        sViewsWithIds.put(R.id.llCharacteristic, 19);
        sViewsWithIds.put(R.id.tvCharacteristic, 20);
        sViewsWithIds.put(R.id.tvOpenServerDy, 21);
        sViewsWithIds.put(R.id.openServerRv, 22);
        sViewsWithIds.put(R.id.clCommentLayout, 23);
        sViewsWithIds.put(R.id.line_comment, 24);
        sViewsWithIds.put(R.id.tvComment, 25);
        sViewsWithIds.put(R.id.tvCommentNum, 26);
        sViewsWithIds.put(R.id.tvToComment, 27);
        sViewsWithIds.put(R.id.ivCommentAd, 28);
        sViewsWithIds.put(R.id.rvComment, 29);
        sViewsWithIds.put(R.id.tvCheckAllComment, 30);
        sViewsWithIds.put(R.id.clDetailInfo, 31);
        sViewsWithIds.put(R.id.info_line, 32);
        sViewsWithIds.put(R.id.tvDetailInfo, 33);
        sViewsWithIds.put(R.id.tvInfoFeedback, 34);
        sViewsWithIds.put(R.id.llDetailInfo, 35);
        sViewsWithIds.put(R.id.rvDetailInfo, 36);
        sViewsWithIds.put(R.id.tvCheckAllInfo, 37);
        sViewsWithIds.put(R.id.tvDetailInfoTip, 38);
        sViewsWithIds.put(R.id.llRecommendGame, 39);
        sViewsWithIds.put(R.id.tvMoreGameRecd, 40);
        sViewsWithIds.put(R.id.rvRecommendGame, 41);
        sViewsWithIds.put(R.id.llSameDevGame, 42);
        sViewsWithIds.put(R.id.tvSameDevGame, 43);
        sViewsWithIds.put(R.id.rvSameDevGame, 44);
    }
    // views
    @NonNull
    public final cn.luhaoming.libraries.widget.MyNestedScrollView rootView;

    public FragmentCommonGameDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 45 is the 44 mapped slots plus slot 0 for the root, so it must stay one above
        // the highest slot in sViewsWithIds. The array is built inside the this(...) call because
        // the second constructor needs it before its super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    public FragmentCommonGameDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing here is observed. Each bindings[n] is cast to the
        // type of the matching parent parameter, so the order of these arguments must follow the
        // parent constructor, not the slot numbers.
        super(bindingComponent, root, 0
            , (com.a3733.cwbgamebox.widget.CommonDetailAnnounceLayout) bindings[4]
            , (com.a3733.cwbgamebox.widget.CommonDetailBuildPluginsLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.ctetin.expandabletextviewlibrary.ExpandableTextView) bindings[18]
            , (android.widget.FrameLayout) bindings[13]
            , (android.view.View) bindings[32]
            , (android.widget.HorizontalScrollView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[28]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[42]
            , (com.a3733.cwbgamebox.widget.DetailUpdateContentLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[27]
            );
        // Slot 0 always holds the root, which for this layout is a MyNestedScrollView.
        this.rootView = (cn.luhaoming.libraries.widget.MyNestedScrollView) bindings[0];
        // Clears the marker tag the inflated root carried, so the tag does not remain on the view
        // after mapping.
        this.rootView.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance instead of binding the view again.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the initial all-ones value with the
                // single flag 0x1L.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due. The read happens under the same lock as the
            // writes, so it sees their latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, because this layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is registered, so no property change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does here. After this, hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
