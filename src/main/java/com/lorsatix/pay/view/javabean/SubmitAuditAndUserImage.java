package com.lorsatix.pay.view.javabean;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class SubmitAuditAndUserImage extends BeanUtils {
}
