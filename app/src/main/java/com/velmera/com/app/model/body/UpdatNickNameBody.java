/*
 * Carries the new nick name in its only field, name.
 */
package com.velmera.com.app.model.body;

public class UpdatNickNameBody {
    private String name;

    public void setName(String name) { this.name = name; }
}
