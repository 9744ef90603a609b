package app.pay.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.view.javabean.EditPayPassWord;
import com.lorsatix.pay.view.javabean.GetsysNoteOne;
import com.lorsatix.pay.view.javabean.ValidateOldPayPwd;

import app.api.ApiUrls;
import app.presenter.contract.Renderer;
import app.pay.core.model.impl.BankCardPayCallback;
import app.pay.core.model.impl.BankRecordsCallback;
import app.pay.core.model.impl.BillDetailCallback;
import app.pay.core.model.impl.BillSummaryCallback;
import app.pay.core.model.impl.BillsByTimeCallback;
import app.pay.core.model.impl.BusChannelCallback;
import app.pay.core.model.impl.BusTypeCallback;
import app.pay.core.model.impl.CouponsCallback;
import app.pay.core.model.impl.MergePayCallback;
import app.pay.core.model.impl.NoteDetailCallback;
import app.pay.core.model.impl.NotesByTypeCallback;
import app.pay.callback.PayApiClient;
import app.pay.core.model.impl.PayRecordsCallback;
import app.pay.core.model.impl.PayTypeCallback;
import app.pay.core.model.impl.PosRecordsCallback;
import app.pay.core.model.impl.RefundRecordsCallback;
import app.pay.core.model.impl.SysNotesCallback;
import app.pay.core.model.impl.TransferRecordsCallback;
import app.pay.core.model.impl.UserMoneyCallback;
import app.pay.net.contract.PayCallbackP;
import app.pay.core.util.HttpHelper;
import app.pay.password.PayCallback;

/**
 * This presenter sends each query through HttpHelper. The PayApiClient is built with this
 * presenter, which implements PayCallbackP for onSuccess and onError.
 */
public class PayRecordPresenter extends BasePresenter implements PayCallbackP {

    public PayCallback view21;    // view层
    public final Renderer dataSource;   // 网络接口实现类

    /**
     * The view must be a Context as well as a PayCallback, or the cast below throws
     * ClassCastException.
     */
    public PayRecordPresenter(PayCallback view) {
        super(view);
        this.view21 = view;
        Context context = (Context) view;
        // dataSource is always this PayApiClient and is final, so the casts in every query method
        // hold. Assigning another Renderer here would make them throw ClassCastException.
        dataSource = new PayApiClient(this);
    }


    /**
     * 获取优惠券
     */
    public void queryCoupons(int state, int unpaid, int flg, int cid) {
        // Parameter names differ from the request keys: state is sent as status, unpaid as
        // couponPayType, flg as sourceType and cid as usedType.
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            JSONObject params = new JSONObject();
            params.put("status", state);
            params.put("couponPayType", unpaid);
            params.put("sourceType", flg);
            params.put("usedType", cid);
            HttpHelper.request(ApiUrls.COUPONS, params, new CouponsCallback(client, client.listener));
        }
    }

    /**
     * 错误信息
     */
    @Override
    public void onError(int errorCode, String value) {
        // Errors that arrive after the view is null are dropped instead of throwing.
        if (view21 != null) {
            view21.showNotice(errorCode, value);
        }
    }

    /**
     * 查询余额
     */
    public void queryUserMoney(String id) {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            JSONObject params = new JSONObject();
            params.put("usermoneyId", id);
            HttpHelper.request(ApiUrls.USER_MONEY, params, new UserMoneyCallback(client, client.listener));
        }
    }

    /**
     * 公告详情
     */
    public void queryNoteDetail(String msgId) {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            JSONObject params = new JSONObject();
            params.put("noteId", msgId);
            HttpHelper.request(ApiUrls.NOTE_DETAIL, params, new NoteDetailCallback(client, client.listener));
        }
    }

    /**
     * The busChannelId value sent is str.
     */
    public void queryBusChannel(int busChannelId, String str) {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            JSONObject params = new JSONObject();
            params.put("busChannelId", str);
            HttpHelper.request(ApiUrls.BUS_CHANNEL, params, new BusChannelCallback(client, client.listener));
        }
    }

    /**
     * This request carries no parameters, so it uses the overload without a JSONObject.
     */
    public void querySysNotes() {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            HttpHelper.request(ApiUrls.SYS_NOTES, new SysNotesCallback(client, client.listener));
        }
    }

    public void queryPayRecords() {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            HttpHelper.request(ApiUrls.PAY_RECORDS, new PayRecordsCallback(client, client.listener));
        }
    }

    /**
     * 消息通知
     */
    public void queryNotesByType(int noteType) {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            JSONObject params = new JSONObject();
            params.put("noteType", noteType);
            HttpHelper.request(ApiUrls.NOTES_BY_TYPE, params, new NotesByTypeCallback(client, client.listener));
        }
    }

    public void queryByPayType(int payType) {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            JSONObject params = new JSONObject();
            params.put("payType", payType);
            HttpHelper.request(ApiUrls.BY_PAY_TYPE, params, new PayTypeCallback(client, client.listener));
        }
    }

    /**
     * 请求返回信息
     */
    @Override
    public void onSuccess(Object value) {
        // Only these three reply types go straight to the view. Every other type falls through to
        // BasePresenter.onSuccess.
        if (value instanceof ValidateOldPayPwd) {
            ValidateOldPayPwd validateOldPayPwd = (ValidateOldPayPwd) value;
            view21.onSuccess(validateOldPayPwd);
        } else if (value instanceof EditPayPassWord) {
            EditPayPassWord editPayPassWord = (EditPayPassWord) value;
            view21.onSuccess(editPayPassWord);
        } else if (value instanceof GetsysNoteOne) {
            GetsysNoteOne getsysNoteOne = (GetsysNoteOne) value;
            view21.onSuccess(getsysNoteOne);
        } else {
            super.onSuccess(value);
        }
    }

    public void queryTransferRecords() {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            HttpHelper.request(ApiUrls.TRANSFER_RECORDS, new TransferRecordsCallback(client, client.listener));
        }
    }

    public void queryBankRecords() {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            HttpHelper.request(ApiUrls.BANK_RECORDS, new BankRecordsCallback(client, client.listener));
        }
    }

    public void queryPosRecords() {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            HttpHelper.request(ApiUrls.POS_RECORDS, new PosRecordsCallback(client, client.listener));
        }
    }

    public void queryRefundRecords() {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            HttpHelper.request(ApiUrls.REFUND_RECORDS, new RefundRecordsCallback(client, client.listener));
        }
    }


    public void queryByBusTypeList(int busType) {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            JSONObject params = new JSONObject();
            params.put("busType", busType);
            HttpHelper.request(ApiUrls.BY_BUS_TYPE, params, new BusTypeCallback(client, client.listener));
        }
    }

    public void queryBillSummary() {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            HttpHelper.request(ApiUrls.BILL_SUMMARY, new BillSummaryCallback(client, client.listener));
        }
    }

    public void queryBillDetail() {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            HttpHelper.request(ApiUrls.BILL_DETAIL, new BillDetailCallback(client, client.listener));
        }
    }

    /**
     * 根据时间分页查询
     */
    public void queryBillsByTime(int size, String starttime, String endtime, int busType) {
        // size is sent as pageNum and busType as activePay. pageSize is fixed at 10, so each call
        // fetches one page of at most 10 records.
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            JSONObject params = new JSONObject();
            params.put("starTime", starttime);
            params.put("endTime", endtime);
            params.put("pageNum", size);
            params.put("activePay", busType);
            params.put("pageSize", 10);
            HttpHelper.request(ApiUrls.BILLS_BY_TIME, params, new BillsByTimeCallback(client, client.listener));
        }
    }

    /**
     * 结算到银行卡
     */
    public void payByBankCard(String id, int start, int size, int total, String amount, int end, int isTop) {
        // Parameter names differ from the request keys: start is sent as total_fee, size as day,
        // total as orderkey, amount as zdBusChannelId, end as xwid and isTop as mergePayOut.
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            JSONObject params = new JSONObject();
            params.put("bankCardId", id);
            params.put("total_fee", start);
            params.put("day", size);
            params.put("orderkey", total);
            params.put("zdBusChannelId", amount);
            params.put("xwid", end);
            params.put("mergePayOut", isTop);
            params.put("orderkey", total);
            // Country and city come from saved preferences and are sent as "" when they were never
            // stored.
            params.put("country", client.prefsHelper.sharedPreferences.getString("country", ""));
            params.put("city", client.prefsHelper.getString("locationCity", ""));
            HttpHelper.request(ApiUrls.PAY_BY_BANK_CARD, params, new BankCardPayCallback(client, client.listener));
        }
    }

    /**
     * 合并到账查询
     */
    public void queryMergePay(int status_total_fee, int status) {
        // status_total_fee is sent as mergePayOut and status as flag.
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            JSONObject params = new JSONObject();
            params.put("mergePayOut", status_total_fee);
            params.put("flag", status);
            HttpHelper.request(ApiUrls.MERGE_PAY, params, new MergePayCallback(client, client.listener));
        }
    }
}
