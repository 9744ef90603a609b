/*
 * Runs one liveness authorization request on whatever thread executes it. run adds the request
 * fields to the caller's map and signs them with an uppercase MD5 hex over bizno, requestsn,
 * requesttime and the sign key. It then posts the whole map as JSON in a requestdata form field.
 * The reply is URL-decoded and parsed, and its errcode and errmsg are copied into an AuthResult;
 * any exception sets code 8999 instead. With a callback set, any code other than L0000 or 8999
 * ends the liveness activity with code 1015.
 */
package liveness.auth.request;

import com.alibaba.fastjson.JSONObject;
import com.tortanix.liveness.LivenessMainActivity;
import com.tortanix.liveness.LicenseCallback;

import com.alibaba.fastjson.JSON;
import sdk.util.text.builder.StringConcat;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

//认证请求线程
public final class AuthRequestTask implements Runnable {

    /**
     * The caller owns this map, and run changes it in place by adding the request fields and sign,
     * so a reused map keeps the last request's values.
     */
    public final Map params;
    public final String bizNo;
    /**
     * Used only as the last piece of the signing string; it is never put into the map or sent.
     */
    public final String signKey;
    /**
     * May be null; when set it must be a LicenseCallback, because run casts it to reach the
     * activity.
     */
    public final AuthCallback callback;

    public AuthRequestTask(Map params, String bizNo, String signKey, AuthCallback callback) {
        this.params = params;
        this.bizNo = bizNo;
        this.signKey = signKey;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Map param = this.params;
        String bizorderno = this.bizNo;
        String signKey = this.signKey;

        // Math.random() lies in [0,1), so r*9+1 lies in [1,10) and rand lies in 100000..999999;
        // r=0.5 gives 550000. These six digits after the 17-digit timestamp make a 23-character
        // requestsn.
        int rand = (int) ((Math.random() * 9 + 1) * 100000);
        //业务序列号
        String requestsn = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + rand;

        //请求地址
        String uri = "https://auth.liveness.example:2323";
        // The query parameter named bizorderno carries requestsn, not bizNo; bizNo travels in the
        // body as bizno.
        String requestParamUrl = uri+"/extend/authentication/json?bizorderno=" + requestsn; //挂在路径
        // These puts must come before the signing step, which reads bizno, requestsn and
        // requesttime back out of the map.
        param.put("bizno", bizorderno);
        param.put("requestsn", requestsn);
        param.put("requesttime",new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        param.put("transtype", "liveness");
        param.put("productid", "livenessdetect");
        param.put("livenesssdkversion", "1.0.2");
        param.put("os", "Android");

        //参与加密的字符串
        String sing = StringConcat.concat(new StringBuilder().append((String) param.get("bizno"))
                .append((String) param.get("requestsn")), (String) param.get("requesttime"), signKey);

        // Stays empty, and is sent as an empty sign, if the signing string is null or MD5 is
        // unavailable.
        String md5 = "";
        if (sing != null) {
            try {
                StringBuilder hexBuilder= new StringBuilder();
                MessageDigest algorithm = MessageDigest.getInstance("MD5");
                byte[] digest = algorithm.digest(sing.getBytes());
                for (byte b : digest) {
                    // Masking with 0xff maps a negative byte into 0..255, so -1 becomes ff; a
                    // value such as 0x0a gives "a" and is padded to "0a", keeping two hex
                    // characters per byte.
                    String temp = Integer.toHexString(0xff & b);
                    if (temp.length() == 1) {
                        temp = "0" + temp;
                    }
                    hexBuilder.append(temp);
                }
                md5 = hexBuilder.toString().toUpperCase(); //大写32位校验串
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        param.put("sign",md5);

        // The whole map, sign included, is serialized as JSON into a single requestdata form
        // field.
        String requestData = "requestdata="+JSON.toJSONString(param);

        String requestDataMsg = "HTTP-MSG-resquestData:" + requestData;
        //返回数据
        AuthResult result = null;
        // The cast to HttpsURLConnection below needs an https URL; other schemes take the
        // HttpURLConnection branch, which repeats the same steps.
        if (requestParamUrl.startsWith("https")) {
            result = new AuthResult();
            String msg = "";
            String lastMsg = "";
            OutputStream outputStream = null;
            BufferedReader reader = null;
            //https处理
            try {
                URL url = new URL(requestParamUrl);
                HttpsURLConnection con = (HttpsURLConnection) url.openConnection();
                //设置url请求方式:post
                con.setRequestMethod("POST");
                //设置请求策略，参数一：连接超时，参数二：读取超时
                con.setConnectTimeout(15000);
                // Connecting and reading are each capped at 15 seconds; exceeding either throws
                // and lands in the 8999 catch.
                con.setReadTimeout(15000);
                con.setDoOutput(true);
                con.setDoInput(true);
                con.setUseCaches(false);
                // Redirects are not followed, so a 3xx reply yields a non-200 code and no body is
                // read.
                con.setInstanceFollowRedirects(false);
                con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
                outputStream = con.getOutputStream();
                outputStream.write(requestData.getBytes("UTF-8"));
                outputStream.flush();
                // Closing ends the request body before getResponseCode sends it; the second close
                // in the finally block is only cleanup.
                outputStream.close();
                // Any status other than 200 leaves msg as an empty string, so that is what reaches
                // decoding and parsing.
                if (con.getResponseCode() == 200) {
                    reader = new BufferedReader(new InputStreamReader(
                            con.getInputStream(), "UTF-8"));
                    while ((lastMsg = reader.readLine()) != null) {
                        // Lines are joined without separators, so line breaks in the reply body
                        // are dropped.
                        msg += lastMsg;
                    }
                    reader.close();
                }
                // The body is URL-decoded before parsing, so the server is expected to send
                // URL-encoded JSON; a decoding or parse failure falls to the catch.
                msg = URLDecoder.decode(msg, "UTF-8");
                System.out.println("HTTPMSG:" + msg);
                JSONObject jsonMsg = JSON.parseObject(msg);
                result.response = jsonMsg;
                // A reply without errcode leaves errorCode null, and the callback check below then
                // treats it like a server error code.
                String errorCode = jsonMsg.getString("errcode"); //错误码
                String errorMsg = jsonMsg.getString("errmsg"); //错误描述
                result.errorCode = errorCode;
                result.errorMessage = errorMsg;
            } catch (Exception e) {
                e.printStackTrace();
                // 8999 marks any exception while connecting, sending, reading, decoding or
                // parsing, which keeps it apart from codes returned by the server.
                result.errorCode = "8999";
                result.errorMessage = "通讯异常,或解析返回数据异常";
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (Exception e) {

                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e) {

                    }
                }
            }
        } else {

                //http方式请求处理
                String msg = "";
                String lastMsg = "";
                OutputStream outputStream = null;
                BufferedReader reader = null;
                // Same request and response handling as the https branch, on a plain
                // HttpURLConnection.
                result = new AuthResult();
                try {
                    String HTTP_REQUEST_MSG = "HTTP-REQUEST-MSG:" + requestData;
                    URL url = new URL(requestParamUrl);
                    HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
                    httpConn.setRequestMethod("POST");
                    httpConn.setConnectTimeout(15000);
                    httpConn.setReadTimeout(15000);
                    httpConn.setDoOutput(true);
                    httpConn.setDoInput(true);
                    httpConn.setUseCaches(false);
                    httpConn.setInstanceFollowRedirects(false);
                    httpConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
                    outputStream = httpConn.getOutputStream();
                    outputStream.write(requestData.getBytes("UTF-8"));
                    outputStream.flush();
                    outputStream.close();
                    if (httpConn.getResponseCode() == 200) {
                        reader = new BufferedReader(new InputStreamReader(
                                httpConn.getInputStream(), "UTF-8"));
                        while ((lastMsg = reader.readLine()) != null) {
                            msg += lastMsg;
                        }
                        reader.close();
                    }
                    msg = URLDecoder.decode(msg, "UTF-8");
                    String HTTPMSG = "HTTPMSG:" + msg;
                    JSONObject jsonMsg = JSON.parseObject(msg);
                    result.response = jsonMsg;
                    String errorCode = jsonMsg.getString("errcode"); //错误码
                    String errorMsg = jsonMsg.getString("errmsg"); //错误描述
                    result.errorCode = errorCode;
                    result.errorMessage = errorMsg;
                } catch (Exception e) {
                    e.printStackTrace();
                    result.errorCode = "8999";
                    result.errorMessage = "通讯异常,或解析返回数据异常";
                } finally {
                    try {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (Exception e1) {
                    }
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (Exception e) {
                        }
                    }
                }

        }

        //回调返回给客户
        if (this.callback != null){
            // The activity on the LicenseCallback is where a failed authorization is reported.
            LicenseCallback licenseCallback = (LicenseCallback) this.callback;
            //既非成功也非通讯异常时，上报授权信息错误
            if (!"L0000".equals(result.errorCode) && !"8999".equals(result.errorCode)) {
                LivenessMainActivity.requestFinish(licenseCallback.activity, "1015", "授权信息错误," + result.errorMessage);
            }
        }
    }
}
