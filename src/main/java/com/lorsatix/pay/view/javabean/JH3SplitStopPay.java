/*
 * Holds a response whose data and rows hold further JH3SplitStopPay objects, so each nested level
 * again carries the BeanUtils status fields and its own data and rows.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class JH3SplitStopPay extends BeanUtils {


    public JH3SplitStopPay data;
    public List<JH3SplitStopPay> rows;

    public JH3SplitStopPay getData() {
        return data;
    }

    public void setData(JH3SplitStopPay data) {
        this.data = data;
    }

    public List<JH3SplitStopPay> getRows() {
        return rows;
    }

    public void setRows(List<JH3SplitStopPay> rows) {
        this.rows = rows;
    }


}
