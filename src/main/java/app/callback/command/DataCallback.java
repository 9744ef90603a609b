package app.callback.command;

/**
 * The answer to a card reader command. A screen implements the one of onData, onPosInfo,
 * onResponse or onResult it names; each hands on to the next.
 */
public interface DataCallback {

    default void onData(CardResponse response) {
        onPosInfo(response);
    }

    default void onPosInfo(CardResponse response) {
        onResponse(response);
    }

    default void onResponse(CardResponse response) {
        onResult(response);
    }

    default void onResult(CardResponse response) {
    }

    void onError(int code, String message);
}
