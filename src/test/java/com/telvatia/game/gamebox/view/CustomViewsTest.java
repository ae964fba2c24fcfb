/*
 * Checks two custom views under Robolectric without an activity. For DownLoadProgress it collects
 * the text drawn for each status through a Canvas that records strings. For RoundImageView it
 * checks the height derived from the measured width and the ratio attributes.
 */
package com.telvatia.game.gamebox.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View.MeasureSpec;

import com.telvatia.game.gamebox.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void downLoadProgressDrawsTheTextOfEachState() {
        DownLoadProgress bar = new DownLoadProgress(ctx, null, android.R.attr.progressBarStyleHorizontal);
        bar.setProgress(40);
        List<String> texts = new ArrayList<>();
        // Records each string passed to drawText instead of rendering it.
        Canvas canvas = new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        };
        // Statuses 0 to 4 give only four strings between them. The 40% comes from the progress set
        // above.
        for (int status = 0; status <= 4; status++) {
            bar.setStatus(status);
            bar.onDraw(canvas);
        }
        assertEquals(List.of("下载", "40%", "打开", "继续"), texts);
    }

    @Test
    public void roundImageViewTakesItsHeightFromWidthAndRatio() {
        RoundImageView view = new RoundImageView(ctx, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cornerRadius, "12px")
                .addAttribute(R.attr.widthRatio, "4")
                .addAttribute(R.attr.heightRatio, "3").build());
        // The width is exactly 300 and the height unspecified, so the view derives height as 300 ×
        // 3 / 4 = 225.
        view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(12f, view.cornerRadius, 0);
        assertEquals(300, view.getMeasuredWidth());
        assertEquals(225, view.getMeasuredHeight());
    }
}
