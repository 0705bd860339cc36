// Stand-in for the Easemob SDK's EMMessage: a text message with extension attributes.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
    private final String mFrom, mTo;
    private final EMTextMessageBody mBody;
    private final Map<String, Object> mAttributes = new HashMap<>();

    private EMMessage(String from, String to, EMTextMessageBody body) {
        mFrom = from;
        mTo = to;
        mBody = body;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), username, new EMTextMessageBody(content));
    }

    public void setAttribute(String name, String value) {
        mAttributes.put(name, value);
    }

    public void setAttribute(String name, int value) {
        mAttributes.put(name, value);
    }

    public String getStringAttribute(String name, String defaultValue) {
        Object value = mAttributes.get(name);
        return value instanceof String ? (String) value : defaultValue;
    }

    public String getFrom() {
        return mFrom;
    }

    public String getTo() {
        return mTo;
    }

    /**
     * Typed as the text body here; Easemob's getBody returns the general EMMessageBody, which
     * callers cast.
     */
    public EMTextMessageBody getBody() {
        return mBody;
    }
}
