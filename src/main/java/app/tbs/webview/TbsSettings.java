package app.tbs.webview;

import android.content.Context;

public class TbsSettings {
    /**
     * Whether a core download is running.
     */
    public static boolean downloadActive;

    /**
     * The region saved in the download config; oversea installs keep the apk as x5.oversea.tbs.org.
     */
    public static boolean isOversea(Context context) {
        return TbsPrefs.getInstance(context).prefs.getBoolean("is_oversea", false);
    }

    public static boolean computeDownloadActive() {
        // Reads TbsDownloadManager's flag live; this call does not update downloadActive above.
        return TbsDownloadManager.downloading;
    }
}
