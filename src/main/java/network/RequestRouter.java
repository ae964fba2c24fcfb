/*
 * Single dispatcher behind the presenters. request maps an integer type to one ApiService call and
 * hands it to send, which enqueues the call and sorts the reply into three ApiCallback outcomes.
 * The Retrofit service is built lazily and rebuilt whenever AppConfig.baseUrl stops matching the
 * URL it was built for, so a server change takes effect on the next request. Callbacks run on the
 * main looper.
 */
package network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telvatia.game.gamebox.network.beans.ResChanagePhone;
import com.telvatia.game.gamebox.network.beans.ResChanagePsd;
import com.telvatia.game.gamebox.network.beans.ResForgetPsd;
import com.telvatia.game.gamebox.network.beans.ResGameDetail;
import com.telvatia.game.gamebox.network.beans.ResGameList;
import com.telvatia.game.gamebox.network.beans.ResInfoDetail;
import com.telvatia.game.gamebox.network.beans.ResInformation;
import com.telvatia.game.gamebox.network.beans.ResInit;
import com.telvatia.game.gamebox.network.beans.ResLogin;
import com.telvatia.game.gamebox.network.beans.ResRegister;
import com.telvatia.game.gamebox.network.beans.ResSMS;

import java.util.Map;
import java.util.function.Predicate;

import app.config.AppConfig;
import app.network.api.ApiService;
import app.network.handler.ApiCallback;
import app.network.handler.RequestHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求分发：按请求类型调用 ApiService 的接口，回调在主线程执行
 */
public class RequestRouter implements RequestHandler {
    /**
     * Eagerly created singleton; service stays null until the first request.
     */
    private static final RequestRouter instance = new RequestRouter();
    private ApiService service;
    private String serviceUrl;//service 所用的服务器地址

    public static RequestRouter getInstance() {
        return instance;
    }

    @Override
    public void request(Context context, Map<String, Object> params, ApiCallback callback, int type) {
        // serviceUrl starts null, so the first call always builds the service. Calling equals on
        // AppConfig.baseUrl requires baseUrl to be non-null.
        if (!AppConfig.baseUrl.equals(serviceUrl)) {
            serviceUrl = AppConfig.baseUrl;
            // Retrofit rejects a base URL that does not end with '/'. The main-looper executor
            // makes onResponse and onFailure run on the UI thread.
            service = new Retrofit.Builder()
                    .baseUrl(serviceUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(ApiService.class);
        }
        // Types missing from the switch, such as 109 or 113, send nothing and never call the
        // callback.
        switch (type) {
            case 101: send(service.login(params), ResLogin::isResult, callback); break;
            case 102: send(service.resetPassword(params), ResForgetPsd::isResult, callback); break;
            case 103: send(service.register(params), ResRegister::isResult, callback); break;
            case 104: send(service.getGameList(params), ResGameList::isResult, callback); break;
            case 105: send(service.getGameDetail(params), ResGameDetail::isResult, callback); break;
            case 106: send(service.searchGames(params), ResGameList::isResult, callback); break;
            case 107: send(service.getArticleList(params), ResInformation::isResult, callback); break;
            case 108: send(service.getArticleDetail(params), ResInfoDetail::isResult, callback); break;
            case 110: send(service.initSdk(params), ResInit::isResult, callback); break;
            case 111: send(service.getSmsCode(params), ResSMS::isResult, callback); break;
            case 112: send(service.changePassword(params), ResChanagePsd::isResult, callback); break;
            case 114: send(service.bindUser(params), ResChanagePhone::isResult, callback); break;
        }
    }

    /**
     * result decides success from the parsed body; e.g. ResSMS::isResult returns the server's
     * result flag.
     */
    private <T> void send(Call<T> call, Predicate<T> result, ApiCallback callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                T bean = response.body();
                // Response.body() is null for any non-2xx status, so a 404 reaches onFailure as
                // "HTTP 404".
                if (bean == null) {//非 2xx 或没有内容
                    callback.onFailure("HTTP " + response.code());
                } else if (result.test(bean)) {
                    callback.onSuccess(bean);
                } else {
                    // A parsed body whose flag is false goes to onError as the whole bean, not as
                    // a string.
                    callback.onError(bean);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Covers network and conversion failures; getMessage may return null.
                callback.onFailure(t.getMessage());
            }
        });
    }
}
