package radio;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.function.Supplier;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothSocket;

import cardreader.sim.SimReader;

/**
 * Stands in for the host's Bluetooth radio (no radio here) between the app and the simulated
 * readers (the DingZhi, DongLian and AnFu terminals under {@code cardreader.sim}): the phone's
 * discovery finds the simulated reader, and the RFCOMM socket the app opens to it carries their
 * bytes both ways (over Robolectric's socket). It holds no reader's protocol: the readers answer.
 */
public final class BluetoothRadio {

    private BluetoothRadio() {
    }

    /** The phone's discovery finds the simulated reader (its name and address) and tells the screen. */
    public static void discovers(Context screen) {
        BluetoothDevice found = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(SimReader.address());
        shadowOf(found).setName(SimReader.name());
        screen.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
    }

    /**
     * Carries the bytes between the socket the app opens after this call (once {@code opened} gives
     * it connected; the one it gives at the call is an earlier link's) and the reader: what the app
     * writes goes to {@code reader}, what {@code fromReader} gives goes to the app, until either side ends.
     */
    public static void carry(Supplier<BluetoothSocket> opened, OutputStream reader, InputStream fromReader) {
        BluetoothSocket earlier = opened.get();
        Thread radio = new Thread(() -> {
            try {
                BluetoothSocket socket = null;
                while (socket == null || socket == earlier || !socket.isConnected()) {
                    Thread.sleep(20);
                    socket = opened.get();
                }
                ShadowBluetoothSocket shadow = Shadow.extract(socket);
                InputStream fromApp = shadow.getOutputStreamSink();
                OutputStream toApp = shadow.getInputStreamFeeder();
                Thread back = new Thread(() -> {
                    byte[] buffer = new byte[512];
                    try {
                        for (int n; (n = fromReader.read(buffer, 0, buffer.length)) >= 0; ) {
                            toApp.write(buffer, 0, n);
                            toApp.flush();
                        }
                    } catch (IOException ended) {
                        // the link ended
                    }
                });
                back.setDaemon(true);
                back.start();
                for (int b = 0; b >= 0; ) {
                    try {
                        b = fromApp.read();
                    } catch (IOException writerEnded) {
                        // the app's writing thread has ended: its next command comes from another, while the reader is there
                        if (!back.isAlive()) {
                            return;
                        }
                        Thread.sleep(20);
                        continue;
                    }
                    if (b >= 0) {
                        reader.write(b);
                    }
                }
            } catch (Exception ended) {
                // the link ended
            }
        });
        radio.setDaemon(true);
        radio.start();
    }
}
