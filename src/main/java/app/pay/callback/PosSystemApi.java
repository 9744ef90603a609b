package app.pay.callback;

import app.pay.core.contract.PosCallback;
import app.pay.core.contract.ViewCallback;
import app.presenter.contract.CardView;

public class PosSystemApi extends SystemApi implements CardView {

    public PosCallback posView;

    public PosSystemApi(ViewCallback view) {
        super(view);
        this.posView = (PosCallback) view;
    }

}
