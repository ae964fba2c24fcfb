package androidx.swiperefreshlayout.widget;

import android.os.SystemClock;
import android.view.MotionEvent;

/** Pulls a list down as a finger does; Robolectric never draws, so the spinner's animation end is called here. */
public class Pull {
    public static void down(SwipeRefreshLayout srl) {
        long t = SystemClock.uptimeMillis();
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Five moves in 100 px steps take the finger from y 10 down to 460; every event uses the
        // same time t.
        for (int y = 60; y <= 460; y += 100) {
            srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 460, 0));
        srl.mCircleView.onAnimationEnd();
    }
}
