/*
 * Information tab that pages through articles with InformationListPresenter and shows them in
 * InfoAdapter. canLoading acts as an in-flight guard: getData clears it, every reply path sets it
 * again, and both scroll-to-bottom paging and pull-to-refresh require it. Refresh and the error
 * page's retry button each disable themselves, then re-enable through a delayed Runnable on
 * fragmenthandler.
 */
package com.telvatia.game.gamebox.fragments;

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
import com.telvatia.game.gamebox.adapters.InfoAdapter;

import app.mvp.presenter.InformationListPresenter;
import app.mvp.view.InformationView;
import network.RequestRouter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯列表（主页第二个标签）：分页、下拉刷新（10 秒一次）、滑到底加载下一页、出错重试，与 SearchGameFragment 相同。
 */
public class InfoFragment extends BaseFragment implements InformationView {

    @BindView(R.id.info_swip)
    public SwipeRefreshLayout info_swip;
    @BindView(R.id.info_content_rv)
    public RecyclerView info_content_rv;

    @BindView(R.id.error_layout)
    public LinearLayout error_layout;
    @BindView(R.id.error_log_layout)
    public LinearLayout error_log_layout;
    @BindView(R.id.refresh_data)
    public Button refresh_data;
    @BindView(R.id.error_progress)
    public ProgressBar error_progress;

    public InformationListPresenter presenter;
    public InfoAdapter infoAdapter;

    /**
     * False for 10 seconds after a pull-to-refresh starts; enableRefreshTask sets it back.
     */
    public boolean canRefresh = true;
    public boolean canClick = true;
    /**
     * The 1-based page number sent with each request and handed to addPage together with its
     * result.
     */
    public int currentPage = 1;
    /**
     * Starts false, so scrolling or refreshing before the first reply does nothing; it becomes
     * true once any reply arrives.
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

    @Override
    public Boolean canBeforeHandLoading() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_info_layout;
    }

    @Override
    public void initData() {
        presenter = new InformationListPresenter(RequestRouter.getInstance(), this);
        infoAdapter = new InfoAdapter();
        info_content_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        info_content_rv.setAdapter(infoAdapter);
        info_content_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //有下一页、上一页已返回且滑到底部
                if (infoAdapter.hasMore() && canLoading && !recyclerView.canScrollVertically(1)) {
                    currentPage++;
                    getData();
                }
            }
        });
        info_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh that is blocked, or that comes while a request is in flight, only
                // stops the spinner.
                if (!canRefresh || !canLoading) {
                    info_swip.setRefreshing(false);
                    return;
                }
                canRefresh = false;
                currentPage = 1;
                // Items are cleared before the request, so the list stays empty until page 1
                // arrives.
                infoAdapter.clearItems();
                getData();
                // Example: after a refresh at 0 s, the next refresh is accepted from 10 s on.
                fragmenthandler.postDelayed(enableRefreshTask, 10 * 1000);
            }
        });
        getData();
    }

    public void getData() {
        // Cleared here and set again in setDataList, showServerSuc or showFailedToast.
        canLoading = false;
        Map<String, Object> map = new HashMap<>();
        map.put("page", "" + currentPage);
        presenter.loadInformationList(null, map);
    }

    @Override
    public void setDataList(List<Object> data) {
        canLoading = true;
        infoAdapter.addPage(data, currentPage);
        error_layout.setVisibility(View.GONE);
        info_swip.setRefreshing(false);
    }

    @Override
    public void showServerSuc(String msg) {
        canLoading = true;
        error_layout.setVisibility(View.GONE);
    }

    @Override
    public void showServerErr(String msg) {
        // Server errors reuse the failure path, so they also show the error page.
        showFailedToast(msg);
    }

    @Override
    public void showFailedToast(String msg) {
        // Resetting canLoading first lets the user retry by scrolling or refreshing.
        canLoading = true;
        info_swip.setRefreshing(false);
        showToast(msg);
        //展示请求错误视图
        error_layout.setVisibility(View.VISIBLE);
        error_log_layout.setVisibility(View.VISIBLE);
        error_progress.setVisibility(View.GONE);
    }

    @OnClick({R.id.refresh_data})
    public void onViewClick() {
        if (!canClick) {
            return;
        }
        fragmenthandler.removeCallbacks(enableClickTask);
        canClick = false;
        currentPage = 1;
        infoAdapter.clearItems();
        error_log_layout.setVisibility(View.GONE);
        // The error page stays up with a progress bar until a reply hides it or shows the error
        // log again.
        error_progress.setVisibility(View.VISIBLE);
        // Example: a tap at 0 ms is accepted, and further taps are ignored until enableClickTask
        // runs at 1000 ms.
        fragmenthandler.postDelayed(enableClickTask, 1000);
        getData();
    }
}
