/*
 * Lists the tasks of one section, each with a title, a gold text and a claim button. A task
 * already claimed gets a disabled button with the claimed label; otherwise a tap sends the task id
 * to strategyAddGold. onOk passes the reply's data to the callback and onNg toasts the server's
 * message. The row is not re-bound here, so showing the new claimed state falls to the callback's
 * owner.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiCallback;
import api.ApiClient;

import aq.ToastUtils;

import cn.luhaoming.libraries.base.HMBaseAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanStrategyAddGold;
import com.a3733.gamebox.bean.JBeanWelfare;

/**
 * The tasks of a welfare section. A task's claim button asks the server for its gold; a success
 * goes to the callback, a failure is shown as a toast.
 */
public class WelfareTaskAdapter extends HMBaseAdapter<JBeanWelfare.BeanTask, WelfareTaskAdapter.ViewHolder> {

    /**
     * Receives the data of a successful claim; WelfareAdapter hands it down from the list's owner.
     */
    public interface Callback {
        void onAddGold(JBeanStrategyAddGold.DataBean bean);
    }

    private Callback callback;

    public WelfareTaskAdapter(Activity activity) {
        super(activity);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_welfare_task));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JBeanWelfare.BeanTask task = getItem(position);
        holder.tvTitle.setText(task.getTitle());
        // welfare_gold is a format string filled with the task's gold, e.g. a task worth 20 shows
        // that text with 20 in it.
        holder.tvGold.setText(mActivity.getString(R.string.welfare_gold, task.getGold()));
        // Both enabled state and label are set on every bind, so a recycled button never keeps the
        // state of its previous task.
        holder.btnGet.setEnabled(!task.isClaimed());
        holder.btnGet.setText(task.isClaimed() ? R.string.welfare_claimed : R.string.welfare_claim);
        // A new listener on each bind captures this row's task, so a recycled row claims its
        // current task, not the one it showed before.
        holder.btnGet.setOnClickListener(v -> addGold(task));
    }

    private void addGold(JBeanWelfare.BeanTask task) {
        ApiClient.getInstance().strategyAddGold(mActivity, task.getId(), new ApiCallback<JBeanStrategyAddGold>() {
            @Override
            public void onOk(JBeanStrategyAddGold result) {
                // callback must be set before any claim succeeds, since it is called here without
                // a null check.
                callback.onAddGold(result.getData());
            }

            @Override
            public void onNg(int code, String msg) {
                // The server's msg is shown as given; code is not looked at.
                ToastUtils.show(mActivity, msg);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvGold;
        final Button btnGet;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvGold = itemView.findViewById(R.id.tvGold);
            btnGet = itemView.findViewById(R.id.btnGet);
        }
    }
}
