/*
 * Holds a RecyclerView item's progress bar and tip text, found by id once when the holder is built
 * so binding code can reuse them.
 */
package app.ui.list;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvatia.game.gamebox.R;

public class ToolViewHolder extends RecyclerView.ViewHolder {
    public ProgressBar progressBar;
    public TextView tipView;

    public ToolViewHolder(View itemView) {
        super(itemView);
        progressBar = itemView.findViewById(R.id.tool_progress);
        tipView = itemView.findViewById(R.id.tool_tip);
    }
}
