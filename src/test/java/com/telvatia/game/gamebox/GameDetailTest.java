/*
 * Checks GameDetailActivity against the test backend when it is opened with a gameid extra. It
 * fills the name, size, intro and tag rows, and shows the first screenshot in a landscape or a
 * portrait frame. It starts a VIEW intent for the download link, finishes on Back, and shows a
 * failure toast for an unknown id.
 */
package com.telvatia.game.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvatia.game.gamebox.activitys.GameDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameDetailTest extends ScreenTestBase {

    GameDetailActivity open(String id) {
        return launch(GameDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("gameid", id));
    }

    /**
     * The name text appears only once the details response has been applied, so it marks the end
     * of loading.
     */
    GameDetailActivity loaded(String id) {
        GameDetailActivity a = open(id);
        until(() -> a.details_gamename.length() > 0);
        return a;
    }

    // 每行标签的文字，行内以空格连接
    List<String> tagRows(GameDetailActivity a) {
        List<String> rows = new ArrayList<>();
        // Each child of the table layout is a row; only TextView children count as tags, so any
        // other view in a row is skipped.
        for (int r = 0; r < a.details_game_tablelayout.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) a.details_game_tablelayout.getChildAt(r);
            List<String> tags = new ArrayList<>();
            for (int i = 0; i < row.getChildCount(); i++) {
                if (row.getChildAt(i) instanceof TextView) tags.add(((TextView) row.getChildAt(i)).getText().toString());
            }
            rows.add(String.join(" ", tags));
        }
        return rows;
    }

    // 第一张截图：横图（hor）还是竖图（ver）可见
    void assertPicture(GameDetailActivity a, boolean across) {
        // RecyclerView creates item views only during layout, so it is measured with unspecified
        // specs and laid out at 1000x1000 before child 0 is read.
        a.game_detail_rv.measure(0, 0);
        a.game_detail_rv.layout(0, 0, 1000, 1000);
        View item = a.game_detail_rv.getChildAt(0);
        assertEquals(across, item.findViewById(R.id.game_pic_background_hor).getVisibility() == View.VISIBLE);
        assertEquals(!across, item.findViewById(R.id.game_pic_background_ver).getVisibility() == View.VISIBLE);
    }

    @Test
    public void showsGameDownloadsAndLeaves() {
        GameDetailActivity a = loaded("1");
        assertEquals("热血传奇", a.details_gamename.getText().toString());
        assertEquals("57M", a.details_size.getText().toString());
        assertEquals("经典复刻，万人同屏激战", a.details_repository.getText().toString());
        assertEquals("热血传奇：经典复刻，万人同屏激战。", a.details_tro.getText().toString());
        // Here five tags take two rows, three and then two.
        assertEquals(Arrays.asList("角色扮演 动作 经典", "多人 热门"), tagRows(a));
        assertPicture(a, true);

        click(a.details_down);
        // The download button starts an ACTION_VIEW activity on the game's apk link.
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://dl.example.com/g1.apk", view.getDataString());

        // Only ACTION_DOWN is sent, and the activity is already finishing after it.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    @Test
    public void fewTagsTakeOneRowAndTypeTwoPicturesStandUp() {
        GameDetailActivity a = loaded("2");
        // Two tags fit on a single row, and game 2's first picture uses the portrait frame.
        assertEquals(Arrays.asList("休闲 益智"), tagRows(a));
        assertPicture(a, false);
    }

    @Test
    public void unknownGameShowsLoadFailed() {
        open("999");
        // An unknown id yields a toast instead of data; the test polls because the response is
        // asynchronous.
        until(() -> "加载失败！".equals(toast()));
    }
}
