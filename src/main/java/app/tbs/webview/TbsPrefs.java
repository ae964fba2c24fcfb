package app.tbs.webview;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * TBS 下载配置（tbs_download_version_type、tbs_decouplecoreversion、is_oversea）
 */
public class TbsPrefs {
    public SharedPreferences prefs;

    public TbsPrefs(Context context) {
        // MODE_PRIVATE: only this app can read the tbs_download_config file that holds these keys.
        prefs = context.getSharedPreferences("tbs_download_config", Context.MODE_PRIVATE);
    }

    /**
     * The system already keeps one SharedPreferences per name, so a new wrapper each time is enough.
     */
    public static TbsPrefs getInstance(Context context) {
        return new TbsPrefs(context);
    }
}
