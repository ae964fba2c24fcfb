/*
 * Binds SplashActivity's jump button and splash image from a root view and sends button clicks to
 * onViewClick through ButterKnife's debouncing listener. unbind clears both fields and the
 * listener, and it throws if called again.
 */
package com.telvatia.game.gamebox.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvatia.game.gamebox.R;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity target;

    /**
     * Holds the button view so that unbind can remove its listener after the activity's fields are
     * cleared.
     */
    public View jumpView;

    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        // The description string is what ButterKnife reports if the id is not found under source.
        view = Utils.findRequiredView(source, R.id.splash_jump, "field 'splash_jump' and method 'onViewClick'");
        target.splash_jump = Utils.castView(view, R.id.splash_jump, "field 'splash_jump'", Button.class);
        jumpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick();
            }
        });
        target.splash = Utils.findRequiredViewAsType(source, R.id.splash, "field 'splash'", ImageView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.splash_jump = null;
        target.splash = null;

        jumpView.setOnClickListener(null);
        jumpView = null;
    }
}
