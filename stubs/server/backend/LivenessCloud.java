package backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import backend.Backend.Call;
import backend.State.User;

/**
 * Stand-in for the Dormenix live-body cloud (a vendor service, not to be had) that the live-body
 * screen sends its face frames to (app.vision.engine.CloudClient, at the address of the system
 * property "liveness.cloud.url", which {@link Backend#start()} points here). The account is the
 * user's live-body account that the user info hands out (zsData); a frame that reads as an image
 * is the live face (result 1), one that doesn't fails (0), an unknown account is refused (-1).
 * The order id of the first answer goes on with the later frames of the same check.
 */
final class LivenessCloud {

    static final String PATH = "liveness/detect";

    private final State state;

    LivenessCloud(State state) {
        this.state = state;
    }

    void register(Backend backend) {
        backend.on(backend.baseUrl() + PATH, this::detect);
    }

    JsonObject detect(Call call) {
        User user = state.users.get(call.param("username"));
        if (user == null || user.livenessPwd.isEmpty() || !user.livenessPwd.equals(call.param("password"))) {
            return Json.object("result", "-1", "message", "账号或密码错误", "orderId", "", "guid", "");
        }
        String orderId = call.param("token").isEmpty() ? state.randomToken() : call.param("token");
        boolean face;
        try {
            byte[] frame = call.files.get("image");
            face = frame != null && ImageIO.read(new ByteArrayInputStream(frame)) != null;
        } catch (IOException e) {
            face = false;
        }
        return Json.object("result", face ? "1" : "0", "message", face ? "活体检测通过" : "未检测到人脸",
                "orderId", orderId, "guid", orderId + "-" + user.uid);
    }
}
