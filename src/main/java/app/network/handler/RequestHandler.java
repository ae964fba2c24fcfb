/*
 * Contract for sending one request of an int type, answering through ApiCallback.
 */
package app.network.handler;

import android.content.Context;

import java.util.Map;

public interface RequestHandler {
    void request(Context context, Map<String, Object> param, ApiCallback callback, int type);
}
