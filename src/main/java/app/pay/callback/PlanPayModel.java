/*
 * A SystemApi that is also a PanelView, built on the given ResponseCallback; it adds no members.
 */
package app.pay.callback;

import app.pay.net.contract.ResponseCallback;
import app.presenter.contract.PanelView;

public class PlanPayModel extends SystemApi implements PanelView {
    public PlanPayModel(ResponseCallback baseView) {
        super(baseView);
    }
}
