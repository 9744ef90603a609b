/*
 * Holds one Bluetooth link's socket, streams and receive state, and runs a receive thread that
 * assembles incoming bytes into frames in readBuffer. The thread stores chunks until a header with
 * two expected marker bytes and a two-byte length is buffered. It then waits until six bytes
 * beyond that length have arrived and publishes the frame by setting bufferPos to the buffered
 * byte count. While bufferPos is nonzero, new reads are not stored; send() clears it with the
 * other receive counters before writing. close() marks the closure as user-initiated, so the
 * thread's resulting I/O failure is not reported to errorListener.
 */
package app.bluetooth.socket;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Build;
import android.os.SystemClock;

import app.util.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executors;

/**
 * 蓝牙数据交互逻辑类
 */
@SuppressLint("NewApi")
public class BluetoothConnection {
    // 已完成帧的数据长度，为0表示可接收新帧
    public int bufferPos = 0;

    // 连接状态
    public boolean connected = false;

    // 蓝牙设备地址
    public String address;

    // 蓝牙适配器
    public BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

    // 蓝牙设备
    public BluetoothDevice remoteDevice;

    // 发送时指定的超时时间
    public int sendTimeout;

    // 错误标记
    public boolean errorFlag = false;

    // 错误监听器
    public ErrorListener errorListener;

    // 超时监视器最近一次检查的时间毫秒数
    public long lastReadTime = 0L;

    // 缓冲区要读取的蓝牙数据长度
    public int expectedLength = 0;

    // 超时监视器结束时间毫秒数
    public long lastTimeoutTime;

    // 连接开始时间毫秒数
    public long connectStartTime = 0L;

    // 发送开始时间毫秒数
    public long sendTime = 0L;

    // 接收缓冲区已缓存字节数
    public int bytesBuffered = 0;

    // 输出流
    public OutputStream outputStream = null;

    // 输入流
    public InputStream inputStream = null;

    // 蓝牙套接字
    public BluetoothSocket socket = null;

    // 已接收数据数量
    public long receivedBytes = 0L;

    // 已发送数据数量
    public long sentBytes = 0L;

    // 是否正在进行读取
    public boolean reading = false;

    // 读取锁定标记
    public volatile boolean readLock = false;

    // 写入锁定标记
    public volatile boolean writeLock = false;

    // 用户关闭标记
    public boolean closedByUser = false;

    // 接收线程
    public ReceiveThread receiveThread = new ReceiveThread();

    // 帧完成标记
    public boolean frameComplete = false;

    // 帧准备标记
    public boolean frameReady = false;

    // 接收缓冲区大小（以1KB递增）
    public static int bufferSize = 3 * 1024;

    // 缓冲区空间
    public byte[] readBuffer = new byte[bufferSize];

    /**
     * Read once from Build.VERSION.SDK_INT in the static initializer below; BluetoothConnector
     * compares it with API level 10 to choose which socket kind to create.
     */
    public static final int sdkVersion;

    static {
        Executors.newCachedThreadPool();
        sdkVersion = Build.VERSION.SDK_INT;
    }

    // 接受蓝牙传来数据的线程类
    public class ReceiveThread extends Thread {
        // 接收报文缓冲区
        public byte[] buffer = new byte[1024];

        // ReadThread构造函数，设置读线程的优先级
        public ReceiveThread() {
            // Requests the highest Java thread priority for the blocking read loop. A Thread
            // object can be started only once, so each new link needs its own BluetoothConnection,
            // and BluetoothConnector.connect creates one every time.
            this.setPriority(MAX_PRIORITY); // 优先级
        }

        // ReadThread的实现函数
        @Override
        public void run() {
            int len = -1;

            // Counters are reset on every start, so nothing left from an earlier run is taken as
            // new data; reading also serves as the stop signal checked at the top of the outer
            // loop.
            reading = true;
            bufferPos = 0;
            bytesBuffered = 0;
            expectedLength = 0;

            // Labelled so that a completed frame can jump back here and recheck connected and
            // reading before the next read.
            receive:
            while (connected) {
                // 接收线程运行标记
                if (!reading) {
                    return;
                }

                try {
                    while (true) {
                        // 读取接收到的数据,buffer接收到的数据，并返回数值
                        AppUtils.logInfo("BlueSocket", "starting receive data...");
                        // Blocks until bytes arrive, end of stream returns -1, or the stream is
                        // closed and throws IOException; at most 1024 bytes are taken per call. A
                        // non-positive length stores nothing, and the loop simply reads again.
                        len = inputStream.read(buffer, 0, buffer.length);
                        AppUtils.logInfo("BlueSocket", "len::" + len + ">>>miBufDataSite::" + bufferPos);

                        // 如果有接收到数据且上一帧已读取
                        if (len > 0 && bufferPos == 0) {
                            // 为接收缓冲区添加新接收的数据长度
                            bytesBuffered += len;

                            // 缓冲区是否已满
                            if (bytesBuffered > bufferSize) {
                                // Growth path: with bufferSize 3072 and 3000 bytes held, a
                                // 200-byte chunk makes bytesBuffered 3200, so the first 3072 bytes
                                // are saved, the buffer becomes 4096 bytes and the chunk is then
                                // copied to offset 3000. bufferSize is static, so the larger size
                                // carries over to every connection until send() sets it back to
                                // 3072.
                                byte[] temp = new byte[bufferSize];
                                System.arraycopy(readBuffer, 0, temp, 0, bufferSize);

                                // 增加1KB大小
                                bufferSize += 1024;

                                // 重新定位缓冲区，指向新的大小，无法重设原缓冲区大小
                                readBuffer = new byte[bufferSize];

                                // 复制原缓冲区的数据
                                System.arraycopy(temp, 0, readBuffer, 0, temp.length);
                            }

                            // 将buffer中的数据拷贝到readBuffer中以便处理
                            System.arraycopy(buffer, 0, readBuffer,
                                    bytesBuffered - len, len);

                            // 如果接收缓冲区字节数小于5则继续读取
                            if (bytesBuffered < 5) {
                                // parseHeader reads indexes 0 to 3, so nothing is parsed until at
                                // least five bytes are buffered; smaller chunks just accumulate.
                                continue;
                            }

                            // 如果帧长度为0时读取帧类型，长度等
                            if (expectedLength == 0) {
                                // Parsed once per frame: after a valid header sets expectedLength,
                                // later chunks go straight to the completeness check. An invalid
                                // header leaves expectedLength at 0 and empties the buffer, so the
                                // next chunk is parsed afresh.
                                parseHeader();
                            }

                            // 帧未接收完整时继续读取
                            if (frameReady) {
                                // parseHeader already found the whole frame buffered; clearing the
                                // flag stops it from completing the next frame early.
                                frameReady = false;
                            } else if (expectedLength != 0 &&
                                    bytesBuffered >= expectedLength + 6) {
                                // Completed by a later chunk: with expectedLength 300 the frame is
                                // released once 306 or more bytes are buffered.
                                expectedLength = 0;
                            } else {
                                // No valid header yet, or fewer than expectedLength + 6 bytes:
                                // keep reading into the same buffer.
                                continue;
                            }

                            // 等待读取锁定释放
                            waitForTurn((byte) 3);

                            // 更新已接收字节数
                            receivedBytes += bytesBuffered;

                            if (readBuffer != null) {
                                AppUtils.logInfo("BlueSocket", "iReadCnt::" + bytesBuffered);
                                // bufferPos takes the whole buffered count, including any bytes
                                // past the frame end that came in the same chunk. Clearing
                                // bytesBuffered and expectedLength makes the next frame start at
                                // offset 0. The writeLock taken by waitForTurn(3) is released only
                                // after the frame is published.
                                bufferPos = bytesBuffered;

                                // 重置缓冲区
                                bytesBuffered = 0;
                                expectedLength = 0;

                                // 释放写入锁定标记
                                writeLock = false;
                            }
                            // Until something clears bufferPos, every later chunk is read and then
                            // dropped, because storing requires bufferPos == 0.
                            continue receive;
                        }
                    }
                } catch (IOException e) {
                    AppUtils.logError("BlueSocket", "IOException e" + e.toString());
                    // Any read failure ends the thread after the socket is closed, including the
                    // failure caused when close() or the watchdog closes the stream.
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // closedByUser separates a deliberate close() or watchdog timeout from any
                    // other I/O failure, and only the latter reports code 88 to errorListener.
                    // Both branches leave the object disconnected, with null streams and socket.
                    if (errorListener != null && !closedByUser) {
                        errorListener.onError(88);
                        inputStream = null;
                        outputStream = null;
                        socket = null;
                        connected = false;
                        reading = false;
                    } else {
                        inputStream = null;
                        outputStream = null;
                        socket = null;
                        connected = false;
                        reading = false;
                    }
                    return;
                }
            }
        }

        // 解析头信息
        public final void parseHeader() {
            // Expects a four-byte header at the start of readBuffer: two marker bytes that must
            // convert to 65 and 70, then the high and low length bytes.
            byte isEncrypted = readBuffer[0];
            byte frameType = readBuffer[1];
            if (AppUtils.unsignedByteToChar(isEncrypted) == 65 && AppUtils.unsignedByteToChar(frameType) == 70) {
                byte lenH = readBuffer[2];
                byte lenL = readBuffer[3];
                AppUtils.logInfo("BlueSocket", "lenH::" + (int) AppUtils.unsignedByteToChar(lenH) + ">>>lenL::" + (int) AppUtils.unsignedByteToChar(lenL));
                // Big-endian length: a converted high byte of 1 and low byte of 44 give (1 << 8) +
                // 44 = 300.
                expectedLength = (AppUtils.unsignedByteToChar(lenH) << 8) + AppUtils.unsignedByteToChar(lenL);
                AppUtils.logInfo("BlueSocket", "dataLen::" + expectedLength);

                // Complete only when six bytes beyond the declared length are buffered, for
                // example 306 for a length of 300.
                if (bytesBuffered >= expectedLength + 6) {
                    frameReady = true;
                } else {
                    frameReady = false;
                }
            } else {
                // A wrong marker discards everything buffered, so the next chunk is written at
                // offset 0 and read as a possible header.
                expectedLength = 0;
                bytesBuffered = 0;
            }
        }
    }

    // 默认构造函数
    public BluetoothConnection() {
    }

    // 构造函数
    public BluetoothConnection(final String address) {
        // Clears the send timing fields. The adapter, flags and receive thread come from field
        // initializers, and BluetoothConnector attaches the device, socket and streams later.
        this.sendTimeout = 0;
        this.sendTime = 0L;
        this.lastReadTime = 0L;
        AppUtils.logInfo("BlueSocket", "BlueSocket::");
        this.address = address;
    }

    // 关闭连接
    public void close() {
        AppUtils.logInfo("BlueSocket", "closeConn");
        // Acts only while connected. BluetoothConnector therefore closes the socket itself after a
        // failed connect.
        if (this.connected) {
            this.sendTimeout = 0;
            this.sendTime = 0L;
            this.lastReadTime = 0L;
            try {
                // Set before the streams are closed, so the receive thread's blocked read fails
                // and the thread clears its state without reporting an error.
                this.closedByUser = true;
                if (this.inputStream != null) {
                    this.inputStream.close();
                    AppUtils.logInfo("BlueSocket", "closeConn::this.misIn.close()");
                }
                if (this.outputStream != null)
                    this.outputStream.close();
                if (this.socket != null) {
                    this.socket.close();
                }
                this.connected = false;
            } catch (IOException localIOException) {
                // When a close throws, the references are dropped. On success they stay set, and
                // only connected is cleared.
                this.inputStream = null;
                this.outputStream = null;
                this.socket = null;
                this.connected = false;
            } finally {
                System.currentTimeMillis();
            }
        }
    }

    // 发送数据，未连接返回-2，发送失败返回-3
    public int send(final byte[] data, final int timeoutMs) {
        if (!this.connected) {
            return -2;
        }

        try {
            // Discards any whole or partial frame still held and shrinks the static buffer back to
            // 3072 bytes, so the reply to this request is assembled from offset 0.
            this.bufferPos = 0;
            this.bytesBuffered = 0;
            this.expectedLength = 0;
            bufferSize = 3072;
            this.readBuffer = new byte[bufferSize];
            this.sendTimeout = timeoutMs;
            this.sendTime = System.currentTimeMillis();
            AppUtils.logInfo("BlueSocket", "sendTime.in.SendData::" + this.sendTime);
            this.frameComplete = false;
            this.frameReady = false;
            // A fixed 100 ms pause before writing; the calling thread blocks for it on every send.
            SystemClock.sleep(100L);
            this.outputStream.flush();
            this.outputStream.write(data);
            this.outputStream.flush();
            // write(byte[]) sends the whole array or throws, so the full length is counted and
            // returned.
            this.sentBytes += data.length;
            return data.length;
        } catch (IOException ioException) {
            // close() marks the closure as user-initiated, so the receive thread ends without
            // calling errorListener.
            this.close();
            return -3;
        }
    }

    /**
     * 等待另一方锁定释放后设置本方锁定标记。
     *
     * @param locker 1: 等待写入锁定释放后设置读取锁定；
     *               3: 等待读取锁定释放后设置写入锁定。
     */
    public final synchronized void waitForTurn(byte locker) {
        // Waits in 2 ms sleeps. Because the method is synchronized, the monitor is held during the
        // wait, so a second caller of either kind queues behind the first.
        if (1 == locker) {
            while (writeLock) {
                SystemClock.sleep(2);
            }
            readLock = true;
            return;
        }

        // Any locker value other than 1 or 3 returns without touching either flag.
        if (3 == locker) {
            while (readLock) {
                SystemClock.sleep(2);
            }
            writeLock = true;
            return;
        }
    }
}
