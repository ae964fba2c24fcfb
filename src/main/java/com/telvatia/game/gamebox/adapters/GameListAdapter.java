/*
 * Feeds a RecyclerView with game cards followed by one footer row that shows the paging state.
 * items mixes game entries with a single trailing String marker, which becomes view type 1000, a
 * ToolViewHolder, and is updated by updateFooter. addPage swaps the old marker for a new page plus
 * a fresh marker and records the page number. Both the footer and hasMore assume ten entries per
 * page. Taps open the game detail screen or the game's download link.
 */
package com.telvatia.game.gamebox.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telvatia.game.gamebox.R;
import com.telvatia.game.gamebox.activitys.GameDetailActivity;
import com.telvatia.game.gamebox.network.beans.ResGameList;
import com.telvatia.game.gamebox.view.DownLoadProgress;

import app.ui.list.ToolViewHolder;
import app.support.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class GameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Game entries in display order, followed by a String marker as the last element once any page
     * has been added.
     */
    public List<Object> items = new ArrayList<>();

    /**
     * The number of the last page passed to addPage; the footer and hasMore compare the list size
     * against page * 10 + 1.
     */
    public int page = 1;

    public class GameViewHolder extends RecyclerView.ViewHolder {

        public ImageView background;  //背景图片
        public ImageView titleImage; //大标题图标
        public TextView headTitle; //大标题
        public TextView subHeadTitle; //子标题
        public DownLoadProgress downloadProgress; //下载进度
        public CardView cardView;

        private GameViewHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.gamelist_background_iv);
            titleImage = itemView.findViewById(R.id.gamelist_title_iv);
            headTitle = itemView.findViewById(R.id.gamelist_headtitle_tv);
            subHeadTitle = itemView.findViewById(R.id.gamelist_subheadtitle_tv);
            downloadProgress = itemView.findViewById(R.id.game_download);
            cardView = itemView.findViewById(R.id.gamelist_item_cardview);
        }
    }

    public Activity activity = null;

    public GameListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof String) {
            return 1000;
        }

        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 1000) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.buttom_tool_view, viewGroup, false);
            return new ToolViewHolder(view);

        }

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_gamelist_items, viewGroup, false);
        return new GameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (items.get(position) instanceof String) {
            updateFooter((ToolViewHolder) viewHolder);
        } else {
            GameViewHolder gameHolder = (GameViewHolder) viewHolder;
            ResGameList.GameData data = (ResGameList.GameData) items.get(position);

            ImageLoadUtil.loadUrl(gameHolder.background, data.getCover(), activity);
            ImageLoadUtil.loadUrl(gameHolder.titleImage, data.getIcon(), activity);
            gameHolder.headTitle.setText(data.getApp_title());

            //如果游戏描述太长只显示前指定几位
            String subTitle = data.getRepository();
            // Descriptions longer than 13 characters are cut. A 20-character text shows its first
            // 13 characters plus "...", 16 characters in all.
            if (subTitle.length() > 13) {
                subTitle = subTitle.substring(0, 13) + "...";
            }
            gameHolder.subHeadTitle.setText(subTitle);

            //设置点击事件
            gameHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailActivity.start(activity, data.getId());
                }
            });

            //设置点击下载事件
            gameHolder.downloadProgress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUrl(data.getDownloadslink());
                }
            });
        }
    }

    public void updateFooter(ToolViewHolder vh) {
        // Ten entries per page plus the marker. After page 2, 21 items means a full page came
        // back, so the spinner shows. 18 items (ten, then seven) shows the end tip instead.
        if (items.size() < page * 10 + 1) {
            vh.tipView.setVisibility(View.VISIBLE);
            vh.progressBar.setVisibility(View.GONE);
        } else {
            vh.tipView.setVisibility(View.GONE);
            vh.progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void openUrl(String url) {
        //没有协议头时补上https
        if (!url.contains("http://") && !url.contains("https://")) {
            url = "https://" + url;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }


    /**
     * 添加新的一页
     */
    public void addPage(List<Object> list, int page) {
        if (list != null) {
            this.page = page;
            // Each page after the first replaces the footer marker, taken to be the last element,
            // so the list again ends in a single marker.
            if (page != 1) {
                items.remove(items.size() - 1);
            }
            items.addAll(list);
            items.add("showAllFinish");
            notifyDataSetChanged();
        }
    }

    public boolean hasMore() {
        // True when the last page was full. With page 1, 11 items (ten entries and the marker)
        // returns true, and 8 items returns false.
        return items.size() >= page * 10 + 1;
    }

    //清空所有item
    public void clearItems() {
        // Removes the marker as well, so a following addPage with page 1 starts a fresh list
        // without removing anything.
        items.clear();
        notifyDataSetChanged();
    }
}
