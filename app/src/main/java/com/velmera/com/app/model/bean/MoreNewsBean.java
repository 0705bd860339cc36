/*
 * Holds one page of news items of one type, each with id, title, introduction, photo URL and
 * creation time as given.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

/** A page of news of one type. */
public class MoreNewsBean {
    private boolean success;
    private MoreNewsData data;

    public boolean isSuccess() { return success; }
    public MoreNewsData getData() { return data; }

    public static class MoreNewsData {
        /**
         * Null, not empty, when absent.
         */
        private List<MoreNewsList> list;

        public List<MoreNewsList> getList() { return list; }

        public static class MoreNewsList {
            /**
             * 0 when absent.
             */
            private int id;
            private String title;
            private String introduction;
            private String photo;
            /**
             * Kept as the server's string; nothing here parses or formats it.
             */
            private String createTime;

            public int getId() { return id; }
            public String getTitle() { return title; }
            public String getIntroduction() { return introduction; }
            public String getPhoto() { return photo; }
            public String getCreateTime() { return createTime; }
        }
    }
}
