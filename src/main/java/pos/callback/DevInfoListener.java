/*
 * Hands back a FetchDevInfo record, or an error code with a message.
 */
package pos.callback;

 /** 返回设备信息或错误。 */
 public interface DevInfoListener{
     void onError(int code, String message);
     void onDevInfo(FetchDevInfo devInfo);
 }
