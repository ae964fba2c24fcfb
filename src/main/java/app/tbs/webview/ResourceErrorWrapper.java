package app.tbs.webview;

import android.webkit.WebResourceError;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

import app.tbs.sdk.api.webkit.ResourceError;

public class ResourceErrorWrapper extends ResourceError {
    /**
     * The given request and error are not kept.
     */
    public ResourceErrorWrapper(WebResourceRequest request, WebResourceError error) {
    }
}
