package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.api.ApiUrls;
import backend.Backend.Call;
import backend.Backend.Refusal;
import backend.State.User;

/**
 * The stand-in backend's quick pay (card-not-present collection, CollectMoneyActivity): the
 * merchant the money is collected for, a credit card opened for quick pay (it needs its CVN2 and
 * expiry on file), an order of an amount from such a card (split into payments of at most the
 * channel's single-payment limit, over days of at most {@link #DAILY_LIMIT}, with the fee of the
 * quick channel it is placed on), the SMS code sent to the card's mobile for the order, and the
 * payment itself, checked against that code and the pay password where the channel asks it
 * (Channels.PAY_PWD); the paid amount less the fee is booked to the user's balance. A paid order
 * of more than one payment is a plan (PlanManagementActivity). The JFT channel's payments
 * (homeFrom 5 and 6) are orders of one payment, for a business category of the user's city, paid
 * with the card's SMS code, or on the bank's cashier page ({@link #BANK_PAY_PAGE}, the bank's
 * stand-in).
 */
final class QuickPay {

    /** What one card may pay in a day (fen). */
    static final int DAILY_LIMIT = 2000000;

    static final class Order {
        final String id;
        final String key;
        final User user;
        final JsonObject card;
        /** Its channel's index in Channels.CHANNELS. */
        final int channel;
        final int money;
        final int fee;
        /** 1: the money stays in the balance to be withdrawn; else it is settled to the card at once. */
        final int mergePayOut;
        /** Its payments: singleMoney, singleTime (the day it is paid), source (the card's bank). */
        final List<JsonObject> split = new ArrayList<>();
        final String insertDate = State.now();
        boolean paid;

        Order(String id, String key, User user, JsonObject card, int channel, int money, int fee, int mergePayOut) {
            this.id = id;
            this.key = key;
            this.user = user;
            this.card = card;
            this.channel = channel;
            this.money = money;
            this.fee = fee;
            this.mergePayOut = mergePayOut;
        }
    }

    private final State state;
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger nextOrder = new AtomicInteger(1);
    /** Cards waiting for their SMS code to be opened for the JFT quick channel, by trade number. */
    final Map<String, JsonObject> jftApplications = new ConcurrentHashMap<>();
    /** The bank's opening page's path, and the cards waiting on it by the page's id. */
    static final String BANK_PAGE = "bank/quickOpen";
    final Map<String, JsonObject> bankPages = new ConcurrentHashMap<>();
    /** The bank's cashier page's path (a JFT payment from CollectMoneyActivity, homeFrom 5). */
    static final String BANK_PAY_PAGE = "bank/quickPay";
    /** Orders by id. */
    final Map<String, Order> orders = new ConcurrentHashMap<>();

    QuickPay(State state) {
        this.state = state;
    }

    void register(Backend backend) {
        backend.on(ApiUrls.OPEN_JHXW, this::merchants);
        backend.on(ApiUrls.BIND_BANK_CARD_URL, this::open);
        backend.on(ApiUrls.BASE + BANK_PAGE, this::bankPage);
        backend.on(ApiUrls.PAY_BY_BANK_CARD, this::order);
        backend.on(ApiUrls.QUICK_SMS, this::smsCode);
        backend.on(ApiUrls.GET_OBTION_SMS, this::paymentSmsCode);
        backend.on(ApiUrls.LARGER_QUICK_PAY, this::pay);
        backend.on(ApiUrls.AMOUNT_URL, this::limits);
        backend.on(ApiUrls.PLAN_PAY_LIST, this::plans);
        backend.on(ApiUrls.PLAN_PAY_ONE, this::plan);
        backend.on(ApiUrls.LARGER_PAY_DETAIL, this::plan);
        backend.on(ApiUrls.JFT_BIND_CARD_APPLY, this::applyJft);
        backend.on(ApiUrls.JFT_BIND_CARD_CONFIRM, this::confirmJft);
        backend.on(ApiUrls.JFT_BIND_CARD_QUERY, this::queryJft);
        backend.on(ApiUrls.JFT_BUSINESS_LIST, this::businesses);
        backend.on(ApiUrls.JFT_SENIOR_PAY_QUICK, this::payJft);
        backend.on(ApiUrls.GET_DK_BANK_CARD_LIST, this::channelCards);
        backend.on(ApiUrls.JFT_PAY_QUICK, this::payJftOnBankPage);
        backend.on(ApiUrls.BASE + BANK_PAY_PAGE, this::bankPayPage);
    }

    /** The merchants quick pay collects for: the user's own small business, then each store entered for the user. */
    JsonObject merchants(Call call) {
        User user = state.user(call.token);
        List<JsonObject> rows = new ArrayList<>();
        rows.add(Json.object("xwid", Integer.parseInt(user.uid), "userShortName", "个体户" + user.name));
        for (JsonObject store : Shop.of(state, user).stores) {
            int status = store.get("status").getAsInt();
            if (status != Shop.STORE_IN_REVIEW && status != Shop.STORE_REJECTED) {
                rows.add(Json.object("xwid", store.get("id").getAsInt(), "userShortName", store.get("merchantName").getAsString()));
            }
        }
        return Json.rows("成功", rows);
    }

    /**
     * Opens one of the user's credit cards for quick pay. Without its CVN2 and expiry on file, the
     * reply is the card's bank's opening page (unionPayHtml, shown in DredgeActivity), where the
     * holder enters them: its form sends them to {@link #BANK_PAGE} (the bank's stand-in), which opens the card.
     */
    JsonObject open(Call call) {
        User user = state.user(call.token);
        JsonObject card = Cards.card(user, call.param("bankCardId"));
        if (card.get("cvn2").getAsString().isEmpty() || card.get("panDate").getAsString().isEmpty()) {
            String openId = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
            bankPages.put(openId, card);
            return Json.data("请在银行页面完成开通", Json.object("unionPayHtml", "<form action=\"" + ApiUrls.BASE + BANK_PAGE
                    + "\" method=\"get\"><p>" + card.get("bank").getAsString() + " 开通快捷支付</p>"
                    + "<input type=\"hidden\" name=\"openId\" value=\"" + openId + "\"/>"
                    + "CVN2 <input name=\"cvn2\"/> 有效期 <input name=\"panDate\" placeholder=\"MM/YY\"/>"
                    + "<button type=\"submit\">开通</button></form>"));
        }
        card.addProperty("jhv3YLKJStatus", 1);
        return Json.data("开通成功", Json.object("unionPayHtml", ""));
    }

    /** The bank's opening page's form: the CVN2 and expiry the holder entered open the card. */
    JsonObject bankPage(Call call) {
        JsonObject card = bankPages.get(call.param("openId"));
        if (card == null) {
            throw new Refusal(State.REFUSED, "页面已失效");
        }
        if (call.param("cvn2").length() != 3 || !call.param("panDate").matches("\\d\\d/\\d\\d")) {
            throw new Refusal(State.REFUSED, "CVN2或有效期有误");
        }
        bankPages.remove(call.param("openId"));
        card.addProperty("cvn2", call.param("cvn2"));
        card.addProperty("panDate", call.param("panDate"));
        card.addProperty("jhv3YLKJStatus", 1);
        return Json.reply(State.OK, "开通成功");
    }

    /**
     * An order of total_fee (fen) from an opened card on a quick channel (zdBusChannelId; the first
     * one when it names none of Channels): its fee, and its payments of at most the channel's
     * single-payment limit, over the days asked for (day; 0 the fewest that the daily
     * limit allows, at most one payment a day). With the orderkey of an earlier order of the user,
     * this one takes its place.
     */
    JsonObject order(Call call) {
        User user = state.user(call.token);
        JsonObject card = Cards.card(user, call.param("bankCardId"));
        if (card.get("jhv3YLKJStatus").getAsInt() != 1) {
            throw new Refusal(State.REFUSED, "此卡未开通快捷支付");
        }
        int money = call.intParam("total_fee", 0);
        if (money <= 0) {
            throw new Refusal(State.REFUSED, "交易金额错误");
        }
        orders.values().removeIf(earlier -> earlier.user == user && !earlier.paid && earlier.key.equals(call.param("orderkey")));
        int channel = Math.max(Channels.index(call.param("zdBusChannelId")), 0);
        Order order = new Order(String.format("Q%011d", nextOrder.getAndIncrement()), String.valueOf(random.nextInt(Integer.MAX_VALUE)),
                user, card, channel, money, fee(channel, card, money), call.intParam("mergePayOut", 0));
        int each = Channels.LIMITS[channel][0];
        int payments = (money + each - 1) / each;
        int days = Math.min(Math.max(call.intParam("day", 0), (money + DAILY_LIMIT - 1) / DAILY_LIMIT), payments);
        for (int i = 0, left = money; i < payments; left -= each, i++) {
            order.split.add(Json.object("singleMoney", Math.min(left, each), "singleTime",
                    java.time.LocalDate.now().plusDays(i * days / payments + 1).toString(), "source", card.get("bank").getAsString()));
        }
        orders.put(order.id, order);
        return Json.data("下单成功", Json.object("bankCardId", card.get("bankCardId").getAsString(), "orderId", order.id,
                "orderkey", order.key, "payCycle", days, "serviceFee", order.fee,
                "estimatedTime", order.split.get(payments - 1).get("singleTime").getAsString(), "splitList", order.split));
    }

    /**
     * Sends the order's SMS code to the mobile the card's bank holds; an agent upgrade's order
     * (isLarger 2, Marketing#upgradeOrder) is paid from the card named with it.
     */
    JsonObject smsCode(Call call) {
        User user = state.user(call.token);
        JsonObject card = call.intParam("isLarger", 0) == 2 ? Cards.card(user, call.param("bankCardId"))
                : order(user, call.param("orderId")).card;
        state.sendSmsCode(card.get("mobile").getAsString(), "快捷支付");
        return Json.data("验证码已发送至银行预留手机号", Json.object("orderId", call.param("orderId")));
    }

    /**
     * The SMS code of a payment of total_fee (fen) from a card (VerifyPhoneNumberActivity): sent
     * for the user's latest unpaid order of that amount from that card, to the card's mobile.
     */
    JsonObject paymentSmsCode(Call call) {
        User user = state.user(call.token);
        String cardId = Cards.card(user, call.param("bankCardId")).get("bankCardId").getAsString();
        int money = call.intParam("total_fee", 0);
        Order order = orders.values().stream().filter(o -> o.user == user && !o.paid && o.money == money
                && o.card.get("bankCardId").getAsString().equals(cardId)).max((a, b) -> a.id.compareTo(b.id))
                .orElseThrow(() -> new Refusal(State.REFUSED, "请先下单"));
        state.sendSmsCode(order.card.get("mobile").getAsString(), "快捷支付");
        return Json.data("验证码已发送", Json.object("orderId", order.id, "txnTime",
                java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))));
    }

    /**
     * The payment of an order, with its key, the SMS code its card's mobile got and the pay
     * password (where its channel asks it): with onlyCheckPwd these are only checked (the signature comes next); else the
     * order is paid, and booked less the fee (to the balance when the user settles it).
     */
    JsonObject pay(Call call) {
        User user = state.user(call.token);
        Order order = order(user, call.param("orderId"));
        State.SmsCode code = state.smsCode(order.card.get("mobile").getAsString());
        if (!order.key.equals(call.param("orderkey"))) {
            throw new Refusal(State.REFUSED, "订单已失效");
        }
        if (code == null || !code.code.equals(call.param("smsCode")) || code.expiresAt < System.currentTimeMillis()) {
            throw new Refusal(State.REFUSED, "验证码错误");
        }
        if (Channels.PAY_PWD[order.channel] == 1 && (user.payPwdStatus != 1 || !user.payPwd.equals(call.param("payPwd")))) {
            throw new Refusal(State.REFUSED, "支付密码错误");
        }
        if (!"true".equals(call.param("onlyCheckPwd"))) {
            book(order);
        }
        String msg = order.paid ? "支付成功" : "验证通过";
        return Json.data(msg, Json.object("code", 0, "msg", msg, "total_fee", order.money,
                "payOrderId", Integer.parseInt(order.id.substring(1)), "payee", "个体户" + user.name, "isSplit", 0,
                "jhAccountLogId", user.bills.size(), "payment_info", order.card.get("bank").getAsString()));
    }

    /** Pays the order: booked less the fee, with its gross amount, fee and rate kept (and settled to the debit card at once unless the user keeps it in the balance). */
    private void book(Order order) {
        if (order.paid) {
            throw new Refusal(State.REFUSED, "订单已支付");
        }
        order.paid = true;
        state.smsCodes.remove(order.card.get("mobile").getAsString());
        String cardNum = order.card.get("cardNum").getAsString();
        JsonObject bill = state.book(order.user, order.money - order.fee,
                "快捷收款(" + order.card.get("bank").getAsString() + cardNum.substring(cardNum.length() - 4) + ")");
        Channels.charged(bill, order.money, order.fee, order.channel, order.card.get("cardType").getAsInt()).addProperty("cardNum", cardNum);
        if (order.mergePayOut != 1) {
            order.user.money -= order.money - order.fee;
            bill.addProperty("statusMsg", "已结算至储蓄卡");
        }
        if (order.split.size() > 1) { // its record's detail is the plan (LARGER_PAY_DETAIL)
            bill.addProperty("orderType", Records.SPLIT_QUICK);
            bill.addProperty("payOrderId", Integer.parseInt(order.id.substring(1)));
            bill.addProperty("accountLogCount", order.split.size());
        }
    }

    /** The user's quick-pay limit for the day, what its paid orders leave of it, and each channel's limits. */
    JsonObject limits(Call call) {
        User user = state.user(call.token);
        int left = DAILY_LIMIT;
        for (Order order : orders.values()) {
            left -= order.user == user && order.paid ? order.money : 0;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < Channels.CHANNELS.length; i++) {
            rows.add(Json.object("busChannelId", Channels.CHANNELS[i][0], "busChannelName", Channels.CHANNELS[i][1],
                    "eachDayAmount", "单笔" + Balance.yuan(Channels.LIMITS[i][0]) + "元，单日" + Balance.yuan(Channels.LIMITS[i][1]) + "元"));
        }
        return Json.data("成功", Json.object("totalAmount", Balance.yuan(DAILY_LIMIT), "remainingAmount", Balance.yuan(Math.max(left, 0)),
                "busAmountData", rows));
    }

    /**
     * The user's plans inserted from startTime to endTime (yyyyMMddHHmmss, or whole days as yyyyMMdd),
     * of minMoney to maxMoney (fen, -1 no bound) and of planStatus (-1 any; a paid plan's is 1),
     * newest first, a page of them.
     */
    JsonObject plans(Call call) {
        User user = state.user(call.token);
        String from = (call.param("startTime") + "00000000000000").substring(0, 14);
        String to = (call.param("endTime") + "99999999999999").substring(0, 14);
        int min = call.intParam("minMoney", -1);
        int max = call.intParam("maxMoney", -1);
        int status = call.intParam("planStatus", -1);
        List<Order> found = new ArrayList<>();
        for (Order order : orders.values()) {
            String inserted = order.insertDate.replaceAll("[- :]", "");
            if (order.user == user && order.paid && order.split.size() > 1 && inserted.compareTo(from) >= 0
                    && inserted.compareTo(to) <= 0 && (min == -1 || order.money >= min) && (max == -1 || order.money <= max)
                    && (status == -1 || status == 1)) {
                found.add(order);
            }
        }
        found.sort((a, b) -> b.id.compareTo(a.id));
        int income = 0;
        for (Order order : found) {
            income += order.money;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Order order : Records.page(found, call)) {
            rows.add(Json.object("payorderID", Integer.parseInt(order.id.substring(1)), "accountLogCount", order.split.size(),
                    "bankAccountMsg", "快捷收款(" + order.card.get("bank").getAsString() + ")", "businessType", 4, "orderType", 12,
                    "payType", 2, "payTypeMsg", "快捷支付", "insertDate", order.insertDate, "money", order.money,
                    "status", 1, "statusMsg", "成功"));
        }
        JsonObject reply = Json.data("成功", Json.object("insertDate", "最近一周", "income", income, "incomeCount", found.size(),
                "detailList", rows));
        reply.addProperty("total", found.size());
        return reply;
    }

    /** A plan (payOrderId) and each of its payments: paid ones with their share of the fee. */
    JsonObject plan(Call call) {
        User user = state.user(call.token);
        Order order = order(user, String.format("Q%011d", call.intParam("payOrderId", 0)));
        String cardNum = order.card.get("cardNum").getAsString();
        String card = order.card.get("bank").getAsString() + "(" + cardNum.substring(cardNum.length() - 4) + ")";
        List<JsonObject> payments = new ArrayList<>();
        for (JsonObject payment : order.split) {
            int money = payment.get("singleMoney").getAsInt();
            int fee = (int) Math.round((long) order.fee * money / order.money);
            payments.add(Json.object("status", 1, "statusMsg", "成功", "resultMsg", "", "one_fee", money, "serviceFee", fee,
                    "trueMoney", money - fee, "rate", Channels.CHANNELS[order.channel][3], "payMent", card,
                    "time_start", payment.get("singleTime").getAsString(), "bankOrderId", "B" + order.id.substring(1) + payments.size(),
                    "source", payment.get("source").getAsString()));
        }
        return Json.data("成功", Json.object("total_fee", order.money, "status", 1, "statusMsg", "收款成功", "progress", "",
                "time_start", order.split.get(order.split.size() - 1).get("singleTime").getAsString(), "isStop", 0,
                "orderId", order.id, "serviceFee", order.fee, "rate", Channels.CHANNELS[order.channel][3], "trueMoney", order.money - order.fee,
                "bankCard", card, "payee", "个体户" + user.name, "payExp", "快捷收款", "insertDate", order.insertDate, "list", payments));
    }

    /**
     * Applies to open a card for the JFT quick channel (QuickDredgeBankCardActivity) with its
     * CVN2 and expiry (credit cards) and the mobile its bank holds, which gets an SMS code.
     */
    JsonObject applyJft(Call call) {
        JsonObject card = Cards.card(state.user(call.token), call.param("bankCardId"));
        if (card.get("cardType").getAsInt() == Cards.CREDIT && (call.param("cvn2").length() != 3 || call.param("validityDate").isEmpty())) {
            throw new Refusal(State.REFUSED, "请填写正确的CVN2和有效期");
        }
        if (!card.get("mobile").getAsString().equals(call.param("mobile"))) {
            throw new Refusal(State.REFUSED, "手机号与银行预留手机号不一致");
        }
        String tradeNo = "T" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        jftApplications.put(tradeNo, card);
        state.sendSmsCode(call.param("mobile"), "开通快捷支付");
        return Json.data("验证码已发送", Json.object("tradeNo", tradeNo));
    }

    /** Opens the card of a JFT application (tradeNo) once its SMS code (smscode) is right. */
    JsonObject confirmJft(Call call) {
        state.user(call.token);
        JsonObject card = jftApplications.get(call.param("tradeNo"));
        State.SmsCode code = card == null ? null : state.smsCode(card.get("mobile").getAsString());
        if (code == null || !code.code.equals(call.param("smscode")) || code.expiresAt < System.currentTimeMillis()) {
            throw new Refusal(State.REFUSED, "验证码错误");
        }
        jftApplications.remove(call.param("tradeNo"));
        state.smsCodes.remove(card.get("mobile").getAsString());
        card.addProperty("jftStatus", 1);
        return Json.reply(State.OK, "开通成功");
    }

    /** Business categories (MCC, name) a JFT quick payment is made for, in each city. */
    static final Object[][] BUSINESSES = {{"5812", "餐饮"}, {"5411", "超市百货"}, {"7011", "酒店住宿"}};

    /** Whether a card (bankCardId) is opened for the JFT channel: innerCode 1 opened, 0 not yet (the app then applies). */
    JsonObject queryJft(Call call) {
        JsonObject card = Cards.card(state.user(call.token), call.param("bankCardId"));
        int opened = card.has("jftStatus") ? card.get("jftStatus").getAsInt() : 0;
        JsonObject reply = Json.reply(State.OK, opened == 1 ? "此卡已开通" : "此卡未开通，请先开通");
        reply.addProperty("innerCode", opened);
        return reply;
    }

    /** The business categories of a city (jhV3AreaId: its id in Merchants.CITIES; none: the user's city). */
    JsonObject businesses(Call call) {
        User user = state.user(call.token);
        String area = call.param("jhV3AreaId");
        List<JsonObject> rows = new ArrayList<>();
        for (Object[] city : Merchants.CITIES) {
            if (area.isEmpty() ? city[2].equals(user.cityCode) : String.valueOf(city[0]).equals(area)) {
                for (Object[] business : BUSINESSES) {
                    rows.add(Json.object("jhV3AreaId", String.valueOf(city[0]), "gjAreaCode", city[2], "businessCode", business[0],
                            "businessName", business[1], "areaName", city[3]));
                }
            }
        }
        return Json.rows("成功", rows);
    }

    /**
     * A JFT quick payment (CollectMoneyActivity, homeFrom 6) of total_fee from a card opened for the
     * JFT channel, for a business (mcc) in a city: isFrist 0 places the order (one payment, with
     * its channel's fee, as {@link #order(Call)}); 1 pays it (orderId) with the SMS code the card's
     * mobile got and the pay password where the channel asks it.
     */
    JsonObject payJft(Call call) {
        User user = state.user(call.token);
        if (call.intParam("isFrist", 0) != 1) {
            JsonObject card = Cards.card(user, call.param("bankCardId"));
            int money = call.intParam("total_fee", 0);
            if (!card.has("jftStatus") || card.get("jftStatus").getAsInt() != 1) {
                throw new Refusal(State.REFUSED, "此卡未开通快捷支付");
            }
            if (money <= 0 || call.param("mcc").isEmpty()) {
                throw new Refusal(State.REFUSED, money <= 0 ? "交易金额错误" : "请选择业务");
            }
            Order order = singlePayment(user, card, call.param("zdBusChannelId"), money);
            return Json.data("下单成功", Json.object("orderId", order.id, "total_fee", money));
        }
        Order order = order(user, call.param("orderId"));
        state.checkSmsCode(order.card.get("mobile").getAsString(), call.param("smsCode"));
        if (Channels.PAY_PWD[order.channel] == 1 && (user.payPwdStatus != 1 || !user.payPwd.equals(call.param("payPwd")))) {
            throw new Refusal(State.REFUSED, "支付密码错误");
        }
        book(order);
        String cardNum = order.card.get("cardNum").getAsString();
        // quickCode as the result screen reads it: 1 failed, 2 paid, 3 in progress
        return Json.data("支付成功", Json.object("orderId", order.id, "quickCode", order.paid ? 2 : 1, "quickMsg", "支付成功",
                "payMent", order.card.get("bank").getAsString() + "(" + cardNum.substring(cardNum.length() - 4) + ")",
                "total_fee", order.money, "payee", "个体户" + user.name, "jhAccountLogId", user.bills.size()));
    }

    /**
     * A JFT payment of total_fee from a card, paid on its bank's cashier page (homeFrom 5): the
     * order (one payment, its channel's fee), the SMS code sent to the card's mobile, and the page
     * (url_address, shown by DredgeActivity) whose form sends the code to {@link #BANK_PAY_PAGE}.
     */
    JsonObject payJftOnBankPage(Call call) {
        User user = state.user(call.token);
        JsonObject card = Cards.card(user, call.param("bankCardId"));
        int money = call.intParam("total_fee", 0);
        if (money <= 0) {
            throw new Refusal(State.REFUSED, "交易金额错误");
        }
        Order order = singlePayment(user, card, call.param("zdBusChannelId"), money);
        state.sendSmsCode(card.get("mobile").getAsString(), "快捷支付");
        String cardNum = card.get("cardNum").getAsString();
        String page = "<form action=\"" + ApiUrls.BASE + BANK_PAY_PAGE + "\" method=\"get\"><p>" + card.get("bank").getAsString()
                + "(" + cardNum.substring(cardNum.length() - 4) + ") 支付 " + Balance.yuan(money) + " 元</p>"
                + "<input type=\"hidden\" name=\"orderId\" value=\"" + order.id + "\"/>"
                + "短信验证码 <input name=\"smsCode\"/><button type=\"submit\">支付</button></form>";
        return Json.data("下单成功", Json.object("resultType", "url_address",
                "url", "data:text/html;charset=utf-8," + java.net.URLEncoder.encode(page, java.nio.charset.StandardCharsets.UTF_8).replace("+", "%20")));
    }

    /** The bank's cashier page's form: the SMS code the card's mobile got pays the order. */
    JsonObject bankPayPage(Call call) {
        Order order = orders.get(call.param("orderId"));
        if (order == null) {
            throw new Refusal(State.REFUSED, "订单不存在");
        }
        state.checkSmsCode(order.card.get("mobile").getAsString(), call.param("smsCode"));
        book(order);
        return Json.reply(State.OK, "支付成功");
    }

    /** The user's cards that a channel (zDBusChannelId) takes, each with the channel and its limits. */
    JsonObject channelCards(Call call) {
        User user = state.user(call.token);
        int channel = Channels.index(call.param("zDBusChannelId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject card : user.cards) {
            int taken = channel < 0 ? -1 : (Integer) Channels.CHANNELS[channel][5];
            if (taken == 0 || taken == card.get("cardType").getAsInt()) {
                JsonObject row = card.deepCopy();
                row.addProperty("zDBusChannelId", (String) Channels.CHANNELS[channel][0]);
                row.addProperty("chineseName", (String) Channels.CHANNELS[channel][1]);
                row.addProperty("eachAmount", Channels.LIMITS[channel][0]);
                row.addProperty("dailyAmount", Channels.LIMITS[channel][1]);
                rows.add(row);
            }
        }
        return Json.rows("成功", rows);
    }

    /** A channel's fee (fen) for a payment of money from a card: its debit or credit rate and its fee a payment. */
    static int fee(int channel, JsonObject card, int money) {
        return Channels.fee(channel, card.get("cardType").getAsInt(), money);
    }

    /** An order of one payment, today, on a quick channel (its id; the first one when it names none of Channels). */
    private Order singlePayment(User user, JsonObject card, String channelId, int money) {
        int channel = Math.max(Channels.index(channelId), 0);
        Order order = new Order(String.format("Q%011d", nextOrder.getAndIncrement()), String.valueOf(random.nextInt(Integer.MAX_VALUE)),
                user, card, channel, money, fee(channel, card, money), 0);
        order.split.add(Json.object("singleMoney", money, "singleTime", java.time.LocalDate.now().toString(),
                "source", card.get("bank").getAsString()));
        orders.put(order.id, order);
        return order;
    }

    Order order(User user, String orderId) {
        Order order = orders.get(orderId);
        if (order == null || order.user != user) {
            throw new Refusal(State.REFUSED, "订单不存在");
        }
        return order;
    }
}
