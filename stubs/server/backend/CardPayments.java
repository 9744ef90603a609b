package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiUrls;
import backend.Backend.Call;
import backend.Backend.Refusal;
import backend.State.User;

/**
 * The stand-in backend's card payment on a reader (PayMentActivity's reader screens, then the
 * signature screen): the business categories a payment may name, and the payment itself, which
 * must follow the card check of the same card and amount on the user's reader (a payment that
 * comes without a card check is checked on its own fields: card number, amount, reader) and carry
 * the uploaded signature; the amount is booked to the user as a collection, less the fee of its
 * channel (the card channel when the app names none) for the card's kind, with the card. A
 * service-fee coupon picked for it (couponid) must be the user's, unused, unexpired and reached by
 * the amount; its value (couponMoney) is taken off the fee (not below zero), and it is then used. A
 * signature uploaded later (UploadSignatureService) goes to the payment's bill, and a message the
 * app sends to a mobile about a failed upload is logged.
 */
final class CardPayments {

    /** The business categories a card payment may name. */
    static final String[] CATEGORIES = {"餐饮美食", "百货零售", "休闲娱乐", "酒店住宿", "生活服务"};

    /** The refusal of a signature for a payment there is none of (the upload service drops it). */
    static final int NO_SUCH_PAYMENT = 9010;

    private final State state;
    private final Readers readers;
    /** The messages sent to mobiles (mobile, type, content). */
    final List<JsonObject> messages = new java.util.concurrent.CopyOnWriteArrayList<>();

    CardPayments(State state, Readers readers) {
        this.state = state;
        this.readers = readers;
    }

    void register(Backend backend) {
        backend.on(ApiUrls.BANK_RECORDS, call -> {
            state.user(call.token);
            List<JsonObject> rows = new ArrayList<>();
            for (String category : CATEGORIES) {
                rows.add(Json.object("type", category));
            }
            return Json.rows("成功", rows);
        });
        backend.on(ApiUrls.POS_PAY, this::pay);
        backend.on(ApiUrls.UPLOAD_SERVERS, call -> Json.rows("成功", java.util.Collections.singletonList(Profile.UPLOAD)));
        backend.on(ApiUrls.SIGNATURE_UPDATE_URL, this::updateSignature);
        backend.on(ApiUrls.SEND_MESSAGE_URL, this::message);
    }

    /** The signature uploaded for a paid bill (its order id) is kept with the bill. */
    JsonObject updateSignature(Call call) {
        User user = state.user(call.token);
        String signUrl = call.param("signUrl").split("&token=")[0];
        if (!signUrl.startsWith(Profile.IMAGE) || !state.images.containsKey(signUrl.substring(Profile.IMAGE.length()))) {
            throw new Refusal(State.REFUSED, "签名图片不存在");
        }
        for (JsonObject bill : user.bills) {
            if (bill.has("orderId") && bill.get("orderId").getAsString().equals(call.param("bankAccountID"))) {
                bill.addProperty("signUrl", signUrl);
                return Json.reply(State.OK, "签名更新成功");
            }
        }
        throw new Refusal(NO_SUCH_PAYMENT, "交易不存在");
    }

    /** A message to a mobile (its type and content): logged as sent, and kept. */
    JsonObject message(Call call) {
        String mobile = call.param("mobile");
        if (mobile.isEmpty() || call.param("content").isEmpty()) {
            throw new Refusal(State.REFUSED, "缺少手机号或内容");
        }
        messages.add(Json.object("mobile", mobile, "type", call.param("type"), "content", call.param("content")));
        Backend.log("message to " + mobile + " (" + call.param("type") + "): " + call.param("content"));
        return Json.reply(State.OK, "发送成功");
    }

    /** The card (its track or number, as the card check had it) is paid the amount. */
    JsonObject pay(Call call) {
        User user = state.user(call.token);
        String cardNum = call.param("cardNum");
        int money = call.intParam("money", 0);
        Readers.CardCheck check = null;
        for (Readers.CardCheck c : readers.cardChecks) {
            if (c.guid.equals(call.param("payRandomGuid"))) {
                check = c;
            }
        }
        if (call.param("payRandomGuid").isEmpty()) {
            // no card check before: the payment's own card number and amount
            if (cardNum.split("[D=]")[0].replaceAll("\\D", "").length() < 13 || money <= 0) {
                throw new Refusal(State.REFUSED, "交易信息不完整");
            }
        } else if (check == null || !check.cardNum.equals(cardNum) || check.amount != money) {
            throw new Refusal(State.REFUSED, "交易信息与读卡信息不符");
        }
        if (Readers.device(user, call.param("sn")) == null) {
            throw new Refusal(State.REFUSED, "设备未绑定");
        }
        if (call.param("signUrl").isEmpty()) {
            throw new Refusal(State.REFUSED, "缺少签名");
        }
        JsonObject coupon = null;
        for (JsonObject c : Shop.of(state, user).coupons) {
            if (c.get("id").getAsString().equals(call.param("couponid")) && c.get("status").getAsInt() == 1
                    && "1".equals(Records.text(c, "couponPayType")) // a service-fee coupon
                    && (!c.has("exDateTime") || c.get("exDateTime").getAsString().compareTo(State.now()) >= 0)
                    && (!c.has("minPayMoney") || c.get("minPayMoney").getAsInt() <= money)) {
                coupon = c;
            }
        }
        if (coupon == null && !call.param("couponid").isEmpty()) {
            throw new Refusal(State.REFUSED, "优惠券不可用");
        }
        if (check != null) {
            readers.cardChecks.remove(check);
        }
        // the card number is the track's digits before its separator
        String pan = cardNum.split("[D=]")[0];
        Object[] bin = Cards.bin(pan);
        String bank = ((String[]) bin[0])[0];
        String orderId = String.valueOf(System.currentTimeMillis()) + user.bills.size();
        // the fee of the channel named (the card channel when none is), less the coupon's value
        int named = Channels.index(call.param("busChannelID"));
        int channel = named < 0 ? Channels.index(Channels.CARD) : named;
        int fee = Channels.fee(channel, (Integer) bin[1], money);
        int off = coupon == null || !coupon.has("couponMoney") ? 0 : Math.min(coupon.get("couponMoney").getAsInt(), fee);
        int net = money - fee + off;
        user.money += net;
        JsonObject bill = Json.object("money", net, "insertDate", State.now(), "bankAccountMsg", "刷卡收款",
                "statusMsg", "成功", "orderId", orderId, "serviceType", call.param("serviceType"),
                "busChannelId", call.param("busChannelID"), "cardNum", pan);
        user.bills.add(Channels.charged(bill, money, fee - off, channel, (Integer) bin[1]));
        if (coupon != null) {
            coupon.addProperty("status", 3);
            coupon.addProperty("useDate", State.now());
            coupon.addProperty("orderId", orderId);
            bill.addProperty("couponId", call.param("couponid"));
            bill.addProperty("couponMoney", off);
        }
        return Json.data("交易成功", Json.object("orderId", orderId, "cardNum", pan, "bank", bank, "money", money));
    }
}
