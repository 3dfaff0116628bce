/*
 * Keeps a set of chosen items beside the adapter's live item list, which it holds by reference,
 * and tells the adapter which rows to redraw. toggle reports each change to the listener, while
 * selectAll and clearSelected redraw everything and call no listener.
 */
package ck;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Multi-select over an adapter's items. Items the adapter no longer holds count as unselected.
 */
public class SelectManager<T> {

    public interface SelectListener<T> {
        void onNormal(int pos, T data);

        void onSelected(int pos, T data);
    }

    private final RecyclerView.Adapter<?> adapter;
    private final List<T> items;
    /**
     * A HashSet matches items by equals and hashCode, so equal items in the list are selected
     * together.
     */
    private final Set<T> selected = new HashSet<>();
    private SelectListener<T> listener;

    public SelectManager(RecyclerView.Adapter<?> adapter, List<T> items) {
        this.adapter = adapter;
        this.items = items;
    }

    public void setSelectListener(SelectListener<T> listener) {
        this.listener = listener;
    }

    public boolean isSelected(T item) {
        return selected.contains(item);
    }

    /**
     * Flips the item at pos and tells the listener its new state.
     */
    public void toggle(int pos) {
        T item = items.get(pos);
        // remove returns true when the item was chosen, so one lookup yields the new state.
        boolean nowSelected = !selected.remove(item);
        if (nowSelected) {
            selected.add(item);
        }
        adapter.notifyItemChanged(pos);
        if (listener != null) {
            if (nowSelected) {
                listener.onSelected(pos, item);
            } else {
                listener.onNormal(pos, item);
            }
        }
    }

    public boolean isAllSelected() {
        // Counts only items still in the list. With items a and b, and a plus a removed x
        // selected, the count is 1 against 2, so false; an empty list is never all selected.
        return !items.isEmpty() && getSelectedList().size() == items.size();
    }

    public void selectAll() {
        selected.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void clearSelected() {
        selected.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Walks the list, so the result follows adapter order and leaves out items no longer in it.
     */
    public List<T> getSelectedList() {
        List<T> list = new ArrayList<>();
        for (T item : items) {
            if (selected.contains(item)) {
                list.add(item);
            }
        }
        return list;
    }
}
