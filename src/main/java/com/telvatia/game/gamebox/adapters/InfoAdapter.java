/*
 * Lists news entries in a RecyclerView with a trailing footer row that shows whether more pages
 * are coming. Entries and a single String marker share items. The marker becomes view type 1000
 * and a ToolViewHolder, and updateFooter shows its tip or its spinner based on page and the list
 * size, assuming ten entries per page. Tapping an entry opens InfoWebViewActivity with a shortened
 * title and the entry id.
 */
package com.telvatia.game.gamebox.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvatia.game.gamebox.R;
import com.telvatia.game.gamebox.activitys.InfoWebViewActivity;
import com.telvatia.game.gamebox.network.beans.ResInformation;

import app.ui.list.ToolViewHolder;
import app.support.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class InfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * News entries in display order, ending in one String marker once a page has been added.
     */
    public List<Object> items = new ArrayList<>();

    public int page = 1;

    public class InfoViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView; //消息的图片
        public TextView titleView; //消息的标题
        public TextView visitorCountView; //消息的访问次数
        public TextView timeView; //消息的添加时间

        //整个的布局，消息的点击跳转等
        public RelativeLayout layout;

        private InfoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.info_item_iv);
            titleView = itemView.findViewById(R.id.info_item_title);
            visitorCountView = itemView.findViewById(R.id.already_look_count);

            timeView = itemView.findViewById(R.id.info_item_time);
            layout = itemView.findViewById(R.id.info_rl);
        }
    }

    /**
     * Taken from the first parent passed to onCreateViewHolder and used for image loading and for
     * starting the web page, where it is cast to Activity.
     */
    public Context context = null;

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
        // Set only once; parents passed in later calls are not used.
        if (context == null) {
            context = viewGroup.getContext();
        }

        if (viewType == 1000) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.buttom_tool_view, viewGroup, false);
            return new ToolViewHolder(view);
        }

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.info_recyclerview_item, viewGroup, false);
        return new InfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (items.get(i) instanceof String) {
            updateFooter((ToolViewHolder) viewHolder);
        } else {
            InfoViewHolder holder = (InfoViewHolder) viewHolder;
            ResInformation.InfoData data = (ResInformation.InfoData) items.get(i);

            //加载圆角图片
            ImageLoadUtil.loadRounded(holder.imageView, data.getImage(), 20, context);

            holder.timeView.setText(ImageLoadUtil.formatTimestamp(data.getAdd_time()));
            holder.titleView.setText(data.getTitle());
            holder.visitorCountView.setText(data.getVisitors());

            //设置点击事件
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String title = data.getTitle();
                    // Titles longer than 10 characters are cut to 10 plus "...", so a 15-character
                    // title is passed on as 13 characters.
                    if (title.length() > 10) {
                        title = title.substring(0, 10) + "...";
                    }
                    InfoWebViewActivity.start((Activity) context, title, data.getId());
                }
            });
        }
    }

    public void updateFooter(ToolViewHolder vh) {
        // With page 3, a full run is 30 entries plus the marker, 31 items, which keeps the
        // spinner; any shorter list shows the end tip.
        if (items.size() < page * 10 + 1) {
            vh.tipView.setVisibility(View.VISIBLE);
            vh.progressBar.setVisibility(View.GONE);
        } else {
            vh.tipView.setVisibility(View.GONE);
            vh.progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 添加新的一页
     */
    public void addPage(List<Object> list, int page) {
        if (list != null) {
            this.page = page;
            // Later pages drop the old marker, taken to be the last element, before appending, so
            // one marker again ends the list.
            if (page != 1) {
                items.remove(items.size() - 1);
            }
            items.addAll(list);
            items.add("showAllFinish");
            notifyDataSetChanged();
        }
    }

    public boolean hasMore() {
        // Mirrors the footer test: true when the last page filled all ten slots, as with 11 items
        // after page 1.
        return items.size() >= page * 10 + 1;
    }

    //清空所有item
    public void clearItems() {
        // The marker is cleared too, so the next page 1 starts from an empty list.
        items.clear();
        notifyDataSetChanged();
    }
}
