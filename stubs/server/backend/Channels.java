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
                double credit = (Double) channel[3];
                int fee = (Integer) channel[4];
                String content = String.format("%.2f%%", credit * 100) + (fee > 0 ? "+" + Balance.yuan(fee) + "元/笔" : "");
                rows.add(Json.object("busChannelId", channel[0], "busChannelName", channel[1], "fee", channel[2],
                        "creditFee", credit, "serviceFee", fee, "supportCardType", channel[5], "sysRateContent", content));
            }
        }
        return Json.rows("成功", rows);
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
