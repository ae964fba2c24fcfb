/*
 * Holds the reply for a list of games: a success flag, a message and a list of GameData entries.
 * Both classes only store values. Getters return and setters assign the public fields directly,
 * with no checks. Until set, result is false, and data and every GameData field are null.
 */
package com.telvatia.game.gamebox.network.beans;

import java.util.List;

public class ResGameList {

    public boolean result;
    public String msg;
    /**
     * Null until set, which is not the same as an empty list; check for null before iterating.
     */
    public List<GameData> data;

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

    public List<GameData> getData() {
        return data;
    }

    public void setData(List<GameData> data) {
        this.data = data;
    }

    public static class GameData {
        public String icon;
        /**
         * Unlike GameDetail.id in ResGameDetail, id here is a String, so comparing the two needs a
         * conversion.
         */
        public String id;
        public String app_title;
        public String cover;
        public String apple_id;
        public String downloadslink;
        public String repository;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getApp_title() {
            return app_title;
        }

        public void setApp_title(String app_title) {
            this.app_title = app_title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getApple_id() {
            return apple_id;
        }

        public void setApple_id(String apple_id) {
            this.apple_id = apple_id;
        }

        public String getDownloadslink() {
            return downloadslink;
        }

        public void setDownloadslink(String downloadslink) {
            this.downloadslink = downloadslink;
        }

        public String getRepository() {
            return repository;
        }

        public void setRepository(String repository) {
            this.repository = repository;
        }
    }
}
