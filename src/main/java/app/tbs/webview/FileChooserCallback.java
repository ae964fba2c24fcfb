/*
 * Adapts a TBS SDK ValueCallback of Uri arrays to a platform ValueCallback, so a file chooser
 * result reaches the platform callback unchanged.
 */
package app.tbs.webview;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.tencent.smtt.sdk.WebView;

    public class FileChooserCallback implements com.tencent.smtt.sdk.ValueCallback<Uri[]> {
        public final ValueCallback callback;

        /**
         * Only the callback is stored, and it must be non-null before a result arrives.
         */
        public FileChooserCallback(WebView host, ValueCallback callback) {
            this.callback = callback;
        }

        public void deliverUris(Uri[] uris) {
            callback.onReceiveValue(uris);
        }

        @Override
        public void onReceiveValue(Uri[] uris) {
            deliverUris(uris);
        }
    }
