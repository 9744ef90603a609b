/*
 * Runs one swipe on a worker thread. It asks the blue manager to start a card swipe using the
 * controller's track, retry count and the given timeout and mode. It then classifies that result
 * through dealOpenDeviceForListener and, for card types 1 to 3, replaces resMap with the matching
 * card read, adds TAG59 and posts that type's message to the main handler. Clearing busy in
 * finally lets startSwipe accept a new request even after an early return or an exception.
 */
package app.pos.swipe;

import app.device.ipc.ble.BleLogUtil;

/**
 * 在后台线程中执行刷卡，根据结果读取卡数据并通知主线程。
 */
public class SwipeTask implements Runnable {
    public final PosSwipeController controller;
    public final long timeout;
    /**
     * Passed unchanged as the last argument of startCardSwipe; CSwipeController passes its raw
     * type here, not the normalised status.
     */
    public final int mode;

    public SwipeTask(PosSwipeController controller, long timeout, int mode) {
        this.controller = controller;
        this.timeout = timeout;
        this.mode = mode;
    }

    @Override
    public void run() {
        try {
            if (controller.blueManager == null) {
                BleLogUtil.error("POSCSwipeController", "startCSwipe... m_blueManager is null");
                return;
            }
            controller.resMap = controller.blueManager.startCardSwipe(controller.track, controller.retryCount, (int) timeout, mode);
            BleLogUtil.debug("POSCSwipeController", "startCSwipe end......");
            // Any value other than 1, 2 or 3 posts no message from here, and resMap keeps the
            // swipe result.
            int cardType = PosSwipeController.dealOpenDeviceForListener(controller,controller.resMap);
            if (cardType == 1) {
                controller.resMap = controller.blueManager.getCardNumber();
                controller.resMap.put("TAG59", PosSwipeController.buildTag59(controller));
                controller.mainHandler.sendEmptyMessage(1022);
            } else if (cardType == 2) {
                controller.resMap = controller.blueManager.dealPbocStandTrans(controller.status, controller.track);
                controller.resMap.put("TAG59", PosSwipeController.buildTag59(controller));
                controller.mainHandler.sendEmptyMessage(1026);
            } else if (cardType == 3) {
                controller.resMap = controller.blueManager.dealPbocTrans(controller.status, controller.track);
                controller.resMap.put("TAG59", PosSwipeController.buildTag59(controller));
                controller.mainHandler.sendEmptyMessage(1070);
            }
        } finally {
            controller.busy = false;
        }
    }
}
