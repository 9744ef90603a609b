/*
 * Turns a command (main type, sub type, option byte and parameters) into a Packet and queues it as
 * a CommandTask on one lazily started single-worker TaskQueue. send and sendAsync differ only in
 * whether the task later uses the blocking or the non-blocking socket write. When BtStateManager
 * does not report state 2, the callback gets 64 at once; a refused add gets 65.
 */
package app.bluetooth.comm;

import app.bluetooth.codec.ShortUtil;
import app.connection.BtStateManager;
import app.packet.Packet;
import app.taskqueue.TaskQueue;

import com.android.topwise.mposusdk.priority.Priority;

/**
 * 业务层公用类
 */
public class CommandManager {
    public static CommandManager instance = new CommandManager();
    public TaskQueue taskQueue;

    public static synchronized CommandManager getInstance() {
        if (instance == null) {
            instance = new CommandManager();
        }
        return instance;
    }

    public void sendAsync(int timeout, byte mainType, byte subType, byte option, byte[] params, ResultCallback callback) {
        if (taskQueue == null) {
            taskQueue = new TaskQueue(1);
            taskQueue.start();
        }
        // This check runs after the queue is created, so the worker is started even when nothing
        // can be sent.
        if (BtStateManager.getInstance().getState() != 2) {
            callback.onResult((byte) 64, null);
            return;
        }
        int r = taskQueue.add(buildTask(timeout, mainType, subType, option, params, callback, true));
        if(r == -1){
            callback.onResult((byte) 65, null);
        }
    }

    public void send(int timeout, byte mainType, byte subType, byte option, byte[] params, ResultCallback callback) {
        if (taskQueue == null) {
            taskQueue = new TaskQueue(1);
            taskQueue.start();
        }
        if (BtStateManager.getInstance().getState() != 2) {
            callback.onResult((byte) 64, null);
            return;
        }
        int r = taskQueue.add(buildTask(timeout, mainType, subType, option, params, callback, false));
        if(r == -1){
            callback.onResult((byte) 65, null);
        }
    }

    public final CommandTask buildTask(int timeout, byte mainType, byte subType, byte option, byte[] params, ResultCallback callback, boolean isAsync) {
        byte[] send;
        if (params != null) {
            send = new byte[params.length + 3];
            send[0] = mainType;
            send[1] = subType;
            send[2] = option;
            System.arraycopy(params, 0, send, 3, params.length);
        } else {
            send = new byte[]{mainType, subType, option};
        }

        // Command 0x66, and 0x6C with sub 0x01, get HIGH; every other command stays DEFAULT.
        Priority level = Priority.DEFAULT;
        switch (mainType) {
            case 0x6C:
                if (subType == 0x01) {
                    level = Priority.HIGH;
                }
                break;
            case 0x66:
                level = Priority.HIGH;
                break;
        }

        Packet callPacket = new Packet();
        callPacket.header = 0x02;
        callPacket.flag = 0x00;
        // dataLength's high byte is send.length/256, set only above 255 bytes, and its low byte is
        // the option byte. With 10 params and option 0x0A it is {0x00, 0x0A}; with 300 params,
        // send.length 303 gives a high byte of 1.
        if (send.length > 255) {
            callPacket.dataLength[0] = (byte) (send.length / 256);
        } else {
            callPacket.dataLength[0] = 0x00;
        }

        callPacket.dataLength[1] = send[2];
        callPacket.cmd = send[0];
        callPacket.sub = send[1];

        if (send.length > 3) {
            System.arraycopy(send, 3, callPacket.data, 0, send.length - 3);
        }

        // lengthBytes holds the dataLength value plus 4, high byte first: a value of 10 gives 14,
        // stored as {0x00, 0x0E}.
        short length = (short) (ShortUtil.toShort(callPacket.dataLength) + 4);
        callPacket.lengthBytes[0] = (byte) (length >> 8);
        callPacket.lengthBytes[1] = (byte) (length & 0xff);

        // The two branches build the same task apart from the async flag.
        if (isAsync) {
            CommandTask runnable = new CommandTask(callPacket, timeout, callback, true);
            runnable.priority = level;
            return runnable;
        } else {
            CommandTask runnable = new CommandTask(callPacket, timeout, callback, false);
            runnable.priority = level;
            return runnable;
        }
    }
}
