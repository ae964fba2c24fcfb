/*
 * Callback that receives an integer status each time a download's state changes.
 */
package app.tbs.webview;

public interface DownloadStatusListener {
    void onStatusChanged(int status);
}
