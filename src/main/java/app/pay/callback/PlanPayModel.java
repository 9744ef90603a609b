package app.pay.callback;

import app.pay.core.contract.BaseView;
import app.presenter.contract.PanelView;

public class PlanPayModel extends SystemApi implements PanelView {
    public PlanPayModel(BaseView baseView) {
        super(baseView);
    }
}
