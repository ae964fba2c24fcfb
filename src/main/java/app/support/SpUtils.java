/*
 * Reads and writes strings in named private SharedPreferences files through the context stored by
 * init, which must run before any other method or appContext is null. spkey names the file; a
 * missing key reads as an empty string.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {
    public static Context appContext;


    public static void init(Context context) {
        appContext = context;

    }

    /**
     * apply() writes to disk in the background, but getString sees the new value at once.
     */
    public static void putString(String spkey, String key, String value) {
        SharedPreferences prefs = appContext.getSharedPreferences(spkey, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, value);
        edit.apply();
    }

    public static String getString(String spkey, String key) {
        SharedPreferences prefs = appContext.getSharedPreferences(spkey, Context.MODE_PRIVATE);
        return prefs.getString(key,"");
    }

    /**
     * key[i] is paired with value[i], so value must be at least as long as key; all pairs are
     * saved by one apply.
     */
    public static void putStrings(String spkey, String[] key, String[] value) {
        SharedPreferences prefs = appContext.getSharedPreferences(spkey, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        for (int i = 0; i < key.length; i++) {
            edit.putString(key[i], value[i]);
        }
        edit.apply();
    }



}
