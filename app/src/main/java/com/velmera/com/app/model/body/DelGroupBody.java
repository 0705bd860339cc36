/*
 * Carries the single id of the group to delete.
 */
package com.velmera.com.app.model.body;

public class DelGroupBody {
    private int id;

    public void setId(int id) { this.id = id; }
}
