package app.pos.swipe;

import java.util.Map;

/**
 * What a swipe ends in: an error code, a cancel (1 at the PIN pad, 0 on the reader) or the card's
 * data.
 */
public interface SwipeCallback {

    void onError(int code);

    void onCancel(int type);

    void onSwipeResult(Map<String, String> result);
}
