package app.tbs.webview;

import android.webkit.WebResourceError;

import app.tbs.sdk.api.webkit.ResourceError;

public class ResourceErrorWrapper extends ResourceError {
    /**
     * The given request and error are not kept.
     */
    public ResourceErrorWrapper(ErrorRequest request, WebResourceError error) {
    }
}
