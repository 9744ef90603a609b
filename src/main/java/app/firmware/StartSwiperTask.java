package app.firmware;

import app.util.AppUtils;

import java.util.Map;

public class StartSwiperTask implements Runnable {
    public final int mode;
    public final long timeoutMs;
    public final SwipeController owner;

    public StartSwiperTask(SwipeController controller, int mode, long timeoutMs) {
        this.owner = controller;
        this.mode = mode;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void run() {
        try {
            if (SwipeController.blueManager != null) {
                Map<String, Integer> map = SwipeController.blueManager.startCardSwipe(
                        this.owner.state, this.owner.deviceInfo, this.mode, (int) this.timeoutMs, SwipeController.uiHandler);
                AppUtils.logDebugTrace("startCSwiper end......");
                if (map != null && map.get("01") != null) {
                    int result = map.get("01").intValue();
                    this.owner.waitScanInterval();
                    if (result == 1) {
                        SwipeController.infoMap = SwipeController.blueManager.getCardNumber(SwipeController.uiHandler);
                        if (SwipeController.infoMap != null) {
                            SwipeController.infoMap.put("TAG59", SwipeController.fetchCardInfo(this.owner));
                            this.owner.separator = '\u0001';
                            SwipeController.infoMap.put("CRADTYPE", "1");
                            SwipeController.infoMap.put("ICCARDFLAG", "1");
                            SwipeController.eventHandler.sendEmptyMessage(1073);
                        }
                    } else if (result == 2) {
                        SwipeController.infoMap = SwipeController.blueManager.sendPbocStandTrans(
                                this.owner.state, this.owner.deviceInfo, SwipeController.uiHandler);
                        if (SwipeController.infoMap != null) {
                            SwipeController.infoMap.put("TAG59", SwipeController.fetchCardInfo(this.owner));
                            this.owner.separator = '\u0002';
                            SwipeController.infoMap.put("CRADTYPE", "0");
                            SwipeController.infoMap.put("ICCARDFLAG", "2");
                            SwipeController.eventHandler.sendEmptyMessage(1073);
                        }
                    } else if (result == 3) {
                        SwipeController.infoMap = SwipeController.blueManager.sendPbocStandTransEmv(
                                this.owner.state, this.owner.deviceInfo, SwipeController.uiHandler);
                        if (SwipeController.infoMap != null) {
                            SwipeController.infoMap.put("TAG59", SwipeController.fetchCardInfo(this.owner));
                            this.owner.separator = '\u0003';
                            SwipeController.infoMap.put("CRADTYPE", "0");
                            SwipeController.infoMap.put("ICCARDFLAG", "3");
                            SwipeController.eventHandler.sendEmptyMessage(1073);
                        }
                    } else if (result == 4) {
                        SwipeController.eventHandler.sendEmptyMessage(1071);
                    } else if (result == 5) {
                        SwipeController.uiHandler.sendEmptyMessage(1002);
                    }
                }
            } else {
                AppUtils.logErrorTrace("startCSwiper... m_blueManager is null");
            }
        } finally {
            SwipeController.busy = false;
        }
    }
}
