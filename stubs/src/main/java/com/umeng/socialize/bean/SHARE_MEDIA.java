package com.umeng.socialize.bean;

/** Stand-in for Umeng share's platform enum (com.umeng.socialize, not served): the platforms the app names. */
public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm");

    /** The package of the platform's own app, which authorizes the user. */
    public final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }
}
