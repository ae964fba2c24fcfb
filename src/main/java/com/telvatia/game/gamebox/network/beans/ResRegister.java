/*
 * Holds a registration reply: a result flag, a message and a RegisterData record. RegisterData
 * holds a user name, password, uid, registration time, portrait, game token and mobile number, all
 * strings. The accessors only read and assign the public fields, and toString renders the reply as
 * key=value lines. Its layout matches ResLogin, except that it has portrait where ResLogin has
 * time and visitor.
 */
package com.telvatia.game.gamebox.network.beans;

public class ResRegister {

    public RegisterData data;
    public boolean result;
    public String msg;

    public RegisterData getData() {
        return data;
    }

    public void setData(RegisterData data) {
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
     * One key=value line per field; only result and msg when data is null. The output includes pwd
     * and gametoken, and mobile is not listed.
     */
    @Override
    public String toString() {
        // Without this branch, reading data.uname on a null data would throw NullPointerException;
        // the short form has just the two top-level lines.
        if (data == null) {
            return "result=" + result + "\n" + "msg=" + msg + "\n";
        }
        // Each value is followed by \n, the last one included, and any null field prints as
        // "null", for example "portrait=null".
        return "result=" + result + "\n"
                + "msg=" + msg + "\n"
                + "uname=" + data.uname+"\n"
                + "pwd=" + data.pwd+"\n"
                + "uid=" + data.uid+"\n"
                + "reg_time=" + data.reg_time+"\n"
                + "portrait=" + data.portrait+"\n"
                + "gametoken=" + data.gametoken+"\n";
    }

    /**
     * Plain holder; every field is null until assigned.
     */
    public static class RegisterData {

        public String uname;
        public String pwd;
        public String uid;
        public String reg_time;
        public String portrait;
        public String gametoken;
        public String mobile;

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getPwd() {
            return pwd;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getReg_time() {
            return reg_time;
        }

        public void setReg_time(String reg_time) {
            this.reg_time = reg_time;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getGametoken() {
            return gametoken;
        }

        public void setGametoken(String gametoken) {
            this.gametoken = gametoken;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
