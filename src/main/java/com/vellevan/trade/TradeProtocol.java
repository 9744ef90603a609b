package com.vellevan.trade;

import android.app.Activity;
import android.nfc.NfcAdapter;

import com.vellevan.interfaces.NFCToolListener;
import com.vellevan.model.Result;
import com.vellevan.model.TradeData;
import com.vellevan.net.SocketClient;
import com.vellevan.nfctool.NFCTool;
import com.vellevan.util.Doto;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The NFC tool's trades with the payment host at the tool's address: each request is a JSON object
 * sent with a two-byte length before it, and the host answers the same way.
 */
public final class TradeProtocol {
    private TradeProtocol() {
    }

    /** The NFC module can work when the activity's device has an NFC adapter. */
    public static boolean initModule(Activity activity) {
        return activity != null && NfcAdapter.getDefaultAdapter(activity) != null;
    }

    public static boolean checkQueryBalance(TradeData data, NFCTool tool, NFCToolListener listener) {
        return checkTerminal(data, listener, Result.TradeType.QueryBalance);
    }

    public static boolean checkPay(TradeData data, NFCTool tool, NFCToolListener listener) {
        if (!checkTerminal(data, listener, Result.TradeType.Pay)) {
            return false;
        }
        double amount;
        try {
            amount = Double.parseDouble(data.getAmount());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            if (listener != null) {
                listener.onTradeResult(error("03", "交易金额错误"), Result.TradeType.Pay);
            }
            return false;
        }
        return true;
    }

    private static boolean checkTerminal(TradeData data, NFCToolListener listener, Result.TradeType type) {
        if (data == null || isEmpty(data.getMerchantId()) || isEmpty(data.getTermNo())) {
            if (listener != null) {
                listener.onTradeResult(error("02", "商户号或终端号为空"), type);
            }
            return false;
        }
        return true;
    }

    /** Sends the card's data for the trade and reports the host's answer to the tool's listener. */
    public static void trade(TradeData data, Doto doto, Result.TradeType type, NFCTool tool) {
        Result result;
        try {
            JSONObject request = new JSONObject()
                    .put("type", type.name()).put("merchantId", data.getMerchantId()).put("termNo", data.getTermNo())
                    .put("platSerNo", data.getPlatSerNo()).put("amount", data.getAmount())
                    .put("cardNo", doto.getCn()).put("track2", doto.getTk()).put("expiry", doto.getEd())
                    .put("cardSeq", doto.getCs()).put("icData", doto.getIcd()).put("pin", doto.getPin());
            result = send(request, tool);
            result.setCardNo(doto.getCn());
        } catch (Exception e) {
            result = error("98", "交易失败：" + e.getMessage());
        }
        tool.runOnUiThread(com.vellevan.nfctool.NfcEvents.NfcEvent.TradeResult, result, type);
    }

    /** Signs the terminal in with the host. */
    public static Result checkIn(NFCTool tool, String merchantId, String terminalId, String traceId) throws Exception {
        JSONObject request = new JSONObject().put("type", "CheckIn").put("merchantId", merchantId)
                .put("termNo", terminalId).put("platSerNo", traceId);
        return send(request, tool);
    }

    private static Result send(JSONObject request, NFCTool tool) throws Exception {
        byte[] body = request.toString().getBytes(StandardCharsets.UTF_8);
        byte[] frame = new byte[body.length + 2];
        frame[0] = (byte) (body.length >> 8);
        frame[1] = (byte) body.length;
        System.arraycopy(body, 0, frame, 2, body.length);
        byte[] reply = SocketClient.sendAndReceive(frame, tool.ip, tool.port);
        JSONObject answer = new JSONObject(new String(reply, 2, reply.length - 2, StandardCharsets.UTF_8));
        Result result = new Result();
        result.setRespCode(answer.optString("respCode", "96"));
        result.setRespMsg(answer.optString("respMsg", ""));
        result.setAmount(answer.optString("amount", request.optString("amount")));
        result.setPlatSerNo(answer.optString("platSerNo", request.optString("platSerNo")));
        result.setReferNo(answer.optString("referNo", null));
        result.setAuthCode(answer.optString("authCode", null));
        result.setBalance(answer.optString("balance", "0"));
        result.macKey = answer.optString("macKey", null);
        result.pinKey = answer.optString("pinKey", null);
        return result;
    }

    private static Result error(String code, String message) {
        Result result = new Result();
        result.setRespCode(code);
        result.setRespMsg(message);
        return result;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
