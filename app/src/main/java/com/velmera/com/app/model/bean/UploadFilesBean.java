/*
 * Returns a success flag, a message and a list of entries, each wrapping one uploaded file's URL;
 * the list is null when absent.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

/** Result of a multi-photo upload: one URL per photo. */
public class UploadFilesBean {
    private boolean success;
    private String message;
    private List<UploadFilesData> data;

    public boolean getSuccess() { return success; }
    public String getMessage() { return message; }
    public List<UploadFilesData> getData() { return data; }

    public static class UploadFilesData {
        private String url;

        public String getUrl() { return url; }
    }
}
