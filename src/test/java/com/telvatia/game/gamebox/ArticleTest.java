/*
 * Drives the news tab and the article screen against the test backend. The list loads ten articles
 * plus a footer, and a drag at the bottom fetches page two and ends the list. Tapping a row opens
 * InfoWebViewActivity, which loads the article HTML into a WebView. Empty, error and
 * network-failure answers show a tip with the web view hidden.
 */
package com.telvatia.game.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.telvatia.game.gamebox.activitys.InfoWebViewActivity;
import com.telvatia.game.gamebox.activitys.MainActivity;
import com.telvatia.game.gamebox.fragments.InfoFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.support.ImageLoadUtil;

public class ArticleTest extends ScreenTestBase {

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listPagesAndTapShowsArticle() {
        MainActivity main = launch(MainActivity.class, null);
        click(main.main_info);
        InfoFragment info = main.infoFragment;
        // The 11 items are ten articles plus the footer row.
        until(() -> info.infoAdapter != null && info.infoAdapter.getItemCount() == 11);
        View row = GameListTest.layoutAll(info.info_content_rv).getChildAt(0);
        assertEquals("新版本开服活动火热进行中，登录即送好礼", text(row, R.id.info_item_title));
        // The expected time comes from the same formatter, so the check doesn't depend on the time
        // zone.
        assertEquals(ImageLoadUtil.formatTimestamp("1700086400"), text(row, R.id.info_item_time));
        assertEquals("137", text(row, R.id.already_look_count));

        // 滑到底加载第二页（两篇），之后到底
        GameListTest.dragAtBottom(info.info_content_rv);
        // currentPage rises as soon as the drag ends, before the second page arrives, hence the
        // wait for 13 rows next.
        assertEquals(2, info.currentPage);
        until(() -> info.infoAdapter.getItemCount() == 13);
        // Indexes 10 to 12 hold the two new articles and the footer, now in its end state.
        assertEquals("[萌宠农场宠物图鉴, 维护公告, end]",
                GameListTest.rows(info.info_content_rv, R.id.info_item_title).subList(10, 13).toString());

        click(GameListTest.layoutAll(info.info_content_rv).getChildAt(0));
        InfoWebViewActivity detail = next(main, InfoWebViewActivity.class);
        // In this case the screen title is the row title's first ten characters followed by "...".
        assertEquals("新版本开服活动火热进...", detail.info_detail_title.getText().toString());
        WebView web = (WebView) detail.info_detail_webview.getView();
        // Loading is asynchronous, so the test waits until the shadow records loadDataWithBaseURL
        // before reading the HTML.
        until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<p>欢迎体验。</p>"));
        // The relative image path must come out resolved against the server's base URL and sized
        // to the full width.
        assertTrue(html, html.contains("<img src=\"" + server.baseUrl() + "img/a1.png\" width=\"100%\" height=\"auto\">"));
        assertEquals(View.VISIBLE, detail.info_detail_webview.getVisibility());
    }

    /**
     * Launches the article screen directly with the two extras it reads, a title and an article
     * id.
     */
    InfoWebViewActivity open(String id) {
        return launch(InfoWebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), InfoWebViewActivity.class)
                .putExtra("title", "公告").putExtra("id", id));
    }

    /**
     * Polls until the tip shows the given text, then requires the web view to be hidden.
     */
    void tip(InfoWebViewActivity a, String tip) {
        until(() -> tip.equals(a.tool_tip.getText().toString()));
        assertEquals(View.GONE, a.info_detail_webview.getVisibility());
    }

    @Test
    public void emptyErrorAndFailureShowTips() {
        // Id 12 gets an empty answer and 999 an error; with the server stopped, any id fails at
        // the network level.
        tip(open("12"), "暂无数据！");
        tip(open("999"), "加载出错！");
        server.stop();
        tip(open("1"), "网络出错！");
    }
}
