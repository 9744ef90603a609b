/*
 * Turns a download result code into either a delayed reconnect or an error report; on reconnect,
 * the connect outcome reaches the same listener through a DownloadCallback wrapping this object.
 */
package app.callback;

import app.callback.command.DownloadCallback;

/**
 * 下载结果处理：成功时延迟后重新连接设备，失败时回调错误。
 */
public class DownloadRetry {

    public final CardReaderManager service;
    public final DownloadCallback listener;

    /**
     * @param service  CardReaderManager 实例，用于重连
     * @param listener DownloadCallback 上层回调
     */
    public DownloadRetry(CardReaderManager service, DownloadCallback listener) {
        this.service = service;
        this.listener = listener;
    }

    /**
     * 处理下载结果码，根据结果码决定是否延时重连。
     */
    public void retryDownload(byte errorCode) {
        switch(errorCode) {
        case 0:
            // 延时后重新连接
            try {
                // Blocks the calling thread for six seconds before reconnecting; an interrupt
                // reports -1 and skips the reconnect.
                Thread.sleep(6000);
            } catch(InterruptedException e) {
                e.printStackTrace();
                listener.onDownloadError(-1);
                break;
            }
            service.connect(service.deviceAddress, new app.callback.DownloadCallback(this));
            break;
        default:
            listener.onDownloadError(errorCode);
        }
    }
}
