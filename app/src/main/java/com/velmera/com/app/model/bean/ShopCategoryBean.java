/*
 * Holds a shop's category tree: each parent has a name and a list of second-level categories, each
 * with an id and a name. Parents carry no id here, so only second-level categories can be picked
 * out by id.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

/** A shop's product categories, two levels. */
public class ShopCategoryBean {
    private ShopCategoryData data;

    public ShopCategoryData getData() { return data; }

    public static class ShopCategoryData {
        private List<ParentCategoryVOList> parentCategoryVOList;

        public List<ParentCategoryVOList> getParentCategoryVOList() { return parentCategoryVOList; }

        public static class ParentCategoryVOList {
            private String parentCategoryName;
            /**
             * Null when absent, so a parent with no children must be checked before looping.
             */
            private List<SecondCategoryVOList> secondCategoryVOList;

            public String getParentCategoryName() { return parentCategoryName; }
            public List<SecondCategoryVOList> getSecondCategoryVOList() { return secondCategoryVOList; }

            public static class SecondCategoryVOList {
                private int secondCategoryId;
                private String secondCategoryName;

                public int getSecondCategoryId() { return secondCategoryId; }
                public String getSecondCategoryName() { return secondCategoryName; }
            }
        }
    }
}
