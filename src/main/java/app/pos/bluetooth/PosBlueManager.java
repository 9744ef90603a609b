package app.pos.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;

import com.mobile.pos.lib.BLE.POSBle;
import com.mobile.pos.lib.Socket.POSBleDevice;

import app.device.ipc.BleCallback;
import app.device.ipc.BleConnector;
import app.pos.protocol.PosProtocol;
import app.pos.comm.BlueComm;
import app.pos.comm.ConnectionState;
import app.pos.swipe.PinCallback;
import app.pos.swipe.PosController;
import app.pos.util.BleLogUtil;
import app.pos.util.FrameBuilder;
import app.util2.LogMessages;
import app.vision.engine.ByteUtil;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 *蓝牙POS连接管理器
 */

public class PosBlueManager {
	public char sequence = 0x00;
	public byte[] lastFrame = null;
	public boolean sdkMode = false;
	public List<POSBleDevice> foundDevices = new ArrayList<>();
	public BleConnector linkHolder;

	public BleCallback bleListener = new BleCallback() {
		@Override
		public void onComplete(POSBle posBle) {
			BleLogUtil.logInfo(TAG, " POSBleListener onComplete  POSBle.getMsg()");
			if (posBle != null) {
				BleLogUtil.logInfo(TAG, "" + posBle.getMsg());
				switch (posBle.getAction()) {
					case POSBle.ConnectOk:
						BleLogUtil.logInfo(TAG, " ConnectOk");
						break;
					case POSBle.InitOk:
						BleLogUtil.logInfo(TAG, "");
						connected = true;
						connectedDevice = (POSBleDevice) posBle.getBiz();
						((PosController.Callback) eventListener).onConnection(1, connectedDevice);
						break;
					case POSBle.DisConnect:
						BleLogUtil.logInfo(TAG, " 断开蓝牙连接 ");
						if (connectedDevice != null) {
							connected = false;
							((PosController.Callback) eventListener).onConnection(2, connectedDevice);
						}
						break;
					case POSBle.BleServiceOk:
						BleLogUtil.logInfo(TAG, "成功启动蓝牙service");
						break;
					case POSBle.AddOk:
						BleLogUtil.logInfo(TAG, " AddOk");
						POSBleDevice addedDevice = (POSBleDevice) posBle.getBiz();
						if (addedDevice != null && isAllowedName(PosBlueManager.this, addedDevice.getDeviceName())) {
							foundDevices.add(addedDevice);
							((PosController.Callback) eventListener).onDiscovery(1, addedDevice);
						}
						break;
					case POSBle.StopScan:
						BleLogUtil.logInfo(TAG, "回调函数中的。。。停止扫描");
						if (discovering) {
							discovering = false;
							((PosController.Callback) eventListener).onDiscovery(0, null);
						}
						break;
					case POSBle.ReadOk:
						BleLogUtil.logInfo(TAG, " 读取数据成功 ");
						String hexString = posBle.getMsg();
						BleLogUtil.logInfo(TAG, " ReadOk get the hexString is >>>>> " + hexString);
						break;
					case POSBle.WriteOk:
						BleLogUtil.logInfo(TAG, " 写入数据成功 ");
						break;
					case POSBle.RssiOk:
						BleLogUtil.logInfo(TAG, "读取距离成功");
						break;
					case POSBle.Error:
						int errorCode = posBle.getStatus();
						String errorMsg = posBle.getMsg();
						String deviceAddress = (String) posBle.getBiz();
						BleLogUtil.logInfo(TAG, "errorCode::" + errorCode + ">>>errorMsg::" + errorMsg + ">>>deviceAddress::" + deviceAddress);
						if (errorCode == 101) {
						} else if (errorCode == 103) {
							connected = false;
							((PosController.Callback) eventListener).onConnection(2, connectedDevice);
						} else if (errorCode == 104) {
							connected = false;
							((PosController.Callback) eventListener).onConnection(0, connectedDevice);
						} else if (errorCode == 120) {
						} else if (errorCode == 105) {
							((PosController.Callback) eventListener).onConnection(0, connectedDevice);
							connected = false;
						} else if (errorCode == 102) {
							((PosController.Callback) eventListener).onConnection(0, connectedDevice);
							connected = false;
						} else if (errorCode == 124) {
							BleLogUtil.logInfo(TAG, "ERROR_BIND_SERVICES");
							connected = false;
							((PosController.Callback) eventListener).onDiscovery(0, null);
						}
						break;
					default:
						break;
				}
			}
		}
	};
	public Handler delayHandler;
	public static PosBlueManager instance = null;
	public static SimpleDateFormat timestampFormat = new SimpleDateFormat("");
	public static SimpleDateFormat transDateFormat = new SimpleDateFormat("");
	public static SimpleDateFormat transTimeFormat = new SimpleDateFormat("");
	public PinCallback eventListener;
	public BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	public BroadcastReceiver bluetoothReceiver;

	private static final String TAG = "POSBlueManager";
	public static Context context;
	public List<String> serviceFilters = null;
	public List<String> allowedNames = null;
	public boolean pending;
	public boolean ready = false;
	public boolean discovering = false;
	public POSBleDevice connectedDevice;
	public boolean connected = false;
	public ConnectionState connectionState = new ConnectionState();

	public PosBlueManager() {
		new HashMap<>();
		bluetoothReceiver = new BroadcastReceiver() {
			public BluetoothDevice device;
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				if (BluetoothDevice.ACTION_FOUND.equals(action)) {
					device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
					BleLogUtil.logInfo(TAG, "onDeviceDiscovered...");

					// If the device does not have a name, assign the address to be its name
					String deviceName = device.getName();
					if (deviceName == null) {
						BleLogUtil.logWarn(TAG, "设备名称为空...地址::" + device.getAddress());
						deviceName = device.getAddress().replace(":", "");
					}
					BleLogUtil.logInfo(TAG, "获得设备名称::" + deviceName);

					POSBleDevice posBleDevice = new POSBleDevice(deviceName, device.getAddress(), "");
					if (isAllowedName(PosBlueManager.this, posBleDevice.getDeviceName())) {
						foundDevices.add(posBleDevice);
						((PosController.Callback) eventListener).onDiscovery(1, posBleDevice);
					}
				} else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
					device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
					BleLogUtil.logInfo(TAG, "蓝牙连接断开:" + device.getAddress().substring(0, 2));

					if (connectedDevice != null)
						if (connectedDevice.getAddress().equals(device.getAddress())) {
							connected = false;
							((PosController.Callback) eventListener).onConnection(2, connectedDevice);
						}
				} else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
					BleLogUtil.logInfo(TAG, "ACTION_BOND_STATE_CHANGED。。。");
				} else if (BluetoothAdapter.ACTION_SCAN_MODE_CHANGED.equals(action)) {
					BleLogUtil.logInfo(TAG, "ACTION_SCAN_MODE_CHANGED");
				} else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
					int bleState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
					BleLogUtil.logInfo(TAG, "ACTION_STATE_CHANGED>>>bleState::" + bleState);
					device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

					BleLogUtil.logInfo(TAG, "蓝牙打开/关闭:");
					if (connectedDevice != null)
						if (bleState == BluetoothAdapter.STATE_OFF) {
							connected = false;
							((PosController.Callback) eventListener).onConnection(2, connectedDevice);
						}
				} else if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action)) {

					BleLogUtil.logInfo(TAG, "PAIRING_REQUEST...");
					try {
						BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
						// Only the reader being connected is confirmed.
						if (bluetoothDevice.getAddress().equalsIgnoreCase(connectionState.blueComm.macAddress)) {
							bluetoothDevice.setPairingConfirmation(true);
							abortBroadcast();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		};
		delayHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 1) {
					BleLogUtil.logInfo(TAG, "receive delay msg");
					if (discovering)
						stopDiscovery();
				}
			}
		};
	}

	/**
	 * here are the start swipe card business
	 */
	public Map<String, String> startCardSwipe(String amount, int type, int time, int runType) {
		BleLogUtil.logInfo(TAG, "startCSwipe...");
		Map<String, String> res = new HashMap<String, String>();
		if (!connected) {
			res.put("0000", "0004");
			return res;
		}
		nextSequence();
		String typeStr = Integer.toString(type);
		int length = typeStr.length();
		if (length == 1) {
			typeStr = "0" + typeStr;
		} else if (length > 2) {
			typeStr = typeStr.substring(length - 2);
		}
		String _04_reserved2 = "";
		String runLevel = "";
		runLevel = buildTlvField(runLevel, typeStr);
		String timeOutHex = Integer.toHexString(time);
		length = timeOutHex.length();
		if (length == 1) {
			timeOutHex = "0" + timeOutHex;
		} else if (length > 2) {
			timeOutHex = timeOutHex.substring(length - 2);
		}
		String _00_timeOutData = "";//delay
		_00_timeOutData = buildTlvField(_00_timeOutData, timeOutHex);
		String _01_amount = "";
		_01_amount = buildTlvField(_01_amount, BleLogUtil.formatValue(amount));
		String _02_timestamp = "";
		String date_ = timestampFormat.format(new Date());
		_02_timestamp = buildTlvField(_02_timestamp, date_);

		if (runType == 2) {
			_04_reserved2 = "";
		}

		String message = runLevel + _00_timeOutData + _01_amount + _02_timestamp + buildTlvField("", _04_reserved2);
		final char cmdCode = 0x81;
		final char oprCode = 0x00;
		byte[] sendBytes = FrameBuilder.build('\u0002', cmdCode, oprCode, BleLogUtil.hexStringToBytes(message), '\u0003');
		lastFrame = sendBytes;
		String tag = "POSBlueManager";
		LogMessages.appendEncodedBytesToLog(sendBytes, LogMessages.newBuilderWith("send::"), tag);
		sendBytes = sendAndReceive(sendBytes, time + 10);
		LogMessages.appendEncodedBytesToLog(sendBytes, LogMessages.newBuilderWith("receiveRes::"), tag);

		if (checkResponse(res, sendBytes, cmdCode, oprCode)) return res;
		else {
			if (sendBytes.length > 5 && sendBytes[1] == 0x30 && sendBytes[2] == 0x30) {
				res.put("0000", "0000");
				byte[] data = stripHeader(sendBytes);
				ArrayList<ConnectInfo> connInfo = BleLogUtil.parseTlv(data);
				if (connInfo != null) {
					Map<String, String> tempData = this.toResultMap(connInfo, 1);
					if (tempData != null) {
						res.putAll(tempData);
					}
				}
			} else {
				res.put("0000", "0001");
			}
		}
		return res;
	}

	/**
	 * here are the card number business
	 */
	public Map<String, String> getCardNumber() {
		BleLogUtil.logInfo(TAG, "getCardNumber...");
		Map<String, String> res = new HashMap<String, String>();
		if (!connected) {
			res.put("0000", "0004");
			return res;
		}
		nextSequence();
		String field00 = buildTlvField("", "");
		String field01 = buildTlvField("", "");
		String card_num = field00 + field01;
		final char cmdCode = 0x81;
		final char oprCode = 0x01;
		byte[] sendBytes = FrameBuilder.build('\u0002', cmdCode, oprCode, BleLogUtil.hexStringToBytes(card_num), '\u0003');
		lastFrame = sendBytes;
		String tag = "POSBlueManager";
		LogMessages.appendEncodedBytesToLog(sendBytes, LogMessages.newBuilderWith("send::"), tag);
		sendBytes = this.sendAndReceive(sendBytes, 0);
		LogMessages.appendEncodedBytesToLog(sendBytes, LogMessages.newBuilderWith("receiveRes::"), tag);
		if (checkResponse(res, sendBytes, cmdCode, oprCode)) return res;
		else {
			if (sendBytes.length > 5 && sendBytes[1] == 0x30 && sendBytes[2] == 0x30) {
				res.put("0000", "0000");
				byte[] data = this.stripHeader(sendBytes);
				ArrayList<ConnectInfo> connInfo = BleLogUtil.parseTlv(data);
				if (connInfo == null) {
					res.put("0000", "0001");
					return res;
				}
				Map<String, String> connInfoM = this.toResultMap(connInfo, 2);
				res.putAll(connInfoM);
			} else {
				res.put("0000", "0001");
			}
		}
		return res;
	}

	/**
	 * here are the pos device information business
	 */
	public Map<String, String> getDeviceInfo() {
		BleLogUtil.logInfo(TAG, "getDeviceInfo...");
		Map<String, String> res = new HashMap<String, String>();
		if (!connected) {
			res.put("0000", "0004");
			return res;
		}
		nextSequence();
		final char cmdCode = 0x83;
		final char oprCode = 0x02;
		byte[] sendBytes = FrameBuilder.build('\u0002', cmdCode, oprCode, null, '\u0003');
		lastFrame = sendBytes;
		String tag = "POSBlueManager";
		LogMessages.appendEncodedBytesToLog(sendBytes, LogMessages.newBuilderWith("send::"), tag);
		sendBytes = this.sendAndReceive(sendBytes, 0);
		LogMessages.appendEncodedBytesToLog(sendBytes, LogMessages.newBuilderWith("receiveRes::"), tag);

		if (checkResponse(res, sendBytes, cmdCode, oprCode)) return res;
		else {
			if (sendBytes.length > 5 && sendBytes[1] == 0x30 && sendBytes[2] == 0x30) {
				res.put("0000", "0000");
				byte[] data = stripHeader(sendBytes);
				ArrayList<ConnectInfo> connInfo = BleLogUtil.parseTlv(data);
				Map<String, String> connInfoM = this.toResultMap(connInfo, 2);
				String _01_vs = connInfoM.get("01");
				String _01_v = new String(BleLogUtil.decodeBytes(BleLogUtil.hexStringToBytes(_01_vs)));
				String _02_vs = connInfoM.get("02");
				String _02_v = new String(BleLogUtil.decodeBytes(BleLogUtil.hexStringToBytes(_02_vs)));
				String _03_vs = connInfoM.get("03");
				String _03_v = new String(BleLogUtil.decodeBytes(BleLogUtil.hexStringToBytes(_03_vs)));
				String _04_vs = connInfoM.get("04");
				String _04_v = new String(BleLogUtil.decodeBytes(BleLogUtil.hexStringToBytes(_04_vs)));
				String _06_vs = connInfoM.get("06");
				String _06_v = new String(BleLogUtil.decodeBytes(BleLogUtil.hexStringToBytes(_06_vs)));
				String _08 = "08";
				String _08_vs = connInfoM.get(_08);
				String _08_v = "";
				if (connInfoM.get(_08) != null) {
					_08_v = _08_vs.replaceAll("", "");
					_08_v = new String(BleLogUtil.decodeBytes(BleLogUtil.hexStringToBytes((_08_v))));
				}
				String _09 = "09";
				String _09_vs = connInfoM.get(_09);
				String _09_v = "";
				if (connInfoM.get(_09) != null) {
					_09_v = _09_vs.replaceAll("", "");
					_09_v = new String(BleLogUtil.decodeBytes(BleLogUtil.hexStringToBytes((_09_v))));
				}
				// drop 0xff padding characters
				int length = _06_v.length();
				StringBuffer s = new StringBuffer();
				for (int i = 0; i < length; i++) {
					char _06_v_c = _06_v.charAt(i);
					if (_06_v_c == 0xff) {
						continue;
					}
					s.append("" + _06_v_c);
				}
				connInfoM.put("01", _01_v);
				connInfoM.put("02", _02_v);
				connInfoM.put("03", _03_v);
				connInfoM.put("04", _04_v);
				connInfoM.put("06", s.toString());
				connInfoM.put("08", _08_v);
				connInfoM.put("09", _09_v);

				res.putAll(connInfoM);
			} else {
				res.put("0000", "0001");
			}
		}

		return res;
	}

	public void stopDiscovery() {
		BleLogUtil.logInfo(TAG, "stopDiscovery...");
		if (discovering) {
			if (sdkMode) {
				if (linkHolder.service == null) {
					throw new NullPointerException();
				}
				BleConnector connector = BleConnector.instance;
				if (connector == null) {
					throw new NullPointerException();
				}
				try {
					if (connector.scanning) {
						connector.scanning = false;
						connector.service.stopScan();
					}
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			} else {
				bluetoothAdapter.cancelDiscovery();
				SystemClock.sleep(1000);
				BleLogUtil.logInfo("BlueManager", "bluetoothAdapter.is Discovering..." + bluetoothAdapter.isDiscovering());
			}
			discovering = false;
		} else {
			BleLogUtil.logInfo("BlueManager", "bluetoothAdapter.is not Discovering...");
		}
		((PosController.Callback) eventListener).onDiscovery(0, null);
	}

	public final void nextSequence() {
		int oldSeq = sequence;
		if (oldSeq == 0xff)
			sequence = 0x01;
		else
			sequence = (char) (oldSeq + 2);
	}

	/**
	 * here are the finance business
	 */
	public Map<String, String> dealPbocTrans(int transType, String transAmount) {
		BleLogUtil.logInfo(TAG, "dealPBOCStandTrans...");
		Map<String, String> res = new HashMap<String, String>();
		final char cmdCode = 0x81;
		final char oprCode = 0x04;
		String _0_date = LogMessages.formatNow(transDateFormat);
		String _1_time = LogMessages.formatNow(transTimeFormat);
		String _2_transType = "";
		String _3_Amount = "";
		String _4_cashbackAmount = "";
		if (transType == 4) {
		} else if (transType == 2) {
			_3_Amount = BleLogUtil.formatValue(transAmount);
		} else if (transType == 3) {
			_3_Amount = BleLogUtil.formatValue(transAmount);
		}
		String _01_val = "";
		if (_0_date == null || "".equals(_0_date)) {
		} else {
			_01_val = buildTlvField(_01_val, _0_date);
		}
		String _02_val = "";
		if (_1_time == null || "".equals(_1_time)) {
		} else {
			_02_val = buildTlvField(_02_val, _1_time);
		}
		String _03_val = "";
		if (_3_Amount == null || "".equals(_3_Amount)) {
		} else {
			_03_val = buildTlvField(_03_val, _3_Amount);
		}
		String _04_val = "";
		_04_val = buildTlvField(_04_val, _2_transType);
		String _05_val = "";
		if ("".equals(_4_cashbackAmount)) {
		} else {
			_05_val = buildTlvField(_05_val, _4_cashbackAmount);
		}
		String _06_val = "";
		_06_val = buildTlvField(_06_val, "");
		String _07_val = "";
		_07_val = buildTlvField(_07_val, "");
		String _08_val = "";
		_08_val = buildTlvField(_08_val, "");
		String _09_val = "";
		_09_val = buildTlvField(_09_val, "");
		String _10_val = "";
		_10_val = buildTlvField(_10_val, "");
		String _11_val = "";
		String _12_val = "";
		if ("".equals(_12_val)) {
		} else {
			_12_val = buildTlvField(_12_val, _12_val);
		}
		StringBuilder builder = LogMessages.joinFiveStrings(_01_val, _02_val, _03_val, _04_val, _05_val);
		LogMessages.appendFourStrings(builder, _06_val, _07_val, _08_val, _09_val);
		String _value = LogMessages.appendThreeStrings(builder, _10_val, _11_val, _12_val);
		BleLogUtil.logInfo(TAG, "" + _value);
		String val = buildTlvField("", _value);

		// 报文组帧
		byte[] sendBytes = FrameBuilder.build('\u0002', cmdCode, oprCode, BleLogUtil.hexStringToBytes(val), '\u0003');
		lastFrame = sendBytes;

		String tag = "POSBlueManager";
		LogMessages.appendEncodedBytesToLog(sendBytes, LogMessages.newBuilderWith("send::"), tag);
		sendBytes = this.sendAndReceive(sendBytes, 0);
		LogMessages.appendEncodedBytesToLog(sendBytes, LogMessages.newBuilderWith("receiveRes::"), tag);

		if (checkResponse(res, sendBytes, cmdCode, oprCode)) return res;
		else {
			if (sendBytes.length > 5 && sendBytes[1] == 0x30 && sendBytes[2] == 0x30) {
				res.put("0000", "0000");
				byte[] data = stripHeader(sendBytes);
				ArrayList<ConnectInfo> connInfo = BleLogUtil.parseTlv(data);
				if (connInfo == null) {
					res.put("0000", "0001");
					return res;
				}
				Map<String, String> connInfoM = toResultMap(connInfo, 2);
				res.putAll(connInfoM);
			} else {
				res.put("0000", "0001");
			}
		}
		return res;
	}

	/**
	 * here are the finance business
	 */
	public Map<String, String> dealPbocStandTrans(int transType, String transAmount) {
		BleLogUtil.logInfo(TAG, "dealPBOCStandTrans...");
		Map<String, String> res = new HashMap<String, String>();
		if (!connected) {
			res.put("0000", "0004");
			return res;
		}
		final char cmdCode = 0x81;
		final char oprCode = 0x02;
		//---------------find_element_data_according_to_transType
		String _0_date = LogMessages.formatNow(transDateFormat);
		String _1_time = LogMessages.formatNow(transTimeFormat);
		String _2_transType = "";
		String _3_Amount = "";
		String _4_cashbackAmount = "";
		if (transType == 4) {
		} else if (transType == 2) {
			_3_Amount = BleLogUtil.formatValue(transAmount);
		} else if (transType == 3) {
			_3_Amount = BleLogUtil.formatValue(transAmount);
		}
		//---------------Group_TLVs
		String _01_val = "";
		if (_0_date == null || "".equals(_0_date)) {
		} else {
			_01_val = buildTlvField(_01_val, _0_date);
		}
		String _02_val = "";
		if (_1_time == null || "".equals(_1_time)) {
		} else {
			_02_val = buildTlvField(_02_val, _1_time);
		}
		String _03_val = "";
		if (_3_Amount == null || "".equals(_3_Amount)) {
		} else {
			_03_val = buildTlvField(_03_val, _3_Amount);
		}
		String _04_val = "";
		_04_val = buildTlvField(_04_val, _2_transType);
		String _05_val = "";
		if ("".equals(_4_cashbackAmount)) {
		} else {
			_05_val = buildTlvField(_05_val, _4_cashbackAmount);
		}
		String _06_val = "";
		_06_val = buildTlvField(_06_val, "");
		String _07_val = "";
		_07_val = buildTlvField(_07_val, "");
		String _08_val = "";
		_08_val = buildTlvField(_08_val, "");
		String _09_val = "";
		_09_val = buildTlvField(_09_val, "");
		String _10_val = "";
		_10_val = buildTlvField(_10_val, "");
		String _11_val = "";
		String _12_val = "";
		if ("".equals(_12_val)) {
		} else {
			_12_val = buildTlvField(_12_val, _12_val);
		}
		StringBuilder builder = LogMessages.joinFiveStrings(_01_val, _02_val, _03_val, _04_val, _05_val);
		LogMessages.appendFourStrings(builder, _06_val, _07_val, _08_val, _09_val);
		String _value = LogMessages.appendThreeStrings(builder, _10_val, _11_val, _12_val);
		BleLogUtil.logInfo(TAG, "" + _value);
		String val = buildTlvField("", _value);

		// 报文组帧
		byte[] sendBytes = FrameBuilder.build('\u0002', cmdCode, oprCode, BleLogUtil.hexStringToBytes(val), '\u0003');

		lastFrame = sendBytes;

		String tag = "POSBlueManager";
		LogMessages.appendEncodedBytesToLog(sendBytes, LogMessages.newBuilderWith("send::"), tag);
		sendBytes = this.sendAndReceive(sendBytes, 0);
		LogMessages.appendEncodedBytesToLog(sendBytes, LogMessages.newBuilderWith("receiveRes::"), tag);

		if (checkResponse(res, sendBytes, cmdCode, oprCode)) return res;
		else {
			if (sendBytes.length > 5 && sendBytes[1] == 0x30 && sendBytes[2] == 0x30) {
				res.put("0000", "0000");
				byte[] data = stripHeader(sendBytes);
				ArrayList<ConnectInfo> connInfo = BleLogUtil.parseTlv(data);
				if (connInfo == null) {
					res.put("0000", "0001");
					return res;
				}
				Map<String, String> connInfoM = toResultMap(connInfo, 2);
				res.putAll(connInfoM);
			} else {
				res.put("0000", "0001");
			}
		}
		return res;
	}

	public final byte[] stripHeader(byte[] sendBytes) {
		byte[] data;
		int dataLen = sendBytes.length - 5;
		data = new byte[dataLen];
		System.arraycopy(sendBytes, 5, data, 0, dataLen);
		return data;
	}

	public final boolean checkResponse(Map<String, String> res, byte[] sendBytes, char cmdCode, char oprCode) {
		boolean abort = false;
		if (sendBytes == null) {
			res.put("0000", "0001");
			abort = true;
		} else if (sendBytes.length == 2 && sendBytes[0] == 0x30 && sendBytes[1] == 0x37) {
			res.put("0000", "0002");
			abort = true;
		} else if (sendBytes.length > 5 && BleLogUtil.byteToChar(sendBytes[0]) == '\u0002') {
			byte codeH = sendBytes[1];
			byte codeL = sendBytes[2];
			byte cmdCodeb = sendBytes[3];
			byte oprCodeb = sendBytes[4];
			BleLogUtil.logInfo("POSBlueManager", BleLogUtil.bytesToHex(new byte[]{cmdCodeb, oprCodeb}));
			// 返回报文的命令码，操作码与发送报文的命令码，操作码不一致
			char cmdCodec = BleLogUtil.byteToChar(cmdCodeb);
			char oprCodec = BleLogUtil.byteToChar(oprCodeb);
			if (!(cmdCodec == cmdCode && oprCodec == oprCode)) {
				res.put("0000", "0006");
				abort = true;
			} else if (codeH == 0x30 && codeL == 0x37) {
				res.put("0000", "0002");
				abort = true;
			} else if (codeH == 0x30 && codeL == 0x36) {
				res.put("0000", "0003");
				abort = true;
			} else if (codeH == 0x30 && codeL == 0x39) {
				res.put("0000", "0005");
				abort = true;
			}
		}
		return abort;
	}

	public final byte[] sendAndReceive(byte[] sendBytes, int outTime) {
		if (outTime <= 0) outTime = 30;
		byte[] c;
		if (sendBytes != null) {
			String tag = "POSBlueManager";
			LogMessages.appendEncodedBytesToLog(sendBytes, LogMessages.newBuilderWith("sendBytes::"), tag);
		} else
			BleLogUtil.logWarn(TAG, "sendBytes is null...");
		if (sdkMode) {
			if (linkHolder.service == null) {
				throw new NullPointerException();
			}
			c = BleConnector.instance.transceive(sendBytes, outTime);
		} else {
			ConnectionState connectionState = this.connectionState;
			if ((connectionState.connected = connectionState.blueComm.connected) && sendBytes != null) {
				byte[] comBuf = sendBytes;
				int orderStrLen = comBuf.length;
				final String tag_ = "ConnectDevice";
				LogMessages.appendEncodedBytesToLog(comBuf, LogMessages.newBuilderWith("orderStr::"), tag_);
				int offset = 0;
				int segLen = 0;
				// send in segments of at most 100 bytes
				while (orderStrLen > offset) {
					segLen = orderStrLen - offset;
					if (segLen >= 100) {
						segLen = 100;
					}
					byte[] packet = new byte[segLen];
					StringBuilder segmentLog = LogMessages.newBuilderWithIntStringIntString("offset::", offset, " endL::", segLen, " orderStrPacket1::");
					segmentLog.append(segLen);
					BleLogUtil.logInfo(tag_, segmentLog.toString());
					System.arraycopy(comBuf, offset, packet, 0, segLen);
					BleLogUtil.logInfo(tag_, BleLogUtil.bytesToHex(packet));
					BlueComm bb = connectionState.blueComm;
					if (bb.connected) {
						try {
							bb.recvCount = 0;
							bb.recvStart = 0;
							bb.recvEnd = 0;
							BlueComm.bufferSize = 3072;
							bb.recvBuffer = new byte[3072];
							bb.outTimeSec = outTime;
							bb.sendTime = System.currentTimeMillis();
							BleLogUtil.logInfo("", "sendTime.in.SendData::" + bb.sendTime);
							bb.timedOut = false;
							bb.aborted = false;
							SystemClock.sleep(100);
							bb.outputStream.flush();
							bb.outputStream.write(packet);
							bb.outputStream.flush();
							bb.sentBytes += segLen;
						} catch (IOException ioe) {
							BleLogUtil.logInfo("", "");
							bb.reset();
							BleLogUtil.logInfo("", "");
							segLen = -3;
						}
					} else {
						segLen = -2;
					}
					if (segLen <= 0) break;
					offset += 100;
					BleLogUtil.logInfo(tag_, "" + segLen);
				}
				BlueComm bb = connectionState.blueComm;
				byte[] received;
				receive:
				{
					if (bb.connected) {
						StringBuilder receivingLog = LogMessages.newBuilderWith("mbReceiveThread::");
						receivingLog.append(bb.receiving);
						BleLogUtil.logInfo("", receivingLog.toString());
						if (!bb.receiving) {
							if (BlueComm.sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
								bb.receiveThread.start();
							}
							SystemClock.sleep(50);
						}
						BleLogUtil.logInfo("", LogMessages.newBuilderWith("outTime* 1000::").append(bb.outTimeSec * 1000).toString());
						bb.stopReceive = false;
						// wait for data, a timeout or a stop request
						while (bb.recvCount <= 0) {
							SystemClock.sleep(500);
							long curTime = System.currentTimeMillis();
							int outTimeSec = bb.outTimeSec;
							if (outTimeSec > 0 && curTime - bb.sendTime > outTimeSec * 1000) {
								StringBuilder timeoutLog = LogMessages.newBuilderWith("\u8d85\u65f6(curTime - sendTime)>outTime * 1000::");
								timeoutLog.append(curTime - bb.sendTime);
								timeoutLog.append(">");
								timeoutLog.append(bb.outTimeSec * 1000);
								BleLogUtil.logInfo("", timeoutLog.toString());
								BleLogUtil.logInfo("", "outTime::" + bb.outTimeSec);
								BleLogUtil.logInfo("", "curTime::" + curTime);
								BleLogUtil.logInfo("", "sendTime.in.while::" + bb.sendTime);
								bb.timedOut = true;
								break;
							}
							if (bb.stopReceive) {
								BleLogUtil.logInfo("", "while.break.because (mbKillReceiveData_StopFlg == true)");
								break;
							}
						}
						BleLogUtil.logInfo("", LogMessages.newBuilderWith("isTimeOut::").append(bb.timedOut).toString());
						if (bb.timedOut) {
							received = new byte[]{0x30, 0x37};
						} else {
							while (bb.connected && !bb.stopReceive) {
								if (bb.recvCount > 0) {
									BleLogUtil.logInfo("", LogMessages.newBuilderWith("miBufDataSite::").append(bb.recvCount).toString());
									bb.requestData((byte) 1);
									received = new byte[bb.recvCount];
									for (int pre = 0; pre < bb.recvCount; pre++) {
										received[pre] = bb.recvBuffer[pre];
									}
									bb.recvCount = 0;
									bb.recvStart = 0;
									bb.recvEnd = 0;
									BlueComm.bufferSize = 3072;
									bb.recvBuffer = new byte[3072];
									bb.dataReady = false;
									BleLogUtil.logInfo("", "set outTime = 0");
									bb.outTimeSec = 0;
									break receive;
								}
								SystemClock.sleep(100);
							}
							received = null;
						}
					} else {
						received = null;
					}
				}
				connectionState.response = received;
				if (segLen > 0 && received != null) {
					StringBuilder sb_j = LogMessages.newBuilderWith("jieshou::");
					LogMessages.appendEncodedBytesToLog(connectionState.response, sb_j, "ConnectDevice");
					c = connectionState.response;
				} else {
					c = null;
				}
			} else {
				c = null;
			}
		}
		if (c == null) {
			c = null;
		} else if (c.length == 2 && c[0] == 0x30 && c[1] == 0x37) {
			// timeout marker is passed through unchanged
		} else {

			String tag = "POSBlueManager";
			LogMessages.appendEncodedBytesToLog(c, LogMessages.newBuilderWith("revBytes::"), tag);
			//---------------->>>>>>去校验

			byte[] revBytesVerifed = null;
			try {
				byte lenH = c[1];
				byte lenL = c[2];
				BleLogUtil.logInfo(TAG, "lenH::" + ((int) (BleLogUtil.byteToChar(lenH))) + ">>>lenL::" + ((int) (BleLogUtil.byteToChar(lenL))));
				int dataLen = BleLogUtil.byteToChar(lenH);
				dataLen <<= 8;
				dataLen += BleLogUtil.byteToChar(lenL);
				BleLogUtil.logInfo(TAG, "dataLen::" + dataLen);
				//---verify_lrc
				byte[] macDate = new byte[dataLen + 4];
				System.arraycopy(c, 1, macDate, 0, macDate.length);
				String temp = new String(BleLogUtil.decodeBytes(macDate));
				int tlen = temp.length();
				boolean lrcCheckResult;
				if (tlen < 4) {
					lrcCheckResult = false;
				} else {
					String tempData = temp.substring(0, tlen - 1);
					String tempLRC = temp.substring(tlen - 1, tlen);
					char[] tempData_ = tempData.toCharArray();
					char lrc = 0x00;
					for (int i = 0; i < tlen - 2; i++) {
						lrc ^= tempData_[i];
					}
					lrcCheckResult = tempLRC.charAt(0) == lrc;
				}
				if (!lrcCheckResult) {
					BleLogUtil.logInfo(TAG, "");
				} else {
					byte[] realData = new byte[dataLen];
					System.arraycopy(c, 3, realData, 0, dataLen);
					String macKey = "";
					byte[] inbuf = realData;
					byte[] desK = BleLogUtil.hexStringToBytes(macKey);
					String algo = "DES";
					SecretKeySpec sks;
					try {
						sks = new SecretKeySpec(desK, algo);
						String algor = "DES/ECB/NOPadding";
						Cipher cipher = Cipher.getInstance(algor);
						cipher.init(Cipher.DECRYPT_MODE, sks);
						revBytesVerifed = cipher.doFinal(inbuf);
					} catch (NoSuchAlgorithmException e) {
						e.printStackTrace();
						revBytesVerifed = null;
					} catch (NoSuchPaddingException e) {
						e.printStackTrace();
						revBytesVerifed = null;
					} catch (Exception e) {
						e.printStackTrace();
						revBytesVerifed = null;
					}
					BleLogUtil.logDebug("POSBlueManager", "decryptData:" + BleLogUtil.bytesToHex(revBytesVerifed));

					if (revBytesVerifed == null) {
						BleLogUtil.logInfo("POSBlueManager", "");
					} else {
						String dataCRC = "";
						String crc32 = BleLogUtil.bytesToHex(ByteUtil.subBytes(revBytesVerifed, 8, 4));
						byte[] verifyCrc = ByteUtil.subBytes(revBytesVerifed, 0, 8);
						byte[] dataCRC_ = BleLogUtil.hexStringToBytes(dataCRC);
						byte[] crc32_ = ByteUtil.combineBytes(dataCRC_, verifyCrc);
						String crc_calc = BleLogUtil.bytesToHex(crc32_);

						if (crc_calc == null || crc_calc.length() < 8) {
							BleLogUtil.logInfo("POSBlueManager", "");
							revBytesVerifed = null;
						} else {
							if (crc_calc.substring(0, 8).equals(crc32)) {
								int pzLen = revBytesVerifed.length;
								revBytesVerifed = ByteUtil.subBytes(revBytesVerifed, 12, pzLen - 12);
							} else {
								BleLogUtil.logInfo("POSBlueManager", "");
								revBytesVerifed = null;
							}
						}

					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				revBytesVerifed = null;
			}
			c = revBytesVerifed;
			tag = "POSBlueManager";
			LogMessages.appendEncodedBytesToLog(c, LogMessages.newBuilderWith("verifyReVBytes>>>revBytes::"), tag);
		}
		return c;
	}

	/**
	 * here are the 59 issue
	 */
	public Map<String, String> getData59() {
		BleLogUtil.logInfo(TAG, "get59...");
		Map<String, String> res = new HashMap<String, String>();
		if (!connected) {
			res.put("0000", "0004");
			return res;
		}
		final char cmdCode = 0x82;
		final char oprCode = 0x06;
		nextSequence();
		byte[] sendBytes = FrameBuilder.build('\u0002', cmdCode, oprCode, null, '\u0003');
		lastFrame = sendBytes;
		sendBytes = this.sendAndReceive(sendBytes, 0);
		String tag = "POSBlueManager";
		LogMessages.appendEncodedBytesToLog(sendBytes, LogMessages.newBuilderWith("receiveRes::"), tag);

		if (checkResponse(res, sendBytes, cmdCode, oprCode)) return res;
		else {
			if (sendBytes.length > 5 && sendBytes[1] == 0x30 && sendBytes[2] == 0x30) {
				res.put("0000", "0000");
				byte[] data = stripHeader(sendBytes);
				ArrayList<ConnectInfo> connInfo = BleLogUtil.parseTlv(data);
				if (connInfo == null) {
					res.put("0000", "0001");
					return res;
				}
				Map<String, String> connInfoM = toResultMap(connInfo, 1);
				if (connInfoM == null) {
					res.put("0000", "0001");
					return res;
				}
				res.putAll(connInfoM);
			} else {
				res.put("0000", "0001");
			}

		}

		return res;
	}

	/**
	 * build the string data for transfer
	 */
	public final String buildTlvField(String msg, String value) {
		if (ByteUtil.isEmptyValue(value)) {
			msg += "00";
		} else {
			int valueLen = value.length();
			if (valueLen <= 254) {
				String lenHex = BleLogUtil.bytesToHex(BleLogUtil.stringToBytes("" + (char) (valueLen / 2)));
				msg += lenHex;
			} else if (256 <= valueLen && valueLen <= 510) {
				msg += "81";
				String lenHex = BleLogUtil.bytesToHex(BleLogUtil.stringToBytes("" + (char) (valueLen / 2)));
				msg += lenHex;
			} else {

				final int maxLen = 4;
				String lenHex = Integer.toHexString(valueLen / 2);
				// the bound is re-evaluated as the length grows
				for (int i = 0; i <= maxLen - lenHex.length(); i++) lenHex = "0" + lenHex;
				msg += "";
				msg += lenHex;
			}
			msg += value;
		}
		return msg;
	}

	public final boolean isExpectedResponse(byte[] response, char cmdCode, char oprCode) {
		boolean isValid = false;
		if (response != null) {
			if (response.length >= 6) {
				byte b = response[3];
				byte b2 = response[4];
				BleLogUtil.logInfo("POSBlueManager", BleLogUtil.bytesToHex(new byte[]{b, b2}));
				if (BleLogUtil.byteToChar(b) == cmdCode) {
					if (BleLogUtil.byteToChar(b2) == oprCode) {
						b = response[1];
						b2 = response[2];
						BleLogUtil.logInfo("POSBlueManager", BleLogUtil.bytesToHex(new byte[]{b, b2}));
						if (BleLogUtil.byteToChar(b) == '0' && BleLogUtil.byteToChar(b2) == '0') {
							isValid = true;
						}
					}
				}
			}
		}
		return isValid;
	}

	/**
	 * here parse the data
	 */
	public final Map<String, String> toResultMap(ArrayList<ConnectInfo> connInfo, int type) {

		Map<String, String> res = null;
		if (connInfo != null) {
			res = new HashMap<String, String>();
			int itemNum = connInfo.size();
			for (int i = 0; i < itemNum; i++) {
				ConnectInfo item = connInfo.get(i);
				int status = item.status;
				char typeCode = item.type;
				char roleCode = item.role;
				String value = null;
				if (type == 0) {
					value = new String(BleLogUtil.hexStringToBytes(item.message));
				} else if (type == 1) {
					value = new String(BleLogUtil.decodeBytes(BleLogUtil.hexStringToBytes(item.message)));
				} else {
					value = item.message;
				}
				if (status == 1) {
					res.put(BleLogUtil.bytesToHex(BleLogUtil.stringToBytes("" + typeCode)), value);
				} else if (status == 2) {
					res.put(BleLogUtil.bytesToHex(BleLogUtil.stringToBytes("" + typeCode + roleCode)), value);
				}
			}
		}
		return res;
	}

	public static boolean isAllowedName(PosBlueManager manager, String deviceName) {
		boolean allowed = true;
		if (manager.allowedNames != null) {
			allowed = false;
			for (int i = 0; i < manager.allowedNames.size(); i++) {
				if (deviceName.indexOf(manager.allowedNames.get(i)) != -1) {
					allowed = true;
					break;
				}
			}
		}
		return allowed;
	}

	/** Whether bluetoothReceiver is registered with the context. */
	public boolean registered = false;
	/** The reader protocol in use. */
	public PosProtocol protocol;
	/** The last command a swipe controller built; sent with sendCommand. */
	public byte[] lastCommand;
	/** The last command a presenter built; sent with sendAndReceive. */
	public byte[] command;

	/** Drops the link to the reader. */
	public void disconnect() {
		if (sdkMode && BleConnector.instance != null) {
			BleConnector.instance.disconnect();
		} else {
			connectionState.blueComm.close();
			connectionState.connected = false;
		}
		connected = false;
	}

	/** Moves to the next frame sequence number before a command is sent. */
	public void prepareSend() {
		nextSequence();
	}

	public void prepare() {
		nextSequence();
	}

	/** One TLV field: the tag, the value's length, the value (all hex). */
	public String buildTlv(String tag, String value) {
		return buildTlvField(tag, value);
	}

	public String tlv(String tag, String value) {
		return buildTlvField(tag, value);
	}

	public byte[] sendCommand(byte[] frame, int timeoutSeconds) {
		return sendAndReceive(frame, timeoutSeconds);
	}

	/** Puts the error code of a failed reply in res; true when the reply failed. */
	public boolean handleError(Map<String, String> res, byte[] response, char cmdCode, char oprCode) {
		return checkResponse(res, response, cmdCode, oprCode);
	}

	/** Whether a reply answers the command and says success. */
	public boolean checkResponse(byte[] response, char cmdCode, char oprCode) {
		return isExpectedResponse(response, cmdCode, oprCode);
	}

	/** The TLV data of a reply, after its header. */
	public byte[] extractData(byte[] response) {
		return stripHeader(response);
	}
}
