/*
 * Holds one level of the region lists: a success flag and entries pairing an id with a name.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

/** One level of the province / city / area lists. */
public class AreaBean {
    private boolean success;
    private List<AreaData> data;

    public boolean isSuccess() { return success; }
    public List<AreaData> getData() { return data; }

    public static class AreaData {
        /**
         * Kept as a String, so compare ids with equals.
         */
        private String id;
        private String name;

        public String getId() { return id; }
        public String getName() { return name; }
    }
}
