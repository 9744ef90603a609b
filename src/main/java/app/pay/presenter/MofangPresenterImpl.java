package app.pay.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.AuthenticationBankcardInfoActivity;
import com.lorsatix.pay.view.activity.PayMentActivity;
import com.lorsatix.pay.view.javabean.PosBinding;
import com.landicorp.robert.comm.util.StringUtil;
import com.mf.mpos.pub.CommEnum;
import com.mf.mpos.pub.Controler;
import com.mf.mpos.pub.param.ReadCardParam;
import com.mf.mpos.pub.result.LoadMainKeyResult;
import com.mf.mpos.pub.result.LoadWorkKeyResult;
import com.mf.mpos.pub.result.ReadCardResult;

import app.main.pay.contract.MofangPresenter;
import app.pay.core.contract.PosPayPresenter;
import app.pay.core.presenter.PosPayCallback;
import app.pay.net.contract.PosKeyPresenter;
import app.pay.password.PayCallback;
import app.util3.PrefsHelper;

/**
 * The Mofang (MF) reader's presenter: reads the card through the SDK's Controler and hands it to the
 * screen like the Landi controller does, and loads the main and working keys the backend sends.
 * The Controler calls block, so the screens call this from a worker thread.
 */
public class MofangPresenterImpl extends PayPresenter implements PosPayPresenter, PosKeyPresenter, MofangPresenter, PosPayCallback {

    public PayCallback view;
    public Context context;
    public String cardInfo = "";
    public int cardKind = 0;
    public String track2Data = "";
    /** The PIN block the screen sets after the PIN entry ("" when no PIN was entered). */
    public String pinBlock = "";

    public MofangPresenterImpl(PayCallback view) {
        super(view);
        this.view = view;
        this.context = (Context) view;
    }

    @Override
    public void startSwipe(String serialNo, int amount, String remark, String category, String busChannelId) {
        this.serialNo = serialNo;
        PosBinding.DataBean.CustDataBean custDataBean = (PosBinding.DataBean.CustDataBean) PrefsHelper.getInstance().getObject(this.context, "posCustData");
        int timeout = custDataBean != null ? custDataBean.getTimeout() : 50;
        ReadCardParam param = new ReadCardParam();
        param.setTransType(CommEnum.TRANSTYPE.FUNC_SALE);
        param.setTransName(category);
        param.setAmount(amount);
        param.setCardTimeout((byte) timeout);
        param.setPinInput((byte) 0);
        ReadCardResult result = Controler.ReadCard(param);
        if (result.commResult != CommEnum.COMMRET.NOERROR || !result.isSucc()) {
            this.view.showNotice(123456, result.commResult == CommEnum.COMMRET.TIMEOUT
                    ? this.context.getString(R.string.loop_01) : result.commResult.toDisplayName());
            return;
        }
        this.cardNumber = result.pan;
        this.cardKind = result.cardType == 1 ? 0 : 1;
        this.cardInfo = "";
        this.track2Data = new String(result.GetBytes(ReadCardResult.Tag.track2.toByte()));
        this.sessionToken = StringUtil.byte2HexStr(result.GetBytes(ReadCardResult.Tag.icData.toByte()));
        this.terminalId = result.expData;
        this.merchantCode = new String(result.GetBytes(ReadCardResult.Tag.pansn.toByte()));
        this.authCode = StringUtil.byte2HexStr(result.GetBytes(ReadCardResult.Tag.mac.toByte()));
        this.pinBlock = "";
        if (this.view instanceof PayMentActivity) {
            this.view.dismissProgress();
            this.view.showConfirm(timeout, this.cardNumber, this.cardInfo, custDataBean == null || custDataBean.isNeedPin());
        } else if (this.view instanceof AuthenticationBankcardInfoActivity) {
            submitCardData();
        }
    }

    @Override
    public void submitCardData() {
        this.view.dismissProgress();
        this.view.showPayDetails(this.cardNumber, this.cardKind, this.cardInfo, this.pinBlock, this.track2Data,
                this.sessionToken, this.terminalId, this.merchantCode, this.authCode);
    }

    /**
     * masterKey is 32 hex characters of the double-length main key and 8 of its check value; after
     * it loads, the working keys follow.
     */
    @Override
    public void loadMasterKey(String serialNo, String masterKey, String workKey) {
        this.serialNo = serialNo;
        if (TextUtils.isEmpty(masterKey) || masterKey.length() < 40) {
            this.view.showNotice(111111, this.context.getString(R.string.precat));
            return;
        }
        byte[] key = StringUtil.hexStr2Bytes(masterKey.substring(0, 32));
        byte[] half1 = new byte[8];
        byte[] half2 = new byte[8];
        System.arraycopy(key, 0, half1, 0, 8);
        System.arraycopy(key, 8, half2, 0, 8);
        LoadMainKeyResult result = Controler.LoadMainKey(CommEnum.MAINKEYENCRYPT.KEK, CommEnum.KEYINDEX.INDEX0,
                CommEnum.MAINKEYTYPE.DOUBLE, half1, half2, StringUtil.hexStr2Bytes(masterKey.substring(32, 40)));
        if (result.commResult != CommEnum.COMMRET.NOERROR || !result.loadResult) {
            this.view.showNotice(111111, this.context.getString(R.string.precat));
            return;
        }
        querySignState(serialNo);
        if (TextUtils.isEmpty(workKey)) {
            this.view.showNotice(111111, this.context.getString(R.string.page_pinmk));
        } else {
            loadWorkKey(serialNo, workKey);
        }
    }

    /**
     * workKey is the PIN key, the MAC key and (when 120 characters long) the track key, each 32 hex
     * characters encrypted with the main key followed by 8 of its check value.
     */
    @Override
    public void loadWorkKey(String serialNo, String workKey) {
        this.serialNo = serialNo;
        if (TextUtils.isEmpty(workKey) || workKey.length() < 80) {
            this.view.showNotice(111111, this.context.getString(R.string.last_01));
            return;
        }
        boolean withTrack = workKey.length() >= 120;
        byte[] data = StringUtil.hexStr2Bytes(workKey.substring(0, withTrack ? 120 : 80));
        LoadWorkKeyResult result = Controler.LoadWorkKey(CommEnum.KEYINDEX.INDEX0,
                withTrack ? CommEnum.WORKKEYTYPE.DOUBLEMAG : CommEnum.WORKKEYTYPE.DOUBLE, data, data.length);
        if (result.commResult != CommEnum.COMMRET.NOERROR || !result.loadResult) {
            this.view.showNotice(111111, this.context.getString(R.string.last_01));
            return;
        }
        querySign(serialNo);
    }

    @Override
    public void writeKeys(String serialNo, String key, String posKey) {
        loadMasterKey(serialNo, key, posKey);
    }

    @Override
    public void writeWorkKey(String serialNo, String posKey) {
        loadWorkKey(serialNo, posKey);
    }

    @Override
    public void writePosKey(String serialNo, String posKey) {
        loadWorkKey(serialNo, posKey);
    }
}
