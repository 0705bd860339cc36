/*
 * Holds a success flag, a message and a flat list of id-and-name pairs; the list has the same
 * shape at either category level.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

/** System categories (parent or detail level) for the store application. */
public class SortBean {
    private boolean success;
    private String message;
    private List<SortBeanData> data;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public List<SortBeanData> getData() { return data; }

    public static class SortBeanData {
        private int id;
        private String name;

        public int getId() { return id; }
        public String getName() { return name; }
    }
}
