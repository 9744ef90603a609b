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
 * must follow the card check of the same card and amount on the user's reader and carry the
 * uploaded signature; the amount is booked to the user as a collection. A coupon picked for it
 * (couponid) must be the user's, unused, unexpired and reached by the amount; it is then used.
 */
final class CardPayments {

    /** The business categories a card payment may name. */
    static final String[] CATEGORIES = {"餐饮美食", "百货零售", "休闲娱乐", "酒店住宿", "生活服务"};

    private final State state;
    private final Readers readers;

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
        if (check == null || !check.cardNum.equals(cardNum) || check.amount != money) {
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
                    && (!c.has("exDateTime") || c.get("exDateTime").getAsString().compareTo(State.now()) >= 0)
                    && (!c.has("minPayMoney") || c.get("minPayMoney").getAsInt() <= money)) {
                coupon = c;
            }
        }
        if (coupon == null && !call.param("couponid").isEmpty()) {
            throw new Refusal(State.REFUSED, "优惠券不可用");
        }
        readers.cardChecks.remove(check);
        // the card number is the track's digits before its separator
        String pan = cardNum.split("[D=]")[0];
        String bank = ((String[]) Cards.bin(pan)[0])[0];
        String orderId = String.valueOf(System.currentTimeMillis()) + user.bills.size();
        user.money += money;
        user.bills.add(Json.object("money", money, "insertDate", State.now(), "bankAccountMsg", "刷卡收款",
                "statusMsg", "成功", "orderId", orderId, "serviceType", call.param("serviceType"),
                "busChannelId", call.param("busChannelID")));
        if (coupon != null) {
            coupon.addProperty("status", 3);
            coupon.addProperty("useDate", State.now());
            coupon.addProperty("orderId", orderId);
            user.bills.get(user.bills.size() - 1).addProperty("couponId", call.param("couponid"));
        }
        return Json.data("交易成功", Json.object("orderId", orderId, "cardNum", pan, "bank", bank, "money", money));
    }
}
