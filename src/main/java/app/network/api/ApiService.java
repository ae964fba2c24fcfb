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

import g.b_2;
import g.q.c_2;
import g.q.d_2;
import g.q.l;

import java.util.Map;

/**
 * Each endpoint is a form-encoded POST whose Map entries become the form fields.
 */
public interface ApiService {
    /**
     * Every method takes the same untyped Map, so a missing or misspelled field name is not caught
     * at compile time.
     */
    @d_2
    @l("Android/Userhandle/SdkInit")
    b_2<ResInit> initSdk(@c_2 Map<String, Object> param);

    @d_2
    @l("Android/Userhandle/Register")
    b_2<ResRegister> register(@c_2 Map<String, Object> param);

    /**
     * bindUser and unbindPhone both map to ResChanagePhone; changing that bean affects both
     * endpoints.
     */
    @d_2
    @l("Android/Userhandle/Bindinguser")
    b_2<ResChanagePhone> bindUser(@c_2 Map<String, Object> param);

    @d_2
    @l("Android/Userhandle/Unbind")
    b_2<ResChanagePhone> unbindPhone(@c_2 Map<String, Object> param);

    @d_2
    @l("Android/Userhandle/ResetPwds")
    b_2<ResForgetPsd> resetPassword(@c_2 Map<String, Object> param);

    @d_2
    @l("Android/Userhandle/changePassword")
    b_2<ResChanagePsd> changePassword(@c_2 Map<String, Object> param);

    @d_2
    @l("Android/Userhandle/getSMSmessage")
    b_2<ResSMS> getSmsCode(@c_2 Map<String, Object> param);

    @d_2
    @l("Android/Userhandle/Login")
    b_2<ResLogin> login(@c_2 Map<String, Object> param);

    /**
     * getGameList and searchGames share ResGameList, so one list parser serves both responses.
     */
    @d_2
    @l("Android/gameList/getList")
    b_2<ResGameList> getGameList(@c_2 Map<String, Object> param);

    @d_2
    @l("Android/Article/getList")
    b_2<ResInformation> getArticleList(@c_2 Map<String, Object> param);

    @d_2
    @l("Android/Article/getDetails")
    b_2<ResInfoDetail> getArticleDetail(@c_2 Map<String, Object> param);

    @d_2
    @l("Android/gameList/detail")
    b_2<ResGameDetail> getGameDetail(@c_2 Map<String, Object> param);


    /**
     * The path is relative to the base URL configured where this service is built.
     */
    @d_2
    @l("Android/gameList/search")
    b_2<ResGameList> searchGames(@c_2 Map<String, Object> param);
}
