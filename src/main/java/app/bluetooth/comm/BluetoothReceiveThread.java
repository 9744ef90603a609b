/*
 * Reads framed replies from the manager's input stream while BtStateManager reports state 2. Each
 * frame is a 6-byte head, whose bytes 2–3 give the body length and bytes 4–5 the reply key,
 * followed by that many body bytes. A complete frame goes, head and body together, to the callback
 * registered under its key. In mode 0 it can also release the waiting sender's latch. A timeout or
 * an IOException disconnects the manager instead.
 */
package app.bluetooth.comm;

import app.bluetooth.codec.HexUtil;
import app.bluetooth.codec.ShortUtil;
import app.log.AppLogger;
import app.connection.BtStateManager;
import app.util.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BluetoothReceiveThread extends Thread {
    public final BluetoothSocketManager service;
    /**
     * Every read starts at offset 0 and asks for at most 65535 bytes, the largest 16-bit body, so
     * this buffer always has room.
     */
    public byte[] readBuffer = new byte[65543];
    public byte[] headBuffer = new byte[6];
    public byte[] lengthBuffer = new byte[2];

    public BluetoothReceiveThread(BluetoothSocketManager service) {
        super();
        this.service = service;
    }

    @Override
    public void run() {
        super.run();
        while (BtStateManager.getInstance().getState() == 2) {
            InputStream inputStream = service.inputStream;
            if (inputStream != null) {
                try {
                    // read the 6-byte head, giving up after 3 seconds
                    ByteArrayOutputStream headStream = new ByteArrayOutputStream();
                    long headStart = System.currentTimeMillis();
                    int headRemaining = 6;
                    boolean headRead;
                    while (true) {
                        if (headRemaining <= 0) {
                            System.arraycopy(headStream.toByteArray(), 0, headBuffer, 0, 6);
                            headRead = true;
                            break;
                        }
                        if (System.currentTimeMillis() - headStart > 3000L) {
                            AppLogger.error("MposBT_BluetoothSocket", "readReceiveDataHead() receive TimeOut");
                            headRead = false;
                            break;
                        }
                        // read blocks until at least one byte arrives, so the 3-second checks run
                        // only between reads; a return of -1 adds nothing and the loop keeps
                        // trying until the limit passes.
                        int read = inputStream.read(readBuffer, 0, headRemaining);
                        if (read > 0) {
                            // The clock restarts when the first head bytes arrive, so the 3
                            // seconds cover the rest of the head.
                            if (headRemaining == 6) {
                                headStart = System.currentTimeMillis();
                            }
                            headRemaining -= read;
                            headStream.write(readBuffer, 0, read);
                        }
                    }
                    if (headRead) {
                        System.arraycopy(headBuffer, 2, lengthBuffer, 0, 2);
                        // The length is big-endian and masked to 0–65535; bytes 01 02 give a
                        // 258-byte body, and 0 skips the body loop.
                        int dataLength = ShortUtil.toShort(lengthBuffer) & 0xFFFF;

                        // read the body of dataLength bytes, giving up after 3 seconds
                        InputStream dataInput = service.inputStream;
                        ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
                        long dataStart = System.currentTimeMillis();
                        int dataRemaining = dataLength;
                        while (dataRemaining > 0) {
                            // If the body times out, the body is short. The frame is then dropped
                            // and the link is disconnected.
                            if (System.currentTimeMillis() - dataStart > 3000L) {
                                AppLogger.error("MposBT_BluetoothSocket", "readReceiveData() receive TimeOut");
                                break;
                            }
                            int read = dataInput.read(readBuffer, 0, dataRemaining);
                            if (read > 0) {
                                dataRemaining -= read;
                                dataStream.write(readBuffer, 0, read);
                            }
                        }
                        if (dataRemaining > 0) {
                            if (BtStateManager.getInstance().getState() != 0) {
                                service.disconnect();
                            }
                            continue;
                        }
                        byte[] dataByte = dataStream.toByteArray();

                        byte[] result = new byte[6 + dataLength];
                        System.arraycopy(headBuffer, 0, result, 0, headBuffer.length);
                        System.arraycopy(dataByte, 0, result, headBuffer.length, dataByte.length);
                        AppLogger.debug("MposBT_BluetoothSocket", "----<<<<<<: " + AppUtils.bytesToHexSlice(result, 0, 6 + dataLength));

                        // HexUtil gives upper-case text, so head bytes 0x0A 0xFF give key "0AFF";
                        // a callback is found only if it was registered under exactly this text.
                        String requestHex = HexUtil.bytesToHex(new byte[]{headBuffer[4], headBuffer[5]});
                        DataCallback callback = null;
                        if (service.pendingCallbacks != null) {
                            // The removal means each registration gets at most one frame; a frame
                            // whose key has no registration is only logged.
                            callback = service.pendingCallbacks.remove(requestHex);
                        }

                        synchronized (service.lock) {
                            if (service.mode == 0) {
                                //如果是同步消息，并且是同步的回调
                                if (requestHex.equals(service.currentKey) && service.latch != null) {
                                    AppLogger.info("MposBT_BluetoothSocket", "Start release sendThread Sync lock!");
                                    service.latch.countDown();
                                }
                            }
                        }

                        // onData runs on this receive thread after the lock is released, so a slow
                        // callback delays reading the next frame.
                        if (callback != null) {
                            callback.onData(result);
                        }
                    } else {
                        AppLogger.error("MposBT_BluetoothSocket", "---#######蓝牙读数据返回<=0 ##################");
                        // A timed-out head also disconnects, unless the state is already 0.
                        if (BtStateManager.getInstance().getState() != 0) {
                            service.disconnect();
                        }
                    }

                } catch (IOException e) {
                    if (BtStateManager.getInstance().getState() != 0) {
                        service.disconnect();
                    }
                    AppLogger.error("MposBT_BluetoothSocket", "-----\u84dd\u7259\u63a5\u6536\u5f02\u5e38\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01");
                }
            }
        }
        AppLogger.error("MposBT_BluetoothSocket", "run() receive thread end!");
    }
}
