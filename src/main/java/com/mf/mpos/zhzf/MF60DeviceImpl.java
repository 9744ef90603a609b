/*
 * Wraps the card-reader Controler SDK in callback-style methods. Each operation hands its
 * arguments and an IApiReturn callback to an ApiExecutorService built over an
 * MF60DeviceImplLongTask. The callback casts the delivered Object to the type returned by the
 * same-named MF60DeviceImplLongTask method, then calls either the listener's success method or
 * onError. Controler.listener is switched between two IControlerListener instances to decide
 * whether a device plug-out reaches the caller. setDebug, initSDK, closeDevice, destorySDK and
 * displayLines run directly on the caller's thread instead of going through the executor.
 */
package com.mf.mpos.zhzf;

import android.content.Context;
import android.util.Log;

import com.mf.mpos.pub.CommEnum;
import com.mf.mpos.pub.Controler;
import com.mf.mpos.pub.result.ConnectPosResult;
import com.mf.mpos.pub.result.LoadWorkKeyResult;
import com.mf.mpos.pub.result.ReadPosInfoResult;
import com.mf.mpos.yj.ApiExecutorService;
import com.mf.mpos.yj.IApiReturn;

import pos.callback.CancelListener;
import pos.callback.CardDetectListener;
import pos.callback.CardInfo;
import pos.callback.CardInfoListener;
import pos.callback.CardReadListener;
import pos.callback.CodeListener;
import pos.callback.CompletionListener;
import pos.callback.ConfigStub;
import pos.callback.DataListener;
import pos.callback.DeviceStub;
import pos.callback.DevInfoListener;
import pos.callback.FetchDevInfo;
import pos.callback.LogStub;
import pos.callback.PbocData;
import pos.callback.PbocListener;
import pos.callback.ProcessListener;
import pos.callback.ReadyListener;
import pos.callback.ResultListener;
import pos.callback.SessionListener;
import pos.callback.SessionStub;
import pos.callback.StopListener;
import pos.callback.WorkKeyStub;

public class MF60DeviceImpl {
    public static final String TAG = "MF60DeviceImpl";
    /**
     * Shared instance handed out by getInstance; it is created on first use and not cleared
     * anywhere in this class.
     */
    public static MF60DeviceImpl simpleDeviceImpl;
    /**
     * Only read here, by getDeviceInfo, which copies this and curretMac into FetchDevInfo; both
     * stay empty strings until assigned from outside.
     */
    public String curretName = "";
    public String curretMac = "";
    /**
     * Holds the proxy most recently passed to startWaitingCard.
     */
    public LogStub last = null;

    /**
     * Installed by closeDevice while it disconnects, so that plug events during the disconnect are
     * only logged and do not reach deviceLoseListener.
     */
    public Controler.IControlerListener emptylistener = new Controler.IControlerListener() {
        @Override
        public void device_Plugin(String mac) {
            Log.i(TAG, "listener device_Plugin " + mac);
        }

        @Override
        public void device_Plugout(String mac) {
            Log.i(TAG, "listener device_Plugout " + mac);
        }
    };

    public CancelListener deviceLoseListener = null;
    /**
     * Active observer: plug-in is only logged, while plug-out is forwarded to deviceLoseListener
     * as onCancel.
     */
    public Controler.IControlerListener deviceStatusObserverlistener = new Controler.IControlerListener() {
        @Override
        public void device_Plugin(String mac) {
            Log.i(TAG, "deviceStatusObserverlistener device_Plugin " + mac);
        }

        @Override
        public void device_Plugout(String mac) {
            Log.i(TAG, "deviceStatusObserverlistener device_Plugout " + mac);
            // deviceLoseListener stays null until deviceStatusObserver is called, so a plug-out
            // before that is only logged.
            if (deviceLoseListener != null)
                deviceLoseListener.onCancel();
        }
    };

    public final ApiExecutorService apr;
    public Context cxt;

    /**
     * The same Context is given to both the long-task object and the executor that runs it.
     */
    public MF60DeviceImpl(final Context ctx){
        cxt = ctx;
        apr = new ApiExecutorService(new MF60DeviceImplLongTask(ctx), cxt);
    }

    /**
     * Lazy creation, so the Context from the first call is the one kept; ctx passed on later calls
     * has no effect.
     */
    public static MF60DeviceImpl getInstance(final Context ctx){
        if(simpleDeviceImpl == null){
            simpleDeviceImpl = new MF60DeviceImpl(ctx);
        }
        return simpleDeviceImpl;
    }

    //开启模块debug模式
    public void setDebug(final boolean enabled) {
        Controler.openlog(enabled);
    }

    // 初始化SDK
    public void initSDK(Context cxt1){
        // Initialises Controler in Bluetooth mode using the Context captured by the constructor.
        Controler.Init(cxt,
                CommEnum.CONNECTMODE.BLUETOOTH, 28);
    }

    //    监听设备接入状态
    public void deviceStatusObserver(CancelListener cancel){
        // The listener is stored before the observer is installed, so a plug-out event already
        // finds the listener in place.
        deviceLoseListener = cancel;
        Controler.listener = deviceStatusObserverlistener;
    }

    //    连接设备
    public void connectDevice(
            final String device,
            final String name,
            final ResultListener listener){
        apr.run(device, name, new IApiReturn(){
            @Override
            public void OnReturn(Object value) {
                // A false bConnected is reported as onError with code 0, with no further detail.
                if (((ConnectPosResult)value).bConnected){
                    listener.onComplete();
                } else{
                    listener.onError(0, "connect error");
                }
            }
        });
    }

    //    查询设备信息
    public void getDeviceInfo(final DevInfoListener listener){
        apr.run(new IApiReturn(){
            @Override
            public void OnReturn(Object value) {
                ReadPosInfoResult resutl = (ReadPosInfoResult) value;
                // Device info is built only on NOERROR; on any other result, the error code is the
                // ordinal of that COMMRET value.
                if(resutl.commResult == CommEnum.COMMRET.NOERROR){
                    FetchDevInfo fetchDevInfo = new FetchDevInfo();
                    fetchDevInfo.ksn = resutl.sn;
                    fetchDevInfo.hardwareVer = resutl.posVer;
                    fetchDevInfo.mac = curretMac;
                    fetchDevInfo.name = curretName;
                    fetchDevInfo.deviceType = "MF60";
                    fetchDevInfo.deviceModel = "MF60";
                    listener.onDevInfo(fetchDevInfo);
                } else{
                    listener.onError(resutl.commResult.ordinal(), "getDeviceInfo error");
                }
            }
        });
    }


    // 更新Aid列表
    public void updateAid(final String[] aid, final ProcessListener listener){
        apr.run(aid, new IApiReturn(){
            @Override
            public void OnReturn(Object value) {
                // True only when the AID table was cleared and every entry was added; see
                // updateAid in MF60DeviceImplLongTask.
                boolean result = (Boolean)value;
                if(result){
                    listener.onFinish();
                } else{
                    listener.onError(-1, "updateAid");
                }
            }
        });
    }

    // 更新公钥列表
    public void updateRid(final String[] rid,final ProcessListener listener){
        apr.run(rid, new IApiReturn(){
            @Override
            public void OnReturn(Object value) {
                // True only when the public-key table was cleared and every entry was added.
                boolean result = (Boolean)value;
                if(result){
                    listener.onFinish();
                } else{
                    listener.onError(-1, "updateRid");
                }
            }
        });
    }


    // 更新工作密钥
    public void updateWorkingKey(final WorkKeyStub workKey,final SessionListener listener){
        apr.run(workKey, new IApiReturn(){
            @Override
            public void OnReturn(Object value) {
                LoadWorkKeyResult loadWorkKeyResult = (LoadWorkKeyResult)value;

                // A null result is reported as success through onFinish.
                if(loadWorkKeyResult ==  null){
                    listener.onFinish();
                } else {
                    loadWorkKeyResult.commResult.toDisplayName();
                    // Success needs both a NOERROR link and a true loadResult. A key that loads
                    // with false over a good link is still reported with the ordinal of NOERROR as
                    // its error code.
                    if(loadWorkKeyResult.commResult.equals(CommEnum.COMMRET.NOERROR)){
                        if(loadWorkKeyResult.loadResult){
                            listener.onFinish();
                        } else{
                            listener.onError(loadWorkKeyResult.commResult.ordinal(),"updateWorkingKey error");
                        }
                    } else{
                        listener.onError(loadWorkKeyResult.commResult.ordinal(),"updateWorkingKey error");
                    }
                }
            }
        });
    }

    // 计算Mac值
    public void calculateMac(final String data, final DataListener listener){
        apr.run(data, new IApiReturn(){
            @Override
            public void OnReturn(Object value) {
                byte mac[]  = (byte[])value;
                // Null means CalMac did not return NOERROR; the MAC bytes are passed through
                // unchanged.
                if(mac != null){
                    listener.onData(mac);
                } else{
                    listener.onError(-1, "calculateMac error");
                }
            }
        });
    }

    // 等待卡片
    public void startWaitingCard(final LogStub proxy, final CodeListener listener){
        // The proxy is stored before dispatch, so last is already set while the wait is running.
        last = proxy;
        apr.run(proxy, new IApiReturn(){
            @Override
            public void OnReturn(Object value) {
                int cardType = (Integer)value;
                // Two sentinel values map to onError: -999 gives -1 and -998 gives -2. Any other
                // integer, negative ones included, goes to onStatus as the card type.
                if(cardType == -999){
                    listener.onError(-1, "startWaitingCard error");
                } else if(cardType == -998){
                    listener.onError(-2, "cardType error");
                } else{
                    listener.onStatus(cardType);
                }
            }
        });
    }

    // 终止PBOC流程
    public void pbocStop(final StopListener listener){
        apr.run(new IApiReturn(){
            @Override
            public void OnReturn(Object value) {
                // onStop fires whatever value is delivered.
                listener.onStop();
            }
        });
    }

    // 中断当前交易
    public void interruptCMD(){
        // CancelComm runs at once on the calling thread, before the no-argument apr.run call.
        Controler.CancelComm();
        apr.run();
    }

    // 关闭设备
    public void closeDevice(final CompletionListener listener){
        // The listener swap wraps only the disconnect. onComplete is called before the status
        // observer is restored, so a caller reacting in onComplete still sees emptylistener
        // installed.
        Controler.listener = emptylistener;
        Controler.disconnectPos();
        listener.onComplete();
        Controler.listener = deviceStatusObserverlistener;
    }

    // 读取IC卡数据
    public void startPBOCReadICData(final CardReadListener listener){
        apr.run(new IApiReturn(){
            @Override
            public void OnReturn(Object value) {
                CardInfo cardinfo = (CardInfo)value;
                // Null means the IC read produced no card data.
                if(cardinfo != null){
                    listener.onCardRead(cardinfo);
                } else{
                    listener.onError(-1, "startPBOCReadICData error");
                }
            }
        });
    }

    // 读取磁条卡数据
    public void startPBOCReadCipherData(final CardDetectListener listener){
        apr.run(new IApiReturn(){
            @Override
            public void OnReturn(Object value) {
                CardInfo cardinfo = (CardInfo)value;
                // Null means ReadMagcard failed; see startPBOCReadCipherData in
                // MF60DeviceImplLongTask.
                if(cardinfo != null){
                    listener.onCardDetected(cardinfo);
                } else{
                    listener.onError(-1, "startPBOCReadICData error");
                }
            }
        });
    }

    //	IC卡联机处理
    public void onLineICProcess(final DeviceStub stub,final PbocListener listener){
        apr.run(stub, new IApiReturn(){
            @Override
            public void OnReturn(Object value) {
                PbocData pocdata = (PbocData)value;
                // A null PbocData becomes onError -1; any non-null value is passed on as it is.
                if(pocdata != null){
                    listener.onPbocData(pocdata);
                } else{
                    listener.onError(-1, "onLineICProcess error");
                }
            }
        });
    }

    // 密码键盘输入
    public void  inputPin(final ConfigStub config, final CardInfoListener listener) {
        apr.run(config, new IApiReturn(){
            @Override
            public void OnReturn(Object value) {
                CardInfo obj = (CardInfo)value;
                // A null CardInfo becomes onError -1.
                if(obj != null){
                    listener.onCardInfo(obj);
                } else{
                    listener.onError(-1, "inputPin error");
                }
            }
        });
    }

    public void    destorySDK(){
        // Releases the SDK; Controler.listener is left as it is.
        Controler.Destory();
    }

    public void    displayLines(final SessionStub sessionStub,final ReadyListener readyListener){
        // Reports ready at once, with no device command sent.
        readyListener.onReady();
    }
}
