package app.pay.net.contract;

public interface PayCallbackM extends ResponseCallback {

    /**
     * The order list's presenter: loads a tab's orders, reloads the list, confirms receipt and
     * reminds the seller to ship.
     */
    void loadOrders(int tabIndex);

    void reloadOrders();

    void queryItemDetail(int id);

    void remindShipment(int id);

}
