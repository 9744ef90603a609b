package app.pay.main.presenter;

/**
 * A card-reader payment presenter as its screens drive it: start a swipe for an amount, then hand
 * the card data read to the screen.
 */
public interface SwipePresenter {

    void startSwipe(String serialNo, int amount, String merchantNo, String terminalNo, String orderNo);

    void submitCardData();
}
