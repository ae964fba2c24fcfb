package app.tbs.webview;

import android.net.Uri;
import android.webkit.ValueCallback;

    public class FileChooserCallback implements ValueReceiver<Uri[]> {
        public final ValueCallback callback;

        public FileChooserCallback(WebViewHost host, ValueCallback callback) {
            this.callback = callback;
        }

        public void deliverUris(Uri[] uris) {
            // Passes the array straight through; a null array is forwarded as is.
            callback.onReceiveValue(uris);
        }

        @Override
        public void onReceiveValue(Object object) {
            // The cast fails if the received value is not a Uri array.
            deliverUris((Uri[])object);
        }
    }
