/*
 * Holds one request's error code, message and parsed JSON reply.
 */
package liveness.auth.request;

import com.alibaba.fastjson.JSONObject;

//网络请求返回对象
public final class AuthResult {
    public String errorCode;  //错误码
    public String errorMessage;//错误信息
    public JSONObject response;//原始返回数据
}
