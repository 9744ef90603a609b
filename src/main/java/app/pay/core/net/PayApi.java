package app.pay.core.net;

/** The records presenter's model as the coupon screen holds it (PayApiClient). */
public interface PayApi {
}
