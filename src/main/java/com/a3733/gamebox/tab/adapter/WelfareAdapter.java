/*
 * Binds each welfare section to a row holding a title and a nested vertical list of its tasks.
 * Each ViewHolder owns a WelfareTaskAdapter made with the holder, and every bind passes on the
 * current callback and replaces that adapter's items with the section's tasks. Set the callback
 * before the list binds; a later change reaches only rows bound after it.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.luhaoming.libraries.base.HMBaseAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanWelfare;

/**
 * The welfare sections: each shows its title and its tasks (WelfareTaskAdapter), whose claims
 * report to the callback.
 */
public class WelfareAdapter extends HMBaseAdapter<JBeanWelfare.BeanList, WelfareAdapter.ViewHolder> {
    private WelfareTaskAdapter.Callback callback;

    public WelfareAdapter(Activity activity) {
        super(activity);
    }

    public void setCallback(WelfareTaskAdapter.Callback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_welfare));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JBeanWelfare.BeanList item = getItem(position);
        holder.tvTitle.setText(item.getTitle());
        holder.taskAdapter.setCallback(callback);
        // true replaces the items, so a recycled row drops the tasks of the section it showed
        // before.
        holder.taskAdapter.addItems(item.getList(), true);
    }

    /**
     * Not static, because its task adapter and layout manager need the outer adapter's mActivity.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        /**
         * One task adapter per holder, reused as the row is recycled, so binding never creates
         * adapters.
         */
        final WelfareTaskAdapter taskAdapter = new WelfareTaskAdapter(mActivity);

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            RecyclerView rvTask = itemView.findViewById(R.id.rvTask);
            rvTask.setLayoutManager(new LinearLayoutManager(mActivity));
            rvTask.setAdapter(taskAdapter);
        }
    }
}
