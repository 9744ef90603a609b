package device.tasks.callback;

import com.dynamicode.hxtlib.model.DcBlueDevice;

import java.util.Map;

/**
 * Every method here except setState and onComplete throws NullPointerException, since throw null
 * raises one, so only those two can be called without failing.
 */
public class SwiperController {

    public void onResult(Map<String, String> result) {
        throw null;
    }

    public void onTransaction(Map<String, String> result) {
        throw null;
    }

    public void onFinish(Map<String, String> result) {
        throw null;
    }

    public void sendText(String text) {
        throw null;
    }

    public void sendCommand(String command) {
        throw null;
    }

    /**
     * Does nothing with state; no range is checked.
     */
    public void setState(int state) {
    }

    public void setError(int code, String message) {
        throw null;
    }

    public void setEnabled( boolean isEnabled ) {
        throw null;
    }

    public void setConnected( boolean isConnected ) {
        throw null;
    }

    public void setDebug(boolean debug) {
        throw null;
    }

    public void connectDevice( DcBlueDevice mDevice ) {
        throw null;
    }

    public void disconnect() {
        throw null;
    }

    public void startScan() {
        throw null;
    }

    public void stopScan() {
        throw null;
    }

    public void reset() {
        throw null;
    }

    public void close() {
        throw null;
    }

    public void release() {
        throw null;
    }

    /**
     * Returns without effect and never throws.
     */
    public void onComplete() {
    }

    public void setTimeout(int timeout) {
        throw null;
    }


    /** The outcome of a main key import, which the reader listeners take as setConnected. */
    public void setResult(boolean success) {
        setConnected(success);
    }

    /** The outcome of a work key import, which the reader listeners take as setDebug. */
    public void setChecked(boolean success) {
        setDebug(success);
    }

    /** No reader is connected; ignored unless overridden. */
    public void onCancel() {
    }
}
