/*
 * Carries a version code string and a systemType string for a version check.
 */
package com.velmera.com.app.model.body;

public class UpdateVersionBody {
    private String code;
    private String systemType;

    public void setCode(String code) { this.code = code; }
    public void setSystemType(String systemType) { this.systemType = systemType; }
}
