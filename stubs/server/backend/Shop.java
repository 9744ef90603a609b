package backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import backend.State.User;

/**
 * One user's data in the stand-in backend's marketing, merchant and QR-collection areas: coupons,
 * POS-device (membership) orders, rewards, stores with their labels, the merchant-number
 * application and QR-code collection orders. Rows are kept in the shapes the app's beans read.
 */
public final class Shop {

    // Device order states (GetSysDeviceOrderList's status).
    public static final int ORDER_UNPAID = 0;
    public static final int ORDER_PAID = 1;
    public static final int ORDER_SHIPPED = 2;
    public static final int ORDER_RECEIVED = 3;

    // Store states (GetLabelList's status; LabelManagemenActivity acts on 0, 1, 2 and 5).
    public static final int STORE_TO_OPEN = 0;
    public static final int STORE_TO_WRITE = 1;
    public static final int STORE_TO_BIND = 2;
    public static final int STORE_IN_REVIEW = 3;
    public static final int STORE_DONE = 4;
    public static final int STORE_REJECTED = 5;

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1001);

    /** Coupons: GetCouponList's couponList rows; status 1 unused, 3 used, 4 expired. */
    public final List<JsonObject> coupons = new CopyOnWriteArrayList<>();
    /**
     * POS-device orders: GetSysDeviceOrderDetail's fields plus id, payOrderId and jhAccountLogId;
     * status ORDER_*.
     */
    public final List<JsonObject> deviceOrders = new CopyOnWriteArrayList<>();
    /** Rewards: GetUserRewardRecord's rows (money in fen) plus payType. */
    public final List<JsonObject> rewards = new CopyOnWriteArrayList<>();
    /**
     * Stores: id, merchantName, merchantType, status (STORE_*), statusMsg, uuid (the bound label),
     * virtualTagType, the entry form's fields (address, provinceId, cityId, countyId, industrId,
     * businessLicense, photo URLs), opinion (why a review failed), insertDate and the WeChat
     * application (weChatStatus as GetWeChatMerchantMsg's status, weChatOpinion why it was rejected,
     * weChatOpen once the merchant confirmed it, storeName, storeType, storeHeaderImgUrl,
     * storeIndoorImgUrl).
     */
    public final List<JsonObject> stores = new CopyOnWriteArrayList<>();
    /** QR-code collection orders: payOrderId, jhAccountLogId, money (fen), status (0 unpaid, 1 paid), codeUrl. */
    public final List<JsonObject> qrOrders = new CopyOnWriteArrayList<>();
    /**
     * The merchant papers entered per collection channel (zdBusChannelId): provinceId, cityId,
     * countyId, address, accountCode (settlement card), contactLine (its branch code), sn.
     */
    public final Map<String, JsonObject> channels = new ConcurrentHashMap<>();
    /** The merchant-number application (GetMerchants' data), or null. */
    public volatile JsonObject supplier;
    /** 1: collections above the limit wait in the balance for the user to settle; 0: settled at once. */
    public volatile int userMergePayOut;
    /** When settled collections are paid out to the card: a payOutValue of Balance's PAY_OUT_TIMES. */
    public volatile int payOutTime;
    /** The agent level reached (0: none). */
    public volatile int agentLevel;

    public static Shop of(State state, User user) {
        return state.shops.computeIfAbsent(user.uid, uid -> new Shop());
    }

    static int nextId() {
        return NEXT_ID.getAndIncrement();
    }

    /** The row whose int field has the value, or null. */
    static JsonObject find(List<JsonObject> rows, String field, int value) {
        for (JsonObject row : rows) {
            if (row.has(field) && row.get(field).getAsInt() == value) {
                return row;
            }
        }
        return null;
    }

    /** Whether the user is a member: one of their device orders is paid. */
    boolean isMember() {
        for (JsonObject order : deviceOrders) {
            if (order.get("status").getAsInt() >= ORDER_PAID) {
                return true;
            }
        }
        return false;
    }

    /** The store of an id; refused when the user has none such. */
    JsonObject store(int id) {
        JsonObject store = find(stores, "id", id);
        if (store == null) {
            throw new Backend.Refusal(State.REFUSED, "商户不存在");
        }
        return store;
    }
}
