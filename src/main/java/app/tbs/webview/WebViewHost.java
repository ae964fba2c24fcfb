package app.tbs.webview;

/**
 * The web view that a file chooser or an error belongs to.
 */
public interface WebViewHost {
}
