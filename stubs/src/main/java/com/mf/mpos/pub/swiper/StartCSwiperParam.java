package com.mf.mpos.pub.swiper;

import com.mf.mpos.pub.CommEnum;

import java.util.List;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's StartCSwiperParam (com.mf.mpos.pub.swiper, not served):
 * amount, transaction kind, wait, track encryption, MAC and the chip tags to read (none: the
 * kind's default set).
 */
public class StartCSwiperParam {

    private long amount;
    private CommEnum.TRANSTYPE transType = CommEnum.TRANSTYPE.FUNC_SALE;
    private int timeout = 60;
    private boolean trackencry;
    private boolean getmac;
    private List<String> tags;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public CommEnum.TRANSTYPE getTransType() {
        return transType;
    }

    public void setTransType(CommEnum.TRANSTYPE transType) {
        this.transType = transType;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public boolean isTrackencry() {
        return trackencry;
    }

    public void setTrackencry(boolean trackencry) {
        this.trackencry = trackencry;
    }

    public boolean isGetmac() {
        return getmac;
    }

    public void setGetmac(boolean getmac) {
        this.getmac = getmac;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
