package com.mf.mpos.pub.swiper;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's ISwiperMsg (com.mf.mpos.pub.swiper, not served): told of
 * each step message of a card read.
 */
public interface ISwiperMsg {

    void onShowMsg(String message);
}
