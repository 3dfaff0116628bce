/*
 * Holds the rows of a RecyclerView list in one mutable list that subclasses and helpers reach
 * through mItems. addItems either replaces or appends a batch and then redraws the whole list.
 * getItemCount and getItem read straight from that same list, and inflate builds row views from
 * the activity's context without attaching them.
 */
package cn.luhaoming.libraries.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of items: page 1 replaces them, later pages append.
 */
public abstract class HMBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final Activity mActivity;
    public final List<T> mItems = new ArrayList<>();

    public HMBaseAdapter(Activity activity) {
        mActivity = activity;
    }

    /**
     * With replace true and a null batch the list ends up empty: 20 items followed by
     * addItems(null, true) leave a count of 0.
     */
    public void addItems(List<T> items, boolean replace) {
        if (replace) {
            mItems.clear();
        }
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * attachToRoot is false because the RecyclerView adds the view itself; parent is passed only
     * so that its layout params apply.
     */
    public View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(mActivity).inflate(layoutId, parent, false);
    }
}
