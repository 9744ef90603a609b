/*
 * Connects an app to a Bluetooth card reader. It discovers and connects a device, wraps each
 * command in a frame with a length and a checksum, and rebuilds the reader's replies into packets
 * that it parses and hands to a presenter. All state is static (the bridge link, the current
 * device, the scan lists, the receive buffer and two timers), so the single instance made by init
 * and the static helpers share it. init must run first: it creates the instance and the bridge,
 * registers the instance as data receiver and device listener, and binds the service. Commands go
 * through sendPacket, which clears the receive state and arms a reply timer, while onDataReceived
 * collects chunks until the announced length arrives and handleFrame then dispatches on the first
 * byte to the card, device-info and command parsers, which report through callback.
 */
package app.bluetooth.bridge;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.util.Log;

import com.jhl.bluetooth.ibridge.BluetoothIBridgeDevice;
import com.jhl.jhlblueconn.BlueEncryData;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.UnionPayQrcodePOSActivity;
import com.lorsatix.pay.view.javabean.PosBinding;

import app.bluetooth.ibridge.core.BridgeFactory;
import app.bluetooth.ibridge.core.BridgeLink;
import app.bluetooth.ibridge.core.ClassicConnectionManager;
import app.bluetooth.ibridge.core.ConnectionManager;
import app.bluetooth.ibridge.core.ListenerList;
import app.pay.password.BluetoothCallback;
import app.pay.presenter.PosCardPresenter2;
import app.util3.PrefsHelper;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class BluetoothIBridgeAdapter implements BridgeLink.DataListener, BridgeLink.DeviceListener
{
	/**
	 * Initial value of scanTimeout; startDiscovery overwrites scanTimeout before scheduling, so
	 * the scan window actually used is durationSec * 1000.
	 */
	private final static int SCAN_INTERVAL = 10000;
	/**
	 * Passed as the bond time to the classic connection manager in connectDevice.
	 */
	private final static int BOND_TIMEOUT = 10;
	/**
	 * Base reply window in milliseconds for sendPacket; for a 0x22 read command it is multiplied
	 * by HUICHENG_SENDTIME, giving 30000 * 20 = 600000 ms, while 0x40 keeps 30000 and every other
	 * command gets 40000.
	 */
	private final static int HUICHENG_TIMEOUT = 30000;
	private final static int HUICHENG_SENDTIME = 20;

	public static int scanTimeout = SCAN_INTERVAL;
	public static Timer scanTimer;
	public static int scanMode;
	public static int replyTimeout = HUICHENG_TIMEOUT;
	public static Timer replyTimer;
	public static ArrayList<BluetoothIBridgeDevice> scanResults;
	public static ArrayList<BluetoothIBridgeDevice> singleResults;
	public static BridgeCallback callback;
	public static ArrayList<String> nameFilters = new ArrayList<String>();
	public static BluetoothIBridgeDevice currentDevice;

	/**
	 * rxExpected is the packet length taken from the first two received bytes, which counts the
	 * payload plus checksum just as sendPacket writes it, and rxCount is the number of bytes
	 * appended so far. A packet is complete once rxCount reaches rxExpected + 2, and rxBuffer
	 * holds at most 1024 bytes of one packet.
	 */
	public static int rxExpected = 0;  //expected bytes
	public static int rxCount = 0;     //received bytes
	public static byte[] rxBuffer = new byte[1024];

	public static BluetoothIBridgeAdapter instance;

	public static Context appContext;
	public static ServiceConnectionHolder holder;
	public static BridgeLink bridge;
	/**
	 * Extra monitor taken by several send methods on top of their own synchronized; sendPacket
	 * itself is static synchronized, so every frame finally passes through the class monitor one
	 * at a time.
	 */
	public static Object lock = new Object();

	/**
	 * Bridge adapter service connection listener
	 */
	public static ServiceConnectionHolder.ConnectionListener connectionListener = new ServiceConnectionHolder.ConnectionListener() {
		@Override
		public void onConnected(BridgeLink link)
		{
			setBridge(instance, link);
		}

		@Override
		public void onDisconnected()
		{
			setBridge(instance, null);
		}
	};

	/**
	 * Set by queryInfo; parseDeviceInfo reads past the device name only while this is true.
	 */
	public static boolean queryFlag;

	public class AdapterBinder extends Binder
	{

	}

	/**
	 * A non-null link adds the instance as device listener of the bridge field; a null link
	 * removes it and clears bridge, after which the send paths that check bridge send nothing.
	 */
	public static void setBridge(BluetoothIBridgeAdapter adapter, BridgeLink link)
	{

		if (link != null) {
			bridge.addDeviceListener(instance);
		} else {
			if (bridge != null) {
				bridge.removeDeviceListener(instance);
				bridge = null;
			}
		}
	}

	/**
	 * Reads the text two characters at a time through Integer.decode, so each pair is taken as a
	 * decimal number (octal with a leading 0), not as hex: "2050" gives bytes 20 and 50. An odd
	 * final character is ignored, and the pair count is printed to standard output.
	 */
	public static byte[] hexToBytesDecode(String hexValueString) {
		int byteNum = hexValueString.length()/2;
		System.out.println(byteNum);
		byte[] bytes = new byte[byteNum];

		for( int i = 0; i<byteNum; i++){
			String one = hexValueString.substring(2*i,2*i+1);
			String two = hexValueString.substring(2*i+1, 2*i+2);
			String byteString= ""+one+two;
			bytes[i] = Integer.decode(byteString).byteValue();
		}
		return bytes;
	}
	/**
	 * Converts uppercase hex text to bytes by looking each digit up in the digit table, shifting
	 * the first digit of a pair left by four and ORing in the second: "1A2B" gives 0x1A and 0x2B.
	 * An odd final digit is ignored.
	 */
	public static byte[] hexStringToBytes(String hex) {
		int len = (hex.length() / 2);
		byte[] result = new byte[len];
		char[] achar = hex.toCharArray();
		for (int i = 0; i < len; i++) {
			int pos = i * 2;
			int high = (byte) "0123456789ABCDEF".indexOf(achar[pos]) << 4;
			result[i] = (byte) ((byte) "0123456789ABCDEF".indexOf(achar[pos + 1]) | high);
		}
		return result;
	}

	/**
	 * Digit table that sendAsciiPacket uses to turn each byte into two hex characters.
	 */
	public static String HEXINDEX = "0123456789ABCDEF";
	/**
	 * Set by onConnecting when a callback exists and cleared by disconnects, connect failures,
	 * link closes and closeLink. sendPacket returns -1 while it is false, and connectDevice starts
	 * no new connection while it is true.
	 */
	public static boolean linkReady;

	/**
	 * Length scratch values shared with parseCardData. The read commands zero them before a card
	 * is read, but only mode 1 resets fieldLen3, which parseCardData reads in its last bounds
	 * check.
	 */
	public static int fieldLen;
	public static int fieldLen2;
	public static int fieldLen3;
	/**
	 * Set or cleared by 0xA0 frames in handleCommand and cleared by connectDevice; while it is
	 * true, parseCardData decrypts the card payload before parsing it.
	 */
	public static boolean encrypted;

	/**
	 * Must run before any other call. It stores the application context, creates the single
	 * instance and the bridge, registers the instance as data receiver and device listener, and
	 * binds the service. Calling it again keeps the instance, the scan lists and the receiver
	 * registrations, but it replaces the callback and the service holder.
	 */
	public static BluetoothIBridgeAdapter init(BridgeCallback cb, Context context)
	{
		appContext = context.getApplicationContext();

		if (instance == null) {
			instance = new BluetoothIBridgeAdapter();

		}

		callback = cb;
		holder = new ServiceConnectionHolder(appContext);
		// The shared BridgeLink is created lazily, once, and only when an application context
		// exists.
		if (BridgeLink.instance == null && appContext != null) {
			BridgeLink.instance = new BridgeLink(appContext);
		}
		bridge = BridgeLink.instance;

		bridge.setAutoConnect(false);

		// register this adapter as data receiver of the classic and the BLE connection manager
		BridgeLink link = bridge;
		BluetoothIBridgeAdapter receiver = instance;
		Log.i("BluetoothIBridgeAdapter", "registerDataReceiver " + receiver + "...");
		// Adds the instance to the classic manager's receiver list and creates the list when
		// needed; the contains check stops repeated init calls from adding it twice.
		ClassicConnectionManager classicManager = link.classicManager;
		if (classicManager != null) {
			ListenerList receiverList = classicManager.receiverList;
			if (receiverList.listeners == null) {
				receiverList.listeners = new ArrayList<>();
			}
			if (!receiverList.listeners.contains(receiver)) {
				receiverList.listeners.add(receiver);
			}
		}
		// Does the same registration for the BLE manager's data receiver list.
		ConnectionManager bleManager = link.bleManager;
		if (bleManager != null) {
			if (bleManager.dataReceivers == null) {
				bleManager.dataReceivers = new ArrayList<>();
			}
			if (!bleManager.dataReceivers.contains(receiver)) {
				bleManager.dataReceivers.add(receiver);
			}
		}
		Log.i("BluetoothIBridgeAdapter", "registerDataReceiver.");
		bridge.addDeviceListener(instance);

		// The scan lists are created once and survive later init calls.
		if (scanResults == null) {
			scanResults = new ArrayList<BluetoothIBridgeDevice>();
		}

		if (singleResults == null) {
			singleResults = new ArrayList<BluetoothIBridgeDevice>();
		}

		holder.addListener(connectionListener);
		// BIND_AUTO_CREATE creates the service if it is not running; the holder is then marked as
		// bound.
		holder.context.bindService(new Intent(holder.context, BluetoothIBridgeAdapter.class), holder.connection, Context.BIND_AUTO_CREATE);
		holder.bound = true;

		// Clears any partial reply, so the first packet after init is read starting from its
		// length header.
		rxCount = 0;
		rxExpected = 0;

		Arrays.fill(rxBuffer, (byte) 0);

		return instance;
	}

	/**
	 * Keeps only the connected devices of the last scan.
	 */
	public final void pruneScanResults()
	{
		// Builds the kept list first and then swaps the field. Null entries and devices whose e
		// flag is false are dropped, and a null list becomes an empty one. The swap holds the old
		// list's monitor, the same monitor that onDeviceFound synchronizes on.
		if (scanResults != null) {
			ArrayList<BluetoothIBridgeDevice> connected = new ArrayList<BluetoothIBridgeDevice>();
			for (BluetoothIBridgeDevice device : scanResults) {
				if (device != null && device.e) {
					connected.add(device);
				}
			}
			synchronized (scanResults) {
				scanResults = connected;
				return;
			}
		}
		scanResults = new ArrayList<BluetoothIBridgeDevice>();
	}

	/**
	 * Resets reception, replaces any pending scan timer, prunes the results and installs new name
	 * filters before a fresh discovery starts. The uuidFilter strings are stored in nameFilters,
	 * where isFiltered uses them as name prefixes. The scan ends when the timer fires after
	 * durationSec * 1000 ms, so 10 gives a 10000 ms window. The result is always 0, also when
	 * Bluetooth is off or bridge is null.
	 */
	public int startDiscovery(String[] uuidFilter, int durationSec, int mode)
	{
		rxCount = 0;
		rxExpected = 0;

		Arrays.fill(rxBuffer, (byte) 0);

		if (BluetoothIBridgeAdapter.scanTimer != null) {
			BluetoothIBridgeAdapter.scanTimer.cancel();
			BluetoothIBridgeAdapter.scanTimer.purge();
			BluetoothIBridgeAdapter.scanTimer = null;
		}

		this.pruneScanResults();
		nameFilters.clear();

		if (uuidFilter != null) {
			for (String uuid : uuidFilter) {
				nameFilters.add(uuid);
			}
		}

		BluetoothIBridgeAdapter.scanTimeout = durationSec * 1000;

		BluetoothIBridgeAdapter.scanTimer = new Timer(true);
		BluetoothIBridgeAdapter.scanTimer.schedule(new TimerTask() {
			@Override
			public void run()
			{
				// Runs on the timer thread when the window ends. In mode 0 the view gets the whole
				// result list, and an empty list calls onScanStart. Discovery then stops and the
				// timer clears itself, so a later stopScan does not show the list again.
				if (BluetoothIBridgeAdapter.scanMode == 0 && BluetoothIBridgeAdapter.callback != null) {

					((PosCardPresenter2) BluetoothIBridgeAdapter.callback).view.showDeviceList(BluetoothIBridgeAdapter.scanResults);

				}

				if (BluetoothIBridgeAdapter.scanResults.size() == 0) {
					if (BluetoothIBridgeAdapter.callback != null) {
						((PosCardPresenter2) BluetoothIBridgeAdapter.callback).view.onScanStart();
					}

				}

				bridge.stopDiscovery();

				if (BluetoothIBridgeAdapter.scanTimer != null) {
					BluetoothIBridgeAdapter.scanTimer.cancel();
					BluetoothIBridgeAdapter.scanTimer.purge();
					BluetoothIBridgeAdapter.scanTimer = null;
				}
			}
		}, BluetoothIBridgeAdapter.scanTimeout);

		// In mode 0 every result is shown when the window ends; in mode 1 onDeviceFound shows only
		// the most recent accepted device.
		BluetoothIBridgeAdapter.scanMode = mode;

		BridgeLink link = bridge;
		if (link != null) {
			Log.i("BluetoothIBridgeAdapter", "startDiscovery...");
			// A running discovery is cancelled first so the new scan starts from scratch, and the
			// bridge's discoveryCanceled flag is cleared.
			if (link.isEnabled()) {
				link.discoveryCanceled = false;
				if (link.bluetoothAdapter.isDiscovering()) {
					Log.i("BluetoothIBridgeAdapter", "stop previous discovering");
					link.bluetoothAdapter.cancelDiscovery();
				}
				Log.i("BluetoothIBridgeAdapter", "startDiscovery");
				link.bluetoothAdapter.startDiscovery();
			} else {
				Log.e("BluetoothIBridgeAdapter", "bluetooth is not enabled");
			}
			Log.i("BluetoothIBridgeAdapter", "startDiscovery.");
		}

		return 0;
	}

	/**
	 * Stops discovery at once. In mode 0 the device list is shown only while the scan timer is
	 * still pending, so a scan whose window already ended is not listed twice. Always returns 0.
	 */
	public int stopScan()
	{
		if (bridge != null) {
			bridge.stopDiscovery();
		}

		if (BluetoothIBridgeAdapter.scanTimer != null) {
			BluetoothIBridgeAdapter.scanTimer.cancel();
			BluetoothIBridgeAdapter.scanTimer.purge();
			BluetoothIBridgeAdapter.scanTimer = null;

			if (BluetoothIBridgeAdapter.scanMode == 0) {

				if (BluetoothIBridgeAdapter.callback != null) {
					((PosCardPresenter2) BluetoothIBridgeAdapter.callback).view.showDeviceList(BluetoothIBridgeAdapter.scanResults);
				}

			}
		}

		return 0;
	}

	/**
	 * Starts a connection to the device at address. If a link is already up, it only stops card
	 * reading and tells the view it is connecting. Returns -1 only when bridge is null and 0 in
	 * every other case; a connection that could not be started is reported through the bridge as
	 * event 8 with "parameter invalid".
	 */
	public int connectDevice(String address)
	{
		// Cleared so that the new device's encryption state comes only from its own 0xA0 frame.
		encrypted = false;

		if (linkReady) {

			if (BluetoothIBridgeAdapter.callback != null) {
				((PosCardPresenter2) BluetoothIBridgeAdapter.callback).cardReader.stopReading();
				((PosCardPresenter2) BluetoothIBridgeAdapter.callback).view.onConnecting();
			}

			return 0;

		}

		if (bridge == null) {
			return -1;
		}

		// The device is always created with type BluetoothIBridgeDevice.m. getDefaultAdapter
		// returns null on hardware without Bluetooth, and getRemoteDevice throws
		// IllegalArgumentException for a malformed address.
		int deviceType = BluetoothIBridgeDevice.m;
		BridgeFactory factory = BridgeFactory.getInstance();
		BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
		BluetoothIBridgeDevice device;
		if (defaultAdapter != null) {
			device = factory.createDevice(defaultAdapter.getRemoteDevice(address), deviceType);
		} else {
			device = null;
		}
		currentDevice = device;

		BridgeLink link = bridge;
		Log.i("BluetoothIBridgeAdapter", "connectDevice...");
		Log.i("BluetoothIBridgeAdapter", "bondTime = 10");
		boolean enabled = link.isEnabled();
		// started stays 1 when a connect call was made or when the BLE device already had its e
		// flag set. It becomes 0 when Bluetooth is off, the device is null, or the device's type d
		// is neither m nor n.
		int started = 1;
		if (enabled) {
			if (device != null) {
				Log.i("BluetoothIBridgeAdapter", "start to connect");
				int type = device.d;
				// Type m goes to the classic manager with BOND_TIMEOUT. Type n builds a connection
				// on the BLE manager after setting the device's bond and connect statuses, and the
				// new Connection object is not stored.
				if (type == BluetoothIBridgeDevice.m) {
					link.classicManager.connect(device, BOND_TIMEOUT);
				} else if (type == BluetoothIBridgeDevice.n) {
					ConnectionManager manager = link.bleManager;
					if (!device.e) {
						device.h = BluetoothIBridgeDevice.BondStatus.STATE_BONDED;
						device.g = BluetoothIBridgeDevice.ConnectStatus.STATUS_CONNECTTING;
						manager.new Connection(manager.context, device, manager.handler, manager.dataReceivers);
					} else {
						Log.e("ConnManager", "device is connected or is null");
					}
				} else {
					started = 0;
				}
			} else {
				Log.e("BluetoothIBridgeAdapter", "device is null");
				started = 0;
			}
		} else {
			Log.e("BluetoothIBridgeAdapter", "bluetooth is not enabled");
			started = 0;
		}
		Log.i("BluetoothIBridgeAdapter", "connectDevice.");
		if (started == 0) {
			// device can be null here when no default adapter exists.
			link.dispatchEvent(8, device, "parameter invalid");
		}

		return 0;
	}

	/**
	 * Reads linkReady under the class monitor, the same monitor sendPacket holds.
	 */
	public static synchronized boolean connecting()
	{
		return linkReady;
	}

	/**
	 * Sends an empty frame and disconnects the current device.
	 */
	public static int closeLink()
	{
		// Nothing is sent unless a link is ready. Otherwise an empty frame goes to the current
		// device before it is disconnected, and linkReady is cleared even when bridge is null.
		if (!linkReady) {
			return 0;
		}

		if (bridge != null) {
			bridge.sendFrame(currentDevice, new byte[]{}, 5);
			bridge.disconnectDevice(currentDevice);
		}

		linkReady = false;
		return 0;
	}

	private final static String CODE_82 = "";
	private final static String CODE_83 = "";
	private final static String CODE_84 = "";
	private final static String CODE_85 = "";
	private final static String CODE_86 = "";
	private final static String CODE_87 = "";
	private final static String CODE_88 = "";
	/**
	 * Sends a two-byte payload: 0xEC followed by the byte of the first code constant that matches
	 * authCode, ignoring case. When none matches, the second byte stays 0, and a null authCode
	 * throws.
	 */
	public synchronized int sendAuthCode(String authCode)
	{
		byte[] cmd = new byte[2];
		byte authCodeByte = 0;
		if(authCode.equalsIgnoreCase(CODE_82))
			authCodeByte=(byte)0xB1;
		else if (authCode.equalsIgnoreCase(CODE_83))
			authCodeByte = (byte) 0xB2;
		else if (authCode.equalsIgnoreCase(CODE_84))
			authCodeByte = (byte) 0xB4;
		else if (authCode.equalsIgnoreCase(CODE_85))
			authCodeByte = (byte) 0xB3;
		else if (authCode.equalsIgnoreCase(CODE_86))
			authCodeByte = (byte) 0xB5;
		else if (authCode.equalsIgnoreCase(CODE_87))
			authCodeByte = (byte) 0xB6;
		else if (authCode.equalsIgnoreCase(CODE_88))
			authCodeByte = (byte) 0xB7;

		cmd[0] = (byte) 0xEC;
		cmd[1] = authCodeByte;
		return sendPacket(cmd);
	}

	/**
	 * The payload is 0x4F, one length byte and the command bytes in the platform default charset.
	 * The length byte keeps only the low 8 bits, so a 300-byte command is announced as 44.
	 */
	public synchronized int sendStringCmd(String command)
	{
		byte[] cmdBytes = command.getBytes();
		String cmdString = new String(cmdBytes);

		synchronized (lock) {
			byte[] cmd = new byte[cmdBytes.length + 2];

			cmd[0] = 0x4F;
			cmd[1] = (byte) cmdBytes.length;
			System.arraycopy(cmdBytes, 0, cmd, 2, cmdBytes.length);

			return sendPacket(cmd);
		}
	}


	/**
	 * Sends the single byte 0x40 and sets queryFlag, so parseDeviceInfo reads the versions, the
	 * model and the address from the reply, not only the name; sendPacket waits 30000 ms for this
	 * command.
	 */
	public synchronized int queryInfo()
	{
		queryFlag = true;
		byte[] cmd = new byte[1];
		cmd[0] = 0x40;

		return sendPacket(cmd);
	}
	public synchronized int sendTimeout(long timeout)
	{
		synchronized (lock) {
			byte[] cmd = new byte[2];

			cmd[0] = 0x4D;
			// Values outside 20000 to 60000 ms become 60000: 45000 is sent as 45, while 5000 or
			// 90000 are sent as 60.
			if (timeout < 20000 || timeout > 60000) {
				timeout = 60000;
			}

			// the device expects seconds
			timeout /= 1000;
			cmd[1] = (byte) timeout;

			return sendPacket(cmd);
		}
	}

	/**
	 * Chooses one of four read commands; any other readMode sends nothing and returns 0.
	 */
	public synchronized int sendRead(long transactionAmount, long transactionIndex, int readMode)
	{
		if (readMode == 1) {
			return sendReadMode1(transactionAmount, transactionIndex);
		} else if (readMode == 2) {
			return sendReadMode2(transactionAmount, transactionIndex);
		} else if(readMode == 3){
			return sendReadMode3(transactionAmount, transactionIndex);
		} else if (readMode == 4) {
			return sendReadMode4(transactionAmount, transactionIndex);
		}

		return 0;
	}

	/**
	 * 发送数据
	 *
	 * @param transactionAmount
	 * @param transactionIndex
	 * @return
	 */
	public synchronized int sendReadMode1(long transactionAmount, long transactionIndex)
	{
		// Builds the 25-byte read command. It holds 0x22, two mode flag bytes (set to 1 and 1
		// here, and the only bytes that differ between modes), 0x01 and four zero bytes. Then come
		// twelve bytes of the formatted transactionIndex at positions 8 to 19, three date bytes at
		// 20 to 22, the timeout in seconds at 23 and 0x21 last. Only this mode also resets
		// fieldLen3.
		byte[] cmd = new byte[25];

		fieldLen = 0;
		fieldLen2 = 0;
		fieldLen3 = 0;

		cmd[0] = (byte) 0x22;
		cmd[1] = (byte) 0x01;
		cmd[2] = (byte) 0x01;
		cmd[3] = (byte) 0x01;

        cmd[5] = cmd[4] = (byte)0;
		cmd[6] = (byte) 0x00;
		cmd[7] = (byte) 0x00;

		Formatter formatter = new Formatter();
		formatter.format("", transactionIndex);
		System.arraycopy(formatter.toString().getBytes(), 0, cmd, 8, 12);

		SimpleDateFormat dateFormat = new SimpleDateFormat("");

		// The current date is formatted and read as hex digits by hexStringToBytes, and its first
		// three bytes fill positions 20 to 22.
		byte[] date = hexStringToBytes(dateFormat.format(new Date()));

		System.arraycopy(date, 0, cmd, 20, 3);

		// The transactionAmount parameter carries the read timeout in milliseconds here, because
		// startReadCard passes timeoutSeconds * 1000. So 30000 becomes byte 30, and anything
		// outside 20000 to 60000 becomes 60.
		if (transactionAmount < 20000 || transactionAmount > 60000) {
			transactionAmount = 60000;
		}
		transactionAmount /= 1000;
		cmd[23] = (byte) transactionAmount;
		cmd[24] = (byte) 0x21;

		return sendPacket(cmd);
	}

	/**
	 * Same layout as mode 1, with the second flag byte set to 0; fieldLen3 is left unchanged.
	 */
	public synchronized int sendReadMode2(long transactionAmount, long transactionIndex)
	{
		byte[] cmd = new byte[25];

		fieldLen = 0;
		fieldLen2 = 0;

		cmd[0] = (byte) 0x22;
		cmd[1] = (byte) 0x01;
		cmd[2] = (byte) 0x00;
		cmd[3] = (byte) 0x01;
		cmd[5] = cmd[4] = (byte)0;
		cmd[6] = (byte) 0x00;
		cmd[7] = (byte) 0x00;

		Formatter formatter = new Formatter();
		formatter.format("", transactionIndex);
		System.arraycopy(formatter.toString().getBytes(), 0, cmd, 8, 12);

		SimpleDateFormat dateFormat = new SimpleDateFormat("");

		byte[] date = hexStringToBytes(dateFormat.format(new Date()));

		System.arraycopy(date, 0, cmd, 20, 3);

		if (transactionAmount < 20000 || transactionAmount > 60000) {
			transactionAmount = 60000;
		}
		transactionAmount /= 1000;
		cmd[23] = (byte) transactionAmount;
		cmd[24] = (byte) 0x21;

		return sendPacket(cmd);
	}
	/**
	 * Same layout as mode 1, with the first flag byte set to 0.
	 */
	public synchronized int sendReadMode3(long transactionAmount, long transactionIndex)
	{
		byte[] cmd = new byte[25];

		fieldLen = 0;
		fieldLen2 = 0;

		cmd[0] = (byte) 0x22;
		cmd[1] = (byte) 0x00;
		cmd[2] = (byte) 0x01;
		cmd[3] = (byte) 0x01;
		cmd[5] = cmd[4] = (byte)0;
		cmd[6] = (byte) 0x00;
		cmd[7] = (byte) 0x00;

		Formatter formatter = new Formatter();
		formatter.format("", transactionIndex);
		System.arraycopy(formatter.toString().getBytes(), 0, cmd, 8, 12);

		SimpleDateFormat dateFormat = new SimpleDateFormat("");

		byte[] date = hexStringToBytes(dateFormat.format(new Date()));

		System.arraycopy(date, 0, cmd, 20, 3);

		if (transactionAmount < 20000 || transactionAmount > 60000) {
			transactionAmount = 60000;
		}
		transactionAmount /= 1000;
		cmd[23] = (byte) transactionAmount;
		cmd[24] = (byte) 0x21;

		return sendPacket(cmd);
	}
	/**
	 * Same layout as mode 1, with both flag bytes set to 0.
	 */
	public synchronized int sendReadMode4(long transactionAmount, long transactionIndex)
	{
		byte[] cmd = new byte[25];

		fieldLen = 0;
		fieldLen2 = 0;

		cmd[0] = (byte) 0x22;
		cmd[1] = (byte) 0x00;
		cmd[2] = (byte) 0x00;
		cmd[3] = (byte) 0x01;
		cmd[5] = cmd[4] = (byte)0;
		cmd[6] = (byte) 0x00;
		cmd[7] = (byte) 0x00;

		Formatter formatter = new Formatter();
		formatter.format("", transactionIndex);
		System.arraycopy(formatter.toString().getBytes(), 0, cmd, 8, 12);

		SimpleDateFormat dateFormat = new SimpleDateFormat("");

		byte[] date = hexStringToBytes(dateFormat.format(new Date()));

		System.arraycopy(date, 0, cmd, 20, 3);

		if (transactionAmount < 20000 || transactionAmount > 60000) {
			transactionAmount = 60000;
		}
		transactionAmount /= 1000;
		cmd[23] = (byte) transactionAmount;
		cmd[24] = (byte) 0x21;

		return sendPacket(cmd);
	}

	/**
	 * The payload is 0x38, the data bytes and a trailing 0, so it is data.length + 2 bytes long;
	 * the reader's 0x38 reply is reported through onConnectResult.
	 */
	public synchronized int sendDataCommand(byte[] data)
	{
		synchronized (lock) {
			byte[] cmd = new byte[data.length + 2];

			cmd[0] = 0x38;
			System.arraycopy(data, 0, cmd, 1, data.length);
			cmd[data.length + 1] = (byte) 0;

			return sendPacket(cmd);
		}
	}

	/**
	 * The payload is 0x34, 0x01, a length byte, the command, then 0x01, 0x01 and 0x00, so a 4-byte
	 * command gives a 10-byte payload. The length byte keeps only the low 8 bits, and the 0x34
	 * reply is reported through onBindResult.
	 */
	public synchronized int sendFramed(byte[] command)
	{
		synchronized (lock) {
			byte[] cmd = new byte[command.length + 6];

			cmd[0] = 0x34;
			cmd[1] = 0x01;
			cmd[2] = (byte) command.length;
			System.arraycopy(command, 0, cmd, 3, command.length);
			cmd[3 + command.length] = 0x01;
			cmd[4 + command.length] = 0x01;
			cmd[5 + command.length] = 0;

			return sendPacket(cmd);
		}
	}

	/**
	 * Builds a 0x36 command that carries an 8-byte block. The block's first byte is 6, the next
	 * three come from hexToBytesDecode of a fixed digit string, and the rest are 0xFF. The 0x36
	 * reply is parsed in handleCommand as a pin block, and sending still depends on linkReady and
	 * currentDevice through sendPacket.
	 */
	public static int sendPinPacket()
	{
		synchronized (lock) {
			byte[] cmd = new byte[10];
			byte[] pin = new byte[8];
			byte[] ptBtye = new byte[8];

			cmd[0] = 0x36;
			cmd[1] = 0x08;
			Arrays.fill(ptBtye, (byte) -1);
			Arrays.fill(pin, (byte) -1);
			byte[] payKey = hexToBytesDecode("123456");

			pin[0] = 6;
			System.arraycopy(payKey, 0, pin, 1, 3);

			System.arraycopy(pin, 0, cmd, 2, 8);
			return sendPacket(cmd);
		}
	}
	/**
	 * Writes each command byte as two hex digits from HEXINDEX, high nibble first, passes that
	 * text through hexToBytesDecode, and sends 0x2A, a length byte and the result; the 0x2A reply
	 * ends in notifyResult.
	 */
	public synchronized int sendAsciiPacket(String command)
	{
		byte[] commandBytes = command.getBytes();
		int len = commandBytes.length;

		StringBuilder hexString = new StringBuilder(len * 2);

		for (int i = 0; i < commandBytes.length; i++) {
			hexString.append(HEXINDEX.charAt((commandBytes[i] & 0xf0) >> 4));         //bit7 ~ bit4
			hexString.append(HEXINDEX.charAt((commandBytes[i] & 0x0f) >> 0));        //bit3 ~ bit0
		}


		byte[] binCmd = hexToBytesDecode(hexString.toString());

		synchronized (lock) {
			byte[] cmd = new byte[binCmd.length + 2];

			cmd[0] = 0x2A;
			cmd[1] = (byte) binCmd.length;
			System.arraycopy(binCmd, 0, cmd, 2, binCmd.length);

			return sendPacket(cmd);
		}
	}

	/**
	 * Sends the single byte 0x2B; handleCommand decodes the text of a 0x2B reply and passes it to
	 * the view's onConnected.
	 */
	public synchronized int sendAbort()
	{
		synchronized (lock) {
			byte[] cmd = new byte[1];

			cmd[0] = 0x2B;

			return sendPacket(cmd);
		}
	}

	/**
	 * XOR of every byte: {0x01, 0x02, 0x04} gives 0x07, and an empty array gives 0.
	 */
	public static byte xorChecksum(byte[] frame)
	{
		byte checksum = 0;

		for (int i = 0; i < frame.length; i++) {
			checksum ^= frame[i];
		}

		return checksum;
	}


	/**
	 * Frames a payload as a big-endian length (payload plus one checksum byte), the payload and an
	 * XOR checksum, sends it to currentDevice and arms a reply timer. A 25-byte payload gets the
	 * length bytes 0x00 0x1A and a 28-byte frame. Returns -1 without sending when no link is ready
	 * or the device's e flag is false. Otherwise it returns 0, also when bridge is null and
	 * nothing is sent. currentDevice must be set whenever linkReady is true.
	 */
	public static synchronized int sendPacket(byte[] payload)
	{
		byte[] frame = new byte[payload.length + 3];

		// two length bytes, payload, xor checksum
		frame[0] = (byte) ((payload.length + 1) / 256);
		frame[1] = (byte) ((payload.length + 1) % 256);

		System.arraycopy(payload, 0, frame, 2, payload.length);

		if (linkReady == false) {
			return -1;
		}

		// The last frame byte is still 0 at this point, so the checksum covers only the length
		// bytes and the payload.
		byte checksum = xorChecksum(frame);
		frame[frame.length - 1] = checksum;


		// Dropping the previous timer and any partial reply before sending keeps a late answer to
		// an earlier command from being merged with the answer to this one.
		if (replyTimer != null) {
			replyTimer.cancel();
			replyTimer.purge();
			replyTimer = null;
		}

		rxCount = 0;
		rxExpected = 0;
		Arrays.fill(rxBuffer, (byte) 0);

		replyTimeout = HUICHENG_TIMEOUT;
		if (currentDevice.e) {
			if (bridge != null) {
				bridge.sendFrame(currentDevice, frame, frame.length);// 发送一帧
				// frame[2] is the first payload byte, the command code: 34 is 0x22 (the read
				// command) and 64 is 0x40 (the info query).
				if (frame.length > 0 && (frame[2] & 255) == 34) {
					replyTimeout *= HUICHENG_SENDTIME;
				} else if (frame.length > 0 && (frame[2] & 255) == 64) {
					replyTimeout = HUICHENG_TIMEOUT;
				} else {
					replyTimeout = 40000;
				}

				replyTimer = new Timer(true);
				// On expiry the task only clears the timer; no callback is told that the reply did
				// not arrive.
				replyTimer.schedule(new TimerTask() {
					@Override
					public void run()
					{

						if (replyTimer != null) {
							replyTimer.cancel();
							replyTimer.purge();
							replyTimer = null;
						}

					}
				}, replyTimeout);

			}
		} else {
			return -1;
		}

		return 0;
	}

	/**
	 * Acts only when a callback is set: it then disconnects the current device and clears
	 * linkReady, and without a callback linkReady stays as it was.
	 */
	@Override
	public void onLinkClosed()
	{
		if (callback != null) {
			if (bridge != null) {
				bridge.disconnectDevice(currentDevice);
			}
			linkReady = false;
		}

	}

	/**
	 * Adds a newly found device to scanResults unless it equals one already there, fails the name
	 * filters or has a null a() value. The duplicate search runs before the lock is taken, and in
	 * mode 1 the view is shown a list holding only this device.
	 */
	@Override
	public void onDeviceFound(BluetoothIBridgeDevice device)
	{
		boolean dupe = false;
		if (device != null) {
			for (BluetoothIBridgeDevice d : scanResults) {
				if (d != null) {
					if(d.equals(device)) {
						System.out.println("" + d);
						dupe = true;
						break;
					}
				}

			}
		}

		if (dupe==false) {
			synchronized (scanResults) {
				if (isFiltered(device)) {
					return;
				}

				if(device.a()==null){
					return;
				}

				scanResults.add(device);

				if (scanMode == 1) {
					singleResults.clear();
					singleResults.add(device);

					if (callback != null) {
						((PosCardPresenter2) callback).view.showDeviceList(singleResults);
					}
				}
			}

		} else {

			if (device.a() == null) {

			}

		}
	}

	/**
	 * A device is filtered out when its name starts with none of the non-empty name filters.
	 */
	public final boolean isFiltered(BluetoothIBridgeDevice device)
	{
		// A null device or an empty filter list keeps the device, and so does an empty filter
		// string. Each other filter is compared case-insensitively with the start of a(), and the
		// first match keeps the device. Example with filter "ab": "AB12" is kept (false), while
		// "A1" (shorter than the filter) and "X12" (different start) are filtered (true). A device
		// with a null b is filtered whenever no empty filter string is present.
		if(device==null){
			return false;
		}

		if (nameFilters.size() == 0) {
			return false;
		}

		if (nameFilters != null) {
			for (String name : nameFilters) {
				if (name.length() > 0
						&& (device.a() == null || device.b == null
						|| device.a().length() == 0
						|| device.a().length() < name.length()
						|| device.a().toUpperCase().subSequence(0, name.length()).equals(name.toUpperCase()) == false)) {
					continue;
				}

				return false;
			}
		} else {
			return false;
		}

		return true;
	}

	@Override
	public void onDeviceLost(BluetoothIBridgeDevice device)
	{
	}

	/**
	 * Closes the progress display and tells the view that scanning stopped; linkReady is cleared
	 * whether or not a callback exists.
	 */
	@Override
	public void onDeviceDisconnected(BluetoothIBridgeDevice device, String reason)
	{

		if (callback != null) {
			((PosCardPresenter2) callback).view.dismissProgress();
			((PosCardPresenter2) callback).view.onScanStop();
		}

		linkReady = false;
	}

	/**
	 * Closes the progress display. One specific activity class is told that the scan stopped, and
	 * every other view shows a connect-error string resource. linkReady is cleared in all cases.
	 */
	@Override
	public void onConnectFailed(BluetoothIBridgeDevice device, String reason)
	{

		if (callback != null) {


			((PosCardPresenter2) callback).view.dismissProgress();


			BluetoothCallback activity = ((PosCardPresenter2) callback).view;
			if (activity instanceof UnionPayQrcodePOSActivity) {
				activity.onScanStop();
			} else {

				activity.showMessage(((PosCardPresenter2) callback).context.getString(R.string.cocos_error_connects_device));

			}
		}

		linkReady = false;
	}

	/**
	 * Records the device even without a callback, but sets linkReady only when a callback exists,
	 * so without a presenter sendPacket keeps refusing to send.
	 */
	@Override
	public void onConnecting(BluetoothIBridgeDevice device) {
		currentDevice = device;
		if(callback!=null){
			linkReady = true;
			((PosCardPresenter2) callback).cardReader.stopReading();
			((PosCardPresenter2) callback).view.onConnecting();
		}
	}

	@Override
	public void onSendFailed(BluetoothIBridgeDevice device, String reason)
	{
		if (callback != null) {
			callback.onError(7,"蓝牙数据发送失败");
		}
	}

	/**
	 * Rebuilds one reply from chunks of any size. The first chunk's first two bytes give
	 * rxExpected. Once rxCount reaches rxExpected + 2, the bytes after the length header (ending
	 * with the checksum) go to handleFrame and the state is reset. Example: header 00 05 arriving
	 * in chunks of 4 and 3 bytes waits after the first chunk (4 < 7) and delivers a 5-byte frame
	 * after the second. Extra bytes in the final chunk stay in that frame and do not start the
	 * next packet.
	 */
	@Override
	public void onDataReceived(BluetoothIBridgeDevice device, byte[] frame, int length)
	{
		// a frame that does not fit into the rx buffer discards the pending packet
		if (frame == null || length < 0 || length > frame.length || rxCount + length > rxBuffer.length) {
			rxCount = 0;
			rxExpected = 0;
			Arrays.fill(rxBuffer, (byte) 0);
			return;
		}

		// append received frame to rx buffer
		System.arraycopy(frame, 0, rxBuffer, rxCount, length);

		// the first two bytes of a packet hold its length
		if (rxCount == 0) {
			rxExpected = frame[0] & 0XFF;
			rxExpected <<= 8;
			rxExpected |= frame[1] & 0xFF;
		}

		rxCount += length;

		// A header that announces 0 never completes: its bytes pile up until the 1024-byte limit
		// resets the buffer.
		if (rxExpected == 0) {
			return;
		}

		if(rxExpected+2>rxCount){
			return;
		}
		// strip the length bytes
		byte[] sdkFrame = new byte[rxCount - 2];
		System.arraycopy(rxBuffer, 2, sdkFrame, 0, rxCount - 2);

		handleFrame(sdkFrame);

		//clear received count
		rxCount = 0;
		rxExpected = 0;

		Arrays.fill(rxBuffer, (byte) 0);


		// A complete reply ends the wait that sendPacket armed.
		if (replyTimer != null) {
			replyTimer.cancel();
			replyTimer.purge();
			replyTimer = null;
		}

	}


	@Override
	public void onReady() {
	}

	@Override
	public void onScanStarted() {
	}

	@Override
	public void onBondFailed(BluetoothIBridgeDevice device, String reason)
	{
	}

	@Override
	public void onBondChanged(BluetoothIBridgeDevice device)
	{
	}

	@Override
	public void onBonding(BluetoothIBridgeDevice device)
	{
	}

	/**
	 * Dispatches a rebuilt reply on its first byte under the instance monitor, and drops it when
	 * no callback is set. Card data and device info are parsed from here, the 0x4D and 0x4F
	 * replies go straight to the view, the listed command replies go to handleCommand, and any
	 * other code is ignored.
	 */
	public void handleFrame(byte[] frame)
	{
		synchronized (this) {
			if (callback == null) {
				return;
			}

			switch (frame[0]) {
				case -1:
				case 0x20:  // card data
					// Status byte 0 means card data follows; any other status reports error 72.
					if (frame[1] == 0) {
						parseCardData(frame);
					} else {
						callback.onError(72,"");
					}
					break;

				case 0x40:  // device info
					parseDeviceInfo(frame);
					break;

				case 0x22: {  // card read result
					if (frame[1] == 0) {
						parseCardData(frame);
						break;
					}

					// Status 70 reports the error and then closes the link, which sends an empty
					// frame and disconnects the reader.
					if (frame[1] == 70) {
						callback.onError(frame[1], "");
						closeLink();
						linkReady = false;
						break;
					}

					// The status is a signed byte, so 0xB0 arrives as -80 and is reported as its
					// unsigned value 176. Other statuses above 0x7F are passed on as negative
					// numbers, for example 0xE1 as -31.
					byte status = frame[1];
					if (status == 176) {
						callback.onError(status, "");
					} else if (status == -80) {
						callback.onError(176, "");
					} else if (status == -31) {
						callback.onError(status, "");
					} else if (status == -30) {
						callback.onError(status, "");
					} else if (status == -29) {
						callback.onError(status, "");
					} else if (status == -28) {
						callback.onError(status, "");
					} else if (status == 104) {
						callback.onError(status, "");
					} else if (status == -26) {
						callback.onError(status, "加密失败,用户拔出IC卡");
					} else if (status == 76) {
						callback.onError(status, "低电量,不允许交易");
					} else if (status == 70) {
						callback.onError(status, "");
					} else if (status == 2) {
						callback.onError(status, "");
					} else {
						callback.onError(status, "");
					}
					break;
				}

				// For status 0, byte 2 holds a length and that many bytes follow from byte 3.
				// Their formatted text, minus its first two characters, is decoded by
				// decodeHexToString for showSignalMessage, and other statuses report failure with
				// the status.
				case 0x4d: {
					byte status = frame[1];
					if (frame[1] == 0) {
						byte len = frame[2];
						String device = "";
						for (int i = 0; i < len; i++) {
							device = device + String.format("", frame[i + 3]);
						}

						String uuid = decodeHexToString(device.substring(2, device.length()));
						((PosCardPresenter2) callback).view.showSignalMessage(true, status, uuid);
					} else if (frame[1] == -31) {
						((PosCardPresenter2) callback).view.showSignalMessage(false, status, "");
					} else {
						((PosCardPresenter2) callback).view.showSignalMessage(false, frame[1], "");
					}
					break;
				}

				// Status 0 reports success to showSignal and any other status reports failure,
				// both together with the status byte.
				case 0x4f: {
					byte status = frame[1];
					if (frame[1] == 0) {
						((PosCardPresenter2) callback).view.showSignal(true, status);
					} else {
						((PosCardPresenter2) callback).view.showSignal(false, status);
					}
					break;
				}

				case (byte) 0xA0:
				case 0x12:
				case 0x13:
				case 0x14:
				case 0x15:
				case 0x16:
				case 0x17:
				case 0x18:
				case 0x19:
				case 0x23:
				case 0x24:
				case 0x2A:
				case 0x2B:
				case 0x31:
				case 0x32:
				case 0x33:
				case 0x34:
				case 0x35:
				case 0x36:
				case 0x37:
				case 0x38:
				case 0x39:
				case 0x3A:
				case 0x45:
				case 0x50:
					handleCommand(frame);
					break;

				default:
					break;
			}
		}
	}

	/**
	 * Handles the replies to the send commands; for most codes frame[0] is the command and
	 * frame[1] the status. Results reach the presenter through callback, which is cast to
	 * PosCardPresenter2 wherever the view or presenter fields are needed.
	 */
	public final void handleCommand(byte[] frame)
	{
		String onPosStatus = "";
		int index = 2;
		switch (frame[0]) {
			case (byte) 0xA0: {  // encryption state of the device
				// Status 3 shows the please_swipe_card notice without changing the flag, status 2
				// turns decryption on for later card data, and any other status turns it off.
				if (frame[1] == 3) {
					PosCardPresenter2 presenter = (PosCardPresenter2) callback;
					presenter.view.dismissProgress();
					presenter.view.showNotice(222222, presenter.context.getString(R.string.please_swipe_card));
				} else if (frame[1] == 2) {
					encrypted = true;
				} else {
					encrypted = false;
				}
				break;
			}

			case -1:
				parseCardData(frame);
				break;

			case 0x12:
			case 0x18: {  // card number before pin input
				byte status = frame[1];
				// On status 0, byte 2 gives the card number length and the number follows from
				// byte 3. The byte after the number is a status: a nonzero value reports error
				// 176, but the confirm dialog is still shown. The presenter's card number is
				// replaced and its pay info and state are reset. The confirm then uses the timeout
				// and pin setting of the customer data stored under posCustData, while a nonzero
				// reply status reports error 104.
				if (frame[1] == 0) {
					byte len = frame[2];
					int frameLen = frame.length;
					int statusIndex = len + 3;
					if (frameLen >= statusIndex) {
						for (int i = 0; i < len; i++) {
							onPosStatus = onPosStatus + String.format("", frame[i + 3]);
						}

						char[] chars = onPosStatus.toCharArray();
						int byteNum = onPosStatus.length() / 2;
						byte[] bytes = new byte[byteNum];
						for (int i = 0; i < byteNum; i++) {
							int pos = i * 2;
							int high = "".indexOf(chars[pos]) * 16;
							bytes[i] = (byte) ("0123456789ABCDEF".indexOf(chars[pos + 1]) + high & 0xff);
						}
						String cardNumber = new String(bytes);

						if (frame[statusIndex] != 0) {
							callback.onError(176, "");
						}

						PosCardPresenter2 presenter = (PosCardPresenter2) callback;
						presenter.cardNumber = cardNumber;
						presenter.payInfo = "";
						presenter.payState = 0;
						PosBinding.DataBean.CustDataBean bean = (PosBinding.DataBean.CustDataBean) PrefsHelper.getInstance()
								.getObject(presenter.context, "posCustData");
						presenter.view.showConfirm(bean.getTimeout(), presenter.cardNumber, presenter.payInfo, bean.isNeedPin());
						return;
					}
				} else {
					byte errorCode = frame[1];
					callback.onError(104, "");
				}
				break;
			}

			case 0x45: {
				if (frame[1] == 0x00) {
					StringBuilder stringBuilder = new StringBuilder();
					for (int i = 0; i < 1; i++) {
						stringBuilder.append(String.format("", frame[2]));
					}

					String finalStationId = String.valueOf(Integer.parseInt(stringBuilder.toString(), 16));
				}
				break;
			}

			case 0x50: {
				if (frame[1] == 0) {
					for (int i = 0; i < frame[2]; i++) {
						onPosStatus = onPosStatus + String.format("", frame[i + 3]);
					}
				}
				break;
			}

			case 0x23: {
				byte status = frame[1];
				if (frame[1] == 0) {
					for (; index < frame.length; index++) {
						String.format("", frame[index]);
					}
				}
				break;
			}

			case 0x24:
				break;

			case 0x2B: {
				// Here byte 1 is the count of text bytes that follow from byte 2; their text is
				// decoded by decodeHexToString and passed to the view's onConnected.
				byte count = frame[1];

				for (int i = 0; i < count; i++) {
					onPosStatus += String.format("", frame[i + 2]);
				}

				onPosStatus = decodeHexToString(onPosStatus);

				((PosCardPresenter2) BluetoothIBridgeAdapter.callback).view.onConnected(onPosStatus);
				break;
			}

			case 0x13:
			case 0x15: {
				byte status = frame[1];
				break;
			}

			case 0x14:
			case 0x16: {
				if (frame[1] == 0) {
					byte len = frame[2];

					for (; index < len + 3; index++) {
						onPosStatus = onPosStatus + String.format("", frame[index]);
					}
				}
				break;
			}

			// Status 0 means the bind succeeded; the 0x34 command is the one sendFramed sends.
			case 0x34:
				if (frame[1] == 0) {
					callback.onBindResult(true);
				} else {
					callback.onBindResult(false);
				}
				break;

			// Status 0 means success for both codes; 0x38 is the code that sendDataCommand sends.
			case 0x35:
			case 0x38:
				if (frame[1] == 0) {
					callback.onConnectResult(true);
				} else {
					callback.onConnectResult(false);
				}
				break;

			case 0x36: {  // pin block
				// On status 0, the 8-byte block at bytes 2 to 9 becomes the presenter's pin block,
				// and the payment details are shown from the presenter's fields. Statuses 1, -31
				// and -30 report errors, and any other nonzero status produces no callback.
				if (frame[1] == 0) {
					String pinBlockString = "";
					for (int i = 0; i < 8; i++) {
						pinBlockString = pinBlockString + String.format("", frame[i + 2]);
					}

					PosCardPresenter2 presenter = (PosCardPresenter2) callback;
					String pin = pinBlockString.toUpperCase();
					// an all-FF block means no pin was entered
					if ("FFFFFFFFFFFFFFFF".equals(pin)) {
						presenter.pinBlock = "";
					} else {
						presenter.pinBlock = pin;
					}
					presenter.view.showPayDetails(presenter.cardNumber, presenter.payState, presenter.payInfo, presenter.pinBlock,
							presenter.payAmount, presenter.orderId, presenter.payType, presenter.tradeInfo, presenter.deviceSn);
				} else if (frame[1] == 1) {
					callback.onError(frame[1],"");
				} else if (frame[1] == -31) {
					callback.onError(frame[1],"");
				} else if (frame[1] == -30) {
					callback.onError(frame[1],"密码接收超时");
				}
				break;
			}

			case 0x37: {
				StringBuilder stringBuilder = new StringBuilder();
				byte status = frame[1];
				stringBuilder.setLength(0);
				// Status 0 produces no callback; any other status reports error 78.
				if (frame[1] == 0x00) {
					for (; index < 10; index++) {
						stringBuilder.append(String.format("", frame[index]));
					}
					stringBuilder.toString();
					break;
				}
				callback.onError(78, "");
				break;
			}

			case 0x2A:
			case 0x32:
			case 0x33:
			case 0x39:
			case 0x3A: {
				byte status = frame[1];
				// Success is status 0; every nonzero status, including 1 and 14, gives the same
				// failure call with the status.
				if (frame[1] == 0) {
					callback.notifyResult(true, status, "");
				} else if (frame[1] == 1) {
					callback.notifyResult(false, status, "");
				} else if (frame[1] == 14) {
					callback.notifyResult(false, status, "");
				} else {
					callback.notifyResult(false, status, "");
				}
				break;
			}

			default:
				break;
		}
	}

	/**
	 * Parses each two-character pair as base 16 and decodes the bytes as UTF-8: "414243" gives
	 * "ABC". A pair that fails to parse is logged and left as byte 0, and an odd final character
	 * is ignored. The hex text itself is returned only if UTF-8 decoding throws.
	 */
	public static String decodeHexToString(String hex)
	{

		int byteNum = hex.length() / 2;
		byte[] bytes = new byte[byteNum];

		for (int i = 0; i < byteNum; i++) {
			String one = hex.substring(2 * i, 2 * i + 2);
			try {
				int itmp = Integer.parseInt(one, 16);
				bytes[i] = (byte) (itmp & 0xFF);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		String retString = hex;

		try {
			retString = new String(bytes, "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retString;
	}


	/**
	 * Walks a card-data reply field by field and passes the values it collects to handleCardData.
	 * After byte 0 and status byte 1 come two entry-mode bytes and then a track 1 field, encrypted
	 * track 2, track 3, encrypted track 3, a tag 55 field with a two-byte length, a pin block, a
	 * serial number, an amount and a tag 59 field, each led by its own length. Returns 0 after a
	 * full parse or when decryption is unavailable or fails its check, and 2 when a field is out
	 * of range or the frame ends early.
	 */
	public int parseCardData(byte[] frame)
	{
		synchronized (this) {

			byte[] frame2 = null;
			HashMap<String, String> cardData = new HashMap<String, String>();
			cardData.clear();
			byte[] frame3 = null;
			// Working copy of the frame. A reply taken from onDataReceived's 1024-byte buffer is
			// at most 1022 bytes long, so an unencrypted copy of it fits here.
			byte[] tmp = new byte[1024];
			byte[] track1 = null;
			Arrays.fill(tmp, (byte) 0);
			String track1Text = "";

			int frame3Len = frame.length - 4;
			frame3 = new byte[frame3Len];
			int frame2Len = frame.length + 128;
			frame2 = new byte[frame2Len];
			String ha = "";
			// All bounds below are checked against this original length, also when tmp was rebuilt
			// from decrypted data.
			int frameLenOra = frame.length;
			int count = 0;

			StringBuilder stringBuilder;
			stringBuilder = new StringBuilder();
			// Decrypts everything between the first two and the last two bytes with
			// BlueEncryData.EnDesData, then rebuilds tmp from the two header bytes, the decrypted
			// bytes and the last two bytes. The XOR of the decrypted bytes must equal the
			// second-to-last frame byte, or error 72 ends parsing. When BlueEncryData.a is false
			// nothing is parsed and error 71 is reported.
			if (encrypted) {

				if(BlueEncryData.a==false) {
					if (callback != null) {

						callback.onError(71,"");

					}

					return 0;
				}

				//解密数据部分
				System.arraycopy(frame, 0, tmp, count, 2);

				Arrays.fill(frame2, (byte) 0);
				System.arraycopy(frame, 2, frame3, 0, frame.length - 2 - 2);

				int xiaoshu = BlueEncryData.EnDesData(frame3, frame3.length, frame2, 255, 0);
				track1 = new byte[xiaoshu];
				System.arraycopy(frame2, 0, track1, 0, xiaoshu);
				System.arraycopy(frame2, 0, tmp, count + 2, xiaoshu);

				int tmpDescrambled = xorChecksum(track1);

				/******************** 数据异或校验 start ********************/

				stringBuilder.setLength(0);
				byte check = (byte) tmpDescrambled;
				byte checkNowDown = frame[frame.length - 2];

				if (check == checkNowDown) {
					System.arraycopy(frame, frame.length - 2, tmp, count + 2 + xiaoshu, 2);
				} else {
					if (callback != null) {
						callback.onError(72,"设备非法  不匹配当前SDK");
					}

					return 0;
				}

				/******************** 数据异或校验 end ********************/
			} else {

				System.arraycopy(frame, 0, tmp, 0, frame.length);
			}

			stringBuilder.setLength(0);
			int yonghu = 2;

			if (frameLenOra >= 4) {

				for (int i = 0; i < 2; i++) {
					ha = ha + String.format("", tmp[yonghu + i]);
				}

				// The first characters of the entry-mode text choose the card type: 02 gives 0,
				// while 05 and 07 give 1. Any other value leaves CardType unset.
				if (ha.subSequence(0, 2).equals("02")) {
					cardData.put("CardType", "0");
				} else if (ha.subSequence(0, 2).equals("05")) {
					cardData.put("CardType", "1");
				} else if (ha.subSequence(0, 2).equals("07")) {
					cardData.put("CardType", "1");
				}
				if (frameLenOra < 4 + 1) {
					return 2;
				}

				// Byte 4 is the track 1 length. It is signed, so values above 0x7F read as
				// negative and are rejected together with 0 and anything over 64.
				fieldLen = tmp[4];

				if (fieldLen > 64 || fieldLen <= 0) {
					if (callback != null) {

						callback.onError(72,"设备非法  不匹配当前SDK");
					}

					return 2;
				}
			} else {
				return 2;
			}

			if (frameLenOra < 2 + 2 + 1 + fieldLen) {
				return 2;
			}
			for (int i = 0; i < fieldLen; i++) {
				track1Text = track1Text + String.format("", tmp[2 + 2 + 1 + i]);
			}

			if (track1Text.length() <= 0) {
				if (callback != null) {


					callback.onError(72,"设备非法  不匹配当前SDK");
				}

				return 2;
			}

			if (track1Text.length() <= 0) {

				if (callback != null) {
					callback.onError(72,"设备非法  不匹配当前SDK");
				}

				return 2;
			}

			// Only the first 37 characters are used. The separator position splits them into the
			// card number before it, a 4-character expiry after it, and a service code taken as
			// the first of the next three characters. Service code 2 or 6 sets upgrade, which
			// together with an empty tag 55 field gives Downgrad 1.
			if (track1Text.length() > 37) {

				track1Text = track1Text.substring(0, 37);
			}
			int track1TextIndex = track1Text.indexOf("");
			String track1Dec = "";
			String track1Exp = "";
			int upgrade = 0;

			if (track1TextIndex > 0) {
				track1Dec = track1Text.substring(0, track1TextIndex);

				int indexTra = track1TextIndex + 5;
				track1Exp = track1Text.substring(track1TextIndex + 1, indexTra);
				track1TextIndex += 8;

				String serviceCode = track1Text.substring(indexTra, track1TextIndex).substring(0, 1);

				if (serviceCode.equals("2") || serviceCode.equals("6")) {
					upgrade = 1;
				}

				cardData.put("", track1Dec);
				cardData.put("ExpireDate", track1Exp);
			} else {
				if (callback != null) {
					callback.onError(72,"设备非法  不匹配当前SDK");
				}

				return 2;
			}

			//TRACK2
			int track2Len = 0;
			String track2Text = "";
			// Track 2 starts right after track 1, at 2 + 2 + 1 + fieldLen: index 25 for a 20-byte
			// track 1. A length above 128 or past the frame's end returns 2.
			int indexTra2 = 2 + 2 + 1 + fieldLen;
			if (frameLenOra < indexTra2 + 1) {
				return 2;
			}
			track2Len = tmp[indexTra2];
			fieldLen = track2Len;

			if (track2Len > 128) {
				return 2;
			}
			if (frameLenOra < indexTra2 + 1 + track2Len) {

				return 2;
			}
			for (int i = 0; i < fieldLen; i++) {

				track2Text = track2Text + String.format("", tmp[indexTra2 + 1 + i]);
			}

			cardData.put("Encrytrack2", track2Text);

			//TRACK3
			int track3Len = 0;
			String track3Text = "";
			int index3 = indexTra2 + 1 + fieldLen;
			if (frameLenOra < index3 + 1) {

				return 2;
			}
			track3Len = tmp[index3];
			fieldLen2 = track3Len;

			if (track3Len > 128) {

				return 2;
			}
			if (frameLenOra < index3 + 1 + track3Len) {

				return 2;
			}

			for (int i = 0; i < fieldLen2; i++) {

				track3Text = track3Text + String.format("", tmp[index3 + 1 + i]);
			}
			if (track3Text.length() > 104) {

				track3Text = track3Text.substring(0, 104);
			}

			track3Text.toUpperCase();

			//ENCRYPTED TRACK3
			int track3bLen = 0;
			String track3bText = "";
			int index3b = index3 + 1 + fieldLen2;
			if (frameLenOra < index3b + 1) {

				return 2;
			}
			track3bLen = tmp[index3b];
			fieldLen2 = track3bLen;

			if (track3bLen > 128) {

				return 2;
			}
			if (frameLenOra < index3b + 1 + track3bLen) {

				return 2;
			}

			for (int i = 0; i < fieldLen2; i++) {

				track3bText = track3bText + String.format("", tmp[index3b + 1 + i]);
			}

			cardData.put("Encrytrack3", track3bText);

			//tag55
			int indexTra55 = index3b + 1 + fieldLen2;
			String track55Text = "";

			if (frameLenOra < indexTra55 + 2) {

				return 2;
			}
			// Tag 55 has a two-byte big-endian length: the bytes 0x01 0x02 give 258, and lengths
			// above 1024 return 2.
			int field4Len = (tmp[indexTra55] & 0xff) * 256;
			field4Len += tmp[indexTra55 + 1] & 0xff;
			if (field4Len > 1024) {

				return 2;
			}


			if (frameLenOra < indexTra55 + 2 + field4Len) {

				return 2;
			}

			for (int i = 0; i < field4Len; i++) {

				track55Text = track55Text + String.format("", tmp[indexTra55 + 2 + i]);
			}

			cardData.put("Track55", track55Text);

			// Downgrad is 1 only when tag 55 is empty and the service code set upgrade.
			if (field4Len <= 0 && upgrade == 1) {
				cardData.put("Downgrad", "1");
			} else {
				cardData.put("Downgrad", "0");
			}
			String blockText = "";
			int blockLen = 0;


			// The frame must hold the pin block's length byte plus eight more bytes; the length
			// byte itself then decides how many bytes are read.
			if (frameLenOra < indexTra55 + 2 + field4Len + 8 + 1) {

				return 2;
			}
			int index_block = indexTra55 + 2 + field4Len;
			blockLen = tmp[index_block];

			for (int i = 0; i < blockLen; i++) {
				blockText = blockText + String.format("", tmp[index_block + 1 + i]);
			}

			// The entry mode comes from the first three characters of the entry-mode text, and
			// unmatched values leave SzEntryMode unset. A pin block is stored only for card types
			// 02, 05 and 07.
			if (ha.subSequence(0, 3).equals("020")) {
				cardData.put("SzEntryMode", "022");
			} else if (ha.subSequence(0, 3).equals("021")) {
				cardData.put("SzEntryMode", "021");
			} else if (ha.subSequence(0, 3).equals("050")) {
				cardData.put("SzEntryMode", "052");
			} else if (ha.subSequence(0, 3).equals("051")) {
				cardData.put("SzEntryMode", "051");
			} else if (ha.subSequence(0, 3).equals("071")) {
				cardData.put("SzEntryMode", "071");
			} else if (ha.subSequence(0, 3).equals("070")) {
				cardData.put("SzEntryMode", "072");
			}
			if (ha.subSequence(0, 2).equals("02") || ha.subSequence(0, 2).equals("05") || ha.subSequence(0, 2).equals("07")) {
				cardData.put("Pinblock", blockText);
			} else {
				cardData.put("Pinblock", "");
			}

			//序列号
			{
				int ser = 0;
				String serText = "";

				if (frameLenOra < index_block + 8 + 1 + 1) {
					return 2;
				}

				// The serial number length sits nine bytes past the pin block start, after the
				// length byte and the fixed eight-byte block.
				int wgg = index_block + 8 + 1;
				ser = tmp[wgg];
				for (int i = 0; i < ser; i++) {
					serText = serText + String.format("", tmp[wgg + 1 + i]);
				}
				if (serText.toLowerCase().equals("ff")) {
					cardData.put("", "" + serText);
				} else {
					cardData.put("", "0" + serText);
				}

				// amount
				int index_s = wgg + 1 + ser;
				int szBill = 0;
				String szBillText = "";

				// From here on, a frame that ends early still passes the fields collected so far
				// to handleCardData before returning 2.
				if (frameLenOra < index_s + 1) {
					if (callback != null) {
						callback.handleCardData(cardData);
					}


					return 2;
				}
				szBill = tmp[index_s];
				index_s += 1;

				if (frameLenOra < index_s + szBill) {
					if (callback != null) {
						callback.handleCardData(cardData);
					}

					return 2;
				}

				for (int i = 0; i < szBill; i++) {
					szBillText = szBillText + String.format("", tmp[index_s + i]);
				}

				// The amount bytes are decoded as text, parsed as a number and divided by 100: the
				// text 1234 becomes 12.34. Text that is not a number makes Float.parseFloat throw.
				String amountString = decodeHexToString(szBillText);

				String amount = "";
				float ff = Float.parseFloat(amountString);
				DecimalFormat df = new DecimalFormat("0.00");
				amount = df.format(ff / 100);

				cardData.put("Amount", amount);

				index_s += szBill;
				// tag 59
				{
					int az = index_s;
					index_s += 1;

					if (frameLenOra < index_s) {
						if (callback != null) {
							callback.handleCardData(cardData);
						}


						return 2;
					}

					String tag59LenText = "";

					for (int i = 0; i < 2; i++) {
						tag59LenText = tag59LenText + String.format("", tmp[az + i]);
					}

					// The two tag 59 length bytes are formatted as text and read as a decimal
					// number. That many bytes, starting two bytes after the length, are then
					// appended to the same text.
					int len_tag59 = Integer.valueOf(tag59LenText);
					String len_tag59_hex1 = Integer.valueOf("0130") / 2 + "";

					int intSize = Integer.valueOf(len_tag59_hex1);
					byte[] byteArray = new byte[]{(byte) (intSize / 100), (byte) (intSize % 100)};
					for (int i = 0; i < byteArray.length; i++) {
						byte sizeByte = byteArray[i];
					}

					index_s += 1;
					String tag59 = tag59LenText;
					for (int i = 0; i < len_tag59; i++) {
						tag59 += String.format("", tmp[index_s + i]);
					}

					String tag59Tail = tag59.substring(4, tag59.length());

					cardData.put("Tag59", tag59LenText + tag59Tail);

					index_s += szBill;

					if (frameLenOra < index_s + 1) {
						if (callback != null) {
							callback.handleCardData(cardData);
						}

						return 2;
					}

					if (frameLenOra < index_s + BluetoothIBridgeAdapter.fieldLen3 + 1) {
						if (callback != null) {
							callback.handleCardData(cardData);
						}

						return 2;
					}

					if (callback != null) {
						callback.handleCardData(cardData);
					}
				}
			}

			return 0;
		}
	}

	/**
	 * Reads a 0x40 reply with status 0 as a run of length-prefixed fields: name, app version, boot
	 * version, model and MAC address, each decoded from hex text. Whenever a length runs past the
	 * frame, the map built so far is passed to handleDeviceInfo and parsing stops. A nonzero
	 * status delivers an empty map, and without queryFlag only the name is read.
	 */
	public final void parseDeviceInfo(byte[] deviceInfoData)
	{
		int deviceInfoLength = deviceInfoData.length;
		HashMap<String, String> dinfo = new HashMap<String, String>();

		if (deviceInfoData[1] == 0 && deviceInfoData.length >= 2) {

			//CARD READER NAME
			int nameLen = deviceInfoData[2];
			int fixLen = nameLen + 3;

			if (fixLen > deviceInfoLength) {
				callback.handleDeviceInfo(dinfo);
				return;

			}

			String MAC = "";
			String name = "";
			for (int i = 0; i < nameLen; i++) {
				name = name + String.format("", deviceInfoData[3 + i]);
			}

			dinfo.put("", decodeHexToString(name));

			if (queryFlag == false) {
				callback.handleDeviceInfo(dinfo);
				return;
			}

			//APP VERSION
			{
				// Each version field is a length byte followed by its data; fixLen is moved past
				// both first, and the data is then read back starting at fixLen minus the length.
				int appVersionLen = deviceInfoData[fixLen];
				fixLen += 1 + appVersionLen;

				if (fixLen > deviceInfoLength) {
					callback.handleDeviceInfo(dinfo);
					return;

				}

				String avers = "";
				for (int i = 0; i < appVersionLen; i++) {
					avers = avers + String.format("", deviceInfoData[fixLen - appVersionLen + i]);
				}

				dinfo.put("AppVersion", decodeHexToString(avers));
			}

			// The boot version, the model and the address are read only when at least two bytes
			// remain; otherwise they are stored as empty values.
			if (fixLen + 2 <= deviceInfoLength) {

				//BOOT VERSION
				{
					int bootVersionLen = deviceInfoData[fixLen];
					fixLen += 1 + bootVersionLen;

					if (fixLen > deviceInfoLength) {
						callback.handleDeviceInfo(dinfo);
						return;

					}

					String bvers = "";
					for (int i = 0; i < bootVersionLen; i++) {
						bvers = bvers + String.format("", deviceInfoData[fixLen - bootVersionLen + i]);
					}

					dinfo.put("Bootversion", decodeHexToString(bvers));
				}

				if (fixLen > deviceInfoLength) {
					dinfo.put("Model", "");
					dinfo.put("macAddress", "");
					callback.handleDeviceInfo(dinfo);
					return;

				}

				//MODEL
				if (fixLen + 2 > deviceInfoLength) {
					dinfo.put("Model", "");
					dinfo.put("macAddress", "");
				} else {
					int modelLen = deviceInfoData[fixLen];

					fixLen += 1;
					if (fixLen + modelLen > deviceInfoLength) {

						callback.handleDeviceInfo(dinfo);
						return;

					}

					String model = "";
					for (int i = 0; i < modelLen; i++) {
						model = model + String.format("", deviceInfoData[fixLen + i]);
					}

					dinfo.put("Model", decodeHexToString(model));
					fixLen += modelLen;

					if (fixLen > deviceInfoLength) {
						dinfo.put("macAddress", "");
						callback.handleDeviceInfo(dinfo);
						return;

					}

					//MAC ADDRESS
					if (fixLen + 3 > deviceInfoLength) {
						dinfo.put("macAddress", "");
					} else {
						// The address length sits two bytes past the end of the model, so two
						// bytes are skipped before it.
						int macLen = deviceInfoData[fixLen + 2];

						if (fixLen + 3 + macLen > deviceInfoLength) {
							callback.handleDeviceInfo(dinfo);
							return;

						}
						for (int i = 0; i < macLen; i++) {
							MAC += String.format("", deviceInfoData[fixLen + 3 + i]);
						}
						// The uppercased text is cut from its end into two-character groups joined
						// by colons, characters 10 onward first and 0 to 2 last. It therefore
						// needs at least 12 characters, or substring throws.
						MAC = MAC.toUpperCase();
						if (MAC != null && MAC.length() >= 0) {
							byte[] b = MAC.getBytes();
							for (int i = 0; i < b.length / 2; i++) {
								Byte tmp = b[i];
								b[i] = b[b.length - 1 - i];
								b[b.length - 1 - i] = tmp;
							}

							String newstr = new String(b);
						}
						// the device sends the address bytes in reverse order
						dinfo.put("macAddress", MAC.substring(10, MAC.length()) + ":" + MAC.substring(8, 10) + ":" + MAC.substring(6, 8) + ":" + MAC.substring(4, 6) + ":" + MAC.substring(2, 4) + ":" + MAC.substring(0, 2));
					}
				}
			} else {
				dinfo.put("BootVersion", "");
				dinfo.put("Model", "");
				dinfo.put("macAddress", "");
			}

			callback.handleDeviceInfo(dinfo);
			return;
		}

		callback.handleDeviceInfo(dinfo);
	}


	/** Whether a reader is linked. */
	public static boolean isConnected()
	{
		// linkReady alone can be true while the device's e flag is false, so both are checked
		// together with a non-null device.
		return linkReady && currentDevice != null && currentDevice.e;
	}

	/** Drops the link to the reader. */
	public static int disconnect()
	{
		return closeLink();
	}

	/**
	 * Reads a card for the amount (in fen), waiting up to timeoutSeconds; confirmAmount has the
	 * cardholder confirm the amount on the reader first.
	 */
	public int startReadCard(int timeoutSeconds, int amount, boolean confirmAmount)
	{
		// The timeout goes to sendRead in milliseconds as its first argument and the amount as its
		// second. 45 seconds becomes 45000 and is sent as 45, while 10 seconds falls outside 20000
		// to 60000 ms and is sent as 60. confirmAmount chooses mode 1 over mode 2.
		return sendRead(timeoutSeconds * 1000L, amount, confirmAmount ? 1 : 2);
	}

	/** Reads a card in one of the reader's read modes (1 to 4). */
	public int startReadCard(int timeoutSeconds, int amount, int readMode)
	{
		// A readMode outside 1 to 4 sends nothing and returns 0.
		return sendRead(timeoutSeconds * 1000L, amount, readMode);
	}

	/** Stops waiting for the reply of a read: a new link starts afresh. */
	public void stopReading()
	{
		// Nothing is sent to the reader; only the local wait and any partial reply are dropped, so
		// the next packet is read from its length header.
		if (replyTimer != null) {
			replyTimer.cancel();
			replyTimer.purge();
			replyTimer = null;
		}
		rxCount = 0;
		rxExpected = 0;
		Arrays.fill(rxBuffer, (byte) 0);
	}
}
