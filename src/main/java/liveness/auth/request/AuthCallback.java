/*
 * Callback type for passing an authentication result code and message.
 */
package liveness.auth.request;

//认证请求线程回调接口
public interface AuthCallback {
    void authenticationResult(int code, String message);
}
