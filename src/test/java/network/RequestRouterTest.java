/*
 * Sends request type 105 through RequestRouter three times with one callback: for a known game id,
 * for an unknown id, and to a base URL where nothing listens. The callback records each call,
 * prefixing any that ran off the main looper. The final list therefore shows both which method
 * answered and on which thread.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.telvatia.game.gamebox.ScreenTestBase;
import com.telvatia.game.gamebox.network.beans.ResGameDetail;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.AppConfig;
import app.network.handler.ApiCallback;

public class RequestRouterTest extends ScreenTestBase {

    /** result true -> onSuccess, result false -> onError with the bean, nothing listening -> onFailure; all on the main looper. */
    @Test
    public void answersByResult() throws Exception {
        List<String> got = new ArrayList<>();
        ApiCallback cb = new ApiCallback() {
            void add(String s) {
                got.add((Looper.myLooper() == Looper.getMainLooper() ? "" : "off main: ") + s);
            }

            public void onSuccess(Object o) {
                add("success " + ((ResGameDetail) o).getData().getApp_title());
            }

            public void onError(Object o) {
                add("error " + ((ResGameDetail) o).getMsg());
            }

            public void onFailure(String msg) {
                add("failure " + msg);
            }
        };
        // The same map is reused, so the third call still carries id 99 but never reaches a
        // server.
        Map<String, Object> params = new HashMap<>();
        params.put("id", "1");
        // Each call is awaited before the next one is sent, so the recorded order matches the call
        // order.
        RequestRouter.getInstance().request(null, params, cb, 105);
        until(() -> got.size() == 1);
        params.put("id", "99");
        RequestRouter.getInstance().request(null, params, cb, 105);
        until(() -> got.size() == 2);
        // Binding port 0 takes a free port, and closing the socket at the end of the try releases
        // it, leaving an address that refuses connections.
        try (ServerSocket free = new ServerSocket(0)) {
            AppConfig.baseUrl = "http://127.0.0.1:" + free.getLocalPort() + "/";
        }
        RequestRouter.getInstance().request(null, params, cb, 105);
        until(() -> got.size() == 3);
        assertEquals(List.of("success 热血传奇", "error 游戏不存在"), got.subList(0, 2));
        // Only the prefix is checked because the port differs on each run; the full message is
        // passed as the assertion text so it appears if the check does not hold.
        assertTrue(got.get(2), got.get(2).startsWith("failure Failed to connect to /127.0.0.1:"));
    }
}
