/*
 * Builds the requests behind the record, bill, notice, coupon and settlement screens, and passes
 * server results on to the view. Each query method packs its arguments into a fastjson JSONObject
 * under the server's field names. It hands that object, with an ApiUrls endpoint, to
 * HttpHelper.request, together with a handler built from the shared PayApiClient and its listener.
 * One PayApiClient, created in the constructor with this presenter, fills every model field.
 * Results of three password and notice types go straight to the view, and all others go to the
 * base presenter.
 */
package app.pay.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.view.javabean.EditPayPassWord;
import com.lorsatix.pay.view.javabean.GetsysNoteOne;
import com.lorsatix.pay.view.javabean.ValidateOldPayPwd;

import app.api.ApiUrls;
import app.presenter.contract.Renderer;
import app.pay.callback.SplitPayCallback;
import app.pay.callback.ServiceTypeCallback;
import app.pay.callback.GetMergePayOutCallback;
import app.pay.callback.FrozenAmountCallback;
import app.pay.callback.MemberListHandler;
import app.pay.callback.FeeRateHandler;
import app.pay.callback.InvitationCallback;
import app.pay.callback.CouponListCallback;
import app.pay.callback.MergePayOutCallback;
import app.pay.callback.SysNoteReadCallback;
import app.pay.callback.SysNoteListCallback;
import app.pay.callback.PayApiClient;
import app.pay.callback.RegUrlHandler;
import app.pay.callback.SetPayOrderCallback;
import app.pay.callback.AppBannerCallback;
import app.pay.callback.RewardRecordHandler;
import app.pay.callback.ProducerListHandler;
import app.pay.callback.UpGradeStatusCallback;
import app.pay.callback.AchievementCallback;
import app.pay.callback.MergeServiceFeeCallback;
import app.pay.callback.ToBankFeeHandler;
import app.pay.net.contract.PayCallbackP;
import app.pay.core.util.HttpHelper;
import app.pay.password.PayCallback;

public class PayRecordPresenter extends BasePresenter implements PayCallbackP {

    public PayCallback recordView;    // view层
    public final Renderer dataSource;   // 网络接口实现类
    // The same model under the names the screens read it by.
    public final Renderer renderer, payApi;
    // And as the model the screens read (it stands for the base presenter's model here).
    public Renderer model;
    /**
     * Holds the same object as dataSource, typed as PayApiClient so its listener and prefsHelper
     * can be reached directly.
     */
    public final PayApiClient apiClient;
    /** The records request still running, which the Mine tab cancels before it asks again. */
    public okhttp3.Call pendingTask;

    public PayRecordPresenter(PayCallback view) {
        super(view);
        this.recordView = view;
        // The cast requires the view to be a Context. Any other PayCallback throws
        // ClassCastException here, before the client is created.
        Context context = (Context) view;
        // Created once. The assignments below point every other model field at this same instance,
        // so replacing it means changing all of them.
        dataSource = new PayApiClient(this);
        renderer = payApi = dataSource;
        // The chained assignment gives apiClient, this class's model and BasePresenter's model the
        // one client. The cast holds because dataSource was just created as a PayApiClient.
        super.model = model = apiClient = (PayApiClient) dataSource;
    }


    /**
     * 获取优惠券
     */
    public void queryCoupons(int state, int unpaid, int flg, int cid) {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            JSONObject params = new JSONObject();
            // Arguments map to keys by position: state is sent as status, unpaid as couponPayType,
            // flg as sourceType and cid as usedType.
            params.put("status", state);
            params.put("couponPayType", unpaid);
            params.put("sourceType", flg);
            params.put("usedType", cid);
            // Each request gets a fresh handler built from the client and its listener, and the
            // reply is parsed by whichever handler class is passed.
            HttpHelper.request(ApiUrls.COUPONS, params, new CouponListCallback(client, client.listener));
        }
    }

    /**
     * 错误信息
     */
    @Override
    public void onError(int errorCode, String value) {
        // When recordView is null the error is dropped and nothing is shown.
        if (recordView != null) {
            recordView.showNotice(errorCode, value);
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
            // The id is sent as usermoneyId, and ToBankFeeHandler takes the reply.
            HttpHelper.request(ApiUrls.USER_MONEY, params, new ToBankFeeHandler(client, client.listener));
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
            HttpHelper.request(ApiUrls.NOTE_DETAIL, params, new SysNoteReadCallback(client, client.listener));
        }
    }

    public void queryBusChannel(int busChannelId, String str) {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            JSONObject params = new JSONObject();
            params.put("busChannelId", str);
            HttpHelper.request(ApiUrls.BUS_CHANNEL, params, new FeeRateHandler(client, client.listener));
        }
    }

    public void querySysNotes() {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            // Sends no parameters. AchievementCallback takes the reply, and queryAchievement
            // reaches this method under another name.
            HttpHelper.request(ApiUrls.SYS_NOTES, new AchievementCallback(client, client.listener));
        }
    }

    public void queryPayRecords() {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            // Sends no parameters. AppBannerCallback takes the reply, so a change to this
            // response's format is handled there.
            HttpHelper.request(ApiUrls.PAY_RECORDS, new AppBannerCallback(client, client.listener));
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
            // noteType is sent as is, and SysNoteListCallback takes the list.
            HttpHelper.request(ApiUrls.NOTES_BY_TYPE, params, new SysNoteListCallback(client, client.listener));
        }
    }

    public void queryByPayType(int payType) {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            JSONObject params = new JSONObject();
            params.put("payType", payType);
            // queryAward forwards here, and RewardRecordHandler takes the reply.
            HttpHelper.request(ApiUrls.BY_PAY_TYPE, params, new RewardRecordHandler(client, client.listener));
        }
    }

    /**
     * 请求返回信息
     */
    @Override
    public void onSuccess(Object value) {
        // The checks run in order by runtime type. ValidateOldPayPwd, EditPayPassWord and
        // GetsysNoteOne each reach the view's onSuccess unchanged. Anything else, including null
        // because instanceof is false for null, goes to BasePresenter.onSuccess.
        if (value instanceof ValidateOldPayPwd) {
            ValidateOldPayPwd validateOldPayPwd = (ValidateOldPayPwd) value;
            // recordView must be set at this point, or the call throws NullPointerException.
            recordView.onSuccess(validateOldPayPwd);
        } else if (value instanceof EditPayPassWord) {
            EditPayPassWord editPayPassWord = (EditPayPassWord) value;
            recordView.onSuccess(editPayPassWord);
        } else if (value instanceof GetsysNoteOne) {
            GetsysNoteOne getsysNoteOne = (GetsysNoteOne) value;
            recordView.onSuccess(getsysNoteOne);
        } else {
            super.onSuccess(value);
        }
    }

    public void queryTransferRecords() {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            // Transfer records send no parameters, and MergeServiceFeeCallback takes the reply.
            HttpHelper.request(ApiUrls.TRANSFER_RECORDS, new MergeServiceFeeCallback(client, client.listener));
        }
    }

    public void queryBankRecords() {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            // Bank records send no parameters, and ServiceTypeCallback takes the reply.
            HttpHelper.request(ApiUrls.BANK_RECORDS, new ServiceTypeCallback(client, client.listener));
        }
    }

    public void queryPosRecords() {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            // POS records send no parameters, and ProducerListHandler takes the reply.
            HttpHelper.request(ApiUrls.POS_RECORDS, new ProducerListHandler(client, client.listener));
        }
    }

    public void queryRefundRecords() {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            // Refund records send no parameters, and UpGradeStatusCallback takes the reply.
            HttpHelper.request(ApiUrls.REFUND_RECORDS, new UpGradeStatusCallback(client, client.listener));
        }
    }


    public void queryByBusType(int busType) {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            JSONObject params = new JSONObject();
            params.put("busType", busType);
            // busType is sent as is, and InvitationCallback takes the reply.
            HttpHelper.request(ApiUrls.BY_BUS_TYPE, params, new InvitationCallback(client, client.listener));
        }
    }

    public void queryBillSummary() {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            // The bill summary sends no parameters, and FrozenAmountCallback takes the reply.
            HttpHelper.request(ApiUrls.BILL_SUMMARY, new FrozenAmountCallback(client, client.listener));
        }
    }

    public void queryBillDetail() {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            // The bill detail sends no parameters, and GetMergePayOutCallback takes the reply.
            HttpHelper.request(ApiUrls.BILL_DETAIL, new GetMergePayOutCallback(client, client.listener));
        }
    }

    /**
     * 根据时间分页查询
     */
    public void queryBillsByTime(int size, String starttime, String endtime, int busType) {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            JSONObject params = new JSONObject();
            params.put("starTime", starttime);
            params.put("endTime", endtime);
            // The page number comes from size, and the page size is fixed at 10. busType goes out
            // as activePay. queryVip passes its pageNum into size.
            params.put("pageNum", size);
            params.put("activePay", busType);
            params.put("pageSize", 10);
            HttpHelper.request(ApiUrls.BILLS_BY_TIME, params, new MemberListHandler(client, client.listener));
        }
    }

    /**
     * 结算到银行卡
     */
    public void payByBankCard(String id, int start, int size, int total, String amount, int end, int isTop) {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            JSONObject params = new JSONObject();
            params.put("bankCardId", id);
            // Keys follow argument position, not names: start is sent as total_fee, size as day,
            // total as orderkey, amount as zdBusChannelId, end as xwid and isTop as mergePayOut.
            params.put("total_fee", start);
            params.put("day", size);
            params.put("orderkey", total);
            params.put("zdBusChannelId", amount);
            params.put("xwid", end);
            params.put("mergePayOut", isTop);
            params.put("orderkey", total);
            // Country and city come from stored preferences and are sent as empty strings when
            // nothing is stored.
            params.put("country", client.prefsHelper.sharedPreferences.getString("country", ""));
            params.put("city", client.prefsHelper.getString("locationCity", ""));
            HttpHelper.request(ApiUrls.PAY_BY_BANK_CARD, params, new SplitPayCallback(client, client.listener));
        }
    }

    /**
     * 合并到账查询
     */
    public void queryMergePay(int status_total_fee, int status) {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            JSONObject params = new JSONObject();
            // status_total_fee is sent as mergePayOut and status as flag.
            params.put("mergePayOut", status_total_fee);
            params.put("flag", status);
            HttpHelper.request(ApiUrls.MERGE_PAY, params, new MergePayOutCallback(client, client.listener));
        }
    }

    /** Saves the order in which quick pay tries the bank cards (their ids, comma-separated). */
    public void setPayOrder(String bankCardIds, boolean autoSort) {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            JSONObject params = new JSONObject();
            // The id list goes out as given, with no splitting or checking. autoSort is sent as a
            // JSON boolean.
            params.put("payOrder", bankCardIds);
            params.put("autoQuickPayCardOrder", autoSort);
            HttpHelper.request(ApiUrls.SET_PAY_ORDER, params, new SetPayOrderCallback(client, client.listener));
        }
    }

    /** Asks for the user's registration (invite) link. */
    public void getMyRegUrl() {
        if (null != dataSource) {
            PayApiClient client = (PayApiClient) dataSource;
            // Sends no parameters, and RegUrlHandler takes the reply.
            HttpHelper.request(ApiUrls.MY_REG_URL, new RegUrlHandler(client, client.listener));
        }
    }

    // The same queries under the names other screens call them by.
    public void queryAchievement() {
        querySysNotes();
    }

    public void queryVip(int pageNum, String startTime, String endTime, int activePay) {
        // Arguments pass through in the same order, so pageNum becomes the page number and
        // activePay is sent under the same key.
        queryBillsByTime(pageNum, startTime, endTime, activePay);
    }

    public void queryAward(int payType) {
        queryByPayType(payType);
    }
}
