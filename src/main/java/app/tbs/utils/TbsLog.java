/*
 * Forwards a tag and message to Android's info-level log.
 */
package app.tbs.utils;

import android.util.Log;

public class TbsLog {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
