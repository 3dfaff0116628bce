/*
 * Shows a game-detail block with a question-count header and up to two question previews, and
 * hides the whole block when the game's state is "2". Each constructor inflates game_question into
 * this view and binds the annotated child views, so the fields are ready before init runs. init
 * does the rest: it reads the game and its question data from the detail bean and shows either the
 * preview list or the description placeholder. After layout it fixes the root height to header
 * plus content, and it opens QuestionActivity on a throttled click.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import util.ScreenUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.BeanQuestionGame;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.ui.question.QuestionActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameQuestionLayout extends LinearLayout {

    @BindView(R.id.rlTopLayout)
    RelativeLayout rlTopLayout;
    @BindView(R.id.tvQuestionCount)
    TextView tvQuestionCount;

    @BindView(R.id.layoutContainer)
    LinearLayout layoutContainer;
    @BindView(R.id.tvQuestionDescribe)
    TextView tvQuestionDescribe;

    /**
     * Its height is overwritten in init with the measured sum of rlTopLayout and flContentLayout.
     */
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.flContentLayout)
    FrameLayout flContentLayout;

    public GameQuestionLayout(Context context) {
        super(context);
        bindViews();
    }

    public GameQuestionLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public GameQuestionLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    /**
     * Inflating with this as the root attaches the layout's children directly under this view
     * before ButterKnife binds the fields; every constructor calls it.
     */
    public final void bindViews() {
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.game_question, this));
    }

    /**
     * True only when the game is non-null and its state string equals "2"; putting the literal
     * first means a null state gives false instead of throwing.
     */
    public final boolean isGameEnded(BeanGame game) {
        return game != null && "2".equals(game.getState());
    }

    /**
     * Sets a 10dp top margin when the game has no news groups (null or empty) and zero otherwise.
     * The cast needs this view to already sit in a LinearLayout with layout params set, and the
     * game must be non-null.
     */
    public final void updateTopMargin(BeanGame game) {
        List<List<BeanNews>> newsGroups = game.getNewsGroups();
        if (newsGroups == null || newsGroups.isEmpty()) {
            ((LinearLayout.LayoutParams)getLayoutParams()).setMargins(0, ScreenUtils.dp(10), 0, 0);
        }else {
            ((LinearLayout.LayoutParams)getLayoutParams()).setMargins(0,0,0,0);
        }
        requestLayout();
    }

    /**
     * data must be non-null, and so must its detail whenever the block is shown, because
     * updateTopMargin dereferences it.
     */
    public void init(final Activity context, JBeanGameDetail.DataBean data) {
        final BeanGame game = data.getDetail();

        // An ended game hides the view and returns early, so no previews, height fix or click
        // listener are set up.
        if (isGameEnded(game)) {
            setVisibility(GONE);
            return;
        }else {
            updateTopMargin(game);
            setVisibility(VISIBLE);
        }

        BeanQuestionGame questionGame = data.getQuestion();
        // With no question data the header shows a count of 0, and the padded description replaces
        // the preview list.
        if (questionGame == null) {
            tvQuestionCount.setText(Html.fromHtml("好不好玩看这里，共<font color=#FFAE00>0</font>条"));
            layoutContainer.setVisibility(GONE);
            tvQuestionDescribe.setVisibility(VISIBLE);
            tvQuestionDescribe.setPadding(0, ScreenUtils.dp(10), 0, ScreenUtils.dp(10));
            tvQuestionDescribe.requestLayout();
        }else {
            // The number in the font tag is the bean's count, not the list size, so it can be
            // larger than the two previews shown.
            tvQuestionCount.setText(Html.fromHtml("好不好玩看这里，共<font color=#FFAE00>" +
                    questionGame.getCount() + "</font>条"));
            List<BeanQuestionGame.BeanQuestionItem> questionList = questionGame.getQuestionList();
            if (questionList == null || questionList.isEmpty()) {
                layoutContainer.setVisibility(GONE);
                tvQuestionDescribe.setVisibility(VISIBLE);
                tvQuestionDescribe.setPadding(0, ScreenUtils.dp(10), 0, ScreenUtils.dp(10));
                tvQuestionDescribe.requestLayout();
            }else {
                layoutContainer.setVisibility(VISIBLE);
                tvQuestionDescribe.setVisibility(GONE);
                // Clears previews from an earlier init call so repeated calls do not stack items.
                layoutContainer.removeAllViews();
                // Caps previews at two: a list of 5 shows items 0 and 1, and a list of 1 shows
                // item 0. A null entry among the first two is skipped and not replaced, so [null,
                // a, b] shows only a.
                int count = questionList.size();
                if (count > 2) {
                    count = 2;
                }
                for (int i = 0; i < count; i++) {
                    BeanQuestionGame.BeanQuestionItem questionItem = questionList.get(i);
                    if (questionItem != null) {
                        layoutContainer.addView(createQuestionView(questionItem));
                    }
                }
            }
        }

        // Posted so it runs later on the UI thread, once the header and content have been
        // measured. Summing them gives the root height; for example 40px + 120px gives 160px.
        rootLayout.post(new Runnable() {
            @Override
            public void run() {
                int height = rlTopLayout.getHeight() + flContentLayout.getHeight();
                rootLayout.getLayoutParams().height = height;
                rootLayout.requestLayout();
            }
        });

        // throttleFirst lets the first tap through and ignores further taps for 1000 ms, so a
        // quick double tap opens QuestionActivity once.
        RxView.clicks(this).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                QuestionActivity.start(context, game);
            }
        });
    }

    /**
     * Inflates without a parent, so addView gives the item the container's default layout params.
     * The content gets a trailing "?" and the count is wrapped as "共N个回答".
     */
    public final View createQuestionView(BeanQuestionGame.BeanQuestionItem questionItem) {
        final View child = View.inflate(getContext(), R.layout.item_game_detail_question, null);
        TextView tvContent = child.findViewById(R.id.tvContent);
        TextView tvCount = child.findViewById(R.id.tvCount);

        tvContent.setText(questionItem.getContent() + "?");
        tvCount.setText("共" + questionItem.getCount() + "个回答");

        return child;
    }
}
