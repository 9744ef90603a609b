/*
 * Exposes the swiper operations as one process-wide object. Each public call returns at once if
 * the shared SwipeController reports busy, checks its arguments, and then starts a task on a new
 * thread or executes a firmware-update task. Results therefore arrive later through
 * SwipeController's handlers and listener, not as return values. Bad arguments are reported as
 * message 1009 on the UI handler, or as error 2010 on the swipe listener for a missing file.
 */
package app.firmware;

import android.content.Context;
import android.text.TextUtils;

import app.blue.BlueManager;
import device.tasks.callback.SwiperListener;
import app.upgrade.UpgradeConfig;
import app.util.AppUtils;
import app.util2.LogMessages;

import java.io.File;

public class SwiperManager implements SwiperListener {

    /**
     * Every task started here gets this same controller, so they share its state, deviceInfo and
     * other fields.
     */
    public SwipeController facade;

    /**创建单例 */
    public volatile static SwiperListener instance = null;
    public SwiperManager(Context context) {
        facade = new SwipeController(context);
    }

    /**
     * Double-checked locking on the volatile field builds one instance; the context from the first
     * call is kept, and later contexts are ignored.
     */
    public static SwiperListener getInstance(Context context) {
        if (instance == null) {
            synchronized (SwiperManager.class) {
                if (instance == null) {
                    instance = new SwiperManager(context);
                }
            }
        }
        return instance;
    }


    /**
     * 获取设备信息
     */
    public void getDeviceInfo() {
        AppUtils.log("......enter getDeviceInfo ......");
        if (!this.facade.isBusy()) {
            this.facade.resetState();
            new Thread(new DeviceInfoTask(this.facade)).start();
        }
    }

    /**
     * 判断设备是否已连接。
     * @return true：已连接
     * false：设备未连接
     */
    public boolean isConnected() {
        BlueManager blueManager = SwipeController.blueManager;
        boolean connected;
        if (blueManager != null) {
            AppUtils.log("----------isConnected----------");
            connected = blueManager.connected;
        } else {
            AppUtils.log("......mBlueManager is null");
            connected = false;
        }
        return connected;
    }

    /**
     * 导入主密钥
     * @param clearKey
     */
    public void importMainKey(String clearKey) {
        AppUtils.log("......enter importMainKey ......");
        if (!this.facade.isBusy()) {
            // Empty covers both null and ""; the failure goes to the UI handler and no task
            // starts.
            if (TextUtils.isEmpty(clearKey)) {
                SwipeController.uiHandler.sendEmptyMessage(1009);
            } else {
                this.facade.resetState();
                SwipeController.keyImportFinished = false;
                new Thread(new LoadMainKeyTask(this.facade, clearKey)).start();
            }
        }
    }

    /**
     * 导入工作密钥，三个参数全为空时发送错误消息
     * @param keyValue
     * @param checkValue
     * @param keyIndex
     *
     */
    public void importWorkingKey(String keyValue, String checkValue, String keyIndex) {
        AppUtils.log("......enter importWorkingKey ......");
        if (!this.facade.isBusy()) {
            // Rejected only when all three are empty; if just one or two are empty, the task still
            // starts with them.
            if (TextUtils.isEmpty(keyValue) && TextUtils.isEmpty(checkValue) && TextUtils.isEmpty(keyIndex)) {
                SwipeController.uiHandler.sendEmptyMessage(1009);
            } else {
                this.facade.resetState();
                SwipeController.keyImportFinished = false;
                new Thread(new LoadWorkKeyTask(this.facade, keyValue, checkValue, keyIndex)).start();
            }
        }
    }

    /**
     * 设置 MTCode
     * @param commKey
     * @param workKey
     */
    public void setMTCode(String commKey, String workKey) {
        AppUtils.log("......enter setMTCode ......");
        if (!this.facade.isBusy()) {
            // Unlike the key imports, both values must be non-empty, and the controller state is
            // not reset before this task runs.
            if (!TextUtils.isEmpty(commKey) && !TextUtils.isEmpty(workKey)) {
                new Thread(new SetMtCodeTask(this.facade, commKey, workKey)).start();
            } else {
                SwipeController.uiHandler.sendEmptyMessage(1009);
            }
        }
    }

    /**
     * 该接口用于开始刷卡。
     * @param sdkTimeout
     * @param proNum
     * @param deviceTimeout
     * @param pinInputStatus
     */
    public void startSwiper(int sdkTimeout, int proNum, long deviceTimeout, int pinInputStatus) {
        AppUtils.log("......enter startSwiper ......");
        // Written before the busy check, so even an ignored call overwrites the controller's
        // state; parsing the decimal string of an int gives back the same int, so 30 stays 30.
        this.facade.state = Integer.parseInt(String.valueOf(sdkTimeout));
        if (!this.facade.isBusy()) {
            this.facade.deviceInfo = LogMessages.join(proNum, "");
            this.facade.resetState();
            // Busy is raised here, before the thread starts, so the flag is already set when this
            // method returns.
            SwipeController.busy = true;
            new Thread(new StartSwiperTask(this.facade, pinInputStatus, deviceTimeout)).start();
        }
    }

    /**
     * 发送文件
     * @param blockSize 发包大小类型
     * @param path 文件路径
     */
    public void sendData(int blockSize, String path) {
        AppUtils.log("enter sendData ......");
        if (!this.facade.isBusy()) {
            // A missing file is reported through the swipe listener with code 2010 and AppUtils'
            // message, not through the UI handler.
            if (!new File(path).exists()) {
                SwipeController.swipeListener.setError(2010, AppUtils.getErrorMessage(2010));
            } else {
                // 发包大小类型转换为字节数
                int packetSize;
                // Types 1 to 7 give 64 shifted left by the type: 1 gives 128, 4 gives 1024 and 7
                // gives 8192. Type 3 has no case, but the default of 512 matches it, and any other
                // value also gets 512.
                switch (blockSize) {
                    case 1:
                        packetSize = 128;
                        break;
                    case 2:
                        packetSize = 256;
                        break;
                    case 4:
                        packetSize = 1024;
                        break;
                    case 5:
                        packetSize = 2048;
                        break;
                    case 6:
                        packetSize = 4096;
                        break;
                    case 7:
                        packetSize = 8192;
                        break;
                    default:
                        packetSize = 512;
                        break;
                }
                // Kept in a static field, so this size holds for every reader of UpgradeConfig
                // until the next sendData call changes it.
                UpgradeConfig.blockSize = packetSize;
                SwipeController.busy = true;
                new FirmwareUpdateTask(this.facade, path).execute();
            }
        }
    }
}
