package com.vellevan.nfctool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

import com.vellevan.trade.TradeProtocol;
import com.vellevan.interfaces.NFCToolListener;
import com.vellevan.model.Result;
import com.vellevan.model.TradeData;
import com.vellevan.util.Doto;
import com.vellevan.util.EncryptUtil;

import java.text.DecimalFormat;

public class NFCTool {
    public Activity activity;
    public static NFCTool nfcTool;
    public NFCToolListener listener;
    public NfcAdapter adapter;
    public volatile Tag tag;
    public volatile boolean release;
    public boolean nfcStatus;
    public String ip;
    public int port;

    public NFCTool() {
    }

    public static NFCTool getInstance(NFCToolListener listener, String ip, int port) {
        if (listener == null) {
            return null;
        }

        if (nfcTool == null) {
            nfcTool = new NFCTool(ip, port);
        }
        nfcTool.ip = ip;
        nfcTool.port = port;
        nfcTool.release = false;
        nfcTool.listener = listener;
        return nfcTool;
    }

    public NFCTool(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    private void queryBalance(TradeData data) {
        if (TradeProtocol.checkQueryBalance(data, this, listener)) {
            startTrade(data, Result.TradeType.QueryBalance);
        }
    }

    private void startTrade(TradeData data, Result.TradeType type) {
        if (!nfcStatus) {//没有 nfc
            Result result = new Result();
            result.setRespCode("01");
            result.setRespMsg("手机NFC未开启");
            runOnUiThread(NfcEvents.NfcEvent.TradeResult, result, type);
            return;
        }

        if (!TradeProtocol.initModule(activity)) {
            Result result = new Result();
            result.setRespCode("1002");
            result.setRespMsg("NFC模块初始化失败");
            runOnUiThread(NfcEvents.NfcEvent.TradeResult, result, type);
            return;
        }

        //查询余额和获取卡号时，金额用1分钱
        String amount = data.getAmount();
        if (type == Result.TradeType.QueryBalance || type == Result.TradeType.GetCardNo) {
            amount = "1";
        }
        if (amount.length() != 12) {//补齐12位
            amount = new DecimalFormat("000000000000").format(Double.parseDouble(amount));
        }
        data.setAmount(amount);

        runOnUiThread(NfcEvents.NfcEvent.WaitingCard, null, null);
        release = false;
        while (true) {
            tag = null;
            Doto doto;
            try {
                while (tag == null) {
                    if (release) {
                        return;
                    }
                    Thread.sleep(300);
                }
                runOnUiThread(NfcEvents.NfcEvent.ReadingCard, null, null);
                TlvData tlvData = new TlvData();
                EmvCardSession emvCardSession = new EmvCardSession(tag, tlvData);
                tlvData = emvCardSession.readCard(amount);
                if ((tlvData == null) || (!tlvData.status)) {
                    runOnUiThread(NfcEvents.NfcEvent.ReSwipeCard, null, null);
                    continue;
                }
                doto = EncryptUtil.ge(tlvData.getHM(), new Doto());
                String cardNo = doto.getCn();
                Result result = new Result();
                result.setCardNo(cardNo);
                runOnUiThread(NfcEvents.NfcEvent.ReadCardSuccess, result, null);
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(NfcEvents.NfcEvent.ReSwipeCard, null, null);
                continue;
            }
            String cardNo = doto.getCn();
            if (type == Result.TradeType.GetCardNo) {
                Result result = new Result();
                result.setRespCode("00");
                result.setRespMsg("成功");
                result.setCardNo(cardNo);
                runOnUiThread(NfcEvents.NfcEvent.TradeResult, result, type);
                return;
            }
            String pinBlock = listener.onInputPin(cardNo);
            if (pinBlock == null) {
                listener.onCancel();
                return;
            }
            if (!HexCryptoUtils.isNullOrEmpty(pinBlock)) {
                doto.setPin(pinBlock);
            }
            runOnUiThread(NfcEvents.NfcEvent.Trading, null, null);
            TradeProtocol.trade(data, doto, type, this);
            return;
        }
    }

    public Result checkIn(TradeData checkInData) {
        String MerchantID = checkInData.getMerchantId();
        String TerminalID = checkInData.getTermNo();
        String TraceID = checkInData.getPlatSerNo();
        Result rc = null;
        try {
            rc = TradeProtocol.checkIn(this, MerchantID, TerminalID, TraceID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rc;
    }

    public boolean checkIsNFCEnable(Context context) {
        adapter = NfcAdapter.getDefaultAdapter(context);
        return adapter != null && adapter.isEnabled();
    }

    public void getCardNo() {
        TradeData data = new TradeData();
        startTrade(data, Result.TradeType.GetCardNo);
    }

    public boolean getNFCStatus() {
        return adapter == null ? false : adapter.isEnabled();
    }

    @SuppressLint("MissingPermission")
    public void initNFC(Activity activity) {
        this.release = false;
        this.activity = activity;

        IntentFilter[] intentFilter = new IntentFilter[]{
                new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED),
                new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)
        };
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0,
                new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                0);
        adapter = NfcAdapter.getDefaultAdapter(activity);
        if ((this.adapter == null) || (!this.adapter.isEnabled())) {
            runOnUiThread(NfcEvents.NfcEvent.NFCDisable, null, null);
            this.nfcStatus = false;
            return;
        }

        this.adapter.enableForegroundDispatch(activity, pendingIntent, intentFilter, null);
        runOnUiThread(NfcEvents.NfcEvent.NFCEnable, null, null);
        this.nfcStatus = true;
    }

    public void onNewIntent(Intent paramIntent) {
        String str = paramIntent.getAction();
        if ((!"android.nfc.action.TAG_DISCOVERED".equals(str)) && (!"android.nfc.action.TECH_DISCOVERED".equals(str))) {
            return;
        }

        this.tag = ((Tag) paramIntent.getParcelableExtra("android.nfc.extra.TAG"));
        runOnUiThread(NfcEvents.NfcEvent.CardDetect, null, null);
    }

    public void pay(TradeData data) {
        if (TradeProtocol.checkPay(data, this, listener)) {
            startTrade(data, Result.TradeType.Pay);
        }
    }

    public void release() {
        this.release = true;
        this.tag = null;
        if ((this.adapter == null) || (this.activity == null)) {
            return;
        }
        try {
            this.adapter.disableForegroundDispatch(this.activity);
            this.adapter.disableReaderMode(this.activity);
        } catch (Exception e) {
        }
    }

    public void runOnUiThread(final NfcEvents.NfcEvent event, final Result result, final Result.TradeType tradeType) {
        Runnable runnable = null;
        if (event == NfcEvents.NfcEvent.NFCEnable) {
            runnable = new Runnable() {//手机上打开了nfc
                @Override
                public void run() {
                    listener.onNfcEnabled();
                }
            };
        } else if (event == NfcEvents.NfcEvent.NFCDisable) {
            runnable = new Runnable() {//手机上关闭了nfc
                @Override
                public void run() {
                    listener.onNfcDisabled();
                }
            };
        } else if (event == NfcEvents.NfcEvent.CardDetect) {//检测到NFC
            runnable = new Runnable() {
                @Override
                public void run() {
                    listener.onCardDetected();
                }
            };
        } else if (event == NfcEvents.NfcEvent.WaitingCard) {
            runnable = new Runnable() {//等待刷卡
                @Override
                public void run() {
                    listener.onWaitingCard();
                }
            };
        } else if (event == NfcEvents.NfcEvent.ReadingCard) {//读卡中
            runnable = new Runnable() {
                @Override
                public void run() {
                    listener.onReadingCard();
                }
            };
        } else if (event == NfcEvents.NfcEvent.ReSwipeCard) {
            runnable = new Runnable() {//重新刷卡
                @Override
                public void run() {
                    listener.onReSwipeCard();
                }
            };
        } else if (event == NfcEvents.NfcEvent.ReadCardSuccess) {
            runnable = new Runnable() {//读卡成功
                @Override
                public void run() {
                    String cardNo = result.getCardNo();
                    listener.onReadCardSuccess(cardNo);
                }
            };
        } else if (event == NfcEvents.NfcEvent.InputPin) {

        } else if (event == NfcEvents.NfcEvent.Trading) {
            runnable = new Runnable() {//开始交易...
                @Override
                public void run() {
                    listener.onTrading();
                }
            };
        } else if (event == NfcEvents.NfcEvent.TradeResult) {//交易结果
            runnable = new Runnable() {
                @Override
                public void run() {
                    listener.onTradeResult(result, tradeType);
                }
            };
        }
        this.activity.runOnUiThread(runnable);
    }
}
