package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiUrls;
import backend.Backend.Call;
import backend.Backend.Refusal;
import backend.State.User;

/**
 * The stand-in backend's marketing and shop endpoints: coupons, the invitation and its posters
 * (the link, on plain placeholder backgrounds), membership (bought as a POS device: its offer, pay
 * types, delivery address and order), the device orders (list, detail, receipt, shipping reminder,
 * whether to pay), invited members, rewards, the performance summary, reward tasks, and agent
 * grades with the upgrade's order and payment. A device order is paid by
 * opening its code (see {@link QrCollection#pay}); paying makes the payer a member and rewards
 * whoever invited them.
 */
final class Marketing {

    /** What the inviter earns when someone they invited becomes a member (fen). */
    static final int INVITE_REWARD = 5000;
    /** The membership price (fen) and the price shown struck through. */
    static final int MEMBER_PRICE = 19900;
    static final int MEMBER_ORIGINAL_PRICE = 39800;

    /** The coupon types the coupon screen filters by. */
    private static final String COUPON_TYPES = """
            [{"title": "不限", "couponPayType": 0}, {"title": "服务费券", "couponPayType": 1},
             {"title": "会员费券", "couponPayType": 2}]""";

    private static final String MEMBER_OFFER = """
            {"btnTitle": "开通会员需购买一台收款POS，是否前往填写收货地址？",
             "button": ["返回首页", "去购买"],
             "module": [{"title": "费率优惠", "content": "会员刷卡费率低至0.55%"},
                        {"title": "邀请奖励", "content": "每邀请一位好友开通会员奖励50元"},
                        {"title": "专属设备", "content": "赠送一台蓝牙收款POS"}]}""";

    private static final String POS_PAY_TYPES = """
            [{"name": "微信支付", "value": 1}, {"name": "云闪付", "value": 2}, {"name": "支付宝支付", "value": 3}]""";

    /** Agent grades: level, name, price (fen). */
    private static final Object[][] GRADES = {{1, "银牌代理", 99900}, {2, "金牌代理", 199900}, {3, "钻石代理", 299900}};

    /** Reward tasks of the current month: id, name, payments needed, reward (fen), least payment (fen). */
    private static final Object[][] TASKS = {{1, "当月扫码收款满10笔", 10, 5000, 1000}, {2, "当月扫码收款满30笔", 30, 20000, 1000}};

    private final State state;
    /** Agent upgrade orders by id: the user's uid, then the grade and money once paid. */
    private final java.util.Map<String, JsonObject> upgrades = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * The invite posters' backgrounds: plain placeholders of one colour each (RGB), kept with the
     * images as poster1, poster2.
     */
    private static final int[] POSTER_COLOURS = {0xF5C242, 0x4A90E2};

    Marketing(State state) {
        this.state = state;
        for (int i = 0; i < POSTER_COLOURS.length; i++) {
            java.awt.image.BufferedImage poster = new java.awt.image.BufferedImage(750, 1334,
                    java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D canvas = poster.createGraphics();
            canvas.setColor(new java.awt.Color(POSTER_COLOURS[i]));
            canvas.fillRect(0, 0, poster.getWidth(), poster.getHeight());
            canvas.dispose();
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(poster, "png", png);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            state.images.put("poster" + (i + 1), png.toByteArray());
        }
    }

    void register(Backend backend) {
        backend.on(ApiUrls.COUPONS, this::coupons);
        backend.on(ApiUrls.GET_ZD_COUPON_LIST, call -> Json.rows("成功", Json.GSON.fromJson(COUPON_TYPES, JsonArray.class).asList()));
        backend.on(ApiUrls.BY_BUS_TYPE, this::invitation);
        backend.on(ApiUrls.MY_REG_URL, this::regUrl);
        backend.on(ApiUrls.openMemberUrl, this::memberOffer);
        backend.on(ApiUrls.payPosTypeUrl, call -> Json.rows("成功", Json.GSON.fromJson(POS_PAY_TYPES, JsonArray.class).asList()));
        backend.on(ApiUrls.bankProvinceUrl, this::provinces);
        backend.on(ApiUrls.posAddressUrl, this::orderDevice);
        backend.on(ApiUrls.SYS_DEVICE_ORDER_LIST, this::orders);
        backend.on(ApiUrls.SYS_DEVICE_ORDER, this::order);
        backend.on(ApiUrls.CONFIRM_RECEIVING_ORDER, this::confirmReceiving);
        backend.on(ApiUrls.REMIND_SHIPMENT, this::remindShipment);
        backend.on(ApiUrls.VERIFY_PAY_ORDER, this::mayPay);
        backend.on(ApiUrls.BILLS_BY_TIME, this::members);
        backend.on(ApiUrls.BY_PAY_TYPE, this::rewards);
        backend.on(ApiUrls.SYS_NOTES, this::achievement);
        backend.on(ApiUrls.GET_USER_TASK_LIST, this::tasks);
        backend.on(ApiUrls.GET_USER_REWARD_TASK, this::task);
        backend.on(ApiUrls.upGradeInfoUrl, this::grades);
        backend.on(ApiUrls.REFUND_RECORDS, this::upgradeStatus);
        backend.on(ApiUrls.UPGRADE_PAY_ORDER_ID, this::upgradeOrder);
        backend.on(ApiUrls.UP_GRADE_PAY, this::upgradePay);
    }

    // ---- coupons ----

    /** The coupons of a status (0 all) and pay type (0 all) and source (0 all), with the counts per status. */
    JsonObject coupons(Call call) {
        Shop shop = Shop.of(state, state.user(call.token));
        int status = call.intParam("status", 0);
        int payType = call.intParam("couponPayType", 0);
        int source = call.intParam("sourceType", 0);
        String now = State.now();
        int unused = 0, used = 0, expired = 0;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject coupon : shop.coupons) {
            // An unused coupon past its end date counts as expired.
            if (coupon.get("status").getAsInt() == 1 && coupon.has("exDateTime")
                    && coupon.get("exDateTime").getAsString().compareTo(now) < 0) {
                coupon.addProperty("status", 4);
            }
            if (payType != 0 && coupon.get("couponPayType").getAsInt() != payType
                    || source != 0 && coupon.get("sourceType").getAsInt() != source) {
                continue;
            }
            int couponStatus = coupon.get("status").getAsInt();
            unused += couponStatus == 1 ? 1 : 0;
            used += couponStatus == 3 ? 1 : 0;
            expired += couponStatus == 4 ? 1 : 0;
            if (status == 0 || couponStatus == status) {
                list.add(coupon);
            }
        }
        return Json.data("成功", Json.object(
                "summary", Json.object("notUsedCount", unused, "alreadyUsedCount", used, "expiredCount", expired),
                "couponList", list));
    }

    // ---- invitation ----

    /**
     * Whether the user may invite (status 6: they are a member) and why not: 7 no real name yet,
     * 1 not a member, 2 their membership order waits to be paid; with the offer's headline and rules.
     */
    JsonObject invitation(Call call) {
        User user = state.user(call.token);
        Shop shop = Shop.of(state, user);
        int status;
        String msg;
        if (user.idcardStatus != 1) {
            status = 7;
            msg = "请先完成实名认证";
        } else if (shop.isMember()) {
            status = 6;
            msg = "您可以邀请好友了";
        } else if (Shop.find(shop.deviceOrders, "status", Shop.ORDER_UNPAID) != null) {
            status = 2;
            msg = "您的会员订单尚未支付，请先完成支付";
        } else {
            status = 1;
            msg = "开通会员后即可邀请好友";
        }
        List<String> rules = List.of("1. 好友通过您的邀请码注册并开通会员，您可获得" + INVITE_REWARD / 100 + "元奖励；",
                "2. 奖励在好友开通会员后即时发放到您的余额；", "3. 邀请人数不限。");
        return Json.data("成功", Json.object("status", status, "msg", msg,
                "firstWord", List.of("邀请好友开通会员", "每位奖励" + INVITE_REWARD / 100 + "元", "上不封顶"),
                "rules", rules));
    }

    /** The user's invitation link (the registration page with their invite code) and its poster. */
    JsonObject regUrl(Call call) {
        User user = state.user(call.token);
        if (!Shop.of(state, user).isMember()) {
            throw new Refusal(1, "开通会员后才能邀请好友");
        }
        String url = ApiUrls.BASE + "h5/register?welcomeCode=" + user.uid;
        List<JsonObject> posters = new ArrayList<>();
        for (int i = 1; i <= POSTER_COLOURS.length; i++) {
            posters.add(Json.object("_id", String.valueOf(i), "imgUrl", Profile.IMAGE + "poster" + i, "appName", "易付通",
                    "inviteMsg", "扫码注册，一起收款", "msgShow", true, "msgXY", "40,60", "msgSize", "42", "msgColor", "#333333",
                    "qrCodeXY", "200,600", "qrSize", "300"));
        }
        return Json.data("成功", Json.object("title", "邀请好友开通会员，每位奖励" + INVITE_REWARD / 100 + "元", "url", url,
                "descMsg", List.of("长按保存海报分享给好友", "好友扫码即可注册"), "inviteInfoList", posters));
    }

    // ---- membership: the POS device order ----

    JsonObject memberOffer(Call call) {
        JsonObject offer = Json.parseObject(MEMBER_OFFER);
        offer.addProperty("origPrice", Balance.yuan(MEMBER_ORIGINAL_PRICE));
        offer.addProperty("prePrice", MEMBER_PRICE);
        return Json.data("成功", offer);
    }

    /** The provinces a device can be delivered to. */
    JsonObject provinces(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (Object[] province : Merchants.PROVINCES) {
            rows.add(Json.object("provinceName", province[1]));
        }
        return Json.rows("成功", rows);
    }

    /** A membership device order to the address given, waiting to be paid by its code. */
    JsonObject orderDevice(Call call) {
        User user = state.user(call.token);
        Shop shop = Shop.of(state, user);
        String name = call.param("name");
        String mobile = call.param("mobile");
        String address = call.param("address");
        if (name.isEmpty() || mobile.isEmpty() || address.isEmpty() || call.param("cityName").isEmpty()) {
            throw new Refusal(State.REFUSED, "请填写完整的收货信息");
        }
        if (shop.isMember()) {
            throw new Refusal(State.REFUSED, "您已是会员，无需重复购买");
        }
        JsonObject order = Shop.find(shop.deviceOrders, "status", Shop.ORDER_UNPAID);
        if (order == null) {
            int id = Shop.nextId();
            int count = 1;
            int total = MEMBER_PRICE * count;
            order = Json.object("id", id, "payOrderId", id, "jhAccountLogId", Shop.nextId(), "orderNo", "DO" + id,
                    "orderName", "会员收款POS", "proName", "蓝牙收款POS", "price", MEMBER_PRICE, "sysDeviceCount", count,
                    "totalMoney", total, "payMoney", total, "freight", 0,
                    "orderTotalMoney", total, "insertDate", State.now(),
                    "status", Shop.ORDER_UNPAID, "statusMsg", "待支付", "remindCount", 0);
            shop.deviceOrders.add(order);
        }
        order.addProperty("consignee", name);
        order.addProperty("consigneeMobile", mobile);
        order.addProperty("cityName", call.param("provinceName") + call.param("cityName"));
        order.addProperty("addressInfo", address);
        String codeUrl = QrCollection.payUrl(order.get("payOrderId").getAsInt());
        order.addProperty("code_img_url", codeUrl);
        return Json.data("成功", Json.object("code_url", codeUrl, "expirationTime", "", "money", order.get("orderTotalMoney").getAsInt(),
                "orderId", order.get("payOrderId").getAsInt(), "msg", "请使用微信、支付宝或云闪付扫码支付"));
    }

    /** The user's device orders, newest first. */
    JsonObject orders(Call call) {
        Shop shop = Shop.of(state, state.user(call.token));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : shop.deviceOrders) {
            JsonObject row = order.deepCopy();
            row.addProperty("msg", order.get("statusMsg").getAsString());
            list.add(0, row);
        }
        return Json.data("成功", Json.object("listList", list, "hideButton", false));
    }

    JsonObject order(Call call) {
        return Json.data("成功", deviceOrder(call, "id"));
    }

    /** A shipped order's receipt is confirmed. */
    JsonObject confirmReceiving(Call call) {
        JsonObject order = deviceOrder(call, "id");
        if (order.get("status").getAsInt() != Shop.ORDER_SHIPPED) {
            throw new Refusal(State.REFUSED, "订单尚未发货，不能确认收货");
        }
        order.addProperty("status", Shop.ORDER_RECEIVED);
        order.addProperty("statusMsg", "已完成");
        order.addProperty("receivingTime", State.now());
        return Json.reply(State.OK, "确认收货成功");
    }

    /** A paid order not shipped yet: the seller is reminded (counted). */
    JsonObject remindShipment(Call call) {
        JsonObject order = deviceOrder(call, "id");
        if (order.get("status").getAsInt() != Shop.ORDER_PAID) {
            throw new Refusal(State.REFUSED, "该订单不需要提醒发货");
        }
        order.addProperty("remindCount", order.get("remindCount").getAsInt() + 1);
        return Json.reply(State.OK, "已提醒卖家尽快发货");
    }

    /**
     * Whether the user may (still) pay for membership: status 1 with the price; a member gets 5
     * while no card reader is bound to them (Home offers to bind one), else 7 (Home opens their devices).
     */
    JsonObject mayPay(Call call) {
        User user = state.user(call.token);
        boolean member = Shop.of(state, user).isMember();
        int status = !member ? 1 : user.devices.isEmpty() ? 5 : 7;
        return Json.data("成功", Json.object("status", status,
                "msg", status == 1 ? "请支付会员费用" : status == 5 ? "您已是会员，请先绑定刷卡设备" : "您已是会员",
                "money", MEMBER_PRICE, "price", MEMBER_PRICE, "originalPrice", MEMBER_ORIGINAL_PRICE,
                "desc", "会员收款POS", "ewmUrl", "", "zdBusChannelId", "",
                "buttonMsg", List.of(Json.object("msg", "暂不购买"), Json.object("msg", "立即购买"))));
    }

    /** A device order of the user's by the id parameter; refused when there is none. */
    private JsonObject deviceOrder(Call call, String param) {
        Shop shop = Shop.of(state, state.user(call.token));
        JsonObject order = Shop.find(shop.deviceOrders, "payOrderId", call.intParam(param, 0));
        if (order == null) {
            throw new Refusal(State.REFUSED, "订单不存在");
        }
        return order;
    }

    /** Pays a device order: the payer becomes a member, and their inviter gets the reward. */
    void paid(User payer, JsonObject order) {
        order.addProperty("status", Shop.ORDER_PAID);
        order.addProperty("statusMsg", "待发货");
        order.addProperty("time_end", State.now());
        order.addProperty("payWay", "扫码支付");
        User inviter = state.userByUid(payer.inviterUid);
        if (inviter != null) {
            inviter.money += INVITE_REWARD;
            Shop.of(state, inviter).rewards.add(Json.object("businessTypeName", "邀请奖励", "payTypeName", "好友开通会员",
                    "payType", 1, "money", INVITE_REWARD, "insertDate", State.now()));
        }
    }

    // ---- members, rewards, performance, tasks, agent ----

    /**
     * The users this user invited who registered in the range of whole days (times as
     * yyyyMMddHHmmss or days as yyyyMMdd), a page of pageSize at pageNum; activePay 1 only
     * members, 0 only the others, -1 all.
     */
    JsonObject members(Call call) {
        User user = state.user(call.token);
        String from = call.param("starTime").substring(0, Math.min(8, call.param("starTime").length()));
        String to = call.param("endTime").substring(0, Math.min(8, call.param("endTime").length()));
        int activePay = call.intParam("activePay", -1);
        List<JsonObject> rows = new ArrayList<>();
        for (User invited : invited(user)) {
            String registered = invited.regDate.replaceAll("[-: ]", "").substring(0, 8);
            boolean member = Shop.of(state, invited).isMember();
            if (registered.compareTo(from) >= 0 && (to.isEmpty() || registered.compareTo(to) <= 0)
                    && (activePay < 0 || (activePay == 1) == member)) {
                rows.add(Json.object("name", invited.name, "mobile", invited.mobile, "content", "", "activePay", member ? 1 : 0,
                        "insertDate", invited.regDate, "activeDate", member ? firstPaid(invited) : ""));
            }
        }
        rows.sort((a, b) -> b.get("insertDate").getAsString().compareTo(a.get("insertDate").getAsString()));
        return Json.rows("成功", Records.page(rows, call));
    }

    /** The user's rewards of a pay type (0 all), newest first. */
    JsonObject rewards(Call call) {
        Shop shop = Shop.of(state, state.user(call.token));
        int payType = call.intParam("payType", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject reward : shop.rewards) {
            if (payType == 0 || reward.get("payType").getAsInt() == payType) {
                rows.add(0, reward);
            }
        }
        return Json.rows("成功", rows);
    }

    /** Invited users today/this week/this month, rewards, coupons by kind and the reward rules. */
    JsonObject achievement(Call call) {
        User user = state.user(call.token);
        Shop shop = Shop.of(state, user);
        String today = State.now().substring(0, 10);
        String month = today.substring(0, 7);
        int members = 0, todayReg = 0, todayActive = 0, monthReg = 0;
        for (User invited : invited(user)) {
            boolean member = Shop.of(state, invited).isMember();
            members += member ? 1 : 0;
            todayReg += invited.regDate.startsWith(today) ? 1 : 0;
            todayActive += member && firstPaid(invited).startsWith(today) ? 1 : 0;
            monthReg += invited.regDate.startsWith(month) ? 1 : 0;
        }
        int total = 0;
        for (JsonObject reward : shop.rewards) {
            total += reward.get("money").getAsInt();
        }
        int rateCoupons = 0, feeCoupons = 0;
        for (JsonObject coupon : shop.coupons) {
            if (coupon.get("status").getAsInt() == 1) {
                rateCoupons += coupon.get("couponPayType").getAsInt() == 2 ? 1 : 0;
                feeCoupons += coupon.get("couponPayType").getAsInt() == 1 ? 1 : 0;
            }
        }
        return Json.data("成功", Json.object("member", members, "memberDay", String.valueOf(todayReg),
                "memberweek", String.valueOf(todayReg), "memberMonth", String.valueOf(monthReg),
                "memberDayActive", todayActive, "memberDayReg", todayReg, "taskCount", TASKS.length,
                "balanceMoney", user.money, "totalMoney", total, "showType", 1,
                "rateCouponCount", rateCoupons, "poundageCouponCount", feeCoupons,
                "rewardRule", List.of("好友开通会员奖励" + INVITE_REWARD / 100 + "元"), "rewardRuleInfo", "奖励即时发放到余额"));
    }

    /** This month's reward tasks with how far the user got. */
    JsonObject tasks(Call call) {
        User user = state.user(call.token);
        List<JsonObject> rows = new ArrayList<>();
        for (Object[] task : TASKS) {
            int done = monthPayments(user, (int) task[4]);
            int needed = (int) task[2];
            rows.add(Json.object("id", task[0], "taskName", task[1],
                    "statusMsg", done >= needed ? "已达标" : "进行中 " + done + "/" + needed));
        }
        return Json.rows("成功", rows);
    }

    /** One reward task: its rules, the period (this month) and the user's progress. */
    JsonObject task(Call call) {
        User user = state.user(call.token);
        int id = call.intParam("taskId", 0);
        for (Object[] task : TASKS) {
            if ((int) task[0] == id) {
                String month = State.now().substring(0, 7);
                int least = (int) task[4];
                int done = monthPayments(user, least);
                int sum = 0;
                for (JsonObject order : Shop.of(state, user).qrOrders) {
                    if (order.get("status").getAsInt() == 1 && order.get("paidDate").getAsString().startsWith(month)) {
                        sum += order.get("money").getAsInt();
                    }
                }
                boolean reached = done >= (int) task[2];
                return Json.data("成功", Json.object("payReward", task[3], "taskPayCount", task[2], "taskOnePayMoney", least,
                        "maxPayMoney", 0, "payRewardSumMoney", 0, "payCount", done, "payAllMoney", sum,
                        "saleStartDateTime", month + "-01 00:00:00",
                        "saleExDateTime", java.time.YearMonth.parse(month).atEndOfMonth() + " 23:59:59",
                        "saleStatus", reached ? 1 : 0, "payokdate", reached ? "已达标" : "未达标",
                        "payOutDateMsg", reached ? "次月结算到余额" : "", "payOutAccountMsg", ""));
            }
        }
        throw new Refusal(State.REFUSED, "任务不存在");
    }

    /** The agent grades; those above the user's level can be bought. */
    JsonObject grades(Call call) {
        Shop shop = Shop.of(state, state.user(call.token));
        List<JsonObject> grades = new ArrayList<>();
        for (Object[] grade : GRADES) {
            int level = (int) grade[0];
            // Each condition's text holds its number, which the list colours.
            String agents = String.valueOf(level * 5);
            String sum = String.valueOf(level * 100);
            String users = String.valueOf(level * 20);
            grades.add(Json.object("levelCode", level, "levelName", grade[1], "newPrice", grade[2],
                    "enabled", level > shop.agentLevel ? 1 : 0, "agentCount", agents, "agentCountTxt", "直推代理" + agents + "名",
                    "paySum", sum, "paySumTxt", "团队月交易满" + sum + "万元", "userCount", users, "userCounTxt", "直推会员" + users + "名"));
        }
        return Json.data("成功", Json.object("gradeList", grades,
                "explain", "升级代理后可获得下级会员开通奖励和交易分润"));
    }

    /**
     * The user's agent upgrade: 1 done (with the grade, and whether a higher one is left), else 4
     * (none applied for).
     */
    JsonObject upgradeStatus(Call call) {
        Shop shop = Shop.of(state, state.user(call.token));
        boolean agent = shop.agentLevel > 0;
        return Json.data("成功", Json.object("upGradeStatus", agent ? 1 : 4, "agentAndroidUpdateURL", "",
                "statusmsg", agent ? "您已升级为" + GRADES[shop.agentLevel - 1][1] : "",
                "continueUp", shop.agentLevel < GRADES.length ? 1 : 0));
    }

    /** A new agent upgrade order of the user's, paid next from a card with its SMS code (QuickPay#smsCode). */
    JsonObject upgradeOrder(Call call) {
        User user = state.user(call.token);
        String id = "U" + Shop.nextId();
        upgrades.put(id, Json.object("uid", user.uid));
        return Json.data("成功", Json.object("orderId", id));
    }

    /**
     * An upgrade order paid from the card (bankCardId) with the SMS code its mobile got and the pay
     * password where the channel (busChannelId) asks it, as the register status told the app, for a grade above the user's at that grade's price (total_fee): with onlyCheckPwd
     * these are only checked (the signature comes next); else the user becomes an agent of that grade.
     */
    JsonObject upgradePay(Call call) {
        User user = state.user(call.token);
        Shop shop = Shop.of(state, user);
        JsonObject order = upgrades.get(call.param("orderId"));
        if (order == null || !order.get("uid").getAsString().equals(user.uid) || order.has("levelCode")) {
            throw new Refusal(State.REFUSED, "订单不存在");
        }
        JsonObject card = Cards.card(user, call.param("bankCardId"));
        state.checkSmsCode(card.get("mobile").getAsString(), call.param("smsCode"));
        int channel = Channels.index(call.param("busChannelId"));
        if (channel >= 0 && Channels.PAY_PWD[channel] == 1 && (user.payPwdStatus != 1 || !user.payPwd.equals(call.param("payPwd")))) {
            throw new Refusal(State.REFUSED, "支付密码错误");
        }
        int level = call.intParam("levelCode", 0);
        if (level <= shop.agentLevel || level > GRADES.length || (int) GRADES[level - 1][2] != call.intParam("total_fee", 0)) {
            throw new Refusal(State.REFUSED, "请选择更高的代理等级");
        }
        boolean paid = !"true".equals(call.param("onlyCheckPwd"));
        if (paid) {
            state.smsCodes.remove(card.get("mobile").getAsString());
            order.addProperty("levelCode", level);
            order.addProperty("money", (int) GRADES[level - 1][2]);
            order.addProperty("paidDate", State.now());
            shop.agentLevel = level;
        }
        String cardNum = card.get("cardNum").getAsString();
        return Json.data(paid ? "升级成功" : "验证通过", Json.object("upGradeStatus", paid ? 2 : 3,
                "statusmsg", paid ? "恭喜您升级为" + GRADES[level - 1][1] : "验证通过", "money", GRADES[level - 1][2],
                "jhAccountLogId", call.param("orderId").substring(1), "payee", user.name,
                "payMent", card.get("bank").getAsString() + "(" + cardNum.substring(cardNum.length() - 4) + ")"));
    }

    private List<User> invited(User user) {
        List<User> invited = new ArrayList<>();
        for (User other : state.users.values()) {
            if (user.uid.equals(other.inviterUid)) {
                invited.add(other);
            }
        }
        return invited;
    }

    private String firstPaid(User user) {
        for (JsonObject order : Shop.of(state, user).deviceOrders) {
            if (order.has("time_end")) {
                return order.get("time_end").getAsString();
            }
        }
        return "";
    }

    /** This month's paid QR collections of at least the given amount. */
    private int monthPayments(User user, int least) {
        String month = State.now().substring(0, 7);
        int count = 0;
        for (JsonObject order : Shop.of(state, user).qrOrders) {
            if (order.get("status").getAsInt() == 1 && order.get("paidDate").getAsString().startsWith(month)
                    && order.get("money").getAsInt() >= least) {
                count++;
            }
        }
        return count;
    }
}
