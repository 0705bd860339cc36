/*
 * Holds the user's seller groups, each with id, tag name, member count, a modify flag and a
 * selection flag.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

/** The user's seller groups. */
public class GroupBean {
    private boolean success;
    private List<GroupData> data;

    public boolean isSuccess() { return success; }
    public List<GroupData> getData() { return data; }

    public static class GroupData {
        private int id;
        private String tagName;
        private int count;
        private boolean modify;
        /**
         * Read by getIsShopSelect and written by setShopSelect, so the selection can be changed on
         * the client after loading.
         */
        private boolean isShopSelect;

        public int getId() { return id; }
        public String getTagName() { return tagName; }
        public int getCount() { return count; }
        public boolean getModify() { return modify; }
        public boolean getIsShopSelect() { return isShopSelect; }
        public void setShopSelect(boolean shopSelect) { this.isShopSelect = shopSelect; }
    }
}
