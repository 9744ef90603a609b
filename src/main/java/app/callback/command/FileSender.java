package app.callback.command;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import app.bluetooth.comm.CommandManager;
import app.callback.DownloadRetry;

/**
 * Sends a firmware file to the card reader in blocks (command 0x6C/0x01), then hands the last
 * status to the download's retry step.
 */
public class FileSender {
    private static final FileSender instance = new FileSender();
    private static final int BLOCK = 200;

    public static FileSender getInstance() {
        return instance;
    }

    /** Sends one file on its own thread. */
    public class SendThread extends Thread {
        public final File file;
        public final DownloadRetry retry;

        public SendThread(File file, DownloadRetry retry) {
            this.file = file;
            this.retry = retry;
        }

        @Override
        public void run() {
            CardCommander commander = CardCommander.getInstance();
            byte status = 0;
            int total = (int) file.length();
            int sent = 0;
            try (FileInputStream in = new FileInputStream(file)) {
                byte[] block = new byte[BLOCK];
                int n;
                while (status == 0 && (n = in.read(block)) > 0) {
                    byte[] chunk = new byte[n];
                    System.arraycopy(block, 0, chunk, 0, n);
                    CountDownLatch latch = new CountDownLatch(1);
                    CommandManager.getInstance().send(8, (byte) 0x6C, (byte) 0x01, (byte) n, chunk,
                            new LatchCallback(commander, latch));
                    latch.await();
                    status = commander.status;
                    sent += n;
                    retry.listener.onDownloadProgress(sent, total);
                }
            } catch (IOException e) {
                status = -1;
            } catch (InterruptedException e) {
                status = -1;
                Thread.currentThread().interrupt();
            }
            retry.retryDownload(status);
        }
    }
}
