package app.network.handler;

/**
 * Result listener for a request; onError receives the response bean whose result is false, and
 * onFailure the message of a call that failed.
 */
public interface ApiCallback<T> {
    void onSuccess(T t);
    void onError(T t);
    void onFailure(String msg);
}
