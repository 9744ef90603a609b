package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;

import app.api.ApiUrls;
import backend.Backend.Call;
import backend.Backend.Refusal;
import backend.State.User;

/**
 * The stand-in backend's endpoints for the card readers: binding a reader to the user (it gets
 * terminal and merchant numbers and its keys: a main key with its check value, and the PIN, MAC and
 * track keys encrypted with it, each with its check value), the reader's sign-in steps, the card
 * check before a card payment (the collection channels' fee rates are Channels'); the producers
 * and models of readers the user may bind (a reader is known by its model's serial-number prefix,
 * and its row keeps producer and model), and the user's default reader.
 */
public final class Readers {

    /** A reader's keys as issued (clear), by serial number. */
    public static final class Keys {
        public final byte[] main = random(16);
        public final byte[] pin = random(16);
        public final byte[] mac = random(16);
        public final byte[] track = random(16);
    }

    /** A card that a reader screen sent for checking before it takes the PIN. */
    public static final class CardCheck {
        public final String cardNum;
        public final int amount;
        public final String sn;
        public final String guid;

        CardCheck(String cardNum, int amount, String sn, String guid) {
            this.cardNum = cardNum;
            this.amount = amount;
            this.sn = sn;
            this.guid = guid;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final State state;
    public final Map<String, Keys> keys = new ConcurrentHashMap<>();
    public final List<CardCheck> cardChecks = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextTerminal = new AtomicInteger(10000001);
    /**
     * The producers of readers and their models (PosTypeNewActivity's list): producer name and short
     * name, each model with its Bluetooth name prefix (productModelFrist), name, type (4: a store
     * label, not a reader) and the prefix of its readers' serial numbers (snPrefix).
     */
    public final List<JsonObject> producers = new CopyOnWriteArrayList<>();

    Readers(State state) {
        this.state = state;
        Json.GSON.fromJson(PRODUCERS, com.google.gson.JsonArray.class).forEach(p -> producers.add(p.getAsJsonObject()));
    }

    void register(Backend backend) {
        backend.on(ApiUrls.POS_BINDING, this::bind);
        backend.on(ApiUrls.UPIS_WRITE_KEY, call -> signIn(call, "isWritedKeyZ"));
        backend.on(ApiUrls.UPIS_WRITE_KEY_2, call -> signIn(call, "isWritedKeyG"));
        backend.on(ApiUrls.POS_RECORDS, call -> Json.rows("成功", producers));
        backend.on(ApiUrls.SET_DEFAULT_DEVICE, this::setDefault);
    }

    /** The user's reader (by its id) becomes the default one, the others not. */
    JsonObject setDefault(Call call) {
        User user = state.user(call.token);
        String id = call.param("deviceId");
        JsonObject chosen = null;
        for (JsonObject device : user.devices) {
            if (device.has("id") && device.get("id").getAsString().equals(id)) {
                chosen = device;
            }
        }
        if (chosen == null) {
            throw new Refusal(State.REFUSED, "设备不存在");
        }
        for (JsonObject device : user.devices) {
            device.addProperty("isDefault", device == chosen);
        }
        return Json.reply(State.OK, "默认设备设置成功");
    }

    /** The producer and model whose serial-number prefix the reader's serial number has, or null. */
    JsonObject[] model(String sn) {
        for (JsonObject producer : producers) {
            for (com.google.gson.JsonElement model : producer.getAsJsonArray("modelList")) {
                String prefix = model.getAsJsonObject().has("snPrefix") ? model.getAsJsonObject().get("snPrefix").getAsString() : "";
                if (!prefix.isEmpty() && sn.startsWith(prefix)) {
                    return new JsonObject[]{producer, model.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** Binds the reader (serial number and Bluetooth address) to the user and issues its keys. */
    JsonObject bind(Call call) {
        User user = state.user(call.token);
        String sn = call.param("sn");
        String mac = call.param("macAddress");
        if (sn.isEmpty() || mac.isEmpty()) {
            throw new Refusal(State.REFUSED, "缺少设备编号或蓝牙地址");
        }
        JsonObject device = device(user, sn);
        if (device == null) {
            for (JsonObject other : user.devices) {
                other.addProperty("isDefault", false);
            }
            device = Json.object("sn", sn, "id", String.valueOf(user.devices.size() + 1), "isDefault", true,
                    "isWritedKeyZ", false, "isWritedKeyG", false, "signinTime", "",
                    "terminalId", String.valueOf(nextTerminal.getAndIncrement()),
                    "merchantId", String.format(Locale.ROOT, "%015d", Long.parseLong(user.uid)));
            JsonObject[] model = model(sn);
            if (model != null) {
                device.add("producerName", model[0].get("producerName"));
                device.add("producerNameForShort", model[0].get("producerNameForShort"));
                device.add("model", model[1].get("productModelFrist"));
                device.add("producerType", model[1].get("type"));
                device.add("producerTypeName", model[1].get("name"));
            }
            user.devices.add(device);
        }
        device.addProperty("macAddress", mac);
        Keys k = keys.computeIfAbsent(sn, s -> new Keys());
        String tpk = wrapped(k.main, k.pin);
        String tak = wrapped(k.main, k.mac);
        String tdk = wrapped(k.main, k.track);
        JsonObject data = Json.object("success", true, "key", Nfc.hex(k.main) + Nfc.hex(Nfc.checkValue(k.main, 8)), "poskey", tpk + tak + tdk,
                "getTPK", tpk, "getTAK", tak, "getTDK", tdk, "signinkey1", tpk, "signinkey2", tak, "signinkey3", tdk,
                "terminalId", device.get("terminalId"), "merchantId", device.get("merchantId"),
                "posPrice", 0, "posPriceAlert", "");
        return Json.data("成功", data);
    }

    /** A sign-in step of the user's reader: its keys are written (Z) or it has signed in (G). */
    JsonObject signIn(Call call, String step) {
        User user = state.user(call.token);
        JsonObject device = device(user, call.param("sn"));
        if (device == null) {
            throw new Refusal(State.REFUSED, "设备未绑定");
        }
        device.addProperty(step, true);
        if ("isWritedKeyG".equals(step)) {
            device.addProperty("signinTime", State.now());
        }
        return Json.data("成功", new JsonObject());
    }

    /** The card read by the user's reader, before its PIN: the payment's guid (no further check). */
    JsonObject checkCard(Call call) {
        User user = state.user(call.token);
        String cardNum = call.param("cardNum");
        int amount = call.intParam("posPayMoney", 0);
        String sn = call.param("sn");
        if (cardNum.replaceAll("\\D", "").length() < 13) {
            throw new Refusal(State.REFUSED, "卡号无效");
        }
        if (amount <= 0) {
            throw new Refusal(State.REFUSED, "金额无效");
        }
        if (!sn.isEmpty() && device(user, sn) == null) {
            throw new Refusal(State.REFUSED, "设备未绑定");
        }
        CardCheck check = new CardCheck(cardNum, amount, sn, UUID.randomUUID().toString());
        cardChecks.add(check);
        return Json.data("成功", Json.object("payRandomGuid", check.guid, "magneticType", 0, "cardType", 0,
                "bank", "", "errorMsg", ""));
    }


    static JsonObject device(User user, String sn) {
        for (JsonObject device : user.devices) {
            if (device.has("sn") && device.get("sn").getAsString().equals(sn)) {
                return device;
            }
        }
        return null;
    }

    private static byte[] random(int n) {
        byte[] bytes = new byte[n];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    /** The key encrypted with the main key, then its check value. */
    private static String wrapped(byte[] main, byte[] key) {
        return Nfc.hex(Nfc.des(Cipher.ENCRYPT_MODE, key, main)) + Nfc.hex(Nfc.checkValue(key, 8));
    }

    /** The producers and models a new backend starts with. */
    private static final String PRODUCERS = """
            [
              {"producerName": "百富计算机技术", "producerNameForShort": "百富", "modelList": [
                {"productModelFrist": "D180", "name": "蓝牙刷卡器", "type": 1, "snPrefix": "TU"}]},
              {"producerName": "联迪商用设备", "producerNameForShort": "联迪", "modelList": [
                {"productModelFrist": "M35", "name": "蓝牙刷卡器", "type": 1, "snPrefix": "LD"}]},
              {"producerName": "魔方电子", "producerNameForShort": "魔方", "modelList": [
                {"productModelFrist": "MF", "name": "蓝牙刷卡器", "type": 1, "snPrefix": "MF"}]},
              {"producerName": "鼎智科技", "producerNameForShort": "鼎智", "modelList": [
                {"productModelFrist": "DZ", "name": "蓝牙刷卡器", "type": 1, "snPrefix": "DZ"}]},
              {"producerName": "东联智能", "producerNameForShort": "东联", "modelList": [
                {"productModelFrist": "DC", "name": "蓝牙刷卡器", "type": 1, "snPrefix": "DC"}]},
              {"producerName": "安付科技", "producerNameForShort": "安付", "modelList": [
                {"productModelFrist": "AF", "name": "蓝牙刷卡器", "type": 1, "snPrefix": "AF"}]},
              {"producerName": "锦弘霖", "producerNameForShort": "锦弘霖", "modelList": [
                {"productModelFrist": "JHL", "name": "蓝牙刷卡器", "type": 1, "snPrefix": "JHL"}]},
              {"producerName": "凌港科技", "producerNameForShort": "凌港", "modelList": [
                {"productModelFrist": "LG", "name": "蓝牙刷卡器", "type": 1, "snPrefix": "LG"}]},
              {"producerName": "门店码牌", "producerNameForShort": "码牌", "modelList": [
                {"productModelFrist": "QR", "name": "收款码牌", "type": 4}]}
            ]
            """;
}
