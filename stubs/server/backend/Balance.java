package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiUrls;
import backend.Backend.Call;
import backend.Backend.Refusal;
import backend.State.User;

/**
 * The stand-in backend's withdrawal endpoints: the fee of a withdrawal (with whether it needs the
 * pay password), the city the user withdraws from, and the withdrawal itself, which pays the whole
 * balance (or a store's sub-account balance) less the fee to one of the user's debit cards (checked against the pay password) and
 * books it as a bill.
 */
final class Balance {

    /** What a withdrawal costs, in fen. */
    static final int WITHDRAW_FEE = 200;

    private final State state;

    Balance(State state) {
        this.state = state;
    }

    void register(Backend backend) {
        backend.on(ApiUrls.TRANSFER_RECORDS, this::serviceFee);
        backend.on(ApiUrls.QUERY_CITY_URL, this::city);
        backend.on(ApiUrls.MERGE_PAY_OUT, this::payOut);
        backend.on(ApiUrls.GET_SUB_ACCOUNT_FROZEN_AMOUNT, this::subAccounts);
        backend.on(ApiUrls.GET_SUB_ACCOUNT_MERGE_SERVICE_FEE, this::subAccountFee);
        backend.on(ApiUrls.BILL_DETAIL, this::settlement);
        backend.on(ApiUrls.setUserMergePayOutAutoType, this::payOutTime);
    }

    /** The times at which settled collections may be paid out, by payOutValue. */
    static final String[] PAY_OUT_TIMES = {"每日10:00到账", "每日16:00到账", "每日22:00到账"};

    /** How collections are settled: at once (mergePayOut 1) or by the user (0), and when they are paid out. */
    JsonObject settlement(Call call) {
        Shop shop = Shop.of(state, state.user(call.token));
        List<JsonObject> times = new ArrayList<>();
        for (int i = 0; i < PAY_OUT_TIMES.length; i++) {
            times.add(Json.object("payOutValue", i, "payOutName", PAY_OUT_TIMES[i]));
        }
        return Json.data("成功", Json.object("list", times, "mergePayOut", shop.userMergePayOut == 1 ? 0 : 1,
                "msgX", "账单周期为T+1", "payOutValue", shop.payOutTime));
    }

    JsonObject payOutTime(Call call) {
        int time = call.intParam("mergePayOutAutoType", -1);
        if (time < 0 || time >= PAY_OUT_TIMES.length) {
            throw new Refusal(State.REFUSED, "请选择提现时间");
        }
        Shop.of(state, state.user(call.token)).payOutTime = time;
        return Json.reply(State.OK, "设置成功");
    }

    /** The user's sub-accounts, one a store, each with its balance and the part of it frozen (fen). */
    JsonObject subAccounts(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject store : Shop.of(state, state.user(call.token)).stores) {
            rows.add(Json.object("merChantId", store.get("id").getAsString(), "userShortName", store.get("merchantName").getAsString(),
                    "balance", store.has("balance") ? store.get("balance").getAsInt() : 0,
                    "frozenAmount", store.has("frozenAmount") ? store.get("frozenAmount").getAsInt() : 0));
        }
        return Json.rows("成功", rows);
    }

    /** What withdrawing a sub-account's balance costs; the pay password is asked for. */
    JsonObject subAccountFee(Call call) {
        Shop.of(state, state.user(call.token)).store(call.intParam("merChantId", 0));
        return Json.data("成功", Json.object("serviceFee", yuan(WITHDRAW_FEE), "payPwdType", 1));
    }

    /** The fee as yuan text; the pay password is asked for every withdrawal (payPwdType 1). */
    JsonObject serviceFee(Call call) {
        state.user(call.token);
        return Json.data("成功", Json.object("serviceFee", yuan(WITHDRAW_FEE), "payPwdType", 1));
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
        JsonObject card = debitCard(user, call);
        // A sub-account's withdrawal names its store (merChantId) and pays out the store's balance.
        String storeId = call.param("merChantId");
        JsonObject store = storeId.isEmpty() ? null : Shop.of(state, user).store(Integer.parseInt(storeId));
        int money = store == null ? user.money : store.has("balance") ? store.get("balance").getAsInt() : 0;
        if (money <= WITHDRAW_FEE) {
            throw new Refusal(State.REFUSED, "余额不足，不可提现");
        }
        String now = State.now();
        String cardNum = card.get("cardNum").getAsString();
        String account = card.get("bank").getAsString() + "(" + cardNum.substring(cardNum.length() - 4) + ")";
        if (store == null) {
            state.book(user, -money, "提现到" + account).addProperty("bankCardId", card.get("bankCardId").getAsString());
        } else {
            store.addProperty("balance", 0);
        }
        return Json.data("提现成功", Json.object("creatTime", now, "dfAccount", account, "dfCount", 1,
                "dfMoney", money, "dfTrueMoney", money - WITHDRAW_FEE, "sbNo", card.get("sbNo").getAsString(),
                "serviceFee", yuan(WITHDRAW_FEE)));
    }

    /** The user's debit card (bankCardId) that a payout goes to, once the pay password (payPwd) is right. */
    static JsonObject debitCard(User user, Call call) {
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
        return card;
    }

    /** When a withdrawal may arrive (feeType 1 the next day, 0 the same day), each with its fee in fen. */
    static List<JsonObject> arriveTimes() {
        return List.of(Json.object("feeType", 1, "content", "次日到账", "fee", 0, "serviceFee", WITHDRAW_FEE, "maxFee", 0),
                Json.object("feeType", 0, "content", "实时到账", "fee", 0, "serviceFee", WITHDRAW_FEE, "maxFee", 0));
    }

    static String yuan(int fen) {
        return String.format("%d.%02d", fen / 100, fen % 100);
    }
}
