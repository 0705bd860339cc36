/*
 * Carries a real name and ID card number for identity verification.
 */
package com.velmera.com.app.model.body;

public class UserIdentifiBody {
    private String realName;
    private String idCard;

    public void setRealName(String realName) { this.realName = realName; }
    public void setIdCard(String idCard) { this.idCard = idCard; }
}
