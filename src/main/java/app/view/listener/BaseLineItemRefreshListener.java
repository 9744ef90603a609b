/*
 * On pull-to-refresh, picks one presenter query to reload the line item detail screen and runs it
 * in a background AsyncTask. The choice reads the activity's fields in a fixed priority:
 * plan-management mode first, then the POS device item type, then businessType 3, 4 or 5, and only
 * after those the orderType. Within orderType 12, quickOrderType, accountLogCount and isSplit pick
 * the query. The task returns nothing to the UI, and the refresh layout is not finished here.
 */
package app.view.listener;

import android.os.AsyncTask;

import app.pay.presenter.PayPresenter;

import com.lorsatix.pay.view.activity.BaseLineItemActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class BaseLineItemRefreshListener implements OnRefreshListener {
    public final BaseLineItemActivity activity;

    public BaseLineItemRefreshListener(BaseLineItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // doInBackground runs on a worker thread, so every presenter call below is started off the
        // main thread.
        new AsyncTask<Void, Void, Object>() {
            @Override
            public Object doInBackground(Void... params) {
                if (activity.isPlanManagement) {
                    // Plan-management mode wins over every other field, so itemType, businessType
                    // and orderType are ignored here.
                    activity.defaultPresenter.queryDetail(activity.payOrderId);
                } else if (BaseLineItemActivity.itemPayPosDevice.equals(activity.itemType)) {
                    // With jhAccountLogId equal to 0, no query is made for the POS device item.
                    if (activity.jhAccountLogId != 0) {
                        ((PayPresenter) activity.paymentPresenter).queryAccountLog(activity.jhAccountLogId);
                    }
                } else if (activity.businessType == 3) {
                    ((PayPresenter) activity.paymentPresenter).queryBankAccountDetail(activity.bankAccountId);
                } else if (activity.businessType == 4) {
                    ((PayPresenter) activity.paymentPresenter).queryAccountLog(Integer.valueOf(activity.bankAccountId));
                } else if (activity.businessType == 5) {
                    ((PayPresenter) activity.paymentPresenter).queryAccountLog(Integer.valueOf(activity.bankAccountId));
                } else {
                    // Reached only when businessType is not 3, 4 or 5. For example, orderType 22
                    // joins 1 in removeBankAccount, while 19 or 21 land in the
                    // queryBankAccountDetail branch.
                    if (activity.orderType == 1 || activity.orderType == 22) {
                        ((PayPresenter) activity.paymentPresenter).removeBankAccount(activity.bankAccountId);
                    } else if (activity.orderType == 2 || activity.orderType == 3 || activity.orderType == 4) {
                        ((PayPresenter) activity.paymentPresenter).queryBankAccount(activity.bankAccountId);
                    } else if (activity.orderType == 5 || activity.orderType == 6 || activity.orderType == 19 || activity.orderType == 15 || activity.orderType == 17 || activity.orderType == 21) {
                        ((PayPresenter) activity.paymentPresenter).queryBankAccountDetail(activity.bankAccountId);
                    } else if (activity.orderType == 11 || activity.orderType == 18 || activity.orderType == 14 || activity.orderType == 16 || activity.orderType == 20) {
                        ((PayPresenter) activity.paymentPresenter).queryAccountLog(Integer.valueOf(activity.bankAccountId));
                    } else if (activity.orderType == 12) {
                        // With quickOrderType 1, accountLogCount chooses the query. For example, a
                        // count of 2 queries the pay order by payOrderId, and a count of 1 queries
                        // one account log by bankAccountId.
                        if (activity.quickOrderType == 1) {
                            if (activity.accountLogCount > 1) {
                                ((PayPresenter) activity.paymentPresenter).queryPayOrder(activity.payOrderId);
                            } else {
                                ((PayPresenter) activity.paymentPresenter).queryAccountLog(Integer.valueOf(activity.bankAccountId));
                            }
                        } else {
                            // isSplit 1 sends bankAccountId to defaultPresenter's detail query
                            // instead of paymentPresenter.
                            if (activity.isSplit == 1) {
                                activity.defaultPresenter.queryDetail(Integer.valueOf(activity.bankAccountId));
                            } else {
                                ((PayPresenter) activity.paymentPresenter).queryAccountLog(activity.jhAccountLogId);
                            }
                        }
                    } else if (activity.orderType == 13) {
                        ((PayPresenter) activity.paymentPresenter).queryBankAccountDetail(activity.bankAccountId);
                    } else {
                        // Any orderType not listed above shows a toast asking the user to upgrade,
                        // and no query is made.
                        activity.showToast("当前版本不是最新版本,请升级到最新版本查看");
                    }
                }
                return null;
            }
        }.execute();
    }
}
