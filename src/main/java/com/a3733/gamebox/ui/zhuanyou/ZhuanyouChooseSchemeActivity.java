/*
 * Shows the transfer schemes for one game, starting from a JBeanZhuanyouRule passed in the launch
 * intent. onCreate paints the header and the adapter from that rule without any request. It then
 * sets refreshBalanceNext so the list's first refresh fetches only the balance. Every later
 * refresh and each load-more re-request the rules by the current game's id through loadRules. The
 * game field is set only from a rule's bean game and is shared by the click handler and loadRules,
 * and a child screen returning RESULT_OK closes this one.
 */
package com.a3733.gamebox.ui.zhuanyou;

import image.ImageLoader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import app.config.ServiceUtils;

import aq.ActivityUtils;
import aq.ClickUtils;
import aq.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import api.ApiCallback;
import api.ApiClient;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.ZhuanyouRuleAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanZhuanyouMyBalance;
import com.a3733.gamebox.bean.JBeanZhuanyouRule;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.TextActionProvider;

import java.util.List;

/**
 * 转游选择方案
 */
public class ZhuanyouChooseSchemeActivity extends BaseRecyclerActivity {

    /**
     * Intent key for the serialized rule, written by start() and read back by initData.
     */
    public static final String EXTRA_GAME_BEAN = "GAME_BEAN";
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvGameDetail)
    TextView tvGameDetail;

    /**
     * Rule received from the launch intent; when the intent lacks it, onCreate leaves the adapter
     * without balance, description or items.
     */
    private JBeanZhuanyouRule rule;
    /**
     * Game whose header is shown and whose id loadRules sends; it stays null until a rule carries
     * a bean game, and loadRules then ends as a failure.
     */
    private BeanGame game;
    private ZhuanyouRuleAdapter ruleAdapter;
    /**
     * True only between onCreate and the first onRefresh, which then refreshes the balance alone.
     */
    private boolean refreshBalanceNext;

    /**
     * A null rule shows a missing-parameter toast and opens nothing.
     */
    public static void start(Context context, JBeanZhuanyouRule rule) {
        if (rule == null) {
            ToastUtils.show(context, context.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, ZhuanyouChooseSchemeActivity.class);
        intent.putExtra(EXTRA_GAME_BEAN, rule);
        ActivityUtils.startActivity(context, intent);
    }

    @OnClick({R.id.rl_tramsFormTitle, R.id.tvDetail, R.id.tvGameDetail})
    public void onClick(View view) {
        // Drops taps that ClickUtils judges too quick after the previous one.
        if (ClickUtils.isFastClick()) {
            return;
        }

        int id = view.getId();
        // All three bound views lead to the same game detail page, with the icon view passed
        // along.
        if (id == R.id.rl_tramsFormTitle || id == R.id.tvDetail
                || id == R.id.tvGameDetail) {
            GameDetailActivity.start(mActivity, game, ivIcon);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trans_form_game_mode_by_select;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Left null when there is no intent or no such extra.
            rule = (JBeanZhuanyouRule) intent.getSerializableExtra(EXTRA_GAME_BEAN);
        }
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.travel_scheme_selection);
        super.initToolbar(toolbar);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts: a RESULT_OK from any screen started here finishes this screen
        // too.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ruleAdapter = new ZhuanyouRuleAdapter(mActivity);
        recyclerView.setAdapter(ruleAdapter);
        if (rule != null) {
            // Balance and description come straight from the passed rule, so the first paint needs
            // no request.
            ruleAdapter.setBalance(String.valueOf(rule.getData().getBal()));
            ruleAdapter.setDescribe(rule.getData().getText1());
            List<JBeanZhuanyouRule.DataBean.ListBean> list = rule.getData().getList();
            BeanGame beanGame = rule.getData().getBeanGame();
            if (beanGame != null) {
                game = beanGame;
                ImageLoader.display(mActivity, game.getTitlepic(), ivIcon);
                tvTitle.setText(game.getTitle());
                tvSubTitle.setText(game.getYxftitle());
                ruleAdapter.setGame(game);
            }
            // A null or empty list reports failure to the list and returns before
            // refreshBalanceNext is set, so the first refresh then goes through loadRules instead
            // of refreshBal.
            if (list == null || list.isEmpty()) {
                recyclerView.onNg(-1, null);
                return;
            } else {
                ruleAdapter.addItem(list, 1);
            }
        }
        // Reached only with no rule or with a non-empty list.
        refreshBalanceNext = true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // While ServiceUtils reports auditing, the service-center entry is left out and only the
        // base menu is built.
        if (!ServiceUtils.isAuditing(mActivity)) {
            getMenuInflater().inflate(R.menu.menu_trans_form, menu);
            MenuItem item = menu.findItem(R.id.action_trans_form);
            TextActionProvider actionProvider = (TextActionProvider) MenuItemCompat.getActionProvider(item);
            // Empty text so the provider shows just the service icon.
            actionProvider.setText("");
            actionProvider.setIconRes(R.mipmap.ic_service);
            actionProvider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    ServiceCenterActivity.start(mActivity);
                }
            });
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onLoadMore() {
        // Load-more sends the same rule request for the game, with no page argument.
        loadRules();
    }

    @Override
    public void onRefresh() {
        // 首次刷新只更新余额
        if (refreshBalanceNext) {
            refreshBal();
        } else {
            loadRules();
        }
        // Cleared after either branch, so only the very first refresh takes the balance-only path.
        refreshBalanceNext = false;
    }

    /**
     * Updates only the balance text and ends the refresh. A failed request or a null data block
     * leaves the old value shown.
     */
    public void refreshBal() {
        ApiClient.getInstance().getZhuanyouBalance(mActivity, true, new ApiCallback<JBeanZhuanyouMyBalance>() {
            @Override
            public void onOk(JBeanZhuanyouMyBalance result) {
                // Loading is ended before the data is read, so even a null data block stops the
                // refresh.
                recyclerView.onOk(false, null);
                JBeanZhuanyouMyBalance.DataBean data = result.getData();
                if (data == null) return;
                ruleAdapter.setBalance(String.valueOf(data.getBal()));
                // The whole adapter is redrawn so the new balance text appears.
                ruleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    /**
     * The request uses game.getId(); with no game it ends loading as a failure. Load-more and every
     * later refresh both go through here.
     */
    private void loadRules() {
        if (game == null) {
            recyclerView.onNg(-1, null);
            return;
        }
        ApiClient.getInstance().getZhuanyouRule(mActivity, game.getId(), new ApiCallback<JBeanZhuanyouRule>() {
            @Override
            public void onOk(JBeanZhuanyouRule result) {
                // Same steps as onCreate's first paint, applied to the fetched rule; a returned
                // bean game replaces game, so the next request uses its id.
                recyclerView.onOk(false, null);
                ruleAdapter.setBalance(String.valueOf(result.getData().getBal()));
                ruleAdapter.setDescribe(result.getData().getText1());
                List<JBeanZhuanyouRule.DataBean.ListBean> list = result.getData().getList();
                BeanGame beanGame = result.getData().getBeanGame();
                if (beanGame != null) {
                    game = beanGame;
                    ImageLoader.display(mActivity, game.getTitlepic(), ivIcon);
                    tvTitle.setText(game.getTitle());
                    tvSubTitle.setText(game.getYxftitle());
                    ruleAdapter.setGame(game);
                }
                // A null or empty list reports failure to the list; otherwise the items are handed
                // to the adapter.
                if (list == null || list.isEmpty()) {
                    recyclerView.onNg(-1, null);
                } else {
                    ruleAdapter.addItem(list, 1);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

}
