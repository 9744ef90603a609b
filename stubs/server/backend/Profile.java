package backend;

import com.google.gson.JsonObject;

import java.util.Collections;

import app.api.ApiUrls;
import backend.Backend.Call;
import backend.Backend.Refusal;
import backend.State.Notice;
import backend.State.User;

/**
 * The stand-in backend's endpoints of the user's own settings: reading a notice, the image upload
 * (its address, the upload itself) and the avatar, unbinding WeChat, and the debug log the About
 * screen sends (and the crash report of UploadExceptionService).
 */
final class Profile {

    /** Where images are uploaded; the address UPLOAD_IMAGE_URL hands out. */
    static final String UPLOAD = ApiUrls.BASE + "system/upload";
    /** The address of an uploaded image (its id follows). */
    static final String IMAGE = ApiUrls.BASE + "system/image?id=";

    private final State state;

    Profile(State state) {
        this.state = state;
    }

    void register(Backend backend) {
        backend.on(ApiUrls.NOTE_DETAIL, this::noteDetail);
        backend.on(ApiUrls.UPLOAD_IMAGE_URL, call -> Json.rows("成功", Collections.singletonList(UPLOAD)));
        backend.on(UPLOAD, this::upload);
        backend.on(ApiUrls.UPDATE_USER_LOGO, this::updateLogo);
        backend.on(ApiUrls.unbindUrl, this::unbindWechat);
        backend.on(ApiUrls.UPLOAD_LOG_URL, this::uploadLog);
        backend.on(ApiUrls.UPLOAD_EXCEPTION, this::uploadLog);
        backend.on(ApiUrls.PUSH_ACK_URL, this::pushAck);
        backend.on(ApiUrls.SET_UPDATE_BAIDU_MSG_IS_READ, this::pushRead);
    }

    /** A notice, which is then read for the user. */
    JsonObject noteDetail(Call call) {
        User user = state.user(call.token);
        String id = call.param("noteId");
        for (Notice notice : state.notices) {
            if (notice.id.equals(id)) {
                user.readNotices.add(id);
                return Json.data("成功", Json.object("_id", notice.id, "noteTitle", notice.title,
                        "noteContent", notice.content, "noteLevel", notice.level, "noteTimeOut", notice.timeOut));
            }
        }
        throw new Refusal(State.REFUSED, "该消息不存在");
    }

    /** Keeps the uploaded file (field fileField) and answers with its address. */
    JsonObject upload(Call call) {
        byte[] file = call.files.get("fileField");
        if (file == null || file.length == 0) {
            throw new Refusal(State.REFUSED, "图片上传失败");
        }
        String id = state.randomToken();
        state.images.put(id, file);
        return Json.data("上传成功", IMAGE + id);
    }

    JsonObject updateLogo(Call call) {
        User user = state.user(call.token);
        String logo = call.param("userLogoUrl");
        if (!logo.startsWith(IMAGE) || !state.images.containsKey(logo.substring(IMAGE.length()))) {
            throw new Refusal(State.REFUSED, "头像图片不存在");
        }
        user.logoUrl = logo;
        return Json.data("头像修改成功", Json.object("logo", logo));
    }

    JsonObject unbindWechat(Call call) {
        User user = state.user(call.token);
        if (user.openId.isEmpty()) {
            throw new Refusal(State.REFUSED, "未绑定微信");
        }
        user.openId = "";
        user.unionId = "";
        user.nickname = "";
        return Json.reply(State.OK, "解绑成功");
    }

    JsonObject uploadLog(Call call) {
        String log = call.param("param");
        if (log.isEmpty()) {
            throw new Refusal(State.REFUSED, "日志为空");
        }
        state.logs.add(log);
        return Json.reply(State.OK, "上报成功");
    }

    /** A push message the app received (MyPushMessageReceiver), acknowledged for the logged-in user. */
    JsonObject pushAck(Call call) {
        User user = state.user(call.token);
        String id = call.param("pushMsgId");
        if (id.isEmpty()) {
            throw new Refusal(State.REFUSED, "消息不存在");
        }
        state.pushAcks.add(user.uid + " " + id);
        return Json.reply(State.OK, "成功");
    }

    /** A push message the user confirmed on the screen: read (the dialog of msgType 1 names none). */
    JsonObject pushRead(Call call) {
        User user = state.user(call.token);
        String id = call.param("pushMsgId");
        if (!id.isEmpty()) {
            user.readNotices.add(id);
        }
        return Json.reply(State.OK, "成功");
    }
}
