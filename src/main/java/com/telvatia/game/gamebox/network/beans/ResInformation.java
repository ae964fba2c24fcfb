/*
 * Gson bean for an article-list reply: a success flag, a message and a list of InfoData items.
 * Each item holds id, title, image, add_time and visitors as strings. RequestRouter maps request
 * type 107 to this bean and treats isResult as success.
 */
package com.telvatia.game.gamebox.network.beans;

import java.util.List;

public class ResInformation {

    public boolean result;
    public String msg;
    public List<InfoData> data;

    public boolean isResult() {
        return result;
    }

    public List<InfoData> getData() {
        return data;
    }

    /**
     * 资讯列表的一项，add_time 为秒级时间戳
     */
    public static class InfoData {

        public String id;
        public String title;
        public String image;
        public String add_time;
        public String visitors;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getVisitors() {
            return visitors;
        }
    }
}
