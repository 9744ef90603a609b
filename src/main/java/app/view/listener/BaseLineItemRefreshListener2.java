package app.view.listener;

import android.os.AsyncTask;

import app.pay.presenter.PayPresenter;

import com.lorsatix.pay.view.activity.BaseLineItemUMActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class BaseLineItemRefreshListener2 implements OnRefreshListener {

    public final BaseLineItemUMActivity activity;

    public BaseLineItemRefreshListener2(BaseLineItemUMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        new AsyncTask() {
            @Override
            public Object doInBackground(Object[] params) {
                int orderType = BaseLineItemRefreshListener2.this.activity.orderType;
                if (orderType == 2 || orderType == 3 || orderType == 4) {
                    ((PayPresenter) BaseLineItemRefreshListener2.this.activity.presenter).removeBankAccount(BaseLineItemRefreshListener2.this.activity.bankAccountIdStr);
                } else if (orderType == 5 || orderType == 6) {
                    ((PayPresenter) BaseLineItemRefreshListener2.this.activity.presenter).queryBankAccountDetail(BaseLineItemRefreshListener2.this.activity.bankAccountIdStr);
                } else if (orderType == 7) {
                    ((PayPresenter) BaseLineItemRefreshListener2.this.activity.presenter).setDefaultBankAccount(BaseLineItemRefreshListener2.this.activity.bankAccountIdStr);
                } else
                    ((PayPresenter) BaseLineItemRefreshListener2.this.activity.presenter).queryBankAccount(BaseLineItemRefreshListener2.this.activity.bankAccountIdStr);
                return null;
            }
        }.execute(new Void[0]);
    }
}
