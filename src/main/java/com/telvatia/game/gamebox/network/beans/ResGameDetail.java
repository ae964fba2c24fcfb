/*
 * Holds the reply for a single game's details: a success flag, a message and one nested GameDetail
 * record. Neither class has logic. Every getter returns its public field and every setter assigns
 * it, so code may read the fields directly or through the accessors and sees the same value. Until
 * set, result is false, id and image_type are 0, and all object fields are null, including data
 * and the two lists.
 */
package com.telvatia.game.gamebox.network.beans;

import java.util.List;

public class ResGameDetail {

    public boolean result;
    public String msg;
    /**
     * Stays null until setData or a direct assignment; check it before reading any GameDetail
     * field.
     */
    public GameDetail data;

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

    public GameDetail getData() {
        return data;
    }

    public void setData(GameDetail data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created and filled without a ResGameDetail instance, then
     * attached through setData.
     */
    public static class GameDetail {

        public int id;
        public String app_title;
        public String repository;
        public String size;
        public String downloadslink;
        public String icon;
        /**
         * An int while image is a String; nothing here gives meaning to its values.
         */
        public int image_type;
        public String image;
        public String content;
        public List<String> five_figure;
        public List<String> app_classid;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getApp_title() {
            return app_title;
        }

        public void setApp_title(String app_title) {
            this.app_title = app_title;
        }

        public String getRepository() {
            return repository;
        }

        public void setRepository(String repository) {
            this.repository = repository;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getDownloadslink() {
            return downloadslink;
        }

        public void setDownloadslink(String downloadslink) {
            this.downloadslink = downloadslink;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getImage_type() {
            return image_type;
        }

        public void setImage_type(int image_type) {
            this.image_type = image_type;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getFive_figure() {
            return five_figure;
        }

        /**
         * Stores the caller's list reference itself, so later changes to that list show up through
         * getFive_figure.
         */
        public void setFive_figure(List<String> five_figure) {
            this.five_figure = five_figure;
        }

        public List<String> getApp_classid() {
            return app_classid;
        }

        public void setApp_classid(List<String> app_classid) {
            this.app_classid = app_classid;
        }
    }
}
