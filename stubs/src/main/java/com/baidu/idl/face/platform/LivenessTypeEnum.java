package com.baidu.idl.face.platform;

/** Stand-in for Baidu face liveness's action types (com.baidu.idl.face.platform, vendor SDK, not served). */
public enum LivenessTypeEnum {
    Eye, Mouth, HeadUp, HeadDown, HeadLeft, HeadRight, HeadLeftOrRight
}
