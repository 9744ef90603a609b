package backend;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

import app.api.ApiUrls;
import backend.Backend.Call;
import backend.Backend.Refusal;
import backend.State.User;

/**
 * The stand-in backend's bank-card endpoints: what a card number's BIN says (bank, debit or credit),
 * binding a card to the logged-in user, the user's cards by type, deleting one, and the pickers of
 * the card form (banks, a bank's provinces and cities, and its branches in a city). Banks come from
 * {@link #BANKS}; provinces and cities from State's division codes; a branch's number is the bank's
 * three-digit code, the city's code and a serial.
 */
final class Cards {

    static final int DEBIT = 1, CREDIT = 2;

    /** name, full name, head-office number, hotline, debit BIN, credit BIN. */
    static final String[][] BANKS = {
            {"工商银行", "中国工商银行", "102100099996", "95588", "622202", "625330"},
            {"农业银行", "中国农业银行", "103100000026", "95599", "622848", "622836"},
            {"中国银行", "中国银行", "104100000004", "95566", "621661", "625907"},
            {"建设银行", "中国建设银行", "105100000017", "95533", "621700", "622700"},
            {"招商银行", "招商银行", "308584000013", "95555", "621483", "622575"},
    };

    /** The first two digits of a division code to the province's name. */
    static final Map<String, String> PROVINCES = new TreeMap<>();

    static {
        String[] pairs = ("11=北京 12=天津 13=河北 14=山西 15=内蒙古 21=辽宁 22=吉林 23=黑龙江 31=上海 32=江苏 33=浙江"
                + " 34=安徽 35=福建 36=江西 37=山东 41=河南 42=湖北 43=湖南 44=广东 45=广西 46=海南 50=重庆 51=四川"
                + " 52=贵州 53=云南 54=西藏 61=陕西 62=甘肃 63=青海 64=宁夏 65=新疆").split(" ");
        for (String pair : pairs) {
            PROVINCES.put(pair.substring(0, 2), pair.substring(3));
        }
    }

    private final State state;

    Cards(State state) {
        this.state = state;
    }

    void register(Backend backend) {
        backend.on(ApiUrls.BANK_CARD_URL, this::cardDetail);
        backend.on(ApiUrls.BIND_CARD_URL, this::bind);
        backend.on(ApiUrls.CARD_TYPE_URL, this::cards);
        backend.on(ApiUrls.DELETE_BANK_CARD, this::delete);
        backend.on(ApiUrls.GET_BANK_CARD_ONE, this::one);
        backend.on(ApiUrls.BANK_CARD_OPERATE, this::operate);
        backend.on(ApiUrls.UPDATE_USER_BANK_CARD_SB_NO, this::updateSbNo);
        backend.on(ApiUrls.COUNTIES, call -> Json.rows("成功", state.user(call.token).cardsToAuth));
        backend.on(ApiUrls.CHECK_CARD_TYPE_URL, this::authWays);
        backend.on(ApiUrls.VER_CARD_MOBILE_CODE, call -> {
            state.user(call.token);
            String mobile = call.param("mobileNumber");
            if (!mobile.matches("1\\d{10}")) {
                throw new Refusal(State.REFUSED, "请输入正确的银行预留手机号");
            }
            state.sendSmsCode(mobile, "银行卡认证");
            return Json.reply(State.OK, "验证码已发送");
        });
        backend.on(ApiUrls.VER_STRIPE_CARD, this::authenticate);
        backend.on(ApiUrls.BANK_CARD_LIST_URL, call -> {
            state.user(call.token);
            return Json.data("成功", Json.object("ImgBase64", imageCode(String.format("%04d", (int) (Math.random() * 10000)))));
        });
        backend.on(ApiUrls.BLACK_CARD_LIST_URL, call -> Json.rows("成功", state.user(call.token).blackCards));
        backend.on(ApiUrls.DELETE_BLACK_CARD_URL, call -> Json.data("成功", locked(state.user(call.token), call.param("blackBankCardId"))));
        backend.on(ApiUrls.ADD_BLACK_CARD_URL, this::unlock);
        backend.on(ApiUrls.BANK_LIST_URL, call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (String[] bank : BANKS) {
                rows.add(Json.object("bankName", bank[0]));
            }
            return Json.rows("成功", rows);
        });
        backend.on(ApiUrls.BANK_BRANCH_URL, this::provinces);
        backend.on(ApiUrls.BANK_CITY_NAME_LIST, this::cities);
        backend.on(ApiUrls.BRANCH_LIST_URL, this::branches);
        // The card settings: quick pay's order of cards, a credit card's CVN2 and expiry, a card photo's number.
        backend.on(ApiUrls.SET_PAY_ORDER, this::setPayOrder);
        backend.on(ApiUrls.UPDATE_CVN2_OR_PAN_DATE, this::updateCvn2OrPanDate);
        backend.on(ApiUrls.REPORT_URL, this::imageContent);
    }

    /** Which of a digit's seven segments are lit (a top, b top right, c bottom right, d bottom, e bottom left, f top left, g middle). */
    private static final String[] SEGMENTS = {"abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc", "abcdefg", "abcdfg"};

    /** The image code the card form shows: the digits drawn as seven-segment figures, a PNG in Base64. */
    static String imageCode(String digits) {
        BufferedImage image = new BufferedImage(24 * digits.length() + 8, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.DARK_GRAY);
        for (int i = 0; i < digits.length(); i++) {
            int x = 8 + 24 * i;
            String lit = SEGMENTS[digits.charAt(i) - '0'];
            int[][] bars = {{x, 4, 16, 3}, {x + 13, 4, 3, 18}, {x + 13, 21, 3, 18}, {x, 37, 16, 3}, {x, 21, 3, 18}, {x, 4, 3, 18}, {x, 20, 16, 3}};
            for (int b = 0; b < 7; b++) {
                if (lit.indexOf('a' + b) >= 0) {
                    g.fillRect(bars[b][0], bars[b][1], bars[b][2], bars[b][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    /** The bank of a card number by its BIN: {bank row, card type}; refused for an unknown BIN. */
    static Object[] bin(String cardNum) {
        String number = cardNum.replace(" ", "");
        for (String[] bank : BANKS) {
            if (number.startsWith(bank[4])) {
                return new Object[]{bank, DEBIT};
            }
            if (number.startsWith(bank[5])) {
                return new Object[]{bank, CREDIT};
            }
        }
        throw new Refusal(State.REFUSED, "暂不支持该银行卡");
    }

    static String[] bank(String name) {
        for (String[] bank : BANKS) {
            if (bank[0].equals(name) || bank[1].equals(name)) {
                return bank;
            }
        }
        throw new Refusal(State.REFUSED, "暂不支持该银行：" + name);
    }

    JsonObject cardDetail(Call call) {
        state.user(call.token);
        Object[] bin = bin(call.param("bankCardId"));
        String[] bank = (String[]) bin[0];
        return Json.data("成功", Json.object("cardType", bin[1], "sbNo", bank[2], "bankAllName", bank[1],
                "bank", bank[0], "tel", bank[3]));
    }

    /** Binds a card of a bank we know to the user. */
    JsonObject bind(Call call) {
        User user = state.user(call.token);
        String cardNum = call.param("BankCard").replace(" ", "");
        String mobile = call.param("BankMobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Refusal(State.REFUSED, "请输入正确的银行预留手机号");
        }
        if (find(user, cardNum, "cardNum") != null) {
            throw new Refusal(State.REFUSED, "该银行卡已绑定");
        }
        add(state, user, cardNum, mobile, call.param("Cvn2"), call.param("PanDate"), call.param("sbNo"));
        return Json.reply(State.OK, "银行卡绑定成功");
    }

    /** A card added to the user's; the first debit card is the one money is paid out to. */
    static JsonObject add(State state, User user, String cardNum, String mobile, String cvn2, String panDate, String sbNo) {
        Object[] bin = bin(cardNum);
        String[] bank = (String[]) bin[0];
        int cardType = (Integer) bin[1];
        boolean firstDebit = cardType == DEBIT && user.bankcardStatus != 1;
        JsonObject card = Json.object("bankCardId", String.valueOf(state.nextCardId.getAndIncrement()), "bank", bank[0],
                "tel", bank[3], "mobile", mobile, "cardType", cardType, "cvn2", cvn2,
                "panDate", panDate, "sbNo", sbNo.isEmpty() ? bank[2] : sbNo,
                "defaultRefound", firstDebit, "cardNum", cardNum, "jhv3YLKJStatus", 0, "ylkjSmsStatus", 0);
        user.cards.add(card);
        if (cardType == DEBIT) {
            user.bankcardStatus = 1;
        } else {
            user.bankCreditCardStatus = 1;
        }
        return card;
    }

    /**
     * The user's cards of a type (1 debit, 2 credit, anything else all); with orderType 1 in the
     * order quick pay takes them: opened for quick pay first, then credit cards, then the rest, or
     * in the order the user set when quick pay isn't to choose for itself.
     * With ylkjBindType 1 (the JFT channel's list) a card reads as opened when it is opened for JFT.
     */
    JsonObject cards(Call call) {
        User user = state.user(call.token);
        int cardType = call.intParam("cardType", -1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject card : user.cards) {
            if (cardType != DEBIT && cardType != CREDIT || card.get("cardType").getAsInt() == cardType) {
                if (call.intParam("ylkjBindType", 0) == 1) {
                    card = card.deepCopy();
                    card.addProperty("jhv3YLKJStatus", card.has("jftStatus") ? card.get("jftStatus").getAsInt() : 0);
                }
                rows.add(card);
            }
        }
        if (call.intParam("orderType", 0) == 1) {
            rows.sort(Comparator.comparingInt((JsonObject card) -> -card.get("jhv3YLKJStatus").getAsInt())
                    .thenComparingInt(card -> card.get("cardType").getAsInt() == CREDIT ? 0 : 1));
            if (!user.autoQuickPayCardOrder) { // the user's own order first, the rest as above
                rows.sort(Comparator.comparingInt(card -> {
                    int at = user.payOrder.indexOf(card.get("bankCardId").getAsString());
                    return at < 0 ? Integer.MAX_VALUE : at;
                }));
            }
        }
        return Json.rows("成功", rows);
    }

    JsonObject delete(Call call) {
        User user = state.user(call.token);
        remove(user, card(user, call.param("bankCardId")));
        return Json.reply(State.OK, "删除成功");
    }

    /** Operation 3 unbinds the card (the only operation the app sends). */
    JsonObject operate(Call call) {
        User user = state.user(call.token);
        JsonObject card = card(user, call.param("BankCardId"));
        if (call.intParam("OperationType", 0) != 3) {
            throw new Refusal(State.REFUSED, "不支持的操作");
        }
        remove(user, card);
        return Json.reply(State.OK, "解绑成功");
    }

    /** One card's details, with the province, city and name of its branch read from its sbNo. */
    JsonObject one(Call call) {
        JsonObject card = card(state.user(call.token), call.param("bankCardId"));
        String[] bank = bank(card.get("bank").getAsString());
        JsonObject data = card.deepCopy();
        data.addProperty("bankName", bank[0]);
        data.addProperty("bankAllName", bank[1]);
        String sbNo = card.get("sbNo").getAsString();
        state.cityCodes.forEach((city, code) -> {
            if (sbNo.length() == 12 && sbNo.substring(3, 9).equals(code)) {
                data.addProperty("provinceName", PROVINCES.get(code.substring(0, 2)));
                data.addProperty("cityName", city);
                data.addProperty("bankAllName", bank[1] + city + (sbNo.endsWith("1") ? "分行" : "营业部"));
            }
        });
        return Json.data("成功", data);
    }

    /** The card's opening branch changed to a branch of its bank. */
    JsonObject updateSbNo(Call call) {
        JsonObject card = card(state.user(call.token), call.param("bankCardId"));
        String sbNo = call.param("sbNo");
        if (!sbNo.matches("\\d{12}") || !sbNo.startsWith(bank(card.get("bank").getAsString())[2].substring(0, 3))) {
            throw new Refusal(State.REFUSED, "开户行有误");
        }
        card.addProperty("sbNo", sbNo);
        return Json.reply(State.OK, "修改成功");
    }

    /**
     * How a card is authenticated: refused when its number is of the other type. A card not yet the
     * user's takes its holder's details and the bank's SMS code (type 1), and then the face step too
     * (3) when a payment listed for it asks for the face (its magneticType 2 or 3); the user's own
     * card takes the face step (2) until it has passed it, and then has no way left (0).
     */
    JsonObject authWays(Call call) {
        User user = state.user(call.token);
        String cardNum = call.param("cardNum").replace(" ", "");
        if ((Integer) bin(cardNum)[1] != call.intParam("cardType", 0)) {
            throw new Refusal(State.REFUSED, "银行卡类型与卡号不符");
        }
        JsonObject own = find(user, cardNum, "cardNum");
        boolean faceAsked = false;
        for (JsonObject listed : user.cardsToAuth) {
            faceAsked |= listed.get("plainCardNum").getAsString().equals(cardNum) && listed.get("magneticType").getAsInt() >= 2;
        }
        JsonObject way;
        if (own == null) {
            way = faceAsked ? Json.object("type", 3, "typeMsg", "请验证持卡人信息及银行预留手机号，并完成人脸识别")
                    : Json.object("type", 1, "typeMsg", "请验证持卡人信息及银行预留手机号");
        } else {
            way = own.has("faceVerified") ? Json.object("type", 0, "typeMsg", "该银行卡已认证")
                    : Json.object("type", 2, "typeMsg", "该银行卡已绑定，请完成人脸识别认证");
        }
        List<JsonObject> ways = new ArrayList<>();
        ways.add(way);
        return Json.data("成功", Json.object("amountData", ways));
    }

    /** The holder (the user's real name and ID number) and the bank's SMS code: the card is the user's. */
    JsonObject authenticate(Call call) {
        User user = state.user(call.token);
        String cardNum = call.param("cardNum").replace(" ", "");
        String mobile = call.param("mobile");
        State.SmsCode code = state.smsCode(mobile);
        if (code == null || !code.code.equals(call.param("code")) || code.expiresAt < System.currentTimeMillis()) {
            throw new Refusal(State.REFUSED, "短信验证码错误");
        }
        if (!call.param("name").equals(user.name) || !call.param("idCardNum").equalsIgnoreCase(user.idcardNum)) {
            throw new Refusal(State.REFUSED, "持卡人信息与实名信息不符");
        }
        state.smsCodes.remove(mobile);
        if (find(user, cardNum, "cardNum") == null) {
            add(state, user, cardNum, mobile, "", "", "");
        }
        user.cardsToAuth.removeIf(row -> row.get("plainCardNum").getAsString().equals(cardNum));
        return Json.reply(State.OK, "认证成功");
    }

    static JsonObject locked(User user, String blackBankCardId) {
        for (JsonObject card : user.blackCards) {
            if (card.get("blackBankCardId").getAsString().equals(blackBankCardId)) {
                return card;
            }
        }
        throw new Refusal(State.REFUSED, "该银行卡未被锁定");
    }

    /**
     * An application to unlock a locked card (not yet applied for, -1, or refused, 2), by its holder
     * (the user's real name and ID number), with the photos when it needs an audit: now in audit (0).
     */
    JsonObject unlock(Call call) {
        User user = state.user(call.token);
        JsonObject card = locked(user, call.param("blackBankCardId"));
        int status = card.get("auditStatus").getAsInt();
        if (status != -1 && status != 2) {
            throw new Refusal(State.REFUSED, "该银行卡的解锁申请正在审核中");
        }
        if (!call.param("name").equals(user.name) || !call.param("idCardNum").equalsIgnoreCase(user.idcardNum)) {
            throw new Refusal(State.REFUSED, "持卡人信息与实名信息不符");
        }
        if (!call.param("phone").matches("1\\d{10}")) {
            throw new Refusal(State.REFUSED, "请输入正确的银行预留手机号");
        }
        if (card.get("isNeedAudit").getAsBoolean()
                && (call.param("frontIDCardUrl").isEmpty() || call.param("negativeIdCardUrl").isEmpty())) {
            throw new Refusal(State.REFUSED, "请上传手持身份证及手持银行卡照片");
        }
        for (String field : new String[]{"name", "idCardNum", "phone", "frontIDCardUrl", "negativeIdCardUrl"}) {
            card.addProperty(field, call.param(field));
        }
        card.addProperty("auditStatus", 0);
        card.addProperty("statusMsg", "审核中");
        if (!card.has("auditStatusMsg")) {
            card.add("auditStatusMsg", new com.google.gson.JsonArray());
        }
        card.getAsJsonArray("auditStatusMsg").add(Json.object("insertDate", State.now(), "statusMsg", "已提交解锁申请，等待审核"));
        return Json.reply(State.OK, "提交成功，请等待审核");
    }

    static JsonObject card(User user, String bankCardId) {
        JsonObject card = find(user, bankCardId, "bankCardId");
        if (card == null) {
            throw new Refusal(State.REFUSED, "银行卡不存在");
        }
        return card;
    }

    /** A card taken off the user's; the user's card status follows whether one of its type is left. */
    static void remove(User user, JsonObject card) {
        user.cards.remove(card);
        int type = card.get("cardType").getAsInt();
        boolean left = false;
        for (JsonObject other : user.cards) {
            left |= other.get("cardType").getAsInt() == type;
        }
        if (!left && type == DEBIT) {
            user.bankcardStatus = 0;
        } else if (!left) {
            user.bankCreditCardStatus = 0;
        }
    }

    static JsonObject find(User user, String value, String field) {
        for (JsonObject card : user.cards) {
            if (card.get(field).getAsString().equals(value)) {
                return card;
            }
        }
        return null;
    }

    /** The provinces a bank has branches in: those of the cities we know. */
    JsonObject provinces(Call call) {
        bank(call.param("bankName"));
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, String> province : PROVINCES.entrySet()) {
            if (state.cityCodes.values().stream().anyMatch(code -> code.startsWith(province.getKey()))) {
                rows.add(Json.object("provinceName", province.getValue()));
            }
        }
        return Json.rows("成功", rows);
    }

    /** A province's cities (a bank's, when one is named; the device shop's delivery city names none). */
    JsonObject cities(Call call) {
        if (!call.param("bankName").isEmpty()) {
            bank(call.param("bankName"));
        }
        String prefix = provinceCode(call.param("provinceName"));
        List<JsonObject> rows = new ArrayList<>();
        state.cityCodes.forEach((city, code) -> {
            if (code.startsWith(prefix)) {
                rows.add(Json.object("cityName", city));
            }
        });
        return Json.rows("成功", rows);
    }

    /** A bank's branches in a city: its city branch and its business department. */
    JsonObject branches(Call call) {
        String[] bank = bank(call.param("bankName"));
        String city = call.param("cityName");
        String code = state.cityCodes.get(city.endsWith("市") ? city.substring(0, city.length() - 1) : city);
        if (code == null) {
            throw new Refusal(State.REFUSED, "暂无该城市的开户行：" + city);
        }
        List<JsonObject> rows = new ArrayList<>();
        String[] names = {"分行", "营业部"};
        for (int i = 0; i < names.length; i++) {
            rows.add(Json.object("branchName", bank[1] + city + names[i], "bankName", bank[0],
                    "sbNo", bank[2].substring(0, 3) + code + String.format("%03d", i + 1)));
        }
        return Json.rows("成功", rows);
    }

    static String provinceCode(String name) {
        for (Map.Entry<String, String> province : PROVINCES.entrySet()) {
            if (name.startsWith(province.getValue())) {
                return province.getKey();
            }
        }
        throw new Refusal(State.REFUSED, "未知的省份：" + name);
    }

    /** The order quick pay takes the user's cards in (their ids, comma-separated), and whether it picks one itself. */
    JsonObject setPayOrder(Call call) {
        User user = state.user(call.token);
        List<String> order = new ArrayList<>();
        for (String id : call.param("payOrder").split(",")) {
            order.add(card(user, id.trim()).get("bankCardId").getAsString());
        }
        user.payOrder.clear();
        user.payOrder.addAll(order);
        user.autoQuickPayCardOrder = Boolean.parseBoolean(call.param("autoQuickPayCardOrder"));
        return Json.reply(State.OK, "设置成功");
    }

    /** A credit card's CVN2 (three digits) and expiry (month and two-digit year, as the expiry picker writes it, its slash taken out or not). */
    JsonObject updateCvn2OrPanDate(Call call) {
        JsonObject card = card(state.user(call.token), call.param("bankCardID"));
        if (card.get("cardType").getAsInt() != CREDIT) {
            throw new Refusal(State.REFUSED, "只有信用卡需要安全码和有效期");
        }
        if (!call.param("cvn2").matches("\\d{3}")) {
            throw new Refusal(State.REFUSED, "请输入正确的安全码");
        }
        if (!call.param("panDate").matches("(0?[1-9]|1[0-2])/?\\d{2}")) {
            throw new Refusal(State.REFUSED, "请输入正确的有效期");
        }
        card.addProperty("cvn2", call.param("cvn2"));
        card.addProperty("panDate", call.param("panDate"));
        return Json.reply(State.OK, "修改成功");
    }

    /**
     * The number on a card photo the app uploaded, read as the ID card's fields are (a QR code in
     * it holding a JSON object, here with bankCardNumber), and its type (1 debit, 2 credit) by its BIN.
     */
    JsonObject imageContent(Call call) {
        state.user(call.token);
        JsonObject fields = new Identity(state).card(call.param("url"), "银行卡识别失败，请重新拍摄");
        String number = fields.has("bankCardNumber") ? fields.get("bankCardNumber").getAsString().replace(" ", "") : "";
        if (!number.matches("\\d{13,19}")) {
            throw new Refusal(State.REFUSED, "银行卡识别失败，请重新拍摄");
        }
        return Json.data("识别成功", Json.object("bankCardNumber", number, "bankCardType", bin(number)[1]));
    }
}
