package app.pay.callback;

import app.pay.core.contract.PosCallback;
import app.pay.net.contract.ResponseCallback;
import app.presenter.contract.CardView;

public class PosSystemApi extends SystemApi implements CardView {

    public PosCallback posView;

    public PosSystemApi(ResponseCallback view) {
        super(view);
        this.posView = (PosCallback) view;
    }

}
