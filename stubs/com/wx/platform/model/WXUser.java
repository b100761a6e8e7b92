/* Stand-in for the channel SDK's signed-in user: what the stand-in platform hands to the login callback. */
package com.wx.platform.model;

public class WXUser {
    private final String uid;
    private final String name;
    private final String sessionId;
    private final String data;

    public WXUser(String uid, String name, String sessionId, String data) {
        this.uid = uid;
        this.name = name;
        this.sessionId = sessionId;
        this.data = data;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getData() {
        return data;
    }
}
