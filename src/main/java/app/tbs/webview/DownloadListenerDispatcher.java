/*
 * Reacts to a download status change: marks downloading as finished in both TbsDownloadManager and
 * TbsSettings, recomputes downloadActive, then forwards the same status to the primary and then
 * the secondary listener, skipping either one when it is null.
 */
package app.tbs.webview;

/**
 * Forwards status changes to the registered download listeners.
 */
public final class DownloadListenerDispatcher implements DownloadStatusListener {
    @Override public void onStatusChanged(int status) {
        TbsDownloadManager.setDownloading(false);
        TbsSettings.downloadActive = false;
        TbsSettings.downloadActive = TbsSettings.computeDownloadActive();

        if (TbsDownloadManager.getListener() != null) {
            TbsDownloadManager.getListener().onStatusChanged(status);
        }
        if (TbsDownloadManager.getSecondaryListener() != null) {
            TbsDownloadManager.getSecondaryListener().onStatusChanged(status);
        }
    }
}
