/*
 * Gson bean for the SMS-code reply: a success flag and a message.
 */
package com.telvatia.game.gamebox.network.beans;

public class ResSMS {

    public boolean result;
    public String msg;

    public boolean isResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
