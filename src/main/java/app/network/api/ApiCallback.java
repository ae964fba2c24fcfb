package app.network.api;

/**
 * Result listener for a request; onError receives only a message string.
 */
public interface ApiCallback<T> {
    void onSuccess(T t);
    void onError(String msg);
    void onData(T t);
}
