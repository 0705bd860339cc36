/*
 * Carries the id of the service request to cancel.
 */
package com.velmera.com.app.model.body;

public class ServiceCancelBody {
    private int id;

    public void setId(int id) { this.id = id; }
}
