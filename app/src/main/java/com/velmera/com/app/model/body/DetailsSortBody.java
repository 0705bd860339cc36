package com.velmera.com.app.model.body;

/** Asks for the detail categories of one parent system category. */
public class DetailsSortBody {
    private int systemCategoryId;

    public void setSystemCategoryId(int systemCategoryId) { this.systemCategoryId = systemCategoryId; }
}
