package app.callback.command;

/**
 * The progress and outcome of sending a firmware file to a card reader.
 */
public interface DownloadCallback {
    void onDownloadProgress(int sent, int total);

    void onDownloadComplete();

    void onDownloadError(int code);
}
