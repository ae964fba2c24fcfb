package app.tbs.webview;

/**
 * The request that a resource error belongs to.
 */
public interface ErrorRequest {
}
