/*
 * Wraps Glide so image views show one shared placeholder while a URL or drawable loads, optionally
 * cropped to rounded corners, and formats epoch-second strings as dates.
 */
package app.support;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.telvatia.game.gamebox.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageLoadUtil {

    /**
     * One shared options object that every load method applies, so changing it changes the
     * placeholder for all of them.
     */
    public static RequestOptions placeholderOptions = new RequestOptions().placeholder(R.mipmap.ddt_not_pic);

    public static void loadUrl(ImageView iv, String url, Context context){
        RequestBuilder<Drawable> load = Glide.with(context).load(url);
        load.apply(placeholderOptions);
        load.into(iv);
    }


    public static void loadRounded(ImageView iv,String url,int roundPix, Context context){
        RequestBuilder<Drawable> load = Glide.with(context).load(url);
        load.apply(placeholderOptions);
        // new RoundedCorners(roundPix) applies a corner radius in pixels on top of the placeholder.
        load.apply(RequestOptions.bitmapTransform(new RoundedCorners(roundPix)));
        load.into(iv);
    }
    /**
     * Same as loadRounded but loads an in-memory Drawable instead of a URL; roundPix is the corner
     * radius in pixels.
     */
    public static void loadDrawable(ImageView iv,Drawable drawable,int roundPix, Context context){
        RequestBuilder<Drawable> load = Glide.with(context).load(drawable);
        load.apply(placeholderOptions);
        load.apply(RequestOptions.bitmapTransform(new RoundedCorners(roundPix)));
        load.into(iv);
    }
    /**
     * time is in seconds, and multiplying by 1000 gives the milliseconds Date expects. For
     * example, "86400" prints as 1970-01-02 when the default time zone is UTC, because the
     * formatter uses the device's zone. A non-numeric string throws NumberFormatException.
     */
    public static String formatTimestamp(String time){
        Date date = new Date(Long.parseLong(time)*1000L);
        SimpleDateFormat sf=new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sf.format(date);
    }

}
