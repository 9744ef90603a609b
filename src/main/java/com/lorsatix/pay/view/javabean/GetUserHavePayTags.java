package com.lorsatix.pay.view.javabean;

import java.util.List;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetUserHavePayTags extends BeanUtils {
    public List<GetTagContent.DataBean.ReadTypeDataBean> rows;

    public List<GetTagContent.DataBean.ReadTypeDataBean> getRows() {
        return rows;
    }
}
