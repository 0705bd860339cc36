package com.velmera.com.app.model.bean;

/** Result of one licence or shop photo upload; data.imagePath is its URL. */
public class UpLoadImageBean {
    private boolean success;
    private String message;
    private UpLoadImageData data;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public UpLoadImageData getData() { return data; }

    public static class UpLoadImageData {
        private String imagePath;

        public String getImagePath() { return imagePath; }
    }
}
