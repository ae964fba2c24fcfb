/*
 * Shows one game's detail page. initData reads the game id from the launching Intent, creates the
 * presenter and asks it for the detail, and the presenter reports back through the GameDetailView
 * callbacks. showGameDetail fills the header, size, text, tag rows and horizontal screenshot list,
 * and stores the download link that the download button later opens in an external viewer.
 * Pull-to-refresh repeats the same request, gated by the canRefresh flag that a delayed task
 * resets. The bound view fields must be set before initData runs, since it touches game_detail_rl
 * at once.
 */
package com.telvatia.game.gamebox.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvatia.game.gamebox.R;
import com.telvatia.game.gamebox.network.beans.ResGameDetail;
import com.telvatia.game.gamebox.view.DownLoadProgress;

import app.activity.ActivityStack;
import app.ui.list.PicListAdapter;
import app.mvp.presenter.GameDetailPresenter;
import app.mvp.view.GameDetailView;
import app.support.ImageLoadUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameDetailActivity extends BaseActivty implements GameDetailView {
    @BindView(R.id.game_detail_swip)
    public SwipeRefreshLayout game_detail_rl;
    @BindView(R.id.info_detail_return)
    public ImageView info_detail_return;
    @BindView(R.id.details_background)
    public ImageView details_background;
    @BindView(R.id.details_icon)
    public ImageView details_icon;
    @BindView(R.id.details_gamename)
    public TextView details_gamename;
    @BindView(R.id.details_game_tablelayout)
    public TableLayout details_game_tablelayout;
    @BindView(R.id.details_size)
    public TextView details_size;
    @BindView(R.id.details_repository)
    public TextView details_repository;
    @BindView(R.id.game_detail_rv)
    public RecyclerView game_detail_rv;
    @BindView(R.id.details_tro)
    public TextView details_tro;
    @BindView(R.id.details_down)
    public DownLoadProgress details_down;
    /**
     * Created in initData; loadDetail calls it, so loadDetail must not run before initData.
     */
    public GameDetailPresenter presenter;
    /**
     * Overwritten in initData by the "gameid" extra; if that extra is missing this becomes null
     * and null is sent as the id.
     */
    public String gameId = "0";
    /**
     * Stays empty until the first detail arrives; openUrl ignores empty strings, so tapping
     * download before then does nothing.
     */
    public String downloadLink = "";
    /**
     * False for ten seconds after a refresh starts; enableRefreshTask, posted on the inherited
     * handler, sets it back to true.
     */
    public boolean canRefresh = true;
    public Runnable enableRefreshTask = new Runnable() {
        @Override
        public void run() {
            canRefresh = true;
        }
    };
    /**
     * One instance shared by both tag rows; addTagViews sets its margins (20 above, 10 below) on
     * every call.
     */
    public TableLayout.LayoutParams tableLayoutParams =new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
 
    /**
     * The extra key "gameid" must match the key read in initData.
     */
    public static void start(Activity activity, String gameId) {
        Intent intent = new Intent(activity, GameDetailActivity.class);
        intent.putExtra("gameid", gameId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_details;
    }

    @Override
    public void initData() {
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar
        // and normal layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            game_detail_rl.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        presenter = new GameDetailPresenter(this);
        // gameId must be set before loadDetail, which puts it into the request.
        gameId = getIntent().getStringExtra("gameid");
        loadDetail();
        setupRefresh();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true stops super.onKeyDown, so the default back handling is replaced by
        // removal from ActivityStack.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            ActivityStack.getInstance().remove(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both clickable views arrive here through the binding's debouncing listeners; the view id
     * picks the action.
     */
    @OnClick({R.id.info_detail_return, R.id.details_down})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.info_detail_return:
                ActivityStack.getInstance().remove(this);
                break;
            case R.id.details_down:
                openUrl(downloadLink);
                break;
        }
    }

    @Override
    public void initBeforeLayout() {

    }

    @Override
    public void showFailedToast(String message) {
        showToast(message);
    }

    /**
     * The message argument is not shown; a fixed text is shown instead, and the refresh spinner is
     * stopped so a failed pull does not keep spinning.
     */
    @Override
    public void showServerErr(String message) {
        showToast("加载失败！");
        game_detail_rl.setRefreshing(false);
    }

    @Override
    public void showServerSuc(String msg) {

    }

    /**
     * obj must be a ResGameDetail.GameDetail or the cast throws ClassCastException. Old tag rows
     * are removed first so a refresh replaces them instead of stacking duplicates.
     */
    @Override
    public void showGameDetail(Object obj) {
        details_game_tablelayout.removeAllViews();
        ResGameDetail.GameDetail result = (ResGameDetail.GameDetail) obj;
        game_detail_rl.setRefreshing(false);
        downloadLink = result.getDownloadslink();
        ImageLoadUtil.loadUrl(details_background, result.getImage(), this);
        ImageLoadUtil.loadUrl(details_icon, result.getIcon(), this);
        details_gamename.setText(result.getApp_title());
        // The size gets an "M" suffix, so a size of 35 shows as "35M".
        details_size.setText(result.getSize() + "M");
        details_repository.setText(result.getRepository());
        details_tro.setText(result.getContent());
        addTagViews(result.getApp_classid());


        setupImageList(result.getFive_figure(), result.getImage_type());
    }

    /**
     * Each tag is a styled TextView preceded by a spacer of at least 10 px. With 5 tags, row one
     * holds tags 0 to 2 and row two tags 3 and 4, and both rows are added; with 2 tags only row
     * one is added. A null list adds no rows, leaving the table empty after showGameDetail cleared
     * it.
     */
    public void addTagViews(List<String> stringList) {
        tableLayoutParams.setMargins(0, 20, 0, 10);
        if (stringList == null) {
            return;
        }
        TableRow firstBaseLineRow =new TableRow(this);
        firstBaseLineRow.setGravity(Gravity.CENTER);
        firstBaseLineRow.setLayoutParams(tableLayoutParams);

        TableRow secondBaseLineRow =new TableRow(this);
        secondBaseLineRow.setGravity(Gravity.CENTER);
        secondBaseLineRow.setLayoutParams(tableLayoutParams);

        // The first three tags go into the first row, the rest into the second
        for (int i = 0; i < stringList.size(); i++) {
            String tag = stringList.get(i);
            TextView textView = new TextView(this);
            textView.setText(tag);
            textView.setBackgroundResource(R.drawable.my_bg);
            textView.setPadding(15, 5, 15, 5);
            textView.setTextColor(getResources().getColor(R.color.colorPrimary));
            textView.setTextSize(14);

            View viewEmpty = new View(this);
            viewEmpty.setMinimumWidth(10);

            if(i<3){
                firstBaseLineRow.addView(viewEmpty);
                firstBaseLineRow.addView(textView);
            }
            else{
                secondBaseLineRow.addView(viewEmpty);
                secondBaseLineRow.addView(textView);
            }

        }
        // Below four tags the second row is empty, so only the first row is attached.
        if(stringList.size() < 4){
            details_game_tablelayout.addView(firstBaseLineRow);
        }
        else{
            details_game_tablelayout.addView(firstBaseLineRow);
            details_game_tablelayout.addView(secondBaseLineRow);
        }

    }

    /**
     * Builds a new adapter and horizontal layout manager on each call, replacing the previous
     * ones; largeFlag is passed straight to the adapter.
     */
    public void setupImageList(List<String> bigImages, int largeFlag) {
        PicListAdapter adapter = new PicListAdapter(bigImages, largeFlag);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        game_detail_rv.setLayoutManager(linearLayoutManager);
        game_detail_rv.setAdapter(adapter);
    }


    /**
     * Opens the link with ACTION_VIEW. Empty or null links are ignored. Any exception, such as no
     * activity to handle the Intent, is caught and printed so the tap does not crash the screen.
     */
    public void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Log.e("urlurl", "url=" + url);
        try {
            if(!url.contains("http://") && !url.contains("https://")){
                url = "https://" + url;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends {"id": gameId} with a null first argument; the result comes back through
     * showGameDetail or showServerErr.
     */
    public void loadDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", gameId);
        presenter.loadGameDetail(null, params);
    }

    /**
     * A pull at 0 s loads and blocks; a pull at 4 s only hides the spinner; a pull after 10 s
     * loads again. The spinner of a real load is stopped by showGameDetail or showServerErr.
     */
    public void setupRefresh() {
        game_detail_rl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Allow a new refresh only every ten seconds
                if (canRefresh) {
                    loadDetail();
                    canRefresh = false;
                    handler.postDelayed(enableRefreshTask, 10000L);
                } else {
                    game_detail_rl.setRefreshing(false);
                }

            }
        });
    }
}
