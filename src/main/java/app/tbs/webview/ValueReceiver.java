package app.tbs.webview;

/**
 * Receives a value of type T; the value arrives untyped and the receiver casts it.
 */
public interface ValueReceiver<T> {
    void onReceiveValue(Object value);
}
