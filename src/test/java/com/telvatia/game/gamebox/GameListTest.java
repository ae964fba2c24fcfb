package com.telvatia.game.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvatia.game.gamebox.activitys.GameDetailActivity;
import com.telvatia.game.gamebox.activitys.MainActivity;
import com.telvatia.game.gamebox.activitys.SearchActivty;
import com.telvatia.game.gamebox.fragments.GameFragment;

import org.junit.Test;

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

    // 列表全部排开后每行的标题；底部一行为 "…"（加载中）或 "end"（已经到底了）
    static List<String> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 320, 100000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView title = row.findViewById(R.id.gamelist_headtitle_tv);
            if (title == null) title = row.findViewById(R.id.info_item_title);
            rows.add(title != null ? title.getText().toString()
                    : row.findViewById(R.id.tool_tip).getVisibility() == View.VISIBLE ? "end" : "…");
        }
        rv.requestLayout();
        return rows;
    }

    static int scrollToEnd(RecyclerView rv) {
        rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
        return 0;
    }

    static void pull(View srl) {
        long t = SystemClock.uptimeMillis();
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 460; y += 100) srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 460, 0));
    }

    @Test
    public void pagesToTheEnd() {
        open();
        until(() -> games.gameListAdapter.getItemCount() == 11);
        List<String> r = rows(games.gamelist_rv);
        System.out.println("ROWS " + r);
        idle();
        RecyclerView rv = games.gamelist_rv;
        System.out.println("H " + rv.getHeight() + " srl " + games.srl.getHeight() + " can " + rv.canScrollVertically(1) + " kids " + rv.getChildCount() + " attached " + rv.isAttachedToWindow());
        scrollToEnd(games.gamelist_rv);
        System.out.println("state " + rv.getScrollState());
        advance(100);
        System.out.println("state " + rv.getScrollState() + " off " + rv.computeVerticalScrollOffset());
        advance(3000);
        System.out.println("page " + games.currentPage + " " + games.gameListAdapter.getItemCount());
        until(() -> games.gameListAdapter.getItemCount() == 21);
        scrollToEnd(games.gamelist_rv);
        advance(3000);
        until(() -> games.gameListAdapter.getItemCount() == 26);
        System.out.println("ROWS " + rows(games.gamelist_rv));
        scrollToEnd(games.gamelist_rv);
        advance(3000);
        System.out.println("page " + games.currentPage + " " + games.gameListAdapter.getItemCount());
    }

    @Test
    public void refresh() {
        open();
        until(() -> games.gameListAdapter.getItemCount() == 11);
        pull(games.srl);
        System.out.println("after pull " + games.srl.isRefreshing() + " " + games.gameListAdapter.getItemCount());
        advance(1000);
        System.out.println("after adv " + games.srl.isRefreshing() + " " + games.gameListAdapter.getItemCount());
        until(() -> games.gameListAdapter.getItemCount() == 11);
        System.out.println("after load " + games.srl.isRefreshing());
        pull(games.srl);
        advance(1000);
        System.out.println("2nd " + games.srl.isRefreshing() + " " + games.gameListAdapter.getItemCount());
        advance(9000);
        pull(games.srl);
        advance(1000);
        System.out.println("3rd " + games.srl.isRefreshing() + " " + games.gameListAdapter.getItemCount());
    }
}
