package app.pay.presenter;

import com.alibaba.fastjson.JSONObject;

import app.api.ApiUrls;
import app.pay.callback.PlanPayListCallback;
import app.pay.callback.PlanPayModel;
import app.pay.callback.PlanPayOneCallback;
import app.pay.net.contract.ResponseCallback;
import app.pay.password.PayCallback;
import app.presenter.contract.PanelView;
import app.util2.LogMessages;
import app.util3.AppUtils;

/**
 * Presenter for planned (split) payments: the plan list and one plan's detail. Replies go through
 * PlanPayModel to this presenter and, through the base class, to the view.
 */
public class DefaultPaymentPresenter extends BasePresenter implements ResponseCallback {

    public PanelView planModel;

    public DefaultPaymentPresenter(PayCallback view) {
        super(view);
        planModel = new PlanPayModel(this);
    }

    /**
     * 计划还款列表，时间为 yyyyMMddHHmmss
     */
    public void getPlanPayList(String startTime, String endTime, int minMoney, int maxMoney, int pageNum, int pageSize, int planStatus) {
        if (planModel != null) {
            PlanPayModel model = (PlanPayModel) planModel;
            JSONObject js = LogMessages.buildJsonPair("startTime", startTime, "endTime", endTime);
            js.put("minMoney", minMoney);
            js.put("maxMoney", maxMoney);
            js.put("pageNum", pageNum);
            js.put("pageSize", pageSize);
            js.put("planStatus", planStatus);
            AppUtils.postJson(ApiUrls.PLAN_PAY_LIST, js, new PlanPayListCallback(model, model.view));
        }
    }

    /**
     * 单个计划还款的详情
     */
    public void queryDetail(int payOrderId) {
        if (planModel != null) {
            PlanPayModel model = (PlanPayModel) planModel;
            JSONObject js = new JSONObject();
            js.put("payOrderId", payOrderId);
            AppUtils.postJson(ApiUrls.PLAN_PAY_ONE, js, new PlanPayOneCallback(model, model.view));
        }
    }
}
