/*
 * Holds one page of comments on circle posts. Each CommentListVO pairs the comment text with the
 * buyer who wrote it, the seller and the post it belongs to, including that post's media, so one
 * entry is enough to show the comment with its post. Its classes have only getters.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

/** A page of comments on circle posts, each with its post. */
public class CommentListBean {
    private boolean success;
    private CommentListData data;

    public boolean isSuccess() { return success; }
    public CommentListData getData() { return data; }

    public static class CommentListData {
        /**
         * Null, not empty, when absent.
         */
        private List<CommentListVO> list;

        public List<CommentListVO> getList() { return list; }

        public static class CommentListVO {
            /**
             * The comment's id sits here, on the entry, while its text and source sit in
             * commentVO.
             */
            private int commentId;
            /**
             * Kept as the server's string; nothing here parses it.
             */
            private String createTime;
            /**
             * Any of these four parts is null when the reply leaves it out, so check each before
             * reading its fields.
             */
            private CommentVO commentVO;
            private BuyerUserVO buyerUserVO;
            private SellerUserVO sellerUserVO;
            private MerchantCircleBaseInfoVO merchantCircleBaseInfoVO;

            public int getCommentId() { return commentId; }
            public String getCreateTime() { return createTime; }
            public CommentVO getCommentVO() { return commentVO; }
            public BuyerUserVO getBuyerUserVO() { return buyerUserVO; }
            public SellerUserVO getSellerUserVO() { return sellerUserVO; }
            public MerchantCircleBaseInfoVO getMerchantCircleBaseInfoVO() { return merchantCircleBaseInfoVO; }

            public static class CommentVO {
                private String content;
                private String fromSource;

                public String getContent() { return content; }
                public String getFromSource() { return fromSource; }
            }

            public static class BuyerUserVO {
                private String buyerName;
                private String face;

                public String getBuyerName() { return buyerName; }
                public String getFace() { return face; }
            }

            public static class SellerUserVO {
                private int sellerUserId;
                private String shopLogo;
                private String shopTitle;

                public int getSellerUserId() { return sellerUserId; }
                public String getShopLogo() { return shopLogo; }
                public String getShopTitle() { return shopTitle; }
            }

            /**
             * Only the post's id, text, time and media, not the counts or seller held in
             * CircleBean's post type.
             */
            public static class MerchantCircleBaseInfoVO {
                private int id;
                private String content;
                private String releaseTime;
                private List<MerchantCircleMultimediaVO> merchantCircleMultimediaVOList;

                public int getId() { return id; }
                public String getContent() { return content; }
                public String getReleaseTime() { return releaseTime; }
                public List<MerchantCircleMultimediaVO> getMerchantCircleMultimediaVOList() { return merchantCircleMultimediaVOList; }

                /**
                 * Same three fields as CircleBean's media type but a separate class, so the two
                 * cannot be passed for each other.
                 */
                public static class MerchantCircleMultimediaVO {
                    private String originalImg;
                    /**
                     * 0 when absent.
                     */
                    private int productId;
                    private String videoUrl;

                    public String getOriginalImg() { return originalImg; }
                    public int getProductId() { return productId; }
                    public String getVideoUrl() { return videoUrl; }
                }
            }
        }
    }
}
