/*
 * Holds the list of news types, each an int id and a name, plus a success flag.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

/** The news types. */
public class MoreNewsManageBean {
    private boolean success;
    /**
     * Null, not empty, when absent.
     */
    private List<MoreNewsManageData> data;

    public boolean isSuccess() { return success; }
    public List<MoreNewsManageData> getData() { return data; }

    public static class MoreNewsManageData {
        private int id;
        private String name;

        public int getId() { return id; }
        public String getName() { return name; }
    }
}
