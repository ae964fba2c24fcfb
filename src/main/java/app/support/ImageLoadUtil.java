package app.support;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.telvatia.game.gamebox.R;

import e.b.a.c_2;
import e.b.a.h;
import e.b.a.m.l.c.r;
import e.b.a.q.f_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageLoadUtil {

    /**
     * Shared options showing the same placeholder image for every load.
     */
    public static f_2 placeholderOptions = new f_2().a(R.mipmap.ddt_not_pic);

    public static void loadUrl(ImageView iv, String url, Context context){
        h<Drawable> load = c_2.e(context).a(url);
        load.a(placeholderOptions);
        load.a(iv);
    }


    public static void loadRounded(ImageView iv,String url,int roundPix, Context context){
        h<Drawable> load = c_2.e(context).a(url);
        load.a(placeholderOptions);
        // new r(roundPix) applies a corner radius in pixels on top of the placeholder.
        load.a(f_2.b(new r(roundPix)));
        load.a(iv);
    }
    public static void loadDrawable(ImageView iv,Drawable drawable,int roundPix, Context context){
        h<Drawable> load = c_2.e(context).d(drawable);
        load.a(placeholderOptions);
        load.a(f_2.b(new r(roundPix)));
        load.a(iv);
    }
    public static String formatTimestamp(String time){
        // time is in seconds since the epoch and is scaled to milliseconds; non-numeric input
        // throws NumberFormatException. Example: "0" formats as 1970-01-01 in UTC.
        Date date = new Date(Long.parseLong(time)*1000L);
        SimpleDateFormat sf=new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sf.format(date);
    }

}
