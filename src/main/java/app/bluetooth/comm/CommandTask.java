/*
 * Carries one request Packet through the queue and keeps the reply parser's state for
 * ResponseHandler. The timeout is armed on a shared daemon Timer when the task is built, so time
 * spent waiting in the queue counts against it. Whichever of CommandTimeoutTask and
 * ResponseHandler first sets returned under the task's monitor delivers the one result.
 */
package app.bluetooth.comm;

import app.util2.LogMessages;
import app.log.AppLogger;
import app.packet.Packet;
import app.taskqueue.BaseTask;

import java.nio.ByteBuffer;
import java.util.Timer;

/**
 * 具体封装任务
 */
public class CommandTask extends BaseTask {
    public Packet packet;//指令
    public ByteBuffer buffer;//缓冲

    public ResultCallback callback;//消息回调

    public static final String TAG = CommandTask.class.getSimpleName();
    private static final Timer TIMEOUT_TIMER = new Timer(true);//共享超时计时器
    public Boolean returned;
    public boolean async;

    public int state = 0;
    public int lengthBytesRead = 0;//已读长度
    public int expectedLength = 0;      //期望读取的数据长度

    public CommandTask(Packet packet, int timeout, ResultCallback callback, boolean isAsync) {
        buffer = ByteBuffer.allocate(1050);
        this.packet = packet;
        this.callback = callback;
        this.returned = false;
        // timeout is given in seconds.
        TIMEOUT_TIMER.schedule(new CommandTimeoutTask(this), timeout * 1000);//超时处理

        async = isAsync;
    }

    @Override
    public void run() {
        if (callback == null) {
            return;
        }
        // A task whose timeout fired while it was still queued sends nothing.
        if(returned){
            AppLogger.d(TAG, "InstructionTask: run() isReturn = true");
            return;
        }
        Packet callPacket = packet;
        AppLogger.d(TAG, LogMessages.newBuilderWith("send: ").append(callPacket.toString()).toString());
        ResponseHandler responseHandler = new ResponseHandler(CommandTask.this);
        if (async) {
            BluetoothSocketManager.getInstance().sendDataAsync(callPacket.toBytes(), responseHandler);
        } else {
            // The blocking path holds the queue's worker until a reply or disconnect releases the
            // latch.
            BluetoothSocketManager.getInstance().sendData(callPacket.toBytes(), responseHandler);
        }
    }
}
