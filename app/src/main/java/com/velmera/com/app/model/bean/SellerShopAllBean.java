/*
 * Wraps a page of products with a success flag and message; the items reuse
 * SellerShopHomeBean.SellerShopHomeData, so a change to that type changes both beans.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

/** A page of products (shop list or search). */
public class SellerShopAllBean {
    private boolean success;
    private String message;
    private SellerShopAllData data;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public SellerShopAllData getData() { return data; }

    public static class SellerShopAllData {
        private List<SellerShopHomeBean.SellerShopHomeData> list;

        public List<SellerShopHomeBean.SellerShopHomeData> getList() { return list; }
    }
}
