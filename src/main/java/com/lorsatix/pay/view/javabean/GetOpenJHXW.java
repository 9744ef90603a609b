/*
 * Holds an int xwid and a userShortName string, once under data and as a list under rows, and is
 * Serializable along with both nested types. Unlike the other beans here, it overrides none of the
 * inherited status accessors, so calls to those run the versions it inherits from BeanUtils.
 */
package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

public class GetOpenJHXW extends BeanUtils implements Serializable {

    public DataBean data;
    public List<RowsBean> rows;

    public DataBean getData() {
        return data;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }
        /**
         * The nested types implement Serializable too, because Java serialization of the outer
         * object fails on any non-serializable field value; the list held in rows must also be a
         * serializable List implementation at runtime.
         */
        public static class DataBean implements Serializable {
        public int xwid;
        public String userShortName;

        public int getXwid() {
            return xwid;
        }

        public String getUserShortName() {
            return userShortName;
        }

        public void setXwid(int xwid) {
            this.xwid = xwid;
        }

        public void setUserShortName(String userShortName) {
            this.userShortName = userShortName;
        }
    }

    public static class RowsBean implements Serializable {
        public int xwid;
        public String userShortName;

        public int getXwid() {
            return xwid;
        }

        public String getUserShortName() {
            return userShortName;
        }

        public void setXwid(int xwid) {
            this.xwid = xwid;
        }

        public void setUserShortName(String userShortName) {
            this.userShortName = userShortName;
        }
    }
}
