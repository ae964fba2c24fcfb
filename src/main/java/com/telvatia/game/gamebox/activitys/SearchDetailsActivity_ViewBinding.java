/*
 * Wires SearchDetailsActivity's views from a root view and later releases them. The constructor
 * looks up the return image and the frame layout by id and stores both on the activity. It routes
 * clicks on the return image to the activity's onClick through ButterKnife's debouncing listener.
 * unbind reverses this by clearing the activity's fields and detaching the listener, and it can
 * run only once.
 */
package com.telvatia.game.gamebox.activitys;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvatia.game.gamebox.R;

public class SearchDetailsActivity_ViewBinding implements Unbinder {
    public SearchDetailsActivity target;

    /**
     * Kept so that unbind can remove the click listener after the activity's fields have been
     * nulled.
     */
    public View returnView;

    public SearchDetailsActivity_ViewBinding(final SearchDetailsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.search_datail_return, "field 'search_datail_return' and method 'onClick'");
        target.search_datail_return = Utils.castView(view, R.id.search_datail_return, "field 'search_datail_return'", ImageView.class);
        returnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.search_details_framelayout = Utils.findRequiredViewAsType(source, R.id.search_details_framelayout, "field 'search_details_framelayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        SearchDetailsActivity target = this.target;
        // A second unbind finds target already null and throws here instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search_datail_return = null;
        target.search_details_framelayout = null;

        returnView.setOnClickListener(null);
        returnView = null;
    }
}
