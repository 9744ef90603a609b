package com.mf.mpos.pub.param;

import com.mf.mpos.pub.CommEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's ReadCardParam (com.mf.mpos.pub.param, not served): what a
 * one-go card read asks for: transaction kind and name, amount, card kinds, wait, PIN entry, serial
 * number of the transaction, chip tags, and a listener of its steps.
 */
public class ReadCardParam {

    /** Told of each step of the read (card asked for, card read, PIN asked for). */
    public interface onStepListener {
        void onStep(byte step);
    }

    private CommEnum.TRANSTYPE transType = CommEnum.TRANSTYPE.FUNC_SALE;
    private String transName = "";
    private long amount;
    private byte cardmode = 7;
    private byte cardTimeout = 60;
    private byte pinInput;
    private String lsh = "";
    private List<String> tags = new ArrayList<>();
    private onStepListener onSteplistener;

    public CommEnum.TRANSTYPE getTransType() {
        return transType;
    }

    public void setTransType(CommEnum.TRANSTYPE transType) {
        this.transType = transType;
    }

    public String getTransName() {
        return transName;
    }

    public void setTransName(String transName) {
        this.transName = transName;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public byte getCardmode() {
        return cardmode;
    }

    public void setCardmode(byte cardmode) {
        this.cardmode = cardmode;
    }

    public byte getCardTimeout() {
        return cardTimeout;
    }

    public void setCardTimeout(byte cardTimeout) {
        this.cardTimeout = cardTimeout;
    }

    public byte getPinInput() {
        return pinInput;
    }

    public void setPinInput(byte pinInput) {
        this.pinInput = pinInput;
    }

    public String getLsh() {
        return lsh;
    }

    public void setLsh(String lsh) {
        this.lsh = lsh;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public onStepListener getOnSteplistener() {
        return onSteplistener;
    }

    public void setOnSteplistener(onStepListener onSteplistener) {
        this.onSteplistener = onSteplistener;
    }
}
