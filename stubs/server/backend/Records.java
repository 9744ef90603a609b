package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.api.ApiUrls;
import backend.Backend.Call;
import backend.State.User;

/**
 * The stand-in backend's records, read from the user's bills (State.User.bills): the trade records
 * by day within a time range and amount range (PAY_ORDER), and the balance's movements with the
 * balance before and after each (MONEY_LOG), newest first, a page at a time.
 */
final class Records {

    /** payTrueType of a movement: money in, money out. */
    static final int IN = 1, OUT = 2;

    private final State state;

    Records(State state) {
        this.state = state;
    }

    void register(Backend backend) {
        backend.on(ApiUrls.PAY_ORDER, this::payOrders);
        backend.on(ApiUrls.MONEY_LOG, this::moneyLog);
        backend.on(ApiUrls.BANK_ACCOUNT_BY_ID, this::collection);
        backend.on(ApiUrls.QR_ACCOUNT, this::qrCollection);
        backend.on(ApiUrls.DF_ORDER_BANK_ACCOUNT, this::payout);
        backend.on(ApiUrls.BANKCARD_RETRY, this::payoutAgain);
    }

    /** The bills from starTime to endTime (yyyyMMddHHmmss, or a whole day as yyyyMMdd), newest first. */
    static List<JsonObject> between(User user, Call call) {
        String from = (stamp(call.param("starTime"), "") + "00000000000000").substring(0, 14);
        String to = (stamp(call.param("endTime"), "") + "99999999999999").substring(0, 14);
        List<JsonObject> bills = new ArrayList<>();
        for (JsonObject bill : user.bills) {
            String at = bill.get("insertDate").getAsString().replaceAll("[^0-9]", "");
            if (at.compareTo(from) >= 0 && at.compareTo(to) <= 0) {
                bills.add(bill);
            }
        }
        Collections.reverse(bills);
        return bills;
    }

    static String stamp(String text, String absent) {
        String digits = text.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? absent : digits;
    }

    static <T> List<T> page(List<T> rows, Call call) {
        int size = Math.max(1, call.intParam("pageSize", 10));
        int from = (Math.max(1, call.intParam("pageNum", 1)) - 1) * size;
        return from >= rows.size() ? Collections.emptyList() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** Trade records: the page's bills in the amount range (fen; 0 or -1 no bound), by day with their sums. */
    JsonObject payOrders(Call call) {
        User user = state.user(call.token);
        int min = call.intParam("minMoney", -1);
        int max = call.intParam("maxMoney", -1);
        List<JsonObject> bills = new ArrayList<>();
        for (JsonObject bill : between(user, call)) {
            int money = Math.abs(bill.get("money").getAsInt());
            if ((min <= 0 || money >= min) && (max <= 0 || money <= max)) {
                bills.add(bill);
            }
        }
        Map<String, List<JsonObject>> days = new TreeMap<>(Collections.reverseOrder());
        for (JsonObject bill : page(bills, call)) {
            int money = bill.get("money").getAsInt();
            int number = number(user, bill);
            int orderType = orderType(bill);
            JsonObject detail = Json.object("status", 1, "detailTitle", text(bill, "bankAccountMsg"), "money", money,
                    "statusMsg", text(bill, "statusMsg"), "insertDate", text(bill, "insertDate"),
                    "orderType", orderType, "payType", money >= 0 ? IN : OUT,
                    "accountLogCount", bill.has("accountLogCount") ? bill.get("accountLogCount").getAsInt() : 1,
                    "bankAccountMsg", text(bill, "bankAccountMsg"),
                    "bankAccountLogID", orderType == QR ? text(bill, "payOrderId") : String.valueOf(number),
                    "payorderID", bill.has("payOrderId") ? bill.get("payOrderId").getAsInt() : number, "businessType", 0);
            days.computeIfAbsent(text(bill, "insertDate").substring(0, 10), day -> new ArrayList<>()).add(detail);
        }
        List<JsonObject> rows = new ArrayList<>();
        days.forEach((day, details) -> {
            int income = 0, spending = 0, incomeCount = 0, spendingCount = 0;
            for (JsonObject detail : details) {
                int money = detail.get("money").getAsInt();
                if (money >= 0) {
                    income += money;
                    incomeCount++;
                } else {
                    spending -= money;
                    spendingCount++;
                }
            }
            rows.add(Json.object("trueMoney", income - spending, "income", income, "spending", spending,
                    "insertDate", day + " 00:00:00", "incomeCount", incomeCount, "spendingCount", spendingCount, "detailList", details));
        });
        JsonObject reply = Json.rows("成功", rows);
        reply.addProperty("total", bills.size());
        return reply;
    }

    /** The balance's movements of a kind (payTrueType 1 in, 2 out, else all), each with the balance around it. */
    JsonObject moneyLog(Call call) {
        User user = state.user(call.token);
        int kind = call.intParam("payTrueType", 0);
        // Newest first: the balance after the newest movement is the balance now.
        int after = user.money;
        List<JsonObject> rows = new ArrayList<>();
        int number = user.bills.size();
        List<JsonObject> all = new ArrayList<>(user.bills);
        Collections.reverse(all);
        List<JsonObject> inRange = between(user, call);
        for (JsonObject bill : all) {
            int money = bill.get("money").getAsInt();
            int type = money >= 0 ? IN : OUT;
            if (inRange.contains(bill) && (kind != IN && kind != OUT || kind == type)) {
                rows.add(Json.object("_id", String.valueOf(number), "payTrueType", type, "preMoney", after - money,
                        "postMoney", after, "money", Math.abs(money), "insertDate", text(bill, "insertDate"),
                        "content", text(bill, "bankAccountMsg"), "resultMsg", text(bill, "statusMsg")));
            }
            after -= money;
            number--;
        }
        JsonObject reply = Json.rows("成功", page(rows, call));
        reply.addProperty("total", rows.size());
        return reply;
    }

    /**
     * A bill's kind, the orderType its record row carries and by which the bill's detail is asked
     * for: a paid QR code (by its payOrderId), a quick payment split into several (its plan), a
     * payout to a card (money out), else a collection (both by the bill's number).
     */
    static final int QR = 1, COLLECTION = 2, PAYOUT = 5, SPLIT_QUICK = 12;

    static int orderType(JsonObject bill) {
        if (bill.has("orderType")) {
            return bill.get("orderType").getAsInt();
        }
        return bill.get("money").getAsInt() < 0 ? PAYOUT : COLLECTION;
    }

    /** A bill's number: its place among the user's bills, from 1. */
    static int number(User user, JsonObject bill) {
        for (int i = 0; i < user.bills.size(); i++) {
            if (user.bills.get(i) == bill) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * The user's bill of a kind by its number (bankAccountID); for QR_ACCOUNT, a collection by its
     * order (a QR code's payOrderId, or the orderId a card or phone-NFC payment's result page has).
     */
    static JsonObject bill(User user, Call call, int kind) {
        String id = call.param("bankAccountID");
        for (JsonObject bill : user.bills) {
            boolean found = kind == QR ? id.equals(text(bill, "payOrderId")) || id.equals(text(bill, "orderId"))
                    : orderType(bill) == kind && id.equals(String.valueOf(number(user, bill)));
            if (found) {
                return bill;
            }
        }
        throw new Backend.Refusal(State.REFUSED, "订单不存在");
    }

    /** A collection's detail: the gross amount, the fee and rate, the net, the paying card when known, when and what. */
    JsonObject collection(Call call) {
        User user = state.user(call.token);
        JsonObject bill = bill(user, call, COLLECTION);
        int money = bill.get("money").getAsInt();
        String cardNum = text(bill, "cardNum");
        String bank = cardNum.isEmpty() ? "" : ((String[]) Cards.bin(cardNum)[0])[0];
        return Json.data("成功", Json.object("payType", 1, "money", gross(bill), "trueMoney", money, "serviceMoney", fee(bill, "serviceMoney"),
                "rate", rate(bill), "oneServiceFee", fee(bill, "oneServiceFee"), "status", 1, "statusMsg", text(bill, "statusMsg"), "bankResult", "",
                "paymentAccount", cardNum, "paymentAccountBank", bank, "description", text(bill, "bankAccountMsg"),
                "remarks", "", "payTime", text(bill, "insertDate"), "payOrderUrl", "",
                "payOrderId", text(bill, "orderId"),
                "bankAccountId", call.param("bankAccountID")));
    }

    /** A paid QR code's (or another collection's) detail, by its order: gross amount, fee, rate and net, the paying card after its kind. */
    JsonObject qrCollection(Call call) {
        User user = state.user(call.token);
        JsonObject bill = bill(user, call, QR);
        int money = bill.get("money").getAsInt();
        int fee = fee(bill, "serviceMoney");
        String cardNum = text(bill, "cardNum");
        String card = cardNum.isEmpty() ? "" : "(" + ((String[]) Cards.bin(cardNum)[0])[0] + cardNum.substring(cardNum.length() - 4) + ")";
        return Json.data("成功", Json.object("money", gross(bill), "trueMoney", money, "allServiceFee", fee, "serviceFee", fee,
                "rate", rate(bill), "oneServiceFee", fee(bill, "oneServiceFee"), "payType", 1, "paymentMethod", text(bill, "bankAccountMsg") + card,
                "remarks", "", "payTime", text(bill, "insertDate"), "payOrderId", call.param("bankAccountID"),
                "bankAccountId", String.valueOf(number(user, bill)), "status", 1, "statusMsg", text(bill, "statusMsg"),
                "bankResult", "", "codeUrl", ""));
    }

    /**
     * A payout's detail: the card it went to, the fee and what reached the card; one that the bank
     * refused (status 2, as an operator sets it, with its bankResult) may be paid again.
     */
    JsonObject payout(Call call) {
        User user = state.user(call.token);
        JsonObject bill = bill(user, call, PAYOUT);
        int money = -bill.get("money").getAsInt();
        JsonObject card = Cards.find(user, text(bill, "bankCardId"), "bankCardId");
        int fee = Math.min(Balance.WITHDRAW_FEE, money);
        int status = bill.has("status") ? bill.get("status").getAsInt() : 1;
        return Json.data("成功", Json.object("bankAccountID", call.param("bankAccountID"), "orderId", call.param("bankAccountID"),
                "money", money, "allServiceFee", fee, "allServiceFeeShow", fee, "serviceFee", fee, "rate", 0, "oneServiceFee", fee,
                "couponMoney", 0, "trueMoney", money - fee, "status", status, "statusMsg", text(bill, "statusMsg"),
                "bankResult", text(bill, "bankResult"), "enableReTry", status == 2, "bankName", card == null ? "" : text(card, "bank"),
                "bankCardNum", card == null ? "" : text(card, "cardNum"), "sbNo", card == null ? "" : text(card, "sbNo"),
                "busChannelName", "余额", "description", text(bill, "bankAccountMsg"), "dFTypeMsg", text(bill, "insertDate"),
                "insertDate", text(bill, "insertDate"), "queryId", "", "merchantName", "",
                "bankDetailList", List.of(Json.object("statusMsg", "提现申请已提交", "insertDate", text(bill, "insertDate")),
                        Json.object("statusMsg", text(bill, "statusMsg"), "insertDate", text(bill, "insertDate")))));
    }

    /** A refused payout (bankAccountLogid, its number) paid again to the user's debit card picked. */
    JsonObject payoutAgain(Call call) {
        User user = state.user(call.token);
        JsonObject card = Balance.debitCard(user, call);
        int number = call.intParam("bankAccountLogid", 0);
        JsonObject bill = number < 1 || number > user.bills.size() ? null : user.bills.get(number - 1);
        if (bill == null || orderType(bill) != PAYOUT || !"2".equals(text(bill, "status"))) {
            throw new Backend.Refusal(State.REFUSED, "该订单不能重新支付");
        }
        String cardNum = card.get("cardNum").getAsString();
        bill.addProperty("bankCardId", card.get("bankCardId").getAsString());
        bill.addProperty("bankAccountMsg", "提现到" + card.get("bank").getAsString() + "(" + cardNum.substring(cardNum.length() - 4) + ")");
        bill.addProperty("status", 1);
        bill.addProperty("statusMsg", "成功");
        bill.remove("bankResult");
        return Json.reply(State.OK, "重新支付成功");
    }

    /** A collection bill's gross amount (its money when no fee was taken), a fee it keeps (fen) and its rate. */
    static int gross(JsonObject bill) {
        return bill.has("grossMoney") ? bill.get("grossMoney").getAsInt() : bill.get("money").getAsInt();
    }

    static int fee(JsonObject bill, String name) {
        return bill.has(name) ? bill.get(name).getAsInt() : 0;
    }

    static double rate(JsonObject bill) {
        return bill.has("rate") ? bill.get("rate").getAsDouble() : 0;
    }

    static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }
}
