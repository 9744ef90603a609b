package app.callback.command;

/**
 * The user data (merchant and terminal numbers) read from a card reader.
 */
public interface UserDataCallback {
    void onGetUserDataSucc(String userData);

    void onError(int code, String message);
}
