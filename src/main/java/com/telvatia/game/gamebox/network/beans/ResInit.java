/*
 * Holds the reply of an init request: a result flag, a message and an InitData record of five
 * string fields such as sessid and token. All members are plain storage, and the accessors read
 * and write the public fields with no checks. Everything is null or false until set.
 */
package com.telvatia.game.gamebox.network.beans;

public class ResInit {

    /**
     * Null until set; read sessid or token only after checking it.
     */
    public InitData data;
    public boolean result;
    public String msg;

    public InitData getData() {
        return data;
    }

    public void setData(InitData data) {
        this.data = data;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so it can be built on its own and assigned through setData.
     */
    public static class InitData {

        public String sessid;
        public String token;
        public String fpwd;
        public String aboutname;
        public String image;

        public String getSessid() {
            return sessid;
        }

        public void setSessid(String sessid) {
            this.sessid = sessid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getFpwd() {
            return fpwd;
        }

        public void setFpwd(String fpwd) {
            this.fpwd = fpwd;
        }

        public String getAboutname() {
            return aboutname;
        }

        public void setAboutname(String aboutname) {
            this.aboutname = aboutname;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
