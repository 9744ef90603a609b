/*
 * Drives a card reader over Bluetooth: it scans for and connects to the device, then exchanges
 * command APDUs whose payload is an ASCII "key=value|key=value" string, and it parses replies in
 * the same format into a Hashtable. Each command sent to the device goes through dataSendAndRecv,
 * which sends one request and waits for one reply, or for two if the device first reports it is
 * waiting for a PIN. Results go back to the single SwipeListener, mostly by posting Runnables to
 * the handler. A card transaction runs in order: startEmvSwiper waits for a card and then reads
 * its tracks or starts the IC flow, secondIssuance finishes it after online authorization, and
 * PBOCStop closes it on the device. Firmware download sends an image in chunks sized by the
 * device, taking either a whole file or the entry picked from a package by terminal model.
 */
package com.pax.cswiper.api;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.pax.commonlib.comm.BluetoothScan;
import com.pax.commonlib.comm.BluetoothScan.BtDevice;
import com.pax.commonlib.comm.BluetoothScan.BtScanListener;
import com.pax.commonlib.comm.CommBluetooth;
import com.pax.commonlib.comm.IComm;
import com.pax.commonlib.comm.IComm.ConnectStatus;
import com.pax.commonlib.convert.Convert;
import com.pax.commonlib.dataformat.Apdu;
import com.pax.commonlib.init.CommonLibInit;
import com.pax.commonlib.log.AppDebug;
import com.pax.cswiper.util.Cmd;
import com.pax.cswiper.util.DecodeResult;
import com.pax.cswiper.util.DeviceInfo;
import com.pax.cswiper.util.DeviceSearchListener;
import com.pax.cswiper.util.Enum.CmdType;
import com.pax.cswiper.util.Enum.FirmwareType;
import com.pax.cswiper.util.KeyInfo;
import com.pax.cswiper.util.RespCode;
import com.pax.cswiper.util.TerminalInfo;
import com.pax.cswiper.util.TransactionInfo;
import com.pax.mpos.proto.baifutong.api.BaiFuTong;
import com.pax.mpos.proto.baifutong.api.BaiFuTongException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;

import static com.pax.commonlib.convert.Convert.bcd2Str;
import static com.pax.commonlib.convert.Convert.str2Bcd;

/**
 * Holds the connection state for all operations. After openDevice, comm and icomm wrap the same
 * Bluetooth link: comm is used for APDU exchange and icomm for status queries and receive
 * cancellation. The caller's thread, the worker threads kept in threadHandleDevice and the handler
 * thread all read the shared fields currentBluetoothId, cancelFlag and hasdownLoadLen, which is
 * why the last two are volatile.
 */
public class PaxCSwiper {

	/**
	 * CSwiper instance
	 */
	public static PaxCSwiper instance = null;
	/**
	 * Bluetooth API
	 */
	public BaiFuTong comm = null;
	/**
	 * Hardware communication method
	 */
	public IComm icomm = null;
	/**
	 * context parameter
	 */
	public Context context = null;
	/**
	 * Thread handles bluetooth device
	 */
	public Thread threadHandleDevice = null;
	/**
	 * Downloaded length of firmware
	 */
	public volatile int hasdownLoadLen = 0;
	/**
	 * TAG: tag for LogCat
	 */
	public static final String TAG = "PaxCSwiper";
	/**
	 * Swipe's event listener
	 */
	public SwipeListener cSwiperListener = null;

	/**
	 * identifier of the currently connected device, empty if none
	 */
	public String currentBluetoothId = "";

	/**
	 * set when the last receive was canceled
	 */
	public volatile boolean cancelFlag = false;

	/**
	 * Get CSwiper instance, CSwiper is a singleton
	 *
	 * @param context the caller context
	 * @return CSwiper instance
	 */
	@SuppressWarnings("static-access")
	public static PaxCSwiper getInstance(Context context) {
		// The instance is created once and then reused for every later call, whatever context is
		// passed, and CommonLibInit.init runs only on that first creation. The handler field is
		// built during construction with the no-argument Handler constructor, so the first call
		// must come from a thread that has a Looper. Every posted callback later runs on that
		// thread.
		if (instance == null) {
			instance = new PaxCSwiper(context);
			CommonLibInit.init(context);
		}
		return instance;
	}

	/**
	 * Constructor
	 *
	 * @param context the caller context
	 */
	public PaxCSwiper(Context context) {
		// Fills the static response-code and command tables that every command method reads
		// through RespCode.getRespCodeMsg and Cmd.cmdTable.get, so no command can be built before
		// an instance exists. Debug logging is then switched fully on.
		this.context = context;
		RespCode.initRespCodeTable();
		Cmd.initCmdTable();
		this.isOpenDebugInfor(true);
	}

	/**
	 * sets a SwipeListener separately.
	 *
	 * @param cSwiperListener callback
	 */
	public void setSwipeListener(SwipeListener cSwiperListener) {
		this.cSwiperListener = cSwiperListener;
	}

	/**
	 * open the debug message if been set to true
	 *
	 * @param isOpenLog log switch
	 */
	private void isOpenDebugInfor(boolean isOpenLog) {
		// Error and warning logs stay on whatever the switch says; only debug, info and verbose
		// logs follow isOpenLog.
		AppDebug.DEBUG_D = isOpenLog;
		AppDebug.DEBUG_E = true;
		AppDebug.DEBUG_I = isOpenLog;
		AppDebug.DEBUG_V = isOpenLog;
		AppDebug.DEBUG_W = true;
	}

	/**
	 * Enables Bluetooth if needed and scans for devices.
	 *
	 * @param dsl       callback
	 * @param timeoutms scan timeout in milliseconds
	 */
	public void searchDevices(final DeviceSearchListener dsl, long timeoutms) {
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// Keeps asking the adapter to enable itself until it reports enabled, so this call blocks
		// the caller until Bluetooth is on.
		while (!bluetoothAdapter.isEnabled()) {
			bluetoothAdapter.enable();
		}
		// Adapts the scanner's callbacks to the caller's DeviceSearchListener: each discovered
		// device becomes a DeviceInfo built from its name and address, and the end of the scan
		// becomes discoverComplete.
		BtScanListener btScanListener = new BtScanListener() {
			@Override
			public void onDiscovered(BtDevice device) {
				dsl.discoverOneDevice(new DeviceInfo(device.getName(), device.getAddress()));
			}

			@Override
			public void onFinished() {
				dsl.discoverComplete();
			}
		};

		// The timeout is passed in whole seconds and truncated: 2500 ms becomes 2, and anything
		// under 1000 ms becomes 0.
		BluetoothScan btScan = BluetoothScan.getInstance(context, btScanListener, (int) (timeoutms / 1000));
		btScan.start();
	}

	/**
	 * Connect Bluetooth devices according to the discovered DeviceInfo. The connection blocks, so
	 * don't call it in the main thread. return true, then can call the other interface otherwise don't.
	 *
	 * @param deviceInfo
	 * @return false errors;true success
	 */
	public boolean openDevice(DeviceInfo deviceInfo) {
		String identifier = deviceInfo.identifier;
		// Three cases are handled. With no device yet, a fresh link is created. A different
		// identifier first closes the old link and then creates a new one. The same identifier
		// reuses the existing comm and only calls connect again. In both creating branches icomm
		// and comm wrap the same CommBluetooth.
		if (currentBluetoothId.equals("")) {
			AppDebug.d(TAG, "first connect...");
			CommBluetooth bluetooth = (CommBluetooth) (icomm = new CommBluetooth(context, identifier));
			comm = new BaiFuTong(context, bluetooth);
		} else {
			AppDebug.d(TAG, "has connected...");
			if (!identifier.equals(currentBluetoothId)) {
				AppDebug.d(TAG, "connect another device...");
				// 关闭第一个设备
				try {
					comm.close();
				} catch (BaiFuTongException e) {
					e.printStackTrace();
				}
				// Cleared before reconnecting, so if the new connect fails no identifier is
				// recorded and the next call takes the first-connect branch.
				currentBluetoothId = "";
				CommBluetooth bluetooth = (CommBluetooth) (icomm = new CommBluetooth(context, identifier));
				comm = new BaiFuTong(context, bluetooth);
			}
		}
		try {
			// currentBluetoothId is set only after a successful connect. A false result or a
			// BaiFuTongException leaves it as it was and returns false.
			if (comm.connect()) {
				currentBluetoothId = identifier;
			} else {
				return false;
			}
		} catch (BaiFuTongException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * close device.
	 */
	public void closeDevice() {
		AppDebug.d(TAG, "try close device...");
		try {
			if (comm != null)
				comm.close();
		} catch (BaiFuTongException e) {
			e.printStackTrace();
		}
		// The identifier is reset even when close throws, while comm and icomm are kept.
		// isDeviceConnected then reflects whatever status the old link reports, and the next
		// openDevice takes the first-connect branch and builds a new link.
		currentBluetoothId = "";
	}

	/**
	 * returns whether the device is connected.
	 *
	 * @return whether the device is connected, true,connected, false,not connected
	 */
	public boolean isDeviceConnected() {
		// The state comes from icomm, while the command methods check comm.isConnected; after
		// openDevice both refer to the same link.
		if (icomm != null && icomm.getConnectStatus() == ConnectStatus.CONNECTED) {
			return true;
		}
		return false;
	}

	/**
	 * Starts the IC card transaction on the device and reports the card data through onDecodeCompleted.
	 * On failure onError or onDecodeError is called and the transaction is ended.
	 *
	 * @param madeFlag         model field
	 * @param getFlag          flag bytes, if bit 0x10 of the first byte is set no random is returned
	 * @param randomData       random bytes
	 * @param transactionmoney requested transaction amount
	 * @param appendData       data appended to the request, may be null
	 * @param requestTime      timeout in seconds
	 * @param transactionInfo  date, time, currency code and type of the transaction
	 * @param inputMode        card type reported by the device
	 */
	private void startPBOC(byte madeFlag, byte[] getFlag, byte[] randomData, String transactionmoney, byte[] appendData,
		int requestTime, TransactionInfo transactionInfo, String inputMode) {
		if (comm != null && comm.isConnected()) {
			// Builds the request fields in a fixed order: model, flag, random, amount, the
			// optional appendData, date and time, currency code, then transaction type.
			String dataStr = "model=" + madeFlag;
			dataStr += "|flag=" + bcd2Str(getFlag);
			dataStr += "|random=" + bcd2Str(randomData);
			// The amount becomes a digit string with the dot removed, padded to twelve digits:
			// "12.34" becomes "000000001234". Digits after the dot are taken as written, so
			// callers must give two decimal places ("12.3" would become "000000000123"). A value
			// that is not a number throws NumberFormatException.
			dataStr += "|authAmt=" + String.format("%012d", Long.parseLong(transactionmoney.replace(".", "")));
			if (appendData != null) {
				dataStr += "|appendData=" + bcd2Str(appendData);
			}
			// The date string and the time string are joined with no separator.
			dataStr += "|dateTime=" + transactionInfo.getDateTime().getDateTime()
				+ transactionInfo.getTime().getTime();
			dataStr += "|currencyCode=" + transactionInfo.getCurrencyCode().getCode();
			dataStr += "|transType=" + transactionInfo.getType().getType();
			AppDebug.d(TAG, "send data string: " + dataStr);

			// prepare apdu data
			Cmd cmd = Cmd.cmdTable.get(CmdType.START_PBOC);
			Apdu apduSend = new Apdu(cmd.CLA, cmd.INS, (byte) 0, (byte) 0, dataStr.getBytes());

			// onDecodingStart is posted before the blocking exchange, so the listener sees it
			// before any result or error.
			handler.post(new Runnable() {// callback
				@Override
				public void run() {
					cSwiperListener.onDecodingStart();
				}
			});

			// The receive waits for the requested seconds plus one minute: requestTime 30 gives
			// 30*1000+60000 = 90000 ms. The call blocks the worker started by startEmvSwiper,
			// which is the thread this method runs on.
			Apdu apduRecv = dataSendAndRecv(apduSend, requestTime * 1000 + 60000);
			// Every failure below posts an error or decode error and then ends the IC transaction
			// on the device through PBOCStop, which is called on the handler thread and starts its
			// own worker. A null reply means the exchange failed or was canceled, and it is
			// reported as 53250.
			if (apduRecv == null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						cSwiperListener.onError(53250, RespCode.getRespCodeMsg(53250));
						PBOCStop();
					}

				});
				return;
			} else if (apduRecv.getStatus() != RespCode.SUCCESS) {
				final int status = apduRecv.getStatus();
				handler.post(new Runnable() {
					@Override
					public void run() {
						cSwiperListener.onError(status, RespCode.getRespCodeMsg(apduRecv));
						PBOCStop();
					}
				});
				AppDebug.e(TAG, "resp code != 9000");
				return;
			}
			byte[] data = apduRecv.getRspData();
			if (data == null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						cSwiperListener.onError(53251, RespCode.getRespCodeMsg(53251));
						PBOCStop();
					}
				});
				AppDebug.e(TAG, "no resp data");
				return;
			}

			// Decoded with the platform default charset, unlike the card-wait and terminal-info
			// replies, which are decoded as GBK.
			String packData = new String(data);
			final Hashtable<String, String> items = parseKeyValue(packData);

			// A reply with no parsable pairs, or one missing cardSerial or emvDataInfo, counts as
			// a failed decode rather than a device error.
			if (items.size() == 0) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						cSwiperListener.onDecodeError(DecodeResult.DECODE_SWIPE_FAIL);
						PBOCStop();
					}
				});
				return;
			}

			String cardSerial = items.get("cardSerial");
			String emvDataInfo = items.get("emvDataInfo");
			if (cardSerial == null || emvDataInfo == null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						cSwiperListener.onDecodeError(DecodeResult.DECODE_SWIPE_FAIL);
						PBOCStop();
					}
				});
				return;
			}

			handler.post(new Runnable() {
				@Override
				public void run() {
					String track = items.get("encTracks");
					// The random value is returned only when bit 0x10 of the first flag byte is
					// clear: flag[0] = 0x11 yields "", and 0x01 yields the device's random.
					String random = (getFlag[0] & 0x10) == 0 ? items.get("random") : "";
					String pinBlock = items.get("pinblock");

					// The boolean passed to the listener is true when the device sent no PIN
					// block. A longer expiry date is cut to its first four characters, so "251231"
					// becomes "2512". Missing track lengths become 0, the card-type argument is 1
					// on this IC path, and cvm and emvDataInfo are converted to bytes with
					// str2Bcd.
					boolean flag = pinBlock == null;
					cSwiperListener.onDecodeCompleted(
						items.get("formatID"),
						items.get("ksn"),
						track,
						random,
						items.get("track1Length") == null ? 0 : Integer.parseInt(items.get("track1Length")),
						items.get("track2Length") == null ? 0 : Integer.parseInt(items.get("track2Length")),
						items.get("track3Length") == null ? 0 : Integer.parseInt(items.get("track3Length")),
						items.get("pan"),
						pinBlock,
						items.get("expiryDate") != null && items.get("expiryDate").length() > 4 ? items.get("expiryDate").substring(0, 4) : items.get("expiryDate"),
						items.get("cardHolderName"),
						items.get("mac"),
						1,
						cardSerial,
						str2Bcd(items.get("cvm")),
						str2Bcd(items.get("emvDataInfo")),
						items.get("filed117") == null ? null : bcd2Str(items.get("filed117").getBytes()),
						flag,
						inputMode);
				}
			});
		} else {
			// No request was sent on this path, so only the error is posted and PBOCStop is not
			// called.
			handler.post(new Runnable() { // callback
				@Override
				public void run() {
					cSwiperListener.onError(53250, RespCode.getRespCodeMsg(53250));
				}
			});
			AppDebug.e(TAG, "bt not connected");
		}
	}

	/**
	 * Reads the track data of a swiped magnetic stripe card and reports it through onDecodeCompleted.
	 *
	 * @param model      model field
	 * @param flag       flag bytes, if bit 0x10 of the first byte is set no random is returned
	 * @param random     random bytes
	 * @param money      requested transaction amount
	 * @param appendData data appended to the request, may be null
	 * @param timeOut    timeout in seconds
	 * @param inputMode  card type reported by the device
	 */
	private void getTrackInfo(byte model, byte[] flag, byte[] random, String money, byte[] appendData, int timeOut,
		String inputMode) {
		// Unlike the IC path, the request carries no amount, date or currency fields. Its failures
		// only post an error, without PBOCStop, since no IC transaction is open.
		if (comm != null && comm.isConnected()) {
			String dataStr = "model=" + model;
			dataStr += "|flag=" + bcd2Str(flag);
			dataStr += "|random=" + bcd2Str(random);
			if (appendData != null) {
				dataStr += "|appendData=" + bcd2Str(appendData);
			}

			// prepare apdu data
			Cmd cmd = Cmd.cmdTable.get(CmdType.GET_TRACKINFO);
			Apdu apduSend = new Apdu(cmd.CLA, cmd.INS, (byte) 0, (byte) 0, dataStr.getBytes());

			handler.post(new Runnable() {// callback
				@Override
				public void run() {
					cSwiperListener.onDecodingStart();
				}
			});

			Apdu apduRecv = dataSendAndRecv(apduSend, timeOut * 1000 + 60000);
			if (apduRecv == null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						cSwiperListener.onError(53250, RespCode.getRespCodeMsg(53250));
					}
				});
				return;
			} else if (apduRecv.getStatus() != RespCode.SUCCESS) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						cSwiperListener.onError(apduRecv.getStatus(), RespCode.getRespCodeMsg(apduRecv));
					}
				});
				AppDebug.e(TAG, "resp code != 9000");
				return;
			}
			byte[] data = apduRecv.getRspData();
			if (data == null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						cSwiperListener.onError(53251, RespCode.getRespCodeMsg(53251));
					}
				});
				AppDebug.e(TAG, "no resp data");
				return;
			}

			String packData = new String(data);
			final Hashtable<String, String> items = parseKeyValue(packData);

			if (items.size() == 0) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						cSwiperListener.onDecodeError(DecodeResult.DECODE_SWIPE_FAIL);
					}
				});
				return;
			}

			handler.post(new Runnable() {
				@Override
				public void run() {
					String track = items.get("encTracks");
					String randomStr = (flag[0] & 0x10) == 0 ? items.get("random") : "";
					// The swipe result fills the IC-only arguments with defaults: card type 0, an
					// empty card serial, null cvm and EMV data, and false for the PIN flag. The
					// expiry date is passed through uncut.
					cSwiperListener.onDecodeCompleted(
						items.get("formatID"),
						items.get("ksn"),
						track,
						randomStr,
						items.get("track1Length") == null ? 0 : Integer.parseInt(items.get("track1Length")),
						items.get("track2Length") == null ? 0 : Integer.parseInt(items.get("track2Length")),
						items.get("track3Length") == null ? 0 : Integer.parseInt(items.get("track3Length")),
						items.get("pan"),
						items.get("pinblock"),
						items.get("expiryDate"),
						items.get("cardHolderName"),
						items.get("mac"),
						0,
						"",
						null,
						null,
						items.get("filed117") == null ? null : bcd2Str(items.get("filed117").getBytes()),
						false,
						inputMode);
				}
			});
		} else {
			handler.post(new Runnable() { // callback
				@Override
				public void run() {
					cSwiperListener.onError(53250, RespCode.getRespCodeMsg(53250));
				}
			});
			AppDebug.e(TAG, "bt not connected");
		}
	}

	/**
	 * Waits for a card and then reads it: a swiped card ("S") goes to the track reading, an IC card ("I")
	 * or contactless card ("C") starts the IC card transaction.
	 *
	 * @param model        model field
	 * @param flag         flag bytes
	 * @param isDispCardno "N" hides the card number on the device
	 * @param random       random bytes
	 * @param money        requested transaction amount
	 * @param appendData   data appended to the request, may be null
	 * @param timeOut      timeout in seconds
	 * @param info         date, time, currency code and type of the transaction
	 * @param inputType    accepted card types
	 */
	public void startEmvSwiper(final byte model, final byte[] flag, final String isDispCardno, final byte[] random,
		final String money, final byte[] appendData, final int timeOut, final TransactionInfo info,
		final String inputType) {
		if (comm != null && comm.isConnected()) {
			// The whole flow runs on a new worker stored in threadHandleDevice, so the call
			// returns at once and the listener hears about results and errors later through the
			// handler.
			threadHandleDevice = new Thread(new Runnable() {
				@Override
				public void run() {
					// For a money value of "1.00" and a timeOut of 30, the request is
					// "cardType=<inputType>|amount=000000000100|timeout=30". The dispCardno field
					// is appended only when the flag is "N"; any other value leaves it out.
					String dataStr = "cardType=" + inputType;
					dataStr += "|amount=" + String.format("%012d", Long.parseLong(money.replace(".", "")));
					dataStr += "|timeout=" + timeOut;
					if (isDispCardno.equals("N")) {
						dataStr += "|dispCardno=" + isDispCardno;
					}
					AppDebug.d(TAG, "send data string: " + dataStr);

					// prepare apdu data
					Cmd cmd = Cmd.cmdTable.get(CmdType.WAITING_CARD);
					Apdu apduSend = new Apdu(cmd.CLA, cmd.INS, (byte) 0, (byte) 0, dataStr.getBytes());
					handler.post(new Runnable() {
						@Override
						public void run() {
							cSwiperListener.onWaitingForCardSwipe();
						}
					});
					// cancelFlag is cleared just before the blocking exchange, so 28418 is
					// reported only for a cancel that interrupts this receive. It is tested before
					// the null check because a canceled exchange also returns null.
					cancelFlag = false;
					Apdu apduRecv = dataSendAndRecv(apduSend, timeOut * 1000 + 60000);
					if (cancelFlag) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								cSwiperListener.onError(28418, RespCode.getRespCodeMsg(28418));
							}
						});
						return;
					}
					if (apduRecv == null) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								cSwiperListener.onError(53250, RespCode.getRespCodeMsg(53250));
							}
						});
						return;
					} else if (apduRecv.getStatus() != RespCode.SUCCESS) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								cSwiperListener.onError(apduRecv.getStatus(), RespCode.getRespCodeMsg(apduRecv));
							}
						});
						AppDebug.e(TAG, "resp code != 9000");
						return;
					}
					byte[] data = apduRecv.getRspData();
					if (data == null) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								cSwiperListener.onError(53251, RespCode.getRespCodeMsg(53251));
							}
						});
						AppDebug.e(TAG, "no resp data");
						return;
					}

					String packData = null;
					try {
						packData = new String(data, "GBK");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
						return;
					}
					final Hashtable<String, String> items = parseKeyValue(packData);
					// A reply without a cardType pair is treated as an error. Otherwise the type
					// is posted to onWaitingForCardSwipeResult before the card is read, so the
					// listener learns the card type first.
					if (items.size() == 0 || !items.containsKey("cardType")) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								cSwiperListener.onError(53251, RespCode.getRespCodeMsg(53251));
							}
						});
						return;
					}
					final String cardTypeStr = items.get("cardType");
					handler.post(new Runnable() {
						@Override
						public void run() {
							cSwiperListener.onWaitingForCardSwipeResult(cardTypeStr);
						}
					});
					// "S" goes to track reading, while "I" and "C" post EmvOperationWaitiing and
					// start the IC transaction; any other value reports 53251. Both reads run on
					// this same worker and keep blocking it until the device answers.
					if (cardTypeStr.equals("S")) {
						getTrackInfo(model, flag, random, money, appendData, timeOut, cardTypeStr);
					} else if (!cardTypeStr.equals("I") && !cardTypeStr.equals("C")) {
						cSwiperListener.onError(53251, RespCode.getRespCodeMsg(53251));
					} else {
						handler.post(new Runnable() {
							@Override
							public void run() {
								cSwiperListener.EmvOperationWaitiing();
							}
						});
						startPBOC(model, flag, random, money, appendData, timeOut, info, cardTypeStr);
					}
				}
			});
			threadHandleDevice.start();
		} else {
			handler.post(new Runnable() {
				@Override
				public void run() {
					cSwiperListener.onError(53250, RespCode.getRespCodeMsg(53250));
				}
			});
			AppDebug.e(TAG, "bt not connected");
		}
	}

	/**
	 * executes password input.
	 *
	 * @param money the amount
	 * @param timeOut pin time out in seconds
	 */
	public void inputPin(final String money, final String timeOut) {
		if (comm != null && comm.isConnected()) {
			threadHandleDevice = new Thread(new Runnable() {
				@Override
				public void run() {
					// PinInput format "amount=000000000010|timeout=...";
					String amountText = !TextUtils.isEmpty(money) ? money : "000000000000";
					String dataStr = "amount=" + String.format("%012d", Long.parseLong(amountText.replace(".", "")));
					dataStr += "|timeout=" + timeOut;
					AppDebug.d(TAG, "send data string: " + dataStr);

					// prepare apdu data
					Cmd cmd = Cmd.cmdTable.get(CmdType.INPUT_PIN);
					Apdu apduSend = new Apdu(cmd.CLA, cmd.INS, (byte) 0, (byte) 0, dataStr.getBytes());
					Apdu apduRecv = dataSendAndRecv(apduSend, Integer.parseInt(timeOut) * 1000 + 60000);
					if (apduRecv == null) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								cSwiperListener.onError(53250, RespCode.getRespCodeMsg(53250));
							}
						});
						return;
					} else if (apduRecv.getStatus() != RespCode.SUCCESS) {
						final int status = apduRecv.getStatus();
						handler.post(new Runnable() {
							@Override
							public void run() {
								cSwiperListener.onError(status, RespCode.getRespCodeMsg(apduRecv));
							}
						});
						AppDebug.e(TAG, "resp code != 9000");
						return;
					}

					byte[] data = apduRecv.getRspData();
					if (data == null) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								cSwiperListener.onError(53251, RespCode.getRespCodeMsg(53251));
							}
						});
						AppDebug.e(TAG, "no resp data");
						return;
					}

					String packData = new String(data);
					final Hashtable<String, String> items = parseKeyValue(packData);

					// The reply must contain a pinblock pair. random is optional and is passed as
					// null when absent; both values are converted to bytes with str2Bcd.
					if (items.size() == 0 || !items.containsKey("pinblock")) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								cSwiperListener.onError(53251, RespCode.getRespCodeMsg(53251));
							}
						});
						return;
					}
					final String pinblock = items.get("pinblock");
					final String random = items.get("random");
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (random == null) {
								cSwiperListener.onInputPinSucc(str2Bcd(pinblock), null);
							} else {
								cSwiperListener.onInputPinSucc(str2Bcd(pinblock), str2Bcd(random));
							}

						}
					});
				}
			});
			threadHandleDevice.start();
		} else {
			handler.post(new Runnable() {
				@Override
				public void run() {
					cSwiperListener.onError(53250, RespCode.getRespCodeMsg(53250));
				}
			});
			AppDebug.e(TAG, "bt not connected");
		}
	}

	/**
	 * sets the contactless limit amount on the device.
	 *
	 * @param amt the limit amount
	 */
	public void setCtlssLimitAmt(final String amt) {
		if (comm != null && comm.isConnected()) {
			threadHandleDevice = new Thread(new Runnable() {
				@Override
				public void run() {
					// The limit uses the same twelve-digit form as amounts: "50.00" becomes
					// "000000005000". The device gets a fixed 90000 ms to answer, and because a
					// successful reply needs no data, only its status is checked.
					String dataStr = "limitAmt=" + String.format("%012d", Long.parseLong(amt.replace(".", "")));
					AppDebug.d(TAG, "send data string: " + dataStr);

					// prepare apdu data
					Cmd cmd = Cmd.cmdTable.get(CmdType.SETCTLSSLIMITAMT);
					Apdu apduSend = new Apdu(cmd.CLA, cmd.INS, (byte) 0, (byte) 0, dataStr.getBytes());
					Apdu apduRecv = dataSendAndRecv(apduSend, 90000);
					if (apduRecv == null) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								cSwiperListener.onError(53250, RespCode.getRespCodeMsg(53250));
							}
						});
						return;
					} else if (apduRecv.getStatus() != RespCode.SUCCESS) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								cSwiperListener.onError(apduRecv.getStatus(), RespCode.getRespCodeMsg(apduRecv));
							}
						});
						AppDebug.e(TAG, "resp code != 9000");
						return;
					}
					handler.post(new Runnable() {
						@Override
						public void run() {
							cSwiperListener.onSetCtlssLimitAmtSucc();
						}
					});
				}
			});
			threadHandleDevice.start();
		} else {
			handler.post(new Runnable() {
				@Override
				public void run() {
					cSwiperListener.onError(53250, RespCode.getRespCodeMsg(53250));
				}
			});
			AppDebug.e(TAG, "bt not connected");
		}
	}

	/**
	 * cancels the current operation on the device.
	 */
	public void stopCSwiper() {
		// Runs on the caller's thread. cancelRecv is called on icomm before the cancel command
		// goes out. If that ends a blocked receive with ERR_PROTO_CANCEL, dataSendAndRecv sets
		// cancelFlag, and startEmvSwiper then reports 28418. The reply to the cancel command
		// itself is discarded, and a missing link is only logged.
		if (comm != null && isDeviceConnected()) {
			// prepare apdu data
			Cmd cmd = Cmd.cmdTable.get(CmdType.CANCEL);
			Apdu apduSend = new Apdu(cmd.CLA, cmd.INS);
			icomm.cancelRecv();
			dataSendAndRecv(apduSend, 60000);
		} else {
			AppDebug.e(TAG, "bt not connected");
		}
	}

	/**
	 * Download the firmware file
	 *
	 * @param fwType binary format or bpk format
	 * @param path   absolute path of the file
	 */

	public void updateFirmware(final FirmwareType fwType, final String path) {
		if (comm != null && comm.isConnected()) {
			threadHandleDevice = new Thread(new Runnable() {
				@Override
				public void run() {
					// The terminal info is read first so that a package file can be matched
					// against the terminal model. getTermInfo runs on this worker and reports its
					// own errors directly to the listener. A null result still lets a BIN file
					// through, because only the package reader uses it.
					TerminalInfo info = getTermInfo();
					final byte[] content = getFileContent(fwType, path, info);

					if (content == null) {
						handler.post(new Runnable() { // callback
							@Override
							public void run() {
								cSwiperListener.onError(53253, RespCode.getRespCodeMsg(53253));
							}
						});
						AppDebug.e(TAG, "getFileContent error");
						return;
					}

					AppDebug.d(TAG, "file length is " + content.length);

					// requestData to check is available and return the offset of download, download from the offset
					byte[] requestData = new byte[4];
					Convert.int2ByteArray(content.length, requestData, 0);

					// prepare apdu data
					Cmd cmd = Cmd.cmdTable.get(CmdType.FIRMWARE_UPDATE);
					Apdu apduSend = new Apdu(cmd.CLA, cmd.INS, (byte) 0, (byte) 0, requestData);
					Apdu apduRecv = dataSendAndRecv(apduSend, 60000);
					if (apduRecv == null) {
						handler.post(new Runnable() { // callback
							@Override
							public void run() {
								cSwiperListener.onError(53250, RespCode.getRespCodeMsg(53250));
							}
						});
						return;
					} else if (apduRecv.getStatus() != RespCode.SUCCESS) {
						final short status = apduRecv.getStatus();
						handler.post(new Runnable() { // callback
							@Override
							public void run() {
								cSwiperListener.onError(status, RespCode.getRespCodeMsg(status));
							}
						});
						AppDebug.e(TAG, "resp code != 9000");
						return;
					}

					byte[] data = apduRecv.getRspData();
					if (data == null) {
						handler.post(new Runnable() { // callback
							@Override
							public void run() {
								cSwiperListener
									.onError(53251, RespCode.getRespCodeMsg(53251));
							}
						});
						AppDebug.e(TAG, "no resp data");
						return;
					}

					short iCanDownLoadLength = Convert.byteArray2Short(data, 0);
					hasdownLoadLen = Convert.byteArray2Int(data, 2);
					// Each pass acts on the latest offset and chunk size from the device. Example:
					// a 1000-byte image, chunk size 400, offset 0. Bytes 0-399 go with P1 = 1, and
					// the reply gives offset 400. Bytes 400-799 go next, and the reply gives
					// offset 800 and chunk 200. Since 800+200 == 1000, bytes 800-999 go as the
					// last frame with P1 = 2. The reply gives offset 1000, which matches the
					// equality test and posts onDownloadComplete.
					while (hasdownLoadLen <= content.length) {
						AppDebug.d(TAG, "has download " + hasdownLoadLen + "  total is " + content.length);
						if (hasdownLoadLen == content.length) {
							handler.post(new Runnable() { // callback
								@Override
								public void run() {
									cSwiperListener.onDownloadComplete();
								}
							});
							return;
						} else if (hasdownLoadLen < 0 || iCanDownLoadLength < 0) {
							handler.post(new Runnable() {
								@Override
								public void run() {
									cSwiperListener.onError(53251,
										RespCode.getRespCodeMsg(53251));
								}
							});
							AppDebug.e(TAG, "date length error");
							return;
						} else if (hasdownLoadLen + iCanDownLoadLength < content.length) {
							AppDebug.d(TAG, "################## continue...");
							byte[] temp = new byte[iCanDownLoadLength];
							System.arraycopy(content, hasdownLoadLen, temp, 0, iCanDownLoadLength);
							// P1 = 1 marks an intermediate chunk. Its reply supplies both the next
							// chunk size and the new offset.
							Apdu apduSend1 = new Apdu(cmd.CLA, cmd.INS, (byte) 1, (byte) 0, temp);
							Apdu apduRecv1 = dataSendAndRecv(apduSend1, 60000);
							if (apduRecv1 == null) {
								handler.post(new Runnable() {
									@Override
									public void run() {
										cSwiperListener.onError(53250,
											RespCode.getRespCodeMsg(53250));
									}
								});
								return;
							} else if (apduRecv1.getStatus() != RespCode.SUCCESS) {
								final short status = apduRecv1.getStatus();
								handler.post(new Runnable() { // callback
									@Override
									public void run() {
										cSwiperListener.onError(status, RespCode.getRespCodeMsg(status));
									}
								});
								AppDebug.e(TAG, "resp code != 9000");
								return;
							}
							byte[] data1 = apduRecv1.getRspData();
							if (data1 == null) {
								handler.post(new Runnable() {
									@Override
									public void run() {
										cSwiperListener.onError(53251,
											RespCode.getRespCodeMsg(53251));
									}
								});
								AppDebug.e(TAG, "no resp data");
								return;
							}
							iCanDownLoadLength = Convert.byteArray2Short(data1, 0);
							hasdownLoadLen = Convert.byteArray2Int(data1, 2);
							// The Runnable reads hasdownLoadLen when it runs on the handler
							// thread, not when it is posted, which is why the field is volatile.
							handler.post(new Runnable() {
								@Override
								public void run() {
									cSwiperListener.onDownloadProgress(hasdownLoadLen, content.length);
								}
							});
						} else if (hasdownLoadLen + iCanDownLoadLength == content.length) {
							AppDebug.d(TAG, "################## last frame");
							byte[] endContent = new byte[iCanDownLoadLength];
							System.arraycopy(content, hasdownLoadLen, endContent, 0, iCanDownLoadLength);
							// P1 = 2 marks the last chunk. Only the offset is taken from its
							// reply, and the next pass of the loop reports completion once that
							// offset equals the image length.
							Apdu apduSend2 = new Apdu(cmd.CLA, cmd.INS, (byte) 2, (byte) 0, endContent);

							Apdu apduRecv2 = dataSendAndRecv(apduSend2, 60000);
							if (apduRecv2 == null) {
								handler.post(new Runnable() {
									@Override
									public void run() {
										cSwiperListener.onError(53250,
											RespCode.getRespCodeMsg(53250));
									}
								});
								return;
							} else if (apduRecv2.getStatus() != RespCode.SUCCESS) {
								final short status = apduRecv2.getStatus();
								handler.post(new Runnable() { // callback
									@Override
									public void run() {
										cSwiperListener.onError(status, RespCode.getRespCodeMsg(status));
									}
								});
								AppDebug.e(TAG, "resp code != 9000");
								return;
							}
							byte[] data2 = apduRecv2.getRspData();
							if (data2 == null) {
								handler.post(new Runnable() {
									@Override
									public void run() {
										cSwiperListener.onError(53251,
											RespCode.getRespCodeMsg(53251));
									}
								});
								AppDebug.e(TAG, "no resp data");
								return;
							}
							hasdownLoadLen = Convert.byteArray2Int(data2, 2);
						} else {
							handler.post(new Runnable() {
								@Override
								public void run() {
									cSwiperListener.onError(53251,
										RespCode.getRespCodeMsg(53251));
								}
							});
							AppDebug.e(TAG, "date length error");
							return;
						}
					}
					// Reached only when the device reports an offset greater than the image
					// length, since every other outcome returns inside the loop.
					handler.post(new Runnable() {
						@Override
						public void run() {
							cSwiperListener.onError(53251,RespCode.getRespCodeMsg(53251));
						}
					});
				}
			});
			threadHandleDevice.start();
		} else {
			handler.post(new Runnable() {
				@Override
				public void run() {
					cSwiperListener.onError(53250, RespCode.getRespCodeMsg(53250));
				}
			});
			AppDebug.e(TAG, "bt not connected");
		}
	}

    /**
     * Picks the reader by firmware type: BIN sends the whole file as the image, while any other
     * type is treated as a package from which the image for the terminal's model is extracted,
     * using info for the match.
     */
    private byte[] getFileContent(FirmwareType fileType, String FileName, TerminalInfo info) {
		if (fileType == FirmwareType.BIN) {
			return getFileContent(FileName);
		} else {
			return getFileContent(FileName, info);
		}
	}

	/**
	 *  Download parameter file
	 * @param paramType bit 0 set marks the last package
	 * @param packNum Package number
	 * @param appendData parameter data
	 * @return true if the device accepted the package
	 */
	public boolean updateTerminalParameters(int paramType, int packNum, byte[] appendData) {
		// Runs on the caller's thread with a 60000 ms wait. Unlike most commands, it calls the
		// listener directly rather than through the handler, and it also returns the outcome.
		if (comm == null || !comm.isConnected()) {
			cSwiperListener.onError(53250, RespCode.getRespCodeMsg(53250));
			return false;
		}
		// "data=11223344556677889900|flag=1|packageNo=3"
		String dataStr = "data=" + bcd2Str(appendData);
		// Only bit 0 of paramType matters: 3 sends flag=1 and 2 sends flag=0.
		if ((paramType & 0x01) == 1) {
			dataStr += "|flag=1";
		} else {
			dataStr += "|flag=0";
		}
		dataStr += "|packageNo=" + packNum;
		AppDebug.d(TAG, "send data string: " + dataStr);

		Cmd cmd = Cmd.cmdTable.get(CmdType.PARAM_DOWNLOAD);
		Apdu apduSend = new Apdu(cmd.CLA, cmd.INS, (byte) 0, (byte) 0, dataStr.getBytes());
		Apdu apduRecv = dataSendAndRecv(apduSend, 60000);

		if (apduRecv == null) {
			cSwiperListener.onError(53250, RespCode.getRespCodeMsg(53250));
			return false;
		} else if (apduRecv.getStatus() != RespCode.SUCCESS) {
			cSwiperListener.onError(apduRecv.getStatus(), RespCode.getRespCodeMsg(apduRecv));
			AppDebug.e(TAG, "resp code != 9000");
			return false;
		}
		return true;
	}

	/**
	 * writes a key to the device.
	 *
	 * @param key   the key to save
	 */
	public void writeKey(KeyInfo key) {
		if (comm != null && comm.isConnected()) {
			// prepare send data string
			String dataStr = "merchantId=" + key.merchantId;
			dataStr += "|terminalId=" + key.terminalId;
			dataStr += "|srcKeyType=" + key.srcKeyType;
			dataStr += "|srcKeyIndex=" + key.srcKeyIndex;
			dataStr += "|destKeyType=" + key.destKeyType;
			dataStr += "|destKeyIndex=" + key.destKeyIndex;
			dataStr += "|checkMode=" + key.checkMode;

			if (key.keyValue != null) {
				dataStr += "|data=" + bcd2Str(key.keyValue);
			}

			if (key.checkValue != null) {
				// The check value is prefixed with its byte count as lowercase hex, padded to two
				// digits: 4 bytes gives "04" and 16 bytes gives "10". A count above 255 would give
				// three digits.
				int len = key.checkValue.length;
				String hexLen = Integer.toHexString(len).length() == 1 ? "0" + Integer.toHexString(len) : Integer
					.toHexString(len);
				dataStr += "|checkValue=" + hexLen + bcd2Str(key.checkValue);
			}

			// prepare apdu data
			Cmd cmd = Cmd.cmdTable.get(CmdType.WRITE_KEY);
			Apdu apduSend = new Apdu(cmd.CLA, cmd.INS, (byte) 0, (byte) 0, dataStr.getBytes());

			Apdu apduRecv = dataSendAndRecv(apduSend, 60000);
			if (apduRecv == null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						cSwiperListener.onError(53250, RespCode.getRespCodeMsg(53250));
					}
				});
				return;
			} else if (apduRecv.getStatus() != RespCode.SUCCESS) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						cSwiperListener.onError(apduRecv.getStatus(), RespCode.getRespCodeMsg(apduRecv));
					}
				});
				AppDebug.e(TAG, "resp code != 9000");
				return;
			}

			handler.post(new Runnable() { // callback
				@Override
				public void run() {
					cSwiperListener.onWriteKeySucc();
				}
			});
		} else {
			handler.post(new Runnable() { // callback
				@Override
				public void run() {
					cSwiperListener.onError(53250, RespCode.getRespCodeMsg(53250));
				}
			});
			AppDebug.e(TAG, "bt not connected");
		}

	}

	/**
	 * read terminal information, used before a firmware download to check the model of the device
	 *
	 * @return information of the terminal
	 */
	public TerminalInfo getTermInfo() {
		// Blocks the caller for up to 60000 ms. Unlike most commands, it calls the listener
		// directly on the current thread and returns null on any failure.
		if (comm != null && comm.isConnected()) {
			// prepare apdu data
			Cmd cmd = Cmd.cmdTable.get(CmdType.GET_DEVICE_INFO);
			Apdu apduSend = new Apdu(cmd.CLA, cmd.INS);
			Apdu apduRecv = dataSendAndRecv(apduSend, 60000);
			if (apduRecv == null) {
				cSwiperListener.onError(53250, RespCode.getRespCodeMsg(53250));
				return null;
			} else if (apduRecv.getStatus() != RespCode.SUCCESS) {
				cSwiperListener.onError(apduRecv.getStatus(), RespCode.getRespCodeMsg(apduRecv));
				AppDebug.e(TAG, "resp code != 9000");
				return null;
			}
			byte[] data = apduRecv.getRspData();
			if (data == null) {
				cSwiperListener.onError(53251, RespCode.getRespCodeMsg(53251));
				AppDebug.e(TAG, "no resp data");
				return null;
			}

			String packData = null;
			try {
				packData = new String(data, "GBK");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return null;
			}
			// A reply with no valid pairs still returns a TerminalInfo, with every field null.
			// Each missing pair leaves its field null, and hardwareInfo is converted to bytes only
			// when present.
			Hashtable<String, String> items = parseKeyValue(packData);
			TerminalInfo terminalInfo = new TerminalInfo();
			terminalInfo.termType = items.get("termType");
			if (items.get("hardwareInfo") != null) {
				terminalInfo.hardwareInfo = str2Bcd(items.get("hardwareInfo"));
			}
			terminalInfo.hardwareVer = items.get("hardwareVer");
			terminalInfo.firmwareVer = items.get("firmwareVer");
			terminalInfo.sn = items.get("sn");
			terminalInfo.ksn = items.get("ksn");
			terminalInfo.btMac = items.get("btMac");
			terminalInfo.bootloader = items.get("bootloader");
			terminalInfo.monitor = items.get("monitor");
			terminalInfo.tusn = items.get("tusn");

			return terminalInfo;
		} else {
			cSwiperListener.onError(53250, RespCode.getRespCodeMsg(53250));
			return null;
		}
	}

	/**
	 * Get the input key Pinpad encrypted string
	 *
	 * @param pinIndex  pin key index
     * @param pinMode   pin mode
     * @param pinData   pin data
     * @param random    random
	 */
	public void getPinBlock(int pinIndex, int pinMode, String pinData, String random) {
		if (comm != null && comm.isConnected()) {
			// The PIN data and random strings are inserted unchanged. The call runs on the
			// caller's thread, and the pinblock pair from the reply is converted with str2Bcd
			// before getPinBlock is called back.
			String dataStr = "pinIndex=" + pinIndex;
			dataStr += "|pinMode=" + pinMode;
			dataStr += "|pinData=" + pinData;
			dataStr += "|data=" + random;
			// prepare apdu data
			Cmd cmd = Cmd.cmdTable.get(CmdType.GET_PINBLOCK);
			Apdu apduSend = new Apdu(cmd.CLA, cmd.INS, (byte) 0, (byte) 0, dataStr.getBytes());

			Apdu apduRecv = dataSendAndRecv(apduSend, 60000);
			if (apduRecv == null) {
				handler.post(new Runnable() { // callback
					@Override
					public void run() {
						cSwiperListener.onError(53250, RespCode.getRespCodeMsg(53250));
					}
				});
				return;
			} else if (apduRecv.getStatus() != RespCode.SUCCESS) {
				handler.post(new Runnable() { // callback
					@Override
					public void run() {
						cSwiperListener.onError(apduRecv.getStatus(), RespCode.getRespCodeMsg(apduRecv));
					}
				});
				AppDebug.e(TAG, "resp code != 9000");
				return;
			}
			byte[] data = apduRecv.getRspData();
			if (data == null) {
				handler.post(new Runnable() { // callback
					@Override
					public void run() {
						cSwiperListener.onError(53251, RespCode.getRespCodeMsg(53251));
					}
				});
				AppDebug.e(TAG, "no resp data");
				return;
			}
			String packData = new String(data);
			final Hashtable<String, String> items = parseKeyValue(packData);
			if (items.size() == 0) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						cSwiperListener.onError(53251, RespCode.getRespCodeMsg(53251));
					}
				});
				return;
			}

			handler.post(new Runnable() {
				@Override
				public void run() {
					String pinBlock = items.get("pinblock");
					cSwiperListener.getPinBlock(Convert.str2Bcd(pinBlock));
				}
			});
		} else {
			handler.post(new Runnable() {  // callback
				@Override
				public void run() {
					cSwiperListener.onError(53250, RespCode.getRespCodeMsg(53250));
				}
			});
			AppDebug.e(TAG, "bt not connected");
		}
	}

	/**
	 * Second Generation Acc after ONLINE, Back to IC Card Script ARPC
	 *
	 * @param respAuthcode the authorization response code
	 * @param requestData  online data, may be null
	 */
	public void secondIssuance(final String respAuthcode, final byte[] requestData) {
		if (comm == null || !comm.isConnected()) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					cSwiperListener.onError(53250, RespCode.getRespCodeMsg(53250));
				}
			});
			AppDebug.e(TAG, "bt not connected");
			return;
		}
		// The exchange runs on a new worker. PBOCStop follows every posted outcome: it runs before
		// onError on failures and after onICResponse on success. A GBK decode failure returns
		// without either.
		threadHandleDevice = new Thread(new Runnable() {
			@Override
			public void run() {
				// "authRespCode=00|onlineData=11223344556677889900"
				String dataStr = "authRespCode=" + respAuthcode;
				if (requestData != null) {
					dataStr += "|onlineData=" + bcd2Str(requestData);
				}
				AppDebug.d(TAG, "send data string: " + dataStr);

				// prepare apdu data
				Cmd cmd = Cmd.cmdTable.get(CmdType.PBOC_ONLINE_PROCESS);
				Apdu apduSend = new Apdu(cmd.CLA, cmd.INS, (byte) 0, (byte) 0, dataStr.getBytes());
				Apdu apduRecv = dataSendAndRecv(apduSend, 60000);
				if (apduRecv == null) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							PBOCStop();
							cSwiperListener.onError(53250, RespCode.getRespCodeMsg(53250));
						}

					});
					AppDebug.e(TAG, "bt not connected");
					return;
				} else if (apduRecv.getStatus() != RespCode.SUCCESS) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							PBOCStop();
							cSwiperListener.onError(apduRecv.getStatus(), RespCode.getRespCodeMsg(apduRecv));
						}
					});
					AppDebug.e(TAG, "resp code != 9000");
					return;
				}
				byte[] data = apduRecv.getRspData();
				if (data == null) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							PBOCStop();
							cSwiperListener.onError(53251, RespCode.getRespCodeMsg(53251));
						}
					});
					AppDebug.e(TAG, "no resp data");
					return;
				}

				String packData = null;
				try {
					packData = new String(data, "GBK");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					return;
				}
				final Hashtable<String, String> items = parseKeyValue(packData);

				handler.post(new Runnable() {
					@Override
					public void run() {
						// A missing result defaults to 1 and a missing scriptLen to 0. With
						// scriptLen 20, the script becomes str2Bcd("14" + resultScript), the
						// length written as hex and padded to two digits. A scriptLen of 0 gives a
						// null script, and iccData is converted only when present.
						int result = Integer
								.parseInt(items.get("result") == null ? "1" : items.get("result"));
						int scriptLen = Integer.parseInt(items.get("scriptLen") == null ? "0" : items
								.get("scriptLen"));
						String resultScript = items.get("resultScript");
						String scriptData = null;
						if (scriptLen == 0) {
							scriptData = null;
						} else {
							String hexLen = Integer.toHexString(scriptLen).length() == 1 ? "0"
									+ Integer.toHexString(scriptLen) : Integer.toHexString(scriptLen);
							scriptData = hexLen + resultScript;
						}

						String iccdata = items.get("iccData");
						byte[] scriptBcd = null;
						if (scriptData != null) {
							scriptBcd = str2Bcd(scriptData);
						}

						byte[] iccBcd = null;
						if (iccdata != null) {
							iccBcd = str2Bcd(iccdata);
						}
						cSwiperListener.onICResponse(result, scriptBcd, iccBcd);
						PBOCStop();
					}
				});
			}
		});
		threadHandleDevice.start();
	}

	/**
	 * ends the IC card transaction on the device.
	 */
	private void PBOCStop() {

		// Called from handler Runnables as well as directly. It does not block its caller, because
		// the end command runs on a new worker, which replaces threadHandleDevice. Success posts
		// nothing; only failures reach the listener.
		if (comm == null || !comm.isConnected()) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					cSwiperListener.onError(53250, RespCode.getRespCodeMsg(53250));
				}
			});
			AppDebug.e(TAG, "bt not connected");
			return;
		}
		threadHandleDevice = new Thread(new Runnable() {
			@Override
			public void run() {
				Cmd cmd = Cmd.cmdTable.get(CmdType.PBOC_END);
				Apdu apduSend = new Apdu(cmd.CLA, cmd.INS);

				Apdu apduRecv = dataSendAndRecv(apduSend, 60000);
				if (apduRecv == null) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							cSwiperListener.onError(53250, RespCode.getRespCodeMsg(53250));
						}
					});
					return;
				} else if (apduRecv.getStatus() != RespCode.SUCCESS) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							cSwiperListener.onError(apduRecv.getStatus(), RespCode.getRespCodeMsg(apduRecv));
						}
					});
					AppDebug.e(TAG, "resp code != 9000");
				}

			}
		});

		threadHandleDevice.start();

	}

	/**
	 * get a random from the terminal
	 */
	public void getRandom() {
		// Runs on the caller's thread with a 60000 ms wait. The random pair from the reply is
		// converted with str2Bcd and handed to getRandom.
		if (comm == null || !comm.isConnected()) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					cSwiperListener.onError(53250, RespCode.getRespCodeMsg(53250));
				}
			});
			AppDebug.e(TAG, "bt not connected");
			return;
		}
		// prepare apdu data
		Cmd cmd = Cmd.cmdTable.get(CmdType.GET_RANDOM);
		Apdu apduSend = new Apdu(cmd.CLA, cmd.INS);
		Apdu apduRecv = dataSendAndRecv(apduSend, 60000);
		if (apduRecv == null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					cSwiperListener.onError(53250, RespCode.getRespCodeMsg(53250));
				}
			});
			return;
		} else if (apduRecv.getStatus() != RespCode.SUCCESS) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					cSwiperListener.onError(apduRecv.getStatus(), RespCode.getRespCodeMsg(apduRecv));
				}
			});
			AppDebug.e(TAG, "resp code != 9000");
			return;
		}

		byte[] data = apduRecv.getRspData();
		if (data == null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					cSwiperListener.onError(53251, RespCode.getRespCodeMsg(53251));
				}
			});
			AppDebug.e(TAG, "no resp data");
			return;
		}

		String packData = new String(data);
		final Hashtable<String, String> items = parseKeyValue(packData);
		if (items.size() == 0) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					cSwiperListener.onError(53251, RespCode.getRespCodeMsg(53251));
				}
			});
			return;
		}

		handler.post(new Runnable() {
			@Override
			public void run() {
				String random = items.get("random");
				cSwiperListener.getRandom(Convert.str2Bcd(random));
			}
		});
	}

	/**
	 * calculates a MAC on the device
	 *
	 * @param macIndex MAC key index
	 * @param macType  MAC algorithm
	 * @param macData  data
	 */
	public void calculateMac(int macIndex, int macType, byte[] macData) {
		if (comm == null || !comm.isConnected()) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					cSwiperListener.onError(53250, RespCode.getRespCodeMsg(53250));
				}
			});
			AppDebug.e(TAG, "bt not connected");
			return;
		}

		// "macIndex=0|macType=0|data=00f00f"

		String dataStr = "macIndex=" + macIndex;
		dataStr += "|macType=" + macType;
		// macData is optional, and when it is null the data field is left out. Runs on the
		// caller's thread; the mac pair from the reply is converted with str2Bcd and handed to
		// getMac.
		if (macData != null) {
			dataStr += "|data=" + bcd2Str(macData);
		}

		// prepare apdu data
		Cmd cmd = Cmd.cmdTable.get(CmdType.CAL_MAC);
		Apdu apduSend = new Apdu(cmd.CLA, cmd.INS, (byte) 0, (byte) 0, dataStr.getBytes());

		Apdu apduRecv = dataSendAndRecv(apduSend, 60000);
		if (apduRecv == null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					cSwiperListener.onError(53250, RespCode.getRespCodeMsg(53250));
				}
			});
			return;
		} else if (apduRecv.getStatus() != RespCode.SUCCESS) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					cSwiperListener.onError(apduRecv.getStatus(), RespCode.getRespCodeMsg(apduRecv));
				}
			});
			AppDebug.e(TAG, "resp code != 9000");
			return;
		}
		byte[] data = apduRecv.getRspData();
		if (data == null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					cSwiperListener.onError(53251, RespCode.getRespCodeMsg(53251));
				}
			});
			AppDebug.e(TAG, "no resp data");
			return;
		}

		String packData = new String(data);
		final Hashtable<String, String> items = parseKeyValue(packData);
		if (items.size() == 0) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					cSwiperListener.onError(53251, RespCode.getRespCodeMsg(53251));
				}
			});
			return;
		}

		handler.post(new Runnable() {
			@Override
			public void run() {
				String mac = items.get("mac");
				cSwiperListener.getMac(str2Bcd(mac));
			}
		});
	}

	/**
	 * initiate a data transfer operation.
	 *
	 * @param sendapdu apdu
     * @param requestTime request time
	 * @return apdu, null on error
	 */
	private Apdu dataSendAndRecv(Apdu sendapdu, int requestTime) {
		// The send waits at most 5000 ms whatever requestTime is, and requestTime bounds each
		// receive separately. A PIN flow can therefore wait up to twice requestTime.
		byte[] data = sendapdu.packReqBytes();
		Apdu apduRecv = null;
		try {
			comm.send(data, 5000);
			byte[] reqData = comm.recv(requestTime);
			apduRecv = new Apdu();
			apduRecv.setRspData(reqData);
			// the device waits for PIN entry, the final response follows
			if (apduRecv.getStatus() == RespCode.WAITFORPIN) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						cSwiperListener.onInputPinWaiting();
					}
				});

				reqData = comm.recv(requestTime);
				apduRecv.setRspData(reqData);
			}
		} catch (BaiFuTongException e) {
			// the receive was canceled
			if (e.getExceptionCode() == BaiFuTongException.ERR_PROTO_CANCEL) {
				cancelFlag = true;
			}
			AppDebug.e(TAG, "send && recv error");
			e.printStackTrace();
			// Any BaiFuTongException becomes a null result, which callers report as 53250.
			// cancelFlag is only ever set here and only ever cleared by startEmvSwiper.
			return null;
		}
		return apduRecv;
	}

	/**
	 * reads the whole file
	 * @param fileName file name
	 * @return file content, null on error
	 */
	private byte[] getFileContent(String fileName) {
		File file = new File(fileName);
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			// The buffer is sized from available() and filled by one read call. On
			// FileNotFoundException or IOException, the finally block closes the stream and null
			// is returned, which updateFirmware reports as 53253.
			int lenght = in.available();
			byte[] Content = new byte[lenght];
			in.read(Content);
			in.close();
			return Content;
		} catch (FileNotFoundException e) {
			AppDebug.e(TAG, "FileNotFoundException");
			e.printStackTrace();
		} catch (IOException e) {
			AppDebug.e(TAG, "IOException");
			e.printStackTrace();
		} finally {
			closeQuietly(in);
		}
		return null;
	}

	/**
	 * extracts the firmware image matching the terminal model from a package file
	 * @param fileName file name
	 * @param info terminal information
	 * @return firmware image, null if none matches or on error
	 */
	private byte[] getFileContent(String fileName, TerminalInfo info) {
		File file = new File(fileName);
		byte[] buff = null;
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			int lenght = in.available();
			buff = new byte[lenght];
			in.read(buff);
			in.close();
			// The header is read as 16 bytes of a storage string, 4 bytes of package version and 2
			// bytes of file count, so at least 22 bytes must be present.
			if (!inBounds(buff, 0, 22)) {
				AppDebug.e(TAG, "package format error");
				return null;
			}
			byte[] srotageString = new byte[16];
			System.arraycopy(buff, 0, srotageString, 0, 16);
			AppDebug.i(TAG, "存储字符串= " + new String(srotageString));
			byte[] packetversion = new byte[4];
			System.arraycopy(buff, 16, packetversion, 0, 4);
			AppDebug.i(TAG, "包版本字符串= " + new String(packetversion));
			byte[] fileCount = new byte[2];
			System.arraycopy(buff, 20, fileCount, 0, 2);
			short count = Convert.byteArray2Short(fileCount, 0);
			AppDebug.i(TAG, "文件个数= " + count);

			// Entries start at byte 64. Each entry is read in order: skip 36 bytes, a 4-byte
			// length then the name, skip 16, a 4-byte length then the type string, skip 16, a
			// 4-byte length then bytes decoded as the image offset, skip 16, a 4-byte length then
			// bytes decoded as the image length, and finally skip 20. Every length taken from the
			// file is checked with inBounds before copying, and a failed check returns null.
			int offset = 16 * 4;
			for (int i = 0; i < count; i++) {
				offset += 20;
				offset += 16;
				if (!inBounds(buff, offset, 4)) {
					AppDebug.e(TAG, "package format error");
					return null;
				}
				byte[] namelen = new byte[4];
				System.arraycopy(buff, offset, namelen, 0, 4);
				offset += 4;
				if (!inBounds(buff, offset, Convert.byteArray2Int(namelen, 0))) {
					AppDebug.e(TAG, "package format error");
					return null;
				}
				byte[] namedata = new byte[Convert.byteArray2Int(namelen, 0)];
				System.arraycopy(buff, offset, namedata, 0, Convert.byteArray2Int(namelen, 0));
				AppDebug.i(TAG, "filename = " + new String(namedata));
				offset += Convert.byteArray2Int(namelen, 0);
				offset += 16;
				if (!inBounds(buff, offset, 4)) {
					AppDebug.e(TAG, "package format error");
					return null;
				}
				byte[] filetypelen = new byte[4];
				System.arraycopy(buff, offset, filetypelen, 0, 4);
				offset += 4;
				if (!inBounds(buff, offset, Convert.byteArray2Int(filetypelen, 0))) {
					AppDebug.e(TAG, "package format error");
					return null;
				}
				byte[] filetypedata = new byte[Convert.byteArray2Int(filetypelen, 0)];
				System.arraycopy(buff, offset, filetypedata, 0, Convert.byteArray2Int(filetypelen, 0));
				String filetype = new String(filetypedata);
				AppDebug.i(TAG, "filetype = " + filetype);
				offset += Convert.byteArray2Int(filetypelen, 0);
				offset += 16;
				if (!inBounds(buff, offset, 4)) {
					AppDebug.e(TAG, "package format error");
					return null;
				}
				byte[] fileoffsetlen = new byte[4];
				System.arraycopy(buff, offset, fileoffsetlen, 0, 4);
				offset += 4;
				if (!inBounds(buff, offset, Convert.byteArray2Int(fileoffsetlen, 0))) {
					AppDebug.e(TAG, "package format error");
					return null;
				}
				byte[] fileoffsetdata = new byte[Convert.byteArray2Int(fileoffsetlen, 0)];
				System.arraycopy(buff, offset, fileoffsetdata, 0, Convert.byteArray2Int(fileoffsetlen, 0));
				int fileoffset = Convert.byteArray2Int(fileoffsetdata, 0);
				AppDebug.i(TAG, "offset = " + fileoffset);
				offset += Convert.byteArray2Int(fileoffsetlen, 0);
				offset += 16;
				if (!inBounds(buff, offset, 4)) {
					AppDebug.e(TAG, "package format error");
					return null;
				}
				byte[] filelenlen = new byte[4];
				System.arraycopy(buff, offset, filelenlen, 0, 4);
				offset += 4;
				if (!inBounds(buff, offset, Convert.byteArray2Int(filelenlen, 0))) {
					AppDebug.e(TAG, "package format error");
					return null;
				}
				byte[] filelendata = new byte[Convert.byteArray2Int(filelenlen, 0)];
				System.arraycopy(buff, offset, filelendata, 0, Convert.byteArray2Int(filelenlen, 0));
				int filelen = Convert.byteArray2Int(filelendata, 0);
				AppDebug.i(TAG, "filelen = " + filelen);
				offset += Convert.byteArray2Int(filelenlen, 0);
				offset += 20;
				// Only types containing "d180" are considered, and only when terminal info exists.
				// The model is the text between the last underscore and the final character:
				// "a_d180_xyz." gives "xyz", which matches termType "XYZ" after toLowerCase. The
				// first matching entry's bytes at its offset are returned, and no match returns
				// null.
				if (filetype.contains("d180") && info != null) {
					int index = filetype.lastIndexOf("_");
					String model = filetype.substring(index + 1, filetype.length() - 1);
					AppDebug.i(TAG, "model = " + model);
					AppDebug.i(TAG, "model1 = " + info.termType.toLowerCase());
					if (model.equals(info.termType.toLowerCase())) {
						if (!inBounds(buff, fileoffset, filelen)) {
							AppDebug.e(TAG, "package format error");
							return null;
						}
						byte[] b = new byte[filelen];
						System.arraycopy(buff, fileoffset, b, 0, filelen);
						return b;
					}
				}
			}

		} catch (FileNotFoundException e) {
			AppDebug.e(TAG, "FileNotFoundException");
			e.printStackTrace();
		} catch (IOException e) {
			AppDebug.e(TAG, "IOException");
			e.printStackTrace();
		} finally {
			closeQuietly(in);
		}
		return null;
	}

	/**
	 * closes the stream if it is open, ignoring errors
	 */
	private static void closeQuietly(FileInputStream in) {
		// Used in finally blocks, so a close failure is only printed and never replaces the
		// method's result.
		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * checks that length bytes starting at offset lie within buff
	 */
	private static boolean inBounds(byte[] buff, int offset, int length) {
		// Written as offset <= buff.length - length so that no sum can overflow. For a 10-byte
		// buffer, offset 6 with length 4 passes (6 <= 6) and length 5 fails. A negative offset or
		// length, such as one read from a corrupt length field, fails as well.
		return offset >= 0 && length >= 0 && offset <= buff.length - length;
	}

	/**
	 * parses "key=value" pairs separated by "|"
	 * @param value value
	 * @return Hashtable, empty if a pair is malformed
	 */
	private Hashtable<String, String> parseKeyValue(String value) {
		Hashtable<String, String> items = new Hashtable<String, String>();
		// Splits on a literal "|" (escaped because split takes a regex) and cuts each pair at its
		// first "=", so "a=1|b=x=y" gives a→"1" and b→"x=y". A duplicate key keeps its last value,
		// and trailing empty pairs such as the one in "a=1|" are dropped by split. One pair
		// without "=" discards everything and yields an empty table, and so does an empty input,
		// whose single empty pair has no "=".
		String[] pairs = value.split("\\|");
		for (int i = 0; i < pairs.length; i++) {
			// split the key and value
			AppDebug.d(TAG, "field" + i);
			if (!pairs[i].contains("=")) {
				AppDebug.e(TAG, "data format error, not format \"key=value\"");
				return new Hashtable<String, String>();
			}
			int position = pairs[i].indexOf("=");
			String key = pairs[i].substring(0, position);
			String val = pairs[i].substring(position + 1);
			AppDebug.d(TAG, "key=\"" + key + "\"");
			items.put(key, val);
		}

		return items;
	}

	/**
	 * Handler used to post listener callbacks.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		// Only post is used with this handler, and handleMessage does nothing, so any sent Message
		// would be ignored.
		@Override
		public void handleMessage(Message message) {
		}
	};
}
