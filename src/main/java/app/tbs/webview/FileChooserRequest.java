package app.tbs.webview;

import android.webkit.WebChromeClient;

    public class FileChooserRequest extends WebChromeHelpers.FileChooserBase {
        /**
         * The host and params are accepted but not kept.
         */
        public FileChooserRequest(WebViewHost host, WebChromeClient.FileChooserParams params) {
        }
    }
