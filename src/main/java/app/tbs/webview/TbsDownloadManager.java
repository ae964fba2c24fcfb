/*
 * Global static holder for a downloading flag and two status listeners, a primary and a secondary,
 * all set and read through plain accessors. TbsSettings.computeDownloadActive reads the flag
 * directly.
 */
package app.tbs.webview;

public class TbsDownloadManager {
    public static boolean downloading;
    public static DownloadStatusListener listener;
    public static DownloadStatusListener secondaryListener;

    public static void setDownloading(boolean downloading) {
        TbsDownloadManager.downloading = downloading;
    }

    public static DownloadStatusListener getListener() {
        return listener;
    }

    public static void setListener(DownloadStatusListener listener) {
        TbsDownloadManager.listener = listener;
    }

    public static DownloadStatusListener getSecondaryListener() {
        return secondaryListener;
    }

    public static void setSecondaryListener(DownloadStatusListener listener) {
        secondaryListener = listener;
    }
}
