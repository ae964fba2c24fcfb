/*
 * Declares the Retrofit endpoints the app calls for SDK setup, registration, login, SMS codes,
 * passwords, phone binding, the game list, search and detail, and the article list and detail.
 * Every method is a form-encoded POST. Its map entries become the body fields, and the path is
 * resolved against the Retrofit base URL. Each returns a Call that sends nothing until it is
 * executed or enqueued, and the response body is converted into the named bean by the Retrofit
 * instance's converter.
 */
package app.network.api;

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

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

public interface ApiService {
    @FormUrlEncoded
    @POST("Android/Userhandle/SdkInit")
    Call<ResInit> initSdk(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("Android/Userhandle/Register")
    Call<ResRegister> register(@FieldMap Map<String, Object> param);

    /**
     * bindUser and unbindPhone share the ResChanagePhone response type.
     */
    @FormUrlEncoded
    @POST("Android/Userhandle/Bindinguser")
    Call<ResChanagePhone> bindUser(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("Android/Userhandle/Unbind")
    Call<ResChanagePhone> unbindPhone(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("Android/Userhandle/ResetPwds")
    Call<ResForgetPsd> resetPassword(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("Android/Userhandle/changePassword")
    Call<ResChanagePsd> changePassword(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("Android/Userhandle/getSMSmessage")
    Call<ResSMS> getSmsCode(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("Android/Userhandle/Login")
    Call<ResLogin> login(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("Android/gameList/getList")
    Call<ResGameList> getGameList(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("Android/Article/getList")
    Call<ResInformation> getArticleList(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("Android/Article/getDetails")
    Call<ResInfoDetail> getArticleDetail(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("Android/gameList/detail")
    Call<ResGameDetail> getGameDetail(@FieldMap Map<String, Object> param);


    /**
     * Search results decode into the same ResGameList bean as getGameList.
     */
    @FormUrlEncoded
    @POST("Android/gameList/search")
    Call<ResGameList> searchGames(@FieldMap Map<String, Object> param);
}
