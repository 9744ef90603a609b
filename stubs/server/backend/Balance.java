package backend;

import com.google.gson.JsonObject;

import app.api.ApiUrls;
import backend.Backend.Call;
import backend.Backend.Refusal;
import backend.State.User;

/**
 * The stand-in backend's withdrawal endpoints: the fee of a withdrawal (with whether it needs the
 * pay password), the city the user withdraws from, and the withdrawal itself, which pays the whole
 * balance less the fee to one of the user's debit cards (checked against the pay password) and
 * books it as a bill.
 */
final class Balance {

    /** What a withdrawal costs, in fen. */
    volatile int withdrawFee = 200;

    private final State state;

    Balance(State state) {
        this.state = state;
    }

    void register(Backend backend) {
        backend.on(ApiUrls.TRANSFER_RECORDS, this::serviceFee);
        backend.on(ApiUrls.QUERY_CITY_URL, this::city);
        backend.on(ApiUrls.MERGE_PAY_OUT, this::payOut);
    }

    /** The fee as yuan text; the pay password is asked for every withdrawal (payPwdType 1). */
    JsonObject serviceFee(Call call) {
        state.user(call.token);
        return Json.data("成功", Json.object("serviceFee", yuan(withdrawFee), "payPwdType", 1));
    }

    JsonObject city(Call call) {
        User user = state.user(call.token);
        String city = call.param("city");
        if (city.isEmpty()) {
            throw new Refusal(State.REFUSED, "缺少城市");
        }
        user.cityCode = call.param("cityCode");
        return Json.reply(State.OK, "成功");
    }

    JsonObject payOut(Call call) {
        User user = state.user(call.token);
        if (user.payPwdStatus != 1) {
            throw new Refusal(State.REFUSED, "请先设置支付密码");
        }
        if (!user.payPwd.equals(call.param("payPwd"))) {
            throw new Refusal(State.REFUSED, "支付密码错误");
        }
        JsonObject card = Cards.find(user, call.param("bankCardId"), "bankCardId");
        if (card == null || card.get("cardType").getAsInt() != Cards.DEBIT) {
            throw new Refusal(State.REFUSED, "请选择本人的储蓄卡");
        }
        int money = user.money;
        if (money <= withdrawFee) {
            throw new Refusal(State.REFUSED, "余额不足，不可提现");
        }
        String now = State.now();
        String cardNum = card.get("cardNum").getAsString();
        String account = card.get("bank").getAsString() + "(" + cardNum.substring(cardNum.length() - 4) + ")";
        state.book(user, -money, "提现到" + account);
        return Json.data("提现成功", Json.object("creatTime", now, "dfAccount", account, "dfCount", 1,
                "dfMoney", money, "dfTrueMoney", money - withdrawFee, "sbNo", card.get("sbNo").getAsString(),
                "serviceFee", yuan(withdrawFee)));
    }

    static String yuan(int fen) {
        return String.format("%d.%02d", fen / 100, fen % 100);
    }
}
