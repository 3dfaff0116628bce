/*
 * Shows one transfer record passed in the launch intent. onCreate binds the views, starts the sum
 * request, then fills the views from the record. The game, status and rule parts are each drawn
 * only when present, and missing strings become empty text or a placeholder. The sum row is made
 * visible only when the request returns a non-empty sum string; a failed request changes nothing.
 */
package com.a3733.gamebox.ui.zhuanyou;

import image.ImageLoader;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import aq.ActivityUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import api.ApiCallback;
import api.ApiClient;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanStatus;
import com.a3733.gamebox.bean.JBeanZhuanyouRecord;
import com.a3733.gamebox.bean.JBeanZhuanyouRecordSum;
import com.a3733.gamebox.ui.BaseActivity;

/**
 * 转游游戏详情
 */
public class ZhuanyouDetailActivity extends BaseActivity {

    /**
     * Intent key for the serialized record, written by start() and read by initData.
     */
    public static final String EXTRA_DETAIL = "TRANS_FORM_DETAIL";

    @BindView(R.id.tvQq)
    TextView tvQq;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.tvAreaServer)
    TextView tvAreaServer;
    @BindView(R.id.tvRoleId)
    TextView tvRoleId;
    @BindView(R.id.tvRoleName)
    TextView tvRoleName;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvDescribe)
    TextView tvDescribe;
    @BindView(R.id.tvConsumeChargePoint)
    TextView tvConsumeChargePoint;
    @BindView(R.id.tvEncourageMent)
    TextView tvEncourageMent;
    @BindView(R.id.tvCondition)
    TextView tvCondition;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.ll_sumCount)
    LinearLayout ll_sumCount;
    @BindView(R.id.tvSumCount)
    TextView tvSumCount;
    /**
     * Must be non-null by the time onCreate calls loadRecordSum and initView, since both read it
     * directly.
     */
    private JBeanZhuanyouRecord.DataBean.ListBean record;

    public static void start(Context context, JBeanZhuanyouRecord.DataBean.ListBean bean) {
        Intent starter = new Intent(context, ZhuanyouDetailActivity.class);
        starter.putExtra(EXTRA_DETAIL, bean);
        ActivityUtils.startActivity(context, starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trans_form_game_detail;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            record = (JBeanZhuanyouRecord.DataBean.ListBean) intent.getSerializableExtra(EXTRA_DETAIL);
        }
    }
    private void initView() {
        String areaServer = record.getGameArea();
        String roleName = record.getGameRoleName();
        String roleId = record.getGameRoleId();
        String qq = record.getContact();
        String describe = record.getEditorRemark();
        // An empty editor remark hides the description view instead of showing blank text.
        if (!isEmpty(describe)) {
            tvDescribe.setText(describe);
        } else {
            tvDescribe.setVisibility(View.GONE);
        }
        tvAccount.setText(record.getUsername());
        tvAreaServer.setText(areaServer);
        tvRoleName.setText(roleName);
        // A null role id shows the "nothing" string in its place.
        tvRoleId.setText(roleId == null ? getString(R.string.nothing) : roleId);
        tvQq.setText(qq);

        BeanGame beanGame  =record.getGame();
        if (beanGame != null) {
            String gameName = beanGame.getTitle();
            String picUrl = beanGame.getTitlepic();
            tvTitle.setText(gameName);
            // The icon is loaded only for a non-null picture URL; the title is set either way.
            if (picUrl != null) {
                ImageLoader.display(mActivity, picUrl, ivIcon);
            }
        }

        BeanStatus beanStatus = record.getStatus();
        if (beanStatus != null) {
            String status = beanStatus.getStr();
            String color = beanStatus.getColor();
            tvStatus.setText(status == null ? "" : status);
            // The color is applied only when given, as a string Color.parseColor accepts, e.g.
            // "#FF0000".
            if (color != null) {
                tvStatus.setTextColor(Color.parseColor(color));
            }
        }

        JBeanZhuanyouRecord.DataBean.ListBean.RuleBean ruleBean = record.getRule();
        if (ruleBean != null) {
            int zyd = ruleBean.getZyd();
            String encourageMent = ruleBean.getContent();
            String condition = ruleBean.getRmbStr();
            // The zyd count is formatted into the spot_1 string.
            tvConsumeChargePoint.setText(String.format(getString(R.string.spot_1), zyd));
            tvEncourageMent.setText(encourageMent == null ? "" : encourageMent);
            tvCondition.setText(condition == null ? "" : condition);
        }
    }
    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.tour_details);
        super.initToolbar(toolbar);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here, before initView or any sum callback touches them.
        ButterKnife.bind(this);
        loadRecordSum();
        initView();
    }
    private void loadRecordSum() {
        // The record id is sent as a string, e.g. 57 becomes "57".
        ApiClient.getInstance().getZhuanyouRecordSum(mActivity, String.valueOf(record.getId()), new ApiCallback<JBeanZhuanyouRecordSum>() {
            @Override
            public void onOk(JBeanZhuanyouRecordSum result) {
                // Results that arrive after the activity is destroyed are dropped, so no views are
                // touched then.
                if (ActivityUtils.isDestroyed(mActivity)) return;
                if (result.getData() == null) return;
               String sumCount = result.getData().getSumStr();
               // Only a non-empty sum makes the row visible and sets its text.
               if (!isEmpty(sumCount)) {
                   ll_sumCount.setVisibility(View.VISIBLE);
                   tvSumCount.setText(sumCount);
               }
            }
            @Override
            public void onNg(int code, String msg) {
            }
        });
    }
}
