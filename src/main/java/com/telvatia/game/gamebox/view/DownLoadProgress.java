/*
 * Draws a progress bar whose overlay depends on the status field, painted after the normal bar.
 * Status 0 and 3 paint a filled rounded button with a label, 1 paints the current progress as a
 * percentage, and 2 paints a label with no button. Any other status leaves only the bar. One
 * shared Paint is reconfigured before each draw. setStatus only stores the value, so the new look
 * appears the next time the view is drawn.
 */
package com.telvatia.game.gamebox.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.telvatia.game.gamebox.R;

import shared.lib.ui.res.util.SizeUtil;

/**
 * 下载进度条,下载按钮
 */
@SuppressLint("AppCompatCustomView")
public class DownLoadProgress extends ProgressBar {
    /**
     * Corner radii in pixels, passed as the x and y radius to drawRoundRect for the button
     * background.
     */
    public int cornerX=50;
    public int cornerY=50;
    /**
     * Shared by all draw paths; colour, text size and alignment are set again before each text
     * draw so earlier settings don't carry over.
     */
    public Paint paint = new Paint();
    public int status = 0;

    public DownLoadProgress(Context context) {
        super(context);
    }

    public DownLoadProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownLoadProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void drawText(Canvas canvas, String string){
        paint.setColor(getResources().getColor(R.color.info_line_backg)); //设置颜色
        paint.setTextSize(SizeUtil.toPx(getContext(), 12));
        paint.setTextAlign(Paint.Align.CENTER);
        // The baseline sits 12 pixels below the vertical centre. In a 200 by 60 view the text is
        // centred at x 100 with its baseline at y 42.
        canvas.drawText(string, getWidth() / 2, getHeight() / 2 +12, paint);
    }

    public void drawButton(Canvas canvas,String string){
        paint.setColor(getResources().getColor(R.color.bottom_backg_light)); //设置颜色
        RectF rectF = new RectF(0,0,getWidth(),getHeight());
        // FILL stays set on the shared paint afterwards and is also in effect for later text
        // draws.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rectF,cornerX,cornerY,paint);

        paint.setColor(getResources().getColor(R.color.info_line_backg)); //设置颜色
        paint.setTextSize(SizeUtil.toPx(getContext(), 12));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(string, getWidth() / 2, getHeight() / 2 +12, paint);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch(status){
            case 0:
                //下载
                drawButton(canvas,"下载");
                break;
            case 1:
                // getProgress() comes from ProgressBar, so a progress of 37 is shown as "37%".
                String text = getProgress() + "%";
                paint.setColor(getResources().getColor(R.color.download_backg));
                paint.setTextSize(SizeUtil.toPx(getContext(), 12));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, getWidth() / 2, getHeight() / 2 +12, paint);
                break;
            case 2:
                //打开
                drawText(canvas,"打开");
                break;
            case 3:
                //继续
                drawButton(canvas,"继续");
                break;
        }
    }

    public void setStatus(int status){
        this.status = status;
    }
}
