/*
 * Narrows SearchGameFragment to the unfiltered list by passing an empty search word and swapping
 * in GameListPresenter. After the inherited initData, it adds a click on game_search that opens
 * SearchActivty.
 */
package com.telvatia.game.gamebox.fragments;

import android.view.View;

import com.telvatia.game.gamebox.R;
import com.telvatia.game.gamebox.activitys.SearchActivty;

import app.mvp.presenter.GameListPresenter;

/**
 * 游戏列表（主页第一个标签）：SearchGameFragment 的分页列表，不带搜索词，外加打开搜索页的搜索框。
 */
public class GameFragment extends SearchGameFragment {

    public GameFragment() {
        super("");
    }

    @Override
    public GameListPresenter createPresenter() {
        // Plain GameListPresenter here; SearchGamePresenter would send search type 106 instead.
        return new GameListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_layout;
    }

    @Override
    public void initData() {
        super.initData();
        rootView.findViewById(R.id.game_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivty.start(getActivity());
            }
        });
    }
}
