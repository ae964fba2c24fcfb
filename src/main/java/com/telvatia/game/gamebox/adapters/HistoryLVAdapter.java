/*
 * Keeps up to five recent search strings for a ListView and persists them. addHistory and
 * removeHistory both change the list and refresh the view. Both then write the whole list, joined
 * by joinHistory, under "history" in the "appdatafile" store. getView reuses rows through a holder
 * tag and wires each row's delete button to removeHistory for that row's position.
 */
package com.telvatia.game.gamebox.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvatia.game.gamebox.R;

import app.support.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryLVAdapter extends BaseAdapter {

    public List<String> history = new ArrayList<>();

    public HistoryLVAdapter(List<String> history, Context context) {
        super();
        // Stores the caller's list itself, so additions and removals made here also change that
        // list.
        this.history = history;

    }

    /**
     * 获取第position个历史记录
     */
    public String getHistoryItem(int position) {
        return history.get(position);
    }

    /**
     * 拼接历史记录
     */
    public String joinHistory(List<String> history) {
        // Each entry is followed by "&&", including the last one, so ["a", "b"] becomes "a&&b&&".
        StringBuilder stringBuilder = new StringBuilder();
        for (String item : history) {
            stringBuilder.append(item).append("&&");
        }
        Log.e("aaaaaaa", "aaaa=" + stringBuilder);
        return stringBuilder.toString();
    }

    //添加一条历史记录，最多保留5条
    public void addHistory(String change) {
        // TextUtils.isEmpty rejects both null and empty text, so neither is ever stored.
        if (TextUtils.isEmpty(change))
            return;
        // An entry is skipped when the same text is already in the list.
        if (!history.contains(change)) {
            history.add(change);
            // An add can push the list at most one over the limit, so dropping index 0, the oldest
            // entry, brings it back to five.
            if (history.size() > 5) {
                history.remove(0);
            }
            Log.e("aaaaaaa", "eeeeeeeee" + history.size());
            this.notifyDataSetChanged();
            // The whole joined list is rewritten on every change, replacing the previously stored
            // value.
            SpUtils.putString("appdatafile", "history", joinHistory(history));
        }
    }

    public void removeHistory(int position) {
        history.remove(position);
        this.notifyDataSetChanged();
        SpUtils.putString("appdatafile", "history", joinHistory(history));

    }

    @Override
    public int getCount() {
        return history.size();
    }

    @Override
    public Object getItem(int position) {
        return history.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HistoryViewHolder holder = null;
        // A recycled row already carries its holder in its tag; only a new row is inflated and has
        // its views looked up.
        if (null == convertView) {
            holder = new HistoryViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false);
            holder.deleteButton = convertView.findViewById(R.id.history_delete);
            holder.titleView = convertView.findViewById(R.id.history_title);
            convertView.setTag(holder);
        }

        holder = (HistoryViewHolder) convertView.getTag();

        holder.titleView.setText(history.get(position));
        // The listener is set again on every bind, so a recycled delete button removes the row it
        // currently shows.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeHistory(position);
            }
        });

        return convertView;
    }

    public final class HistoryViewHolder {

        public ImageView deleteButton;
        public TextView titleView;

    }

}
