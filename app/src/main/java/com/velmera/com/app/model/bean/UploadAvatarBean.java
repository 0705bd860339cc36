package com.velmera.com.app.model.bean;

/** Result of the avatar upload; data.imagePath is its URL. */
public class UploadAvatarBean {
    private boolean success;
    private UploadAvatarData data;

    public boolean isSuccess() { return success; }
    public UploadAvatarData getData() { return data; }

    public static class UploadAvatarData {
        private String imagePath;

        public String getImagePath() { return imagePath; }
    }
}
