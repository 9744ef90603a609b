/*
 * Packs request payloads into framed packets, sends them over whichever of four transports is
 * selected, and collects the replies that a background thread reads back. init picks the
 * transport, initializes it once and starts the receive thread; destroy stops that thread and
 * tears the transport down, and init calls it itself before switching context or transport. The
 * receive thread rebuilds frames byte by byte, queues those whose sequence byte is one past the
 * last request's, and passes the rest to Controler callbacks by command code.
 * transceiveWithTimeout builds the frame under the class lock, sendAndRecv writes it in chunks,
 * and recvData waits on the queue for the matching reply. Negative results are CommError codes,
 * which errorToResult maps to CommEnum.COMMRET; all state is static and shared, including the
 * request sequence held in RequestMessage.sequence.
 */
package com.dorvafen.messaging;

import android.content.Context;
import android.util.Log;

import com.mf.mpos.audio.AudioReceiver;
import com.mf.mpos.message.comm.CommAudio;
import com.mf.mpos.message.comm.CommBase;
import com.mf.mpos.message.comm.CommBle;
import com.mf.mpos.message.comm.CommBluetooth;
import com.mf.mpos.message.comm.CommUsbHid;
import com.mf.mpos.pub.CommEnum;
import com.mf.mpos.pub.Controler;
import com.mf.mpos.pub.param.ReadCardParam;
import com.mf.mpos.util.MFUtils;
import com.mf.mpos.util.Misc;

import sdk.pos.message.RequestMessage;
import sdk.pos.message.ResponseMessage;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MessageComm {

    public static String logTag = "MessageComm";
    /**
     * Each transport object is created once and reused; currentComm points at one of these four,
     * and getConnectMode derives the mode from its class.
     */
    public static CommBase bluetoothComm = new CommBluetooth();
    public static CommBase audioComm = new CommAudio();
    public static CommBase bleComm = new CommBle();
    public static CommBase hidComm = new CommUsbHid();
    /**
     * 当前通信
     */
    public static CommBase currentComm = bluetoothComm;
    /**
     * Set after currentComm.init succeeds and cleared by destroy, so init calls the transport's
     * init only once between destroys.
     */
    public static boolean initialized = false;
    public static Context context = null;
    public static Context appContext = null;

    public static Thread recvThread = null;
    /**
     * Volatile because the receive thread reads it while destroy sets it from another thread.
     */
    public static volatile boolean stopRecv = false;

    /**
     * Holds one complete received frame, from the 0x4D 0x46 header through the trailing check
     * byte; length always equals data.length.
     */
    public static class QueuedMessage {
        public byte[] data;
        public int length;
    }

    /**
     * Receive loop state: len counts the bytes of the current frame gathered so far in buffer, and
     * length is the full frame size once the BCD length field is known. A frame may arrive over
     * several passes because each recv may return fewer bytes than asked for.
     */
    public static Runnable recvRunnable = new Runnable() {
        @Override
        public void run() {
            int length = 0;
            int len = 0;
            byte[] buffer = new byte[4096];
            int ret;
            int cmd;
            byte evt;
            boolean addtoQueue;

            Log.w(logTag, "recv runnable ");
            while (!stopRecv) {
                if (currentComm.isConnected()) {
                    try {
                        if (currentComm.available() > 0) {
                            // Header hunt: one byte is read, and it is kept only if it is 0x4D and
                            // the next byte is 0x46; otherwise the byte(s) are dropped and the
                            // hunt restarts on the next pass.
                            if (len == 0) {
                                ret = currentComm.recv(buffer, 0, 1);
                                if (ret == 1 && (int) (buffer[0]) == 0x4D) {
                                    ret = currentComm.recv(buffer, 1, 1);
                                    if (ret == 1 && (int) (buffer[1]) == 0x46) {
                                        len = 2;
                                        length = 0;
                                    }
                                }
                            }

                            // Having the header, this reads until the two length bytes are in,
                            // then falls straight through to the body read in the same pass.
                            if (len >= 2 && len < 4) {
                                ret = currentComm.recv(buffer, len, 4 - len);
                                len += ret;

                                if (len == 4) {
                                    // 长度字段为BCD码
                                    String lengthHigh = String.format("%02X", (buffer[2] & 0xff));
                                    String lengthLow = String.format("%02X", (buffer[3] & 0xff));
                                    try {
                                        // Each length byte is read as two decimal digits by
                                        // formatting it as hex, so 0x00 0x24 gives "00" and "24",
                                        // that is 24, plus 6 for header, length field, end byte
                                        // and check byte, a 30-byte frame. A byte such as 0x2A
                                        // gives "2A", fails to parse and resets the hunt.
                                        length = Integer.parseInt(lengthHigh) * 100 + Integer.parseInt(lengthLow) + 2 + 2 + 1 + 1;
                                    } catch (NumberFormatException e) {
                                        Log.w(logTag, "recv length not BCD:" + lengthHigh + lengthLow);
                                        len = 0;
                                        length = 0;
                                    }
                                    // Keeps the frame within the 4096-byte buffer, which also
                                    // bounds what recvData copies into its caller's buffer.
                                    if (length > buffer.length) {
                                        Log.w(logTag, "recv length out of range:" + length);
                                        len = 0;
                                        length = 0;
                                    }
                                }
                            }
                            if (len >= 4) {
                                ret = currentComm.recv(buffer, len, length - len);
                                len += ret;
                                if (len == length) {

                                    // The reply to the last request carries that request's
                                    // sequence plus one; since a signed byte never equals 128, the
                                    // wrap from 127 to 0 is checked separately below.
                                    addtoQueue = (RequestMessage.sequence + 1 == (int) (buffer[7]));

                                    if (RequestMessage.sequence == 127 && buffer[7] == 0)
                                        addtoQueue = true;

                                    if (addtoQueue) {
                                        QueuedMessage qm = new QueuedMessage();
                                        qm.data = new byte[len];
                                        qm.length = len;
                                        Misc.memcpy(qm.data, buffer, len);
                                        Log.w(logTag, "queueMessage data:" + qm.length);
                                        recvQueue.add(qm);
                                    } else {
                                        // Frames that are not replies are treated as device
                                        // events; the command code is bytes 5 and 6, big-endian,
                                        // as transceiveWithTimeout writes them.
                                        cmd = 0;
                                        if (len > 7)
                                            cmd = (buffer[5] & 0xff) * 256 + (buffer[6] & 0xff);

                                        if (cmd != 0x1DAB)
                                            Misc.traceHex(logTag, "handlerecv:", buffer, len);

                                        switch (cmd) {
                                            // Bytes from offset 10 are length-prefixed text,
                                            // decoded as GBK and logged; this case is also kept
                                            // out of the hex trace above.
                                            case 0x1DAB:
                                                byte[] lldata = Misc.LLxx2Byte(buffer, 10);
                                                int lllen = lldata.length;
                                                Log.v("Terminal", new String(lldata, Charset.forName("GBK")));
                                                break;
                                            // Byte 10 is a step code passed to the read-card step
                                            // listener, if one is set.
                                            case 0x800A:
                                                evt = buffer[10];
                                                ReadCardParam.onStepListener onstep = Controler.onstep;
                                                if (onstep != null) {
                                                    onstep.onStep(evt);
                                                }

                                                break;
                                            // Bytes 10 and 11 are passed as two unsigned values to
                                            // the event waiter, if one is set.
                                            case 0x9015:
                                                if (Controler.waitEvnet != null) {
                                                    Controler.waitEvnet.onEvent(buffer[10] & 0xFF, buffer[10 + 1] & 0xFF);
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }

                                    // Resetting both counters starts the header hunt again for the
                                    // next frame.
                                    len = 0;
                                    length = 0;
                                }

                            }
                        } else {
                            Thread.sleep(10);
                        }
                    } catch (Exception e) {
                        Log.e(logTag, "socket read fail." + e.getMessage());

                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }

                    }
                }
                Misc.Sleep(10);
            }
        }
    };

    /**
     * Filled by the receive thread and drained by recvData on the caller's thread, hence a
     * concurrent queue.
     */
    public static ConcurrentLinkedQueue<QueuedMessage> recvQueue = new ConcurrentLinkedQueue<QueuedMessage>();

    /**
     * Any class other than the three checked falls back to BLUETOOTH.
     */
    public static CommEnum.CONNECTMODE getConnectMode() {
        if (currentComm instanceof CommBle) {
            return CommEnum.CONNECTMODE.BLE;
        } else if (currentComm instanceof CommAudio) {
            return CommEnum.CONNECTMODE.AUDIO;
        } else if (currentComm instanceof CommUsbHid) {
            return CommEnum.CONNECTMODE.HID;
        } else {
            return CommEnum.CONNECTMODE.BLUETOOTH;
        }

    }

    /**
     * ctx must be non-null, as its toString is logged first. When both the context and the mode
     * change, destroy runs twice; the second call finds no thread and only destroys the transport
     * again.
     */
    public static void init(Context ctx, CommEnum.CONNECTMODE connectMode) {
        Log.w(logTag, "init " + ctx.toString() + " " + connectMode.name());
        if (context != ctx) {
            destroy();
            context = ctx;
        }

        if (context != null) {
            appContext = context.getApplicationContext();
        }

        if (getConnectMode() != connectMode) {
            destroy();
            if (connectMode == CommEnum.CONNECTMODE.BLUETOOTH) {
                currentComm = bluetoothComm;
            } else if (connectMode == CommEnum.CONNECTMODE.AUDIO) {
                currentComm = audioComm;
            } else if (connectMode == CommEnum.CONNECTMODE.HID) {
                currentComm = hidComm;
            } else {
                currentComm = bleComm;
            }
        }

        if (!initialized) {
            Log.w(logTag, "comm.init " + ctx.toString() + " " + connectMode.name());
            currentComm.init(ctx);
            initialized = true;
        }


        // stopRecv is cleared before start so that a flag left true by destroy does not end the
        // new thread at once.
        if (recvThread == null) {
            recvThread = new Thread(recvRunnable);
            stopRecv = false;
            recvThread.start();
        }

        return;
    }

    /**
     * Joining waits for the receive loop to see stopRecv, which takes at most one sleep or one
     * blocking read, before the transport is destroyed under it.
     */
    public static void destroy() {
        Log.w(logTag, "destory " + getConnectMode().name());
        try {
            stopRecv = true;
            if (recvThread != null) {
                recvThread.join();
                recvThread = null;
            }
            currentComm.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initialized = false;
    }

    /**
     * Clears any earlier cancel before connecting, then logs the result and how many milliseconds
     * the connect took.
     */
    public static boolean connect(String address) {
        boolean ret;
        userCancel = false;
        long now = System.currentTimeMillis();
        ret = currentComm.connect(address);
        Log.d(logTag, "comm.connect(address) = ret:" + ret);
        now = System.currentTimeMillis() - now;
        Log.d(logTag, "comm.connect(address) = " + now);

        return ret;
    }

    public static ResponseMessage transceive(RequestMessage msg) {
        return transceiveWithTimeout(msg, 5000);
    }

    /**
     * Repeats only while the result is TIMEOUT, up to trycount attempts; any other result ends the
     * loop. With trycount of zero or less, nothing is sent and null is returned.
     */
    public static ResponseMessage transceiveRetry(RequestMessage msg, int timeout, int trycount) {
        ResponseMessage rsp = null;

        while (trycount > 0) {
            rsp = transceiveWithTimeout(msg, timeout);
            if (rsp.getResult() != CommEnum.COMMRET.TIMEOUT)
                break;
            trycount--;
            Log.w(logTag, "blue_comm_prc TIMEOUT trycount " + trycount);
        }
        return rsp;
    }

    /**
     * This class only ever clears it; recvData stops waiting as soon as it reads true.
     */
    public static boolean userCancel = false;

    /**
     * 发送数据并等待应答
     *
     * @return 接收长度或错误码
     */
    public static synchronized int sendAndRecv(byte[] sendbuffer, int sendlen, byte[] recvBuffer, int timeoutValue) {
        int total;
        int R;
        long start_time, last_send_time;
        userCancel = false;
        try {
            currentComm.clear();
            start_time = System.currentTimeMillis();

            total = 0;
            last_send_time = System.currentTimeMillis();
            // Writes in chunks of at most 1024 bytes with a 100 ms pause after each, so 2500 bytes
            // go as 1024, 1024 and 452 with about 300 ms of pauses. last_send_time is set once, so
            // the 10 s cap runs from the first write.
            while (total < sendlen) {
                if (System.currentTimeMillis() - last_send_time >= 10000)
                    break;
                int onesend = 1024;
                if (sendlen - total > onesend) {
                    R = currentComm.send(sendbuffer, total, onesend);
                    Misc.Sleep(100);
                } else {
                    R = currentComm.send(sendbuffer, total, sendlen - total);
                    Misc.Sleep(100);
                }

                total += R;
            }

            if (total != sendlen) {
                return CommError.SENDERROR.toInt();
            }

            SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");

            if (Controler.openlog){
                Misc.traceHex(logTag, "MFM60SEND(" + df.format(new Date()) + "):", sendbuffer, sendlen);
            }

            int recvlen = recvData(timeoutValue, recvBuffer);

            if (recvlen > 0 && Controler.openlog) {
                Misc.traceHex(logTag, "MFM60RECV(" + df.format(new Date()) + "):", recvBuffer, recvlen);
            }
            // Whenever anything was sent, t is at least 100 ms because of the pause after each
            // chunk; d is the combined bytes per second.
            long t = System.currentTimeMillis() - start_time;
            String str = String.format("t=%d sendlen=%d recvlen=%d  d= %d ", t, sendlen, recvlen,
                    (sendlen + recvlen) * 1000 / t) + " mRecvHeaderData=" + AudioReceiver.mRecvHeaderData;
            Log.w(logTag, str);
            return recvlen;
        } catch (Exception e) {
            e.printStackTrace();
            return CommError.OTHERERROR.toInt();
        }
    }

    public static ResponseMessage transceiveWithTimeout(RequestMessage reqPkg, int timeoutValue) {
        int sendlen = 0;
        byte[] sendbuffer = null;
        byte[] recvBuffer = null;
        int recvLen;
        ResponseMessage rsp = null;

        if (true == currentComm.isConnected()) {
            sendbuffer = new byte[4096];
            recvBuffer = new byte[4096];

            // Building the frame and exchanging it happen under one lock, so concurrent callers
            // cannot interleave sequence numbers or frames.
            synchronized (MessageComm.class) {
            sendlen = 0;
            if (reqPkg != null) {
                // build cmdmessage;
                sendlen = 0;

                byte[] req = MFUtils.streamCopy(reqPkg.payload);

                int payload_len = req.length;

                sendbuffer[0] = (byte) 0x4D;
                sendbuffer[1] = (byte) 0x46;

                // The length field counts the payload plus four bytes (0x2F, two command bytes,
                // sequence) and is written as two BCD bytes: a 20-byte payload gives 24, written
                // as 0x00 0x24.
                int packetLengh = payload_len + 4;
                int bbb = (packetLengh / 100 & 0xff);
                sendbuffer[2] = (byte) ((bbb / 10 << 4) + (bbb - bbb / 10 * 10) & 0xff);
                bbb = packetLengh % 100 & 0xff;
                sendbuffer[3] = (byte) ((bbb / 10 << 4) + (bbb - bbb / 10 * 10) & 0xff);
                sendbuffer[4] = (byte) 0x2F;
                sendbuffer[5] = (byte) ((reqPkg.cmd / 256) & 0xff);
                sendbuffer[6] = (byte) (reqPkg.cmd % 256 & 0xff);

                // -1 marks an unset sequence; it is seeded with a random value from 0 to 127 and
                // then advanced below, wrapping 127 to 0, so it stays in 0..127.
                if (RequestMessage.sequence == -1) {
                    Random random = new Random();
                    RequestMessage.sequence = random.nextInt() & 0x7f;
                }

                if (RequestMessage.sequence == 127) {
                    RequestMessage.sequence = 0;
                } else {
                    RequestMessage.sequence++;
                }
                sendbuffer[7] = (byte) RequestMessage.sequence;

                int index = 8;
                for (int i = 0; i < payload_len; i++) {
                    sendbuffer[index++] = req[i];
                }

                byte endbyte = (byte) 0x02;
                sendbuffer[index] = endbyte;
                sendlen = ++index;

                // The check byte is the XOR of every byte from the length field through the 0x02
                // end byte. With a 3-byte payload the end byte is at index 11, bytes 2 to 11 are
                // XORed, and the check byte at index 12 makes a 13-byte frame, payload plus 10.
                byte[] recvBCC = new byte[sendlen - 2];
                int iv = 0;
                for (int i = 2; i < index; i++) {
                    recvBCC[iv++] = sendbuffer[i];
                }
                byte lrc = 0;
                for (int i = 0; i < iv; i++) {
                    lrc = (byte) (lrc ^ recvBCC[i]);
                }

                sendbuffer[index++] = lrc;
                sendlen = index;
            }
            Log.d(logTag, "blue_comm_prc sendandrecv start");
            recvLen = sendAndRecv(sendbuffer, sendlen, recvBuffer, timeoutValue);
            }

            // A lost link during the exchange also tells Controler to disconnect the device.
            if (recvLen == CommError.DISCONNECTERROR.toInt()) {
                Log.w(logTag, "TRANSERROR.DISCONNECTERROR disconnectPos");
                Controler.disconnectPos();
            }

            Log.d(logTag, "blue_comm_prc sendandrecv end");
            // recvLen may be a negative CommError code; ResponseMessage turns it into a result,
            // and a CANCEL result resets the device.
            rsp = new ResponseMessage(recvBuffer, recvLen);
            Log.d(logTag, "blue_comm_prc MessageRecv end");
            if (rsp.getResult() == CommEnum.COMMRET.CANCEL) {
                Controler.ResetPos();
            }
        } else {
            // Without a connection nothing is sent; -2 is the same value as SENDERROR.
            rsp = new ResponseMessage(null, -2);
        }

        return rsp;
    }


    /**
     * Waits until the timeout, a user cancel, or a lost link. Queued frames whose sequence does
     * not match the current request are copied into strrecv but then dropped, so leftovers from
     * older requests are skipped.
     */
    public static int recvData(int timeoutValue, byte[] strrecv) {
        QueuedMessage qm;
        long now = System.currentTimeMillis();

        while ((System.currentTimeMillis() - now) < timeoutValue && !userCancel && currentComm.isConnected()) {
            if (!recvQueue.isEmpty()) {
                qm = recvQueue.poll();
                boolean addtoQueue = (RequestMessage.sequence + 1 == (int) (qm.data[7]));

                Misc.memcpy(strrecv, qm.data, qm.length);

                if (RequestMessage.sequence == 127 && qm.data[7] == 0)
                    addtoQueue = true;

                if (addtoQueue) {
                    return qm.length;
                }
            }

            Misc.Sleep(10);
        }

        // When several conditions hold, cancel wins over disconnect, and disconnect over timeout.
        if (userCancel) {
            return CommError.USERCANCELERROR.toInt();
        }


        if (false == currentComm.isConnected()) {
            return CommError.DISCONNECTERROR.toInt();
        }
        return CommError.RECVTIMEOUTERROR.toInt();
    }

    /**
     * Negative status codes returned in place of a length by sendAndRecv and recvData; -6 has no
     * constant.
     */
    public static enum CommError {
        CONNECTERROR(-1),
        SENDERROR(-2),
        RECVTIMEOUTERROR(-3),
        USERCANCELERROR(-4),
        DISCONNECTERROR(-5),
        OTHERERROR(-7);

        public int merr = -7;

        private CommError(int err) {
            merr = err;
        }

        public int toInt() {
            return merr;
        }
    }

    /**
     * SENDERROR and DISCONNECTERROR both map to CONNDISCONNECT; any code not listed, including
     * positive lengths, maps to OTHERERR.
     */
    public static CommEnum.COMMRET errorToResult(int errRet) {
        CommEnum.COMMRET ret;

        if (errRet == CommError.CONNECTERROR.toInt()) {
            ret = CommEnum.COMMRET.CONNFAIL;
        } else if (errRet == CommError.SENDERROR.toInt()) {
            ret = CommEnum.COMMRET.CONNDISCONNECT;
        } else if (errRet == CommError.RECVTIMEOUTERROR.toInt()) {
            ret = CommEnum.COMMRET.TIMEOUT;
        } else if (errRet == CommError.USERCANCELERROR.toInt()) {
            ret = CommEnum.COMMRET.CANCEL;
        } else if (errRet == CommError.DISCONNECTERROR.toInt()) {
            ret = CommEnum.COMMRET.CONNDISCONNECT;
        } else {
            ret = CommEnum.COMMRET.OTHERERR;
        }

        return ret;
    }
}
