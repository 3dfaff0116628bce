/*
 * Shows one game's title and icon, opened with a shared-element animation from the icon the user
 * tapped. start() serializes the BeanGame into the intent and gives the tapped view the transition
 * name of the icon here. initData() deserializes the game and fills both views.
 */
package com.a3733.gamebox.ui.game;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;

import image.ImageLoader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.BaseActivity;

/**
 * 游戏详情: the game's title and icon.
 */
public class GameDetailActivity extends BaseActivity {
    public static final String EXTRA_GAME = "game";
    /**
     * The transitionName of the icon in activity_game_detail.
     */
    private static final String ICON_TRANSITION = "game_icon";

    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * view: the icon the screen was opened from; it moves into this screen's icon.
     */
    public static void start(Activity activity, BeanGame game, View view) {
        // BeanGame travels as a Serializable extra, so it must stay Serializable for initData() to
        // read it back.
        Intent intent = new Intent(activity, GameDetailActivity.class).putExtra(EXTRA_GAME, game);
        // The caller's view takes the same name as the layout's icon so the animation can pair the
        // two. This renames that view in the calling screen.
        ViewCompat.setTransitionName(view, ICON_TRANSITION);
        ActivityCompat.startActivity(activity, intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, ICON_TRANSITION).toBundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_detail;
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.game_detail);
        super.initToolbar(toolbar);
    }

    @Override
    public void initData() {
        BeanGame game = (BeanGame) getIntent().getSerializableExtra(EXTRA_GAME);
        // Without the extra, the title and icon keep whatever the layout shows.
        if (game != null) {
            tvTitle.setText(game.getTitle());
            ImageLoader.display(this, game.getTitlepic(), ivIcon);
        }
    }
}
