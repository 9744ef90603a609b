package com.baidu.idl.face.platform;

/** Stand-in for Baidu face liveness's outcomes (com.baidu.idl.face.platform, vendor SDK, not served). */
public enum FaceStatusEnum {
    OK, Error_DetectTimeout, Error_LivenessTimeout, Error_Timeout, Error_LicenseFailed
}
