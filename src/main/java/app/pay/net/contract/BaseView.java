package app.pay.net.contract;

/**
 * What a request's callback reports to: the presenter that started the request (ResponseCallback
 * extends it). app.network.ResponseCallback tells it a failed request as text and the alert that a
 * reply carries.
 */
public interface BaseView {

    /** A request that got no usable reply, as text. */
    void onError(String msg);

    /** The alert that a reply carries (alertType, alertMsg). */
    void onResult(int code, String msg);
}
