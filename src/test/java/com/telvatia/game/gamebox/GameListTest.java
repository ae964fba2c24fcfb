/*
 * Drives MainActivity's game tab against the test backend. It pages by dragging or scrolling at
 * the bottom until the last page, and limits pull-to-refresh to once in ten seconds. It also shows
 * an error view with a retry after a network failure, and opens detail and download from row taps.
 * The static helpers layoutAll, rows and dragAtBottom are shared with ArticleTest for the news
 * list.
 */
package com.telvatia.game.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.Pull;

import com.telvatia.game.gamebox.activitys.GameDetailActivity;
import com.telvatia.game.gamebox.activitys.MainActivity;
import com.telvatia.game.gamebox.fragments.GameFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import backend.BackendServer;

public class GameListTest extends ScreenTestBase {

    MainActivity main;
    GameFragment games;

    void open() {
        main = launch(MainActivity.class, null);
        games = main.gameFragment;
    }

    /**
     * The count includes the footer row, so 11 means ten games plus the footer.
     */
    int count() {
        return games.gameListAdapter.getItemCount();
    }

    // 把列表一次排开（高 100000px），所有行都有视图；下一帧恢复原来的大小
    static RecyclerView layoutAll(RecyclerView rv) {
        // EXACTLY specs force a 320x100000 size whatever the layout params say, so every row gets
        // bound in one pass.
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 320, 100000);
        rv.requestLayout();
        return rv;
    }

    // 每行的标题；底部一行为 "…"（加载中）或 "end"（已经到底了）
    static List<String> rows(RecyclerView rv, int titleId) {
        layoutAll(rv);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Footer rows have no title view, so a null title marks the footer, and the visibility
            // of tool_tip tells its state.
            TextView title = row.findViewById(titleId);
            rows.add(title != null ? title.getText().toString()
                    : row.findViewById(R.id.tool_tip).getVisibility() == View.VISIBLE ? "end" : "…");
        }
        return rows;
    }

    // 平滑滚到最后一行：滚动停下时列表自己的 OnScrollListener 决定是否加载下一页
    void scrollToEnd(RecyclerView rv) {
        // Flushes pending work so the adapter count is current before the last position is picked.
        idle();
        rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
        // 3000 ms of virtual time lets the smooth scroll finish and settle to idle, which is when
        // the listener runs.
        advance(3000);
    }

    // 所有行排开（已到底）后手指上拖再松开：拖动和松手各报一次滚动状态，中间不等请求返回
    static void dragAtBottom(RecyclerView rv) {
        layoutAll(rv);
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y=500, moves to 300 (a 200 px upward drag) and lifts at 300; the
        // event times are t, t+10 and t+20 ms.
        float[] ys = {500, 300, 300};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], 100, ys[i], 0));
        }
    }

    @Test
    public void pagesUntilTheLastOne() {
        open();
        until(() -> count() == 11);
        // Ten titles and the footer, still in its loading state.
        assertEquals("[热血传奇, 龙城传奇, 星际远征, 魔域传奇, 仙剑情缘, 三国霸业, 武侠江湖, 传奇世界, 梦幻西游记, 天空之城, …]",
                rows(games.gamelist_rv, R.id.gamelist_headtitle_tv).toString());
        dragAtBottom(games.gamelist_rv);
        // The page number rises on the drag itself, before the response arrives.
        assertEquals(2, games.currentPage);
        until(() -> count() == 21);
        scrollToEnd(games.gamelist_rv);
        // The third page brings five games: 26 is 25 games plus the footer, after 21 was 20 plus
        // the footer.
        until(() -> count() == 26);
        List<String> all = rows(games.gamelist_rv, R.id.gamelist_headtitle_tv);
        assertEquals("[篮球巨星, 足球经理, end]", all.subList(23, 26).toString());
        // 最后一页之后滑到底不再请求
        scrollToEnd(games.gamelist_rv);
        // currentPage stays at 3, so no further page was requested.
        assertEquals(3, games.currentPage);
    }

    // 等刷新完成；每轮时钟只走 1 ms（帧要靠它才会到）
    void refreshed() {
        // The loop ends only when the list is back to 11 rows and the spinner has stopped.
        until(() -> {
            advance(1);
            return count() == 11 && !games.srl.isRefreshing();
        });
    }

    @Test
    public void pullRefreshesAtMostOnceInTenSeconds() {
        open();
        until(() -> count() == 11);
        // 刷新圈的动画会让时钟随每帧自动前进；暂停后时钟只随 advance 走
        ShadowChoreographer.setPaused(true);
        Pull.down(games.srl);
        // A refresh empties the adapter at once, so a count of 0 shows that it started.
        assertEquals(0, count());
        refreshed();
        // A second pull inside the ten seconds is ignored: the spinner stays off and the list is
        // untouched.
        Pull.down(games.srl);
        assertFalse(games.srl.isRefreshing());
        assertEquals(11, count());
        // Ten seconds of virtual time later a pull refreshes again.
        advance(10000);
        Pull.down(games.srl);
        assertEquals(0, count());
        refreshed();
    }

    @Test
    public void failureShowsRetryThatLoadsAgain() throws Exception {
        // The server is stopped before launch so that the first load fails.
        server.stop();
        open();
        until(() -> games.error_layout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, games.error_log_layout.getVisibility());

        // A fresh server is started and AppConfig.baseUrl is pointed at it, because its base URL
        // may differ from the stopped one.
        server = BackendServer.start();
        AppConfig.baseUrl = server.baseUrl();
        click(games.refresh_data);
        // The progress view shows at once on retry, before the reload finishes.
        assertEquals(View.VISIBLE, games.error_progress.getVisibility());
        until(() -> games.error_layout.getVisibility() == View.GONE);
        assertEquals(11, count());
    }

    @Test
    public void tapOpensGameAndDownloadAddsScheme() {
        open();
        until(() -> count() == 11);
        // Row 0 is the game with id 1.
        click(layoutAll(games.gamelist_rv).getChildAt(0));
        assertEquals("1", next(main, GameDetailActivity.class).getIntent().getStringExtra("gameid"));
        // The download button in row 2 starts an activity on that game's apk link.
        click(layoutAll(games.gamelist_rv).getChildAt(2).findViewById(R.id.game_download));
        assertEquals("https://dl.example.com/g3.apk", shadowOf(main).getNextStartedActivity().getDataString());
    }
}
