/*
 * Binds each AppItem's name into a cell from item_up_local_app and shows selection through the
 * TextView's selected state. The edit flag gates both the click and the selected look.
 * selectManager is built over this adapter and the same mItems list, so the items added through
 * addItems are the ones it picks from. setEdit redraws every cell, so the look follows a mode
 * change at once.
 */
package com.a3733.cwbgamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ce.AppItem;
import ck.SelectManager;

import cn.luhaoming.libraries.base.HMBaseAdapter;

import com.a3733.gamebox.R;

/**
 * Grid of apps by name. In edit mode a tap selects or unselects an app and the cell shows it.
 * setType keeps the apps' source (1: the sandbox's) and setNoMoreTip the end-of-list text; this
 * grid of one source and no footer reads neither.
 */
public class UpLocalAppSelectAdapter extends HMBaseAdapter<AppItem, UpLocalAppSelectAdapter.Holder> {
    /**
     * Initialised after the superclass constructor has run, so mItems already exists when it is
     * passed in.
     */
    public final SelectManager<AppItem> selectManager = new SelectManager<>(this, mItems);
    private int type;
    private boolean edit;
    private String noMoreTip;

    public UpLocalAppSelectAdapter(Activity activity) {
        super(activity);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

    public void setNoMoreTip(String noMoreTip) {
        this.noMoreTip = noMoreTip;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflate(parent, R.layout.item_up_local_app));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AppItem item = getItem(position);
        holder.tvName.setText(item.appName);
        // Outside edit mode a cell always shows as unselected, even for an item the manager still
        // holds.
        holder.tvName.setSelected(edit && selectManager.isSelected(item));
        holder.itemView.setOnClickListener(v -> {
            if (edit) {
                // The position is read when the tap happens rather than captured at bind time,
                // because rows can move after binding.
                selectManager.toggle(holder.getAdapterPosition());
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
