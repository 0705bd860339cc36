// Stand-in for the Easemob SDK's EMGroupManager: chat groups are not kept by this stand-in.
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
