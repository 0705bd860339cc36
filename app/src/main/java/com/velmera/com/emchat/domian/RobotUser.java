/*
 * A user whose name is lowercased before EaseUser's constructor receives it.
 */
package com.velmera.com.emchat.domian;

public class RobotUser extends EaseUser{
    public RobotUser(String username) {
      super(username.toLowerCase());
    }
}
