package app.callback.command;

import java.util.concurrent.CountDownLatch;

import app.bluetooth.comm.CommandManager;
import app.bluetooth.comm.ResultCallback;

/**
 * Sends the card reader's data commands and keeps the status and reply of the last one.
 * Data commands go as command 0xA1/0x01, reads of the user data slots as 0xA1/0x21 (the pair of
 * the 0xA1/0x20 write). A data reply is a run of length-prefixed fields: device id, firmware
 * version, Bluetooth address, serial number.
 */
public class CardCommander {
    public static CardCommander instance = new CardCommander();

    public byte status;
    public byte[] response;
    public String updateFile;

    public static synchronized CardCommander getInstance() {
        if (instance == null) {
            instance = new CardCommander();
        }
        return instance;
    }

    /** Remembers the firmware file a later download sends. */
    public void setUpdateFile(String path) {
        updateFile = path;
    }

    public void sendDataCommand(final DataCallback callback, String address, byte[] data) {
        CommandManager.getInstance().send(8, (byte) 0xA1, (byte) 0x01, (byte) data.length, data, new ResultCallback() {
            @Override
            public void onResult(byte status, byte[] reply) {
                CardCommander.this.status = status;
                CardCommander.this.response = reply;
                if (status != 0 || reply == null) {
                    callback.onError(status, app.util.AppUtils.getCardErrorMessage(status));
                    return;
                }
                callback.onData(parse(reply));
            }
        });
    }

    /** Reads the user data slots named by sessions; blocks until the reader answers. */
    public CommandResult readUserData(byte[] sessions, int timeout) {
        CountDownLatch latch = new CountDownLatch(1);
        CommandManager.getInstance().send(timeout, (byte) 0xA1, (byte) 0x21, (byte) sessions.length, sessions,
                new LatchCallback(this, latch));
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        CommandResult result = new CommandResult();
        result.errorCode = status;
        result.isSuccess = status == 0 && response != null;
        result.data = response;
        return result;
    }

    static CardResponse parse(byte[] reply) {
        CardResponse response = new CardResponse();
        response.data = reply;
        String[] fields = new String[4];
        int index = 0;
        for (int i = 0; i < fields.length && index < reply.length; i++) {
            int length = reply[index] & 0xff;
            index++;
            if (index + length > reply.length) {
                break;
            }
            fields[i] = new String(reply, index, length);
            index += length;
        }
        response.deviceId = fields[0];
        response.version = fields[1];
        response.mac = fields[2];
        response.serialNumber = fields[3] != null ? fields[3] : fields[0];
        return response;
    }
}
