/*
 * Shows the user's coin balance and a welfare list in a recycler with a header, loaded through
 * ApiClient.getWelfare. A refresh sets mPage to 1, so a successful load replaces the list and
 * scrolls to the top, while load-more appends. A sign-in event only sets mNeedRefresh, and adding
 * gold from a task item triggers a full refresh so the balance updates too. The event subscription
 * made in initView is released in onDestroyView.
 */
package com.a3733.gamebox.tab.fragment.welfare;

import event.EventBus;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import b3.UserManager;

import butterknife.BindView;

import api.ApiClient;
import api.ApiCallback;

import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanStrategyAddGold;
import com.a3733.gamebox.bean.JBeanWelfare;
import com.a3733.gamebox.tab.adapter.WelfareAdapter;
import com.a3733.gamebox.tab.adapter.WelfareTaskAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class WelfareFragment extends BaseRecyclerFragment {

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.header)
    RecyclerViewHeader header;

    @BindView(R.id.tvCoin)
    TextView tvCoin;

    public boolean transStatusBar;
    public WelfareAdapter adapter;
    /**
     * Held so onDestroyView can release the login-event subscription.
     */
    public Disposable busSubscription;

    public static WelfareFragment newInstance(boolean transStatusBar) {
        WelfareFragment fragment = new WelfareFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_welfare;
    }

    @Override
    public void initArguments() {
        transStatusBar = getArguments().getBoolean("trans_status_bar", true);
    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.initView(rootView, container, savedInstanceState);

        adapter = new WelfareAdapter(mActivity);
        // Reloading from page 1 refreshes the coin text along with the list after gold is added.
        adapter.setCallback(new WelfareTaskAdapter.Callback() {
            @Override
            public void onAddGold(JBeanStrategyAddGold.DataBean bean) {
                onRefresh();
            }
        });
        mRecyclerView.setAdapter(adapter);

        header.attachTo(mRecyclerView);

        // Does not load here, and only flags the base class to refresh.
        busSubscription = EventBus.getDefault().toObservable(UserManager.LoginEvent.class).subscribe(new Consumer<UserManager.LoginEvent>() {
            @Override
            public void accept(@NonNull UserManager.LoginEvent loginState) throws Exception {
                mNeedRefresh = true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Disposed before super so no login event reaches a torn-down view.
        EventBus.dispose(busSubscription);
        super.onDestroyView();
    }

    @Override
    public void onLoadMore() {
        loadWelfare();
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        loadWelfare();
    }

    public final void loadWelfare() {
        // The request carries no page number, so mPage only decides whether items replace or
        // append and whether to scroll to the top.
        ApiClient.getInstance().getWelfare(mActivity, new ApiCallback<JBeanWelfare>() {
            @Override
            public void onOk(JBeanWelfare result) {
                JBeanWelfare.Data data = result.getData();
                // When data is null, the coin text, the list and mPage are all left unchanged, and
                // the recycler only ends loading.
                if (data == null) {
                    mRecyclerView.onOk(false, null);
                    return;
                }

                // An empty gold value shows as "0".
                tvCoin.setText(isEmpty(data.getGold()) ? "0" : data.getGold());

                List<JBeanWelfare.BeanList> list = data.getList();
                if (list != null) {
                    // Trace: after a refresh mPage is 1, so the items replace the list, the view
                    // scrolls to 0 and mPage becomes 2. A load-more then appends and makes it 3. A
                    // null list leaves everything as it was.
                    adapter.addItems(list, mPage == 1);

                    mRecyclerView.onOk(false, null);

                    if (mPage == 1)
                        mRecyclerView.scrollToPosition(0);
                    mPage++;
                }
            }

            @Override
            public void onNg(int errorCode, String errorMsg) {
                // Passes the error code and message to the recycler to show.
                mRecyclerView.onNg(errorCode, errorMsg);
            }
        });
    }


}
