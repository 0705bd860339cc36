/*
 * Names a system grouping by id, together with the ids of the users to remove from it.
 */
package com.velmera.com.app.model.body;

public class RemoveGroupBody {
    private int systemGrouppingId;
    private int[] userIdList;

    public void setSystemGrouppingId(int systemGrouppingId) { this.systemGrouppingId = systemGrouppingId; }
    public void setUserIdList(int[] userIdList) { this.userIdList = userIdList; }
}
