package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiUrls;
import backend.Backend.Call;
import backend.Backend.Refusal;
import backend.State.User;

/**
 * The stand-in backend's merchant endpoints: the regions and industries the entry form picks from,
 * the merchant types, network entry of a store (an individual merchant passes at once and waits
 * for its business to be opened; a company waits for review, innerCode 606) and its correction,
 * the stores with their labels (open the business, bind a label by its id, write it, done), the
 * store details, the WeChat Pay application of a store (reviewed, then confirmed by the merchant
 * in WeChat by scanning the code it gives: {@code qr/wechat?xwshId=}), a collection channel's merchant papers
 * (without them the channel has no receiving code: the register status asks for them) and the
 * merchant-number application.
 */
final class Merchants {

    /** Provinces: id, name. */
    static final Object[][] PROVINCES = {{11, "北京市"}, {31, "上海市"}, {33, "浙江省"}, {44, "广东省"}};
    /** Cities: id, province id, division code, name. */
    static final Object[][] CITIES = {{1101, 11, "110100", "北京市"}, {3101, 31, "310100", "上海市"},
            {3301, 33, "330100", "杭州市"}, {3302, 33, "330200", "宁波市"}, {4401, 44, "440100", "广州市"},
            {4403, 44, "440300", "深圳市"}};
    /** Counties: id, city id, division code, name. */
    static final Object[][] COUNTIES = {{110105, 1101, "110105", "朝阳区"}, {110108, 1101, "110108", "海淀区"},
            {310115, 3101, "310115", "浦东新区"}, {330106, 3301, "330106", "西湖区"}, {330203, 3302, "330203", "海曙区"},
            {440106, 4401, "440106", "天河区"}, {440304, 4403, "440304", "福田区"}, {440305, 4403, "440305", "南山区"}};
    /** Industries: id, name. */
    static final Object[][] INDUSTRIES = {{1, "餐饮美食"}, {2, "零售百货"}, {3, "生活服务"}, {4, "休闲娱乐"}};
    /** Merchant types: 2 individual, 3 company. */
    static final int INDIVIDUAL = 2;
    static final int COMPANY = 3;

    /** How a label's id can be read: typed (3), scanned from its QR code (2) or read by NFC (1). */
    private static final String TAG_CONTENT = """
            {"promptTextAndroid": "请输入、扫描或读取标签背面的编号，一个标签只能绑定一个商户",
             "promptTextIos": "请输入或扫描标签背面的编号", "placeholder": "请输入标签编号",
             "readTypeData": [
               {"title": "手动输入", "tagBindType": 3, "isEnable": true, "androidConnect": "", "iosConnect": ""},
               {"title": "扫码读取", "tagBindType": 2, "isEnable": true, "androidConnect": "", "iosConnect": ""},
               {"title": "NFC读取", "tagBindType": 1, "isEnable": true, "androidConnect": "请将标签贴近手机背面", "iosConnect": ""}]}""";

    private static final String[] STORE_STATUS = {"待开通业务", "待写入标签", "待绑定标签", "审核中", "已完成", "审核未通过"};

    /** The link in the code a store's merchant scans in WeChat to confirm its WeChat Pay. */
    static final String WECHAT_CONFIRM_PATH = "qr/wechat";

    private final State state;

    Merchants(State state) {
        this.state = state;
    }

    void register(Backend backend) {
        backend.on(ApiUrls.REGION_URL, this::provinces);
        backend.on(ApiUrls.PROVINCE_URL, this::provinces);
        backend.on(ApiUrls.CITY_LIST_URL, this::cities);
        backend.on(ApiUrls.AREA_LIST_URL, this::counties);
        backend.on(ApiUrls.BUS_CHANNELS, this::industries);
        backend.on(ApiUrls.MERCHANT_TYPES, call -> Json.rows("成功", List.of(
                Json.object("merchantType", INDIVIDUAL, "merchantTypeName", "个体商户"),
                Json.object("merchantType", COMPANY, "merchantTypeName", "企业商户"))));
        backend.on(ApiUrls.STORE_MENUS, this::idCardImages);
        backend.on(ApiUrls.MERCHANTS_BY_TYPE, this::canOpen);
        backend.on(ApiUrls.CREATE_STORE, this::createStore);
        backend.on(ApiUrls.UPDATE_STORE, this::updateStore);
        backend.on(ApiUrls.STORE_DETAIL, this::auditMessage);
        backend.on(ApiUrls.DELETE_STORE, this::settleInDetail);
        backend.on(ApiUrls.STORE_LIST, this::labels);
        backend.on(ApiUrls.DELETE_CHANNEL, this::openBusiness);
        backend.on(ApiUrls.ENABLE_STORE, this::beforeBinding);
        backend.on(ApiUrls.TAG_CONTENT, call -> Json.data("成功", Json.parseObject(TAG_CONTENT)));
        backend.on(ApiUrls.APPROVE_STORE, this::boundTags);
        backend.on(ApiUrls.BIND_UUID_DEVICE, this::bindTag);
        backend.on(ApiUrls.DISABLE_STORE, this::tagInfo);
        backend.on(ApiUrls.DELETE_SHOP, this::written);
        backend.on(ApiUrls.SETTINGS, call -> Json.rows("成功", List.of(Json.object("mobile", state.user(call.token).mobile))));
        backend.on(ApiUrls.CITY_CHANNELS, this::cashiers);
        backend.on(ApiUrls.REJECT_STORE, this::weChatMerchant);
        backend.on(ApiUrls.CREATE_CHANNEL, this::submitWeChatMerchant);
        backend.on(ApiUrls.STORE_CHANNELS, this::payStatus);
        backend.on(ApiUrls.BASE + WECHAT_CONFIRM_PATH, this::confirmWeChat);
        backend.on(ApiUrls.REPORT_LOCATION_URL, this::registerStatus);
        backend.on(ApiUrls.ALTERNATIVE_SUPPLIER_URL, this::submitPapers);
        backend.on(ApiUrls.CITY_BRANCH_URL, this::cityBranches);
        backend.on(ApiUrls.GET_MERCHANTS, this::supplier);
        backend.on(ApiUrls.ADD_MERCHANTS, this::addSupplier);
    }

    // ---- what the entry form picks from ----

    JsonObject provinces(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (Object[] province : PROVINCES) {
            rows.add(Json.object("id", province[0], "area_name", province[1]));
        }
        return Json.rows("成功", rows);
    }

    JsonObject cities(Call call) {
        return Json.rows("成功", areas(CITIES, call.intParam("provinceId", 0)));
    }

    JsonObject counties(Call call) {
        return Json.rows("成功", areas(COUNTIES, call.intParam("cityId", 0)));
    }

    private static List<JsonObject> areas(Object[][] areas, int parent) {
        List<JsonObject> rows = new ArrayList<>();
        for (Object[] area : areas) {
            if ((int) area[1] == parent) {
                rows.add(Json.object("id", area[0], "parent_id", area[1], "area_code", area[2], "area_name", area[3]));
            }
        }
        return rows;
    }

    JsonObject industries(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (Object[] industry : INDUSTRIES) {
            rows.add(Json.object("id", industry[0], "name", industry[1]));
        }
        return Json.rows("成功", rows);
    }

    /**
     * The user's ID-card photos (the backend keeps no copy of them: none are named, so the form
     * shows its placeholders); innerCode 603 when they have not passed the real-name check.
     */
    JsonObject idCardImages(Call call) {
        User user = state.user(call.token);
        JsonObject reply = Json.data("成功", new JsonObject());
        if (user.idcardStatus != 1) {
            reply.addProperty("innerCode", 603);
            reply.addProperty("msg", "请先完成实名认证并上传身份证照片");
        }
        return reply;
    }

    /** A user may enter one more store of a type unless one of that type waits for review. */
    JsonObject canOpen(Call call) {
        Shop shop = Shop.of(state, state.user(call.token));
        int type = call.intParam("merchantType", 0);
        for (JsonObject store : shop.stores) {
            if (store.get("merchantType").getAsInt() == type && store.get("status").getAsInt() == Shop.STORE_IN_REVIEW) {
                throw new Refusal(State.REFUSED, "您有商户正在审核中，请审核通过后再添加");
            }
        }
        return Json.reply(State.OK, "成功");
    }

    // ---- network entry ----

    /**
     * A new store from the entry form. An individual merchant is entered at once (its business is
     * opened next); a company's store waits for review (innerCode 606).
     */
    JsonObject createStore(Call call) {
        Shop shop = Shop.of(state, state.user(call.token));
        int type = call.intParam("merchantType", INDIVIDUAL);
        JsonObject store = Json.object("id", Shop.nextId(), "merchantType", type, "insertDate", State.now(),
                "uuid", "", "virtualTagType", "0", "opinion", "", "weChatStatus", 0, "weChatOpen", false);
        fill(store, call);
        boolean review = type == COMPANY;
        status(store, review ? Shop.STORE_IN_REVIEW : Shop.STORE_TO_OPEN);
        shop.stores.add(store);
        JsonObject reply = Json.reply(State.OK, review ? "提交成功，请等待审核" : "进件成功");
        if (review) {
            reply.addProperty("innerCode", 606);
        }
        return reply;
    }

    /** A rejected store's corrected form goes back to review. */
    JsonObject updateStore(Call call) {
        JsonObject store = shop(call).store(call.intParam("id", 0));
        if (store.get("status").getAsInt() != Shop.STORE_REJECTED) {
            throw new Refusal(State.REFUSED, "该商户不需要重新提交");
        }
        fill(store, call);
        store.addProperty("opinion", "");
        status(store, Shop.STORE_IN_REVIEW);
        return Json.reply(State.OK, "提交成功，请等待审核");
    }

    /** Checks the entry form's fields and copies them to the store. */
    private void fill(JsonObject store, Call call) {
        String name = call.param("merchantName");
        if (name.isEmpty() || name.length() > 15) {
            throw new Refusal(State.REFUSED, "商户简称为1到15个字");
        }
        if (call.param("address").isEmpty() || call.param("industrId").isEmpty()) {
            throw new Refusal(State.REFUSED, "请填写完整的商户信息");
        }
        Object[] county = area(COUNTIES, call.intParam("countyId", 0));
        Object[] city = area(CITIES, call.intParam("cityId", 0));
        Object[] province = area(PROVINCES, call.intParam("provinceId", 0));
        if (county == null || city == null || province == null || (int) county[1] != (int) city[0] || (int) city[1] != (int) province[0]) {
            throw new Refusal(State.REFUSED, "请选择正确的省市区");
        }
        if (store.get("merchantType").getAsInt() == COMPANY
                && (call.param("businessLicense").isEmpty() || call.param("licensePhoto").isEmpty())) {
            throw new Refusal(State.REFUSED, "企业商户需填写营业执照号并上传营业执照照片");
        }
        for (String field : new String[]{"merchantName", "address", "industrId", "businessLicense", "licensePhoto",
                "storeHeaderImgUrl", "storeIndoorImgUrl", "storeCashierImgUrl", "zdBusChannelId"}) {
            store.addProperty(field, call.param(field));
        }
        store.addProperty("provinceId", (int) province[0]);
        store.addProperty("provinceStr", (String) province[1]);
        store.addProperty("cityId", (int) city[0]);
        store.addProperty("cityStr", (String) city[3]);
        store.addProperty("countyId", (int) county[0]);
        store.addProperty("countyStr", (String) county[3]);
        for (Object[] industry : INDUSTRIES) {
            if (String.valueOf(industry[0]).equals(call.param("industrId"))) {
                store.addProperty("industrStr", (String) industry[1]);
            }
        }
    }

    private static Object[] area(Object[][] areas, int id) {
        for (Object[] area : areas) {
            if ((int) area[0] == id) {
                return area;
            }
        }
        return null;
    }

    private static void status(JsonObject store, int status) {
        store.addProperty("status", status);
        store.addProperty("statusMsg", STORE_STATUS[status]);
    }

    /** The entry form as submitted, with why the review failed (opinion). */
    JsonObject auditMessage(Call call) {
        JsonObject store = shop(call).store(call.intParam("id", 0));
        JsonObject data = new JsonObject();
        for (String field : new String[]{"address", "businessLicense", "cityStr", "provinceStr", "industrStr", "countyStr",
                "merchantName", "cityId", "provinceId", "industrId", "countyId", "licensePhoto", "storeHeaderImgUrl",
                "storeIndoorImgUrl", "storeCashierImgUrl", "opinion"}) {
            data.add(field, store.get(field));
        }
        return Json.data("成功", data);
    }

    /** A store's details as the detail page shows them. */
    JsonObject settleInDetail(Call call) {
        JsonObject store = shop(call).store(call.intParam("id", 0));
        boolean weChat = weChatOpen(store);
        return Json.data("成功", Json.object("xwshId", store.get("id"), "userShortName", store.get("merchantName"),
                "businessName", store.get("industrStr"), "province", store.get("provinceStr"), "provinceId", store.get("provinceId"),
                "city", store.get("cityStr"), "cityId", store.get("cityId"), "county", store.get("countyStr"),
                "countyId", store.get("countyId"), "address", store.get("address"), "businessLicense", store.get("businessLicense"),
                "licenseUrl", store.get("licensePhoto"), "storeHeaderImgUrl", store.get("storeHeaderImgUrl"),
                "storeIndoorImgUrl", store.get("storeIndoorImgUrl"), "storeCashierImgUrl", store.get("storeCashierImgUrl"),
                "taguuid", store.get("uuid"), "jyuuid", store.get("uuid"), "tagStatus", store.get("statusMsg"),
                "insertDate", store.get("insertDate"), "accountType", store.get("merchantType").getAsInt() == COMPANY ? 1 : 0,
                "weChatPayStatus", weChat ? 1 : 0, "weChatStatus", weChat ? "已开通" : "未开通", "weChatDate", "",
                "aliPayHXTStatus", 0, "aliPayStatus", "未开通", "aliPayDate", "", "showQRCode", 0, "init", 0));
    }

    // ---- stores and their labels ----

    JsonObject labels(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject store : shop(call).stores) {
            rows.add(Json.object("id", store.get("id"), "merchantName", store.get("merchantName"),
                    "merchantType", store.get("merchantType"), "status", store.get("status"), "statusMsg", store.get("statusMsg"),
                    "uuid", store.get("uuid"), "jyuuid", store.get("uuid"), "virtualTagType", store.get("virtualTagType")));
        }
        return Json.rows("成功", rows);
    }

    /** Opens an entered store's collection business: it then needs a label. */
    JsonObject openBusiness(Call call) {
        JsonObject store = shop(call).store(call.intParam("id", 0));
        if (store.get("status").getAsInt() != Shop.STORE_TO_OPEN) {
            throw new Refusal(State.REFUSED, "该商户不能开通业务");
        }
        status(store, Shop.STORE_TO_BIND);
        return Json.data("开通成功", new JsonObject());
    }

    JsonObject beforeBinding(Call call) {
        JsonObject store = shop(call).store(call.intParam("id", 0));
        if (store.get("status").getAsInt() != Shop.STORE_TO_BIND) {
            throw new Refusal(State.REFUSED, "该商户不能绑定标签");
        }
        return Json.reply(State.OK, "成功");
    }

    /** The labels bound to the user's other stores, offered as ids to pick. */
    JsonObject boundTags(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject store : shop(call).stores) {
            String uuid = store.get("uuid").getAsString();
            if (!uuid.isEmpty()) {
                rows.add(Json.object("title", store.get("merchantName").getAsString() + " " + uuid, "tagBindType", 3,
                        "isEnable", true, "androidConnect", uuid, "iosConnect", uuid));
            }
        }
        return Json.rows("成功", rows);
    }

    /**
     * Binds a label (its id) to a store. An NFC label (a hex chip id) must then be written with the
     * UnionPay data; a printed (QR) label is done at once (virtualTagType 1). A label bound to
     * another store is refused.
     */
    JsonObject bindTag(Call call) {
        Shop shop = shop(call);
        JsonObject store = shop.store(call.intParam("id", 0));
        String uuid = call.param("uuid").toUpperCase();
        if (uuid.isEmpty()) {
            throw new Refusal(State.REFUSED, "请输入标签编号");
        }
        if (store.get("status").getAsInt() != Shop.STORE_TO_BIND) {
            throw new Refusal(State.REFUSED, "该商户不能绑定标签");
        }
        for (Shop other : state.shops.values()) {
            for (JsonObject otherStore : other.stores) {
                if (otherStore != store && uuid.equals(otherStore.get("uuid").getAsString())) {
                    throw new Refusal(State.REFUSED, "该标签已被绑定");
                }
            }
        }
        boolean nfc = uuid.matches("([0-9A-F]{2}){4,10}");
        store.addProperty("uuid", uuid);
        store.addProperty("virtualTagType", nfc ? "0" : "1");
        status(store, nfc ? Shop.STORE_TO_WRITE : Shop.STORE_DONE);
        return Json.data("绑定成功", Json.object("tagInfo", tagInfo(store), "virtualTagType", nfc ? 0 : 1));
    }

    /** What is written on a store's label: its collection link. */
    static String tagInfo(JsonObject store) {
        return QrCollection.storeUrl(store.get("id").getAsInt());
    }

    JsonObject tagInfo(Call call) {
        JsonObject store = shop(call).store(call.intParam("id", 0));
        if (store.get("status").getAsInt() != Shop.STORE_TO_WRITE) {
            throw new Refusal(State.REFUSED, "该商户没有待写入的标签");
        }
        return Json.data("成功", Json.object("tagInfo", tagInfo(store), "uuid", store.get("uuid")));
    }

    /** The label was written: the store is done. */
    JsonObject written(Call call) {
        JsonObject store = shop(call).store(call.intParam("id", 0));
        if (store.get("status").getAsInt() != Shop.STORE_TO_WRITE) {
            throw new Refusal(State.REFUSED, "该商户没有待写入的标签");
        }
        status(store, Shop.STORE_DONE);
        return Json.reply(State.OK, "标签写入成功");
    }

    /**
     * The user's finished stores, to collect with; otherwise why there are none, by innerCode
     * (as the home screen acts on it): 603 no real name yet, 601 no store entered, 605 a store's
     * business is to be opened (that store is the row), 602 the stores still wait (review or label).
     */
    JsonObject cashiers(Call call) {
        User user = state.user(call.token);
        Shop shop = Shop.of(state, user);
        List<JsonObject> done = new ArrayList<>();
        List<JsonObject> toOpen = new ArrayList<>();
        for (JsonObject store : shop.stores) {
            JsonObject row = Json.object("xwshId", store.get("id"), "merchantName", store.get("merchantName"), "jyuuid", store.get("uuid"));
            int status = store.get("status").getAsInt();
            if (status == Shop.STORE_DONE) {
                done.add(row);
            } else if (status == Shop.STORE_TO_OPEN) {
                toOpen.add(row);
            }
        }
        int innerCode = 0;
        String msg = "成功";
        if (user.idcardStatus != 1) {
            innerCode = 603;
            msg = "请先完成实名认证并上传身份证照片";
        } else if (shop.stores.isEmpty()) {
            innerCode = 601;
            msg = "请先完成商户进件";
        } else if (done.isEmpty() && !toOpen.isEmpty()) {
            innerCode = 605;
            done = toOpen;
        } else if (done.isEmpty()) {
            innerCode = 602;
            msg = "您的商户尚未完成进件，请在标签管理中查看";
        }
        JsonObject reply = Json.rows(msg, done);
        reply.addProperty("innerCode", innerCode);
        return reply;
    }

    // ---- WeChat Pay of a store ----

    /**
     * The store's WeChat Pay application: status 0 to be submitted, 1 in review, 2 passed (the
     * image, a PNG in Base64, is the code the merchant scans in WeChat to confirm), 3 rejected (why
     * in errorMsg), 4 the merchant number no longer valid.
     */
    JsonObject weChatMerchant(Call call) {
        JsonObject store = shop(call).store(call.intParam("id", 0));
        int status = store.get("weChatStatus").getAsInt();
        String confirm = ApiUrls.BASE + WECHAT_CONFIRM_PATH + "?xwshId=" + store.get("id").getAsInt();
        return Json.data("成功", Json.object("status", status,
                "weChatImg", status == 2 ? QrCollection.qrPngBase64(confirm) : "",
                "titleMsg", status == 2 ? "微信支付开通确认" : "",
                "errorMsg", status == 2 ? "请商户本人使用微信扫一扫，确认后即可开通微信支付"
                        : store.has("weChatOpinion") ? store.get("weChatOpinion").getAsString() : "",
                "storeName", store.has("storeName") ? store.get("storeName").getAsString() : store.get("merchantName").getAsString(),
                "storeType", store.has("storeType") ? store.get("storeType").getAsInt() : 0,
                "storeHeaderImgUrl", store.get("storeHeaderImgUrl"), "storeIndoorImgUrl", store.get("storeIndoorImgUrl"),
                "hideOtherMsg", 0));
    }

    /** A store's WeChat Pay application (first or after a rejection) goes to review. */
    JsonObject submitWeChatMerchant(Call call) {
        JsonObject store = shop(call).store(call.intParam("jhxwshId", 0));
        int status = store.get("weChatStatus").getAsInt();
        if (status != 0 && status != 3) {
            throw new Refusal(State.REFUSED, "该门店的微信支付申请不能提交");
        }
        if (call.param("storeName").isEmpty() || call.intParam("storeType", 0) == 0
                || call.param("storeHeaderImgUrl").isEmpty() || call.param("storeIndoorImgUrl").isEmpty()) {
            throw new Refusal(State.REFUSED, "请填写门店名称、选择经营类型并上传门店照片");
        }
        store.addProperty("storeName", call.param("storeName"));
        store.addProperty("storeType", call.intParam("storeType", 0));
        store.addProperty("storeHeaderImgUrl", call.param("storeHeaderImgUrl"));
        store.addProperty("storeIndoorImgUrl", call.param("storeIndoorImgUrl"));
        store.addProperty("weChatStatus", 1);
        return Json.reply(State.OK, "提交成功，请等待审核");
    }

    /** The merchant's WeChat scans the code of a store whose application passed: WeChat Pay is open. */
    JsonObject confirmWeChat(Call call) {
        for (Shop shop : state.shops.values()) {
            JsonObject store = Shop.find(shop.stores, "id", call.intParam("xwshId", 0));
            if (store != null && store.get("weChatStatus").getAsInt() == 2) {
                store.addProperty("weChatOpen", true);
                return Json.reply(State.OK, "微信支付已开通");
            }
        }
        throw new Refusal(State.REFUSED, "该门店的微信支付申请尚未通过审核");
    }

    private static boolean weChatOpen(JsonObject store) {
        return store.has("weChatOpen") && store.get("weChatOpen").getAsBoolean();
    }

    /** Whether a store collects by WeChat (status 1) and Alipay (1; 2 refused, why in aliPayReason). */
    JsonObject payStatus(Call call) {
        JsonObject store = shop(call).store(call.intParam("id", 0));
        String aliPayRefusal = store.has("aliPayReason") ? store.get("aliPayReason").getAsString() : "";
        return Json.data("成功", Json.object("status", weChatOpen(store) ? 1 : 0,
                "aliPayStatus", !aliPayRefusal.isEmpty() ? 2 : store.get("status").getAsInt() == Shop.STORE_DONE ? 1 : 0,
                "aliPayReason", aliPayRefusal));
    }

    // ---- a collection channel's merchant papers ----

    /**
     * Whether the user may collect through a channel (zdBusChannelId): with merchant papers entered
     * for it, its receiving code (qRCodeUrl) and limits; without, no code, and what the papers form
     * starts from (the user's name, mobile, ID number and settlement card).
     */
    JsonObject registerStatus(Call call) {
        User user = state.user(call.token);
        JsonObject papers = Shop.of(state, user).channels.get(call.param("zdBusChannelId"));
        return Json.data("成功", papers != null ? receiving(user, call.param("zdBusChannelId")) : prefill(user));
    }

    /** The merchant papers for a channel: the region, address and settlement card's branch. */
    JsonObject submitPapers(Call call) {
        User user = state.user(call.token);
        Object[] county = area(COUNTIES, call.intParam("countyId", 0));
        Object[] city = area(CITIES, call.intParam("cityId", 0));
        if (county == null || city == null || (int) county[1] != (int) city[0] || (int) city[1] != call.intParam("provinceId", 0)) {
            throw new Refusal(State.REFUSED, "请选择正确的省市区");
        }
        if (call.param("address").isEmpty() || call.param("accountCode").isEmpty() || call.param("contactLine").isEmpty()) {
            throw new Refusal(State.REFUSED, "请填写完整的进件信息");
        }
        JsonObject papers = new JsonObject();
        for (String field : new String[]{"provinceId", "cityId", "countyId", "address", "accountCode", "contactLine", "sn"}) {
            papers.addProperty(field, call.param(field));
        }
        papers.addProperty("insertDate", State.now());
        String channel = call.param("zdBusChannelId");
        Shop.of(state, user).channels.put(channel, papers);
        return Json.data("进件成功", receiving(user, channel));
    }

    /**
     * The channel's receiving code for the user, with its limits and rate; jhv3ewm is 1 when the
     * user has a UnionPay QR display bound (no model), which the code screen's POS tab sends it to.
     * A collection channel of Channels gives its own rates (titelFee debit, titelFeeBZ credit), the
     * cards it takes and whether it asks the pay password; any other channel is the QR code's.
     */
    private JsonObject receiving(User user, String channel) {
        int display = 0;
        for (JsonObject device : user.devices) {
            if (device.has("producerNameForShort") && "银联".equals(device.get("producerNameForShort").getAsString())
                    && (!device.has("model") || device.get("model").getAsString().isEmpty())) {
                display = 1;
            }
        }
        int min = state.config.get("minPayMoney").getAsInt();
        int max = state.config.get("maxPayMoney").getAsInt();
        int i = Channels.index(channel);
        return Json.object("qRCodeUrl", QrCollection.merchantUrl(user.uid, channel), "desc", "请使用微信、支付宝或云闪付扫码付款",
                "rangeDesc", String.format("单笔%.2f元-%.2f元", min / 100.0, max / 100.0), "minMoney", min, "maxMoney", max,
                "titelFee", "费率" + (i < 0 ? QrCollection.RATE_TEXT : Channels.rate(Channels.CHANNELS[i], 2)),
                "titelFeeBZ", "费率" + (i < 0 ? QrCollection.RATE_TEXT : Channels.rate(Channels.CHANNELS[i], 3)),
                "cardType", i < 0 ? 0 : Channels.CHANNELS[i][5], "jhv3sys", 0, "jhv3ewm", display,
                "jhv3PayPwdType", i < 0 ? 0 : Channels.PAY_PWD[i], "isNeedUploadIdCard", 0, "merStatus", 1,
                "sysMergePayOut", 1, "userMergePayOut", Shop.of(state, user).userMergePayOut);
    }

    private JsonObject prefill(User user) {
        JsonObject data = Json.object("qRCodeUrl", "", "merchantName", user.name, "principal", user.name,
                "accountName", user.name, "customerPhone", user.mobile, "idCode", user.idcardNum,
                "isNeedUploadIdCard", 0, "sysMergePayOut", 1, "userMergePayOut", 0);
        for (JsonObject card : user.cards) {
            if (card.has("defaultRefound") && card.get("defaultRefound").getAsBoolean()) {
                data.add("accountCode", card.get("cardNum"));
                data.add("bankName", card.get("bank"));
                data.add("contactLine", card.get("sbNo"));
            }
        }
        return data;
    }

    /** The branches of a bank in a city (cityId), each with its bank code. */
    JsonObject cityBranches(Call call) {
        Object[] city = area(CITIES, call.intParam("cityId", 0));
        String bank = call.param("bankName");
        if (city == null || bank.isEmpty()) {
            throw new Refusal(State.REFUSED, "请先选择银行所在城市");
        }
        List<JsonObject> rows = new ArrayList<>();
        String[] kinds = {"分行营业部", "分行"};
        for (int i = 0; i < kinds.length; i++) {
            rows.add(Json.object("id", (int) city[0] * 10 + i, "branchName", bank + city[3] + kinds[i],
                    "sbNo", String.format("%03d%s%03d", Math.abs(bank.hashCode()) % 1000, city[2], i + 1)));
        }
        return Json.rows("成功", rows);
    }

    // ---- merchant-number application ----

    JsonObject supplier(Call call) {
        JsonObject supplier = shop(call).supplier;
        if (supplier == null) {
            throw new Refusal(State.REFUSED, "您还没有申请商户号");
        }
        return Json.data("成功", supplier);
    }

    /** The merchant-number application; the user is then a merchant (user type 2), as logins report. */
    JsonObject addSupplier(Call call) {
        Shop shop = shop(call);
        for (String field : new String[]{"linkman", "name", "city", "address"}) {
            if (call.param(field).isEmpty()) {
                throw new Refusal(State.REFUSED, "请填写完整的商户信息");
            }
        }
        shop.supplier = Json.object("linkman", call.param("linkman"), "name", call.param("name"), "city", call.param("city"),
                "address", call.param("address"), "businessLicenseUrl", call.param("businessLicenseUrl"),
                "storeImageUrl", call.param("storeImageUrl"));
        state.user(call.token).userType = 2;
        return Json.reply(State.OK, "提交成功");
    }

    private Shop shop(Call call) {
        return Shop.of(state, state.user(call.token));
    }
}
