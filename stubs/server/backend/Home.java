package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.api.ApiUrls;
import backend.Backend.Call;
import backend.Backend.Refusal;
import backend.State.Notice;
import backend.State.Session;
import backend.State.User;

/**
 * The stand-in backend's endpoints for what the start and home screens load: the configuration,
 * tip texts, system notices, the city code of a place, the bill summary, the user's card readers,
 * the banners and their clicks.
 */
final class Home {

    private final State state;

    Home(State state) {
        this.state = state;
    }

    void register(Backend backend) {
        backend.on(ApiUrls.GET_CONFIG, call -> Json.data("成功", state.config));
        backend.on(ApiUrls.GET_TIPS_MSG_BY_LAST_UPDATE_DATE, this::tips);
        backend.on(ApiUrls.GET_SYS_NOTE_LIST, this::latestNotice);
        backend.on(ApiUrls.NOTES_BY_TYPE, this::notesByType);
        backend.on(ApiUrls.CITY_INFO_URL, this::cityCode);
        backend.on(ApiUrls.BILL_SUMMARY, this::billSummary);
        backend.on(ApiUrls.REFRESH_URL, this::devices);
        backend.on(ApiUrls.PAY_RECORDS, call -> Json.data("成功", Json.object("SysBanner", state.banners)));
        backend.on(ApiUrls.BANNER_CLICK, this::bannerClick);
    }

    /** The tips changed after the date the app sent (all of them when it sent none). */
    JsonObject tips(Call call) {
        String since = call.param("lastUpdateDate");
        List<JsonObject> rows = new ArrayList<>();
        state.tips.forEach((key, tip) -> {
            if (tip.get("updateDate").getAsString().compareTo(since) > 0) {
                rows.add(Json.object("key", key, "msg", tip.get("msg")));
            }
        });
        return Json.rows("成功", rows);
    }

    /** The newest notice the user hasn't read (none: no data). */
    JsonObject latestNotice(Call call) {
        Session session = state.sessions.get(call.token);
        User user = session == null ? null : session.user;
        Notice latest = null;
        for (Notice notice : state.notices) {
            boolean read = user != null && user.readNotices.contains(notice.id);
            if (!read && (latest == null || notice.insertDate.compareTo(latest.insertDate) > 0)) {
                latest = notice;
            }
        }
        return Json.data("成功", latest == null ? null : Json.object(
                "_id", latest.id, "noteTitle", latest.title, "noteContent", latest.content,
                "noteLevel", latest.level, "noteTimeOut", latest.timeOut));
    }

    /** The notices of a type (0: all), newest first, each marked read or not for the user. */
    JsonObject notesByType(Call call) {
        User user = state.user(call.token);
        int type = call.intParam("noteType", 0);
        List<Notice> notices = new ArrayList<>();
        for (Notice notice : state.notices) {
            if (type == 0 || notice.type == type) {
                notices.add(notice);
            }
        }
        notices.sort((a, b) -> b.insertDate.compareTo(a.insertDate));
        List<JsonObject> rows = new ArrayList<>();
        for (Notice notice : notices) {
            rows.add(Json.object("_id", notice.id, "noteTitle", notice.title, "noteContent", notice.content,
                    "noteType", notice.type, "noteLevel", notice.level, "insertDate", notice.insertDate,
                    "isRead", user.readNotices.contains(notice.id) ? 1 : 0));
        }
        return Json.rows("成功", rows);
    }

    JsonObject cityCode(Call call) {
        String city = call.param("city");
        String name = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
        String code = state.cityCodes.get(name);
        if (code == null) {
            throw new Refusal(State.REFUSED, "暂不支持该城市：" + city);
        }
        return Json.data("成功", Json.object("city", city, "cityCode", code));
    }

    /**
     * The user's bills by day, newest first: income, spending, their difference, and the bills; and
     * in data the balance and the amount frozen (none: a withdrawal is paid at once), which the
     * balance screens read (GetFrozenAmount).
     */
    JsonObject billSummary(Call call) {
        User user = state.user(call.token);
        Map<String, List<JsonObject>> days = new TreeMap<>(Collections.reverseOrder());
        for (JsonObject bill : user.bills) {
            days.computeIfAbsent(bill.get("insertDate").getAsString().substring(0, 10), day -> new ArrayList<>()).add(bill);
        }
        List<JsonObject> rows = new ArrayList<>();
        days.forEach((day, bills) -> {
            int income = 0;
            int spending = 0;
            for (JsonObject bill : bills) {
                int money = bill.get("money").getAsInt();
                if (money >= 0) {
                    income += money;
                } else {
                    spending -= money;
                }
            }
            rows.add(Json.object("insertDate", day, "income", income, "spending", spending,
                    "trueMoney", income - spending, "detailList", bills));
        });
        JsonObject reply = Json.rows("成功", rows);
        reply.add("data", Json.object("balance", user.money, "frozenAmount", 0, "serviceFee", ""));
        return reply;
    }

    /** The card readers of the session's user; a visitor has none. */
    JsonObject devices(Call call) {
        User user = state.session(call.token).user;
        return Json.rows("成功", user == null ? Collections.emptyList() : user.devices);
    }

    JsonObject bannerClick(Call call) {
        String id = call.param("id");
        if (id.isEmpty()) {
            throw new Refusal(State.REFUSED, "缺少广告编号");
        }
        state.bannerClicks.merge(id, 1, Integer::sum);
        return Json.reply(State.OK, "成功");
    }
}
