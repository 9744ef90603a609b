/*
 * Serializable result record for Bluetooth LE events: action holds one of the event codes 0 to 10
 * declared below, status starts at -1, msg holds a text message, and biz carries any payload
 * object.
 */
package com.zenrebex.anf01.lib.bluetooth4;

import java.io.Serializable;

public class DcBle implements Serializable {

    public static final  int AddOk = 0;// 扫描到新的设备
    public static final long serialVersionUID = -6169690901799080326L;
    public static final  int ConnectOk = 1;// 连接成功
    public static final  int ReadOk = 2; // 读数据成功(读取特征值)
    public static final  int WriteOk = 3; // 写数据成功.
    public static final  int DataChange = 4; // 特征值被修改.
    public static final  int DisConnect = 5;// 设备连接断开
    public static final  int InitOk = 6;// 初始化完毕，可以使用你连接你需要的外设
    public static final  int RssiOk = 7;// 当前设备信号强度的返回结果
    public static final  int BleServiceOk = 8;// 可以写数据了
    public static final  int StopScan = 9;// 停止扫描了
    public static final  int Error = 10;// 错误信息

    // 状态码
    public  int status = -1;
    /**
     * Defaults to 0, the same value as AddOk, until setAction changes it.
     */
    public  int action = 0;
    /**
     * The default is a generic internal-error message, kept until setMsg replaces it.
     */
    public String msg = "系统内部错误，请稍后重试！";

    // 封装的业务对象；
    public Object biz;



    public int getAction() {
        return action;
    }

    public Object getBiz() {
        return biz;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }


    public void setAction(int action) {
        this.action = action;
    }

    /**
     * biz is untyped, so readers must cast the result of getBiz to the type the sender stored.
     */
    public void setBiz(Object biz) {
        this.biz = biz;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
