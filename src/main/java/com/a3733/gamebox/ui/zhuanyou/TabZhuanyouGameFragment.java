/*
 * Shows a paged list of games that take a transfer. A tap fetches that game's rule and opens the
 * scheme screen with it. onRefresh resets mPage to 1 and onLoadMore keeps it. Both go through
 * loadGames, which passes each reply to the base class's showPage with the page it asked for.
 * ItemHolder is shared with TabZhuanyouRecordFragment, which binds the same item layout.
 */
package com.a3733.gamebox.ui.zhuanyou;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiCallback;
import api.ApiClient;

import aq.ToastUtils;

import cn.luhaoming.libraries.base.HMBaseAdapter;

import image.ImageLoader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanZhuanyouGame;
import com.a3733.gamebox.bean.JBeanZhuanyouRule;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

/**
 * 新游转入: the games that take a transfer. A tap fetches that game's rule and opens the scheme
 * choice.
 */
public class TabZhuanyouGameFragment extends BaseRecyclerFragment {
    /**
     * Created in initView. showPage fills it with each page of games.
     */
    private GameAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zhuanyou_list;
    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.initView(rootView, container, savedInstanceState);
        adapter = new GameAdapter(mActivity);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from the first page. This fragment never sets mPage to
        // anything but 1.
        mPage = 1;
        loadGames();
    }

    @Override
    public void onLoadMore() {
        // Reads mPage as it stands, with no change made here.
        loadGames();
    }

    /**
     * The reply is taken as the page asked for, so two loads of page 1 (the first show and a
     * refresh) both replace the list.
     */
    private void loadGames() {
        // Copied before the request so the callback reports the page that was asked for, whatever
        // mPage holds when the reply lands.
        int page = mPage;
        ApiClient.getInstance().getZhuanyouGames(mActivity, page, new ApiCallback<JBeanZhuanyouGame>() {
            @Override
            public void onOk(JBeanZhuanyouGame result) {
                // The reply's list goes straight through, so a successful reply is expected to
                // carry data.
                showPage(adapter, page, result.getData().getList());
            }

            @Override
            public void onNg(int code, String msg) {
                // A failure is handed to the list view with its code and message. The adapter
                // keeps what it already had.
                mRecyclerView.onNg(code, msg);
            }
        });
    }

    private void openRule(BeanGame game) {
        // Looks up the rule by the tapped game's id. The scheme screen opens only once the reply
        // arrives, and it receives the whole reply.
        ApiClient.getInstance().getZhuanyouRule(mActivity, game.getId(), new ApiCallback<JBeanZhuanyouRule>() {
            @Override
            public void onOk(JBeanZhuanyouRule result) {
                ZhuanyouChooseSchemeActivity.start(mActivity, result);
            }

            @Override
            public void onNg(int code, String msg) {
                // On failure the server's message appears as a toast and no screen opens.
                ToastUtils.show(mActivity, msg);
            }
        });
    }

    class GameAdapter extends HMBaseAdapter<BeanGame, ItemHolder> {
        GameAdapter(Activity activity) {
            super(activity);
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(inflate(parent, R.layout.item_zhuanyou));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            BeanGame game = getItem(position);
            ImageLoader.display(mActivity, game.getTitlepic(), holder.ivIcon);
            holder.tvTitle.setText(game.getTitle());
            holder.tvSubTitle.setText(game.getYxftitle());
            // The listener is set again on every bind, so a recycled row opens the game it shows
            // now and not one it showed before.
            holder.itemView.setOnClickListener(v -> openRule(game));
        }
    }

    /**
     * Static and package-visible so the record list can reuse it for item_zhuanyou. Its three
     * views are looked up once, when the holder is created.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvTitle;
        final TextView tvSubTitle;

        ItemHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.ivIcon);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvSubTitle = view.findViewById(R.id.tvSubTitle);
        }
    }
}
