/*
 * Bundles a username, a verification code and an encryptMessage string for binding a phone; the
 * class only sets these values and has no getters.
 */
package com.velmera.com.app.model.body;

public class BindPhoneBody {
    private String username;
    private String verificationCode;
    private String encryptMessage;

    public void setUsername(String username) { this.username = username; }
    public void setVerificationCode(String verificationCode) { this.verificationCode = verificationCode; }
    public void setEncryptMessage(String encryptMessage) { this.encryptMessage = encryptMessage; }
}
