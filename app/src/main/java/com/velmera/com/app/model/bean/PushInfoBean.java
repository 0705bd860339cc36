/*
 * Lists pushed messages, each with its text, its creation time as a string, and the sending shop's
 * logo and title nested under sellerInfoVO.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

/** Pushed seller messages. */
public class PushInfoBean {
    private List<PushInfoData> data;

    public List<PushInfoData> getData() { return data; }

    public static class PushInfoData {
        private String content;
        private String createTime;
        /**
         * Null when absent, so check it before reading the shop fields.
         */
        private SellerInfoVO sellerInfoVO;

        public String getContent() { return content; }
        public String getCreateTime() { return createTime; }
        public SellerInfoVO getSellerInfoVO() { return sellerInfoVO; }

        public static class SellerInfoVO {
            private String shopLogo;
            private String shopTitle;

            public String getShopLogo() { return shopLogo; }
            public String getShopTitle() { return shopTitle; }
        }
    }
}
