package app.network;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.pay.net.contract.BaseView;

/**
 * A request sent through the OkGo stand-in and okhttp, answered through the app's own callback: the
 * reply's alert reaches the view (also when a subclass takes the reply under one of its renamed
 * hooks), and a refused connection reaches it as the network-failure text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResponseCallbackTest {

    final List<String> heard = new ArrayList<>();
    final BaseView view = new BaseView() {
        @Override public void onError(String msg) { heard.add("error " + msg); }
        @Override public void onResult(int code, String msg) { heard.add(code + " " + msg); }
    };

    void await(int size) throws InterruptedException {
        for (int i = 0; i < 200 && heard.size() < size; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void replyReachesTheViewThroughTheSubclassHook() throws Exception {
        // The server's alert repeats the token header and the form it was sent.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api", exchange -> {
            String alert = exchange.getRequestHeaders().getFirst("token") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            byte[] reply = ("{\"code\":0,\"alertType\":2,\"alertMsg\":\"" + alert + "\"}").getBytes(UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            new PostRequest<String>("http://127.0.0.1:" + server.getAddress().getPort() + "/api")
                    .headers("token", "T1").params("mobile", "13800138000")
                    .execute(new ResponseCallback(view) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            super.onSuccess(response);
                            heard.add(response.body());
                        }
                    });
            await(2);
        } finally {
            server.stop(0);
        }
        assertEquals(Arrays.asList("2 T1 mobile=13800138000",
                "{\"code\":0,\"alertType\":2,\"alertMsg\":\"T1 mobile=13800138000\"}"), heard);
    }

    @Test
    public void refusedConnectionIsTheNetworkFailureText() throws Exception {
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        new PostRequest<String>("http://127.0.0.1:" + port + "/api").upJson("{}").execute(new ResponseCallback(view));
        await(1);
        assertEquals(Arrays.asList("error 网络连接失败，请检查网络"), heard);
    }
}
