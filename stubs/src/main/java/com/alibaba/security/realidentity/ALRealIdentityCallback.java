package com.alibaba.security.realidentity;

/** Stand-in for Alibaba Cloud real-person verification's callback (com.alibaba.security, vendor SDK, not served). */
public interface ALRealIdentityCallback {
    void onAuditResult(ALRealIdentityResult result, String code);
}
