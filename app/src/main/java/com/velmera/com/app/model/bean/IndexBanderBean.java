/*
 * Holds the home banners, each with an image URL and a jump URL.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

/** Home page banners. */
public class IndexBanderBean {
    /**
     * No success flag here; a missing data or bannerVOList is null.
     */
    private IndexBanderData data;

    public IndexBanderData getData() { return data; }

    public static class IndexBanderData {
        private List<BannerVOList> bannerVOList;

        public List<BannerVOList> getBannerVOList() { return bannerVOList; }

        public static class BannerVOList {
            private String photoUrl;
            private String jumpUrl;

            public String getPhotoUrl() { return photoUrl; }
            /**
             * Setters on both fields let banner items be made or changed on the client.
             */
            public void setPhotoUrl(String photoUrl) { this.photoUrl = photoUrl; }
            public String getJumpUrl() { return jumpUrl; }
            public void setJumpUrl(String jumpUrl) { this.jumpUrl = jumpUrl; }
        }
    }
}
