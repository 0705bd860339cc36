package com.velmera.com.emchat;

/**
 * The chat user database. The chat classes keep no database of their own (conversations live in
 * the chat client), so there is nothing to close when the user changes.
 */
public class DemoDBManager {
    private static final DemoDBManager instance = new DemoDBManager();

    public static DemoDBManager getInstance() {
        return instance;
    }

    public void closeDB() {
    }
}
