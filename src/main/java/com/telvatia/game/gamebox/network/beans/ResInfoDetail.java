/*
 * Gson bean for an article-detail reply: success flag, message and a Data object holding the
 * content string. RequestRouter routes type 108 replies here.
 */
package com.telvatia.game.gamebox.network.beans;

public class ResInfoDetail {

    public boolean result;
    public String msg;
    public Data data;

    public boolean isResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    /**
     * 资讯详情，content 为 Base64 编码的 HTML
     */
    public static class Data {

        public String content;

        public String getContent() {
            return content;
        }
    }
}
