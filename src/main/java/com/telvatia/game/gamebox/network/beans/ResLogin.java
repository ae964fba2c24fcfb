/*
 * Holds a login reply: a result flag, a message and a LoginData record. LoginData carries a user
 * name, password, uid, two time values, a visitor value, a game token and a mobile number, all as
 * strings. Getters and setters only read and assign the public fields. toString turns the reply
 * into newline-separated key=value text.
 */
package com.telvatia.game.gamebox.network.beans;

public class ResLogin {

    /**
     * Null until set; toString checks it before touching any LoginData field.
     */
    public LoginData data;
    public boolean result;
    public String msg;

    public LoginData getData() {
        return data;
    }

    public void setData(LoginData data) {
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
     * Builds one key=value line per field; with no data, for example on a failed login, only result
     * and msg. The output includes pwd and gametoken in plain form, and mobile is left out.
     */
    @Override
    public String toString() {
        // This branch keeps toString from throwing NullPointerException when data is absent. With
        // result false and msg "bad", the output is "result=false\nmsg=bad\n".
        if (data == null) {
            return "result=" + result + "\n" + "msg=" + msg + "\n";
        }
        // String concatenation prints a null field as the text null, so an unset uid shows as
        // "uid=null". Every line, the last included, ends with \n.
        return "result=" + result + "\n"
                + "msg=" + msg + "\n"
                + "uname=" + data.uname+"\n"
                + "pwd=" + data.pwd+"\n"
                + "uid=" + data.uid+"\n"
                + "time=" + data.time+"\n"
                + "visitor=" + data.visitor+"\n"
                + "reg_time=" + data.reg_time+"\n"
                + "gametoken=" + data.gametoken+"\n";
    }

    public static class LoginData {

        public String uname;
        public String pwd;
        public String uid;
        /**
         * time and reg_time are kept as raw strings; nothing here parses or checks them.
         */
        public String time;
        public String visitor;
        public String reg_time;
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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getVisitor() {
            return visitor;
        }

        public void setVisitor(String visitor) {
            this.visitor = visitor;
        }

        public String getReg_time() {
            return reg_time;
        }

        public void setReg_time(String reg_time) {
            this.reg_time = reg_time;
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
