/*
 * Shows one information article in a WebView. initData puts the title from the Intent in the
 * header, shows only the progress bar and asks the presenter for the article by id. The presenter
 * answers through the BaseView callbacks: an error hides the progress bar and shows a tip text,
 * while showServerSuc decodes the content with StringEncoder, wraps it in a fixed HTML page,
 * widens every img with Jsoup and loads the result. After initData and after each callback,
 * exactly one of progress bar, tip and WebView is visible.
 */
package com.telvatia.game.gamebox.activitys;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvatia.game.gamebox.R;
import com.tencent.smtt.sdk.WebView;

import app.activity.ActivityStack;
import app.mvp.presenter.InformationPresenter;
import app.mvp.view.BaseView;
import app.support.StringEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class InfoWebViewActivity extends BaseActivty implements BaseView {

    @BindView(R.id.info_detail_return)
    public ImageView info_detail_return;
    @BindView(R.id.tool_progress)
    public ProgressBar tool_progress;
    @BindView(R.id.tool_tip)
    public TextView tool_tip;
    @BindView(R.id.info_detail_title)
    public TextView info_detail_title;
    @BindView(R.id.info_detail_webview)
    public WebView info_detail_webview;
    public InformationPresenter presenter;
    /**
     * The viewport meta fixes the scale at 1.0 and disables zoom so the page fits the device
     * width; this opens the body, htmlTail closes it, and the decoded content goes between them.
     */
    public String htmlHead = "<!doctype html>\n" +
            "<html lang=\"en\">\n" +
            "<head>\n" +
            "    <meta charset=\"UTF-8\">\n" +
            "    <meta name=\"viewport\"\n" +
            "          content=\"width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0\">\n" +
            "    <meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\">\n" +
            "    <title>Document</title>\n" +
            "</head>\n" +
            "<body>\n";
    public String htmlTail = "\n" +
            "</body>\n" +
            "</html>";
    public String baseUrl = "";

    /**
     * The "title" and "id" extras are read back in initData.
     */
    public static void start(Activity activity, String title, String id){
        Intent intent = new Intent(activity, InfoWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    // Stretches every image to the page width
    public String adjustImages(String html) {
        Document document = Jsoup.parse(html);
        List<Element> elements = document.getElementsByTag("img");
        for (Element element : elements) {
            // attr overwrites existing values, so an img with height="300" ends up with
            // width="100%" and height="auto".
            element.attr("width", "100%").attr("height", "auto");
        }
        // Returns the whole re-serialized document, head included, not just the body.
        return document.toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_webview_layout;
    }


    @Override
    public void initData() {
        presenter = new InformationPresenter(this);
        // The title comes from the Intent, so it shows before and regardless of the request's
        // result.
        info_detail_title.setText(getIntent().getStringExtra("title"));
        tool_progress.setVisibility(View.VISIBLE);
        tool_tip.setVisibility(View.GONE);
        info_detail_webview.setVisibility(View.GONE);
        loadInfo(getIntent().getStringExtra("id"));
    }

    @OnClick({R.id.info_detail_return})
    public void onViewClick(View view) {
        ActivityStack.getInstance().remove(this);
    }

    @Override
    public void initBeforeLayout() {

    }

    @Override
    public void showFailedToast(String message) {
        tool_progress.setVisibility(View.GONE);
        tool_tip.setVisibility(View.VISIBLE);
        tool_tip.setText("网络出错！");
        info_detail_webview.setVisibility(View.GONE);
        showToast(message);
    }

    @Override
    public void showServerErr(String message) {
        tool_progress.setVisibility(View.GONE);
        tool_tip.setVisibility(View.VISIBLE);
        tool_tip.setText("加载出错！");
        info_detail_webview.setVisibility(View.GONE);
        showToast(message);
    }

    /**
     * Null or empty content shows the no-data tip instead of loading an empty page.
     */
    @Override
    public void showServerSuc(String content) {
        if (!TextUtils.isEmpty(content)){
            tool_progress.setVisibility(View.GONE);
            tool_tip.setVisibility(View.GONE);
            info_detail_webview.setVisibility(View.VISIBLE);
            String html = htmlHead + StringEncoder.decode(content) + htmlTail;
            html = adjustImages(html);
            // The page is loaded as text/html in UTF-8 with no history URL.
            info_detail_webview.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        }
        else{
            tool_progress.setVisibility(View.GONE);
            tool_tip.setVisibility(View.VISIBLE);
            tool_tip.setText("暂无数据！");
            info_detail_webview.setVisibility(View.GONE);
        }
    }
    /**
     * Sends {"id": infoId} with a null first argument; infoId is null if the launching Intent
     * lacked the extra.
     */
    public void loadInfo(String infoId){
        Map<String, Object> params = new HashMap<>();

        params.put("id",infoId);
        presenter.loadInformationDetail(null, params);
    }
}
