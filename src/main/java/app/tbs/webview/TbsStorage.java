package app.tbs.webview;

import android.content.Context;

import java.io.File;

/**
 * 下载文件（x5.tbs、x5.tbs.temp）所在的目录
 */
public class TbsStorage {
    /**
     * The data folder lies in the app's private storage, so nothing has to be prepared.
     */
    public static void init() {
    }

    public static File getDataDir(Context context) {
        // getDir creates app_tbs in private storage on the first call if it is missing.
        return context.getDir("tbs", Context.MODE_PRIVATE);
    }
}
