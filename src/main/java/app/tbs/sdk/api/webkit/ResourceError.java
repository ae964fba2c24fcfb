package app.tbs.sdk.api.webkit;

/**
 * Base of the resource errors reported to a web view.
 */
public class ResourceError {
}
