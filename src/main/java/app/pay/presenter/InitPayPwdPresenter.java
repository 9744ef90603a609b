/*
 * Wires a PayCallback view to a PreferenceGsonHolder model built with this presenter. Errors go
 * first to the base class's handling and then to the view's showNotice, and successes are left to
 * the base class.
 */
package app.pay.presenter;

import app.presenter.contract.MarkerView;
import app.pay.callback.PreferenceGsonHolder;
import app.pay.net.contract.ResponseCallback;
import app.pay.password.PayCallback;

public class InitPayPwdPresenter extends BasePresenter implements ResponseCallback {
  public PayCallback view;
  public MarkerView model;

  public InitPayPwdPresenter(PayCallback view) {
    super(view);
    this.view = view;
    model = new PreferenceGsonHolder(this);
  }

  @Override
  public void showError(int errType, String errMsg) {
    super.showError(errType, errMsg);
    view.showNotice(errType, errMsg);
  }

  @Override
  public void onSuccess(Object result) {
    // The base hands every result to the view, whatever its type.
    super.onSuccess(result);
  }
}
