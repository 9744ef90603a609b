/*
 * Drives the card reader for card payments and for terminal binding. startCardRead picks an input
 * mode from saved customer data, then searches for a card on a new thread. The card fields are
 * stored on this presenter, and sendCardData later passes them to the view. verifyPasswordAndBind
 * loads the type 0 key, then keys 4, 5 and 6 in turn through PinBindCallback, PinVerifyCallback
 * and PinFinishCallback. It queries the sign-in state after the first key and signs in after the
 * last. The callbacks write into this presenter's public fields, so each new read overwrites the
 * last one's values.
 */
package app.pay.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.PosBinding;

import app.callback.CardReaderManager;
import app.callback.StatusCallback;
import com.cardreader.sdk.core.emv.SearchCallback;
import com.cardreader.sdk.core.emv.TransactionResponse;

import app.presenter.contract.SheetView;
import app.pay.callback.PosPresenter;
import app.pay.net.contract.PayCallbackD;
import app.util3.PrefsHelper;
import app.pay.password.PayCallback;
import common.util.AppUtils;
import app.pay.core.model.FirmwareModel;
import app.pay.core.model.impl.FirmwareModelImpl;

/**
 * POS类Persenter类
 */
public class PosCardPresenter extends PayPresenter implements PayCallbackD {

    /**
     * Obtained through CardReaderManager.getInstance with this context. Every search and key load
     * goes through it.
     */
    public final CardReaderManager cardReader;
    public boolean cardReadInProgress;
    public PayCallback cardView;    // view层
    public SheetView cardModel;
    public Context cardContext;
    /**
     * These card fields start as empty strings and are overwritten by each successful read in
     * either search callback. sendCardData sends them as they stand.
     */
    public String track = "";
    public String cardType = "";
    /**
     * 0 after a type 1 read, 1 after a type 2 or 4 read.
     */
    public int cardTypeCode = 0;
    public String track2 = "";
    public String aid = "";
    public String ksn = "";
    public String pan = "";
    public String appLabel = "";
    public String pinBlock = "";

    public PosCardPresenter(PayCallback view) {
        super(view);
        this.cardView = view;
        // The view must be a Context, because it is cast here and used both for the reader and for
        // string resources.
        cardContext = (Context) view;
        cardReader = CardReaderManager.getInstance(cardContext);
        cardModel = new PosPresenter(this);
    }

    public SearchCallback cardListener;

    /** Fetches the reader's firmware when it needs an update. */
    public FirmwareModel firmwareModel = new FirmwareModelImpl();

    /** The amount of the last card read started, for a read started again. */
    public int lastReadType;

    /**
     * Each letter of the input type adds its value (S 1, I 2, C 4), so 7 allows all three. The
     * field keeps the last value startCardRead set.
     */
    public byte inputMode = 7; // 默认刷插感

    /**
     * 读卡操作,返回track,ksn,cardType
     */
    public void startCardRead(final String finalprice, final int readType, final String day, final String card_type, final String sb) {
        // Saved so that the CardReadTask constructor for a restarted read can search with the same
        // type.
        lastReadType = readType;
        cardListener = cardListener;
        final PosBinding.DataBean.CustDataBean custData = (PosBinding.DataBean.CustDataBean) PrefsHelper.getInstance().getObject(cardContext, "posCustData");

        // 拿到客户定制的数据再去判断是用哪种读卡模式读卡
        if (custData != null) {
            String inputType = custData.getInputType();
            // For example, "SI" gives 1 + 2 = 3 and "IC" gives 2 + 4 = 6. Any other string leaves
            // inputMode as it was.
            if ("SIC".equals(inputType)) {
                inputMode = 7;    // 刷插感
            } else if ("SI".equals(inputType)) {
                inputMode = 3;    // 刷插
            } else if ("SC".equals(inputType)) {
                inputMode = 5;    // 刷感
            } else if ("IC".equals(inputType)) {
                inputMode = 6;    // 插感
            } else if ("S".equals(inputType)) {
                inputMode = 1;   // 刷
            } else if ("I".equals(inputType)) {
                inputMode = 2;   // 插
            } else if ("C".equals(inputType)) {
                inputMode = 4;   // 感
            }

            // inputMode must be set before the thread starts, because CardReadTask.run reads it
            // from this presenter instead of taking it as an argument.
            new Thread(new CardReadTask(this, readType, custData)).start();
        } else {        // 如果没有获取到定制参数
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Without customer data the search uses a timeout of 50, and the confirm
                    // screen is told that no PIN is needed.
                    cardReader.searchCard(inputMode, readType, true, 50, new SearchCallback() {
                        @Override
                        public void onCardRead(TransactionResponse cardData) {
                            // 磁条卡
                            if (cardData.type == 1) {
                                cardTypeCode = 0;
                                cardType = "S";
                            }
                            // IC卡
                            if (cardData.type == 2) {
                                cardTypeCode = 1;
                                cardType = "I";
                            } else if (cardData.type == 4) {
                                cardTypeCode = 1;
                                cardType = "C";
                            }

                            pan = cardData.pan;
                            ksn = cardData.ksn;
                            aid = cardData.aid;
                            appLabel = cardData.appLabel;
                            track = cardData.track;
                            cardView.showConfirm(50, track, cardType, false);
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                            // These are the unsigned forms of the codes CardReadCallback compares
                            // as signed bytes: 196 is -60 there, 195 is -61 and 197 is -59. Codes
                            // not listed here show no notice at all.
                            switch (errorCode) {
                                case 196:
                                    cardView.showNotice(123456, cardContext.getString(R.string.read_timeout));
                                    break;
                                case 195:
                                    cardView.showNotice(123456, "没有识别到卡片,请重新收款");
                                    break;
                                case 213:
                                    cardView.showNotice(123456, "交易取消,请重新收款");
                                    break;
                                case 211:
                                    cardView.showNotice(123456, "交易被拒绝,请重新收款");
                                    break;
                                case 212:
                                    cardView.showNotice(123456, "交易被终止,请重新收款");
                                    break;
                                case 197:
                                    cardView.showNotice(123456, cardContext.getString(R.string.invalid_card));
                                    break;
                            }
                        }
                    });

                }
            }).start();
        }
    }

    /**
     * 将读卡数据交给界面
     */
    public void sendCardData() {
        // Sends whatever the last successful read left. If no read has happened yet, the empty
        // defaults are sent.
        cardView.dismissProgress();
        cardView.showPayDetails(track, cardTypeCode, cardType,
                track2,
                aid,
                ksn,
                pan,
                appLabel,
                pinBlock);
    }


    /**
     * 加载类型0的密钥(前32位十六进制为密钥,32到40位为校验值),成功后继续加载其余密钥
     */
    public void verifyPasswordAndBind(final String sn, String termKey, final String cardNo, final String cardHolder, final String mobilePhone) {
        // A non-empty termKey needs at least 40 characters: characters 0 to 31 are the key and 32
        // to 39 its check value.
        if (TextUtils.isEmpty(termKey)) {
            cardView.showNotice(111111, cardContext.getString(R.string.device_secret_missing));
        } else {
            cardReader.loadEncryptKeys((byte) 0,
                    AppUtils.hexStringToBytes(termKey.substring(0, 32)),
                    AppUtils.hexStringToBytes(termKey.substring(32, 40)),
                    new StatusCallback() {
                        @Override
                        public void onError(int errorCode, String message) {
                            cardView.showNotice(111111, cardContext.getString(R.string.bind_terminal_error) + message);
                        }

                        @Override
                        public void onSuccess() {
                            // Runs before the other keys are checked, so the sign-in state is
                            // queried even when binding then stops for a missing key.
                            onBindSuccess(sn);
                            // The three strings are passed on by position: cardNo loads as the
                            // type 4 key, cardHolder as type 5 and mobilePhone as type 6.
                            if (TextUtils.isEmpty(cardNo) || TextUtils.isEmpty(cardHolder) || TextUtils.isEmpty(mobilePhone)) {
                                cardView.showNotice(111111, cardContext.getString(R.string.device_bind_miss));
                            } else {
                                // 其余三个密钥都存在时继续加载
                                verifyPinAndBind(sn, cardNo, cardHolder, mobilePhone);
                            }
                        }
                    });
        }
    }

    /**
     * 依次加载类型4、5、6的密钥,全部成功后完成绑定
     */
    public void verifyPinAndBind(final String sn, String pinKey, final String cardNo, final String holder) {
        if (TextUtils.isEmpty(pinKey)) {
            cardView.showNotice(111111, cardContext.getString(R.string.pin_secret_missing));
        } else {
            // Only starts the chain. PinBindCallback loads cardNo as type 5, PinVerifyCallback
            // loads holder as type 6, and PinFinishCallback calls finishBinding. A failure at any
            // step shows that step's notice and ends the chain.
            cardReader.loadEncryptKeys((byte) 4,
                    AppUtils.hexStringToBytes(pinKey.substring(0, 32)),
                    AppUtils.hexStringToBytes(pinKey.substring(32, 40)),
                    new PinBindCallback(this, cardNo, holder, sn));
        }
    }


    /** The reader took its main key: its sign-in state is queried. */
    public void onBindSuccess(String sn) {
        querySignState(sn);
    }

    /** The reader took all its work keys: it signs in. */
    public void finishBinding(String sn) {
        querySign(sn);
    }

    /** Loads the work keys (PIN, MAC, track) into the reader: see verifyPinAndBind. */
    public void writeWorkKeys(String sn, String pinKey, String macKey, String trackKey) {
        // macKey takes the cardNo place and trackKey the holder place, so they load as types 5 and
        // 6.
        verifyPinAndBind(sn, pinKey, macKey, trackKey);
    }
}
