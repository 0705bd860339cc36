/*
 * Carries a username and verification code for changing the phone, with the same fields as
 * LoginBody.
 */
package com.velmera.com.app.model.body;

public class UpdatePhoneBody {
    private String username;
    private String verificationCode;

    public void setUsername(String username) { this.username = username; }
    public void setVerificationCode(String verificationCode) { this.verificationCode = verificationCode; }
}
