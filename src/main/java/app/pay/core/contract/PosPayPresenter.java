package app.pay.core.contract;

/**
 * A reader screen's payment presenter: reads the card for the amount and, once the PIN step is
 * done, hands the card data to the screen.
 */
public interface PosPayPresenter {

    void startSwipe(String serialNo, int amount, String remark, String category, String busChannelId);

    void submitCardData();
}
