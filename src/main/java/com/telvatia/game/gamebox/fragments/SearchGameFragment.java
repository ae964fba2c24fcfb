/*
 * Shows one search term's results as a paged list with pull-to-refresh, loading on scroll, and an
 * error view with a retry button. The term is fixed at creation and kept in the arguments.
 * initData() reads it, builds the presenter through createPresenter() and asks for page 1. Every
 * request goes through getData(), which clears canLoading, and every response callback sets it
 * again, so scrolling or refreshing cannot start a second request while one is pending. Refresh
 * and retry both restart at page 1 with an empty list, behind a 10-second and a 1-second lock.
 */
package com.telvatia.game.gamebox.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvatia.game.gamebox.R;
import com.telvatia.game.gamebox.adapters.GameListAdapter;

import app.mvp.presenter.GameListPresenter;
import app.mvp.presenter.SearchGamePresenter;
import app.mvp.view.GameListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchGameFragment extends BaseFragment implements GameListView {

    @BindView(R.id.gamelist_swip)
    public SwipeRefreshLayout srl;
    @BindView(R.id.gamelist_rv)
    public RecyclerView gamelist_rv;

    @BindView(R.id.error_layout)
    public LinearLayout error_layout;
    @BindView(R.id.error_log_layout)
    public LinearLayout error_log_layout;
    @BindView(R.id.refresh_data)
    public Button refresh_data;
    @BindView(R.id.error_progress)
    public ProgressBar error_progress;

    public GameListPresenter searchGamePresenter;
    public GameListAdapter gameListAdapter;

    public String gamename = "";

    /**
     * Used by the system when it re-creates the fragment; the term then comes back from the
     * arguments.
     */
    public SearchGameFragment() {
        this("");
    }

    /**
     * The search term is fixed when the fragment is created, kept in the arguments, and sent as "s"
     * on every page request.
     */
    public SearchGameFragment(String name) {
        gamename = name;
        Bundle args = new Bundle();
        args.putString("name", name);
        setArguments(args);
    }

    /**
     * 搜索用的列表请求；游戏页换成整个列表的请求
     */
    public GameListPresenter createPresenter() {
        // initData() calls this once. An override can supply any other GameListPresenter without
        // changing the loading code.
        return new SearchGamePresenter(this);
    }

    @Override
    public Boolean canBeforeHandLoading() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gamelist_layout;
    }

    @Override
    public void initData() {
        // Both constructors set arguments, so getArguments() is non-null here.
        gamename = getArguments().getString("name");
        searchGamePresenter = createPresenter();
        gameListAdapter = new GameListAdapter(getActivity());
        setRecycleView();

        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Example: a pull at 0 s runs, a pull at 4 s only stops the spinner, and a pull at
                // 10 s or later runs again if the previous load has answered.
                if (!canRefresh || !canLoading) {
                    srl.setRefreshing(false);
                    return;
                }
                canRefresh = false;
                // Refreshing restarts at page 1 and empties the list first so addPage does not add
                // to stale rows.
                currentPage = 1;
                //清空页面数据
                gameListAdapter.clearItems();
                getData();
                // Only one enableRefreshTask is pending at a time, because it is posted only after
                // the lock is taken.
                fragmenthandler.postDelayed(enableRefreshTask, 10*1000);
            }
        });

        getData();
    }

    public boolean canRefresh = true;
    public boolean canClick = true;
    public int currentPage = 1;
    /**
     * Starts false, so neither scrolling nor refreshing can request anything until the first
     * page's response arrives.
     */
    public boolean canLoading = false;

    public Runnable enableRefreshTask = new Runnable() {
        @Override
        public void run() {
            canRefresh = true;
        }
    };

    public Runnable enableClickTask = new Runnable() {
        @Override
        public void run() {
            canClick = true;
        }
    };

    public void getData() {

        // Cleared before the request and set again by any of the four response callbacks. With
        // currentPage 3, the request carries page "3" and the stored term as "s".
        canLoading = false;

        Map map = new HashMap<>();
        map.put("page", "" + currentPage);
        map.put("s", gamename);
        searchGamePresenter.loadGameList(null, map);
    }

    public void setRecycleView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        gamelist_rv.setLayoutManager(layoutManager);
        gamelist_rv.setAdapter(gameListAdapter);
        gamelist_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //没有加载更多
                if (!gameListAdapter.hasMore()) {
                    return;
                }
                //判断是否滑到底部；上一页还没返回时不再请求
                if (canLoading && !recyclerView.canScrollVertically(1)) {
                    currentPage++;
                    getData();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void showServerSuc(String msg) {
        // The spinner is stopped only by setDataList and the two error callbacks, not here.
        canLoading = true;
        error_layout.setVisibility(View.GONE);
    }

    @Override
    public void showServerErr(String msg) {
        canLoading = true;
        srl.setRefreshing(false);
        showToast(msg);
        //展示请求错误视图
        error_layout.setVisibility(View.VISIBLE);
        error_log_layout.setVisibility(View.VISIBLE);
        error_progress.setVisibility(View.GONE);

    }

    @Override
    public void showFailedToast(String msg) {
        canLoading = true;
        srl.setRefreshing(false);
        showToast(msg);
        //展示请求错误视图
        error_layout.setVisibility(View.VISIBLE);
        error_log_layout.setVisibility(View.VISIBLE);
        error_progress.setVisibility(View.GONE);
    }

    public void showLoading() {

    }

    @Override
    public void setDataList(List<Object> data) {

        canLoading = true;
        // The rows are handed to the adapter together with the page number they were requested
        // for.
        gameListAdapter.addPage(data, currentPage);
        error_layout.setVisibility(View.GONE);
        srl.setRefreshing(false);
    }

    @OnClick({R.id.refresh_data})
    public void onViewClick() {
        if (!canClick) {
            return;
        }
        // Removing the pending task before posting keeps a single re-enable in flight.
        fragmenthandler.removeCallbacks(enableClickTask);

        canClick = false;
        currentPage = 1;
        //清空页面数据
        gameListAdapter.clearItems();
        //重置重新获取数据页面
        error_log_layout.setVisibility(View.GONE);
        error_progress.setVisibility(View.VISIBLE);
        fragmenthandler.postDelayed(enableClickTask, 1000);
        // Unlike refresh, retry does not wait for canLoading, so it can send a request while
        // another one is pending.
        getData();
    }
}
