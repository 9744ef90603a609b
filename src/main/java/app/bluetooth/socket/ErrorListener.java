/*
 * Callback through which the receive thread reports an unexpected I/O failure as an integer code.
 */
package app.bluetooth.socket;

public interface ErrorListener{
	void onError(int errorcode);
}
