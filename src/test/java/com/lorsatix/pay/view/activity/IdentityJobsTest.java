package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.app.Activity;
import android.os.Looper;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.service.UploadIdentityBaiduFaceActiveImageService;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.upload.task.IdentityUploadUrlCallback;
import app.util3.PrefsHelper;
import backend.State;
import okhttp3.OkHttpClient;

/**
 * The identity screens: a verified user's details from Account Management, and the ID card photos
 * sent for manual review.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityJobsTest extends BackendScreens {

    @Test
    public void aVerifiedUserSeesTheirMaskedIdentity() throws Exception {
        State.User user = Screens.logIn(backend, "13600136401");
        PrefsHelper.getInstance().putInt("bankCreditCardStatus", 1);
        AcountManageActivity account = Screens.open(AcountManageActivity.class, new Intent());
        account.identityInfoLayout.performClick();
        IdentityInfoActivity info = Screens.follow(account, IdentityInfoActivity.class);
        assertEquals(user.name, info.userName.getText().toString());
        assertEquals("110101********1237", info.identityCardNumberTv.getText().toString());
        assertEquals(R.drawable.real_name, shadowOf(info.verifyStatusIv.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anIdNumberEndingInXIsMaskedToo() throws Exception {
        Screens.logIn(backend, "13600136402");
        PrefsHelper.getInstance().putString("idCardNum", "11010119900307001X");
        IdentityInfoActivity info = Screens.open(IdentityInfoActivity.class, new Intent());
        assertEquals("110101********001X", info.identityCardNumberTv.getText().toString());
    }

    @Test
    public void theIdCardPhotosGoToManualReviewAfterAFailedHandheldCheck() throws Exception {
        State.User user = session("13600136405", "pwd12345");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As the handheld example screen opens it when the handheld check is refused.
        IdentityAuthenticationSubmitImageActivity submit = Screens.open(IdentityAuthenticationSubmitImageActivity.class, new Intent()
                .putExtra("idCardNumber", "11010119900307001X").putExtra("dataName", "张三")
                .putExtra("isFaceCompareMaxTime", false).putExtra("isCommitManReview", true));
        IdentityScreensTest.photograph(submit, submit.headImage, submit.frontImagePath, "{\"idCardNum\":\"11010119900307001X\"}");
        settle(() -> !submit.headImageUrl.isEmpty());
        IdentityScreensTest.photograph(submit, submit.countryImage, submit.backImagePath, "{\"office\":\"北京市公安局\"}");
        settle(() -> !submit.countryImageUrl.isEmpty());
        submit.handheldImg.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(submit).getNextStartedActivityForResult();
        IdentityScreensTest.cardPhoto(submit.imageFile, "{\"idCardNum\":\"11010119900307001X\"}");
        shadowOf(submit).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        settle(() -> !submit.handheldImageUrl.isEmpty());
        submit.commitImageBtn.performClick();
        settle(submit.auditSuccessDialog::isShowing);
        assertEquals(2, user.auditStatus);
        shadowOf(submit).clearNextStartedActivities();
        submit.auditSuccessDialog.holder.messageView.performClick(); // its one button
        Intent next = Screens.started(submit);
        assertEquals(AddBankcardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, next.getBooleanExtra("isCommitManReview", false));
    }

    @Test
    public void theFaceUploadStopsHearingNetworkChangesOnceDestroyed() {
        // The real-name check's face step starts it; that step stops earlier here (README).
        Robolectric.buildService(UploadIdentityBaiduFaceActiveImageService.class).create().destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));
    }

    @Test
    public void theFaceUploadAsksForItsImagesAgainWhenTheSystemRestartsIt() throws Exception {
        UploadIdentityBaiduFaceActiveImageService service = Robolectric.buildService(UploadIdentityBaiduFaceActiveImageService.class).create().get();
        Intent job = new Intent().putExtra("imageFileList", new ArrayList<>(List.of(face("face.jpg"))));
        assertEquals(Service.START_REDELIVER_INTENT, service.onStartCommand(job, 0, 1));
    }

    @Test
    public void aNetworkChangeBeforeTheFaceUploadHasItsAddressesQueuesNoUpload() {
        UploadIdentityBaiduFaceActiveImageService service = Robolectric.buildService(UploadIdentityBaiduFaceActiveImageService.class).create().get();
        service.onConnectionChanged("wifi"); // as registering the receiver reports the network at once
        assertFalse(service.handler.hasMessages(0));
    }

    @Test
    public void losingTheNetworkCancelsTheRunningFaceUpload() throws Exception {
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            UploadIdentityBaiduFaceActiveImageService service = faceUpload(List.of("http://127.0.0.1:" + silent.getLocalPort() + "/up"), face("face.jpg"));
            OkHttpClient client = OkGo.getInstance().getOkHttpClient();
            BooleanSupplier uploading = () -> client.dispatcher().runningCalls().stream().anyMatch(call -> "uploadImage0".equals(call.request().tag()));
            settle(uploading);
            assertTrue(uploading.getAsBoolean());
            service.onConnectionChanged("unknown");
            settle(() -> !uploading.getAsBoolean(), 200);
            assertFalse(uploading.getAsBoolean());
        }
    }

    @Test
    public void theLastFaceImageIsUploadedBeforeTheNextAddressIsTried() throws Exception {
        List<String> uploads = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            Matcher file = Pattern.compile("filename=\"([^\"]+)\"").matcher(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
            uploads.add(exchange.getRequestURI().getPath() + " " + (file.find() ? file.group(1) : ""));
            byte[] refusal = "{\"code\":1,\"msg\":\"拒收\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, refusal.length);
            exchange.getResponseBody().write(refusal);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            UploadIdentityBaiduFaceActiveImageService service = faceUpload(List.of(base + "/first", base + "/second"), face("a.jpg"), face("b.jpg"));
            settle(() -> uploads.size() == 1 && service.handler.hasMessages(0)); // a.jpg refused: the next image in 30 s
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            settle(() -> uploads.size() == 2, 200);
            assertEquals(List.of("/first a.jpg", "/first b.jpg"), uploads);
        } finally {
            server.stop(0);
        }
    }

    /** A photo for the face upload, in the app's files. */
    static File face(String name) throws Exception {
        return IdentityScreensTest.cardPhoto(new File(RuntimeEnvironment.getApplication().getFilesDir(), name), "{}");
    }

    /** The face upload started with the images, as the server's reply to its address request names the addresses. */
    static UploadIdentityBaiduFaceActiveImageService faceUpload(List<String> addresses, File... images) {
        session("13600136409", "pwd12345");
        UploadIdentityBaiduFaceActiveImageService service = Robolectric.buildService(UploadIdentityBaiduFaceActiveImageService.class).create().get();
        service.onStartCommand(new Intent().putExtra("imageFileList", new ArrayList<>(List.of(images)))
                .putExtra("fileType", "face").putExtra("tokenStr", PrefsHelper.getInstance().getString("Token", "")), 0, 1);
        service.handler.removeMessages(1); // its address request, answered here
        Response<String> reply = new Response<>();
        reply.set("{\"code\":0,\"rows\":" + new com.google.gson.Gson().toJson(addresses) + "}", null);
        new IdentityUploadUrlCallback(service).onSuccess(reply);
        return service;
    }
}
