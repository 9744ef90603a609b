/*
 * Holds a parsed coupon-list response: data carries one coupon group made of a couponList and a
 * summary of used, expired and unused counts, and rows carries a list of such groups built from
 * their own nested types. The status fields code, innerCode, msg and total come from BeanUtils
 * through the accessors here; unlike the area and card beans, this class gives alertMsg and
 * alertType no accessors. Static int groups list the numeric codes for coupon status, coupon
 * source and payment scope, and each group starts at 0. Each coupon also has a local isChecked
 * flag, changed only through setChecked or by direct assignment.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class GetCouponList extends BeanUtils {

    /**
     * Status codes run 0 to 4. Both sample coupons have status 1, which equals the value of
     * COUPON_STATUS_NORMAL.
     */
    public static int COUPON_STATUS_ALL = 0;// 全部，默认
    public static int COUPON_STATUS_NORMAL = 1;// 正常
    public static int COUPON_STATUS_FORBID = 2;// 禁用
    public static int COUPON_STATUS_USED = 3;// 已使用
    public static int COUPON_STATUS_EXPIRED = 4;// 过期

    //优惠券来源

    public static int SOURCE_TYPE_ALL = 0;// 全部，默认
    /**
     * Source codes run 0 to 2 and are held as plain ints. setSourceType accepts any int, so
     * nothing in this class keeps a coupon's sourceType inside that range.
     */
    public static int SOURCE_TYPE_REGISTE = 1;// 注册赠送
    public static int SOURCE_TYPE_INVITE = 2;// 邀请赠送

    //使用范围

    public static int COUPON_PAY_TYPE_ALL = 0;// 全部
    /**
     * Pay-scope codes run 0 to 2. The sample coupons have couponPayType 2 and 1, which equal the
     * values of COUPON_PAY_TYPE_SVIP and COUPON_PAY_TYPE_SERVICE.
     */
    public static int COUPON_PAY_TYPE_SERVICE = 1;//仅限服务费
    public static int COUPON_PAY_TYPE_SVIP = 2;//仅限SVIP费

    /**
     * data : {"couponList":[{"insertDate":"2016-09-19 15:48:00","effectDateTime":"2016-09-19 15:48:00.000","id":"57e033d0cfa232d8d5711699","source":"","title":"SVIP优惠券","useDay":3,"exDateTime":"2017-10-06 17:48:00.000","status":1,"minPayMoney":0,"couponMoney":200,"couponPayType":2,"couponFee":50,"desc":""},{"insertDate":"2015-12-22 08:00:00","effectDateTime":"2015-12-22 08:00:00.000","id":"56785cf82d301f2bea4cb2eb","source":"","title":"刷卡服务费优惠券","useDayType":1,"useDay":20,"exDateTime":"2016-06-21 08:00:00.000","source_type":0,"status":1,"couponMoney":200,"couponPayType":1,"desc":"刷卡服务费优惠券500元，刷卡20元"}],"summary":{"alreadyUsedCount":0,"expiredCount":0,"notUsedCount":1}}
     * rows : [{"couponList":[{"effectDateTime":"2016-09-19 15:48:00.000","insertDate":"2016-09-19 15:48:00","id":"57e033d0cfa232d8d5711699","source":"","title":"SVIP优惠券","useDay":3,"exDateTime":"2017-10-06 17:48:00.000","status":1,"minPayMoney":0,"couponMoney":200,"couponPayType":2,"desc":"","couponFee":50},{"effectDateTime":"2015-12-22 08:00:00.000","insertDate":"2015-12-22 08:00:00","id":"56785cf82d301f2bea4cb2eb","source":"","title":"刷卡服务费优惠券","useDayType":1,"useDay":20,"exDateTime":"2016-06-21 08:00:00.000","source_type":0,"status":1,"couponMoney":200,"couponPayType":1,"desc":"刷卡服务费优惠券500元，刷卡20元"}],"summary":{"alreadyUsedCount":0,"expiredCount":0,"notUsedCount":1}}]
     */

    public DataBean data;
    /**
     * Each row uses the X-suffixed nested types rather than DataBean's types, so coupon objects
     * cannot be shared between rows and data without copying them field by field.
     */
    public List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public int getInnerCode() {
        return innerCode;
    }

    public String getMsg() {
        return msg;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setInnerCode(int innerCode) {
        this.innerCode = innerCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Groups one couponList with its summary. The summary counts are stored as given and not
     * computed from the list: in the sample, notUsedCount is 1 while the list holds two coupons.
     */
    public static class DataBean {
        /**
         * couponList : [{"insertDate":"2016-09-19 15:48:00","effectDateTime":"2016-09-19 15:48:00.000","id":"57e033d0cfa232d8d5711699","source":"","title":"SVIP优惠券","useDay":3,"exDateTime":"2017-10-06 17:48:00.000","status":1,"minPayMoney":0,"couponMoney":200,"couponPayType":2,"couponFee":50,"desc":""},{"insertDate":"2015-12-22 08:00:00","effectDateTime":"2015-12-22 08:00:00.000","id":"56785cf82d301f2bea4cb2eb","source":"","title":"刷卡服务费优惠券","useDayType":1,"useDay":20,"exDateTime":"2016-06-21 08:00:00.000","source_type":0,"status":1,"couponMoney":200,"couponPayType":1,"desc":"刷卡服务费优惠券500元，刷卡20元"}]
         * summary : {"alreadyUsedCount":0,"expiredCount":0,"notUsedCount":1}
         */

        public SummaryBean summary;
        /**
         * Null when never set. An empty list and a null list are different states, and code that
         * iterates this list has to handle both.
         */
        public List<CouponListBean> couponList;

        public SummaryBean getSummary() {
            return summary;
        }

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public void setSummary(SummaryBean summary) {
            this.summary = summary;
        }

        public void setCouponList(List<CouponListBean> couponList) {
            this.couponList = couponList;
        }

        /**
         * All three counters are ints that default to 0, so a summary whose values were never set
         * reads as zero used, zero expired and zero unused.
         */
        public static class SummaryBean {
            /**
             * alreadyUsedCount : 0
             * expiredCount : 0
             * notUsedCount : 1
             */

            public int alreadyUsedCount;
            public int expiredCount;
            public int notUsedCount;

            public int getAlreadyUsedCount() {
                return alreadyUsedCount;
            }

            public int getExpiredCount() {
                return expiredCount;
            }

            public int getNotUsedCount() {
                return notUsedCount;
            }

            public void setAlreadyUsedCount(int alreadyUsedCount) {
                this.alreadyUsedCount = alreadyUsedCount;
            }

            public void setExpiredCount(int expiredCount) {
                this.expiredCount = expiredCount;
            }

            public void setNotUsedCount(int notUsedCount) {
                this.notUsedCount = notUsedCount;
            }
        }

        /**
         * Mirrors one coupon entry. Fields with no matching setter call keep their defaults: null
         * for Strings and for couponFee, 0 for ints, and false for isChecked.
         */
        public static class CouponListBean {
            /**
             * insertDate : 2016-09-19 15:48:00
             * effectDateTime : 2016-09-19 15:48:00.000
             * id : 57e033d0cfa232d8d5711699
             * source :
             * title : SVIP优惠券
             * useDay : 3
             * exDateTime : 2017-10-06 17:48:00.000
             * status : 1
             * minPayMoney : 0
             * couponMoney : 200
             * couponPayType : 2
             * couponFee : 50
             * desc :
             */

            public String insertDate;
            /**
             * The dates are kept as the payload's strings and not parsed. The samples use two
             * formats, insertDate without milliseconds and effectDateTime and exDateTime ending in
             * .000, so any parsing has to accept both.
             */
            public String effectDateTime;
            public String id;
            public String source;
            public String title;
            public int useDay;
            public String exDateTime;
            public int status;
            /**
             * minPayMoney and couponMoney are ints, so they hold whole numbers only. In the
             * sample, couponMoney 200 and minPayMoney 0 are stored exactly.
             */
            public int minPayMoney;
            public int couponMoney;
            public int couponPayType;
            /**
             * Declared as Number so it can hold an integer or a decimal value. It stays null when
             * never set, unlike the int amounts that fall back to 0, so callers must check it
             * before calling intValue or doubleValue.
             */
            public Number couponFee;
            public String desc;
            public int sourceType;
            /**
             * This flag has no key in the sample payload. It starts false and changes only through
             * setChecked or direct assignment to the public field.
             */
            public boolean isChecked;

            /**
             * The getter is named isChecked to match the boolean field. setChecked assigns through
             * the bare field name because its parameter is called checked, so nothing shadows the
             * field.
             */
            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public String getInsertDate() {
                return insertDate;
            }

            public int getSourceType() {
                return sourceType;
            }

            public void setSourceType(int sourceType) {
                this.sourceType = sourceType;
            }

            public String getEffectDateTime() {
                return effectDateTime;
            }

            public String getId() {
                return id;
            }

            public String getSource() {
                return source;
            }

            public String getTitle() {
                return title;
            }

            public int getUseDay() {
                return useDay;
            }

            public String getExDateTime() {
                return exDateTime;
            }

            public int getStatus() {
                return status;
            }

            public int getMinPayMoney() {
                return minPayMoney;
            }

            public int getCouponMoney() {
                return couponMoney;
            }

            public int getCouponPayType() {
                return couponPayType;
            }

            public Number getCouponFee() {
                return couponFee;
            }

            public String getDesc() {
                return desc;
            }

            public void setInsertDate(String insertDate) {
                this.insertDate = insertDate;
            }

            public void setEffectDateTime(String effectDateTime) {
                this.effectDateTime = effectDateTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUseDay(int useDay) {
                this.useDay = useDay;
            }

            public void setExDateTime(String exDateTime) {
                this.exDateTime = exDateTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setMinPayMoney(int minPayMoney) {
                this.minPayMoney = minPayMoney;
            }

            public void setCouponMoney(int couponMoney) {
                this.couponMoney = couponMoney;
            }

            public void setCouponPayType(int couponPayType) {
                this.couponPayType = couponPayType;
            }

            public void setCouponFee(Number couponFee) {
                this.couponFee = couponFee;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }

    /**
     * Mirrors DataBean but with its own SummaryBeanX and CouponListBeanX types. A change to the
     * coupon or summary shape therefore has to be made in both places, or data and rows will carry
     * different fields.
     */
    public static class RowsBean {
        /**
         * couponList : [{"effectDateTime":"2016-09-19 15:48:00.000","insertDate":"2016-09-19 15:48:00","id":"57e033d0cfa232d8d5711699","source":"","title":"SVIP优惠券","useDay":3,"exDateTime":"2017-10-06 17:48:00.000","status":1,"minPayMoney":0,"couponMoney":200,"couponPayType":2,"desc":"","couponFee":50},{"effectDateTime":"2015-12-22 08:00:00.000","insertDate":"2015-12-22 08:00:00","id":"56785cf82d301f2bea4cb2eb","source":"","title":"刷卡服务费优惠券","useDayType":1,"useDay":20,"exDateTime":"2016-06-21 08:00:00.000","source_type":0,"status":1,"couponMoney":200,"couponPayType":1,"desc":"刷卡服务费优惠券500元，刷卡20元"}]
         * summary : {"alreadyUsedCount":0,"expiredCount":0,"notUsedCount":1}
         */

        public SummaryBeanX summary;
        public List<CouponListBeanX> couponList;

        public SummaryBeanX getSummary() {
            return summary;
        }

        public List<CouponListBeanX> getCouponList() {
            return couponList;
        }

        public void setSummary(SummaryBeanX summary) {
            this.summary = summary;
        }

        public void setCouponList(List<CouponListBeanX> couponList) {
            this.couponList = couponList;
        }

        /**
         * Same three int counters as SummaryBean, each defaulting to 0 when not set.
         */
        public static class SummaryBeanX {
            /**
             * alreadyUsedCount : 0
             * expiredCount : 0
             * notUsedCount : 1
             */

            public int alreadyUsedCount;
            public int expiredCount;
            public int notUsedCount;

            public int getAlreadyUsedCount() {
                return alreadyUsedCount;
            }

            public int getExpiredCount() {
                return expiredCount;
            }

            public int getNotUsedCount() {
                return notUsedCount;
            }

            public void setAlreadyUsedCount(int alreadyUsedCount) {
                this.alreadyUsedCount = alreadyUsedCount;
            }

            public void setExpiredCount(int expiredCount) {
                this.expiredCount = expiredCount;
            }

            public void setNotUsedCount(int notUsedCount) {
                this.notUsedCount = notUsedCount;
            }
        }

        /**
         * Declares the same fields as CouponListBean in a different order. The order has no effect
         * on the accessors, but the two classes carry matching fields only if both are edited
         * together.
         */
        public static class CouponListBeanX {
            /**
             * effectDateTime : 2016-09-19 15:48:00.000
             * insertDate : 2016-09-19 15:48:00
             * id : 57e033d0cfa232d8d5711699
             * source :
             * title : SVIP优惠券
             * useDay : 3
             * exDateTime : 2017-10-06 17:48:00.000
             * status : 1
             * minPayMoney : 0
             * couponMoney : 200
             * couponPayType : 2
             * desc :
             * couponFee : 50
             */

            public String effectDateTime;
            public String insertDate;
            public String id;
            public String source;
            public String title;
            public int useDay;
            public String exDateTime;
            public int status;
            public int minPayMoney;
            public int couponMoney;
            public int couponPayType;
            public String desc;
            /**
             * A Number that stays null when never set, just as in CouponListBean, so it must be
             * checked before being unboxed.
             */
            public Number couponFee;
            public int sourceType;
            /**
             * This flag is separate from the isChecked on CouponListBean, so checking a coupon in
             * rows does not mark its twin in data, even when both have the same id.
             */
            public boolean isChecked;

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public int getSourceType() {
                return sourceType;
            }

            public void setSourceType(int sourceType) {
                this.sourceType = sourceType;
            }

            public String getEffectDateTime() {
                return effectDateTime;
            }

            public String getInsertDate() {
                return insertDate;
            }

            public String getId() {
                return id;
            }

            public String getSource() {
                return source;
            }

            public String getTitle() {
                return title;
            }

            public int getUseDay() {
                return useDay;
            }

            public String getExDateTime() {
                return exDateTime;
            }

            public int getStatus() {
                return status;
            }

            public int getMinPayMoney() {
                return minPayMoney;
            }

            public int getCouponMoney() {
                return couponMoney;
            }

            public int getCouponPayType() {
                return couponPayType;
            }

            public String getDesc() {
                return desc;
            }

            public Number getCouponFee() {
                return couponFee;
            }

            public void setEffectDateTime(String effectDateTime) {
                this.effectDateTime = effectDateTime;
            }

            public void setInsertDate(String insertDate) {
                this.insertDate = insertDate;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUseDay(int useDay) {
                this.useDay = useDay;
            }

            public void setExDateTime(String exDateTime) {
                this.exDateTime = exDateTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setMinPayMoney(int minPayMoney) {
                this.minPayMoney = minPayMoney;
            }

            public void setCouponMoney(int couponMoney) {
                this.couponMoney = couponMoney;
            }

            public void setCouponPayType(int couponPayType) {
                this.couponPayType = couponPayType;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setCouponFee(Number couponFee) {
                this.couponFee = couponFee;
            }
        }
    }
}
