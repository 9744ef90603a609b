package com.alibaba.security.realidentity;

/** Stand-in for Alibaba Cloud real-person verification's outcome (com.alibaba.security, vendor SDK, not served). */
public enum ALRealIdentityResult {
    AUDIT_PASS, AUDIT_FAIL, AUDIT_NOT
}
