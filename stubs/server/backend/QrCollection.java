package backend;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import app.api.ApiUrls;
import backend.Backend.Call;
import backend.Backend.Refusal;
import backend.State.User;

/**
 * The stand-in backend's QR-code collection: the amount limits and settlement choice, an
 * aggregate collection code for an amount, a store's fixed receiving code, and the state of a
 * collection or device order. The codes the app shows are links to this backend: opening one is
 * the payer's wallet paying it (the payment network's stand-in), {@code qr/pay?payOrderId=} for an
 * order (a collection's for its amount only), {@code qr/store?xwshId=&money=} (fen) for a store's fixed code (a
 * store's codes settle as their isfixedSettlement, the screen's switch, says) and
 * {@code qr/merchant?uid=&busChannelId=&money=} for a merchant's code of a collection channel
 * (once its merchant papers are in). A paid collection is
 * a bill of the merchant's less the fee of the QR rate its screens show ({@link #RATE}) and, when
 * they settle by themselves (userMergePayOut 1), part of their balance.
 */
final class QrCollection {

    static final String PAY_PATH = "qr/pay";
    static final String STORE_PATH = "qr/store";
    static final String MERCHANT_PATH = "qr/merchant";
    /** The rate (a fraction) of a collection paid by a code, as its screens show it (rateStr, titelFee) and as it is charged. */
    static final double RATE = 0.0038;
    static final String RATE_TEXT = String.format("%.2f%%", RATE * 100);

    private final State state;
    private final Marketing marketing;

    QrCollection(State state, Marketing marketing) {
        this.state = state;
        this.marketing = marketing;
    }

    /** The link a payer's wallet opens to pay an order. */
    static String payUrl(int payOrderId) {
        return ApiUrls.BASE + PAY_PATH + "?payOrderId=" + payOrderId;
    }

    /** A store's fixed receiving code: the payer enters the amount. */
    static String storeUrl(int storeId) {
        return ApiUrls.BASE + STORE_PATH + "?xwshId=" + storeId;
    }

    /** A merchant's receiving code of a collection channel: the payer enters the amount. */
    static String merchantUrl(String uid, String channel) {
        return ApiUrls.BASE + MERCHANT_PATH + "?uid=" + uid + "&busChannelId=" + channel;
    }

    /** A QR code of the text as a PNG, in Base64 (the form the app decodes an image it is sent in). */
    static String qrPngBase64(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_GRAY);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(Backend backend) {
        backend.on(ApiUrls.PAY_MONEY_LIMIT, this::limits);
        backend.on(ApiUrls.MERGE_PAY, this::settlement);
        backend.on(ApiUrls.MERGE_PAY_QRCODE, this::aggregateCode);
        backend.on(ApiUrls.BUS_ORDER_URL, this::storeCode);
        backend.on(ApiUrls.JH_ACCOUNT_LOG, this::accountLog);
        backend.on(ApiUrls.QUERY_QR_CODE_STATUS, this::orderAgain);
        backend.on(ApiUrls.BASE + PAY_PATH, this::pay);
        backend.on(ApiUrls.BASE + STORE_PATH, this::payStore);
        backend.on(ApiUrls.BASE + MERCHANT_PATH, this::payMerchant);
        backend.on(ApiUrls.MICRO_AT_PAY, this::payByCustomerCode);
    }

    /** The least and most one collection may be (fen), the rate and how it settles. */
    JsonObject limits(Call call) {
        Shop shop = Shop.of(state, state.user(call.token));
        return Json.data("成功", Json.object("minMoney", state.config.get("minPayMoney").getAsInt(),
                "maxMoney", state.config.get("maxPayMoney").getAsInt(), "rateStr", "费率" + RATE_TEXT,
                "sysMergePayOut", 1, "userMergePayOut", shop.userMergePayOut));
    }

    /**
     * The user's choice: from the collection screen (flag 1) mergePayOut 1 has collections wait in
     * the balance and 0 settles them at once; the settlement screen's switch (flag 0) sends 1 for at once.
     */
    JsonObject settlement(Call call) {
        Shop shop = Shop.of(state, state.user(call.token));
        int choice = call.intParam("mergePayOut", -1);
        if (choice != 0 && choice != 1) {
            throw new Refusal(State.REFUSED, "结算方式不正确");
        }
        shop.userMergePayOut = call.intParam("flag", 1) == 0 ? 1 - choice : choice;
        return Json.reply(State.OK, shop.userMergePayOut == 1 ? "已设置为自行结算" : "已设置为自动结算");
    }

    /** The amount to collect (total_fee, fen), within the configuration's single payment's range. */
    int amount(Call call) {
        int money = call.intParam("total_fee", 0);
        int min = state.config.get("minPayMoney").getAsInt();
        int max = state.config.get("maxPayMoney").getAsInt();
        if (money < min || money > max) {
            throw new Refusal(State.REFUSED, String.format("单笔收款金额为%.2f元至%.2f元", min / 100.0, max / 100.0));
        }
        return money;
    }

    /** A collection order for the amount (total_fee, fen) and the code that pays it. */
    JsonObject aggregateCode(Call call) {
        User user = state.user(call.token);
        Shop shop = Shop.of(state, user);
        int money = amount(call);
        JsonObject order = newOrder(shop, money, call.intParam("jhxwsh_id", 0), call.param("body"));
        order.addProperty("mergePayOut", call.intParam("mergePayOut", shop.userMergePayOut));
        return Json.data("成功", Json.object("code_url", order.get("codeUrl"), "code_img_url", "",
                "payOrderId", order.get("payOrderId").getAsString(), "orderType", Records.QR,
                "title", "请使用微信、支付宝或云闪付扫码付款", "sysMergePayOut", 1, "userMergePayOut", shop.userMergePayOut));
    }

    /**
     * A store's receiving code, for the user's store (jhxwsh_id) that is done: with an amount set
     * (money, fen) a collection order of the store's for it and the code that pays it, else the fixed code.
     */
    JsonObject storeCode(Call call) {
        Shop shop = Shop.of(state, state.user(call.token));
        JsonObject store = shop.store(call.intParam("jhxwsh_id", 0));
        if (store.get("status").getAsInt() != Shop.STORE_DONE) {
            throw new Refusal(State.REFUSED, "该商户尚未完成进件");
        }
        int money = call.intParam("money", 0);
        String url = money > 0 ? newOrder(shop, money, store.get("id").getAsInt(), store.get("merchantName").getAsString())
                .get("codeUrl").getAsString() : storeUrl(store.get("id").getAsInt());
        return Json.data("成功", Json.object("QRCodeUrl", url,
                "desc", store.get("merchantName").getAsString() + "的收款码", "sysMergePayOut", 1,
                "userMergePayOut", shop.userMergePayOut));
    }

    /**
     * The state of a collection or device order by its account log id: status 0 unpaid, 1 paid; or
     * the bill a quick or JFT payment's result names by its number, with its amount, fee, rate and net.
     */
    JsonObject accountLog(Call call) {
        int id = call.intParam("jhAccountLogId", 0);
        User user = state.user(call.token);
        Shop shop = Shop.of(state, user);
        JsonObject order = Shop.find(shop.qrOrders, "jhAccountLogId", id);
        if (order == null) {
            order = Shop.find(shop.deviceOrders, "jhAccountLogId", id);
        }
        if (order == null && id >= 1 && id <= user.bills.size()) {
            JsonObject bill = user.bills.get(id - 1);
            return Json.data("成功", Json.object("id", id, "status", 1, "statusName", Records.text(bill, "statusMsg"),
                    "money", Records.gross(bill), "allServiceFee", Records.fee(bill, "serviceMoney"), "rate", Records.rate(bill),
                    "trueMoney", bill.get("money"), "tradeType", Records.text(bill, "bankAccountMsg"), "payNum", Records.text(bill, "cardNum"),
                    "insertDate", Records.text(bill, "insertDate"), "jyAccountLogId", String.valueOf(id), "jyPayOrderId", Records.text(bill, "payOrderId")));
        }
        if (order == null) {
            throw new Refusal(State.REFUSED, "订单不存在");
        }
        boolean paid = order.get("status").getAsInt() >= 1;
        int money = order.has("money") ? order.get("money").getAsInt() : order.get("payMoney").getAsInt();
        return Json.data("成功", Json.object("id", id, "status", paid ? 1 : 0, "statusName", paid ? "支付成功" : "待支付",
                "payOrderId", order.get("payOrderId"), "payMsg", paid ? "支付成功" : "订单尚未支付，请扫码付款",
                "money", money, "trueMoney", money, "desc", paid ? "支付成功" : "待支付",
                "codeImgUrl", "", "insertDate", order.get("insertDate")));
    }

    /** An unpaid order's payment again: its amount, account log and pay link. */
    JsonObject orderAgain(Call call) {
        Shop shop = Shop.of(state, state.user(call.token));
        int id = call.intParam("payOrderId", 0);
        JsonObject order = Shop.find(shop.deviceOrders, "payOrderId", id);
        if (order == null || order.get("status").getAsInt() != Shop.ORDER_UNPAID) {
            throw new Refusal(State.REFUSED, "该订单不需要支付");
        }
        return Json.data("成功", Json.object("payOrderId", id, "jhAccountLogId", order.get("jhAccountLogId"),
                "money", order.get("payMoney"), "payTypeName", "扫码支付", "desc", "请使用微信、支付宝或云闪付扫码支付", "url", ""));
    }

    /** A payer's wallet pays an order's code. */
    JsonObject pay(Call call) {
        int id = call.intParam("payOrderId", 0);
        for (User user : state.users.values()) {
            Shop shop = Shop.of(state, user);
            JsonObject order = Shop.find(shop.deviceOrders, "payOrderId", id);
            if (order != null) {
                if (order.get("status").getAsInt() != Shop.ORDER_UNPAID) {
                    throw new Refusal(State.REFUSED, "订单已支付");
                }
                marketing.paid(user, order);
                return Json.reply(State.OK, "支付成功");
            }
            order = Shop.find(shop.qrOrders, "payOrderId", id);
            if (order != null) {
                if (order.get("status").getAsInt() != 0) {
                    throw new Refusal(State.REFUSED, "订单已支付");
                }
                if (call.intParam("money", order.get("money").getAsInt()) != order.get("money").getAsInt()) {
                    throw new Refusal(State.REFUSED, "付款金额与收款码金额不符");
                }
                order.addProperty("mergePayOut", call.intParam("isfixedSettlement", order.get("mergePayOut").getAsInt()));
                paid(user, shop, order);
                return Json.reply(State.OK, "支付成功");
            }
        }
        throw new Refusal(State.REFUSED, "订单不存在");
    }

    /** A payer's wallet pays a store's fixed code the amount they entered. */
    JsonObject payStore(Call call) {
        int storeId = call.intParam("xwshId", 0);
        int money = call.intParam("money", 0);
        if (money <= 0) {
            throw new Refusal(State.REFUSED, "请输入付款金额");
        }
        for (User user : state.users.values()) {
            Shop shop = Shop.of(state, user);
            JsonObject store = Shop.find(shop.stores, "id", storeId);
            if (store != null && store.get("status").getAsInt() == Shop.STORE_DONE) {
                JsonObject order = newOrder(shop, money, storeId, store.get("merchantName").getAsString());
                order.addProperty("mergePayOut", call.intParam("isfixedSettlement", shop.userMergePayOut));
                paid(user, shop, order);
                return Json.reply(State.OK, "支付成功");
            }
        }
        throw new Refusal(State.REFUSED, "收款码无效");
    }

    /** A payer's wallet pays a merchant's channel code the amount they entered. */
    JsonObject payMerchant(Call call) {
        User user = state.userByUid(call.param("uid"));
        int money = call.intParam("money", 0);
        if (user == null || !Shop.of(state, user).channels.containsKey(call.param("busChannelId"))) {
            throw new Refusal(State.REFUSED, "收款码无效");
        }
        if (money <= 0) {
            throw new Refusal(State.REFUSED, "请输入付款金额");
        }
        Shop shop = Shop.of(state, user);
        paid(user, shop, newOrder(shop, money, 0, call.param("busChannelId")));
        return Json.reply(State.OK, "支付成功");
    }

    /**
     * The customer's payment code that the merchant scanned (auth_code, a wallet's 16 to 24 digits):
     * the payer's wallet pays the amount (total_fee, fen) at once, and it is booked like a paid code.
     */
    JsonObject payByCustomerCode(Call call) {
        User user = state.user(call.token);
        Shop shop = Shop.of(state, user);
        int money = amount(call);
        if (!call.param("auth_code").matches("\\d{16,24}")) {
            throw new Refusal(State.REFUSED, "付款码无效，请顾客刷新付款码后重试");
        }
        JsonObject order = newOrder(shop, money, 0, call.param("userContent"));
        paid(user, shop, order);
        return Json.data("付款成功", Json.object("code", 0, "msg", "付款成功", "total_fee", money, "payee", "个体户" + user.name,
                "payment_info", "付款码支付", "jhAccountLogId", order.get("jhAccountLogId")));
    }

    private JsonObject newOrder(Shop shop, int money, int storeId, String body) {
        int id = Shop.nextId();
        JsonObject order = Json.object("payOrderId", id, "jhAccountLogId", Shop.nextId(), "money", money, "storeId", storeId,
                "body", body, "status", 0, "insertDate", State.now(), "codeUrl", payUrl(id), "mergePayOut", shop.userMergePayOut);
        shop.qrOrders.add(order);
        return order;
    }

    /**
     * A collection is paid: a bill of the merchant's less the QR rate's fee, keeping its gross
     * amount, fee and rate, and balance when they settle by themselves.
     */
    private void paid(User user, Shop shop, JsonObject order) {
        String now = State.now();
        order.addProperty("status", 1);
        order.addProperty("paidDate", now);
        int money = order.get("money").getAsInt();
        int fee = (int) Math.round(money * RATE);
        if (order.get("mergePayOut").getAsInt() == 1) {
            user.money += money - fee;
        }
        user.bills.add(Channels.charged(Json.object("money", money - fee, "insertDate", now, "bankAccountMsg", "扫码收款",
                "statusMsg", "成功", "payOrderId", order.get("payOrderId"), "orderType", Records.QR), money, fee, RATE, 0));
    }
}
