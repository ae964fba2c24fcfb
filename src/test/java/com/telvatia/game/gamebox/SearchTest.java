/*
 * Checks the search flow. From the main screen's search button the test reaches SearchActivty,
 * where a hot-word tap, typed words and a history row each open SearchDetailsActivity with a
 * keyword. History must survive into new instances. A second test builds the details page directly
 * with a name extra and checks three things: the matching game rows, a pull-to-refresh reload, and
 * that the fragment keeps the keyword after the activity is recreated. opened and type read the
 * keyword from the activity that each action starts, so every action they wrap must start one.
 */
package com.telvatia.game.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.Pull;

import com.telvatia.game.gamebox.activitys.MainActivity;
import com.telvatia.game.gamebox.activitys.SearchActivty;
import com.telvatia.game.gamebox.activitys.SearchDetailsActivity;
import com.telvatia.game.gamebox.fragments.SearchGameFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

public class SearchTest extends ScreenTestBase {

    // SearchDetailsActivity 收到的搜索词
    String opened(SearchActivty s) {
        // next asserts that a start happened and builds the target; the target's keyWord field
        // holds what it received.
        return next(s, SearchDetailsActivity.class).keyWord;
    }

    String type(SearchActivty s, String word) {
        s.search_key.setText(word);
        // Sends the keyboard's search action to the field, which goes through its editor-action
        // listener.
        s.search_key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return opened(s);
    }

    @Test
    public void wordsOpenDetailsAndKeepHistory() {
        MainActivity main = launch(MainActivity.class, null);
        click(main.findViewById(R.id.game_search));
        SearchActivty s = next(main, SearchActivty.class);

        // Taps the second hot-word cell; position and id are both 1.
        s.search_gv.performItemClick(s.search_gv.getChildAt(1), 1, 1);
        assertEquals("巨龙战歌", opened(s));

        // Spaces around the word are trimmed before it is passed on.
        assertEquals("传奇", type(s, " 传奇 "));
        // 三国 is searched twice, and the repeat must not add a second history entry.
        for (String w : new String[]{"三国", "江湖", "仙剑", "赛车", "三国", "足球"}) {
            assertEquals(w, type(s, w));
        }
        // Input that is blank after trimming starts no activity.
        s.search_key.setText("  ");
        s.search_key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(Shadows.shadowOf(s).getNextStartedActivity());

        // 最多五条、不重复、最早的被挤掉；重新打开仍在
        SearchActivty again = launch(SearchActivty.class, null);
        // Worked through: after 传奇, 三国, 江湖, 仙剑 and 赛车 the list holds five entries, and any stored
        // hot word has already been pushed out. The repeated 三国 keeps its place rather than moving
        // to the end, and 足球 then pushes out 传奇, the oldest.
        assertEquals("[三国, 江湖, 仙剑, 赛车, 足球]", again.historyAdapter.history.toString());
        // Row 1 gives 江湖, so the rows follow the stored order.
        again.search_lv.performItemClick(again.search_lv.getChildAt(1), 1, 1);
        assertEquals("江湖", opened(again));
        // Deleting row 0 (三国) is persisted, since a freshly launched instance no longer lists it.
        click(again.search_lv.getChildAt(0).findViewById(R.id.history_delete));
        assertEquals("[江湖, 仙剑, 赛车, 足球]", launch(SearchActivty.class, null).historyAdapter.history.toString());
    }

    @Test
    public void detailsPageMatchingGamesAndRefresh() {
        ActivityController<SearchDetailsActivity> c = Robolectric.buildActivity(SearchDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchDetailsActivity.class).putExtra("name", "传奇")).setup();
        SearchDetailsActivity d = c.get();
        SearchGameFragment f = d.searchGameFragment;
        // The adapter only exists once the first answer arrives, hence the null check. Seven items
        // means the six matching titles plus the trailing row whose title reads end.
        until(() -> f.gameListAdapter != null && f.gameListAdapter.getItemCount() == 7);
        String found = "[热血传奇, 龙城传奇, 魔域传奇, 传奇世界, 冰火传奇, 封神传奇, end]";
        assertEquals(found, GameListTest.rows(f.gamelist_rv, R.id.gamelist_headtitle_tv).toString());
        // Right after the pull the adapter is empty. The reload then brings back the same seven
        // rows.
        Pull.down(f.srl);
        assertEquals(0, f.gameListAdapter.getItemCount());
        until(() -> f.gameListAdapter.getItemCount() == 7);
        assertEquals(found, GameListTest.rows(f.gamelist_rv, R.id.gamelist_headtitle_tv).toString());

        // 重建（旋转、进程恢复）后碎片仍搜同一个词
        c.recreate();
        // Fragments restored by the recreated activity's manager must still carry the search word
        // in gamename.
        for (Fragment g : c.get().getSupportFragmentManager().getFragments()) {
            if (g instanceof SearchGameFragment) {
                assertEquals("传奇", ((SearchGameFragment) g).gamename);
            }
        }
    }
}
