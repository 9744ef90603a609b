package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiUrls;
import backend.Backend.Call;
import backend.State.User;

/**
 * The stand-in backend's collection channels and their rates (MyRateActivity): each channel's rate
 * for debit and credit cards, its fee per payment (fen), the cards it takes, and the rate as the
 * screen shows it, made from those.
 */
final class Channels {

    /** id, name, debit rate, credit rate, fee per payment (fen), cards taken (0 both, 1 debit, 2 credit). */
    static final Object[][] CHANNELS = {
            {"1", "快捷支付T1", 0.0055, 0.0055, 0, 2},
            {"2", "快捷支付T0", 0.006, 0.006, 200, 2},
            {"3", "手机闪付T1", 0.0038, 0.0038, 0, 0},
            {"4", "刷卡收款T0", 0.005, 0.006, 300, 0},
    };
    /** Each channel's limits (fen), in the order of CHANNELS: one payment, one card's day. */
    static final int[][] LIMITS = {{1000000, QuickPay.DAILY_LIMIT}, {1000000, QuickPay.DAILY_LIMIT}, {100000, 500000}, {5000000, 10000000}};
    /** Whether each channel asks the payer's pay password (1), in the order of CHANNELS: the card-not-present ones do. */
    static final int[] PAY_PWD = {1, 1, 0, 0};
    /** The ids of the phone-NFC channel (Home's 手机闪付 tile names it) and of the reader's card channel (刷卡收款). */
    static final String NFC = "3", CARD = "4";

    private final State state;

    Channels(State state) {
        this.state = state;
    }

    void register(Backend backend) {
        backend.on(ApiUrls.BUS_CHANNEL, this::rates);
        backend.on(ApiUrls.BUS_CHANNEL_URL, this::cardLimits);
    }

    /** The channel asked for, or all of them. */
    JsonObject rates(Call call) {
        state.user(call.token);
        String id = call.param("busChannelId");
        List<JsonObject> rows = new ArrayList<>();
        for (Object[] channel : CHANNELS) {
            if (id.isEmpty() || id.equals(channel[0])) {
                rows.add(Json.object("busChannelId", channel[0], "busChannelName", channel[1], "fee", channel[2],
                        "creditFee", channel[3], "serviceFee", channel[4], "supportCardType", channel[5], "sysRateContent", rate(channel, 3)));
            }
        }
        return Json.rows("成功", rows);
    }

    /** A channel's rate (column 2 debit, 3 credit) as the screens show it, with its fee per payment. */
    static String rate(Object[] channel, int column) {
        int fee = (Integer) channel[4];
        return String.format("%.2f%%", (Double) channel[column] * 100) + (fee > 0 ? "+" + Balance.yuan(fee) + "元/笔" : "");
    }

    /** A channel's rate (a fraction) for a card of a kind (Cards.CREDIT or Cards.DEBIT). */
    static double rate(int channel, int cardType) {
        return (Double) CHANNELS[channel][cardType == Cards.CREDIT ? 3 : 2];
    }

    /** A channel's fee (fen) for a payment of money from a card of a kind: its rate and its fee a payment. */
    static int fee(int channel, int cardType, int money) {
        return (int) Math.round(money * rate(channel, cardType)) + (Integer) CHANNELS[channel][4];
    }

    /**
     * Keeps on a bill (whose money is the net, what reached the balance) the payment's gross
     * amount, the fee charged and the channel's rate and fee a payment for the card's kind, which
     * the collection's detail shows.
     */
    static JsonObject charged(JsonObject bill, int gross, int fee, int channel, int cardType) {
        return charged(bill, gross, fee, rate(channel, cardType), (Integer) CHANNELS[channel][4]);
    }

    /** Keeps on a bill the payment's gross amount, the fee charged, the rate and the fee a payment. */
    static JsonObject charged(JsonObject bill, int gross, int fee, double rate, int oneServiceFee) {
        bill.addProperty("grossMoney", gross);
        bill.addProperty("serviceMoney", fee);
        bill.addProperty("rate", rate);
        bill.addProperty("oneServiceFee", oneServiceFee);
        return bill;
    }

    /** The index in CHANNELS of the channel with that id, or -1. */
    static int index(String id) {
        for (int i = 0; i < CHANNELS.length; i++) {
            if (CHANNELS[i][0].equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /** The limits of a channel (MyLimitActivity) for each of the user's cards that it takes. */
    JsonObject cardLimits(Call call) {
        User user = state.user(call.token);
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < CHANNELS.length; i++) {
            if (CHANNELS[i][0].equals(call.param("zdBuschannelId"))) {
                for (JsonObject card : user.cards) {
                    int cardType = card.get("cardType").getAsInt();
                    if ((Integer) CHANNELS[i][5] == 0 || (Integer) CHANNELS[i][5] == cardType) {
                        String cardNum = card.get("cardNum").getAsString();
                        rows.add(Json.object("bankName", card.get("bank").getAsString(), "businessName", CHANNELS[i][1],
                                "cardType", cardType, "sbNo", card.get("sbNo").getAsString(), "eachAmount", LIMITS[i][0],
                                "dailyAmount", LIMITS[i][1], "PayCardTypeName", "尾号" + cardNum.substring(cardNum.length() - 4)));
                    }
                }
            }
        }
        return Json.rows("成功", rows);
    }
}
