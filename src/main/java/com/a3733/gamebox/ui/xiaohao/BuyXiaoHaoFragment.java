/*
 * Takes a game either before or after its views are bound and puts the game's title on the page
 * once the text view exists.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.BaseFragment;

/**
 * The buy-account page: shows the game it was asked to load, also when asked before its view exists.
 */
public class BuyXiaoHaoFragment extends BaseFragment {

    @BindView(R.id.tvContent)
    TextView tvContent;

    public BeanGame game;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain;
    }

    @Override
    public void initData() {
        // Replays a game that was handed over before the view was bound.
        if (game != null) loadWithGame(game);
    }

    public void loadWithGame(BeanGame game) {
        this.game = game;
        // tvContent is null until binding, so an early call only stores the game for initData.
        if (tvContent != null) tvContent.setText(game.getTitle());
    }
}
