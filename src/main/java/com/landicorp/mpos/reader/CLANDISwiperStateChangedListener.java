package com.landicorp.mpos.reader;

/**
 * 刷卡的回调侦听器
 */
public interface CLANDISwiperStateChangedListener {

    //连接蓝牙中
    void onBluetoothBounding();

    //连接蓝牙成功
    void onBluetoothBounded();

    //连接蓝牙超时
    void onConnectTimeOut();

    //获取KSN成功
    void onGetKsnCompleteted(String KSN);

    // IC卡返回数据
    void onICResponse(int cmd, byte[] rspData, byte[] iccRand);

    // 解析磁条卡信息
    void onDecodeCompleted(String cardNo, String encUserCardNo, String cardHolderName,
                           int encUserCardNoLength, int encSjhmLength, int encAccountNoLength, String encSjhm, String encUserIDNo, String service, String cardType,
                           String Track1, String Track2, String Track3, Boolean hasUpload, String
                                   encCardRand,
                           String encTrack4);

    // 检测到IC卡
    void onDetectIC();

    // 检测到磁道数据
    void onDetectTrack();

    // 等待插卡
    void onWaitingForCardSwipe();

    // 刷卡超时
    void onSwipeCardTimeOut();

    // 交易取消
    void onTradeCancel();

    // 其他错误
    void onError(int cmd, String msg);

    // 蓝牙设备连接断开 / 读卡器中断连接
    void onInterrupted();
}
