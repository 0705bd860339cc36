/*
 * Holds one page of circle posts as a success flag and a list of ListData entries. Each post
 * carries its seller, its media items and its comments. The setters on the counts, the like flag
 * and the comment list let a shown post be changed in memory after a like or comment instead of
 * loading the page again.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

/** A page of circle posts. */
public class CircleBean {
    private boolean success;
    private CircleData data;

    public boolean isSuccess() { return success; }
    public CircleData getData() { return data; }

    public static class CircleData {
        /**
         * Null, not empty, when absent, so check it before iterating.
         */
        private List<ListData> list;

        public List<ListData> getList() { return list; }

        public static class ListData {
            private int id;
            private String content;
            private String releaseTime;
            private int viewCount;
            private int likeCount;
            private int commentaryCount;
            /**
             * Read through getLike and written through setLike; false when absent.
             */
            private boolean like;
            private SellerInfoVO sellerInfoVO;
            /**
             * Each element is one media item; its class holds a single image URL, product id and
             * video URL.
             */
            private List<MerchantCircleMultimediaVOList> merchantCircleMultimediaVOList;
            private List<CommentVOList> commentVOList;

            public int getId() { return id; }
            public String getContent() { return content; }
            public String getReleaseTime() { return releaseTime; }
            public int getViewCount() { return viewCount; }
            public int getLikeCount() { return likeCount; }
            /**
             * Writes a new count, such as the likeCount returned in CircleFavortData, so the post
             * shows it without a reload.
             */
            public void setLikeCount(int likeCount) { this.likeCount = likeCount; }
            public int getCommentaryCount() { return commentaryCount; }
            /**
             * Lets a count such as CircleComentData's commentaryCount replace the shown value.
             */
            public void setCommentaryCount(int commentaryCount) { this.commentaryCount = commentaryCount; }
            public boolean getLike() { return like; }
            public void setLike(boolean like) { this.like = like; }
            public SellerInfoVO getSellerInfoVO() { return sellerInfoVO; }
            public List<MerchantCircleMultimediaVOList> getMerchantCircleMultimediaVOList() { return merchantCircleMultimediaVOList; }
            public List<CommentVOList> getCommentVOList() { return commentVOList; }
            /**
             * Replaces the whole list; the list passed in is stored as is, so later changes to it
             * show here too.
             */
            public void setCommentVOList(List<CommentVOList> commentVOList) { this.commentVOList = commentVOList; }

            public static class SellerInfoVO {
                private int sellerUserId;
                private String shopLogo;
                private String shopTitle;

                public int getSellerUserId() { return sellerUserId; }
                public String getShopLogo() { return shopLogo; }
                public String getShopTitle() { return shopTitle; }
            }

            public static class MerchantCircleMultimediaVOList {
                private String originalImg;
                private int productId;
                private String videoUrl;

                public String getOriginalImg() { return originalImg; }
                public int getProductId() { return productId; }
                public String getVideoUrl() { return videoUrl; }
            }

            /**
             * Each field has a setter, so a comment can be built on the client, for example with
             * setId given the commentId from CircleComentData.
             */
            public static class CommentVOList {
                private int id;
                private String content;
                private String fromName;
                private String targetName;

                public int getId() { return id; }
                public void setId(int id) { this.id = id; }
                public String getContent() { return content; }
                public void setContent(String content) { this.content = content; }
                public String getFromName() { return fromName; }
                public void setFromName(String fromName) { this.fromName = fromName; }
                public String getTargetName() { return targetName; }
                public void setTargetName(String targetName) { this.targetName = targetName; }
            }
        }
    }
}
