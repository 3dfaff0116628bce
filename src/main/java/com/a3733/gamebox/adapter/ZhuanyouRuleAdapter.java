/*
 * Puts one header row in front of the schemes held in mItems: getItemCount adds one, position 0 is
 * the header type, and each later position p shows scheme p - 1. balance, describe and game are
 * plain fields that are read only when rows are bound, so the owner sets them before adding items;
 * the addItems call then redraws the list. Each submit button starts the apply screen for a result
 * with the game's id and the scheme's id, and fast repeated taps are ignored.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import aq.ClickUtils;

import cn.luhaoming.libraries.base.HMBaseAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanZhuanyouRule;
import com.a3733.gamebox.ui.zhuanyou.ZhuanyouApplyActivity;

import java.util.List;

/**
 * The transfer schemes of a game: a header with the balance and the description, then one row per
 * scheme. A row's submit opens the application form for that scheme; the form's success closes
 * the scheme screen.
 */
public class ZhuanyouRuleAdapter extends HMBaseAdapter<JBeanZhuanyouRule.DataBean.ListBean, ZhuanyouRuleAdapter.Holder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_RULE = 1;
    /**
     * Read only when the header binds, so a later change shows after the next redraw.
     */
    private String balance;
    private String describe;
    private BeanGame game;

    public ZhuanyouRuleAdapter(Activity activity) {
        super(activity);
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    /**
     * Must be set before any submit tap, because the click reads game.getId().
     */
    public void setGame(BeanGame game) {
        this.game = game;
    }

    /**
     * Page 1 replaces the schemes, a later page appends.
     */
    public void addItem(List<JBeanZhuanyouRule.DataBean.ListBean> list, int page) {
        addItems(list, page == 1);
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so even with no schemes the count is 1 and the header
        // shows; 5 schemes give 6 rows.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_RULE;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One Holder type serves both layouts. Fields missing from the inflated layout stay null,
        // and onBindViewHolder never touches them for that type.
        return new Holder(inflate(parent, viewType == TYPE_HEADER ? R.layout.item_zhuanyou_rule_header : R.layout.item_zhuanyou_rule));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Branches on position rather than on the holder's type, matching getItemViewType, which
        // makes only position 0 the header.
        if (position == 0) {
            holder.tvBalance.setText(mActivity.getString(R.string.zhuanyou_balance, balance));
            holder.tvDescribe.setText(describe);
            return;
        }
        // Shifted by one for the header, so row 3 shows mItems index 2.
        JBeanZhuanyouRule.DataBean.ListBean rule = getItem(position - 1);
        // The spot_1 string is used as a format pattern filled with the scheme's getZyd() value.
        holder.tvConsume.setText(String.format(mActivity.getString(R.string.spot_1), rule.getZyd()));
        holder.tvContent.setText(rule.getContent());
        holder.tvCondition.setText(rule.getRmbStr());
        holder.btnSubmit.setOnClickListener(v -> {
            // Fast taps are dropped so that one tap cannot open the form twice.
            if (!ClickUtils.isFastClick()) {
                ZhuanyouApplyActivity.startForResult(mActivity, game.getId(), rule.getId());
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvBalance, tvDescribe, tvConsume, tvContent, tvCondition;
        View btnSubmit;

        Holder(View view) {
            super(view);
            tvBalance = view.findViewById(R.id.tvBalance);
            tvDescribe = view.findViewById(R.id.tvDescribe);
            tvConsume = view.findViewById(R.id.tvConsume);
            tvContent = view.findViewById(R.id.tvContent);
            tvCondition = view.findViewById(R.id.tvCondition);
            btnSubmit = view.findViewById(R.id.btnSubmit);
        }
    }
}
