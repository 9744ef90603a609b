package backend;

import com.google.gson.JsonObject;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.api.ApiUrls;
import backend.Backend.Call;
import backend.Backend.Refusal;
import backend.State.User;

/**
 * The stand-in backend's phone-NFC (SoftPOS) acceptance, and the payment host the NFC tool talks to.
 * Each user gets a terminal: merchant number, terminal number, serial, and a terminal master key
 * (TMK) that the business status hands out encrypted with the key the app derives from the three
 * (merchant + terminal + the serial's last nine characters, G-Z read as F), with its check value.
 * The host (a TCP server on 127.0.0.1: two length bytes, then a JSON object, both ways) signs a
 * terminal in, giving new MAC and PIN keys encrypted with the TMK, and authorises a payment of a
 * signed-in terminal; the app then reports the paid trade, which the user's balance gets less the
 * phone-NFC channel's fee (Channels).
 */
final class Nfc {

    /** A card number's check before an NFC payment: above this amount (fen) a credit card must be authenticated. */
    static final int CREDIT_AUTH_LIMIT = 500000;

    static final class Terminal {
        final String merId;
        final String terminalId;
        final String sn;
        final byte[] tmk;
        int serial;
        byte[] mak;
        byte[] tpk;
        String signinTime = "";
        String signinKey = "";
        /** Authorised payments by reference number: amount (fen), card number. */
        final Map<String, String[]> trades = new ConcurrentHashMap<>();

        Terminal(String merId, String terminalId, String sn, byte[] tmk) {
            this.merId = merId;
            this.terminalId = terminalId;
            this.sn = sn;
            this.tmk = tmk;
        }
    }

    private final State state;
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger nextRefer = new AtomicInteger(1);
    /** Terminals by user id. */
    final Map<String, Terminal> terminals = new ConcurrentHashMap<>();
    private final ServerSocket host;

    Nfc(State state) throws IOException {
        this.state = state;
        host = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "nfc-host");
        thread.setDaemon(true);
        thread.start();
    }

    /** Stops the payment host (its accept loop ends). */
    void close() {
        try {
            host.close();
        } catch (IOException e) {
            Backend.log("NFC host: " + e);
        }
    }

    void register(Backend backend) {
        backend.on(ApiUrls.GET_PAY_BUSINESS_STATUS, this::businessStatus);
        backend.on(ApiUrls.GET_POS_SERIAL_NUMBER, this::serialNumber);
        backend.on(ApiUrls.CARD_INFO_URL, call -> phoneTerminal(call) ? cardInfo(call) : backend.readers.checkCard(call));
        backend.on(ApiUrls.MOBILE_POS_PAY_STATUS, this::payStatus);
        backend.on(ApiUrls.MOBILE_POS_PAY_ORDER, this::payOrder);
    }

    Terminal terminal(User user) {
        return terminals.computeIfAbsent(user.uid, uid -> {
            String digits = String.format("%09d", Long.parseLong(uid));
            byte[] tmk = new byte[16];
            random.nextBytes(tmk);
            return new Terminal("898000" + digits, digits.substring(1), "NFC" + digits, tmk);
        });
    }

    /** The terminal of a user whose real name is checked, with its master key for the app. */
    JsonObject businessStatus(Call call) {
        User user = state.user(call.token);
        if (user.idcardStatus != 1) {
            throw new Refusal(State.REFUSED, "请先完成实名认证");
        }
        Terminal t = terminal(user);
        byte[] kek = hex(kek(t.merId, t.terminalId, t.sn));
        String key = hex(des(Cipher.ENCRYPT_MODE, t.tmk, kek)) + hex(checkValue(t.tmk, 16));
        return Json.data("成功", Json.object("url", host.getInetAddress().getHostAddress(), "port", host.getLocalPort(),
                "sn", t.sn, "serialNumber", String.format("%06d", t.serial), "merId", t.merId,
                "terminalId", t.terminalId, "key", key, "signinTime", t.signinTime, "signinKey", t.signinKey));
    }

    JsonObject serialNumber(Call call) {
        Terminal t = terminal(state.user(call.token));
        t.serial++;
        return Json.data("成功", Json.object("serialNumber", String.format("%06d", t.serial)));
    }

    /** Whether a card check comes from the user's phone-NFC terminal (else from a card reader). */
    boolean phoneTerminal(Call call) {
        Terminal t = terminals.get(state.user(call.token).uid);
        return t != null && t.sn.equals(call.param("sn"));
    }

    /** The card tapped: its bank and type; a credit card over the limit must be authenticated first. */
    JsonObject cardInfo(Call call) {
        User user = state.user(call.token);
        Object[] bin = Cards.bin(call.param("cardNum"));
        int cardType = (Integer) bin[1];
        int money = call.intParam("posPayMoney", 0);
        if (money <= 0) {
            throw new Refusal(State.REFUSED, "交易金额错误");
        }
        boolean needsAuth = cardType == Cards.CREDIT && money > CREDIT_AUTH_LIMIT
                && Cards.find(user, call.param("cardNum").replace(" ", ""), "cardNum") == null;
        String cardNum = call.param("cardNum").replace(" ", "");
        if (needsAuth) { // listed for the bank-card authentication that the home screen opens
            user.cardsToAuth.add(Json.object("id", String.valueOf(user.cardsToAuth.size() + 1), "cardType", cardType,
                    "cardNum", cardNum.substring(0, 6) + "******" + cardNum.substring(cardNum.length() - 4), "plainCardNum", cardNum,
                    "magneticCardType", 2, "magneticType", 1, "money", money, "payDate", State.now()));
        }
        // the phone-NFC screen reads cardType 1 as a credit card, 2 as a debit card
        return Json.data("成功", Json.object("payRandomGuid", Long.toHexString(random.nextLong()),
                "bank", ((String[]) bin[0])[0], "cardType", cardType == Cards.CREDIT ? 1 : 2, "magneticType", needsAuth ? 1 : 0,
                "errorMsg", needsAuth ? "该信用卡单笔超过5000元，请先完成银行卡认证" : ""));
    }

    /**
     * The app's report of a trade the host authorised: the user's balance gets its amount less the NFC
     * channel's fee for the card's kind, while the user may collect through that channel (its papers).
     */
    JsonObject payStatus(Call call) {
        User user = state.user(call.token);
        if (!Shop.of(state, user).channels.containsKey(Channels.NFC)) {
            throw new Refusal(State.REFUSED, "手机闪付未开通");
        }
        Terminal t = terminal(user);
        String[] trade = t.trades.remove(call.param("referNo"));
        if (!"00".equals(call.param("respCode")) || trade == null) {
            throw new Refusal(State.REFUSED, "交易不存在或未成功");
        }
        int money = Integer.parseInt(trade[0]);
        String cardNum = trade[1];
        Object[] bin = Cards.bin(cardNum);
        String bank = ((String[]) bin[0])[0];
        int channel = Channels.index(Channels.NFC);
        int fee = Channels.fee(channel, (Integer) bin[1], money);
        JsonObject bill = Channels.charged(state.book(user, money - fee, "手机闪付收款"), money, fee, channel, (Integer) bin[1]);
        bill.addProperty("orderId", t.terminalId + call.param("referNo"));
        bill.addProperty("cardNum", cardNum);
        return Json.data("交易成功", Json.object("orderId", bill.get("orderId"), "cardNum", cardNum,
                "bank", bank, "money", money));
    }

    /**
     * The order of a trade the host authorised on the user's terminal (sn), for the card (cardNum)
     * and amount (money, fen), which the cardholder signs for before it is reported: insert true
     * asks for the signature, false gives the order to the signature screen.
     */
    JsonObject payOrder(Call call) {
        Terminal t = terminal(state.user(call.token));
        String referNo = null;
        for (Map.Entry<String, String[]> trade : t.trades.entrySet()) {
            if (trade.getValue()[0].equals(String.valueOf(call.intParam("money", 0))) && trade.getValue()[1].equals(call.param("cardNum"))) {
                referNo = trade.getKey();
            }
        }
        if (!t.sn.equals(call.param("sn")) || referNo == null) {
            throw new Refusal(State.REFUSED, "交易不存在或未成功");
        }
        if ("true".equals(call.param("insert"))) {
            return Json.reply(State.OK, "交易已承兑，请持卡人签名");
        }
        return Json.data("成功", Json.object("orderId", t.terminalId + referNo));
    }

    // ---- the payment host ----

    private void serve() {
        while (!host.isClosed()) {
            try (Socket socket = host.accept()) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                byte[] body = new byte[in.readUnsignedShort()];
                in.readFully(body);
                JsonObject request = Json.parseObject(new String(body, StandardCharsets.UTF_8));
                JsonObject reply;
                try {
                    reply = answer(request);
                } catch (Refusal refusal) {
                    reply = hostReply(String.valueOf(refusal.code), refusal.getMessage());
                }
                Backend.log("NFC host " + request.get("type") + " -> " + reply.get("respCode") + " " + reply.get("respMsg"));
                byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
                OutputStream stream = socket.getOutputStream();
                stream.write(new byte[]{(byte) (out.length >> 8), (byte) out.length});
                stream.write(out);
                stream.flush();
            } catch (IOException | RuntimeException e) {
                Backend.log("NFC host: " + e);
            }
        }
    }

    private JsonObject answer(JsonObject request) {
        Terminal t = null;
        for (Terminal each : terminals.values()) {
            if (each.merId.equals(text(request, "merchantId")) && each.terminalId.equals(text(request, "termNo"))) {
                t = each;
            }
        }
        if (t == null) {
            return hostReply("03", "无效商户");
        }
        String type = text(request, "type");
        if ("CheckIn".equals(type)) {
            t.mak = new byte[8];
            t.tpk = new byte[16];
            random.nextBytes(t.mak);
            random.nextBytes(t.tpk);
            String macKey = hex(des(Cipher.ENCRYPT_MODE, t.mak, t.tmk)) + "0000000000000000";
            String pinKey = hex(des(Cipher.ENCRYPT_MODE, t.tpk, t.tmk)) + hex(checkValue(t.tpk, 8));
            t.signinTime = State.now();
            t.signinKey = macKey + pinKey;
            JsonObject reply = hostReply("00", "签到成功");
            reply.addProperty("macKey", macKey);
            reply.addProperty("pinKey", pinKey);
            return reply;
        }
        if (!"Pay".equals(type)) {
            return hostReply("40", "不支持的交易");
        }
        if (t.tpk == null) {
            return hostReply("A0", "终端未签到");
        }
        long amount = Long.parseLong(text(request, "amount"));
        String cardNum = text(request, "cardNo");
        if (amount <= 0 || cardNum.isEmpty()) {
            return hostReply("13", "无效金额");
        }
        String pin = text(request, "pin");
        if (!pin.isEmpty() && !validPinBlock(des(Cipher.DECRYPT_MODE, hex(pin), t.tpk), cardNum)) {
            return hostReply("55", "密码错误");
        }
        String referNo = String.format("%012d", nextRefer.getAndIncrement());
        t.trades.put(referNo, new String[]{String.valueOf(amount), cardNum});
        JsonObject reply = hostReply("00", "承兑");
        reply.addProperty("amount", String.valueOf(amount));
        reply.addProperty("platSerNo", text(request, "platSerNo"));
        reply.addProperty("referNo", referNo);
        reply.addProperty("authCode", String.format("%06d", random.nextInt(1_000_000)));
        return reply;
    }

    /** An ISO format-0 PIN block of 4 to 12 digits for the card. */
    static boolean validPinBlock(byte[] block, String pan) {
        String digits = pan.substring(pan.length() - 13, pan.length() - 1);
        byte[] panField = hex("0000" + digits);
        StringBuilder clear = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            clear.append(String.format("%02X", (block[i] ^ panField[i]) & 0xff));
        }
        int length = Character.digit(clear.charAt(1), 16);
        return clear.charAt(0) == '0' && length >= 4 && length <= 12
                && clear.substring(2, 2 + length).matches("\\d+") && clear.substring(2 + length).matches("F*");
    }

    static String kek(String merId, String terminalId, String sn) {
        String n = sn.toUpperCase();
        if (n.length() < 9) {
            n = "000000000".substring(n.length()) + n;
        }
        n = n.replaceAll("[G-Z]", "F");
        return merId + terminalId + n.substring(n.length() - 9);
    }

    static byte[] checkValue(byte[] key, int zeros) {
        byte[] check = new byte[4];
        System.arraycopy(des(Cipher.ENCRYPT_MODE, new byte[zeros], key), 0, check, 0, 4);
        return check;
    }

    static byte[] des(int mode, byte[] data, byte[] key) {
        try {
            byte[] full = new byte[24];
            System.arraycopy(key, 0, full, 0, 16);
            System.arraycopy(key, 0, full, 16, 8);
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(full, "DESede"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject hostReply(String code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("respCode", code);
        reply.addProperty("respMsg", msg);
        return reply;
    }

    static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02X", b & 0xff));
        }
        return text.toString();
    }

    static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
