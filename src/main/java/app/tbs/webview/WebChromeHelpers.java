package app.tbs.webview;

/**
 * Holds only the nested types; the class has no members of its own.
 */
public class WebChromeHelpers {
    /**
     * Base of the file chooser requests.
     */
    public static class FileChooserBase {
    }
}
