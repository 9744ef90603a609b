/*
 * A SystemApi that also keeps its constructor's view as posView, the field that JHBusinessCallback
 * reports to.
 */
package app.pay.callback;

import app.pay.net.contract.ResponseCallback;
import app.presenter.contract.CardView;

public class PosSystemApi extends SystemApi implements CardView {

    public ResponseCallback posView;

    public PosSystemApi(ResponseCallback view) {
        super(view);
        this.posView = view;
    }

}
