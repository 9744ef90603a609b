package bluetooth.swiper;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import com.zenrebex.anf01.lib.bluetooth4.AFBleDevice;
import com.zenrebex.anf01.lib.inter.AFCardType;

import app.ble.config.BleConfig;
import app.bluetooth.socket.BluetoothConnector;
import app.ble.gatt2.BlueManager;
import app.model.CommandFrame;
import common.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwiperController {
    public AFCardType cardType;
    public Context context=null;
    public SwiperCallback callback=null;
    public boolean scanPending=false; //为true时, 下次打开设备的结果改为发送取消交易指令
    public BlueManager blueManager=null;
    public BluetoothAdapter bluetoothAdapter=null; //蓝牙适配器
    public List<AFBleDevice> scannedDevices=new ArrayList<AFBleDevice>();//用于保存 已扫描设备
    public Map<String, String> resultMap=null; //pos执行蓝牙指令的结果
    public Map<String, String> cardInfoMap = null;
    public boolean transacting=false; //是否已进入交易
    public boolean busy = false; //正在与读卡器交换一条指令
    public int transType=0; //交易类型
    public String amount=""; // 交易金额
    public String cardNumber=""; //保存每次交易时的卡号
    /*
     * 构造函数
     */
    public SwiperController(Context context, SwiperCallback callback) {
        this.context = context;
        this.callback = callback;
        BleEventListener listener = this.bleListener;

        //创建BlueManager单例并注册蓝牙广播
        BlueManager.context = context;
        if (BlueManager.instance == null) {
            Utils.logInfo("BlueManager", "blueManager is null and new instance");
            BlueManager.instance = new BlueManager();
            BlueManager.instance.isBle = false;
            Utils.logInfo("BlueManager", "isBLE::" + BlueManager.instance.isBle);
            BlueManager.instance.connectDevice = new BluetoothConnector();
            BlueManager created = BlueManager.instance;
            if (created.receiverRegistered) {
                Utils.logInfo("BlueManager", "unRegistReceive...isRegist::" + created.receiverRegistered);
                if (created.receiverRegistered) {
                    BlueManager.context.unregisterReceiver(created.receiver);
                }
                created.receiverRegistered = false;
            }
            Utils.logInfo("BlueManager", "regisitBluetoothReceiver...");
            created.receiverRegistered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.bluetooth.device.action.FOUND");
            filter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
            filter.addAction("android.bluetooth.adapter.action.SCAN_MODE_CHANGED");
            filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
            filter.addAction("android.bluetooth.device.action.PAIRING_REQUEST");
            filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
            filter.addAction("android.bluetooth.adapter.action.DISCOVERY_STARTED");
            filter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
            BlueManager.context.registerReceiver(created.receiver, filter);
        }

        //注册监听器
        BlueManager manager = BlueManager.instance;
        manager.listener = listener;
        blueManager = manager;
        bluetoothAdapter= BluetoothAdapter.getDefaultAdapter();
    }

    /*
     * 监听BlueManager得到的蓝牙连接事件及扫描事件
     */
    public BleEventListener bleListener= new BleEventListener() {
        @Override
        public void onStateChanged(int state, AFBleDevice device) {
            Utils.logInfo("CAFSwiperController", "state::" + state);
            if (state == 0) {
                if(handler!=null)
                handler.sendEmptyMessage(1002);
            }else if(state== 1){
                if(handler!=null)
                handler.sendEmptyMessage(1001);
            }else{
                if(handler!=null)
                handler.sendEmptyMessage(1004);
            }
        }

        @Override
        public void onScanState(int state, AFBleDevice device) {
            Utils.logInfo("CAFSwiperController", "state::"+state);

            if (state== 1) {
                scannedDevices.clear();
                for(AFBleDevice adev: blueManager.devices){
                    Utils.logError("CAFSwiperController", "address::" + adev.getAddress());
                    scannedDevices.add(adev);
                }
                if(handler!=null)
                handler.sendEmptyMessage(1063);
            }else if(state== 0){
                if(handler!=null)
                handler.sendEmptyMessage(1064);
            }
        }
    };


    /*
     * 当监听到返回下层发来的消息时
     */
    public Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case 1014: //处理打开设备的结果
                    dealOpenDevice();
                    break;

                case 1028:
                    dealPBOCTransTwoTLV();
                    break;

                case 1032:
                    dealPinBlock();
                    break;

                case 1021: //读取卡号
                    transacting=true;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            BlueManager manager = blueManager;
                            Utils.logInfo("BlueManager", "getCardNumber...");
                            HashMap<String, String> map = new HashMap<String, String>();
                            if (!manager.connected) {
                                map.put("0000", "0004");
                            } else {
                                manager.clearReceived();
                                String tag01 = manager.buildTlv("01", "06");
                                String tag02 = manager.buildTlv("02", "00000000ffffff000000");
                                byte[] data = Utils.hexToBytes(tag01 + tag02);
                                manager.lastOrder = Utils.buildOrder('A', 'F', '/', '\u00d1', '"',
                                        manager.sequence, data, '\u0003');
                                byte[] response = manager.sendAndReceive(manager.lastOrder, 0);
                                Utils.logInfo("BlueManager", "receiveRes::"
                                        + (response == null ? 0 : response.length));
                                if (response == null) {
                                    map.put("0000", "0001");
                                } else if (response.length == 2 && response[0] == 48 && response[1] == 55) {
                                    map.put("0000", "0002");
                                } else if (response.length > 5) {
                                    byte status1 = response[4];
                                    byte status2 = response[5];
                                    if (status1 == 48 && status2 == 48) {
                                        map.put("0000", "0000");
                                        int bodyLength = response.length - 6;
                                        byte[] body = new byte[bodyLength];
                                        System.arraycopy(response, 6, body, 0, bodyLength);
                                        map.putAll(manager.parseTlvMap(Utils.parseTlv(body), 2));
                                    } else if (status1 == 48 && status2 == 55) {
                                        map.put("0000", "0002");
                                    } else if (status1 == 48 && status2 == 54) {
                                        map.put("0000", "0003");
                                    } else if (status1 == 48 && status2 == 57) {
                                        map.put("0000", "0005");
                                    } else {
                                        map.put("0000", "0001");
                                    }
                                } else {
                                    map.put("0000", "0001");
                                }
                            }
                            resultMap = map;
                            handler.sendEmptyMessage(1022);
                        }
                    }).start();
                    break;

                case 1022: //处理读磁条信息的结果
                    dealGetTrackInfoTLV();
                    break;

                case 1025: //执行PBOC标准交易
                    transacting=true;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Utils.logInfo("CAFSwiperController", "dealPBOCStandTrans before..." + transType);
                            BlueManager manager = blueManager;
                            int type = transType;
                            String money = amount;
                            Utils.logInfo("BlueManager", "dealPBOCStandTrans...");
                            HashMap<String, String> map = new HashMap<String, String>();
                            if (!manager.connected) {
                                map.put("0000", "0004");
                            } else {
                                String date = BlueManager.dateFormat.format(new Date());
                                String time = BlueManager.timeFormat.format(new Date());
                                String tagList = "9F269F279F109F379F36959A9C9F025F2A829F1A9F039F339F349F359F1E849F099F419F74DF75DF785A575F245F34";
                                String transCode;
                                String amountStr;
                                if (type == 4) {
                                    transCode = "31";
                                    amountStr = "000000000000";
                                } else if (type == 2) {
                                    amountStr = Utils.formatAmount(money);
                                    transCode = "00";
                                } else if (type == 3) {
                                    amountStr = Utils.formatAmount(money);
                                    transCode = "20";
                                    tagList = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F34";
                                } else {
                                    amountStr = "";
                                    transCode = "";
                                    tagList = "";
                                }
                                String tag9A = date != null && !"".equals(date) ? manager.buildTlv("9A", date) : "";
                                String tag9F21 = time != null && !"".equals(time) ? manager.buildTlv("9F21", time) : "";
                                String tag9F02 = amountStr != null && !"".equals(amountStr)
                                        ? manager.buildTlv("9F02", amountStr) : "";
                                String tag9F03 = manager.buildTlv("9F03", "000000000000");
                                String tag9C = "".equals(transCode) ? "" : manager.buildTlv("9C", transCode);
                                String tagDF7C = manager.buildTlv("DF7C", "01");
                                String tagDF70 = manager.buildTlv("DF70", "00");
                                String tagDF71 = manager.buildTlv("DF71", "06");
                                String tagDF72 = manager.buildTlv("DF72", "01");
                                String tagDF73 = manager.buildTlv("DF73", "00");
                                String tagDF35 = "".equals(tagList) ? "" : manager.buildTlv("DF35", tagList);
                                String tlvStr = tag9A + tag9F21 + tag9F02 + tag9F03 + tag9C + tagDF7C + tagDF70
                                        + tagDF71 + tagDF72 + tagDF73 + tagDF35;
                                Utils.logInfo("BlueManager", "tlvStr::" + tlvStr);
                                byte[] data = Utils.hexToBytes(manager.buildTlv("01", tlvStr));
                                manager.lastOrder = Utils.buildOrder('A', 'F', '/', '\u001c', '\u0005',
                                        manager.sequence, data, '\u0003');
                                byte[] response = manager.sendAndReceive(manager.lastOrder, 0);
                                Utils.logInfo("BlueManager", "receiveRes::"
                                        + (response == null ? 0 : response.length));
                                if (response == null) {
                                    map.put("0000", "0001");
                                } else if (response.length == 2 && response[0] == 48 && response[1] == 55) {
                                    map.put("0000", "0002");
                                } else if (response.length > 5) {
                                    byte status1 = response[4];
                                    byte status2 = response[5];
                                    if (status1 == 48 && status2 == 48) {
                                        map.put("0000", "0000");
                                        int bodyLength = response.length - 6;
                                        byte[] body = new byte[bodyLength];
                                        System.arraycopy(response, 6, body, 0, bodyLength);
                                        ArrayList<CommandFrame> list = Utils.parseTlv(body);
                                        if (list == null) {
                                            map.put("0000", "0001");
                                        } else if (list.size() != 3) {
                                            map.put("0000", "0001");
                                        } else {
                                            String random = list.get(2).data;
                                            String icData = list.get(1).data;
                                            String tlvData = list.get(0).data;
                                            if (tlvData != null && !"".equals(tlvData)) {
                                                Map<String, String> tlvMap = manager.parseTlvMap(
                                                        Utils.parseTlv(Utils.hexToBytes(tlvData)), 2);
                                                if (tlvMap == null) {
                                                    map.put("0000", "0001");
                                                } else {
                                                    tlvMap.put("55", icData);
                                                    tlvMap.put("random", random);
                                                    map.putAll(tlvMap);
                                                }
                                            } else {
                                                map.put("0000", "0001");
                                            }
                                        }
                                    } else if (status1 == 48 && status2 == 55) {
                                        map.put("0000", "0002");
                                    } else if (status1 == 48 && status2 == 50 || status1 == 48 && status2 == 54) {
                                        map.put("0000", "0003");
                                    } else {
                                        map.put("0000", "0001");
                                    }
                                } else {
                                    map.put("0000", "0001");
                                }
                            }
                            resultMap = map;
                            handler.sendEmptyMessage(1026);
                        }
                    }).start();
                    break;

                case 1026: //处理PBOC交易返回的TLV
                    dealPBOCTransTLV();
                    break;

                case 1001: //设备已连接
                    callback.onDeviceConnected();
                    break;

                case 1002: //连接失败
                    transacting=false;
                    callback.onDeviceConnectedFailed();
                    break;

                case 1003: //等待设备
                    transacting=false;
                    callback.onWaitingForDevice();
                    break;

                case 1004: // 设备连接断开
                    transacting=false;
                    Utils.logInfo("CAFSwiperController", "AFConstant.STATE_DISCONNECTED");
                    callback.onDeviceDisconnected();
                    break;

                case 1063: // 扫描到设备
                    Utils.logInfo("CAFSwiperController", "AFConstant.STATE_SCAN_SUCCESS");
                    callback.onScannedDevices(scannedDevices);
                    break;

                case 1064: //扫描结束
                    Utils.logInfo("CAFSwiperController", "AFConstant.STATE_SCAN_OVER");
                    callback.onScanOver();
                    break;

                case 1065: //发送取消交易指令并读取结果
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            BlueManager manager = blueManager;
                            if (manager.connected) {
                                manager.clearReceived();
                                byte[] data = Utils.hexToBytes("00");
                                manager.lastOrder = Utils.buildOrder('A', 'F', '/', '\u001d', '\b',
                                        manager.sequence, data, '\u0003');
                                byte[] response = manager.sendAndReceive(manager.lastOrder, 5);
                                Utils.logInfo("BlueManager", "receiveRes::" + Utils.bytesToHex(response));
                                if (response != null && response.length >= 6) {
                                    byte id1 = response[1];
                                    byte id2 = response[2];
                                    Utils.logInfo("BlueManager", "id::" + Utils.bytesToHex(new byte[]{id1, id2}));
                                    if (Utils.toChar(id1) == '\u001d' && Utils.toChar(id2) == '\b') {
                                        byte result = response[4];
                                        Utils.logInfo("BlueManager",
                                                "id::" + Utils.bytesToHex(new byte[]{result, response[5]}));
                                        if (result == 48 && response[5] == 48) {
                                            handler.sendEmptyMessage(1067);
                                        }
                                    }
                                }
                            }
                        }
                    }).start();

                    break;

                case 1066: //只发送取消交易指令
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            BlueManager manager = blueManager;
                            if (manager.connected) {
                                manager.clearReceived();
                                byte[] data = Utils.hexToBytes("00");
                                byte[] order = Utils.buildOrder('A', 'F', '/', '\u001d', '\b',
                                        manager.sequence, data, '\u0003');
                                manager.lastOrder = order;
                                Utils.logInfo("BlueManager", "sendOrder_onlySend::endBytes::" + Utils.bytesToHex(order));
                                BluetoothConnector connectDevice = manager.connectDevice;
                                int sendCount;
                                connectDevice.mbConecting = connectDevice.mConnection.connected;
                                if (connectDevice.mbConecting) {
                                    Utils.logInfo("ConnectDevice", "orderStr::" + Utils.bytesToHex(order));
                                    sendCount = connectDevice.mConnection.send(order, 30);
                                    Utils.logInfo("ConnectDevice", "l::" + sendCount);
                                    if (sendCount != order.length) {
                                        sendCount = 0;
                                    }
                                } else {
                                    sendCount = 0;
                                }
                                Utils.logInfo("BlueManager", "cancleTrans_onlySend::sendCount::" + sendCount);
                            }
                        }
                    }).start();

                    break;

                case 1067: //取消交易成功
                    transacting=false;
                    callback.onCancelTransSuccess();
                    break;

                case 1068: //联机交易请求
                    dealMoneyBlock();
                    break;

                case 1069: //执行PBOC标准交易
                    transacting=true;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Utils.logInfo("CAFSwiperController", "dealPBOCStandTrans before..." + transType);
                            BlueManager manager = blueManager;
                            int type = transType;
                            String money = amount;
                            Utils.logInfo("BlueManager", "dealPBOCStandTrans...");
                            HashMap<String, String> map = new HashMap<String, String>();
                            if (!manager.connected) {
                                map.put("0000", "0004");
                            } else {
                                String date = BlueManager.dateFormat.format(new Date());
                                String time = BlueManager.timeFormat.format(new Date());
                                String tagList = "9F269F279F109F379F36959A9C9F025F2A829F1A9F039F339F349F359F1E849F099F419F74DF75DF785A575F245F34";
                                String transCode;
                                String amountStr;
                                if (type == 4) {
                                    transCode = "31";
                                    amountStr = "000000000000";
                                } else if (type == 2) {
                                    amountStr = Utils.formatAmount(money);
                                    transCode = "00";
                                } else if (type == 3) {
                                    amountStr = Utils.formatAmount(money);
                                    transCode = "20";
                                    tagList = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F34";
                                } else {
                                    amountStr = "";
                                    transCode = "";
                                    tagList = "";
                                }
                                String tag9A = date != null && !"".equals(date) ? manager.buildTlv("9A", date) : "";
                                String tag9F21 = time != null && !"".equals(time) ? manager.buildTlv("9F21", time) : "";
                                String tag9F02 = amountStr != null && !"".equals(amountStr)
                                        ? manager.buildTlv("9F02", amountStr) : "";
                                String tag9F03 = manager.buildTlv("9F03", "000000000000");
                                String tag9C = "".equals(transCode) ? "" : manager.buildTlv("9C", transCode);
                                String tagDF7C = manager.buildTlv("DF7C", "01");
                                String tagDF70 = manager.buildTlv("DF70", "00");
                                String tagDF71 = manager.buildTlv("DF71", "06");
                                String tagDF72 = manager.buildTlv("DF72", "01");
                                String tagDF73 = manager.buildTlv("DF73", "00");
                                String tagDF35 = "".equals(tagList) ? "" : manager.buildTlv("DF35", tagList);
                                String tlvStr = tag9A + tag9F21 + tag9F02 + tag9F03 + tag9C + tagDF7C + tagDF70
                                        + tagDF71 + tagDF72 + tagDF73 + tagDF35;
                                Utils.logInfo("BlueManager", "tlvStr::" + tlvStr);
                                byte[] data = Utils.hexToBytes(manager.buildTlv("01", tlvStr));
                                manager.lastOrder = Utils.buildOrder('A', 'F', '/', '\u001c', '\b',
                                        manager.sequence, data, '\u0003');
                                byte[] response = manager.sendAndReceive(manager.lastOrder, 0);
                                Utils.logInfo("BlueManager", "sendMsg::" + Utils.bytesToHex(manager.lastOrder));
                                Utils.logInfo("BlueManager", "receiveRes::"
                                        + (response == null ? 0 : response.length));
                                if (response == null) {
                                    map.put("0000", "0001");
                                } else if (response.length == 2 && response[0] == 48 && response[1] == 55) {
                                    map.put("0000", "0002");
                                } else if (response.length > 5) {
                                    byte status1 = response[4];
                                    byte status2 = response[5];
                                    if (status1 == 48 && status2 == 48) {
                                        map.put("0000", "0000");
                                        int bodyLength = response.length - 6;
                                        byte[] body = new byte[bodyLength];
                                        System.arraycopy(response, 6, body, 0, bodyLength);
                                        ArrayList<CommandFrame> list = Utils.parseTlv(body);
                                        if (list == null) {
                                            map.put("0000", "0001");
                                        } else if (list.size() != 3) {
                                            map.put("0000", "0001");
                                        } else {
                                            String random = list.get(2).data;
                                            String icData = list.get(1).data;
                                            String tlvData = list.get(0).data;
                                            if (tlvData != null && !"".equals(tlvData)) {
                                                Map<String, String> tlvMap = manager.parseTlvMap(
                                                        Utils.parseTlv(Utils.hexToBytes(tlvData)), 2);
                                                if (tlvMap == null) {
                                                    map.put("0000", "0001");
                                                } else {
                                                    tlvMap.put("55", icData);
                                                    tlvMap.put("random", random);
                                                    map.putAll(tlvMap);
                                                }
                                            } else {
                                                map.put("0000", "0001");
                                            }
                                        }
                                    } else if (status1 == 48 && status2 == 55) {
                                        map.put("0000", "0002");
                                    } else if (status1 == 48 && status2 == 50 || status1 == 48 && status2 == 54) {
                                        map.put("0000", "0003");
                                    } else {
                                        map.put("0000", "0001");
                                    }
                                } else {
                                    map.put("0000", "0001");
                                }
                            }
                            resultMap = map;
                            handler.sendEmptyMessage(1026);
                        }
                    }).start();

                    break;

                default:
                    break;
            }
        }
    };

    /*
     * 处理打开设备指令返回的结果
     */
    private void dealOpenDevice() {
        transacting=false;
        Map<String, String> resMap=resultMap;
        Utils.logInfo("CAFSwiperController", "dealOpenDevice...");


        //如果解析结果为空, 则报结果错误
        if(resultMap==null){
            Utils.logInfo("CAFSwiperController", "dealOpenDevice...resMap is null");
            callback.onResult(1001);
            return;
        }

        String errorCode = resMap.get("0000");
        if ("0001".equals(errorCode)) {
            callback.onResult(1001);
            return;
        }

        if ("0002".equals(errorCode)) {
            callback.onCancel();
            return;
        }

        if ("0006".equals(errorCode)) {
            Utils.logInfo("CAFSwiperController", "取消按键");
            callback.onCancelByKey();
            return;
        }

        if ("0007".equals(errorCode)) {
            Utils.logInfo("CAFSwiperController", "app取消交易");
            callback.onCancelByApp();
            return;
        }

        if (scanPending) {
            handler.sendEmptyMessage(1065);
            scanPending = false;
            return;
        }

        String resTag01 = resMap.get("01");
        if (resTag01 != null) {
            if (resTag01.charAt(0) == '\u0002') {
                cardType = AFCardType.IC_CARD;
                if (!transacting)
                    handler.sendEmptyMessage(1025);
            } else if (resTag01.charAt(0) == '\u0001') {
                cardType = AFCardType.MAGNETIC_CARD;
                if (!transacting)
                    handler.sendEmptyMessage(1021);
            } else if (resTag01.charAt(0) == '\u0003') {
                cardType = AFCardType.RF_CARD;
                if (!transacting)
                    handler.sendEmptyMessage(1069);
            } else {
                callback.onResult(1001);
            }
            callback.onReturnCardType(resTag01);
        }
        String resTag02 = resMap.get("02");
        if (resTag02 != null) {
            BleConfig.key = resTag02;
        }
    }


    /*
     * 处理读磁条信息返回的各标签
     */
    private void dealGetTrackInfoTLV() {
        transacting=false;
        Map<String, String> resMap = resultMap;
        Map<String, String> cardInfoMap = new HashMap<String, String>();
        Utils.logInfo("CAFSwiperController", "getTrackInfoTLV...");
        String errorCode = resMap.get("0000");
        if ("0001".equals(errorCode)) {
            callback.onResult(1001);
            this.cardInfoMap = null;
            return;
        }
        if ("0002".equals(errorCode)) {
            callback.onCancel();
            this.cardInfoMap = null;
            return;
        }
        if ("0003".equals(errorCode)) {
            callback.onResult(2005);
            this.cardInfoMap = null;
            return;
        }
        if ("0005".equals(errorCode)) {
            callback.onNeedInsertICCard();
            this.cardInfoMap = null;
            return;
        }


        String resTag01 = resMap.get("01");
        if (resTag01 != null && !"00".equals(resTag01)) {
            callback.onResult(1002);
            this.cardInfoMap = null;
            return;
        }

        String resTag04 = resMap.get("04");
        if (resTag04 != null) {
            cardInfoMap.put("RANDOM", resTag04);
        } else {
            callback.onResult(1002);
            this.cardInfoMap = null;
            return;
        }

        String resTag05 = resMap.get("05");
        if (resTag05 != null) {
            resTag05 = resTag05.replaceAll("F", "");
            cardNumber = resTag05;
            if (resTag05 == null || "".equals(resTag05)) {
                callback.onResult(1002);
                this.cardInfoMap = null;
                return;
            }
            cardInfoMap.put("CARDNUMBER", resTag05);
        }

        String resTag06 = resMap.get("06");
        if (resTag06 != null) {
            cardInfoMap.put("EXPIRED", resTag06);
        } else {
            callback.onResult(1002);
            this.cardInfoMap = null;
            return;
        }

        String resTag08 = resMap.get("08");
        if (resTag08 != null && ("00".equals(resTag08) || "FF".equals(resTag08))) {
            callback.onResult(2002);
            this.cardInfoMap = null;
            return;
        }

        String resTag09 = resMap.get("09");
        if (resTag09 != null && !"00".equals(resTag09)) {
            "FF".equals(resTag09);
        }

        String resTag0A = resMap.get("0A");
        if (resTag0A != null && resTag0A.length() > 0) {
            cardInfoMap.put("TRACK2", resTag0A);
            cardInfoMap.put("TRACK2LENGTH", String.valueOf(resTag0A.length()));
        } else {
            callback.onResult(2002);
            this.cardInfoMap = null;
            return;
        }


        String resTag0B = resMap.get("0B");
        if (resTag0B != null) {
            cardInfoMap.put("TRACK3", resTag0B);
            cardInfoMap.put("TRACK3LENGTH", String.valueOf(resTag0B.length()));
        }
        cardInfoMap.put("NEEDPIN", "01");

        this.cardInfoMap = cardInfoMap;
        if (this.cardInfoMap != null) {
            callback.onReturnCardInfo(this.cardInfoMap);
        }
    }

    /*
     * 处理PBOC二次授权返回的各标签
     */
    private void dealPBOCTransTwoTLV() {
        transacting=false;
        //转码结果map
        Map<String, String> resMap = resultMap;
        Utils.logInfo("CAFSwiperController", "dealPBOCTransTwoTLV...");

        String errorCode = resMap.get("0000");
        if ("0001".equals(errorCode)) {
            callback.onResult(1001);
            return;
        }
        if ("0002".equals(errorCode)) {
            callback.onCancel();
            return;
        }
        if ("0003".equals(errorCode)) {
            callback.onResult(2005);
            return;
        }

        String resTag75 = resMap.get("DF75");
        if (resTag75 != null) {
            char result = resTag75.charAt(0);
            if ('\u0001' == result) {
                callback.onTransSuccess();
            } else if ('\u0002' == result) {
                callback.onTransSuccess();
            } else if ('\u0004' == result) {
                callback.onResult(1004);
            } else if ('\u0005' == result) {
                callback.onResult(1005);
            } else {
                callback.onResult(1006);
            }
        }
    }

    /*
     * 处理PBOC交易返回的TLV数据
     */
    private void dealPBOCTransTLV() {
        transacting=false;
        //转码结果map
        Map<String, String> resMap = resultMap;
        Utils.logInfo("CAFSwiperController", "dealPBOCTransTLV...");
        //封装最终处理过结果的 map
        Map<String, String> cardInfoMap = new HashMap<String, String>();

        String exemessage = resMap.get("0000");
        if ("0001".equals(exemessage)) {
            callback.onResult(1001);
            this.cardInfoMap = null;
            return;
        }
        if ("0002".equals(exemessage)) {
            callback.onCancel();
            this.cardInfoMap = null;
            return;
        }
        if ("0003".equals(exemessage)) {
            callback.onResult(2005);
            this.cardInfoMap = null;
            return;
        }

        String resTag57 = resMap.get("57");
        //根据是否有标签57, 判断读卡成功与否
        if (resTag57 != null) {
            cardInfoMap.put("TRACK2LENGTH", String.valueOf(resTag57.length()));

            cardInfoMap.put("TRACK2", resTag57);
        } else {
            callback.onResult(2002);
            this.cardInfoMap = null;
            return;
        }


        String resTag5A = resMap.get("5A");
        if (resTag5A != null) {
            resTag5A = resTag5A.replaceAll("F", "");
            cardNumber = resTag5A;
            if (resTag5A == null || "".equals(resTag5A)) {
                callback.onResult(1002);
                this.cardInfoMap = null;
                return;
            }
            cardInfoMap.put("CARDNUMBER", cardNumber);
        }

        String resTag34 = resMap.get("5F34");
        if (resTag34 != null && !"".equals(resTag34)) {
            cardInfoMap.put("CRDSQN", resTag34);
        } else {
            cardInfoMap.put("CRDSQN", "00");
        }

        String resTag24 = resMap.get("5F24");
        if (resTag24 != null && !"".equals(resTag24)) {
            cardInfoMap.put("EXPIRED", resTag24);
        } else {
            cardInfoMap.put("EXPIRED", "00");
        }

        String resTagRMD = resMap.get("random");
        if (resTagRMD != null && !"".equals(resTagRMD)) {
            cardInfoMap.put("RANDOM", resTagRMD);
        } else {
            cardInfoMap.put("RANDOM", "00");
        }

        String resTag75 = resMap.get("DF75");
        if (resTag75 != null) {
            if ("09".equals(resTag75)) {
                String resTag55 = resMap.get("55");
                Utils.logInfo("CAFSwiperController", "region_55_len::" + (resTag55 == null ? 0 : resTag55.length()));
                String icDataStr = resTag55;
                cardInfoMap.put("ICDATA", icDataStr);
                cardInfoMap.put("NEEDPIN", "01");
            } else if ("03".equals(resTag75)) {
                String resTag55 = resMap.get("55");
                Utils.logInfo("CAFSwiperController", "region_55_len::" + (resTag55 == null ? 0 : resTag55.length()));
                String icDataStr = new String(Utils.bytesToChars(Utils.hexToBytes(resTag55)));
                cardInfoMap.put("ICDATA", icDataStr);
                cardInfoMap.put("NEEDPIN", "00");
            } else {
                if ("02".equals(resTag75)) {
                    callback.onResult(1004);
                } else if ("05".equals(resTag75)) {
                    callback.onResult(1005);
                } else {
                    callback.onResult(1006);
                }
                this.cardInfoMap = null;
                return;
            }
        }

        this.cardInfoMap = cardInfoMap;
        if (this.cardInfoMap != null) {
            this.cardInfoMap.put("ICCARDFLAG", "01");
            callback.onReturnCardInfo(this.cardInfoMap);
        }
    }

    /*
     * 处理PinBlock返回的结果
     */
    private void dealPinBlock() {
        transacting=false;
        //转码结果map
        Map<String, String> resMap = resultMap;
        Utils.logInfo("CAFSwiperController", "dealPinBlock...");
        if (resMap == null) {
            callback.onResult(1001);
            return;
        }

        Map<String, String> changeMap = new HashMap<String, String>();
        String errorCode = resMap.get("0000");
        if ("0001".equals(errorCode)) {
            callback.onResult(1001);
            return;
        }

        if ("0002".equals(errorCode)) {
            callback.onCancel();
            return;
        }

        if ("0006".equals(errorCode)) {
            callback.onCancelByKey();
            return;
        }

        if ("0007".equals(errorCode)) {
            callback.onCancelByApp();
            return;
        }

        String resTag01 = resMap.get("01");
        if (resTag01 != null) {
            //PinBlock
            changeMap.put("PINBLOCK", resTag01);
            callback.onReturnPinBlock(changeMap);
        } else { //解析错误
            callback.onResult(1001);
        }
    }

    /*
     * 处理联机交易请求返回的结果
     */
    private void dealMoneyBlock() {
        transacting=false;
        Map<String, String> resMap = resultMap;
        Utils.logInfo("CAFSwiperController", "dealMoneyBlock...");
        String retCode = resMap.get("0000");
        if ("0001".equals(retCode)) {
            callback.onResult(1001);
        } else if ("0002".equals(retCode)) {
            callback.onCancel();
        } else if ("0006".equals(retCode)) {
            callback.onCancelByKey();
        } else {
            String moneyFlag = resMap.get("01");
            if (moneyFlag == null) {
                callback.onResult(1001);
                return;
            }

            callback.onMoneyTransRequest();
        }
    }

    /** Looks for readers: the found ones come as scan events. */
    public void startScanDevice() {
        blueManager.devices.clear();
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }
            bluetoothAdapter.startDiscovery();
        }
    }

    public void stopScanDevice() {
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
    }

    /** Connects to the reader at this address on a worker thread; the outcome is a link event. */
    public void connectDevice(String address) {
        new Thread(new app.ble.gatt2.ConnectTask(blueManager, address, 20000L)).start();
    }
}
