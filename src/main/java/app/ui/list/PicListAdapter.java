/*
 * Shows a list of image paths in a RecyclerView, one item per path, and loads each image through
 * ImageLoadUtil. Each item layout holds two ImageViews, and mode picks which one is used. A mode
 * of 1 uses the horizontal view and hides the vertical one; any other value does the reverse.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvatia.game.gamebox.R;

import app.support.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class PicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<String> picPaths = new ArrayList<>();
    public int mode = 1;
    /**
     * Taken from the first parent passed to onCreateViewHolder and reused when loading images.
     */
    public Context context = null;

    public PicListAdapter(List<String> picPaths, int mode) {
        this.picPaths = picPaths;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // The adapter holds the caller's list itself, so the count is read from that list on each
        // call.
        return picPaths.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Returns the base value, so every item gets the same view type and a PicViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (context == null) {
            context = viewGroup.getContext();
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_pic_items, viewGroup, false);
        return new PicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PicViewHolder picViewHolder = (PicViewHolder) viewHolder;
        ImageView imageView;
        if (mode == 1) {
            // Hides only the unused ImageView; the chosen one keeps the visibility it was inflated
            // with.
            picViewHolder.verBackground.setVisibility(View.GONE);
            imageView = picViewHolder.horBackground;
        } else {
            picViewHolder.horBackground.setVisibility(View.GONE);
            imageView = picViewHolder.verBackground;
        }
        ImageLoadUtil.loadUrl(imageView, picPaths.get(i), context);//加载图片
    }

    public class PicViewHolder extends RecyclerView.ViewHolder {
        public ImageView verBackground;
        public ImageView horBackground;

        public PicViewHolder(View view) {
            super(view);
            verBackground = view.findViewById(R.id.game_pic_background_ver);
            horBackground = view.findViewById(R.id.game_pic_background_hor);

        }
    }
}
