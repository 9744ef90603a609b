package com.mf.mpos.pub.swiper;

import com.mf.mpos.pub.CommEnum;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's ISwiper (com.mf.mpos.pub.swiper, not served): a card
 * read of a whole transaction and the chip's answer to the host's reply.
 */
public interface ISwiper {

    SwiperInfo StartCSwiper(long amount, CommEnum.TRANSTYPE type, int timeoutSeconds, boolean isTrackencry);

    SwiperInfo StartCSwiper(StartCSwiperParam param);

    boolean EmvDealOnlineRsp(boolean isScripfail, byte[] rspDatahex);
}
