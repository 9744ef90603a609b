package app.view.listener;

import android.os.AsyncTask;

import app.pay.presenter.PayPresenter;

import com.lorsatix.pay.view.activity.BaseLineItemUMActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class BaseLineItemUmRefreshListener implements OnRefreshListener {

    public final BaseLineItemUMActivity activity;

    public BaseLineItemUmRefreshListener(BaseLineItemUMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        new AsyncTask() {
            @Override
            public Object doInBackground(Object[] params) {
                int orderType = BaseLineItemUmRefreshListener.this.activity.orderType;
                if (orderType == 2 || orderType == 3 || orderType == 4) {
                    ((PayPresenter) BaseLineItemUmRefreshListener.this.activity.presenter).removeBankAccount(BaseLineItemUmRefreshListener.this.activity.bankAccountIdStr);
                } else if (orderType == 5 || orderType == 6) {
                    ((PayPresenter) BaseLineItemUmRefreshListener.this.activity.presenter).queryBankAccountDetail(BaseLineItemUmRefreshListener.this.activity.bankAccountIdStr);
                } else if (orderType == 7) {
                    ((PayPresenter) BaseLineItemUmRefreshListener.this.activity.presenter).setDefaultBankAccount(BaseLineItemUmRefreshListener.this.activity.bankAccountIdStr);
                } else
                    ((PayPresenter) BaseLineItemUmRefreshListener.this.activity.presenter).queryBankAccount(BaseLineItemUmRefreshListener.this.activity.bankAccountIdStr);
                return null;
            }
        }.execute(new Void[0]);
    }
}
