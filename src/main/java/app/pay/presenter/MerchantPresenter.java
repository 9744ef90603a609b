/*
 * Connects a merchant view to app.pay.callback.MerchantPresenter, a different class with the same
 * simple name: the constructor builds it around this presenter and stores it both as repository
 * and as the inherited model.
 */
package app.pay.presenter;

import com.lorsatix.pay.view.javabean.AddMerchants;
import com.lorsatix.pay.view.javabean.GetMerchants;

import app.contract.presenter.MerchantView;
import app.pay.net.contract.ResponseCallback;
import app.pay.password.PayCallback;
import app.presenter.contract.FragmentView;

public class MerchantPresenter extends BasePresenter implements ResponseCallback, MerchantView {
    public PayCallback view;//业务通知传给view
    public final FragmentView repository;

    public MerchantPresenter(PayCallback view) {
        super(view);
        this.view = view;
        this.repository = new app.pay.callback.MerchantPresenter(this);
        model = (app.pay.callback.MerchantPresenter) repository;
    }

    @Override
    public void onSuccess(Object result) {
        // The base handling runs first; then only AddMerchants and GetMerchants results are
        // forwarded to the view.
        super.onSuccess(result);
        if (result instanceof AddMerchants) {
            view.onSuccess(result);
        } else if (result instanceof GetMerchants) {
            view.onSuccess(result);
        }
    }
}
