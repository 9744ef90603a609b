package com.lorsatix.pay.view.javabean;

import java.util.List;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetUpLoadImgUrl extends BeanUtils {
    public List<String> rows;

    public List<String> getRows() {
        return rows;
    }
}
