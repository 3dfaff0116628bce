/*
 * Builds one ranking page that shows its title in a plain text view; newInstance stores the title
 * in the arguments and initData reads it back.
 */
package com.a3733.gamebox.sjw.tabfragment.childfragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseFragment;

/**
 * One ranking of the rank tab. order names the ranking on the server; this code has no ranking
 * list request, so the page shows its title.
 */
public class RankListSjwFragment extends BaseFragment {

    @BindView(R.id.tvContent)
    TextView tvContent;

    /**
     * The title goes in the arguments because Android restores a recreated fragment's arguments
     * but not its fields.
     */
    public static RankListSjwFragment newInstance(String order, String title) {
        RankListSjwFragment fragment = new RankListSjwFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain;
    }

    @Override
    public void initData() {
        // getArguments is set only for instances made through newInstance or restored from them.
        tvContent.setText(getArguments().getString("title"));
    }
}
