package app.pos.comm;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Build;

import app.pos.util.BleLogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The serial (RFCOMM) link to a LingGang reader: ConnectTask opens the socket and starts
 * readThread, which gathers the reader's reply frame ([STX][len hi][len lo][len bytes][ETX][LRC])
 * in recvBuffer and publishes its size in recvCount once the whole frame is in.
 */
public class BlueComm {

    public static int sdkVersion = Build.VERSION.SDK_INT;
    public static int bufferSize = 3072;

    public final String macAddress;
    public BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    public BluetoothDevice device;
    public BluetoothSocket socket;
    public InputStream inputStream;
    public OutputStream outputStream;
    public boolean connected;
    public boolean connectFailed;
    public boolean timedOut;
    public boolean aborted;
    public boolean receiving;
    public boolean stopReceive;
    public boolean dataReady;
    public long startTime;
    public long sendTime;
    public int outTimeSec;
    public long sentBytes;
    public byte[] recvBuffer = new byte[bufferSize];
    /** Bytes of the current reply gathered so far. */
    public int recvEnd;
    public int recvStart;
    /** Size of the complete reply in recvBuffer, 0 until one is complete. */
    public int recvCount;

    public final Thread readThread = new Thread(this::readLoop);
    public final Thread receiveThread = readThread;

    public BlueComm(String macAddress) {
        this.macAddress = macAddress;
    }

    private void readLoop() {
        receiving = true;
        byte[] chunk = new byte[512];
        try {
            while (connected && inputStream != null) {
                int n = inputStream.read(chunk);
                if (n < 0) {
                    break;
                }
                synchronized (this) {
                    if (recvEnd + n > recvBuffer.length) {
                        byte[] bigger = new byte[recvEnd + n + 1024];
                        System.arraycopy(recvBuffer, 0, bigger, 0, recvEnd);
                        recvBuffer = bigger;
                        bufferSize = bigger.length;
                    }
                    System.arraycopy(chunk, 0, recvBuffer, recvEnd, n);
                    recvEnd += n;
                    if (recvEnd >= 3) {
                        int frameLength = ((recvBuffer[1] & 0xff) << 8 | (recvBuffer[2] & 0xff)) + 5;
                        if (recvEnd >= frameLength) {
                            recvCount = frameLength;
                        }
                    }
                }
            }
        } catch (IOException e) {
            BleLogUtil.logWarn("BlueCom", "read ended: " + e.getMessage());
        } finally {
            receiving = false;
            connected = false;
        }
    }

    /** Takes the complete reply: with 1 the reader's buffer is handed over and the next reply starts afresh. */
    public synchronized void requestData(byte take) {
        dataReady = take == 1 && recvCount > 0;
    }

    /** Drops the link after a failed write. */
    public void reset() {
        close();
        recvCount = 0;
        recvEnd = 0;
        recvStart = 0;
    }

    public void close() {
        connected = false;
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            BleLogUtil.logWarn("BlueCom", "close: " + e.getMessage());
        }
        inputStream = null;
        outputStream = null;
        socket = null;
    }
}
