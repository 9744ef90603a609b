package app.vision.engine;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a face frame to the liveness cloud. Its address is the system property
 * "liveness.cloud.url"; without it nothing is uploaded and the answer is empty.
 */
public final class CloudClient {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();

    private CloudClient() {
    }

    /**
     * Sends the frame with the account and the token of the previous answer; returns the answer's
     * body, or null when there is no address or the upload fails.
     */
    public static String uploadImage(String filePath, String username, String password, String token) throws IOException {
        String url = System.getProperty("liveness.cloud.url");
        if (url == null || url.isEmpty() || filePath == null || !new File(filePath).isFile()) {
            return null;
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("username", username == null ? "" : username)
                .addFormDataPart("password", password == null ? "" : password)
                .addFormDataPart("image", new File(filePath).getName(),
                        RequestBody.create(MediaType.parse("image/jpeg"), new File(filePath)));
        if (token != null) {
            body.addFormDataPart("token", token);
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                Log.d("CloudClient", "upload failed: " + response.code());
                return null;
            }
            return response.body().string();
        }
    }
}
