/*
 * Wraps platform file chooser parameters as a WebChromeHelpers.FileChooserBase for a TBS WebView.
 */
package app.tbs.webview;

import android.webkit.WebChromeClient;

import com.tencent.smtt.sdk.WebView;

    public class FileChooserRequest extends WebChromeHelpers.FileChooserBase {
        public FileChooserRequest(WebView host, WebChromeClient.FileChooserParams params) {
        }
    }
