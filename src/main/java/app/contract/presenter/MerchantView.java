package app.contract.presenter;

/** What the merchant callbacks tell: the merchant reply, or its non-zero code and message. */
public interface MerchantView {
    void onSuccess(Object result);

    void onFailure(int code, String msg);
}
