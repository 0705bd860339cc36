/*
 * Holds a list of news entries, each only a title and a type name, both returned as stored; the
 * list is null when absent.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

/** Latest news titles for the home marquee. */
public class TopNewsBean {
    private List<TopNewsBeanData> data;

    public List<TopNewsBeanData> getData() { return data; }

    public static class TopNewsBeanData {
        private String title;
        private String typeName;

        public String getTitle() { return title; }
        public String getTypeName() { return typeName; }
    }
}
