package com.umeng.message.entity;

import org.json.JSONObject;

/** Stand-in for Umeng push's message (com.umeng.message, not served): the raw JSON that was pushed. */
public class UMessage {
    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
    }

    public JSONObject getRaw() {
        return raw;
    }
}
