/*
 * Image view that draws its bitmap stretched to the view's size and clipped to a rounded
 * rectangle, and can set its height from its width by a fixed ratio. onDraw paints a rounded
 * rectangle into an offscreen bitmap. It then draws the scaled image over it with SRC_IN, so only
 * pixels inside the rectangle stay, and copies the result to the view's canvas. cornerRadius and
 * the two ratios come from XML attributes in the two-argument constructor and stay 0 otherwise.
 */
package com.telvatia.game.gamebox.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.telvatia.game.gamebox.R;

/**
 * 圆角图
 */
public class RoundImageView extends AppCompatImageView {

    /**圆角大小*/  
    public float cornerRadius = 0;  
  
    /**图片宽比例*/  
    public int widthRatio = 0;  
  
    /**图片高比例*/  
    public int heightRatio = 0;  
  
    /**画笔*/  
    public Paint paint;  
    /**
     * Created once per view and reused on every draw; onDraw switches it on and off the shared
     * paint.
     */
    public PorterDuffXfermode xfermode;  
    
    /**
     * Reads no attributes, so cornerRadius stays 0 (square corners) and onMeasure skips the ratio
     * step.
     */
    public RoundImageView(Context context) {
        super(context);  
        paint = new Paint();  
        paint.setDither(true);  
        paint.setAntiAlias(true);  
        /**设置Xfermode的Mode为SRC_IN*/  
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);  
    }  

    /**
     * 构造器
     * @param context
     * @param attrs
     */
    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();  
        paint.setDither(true);  
        paint.setAntiAlias(true);  
        /**设置Xfermode的Mode为SRC_IN*/
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);  
  
        // roundType is read and its value thrown away.
        TypedArray typedArray = context  
            .obtainStyledAttributes(attrs, R.styleable.RoundImageView);  
  
        /**获取自定义属性和默认值**/
        cornerRadius = typedArray.getDimension(R.styleable.RoundImageView_cornerRadius, 0); 
        typedArray.getInt(R.styleable.RoundImageView_roundType, 0);  
        widthRatio = typedArray.getInt(R.styleable.RoundImageView_widthRatio, 0);
        heightRatio = typedArray.getInt(R.styleable.RoundImageView_heightRatio, 0);
  
        // Recycle only after all attributes are read; the TypedArray must not be used afterwards.
        typedArray.recycle();
    }

    /**
     * 缩放图片
     * @param bmp
     * @return
     */
    public Bitmap scaleDrawable(BitmapDrawable bmp) {
        // Separate factors for each axis stretch the image to the view's exact size. A 400 by 400
        // image in a 200 by 100 view gives 0.5 and 0.25, producing a 200 by 100 bitmap.
        float scaleWidth =1.0f * getWidth()/bmp.getIntrinsicWidth(); 
        float scaleHeight =1.0f * getHeight()/bmp.getIntrinsicHeight(); 
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight); 
        return Bitmap.createBitmap(bmp.getBitmap(), 0, 0,bmp.getIntrinsicWidth() ,  bmp.getIntrinsicHeight(), matrix,true);  
    }
    
    /**
     * 画布
     * @param canvas
     */
    @Override  
    public void onDraw(Canvas canvas) {
        // The cast comes before the null check, so the drawable must be a BitmapDrawable or null.
        // super.onDraw is not called, so only the output built here is shown.
        BitmapDrawable drawable = (BitmapDrawable) getDrawable();  
  
        if (drawable != null) {  
            // A fresh transparent ARGB_8888 bitmap on each draw supplies the alpha channel that
            // SRC_IN compares against.
            Bitmap offscreenBitmap = Bitmap.createBitmap(getWidth(), getHeight(),  
                Bitmap.Config.ARGB_8888);
            Canvas offscreenCanvas = new Canvas(offscreenBitmap);  
            
            // The paint still carries SRC_IN from the previous draw. Without this reset, the
            // rectangle would be drawn with SRC_IN onto an empty bitmap and leave nothing to clip
            // the image to.
            paint.setXfermode(null);  
  
            offscreenCanvas.drawRoundRect(0.0F, 0.0F, getWidth(), getHeight(),cornerRadius, cornerRadius, paint);  
            paint.setXfermode(xfermode);  
            offscreenCanvas.drawBitmap(scaleDrawable(drawable), 0.0F, 0.0F,paint);  
  
            // A null paint copies the offscreen result as it is, transparent corners included.
            canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, null);  
        }  
    }  
  
    @Override  
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
        // With either ratio 0, the size from super.onMeasure is kept unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        /**按宽高比例计算高度*/
        if (heightRatio != 0 && widthRatio != 0) {  
            // The height is taken from the width and the ratio. For example, width 300 with
            // widthRatio 4 and heightRatio 3 gives 300*3/4 = 225. getMeasuredWidth() is the width
            // just measured by super.onMeasure, so it is known on the first measure too.
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() * heightRatio / widthRatio);  
        }  

    }
}
