/*
 * Lists the user's bound card readers and the nearby Bluetooth devices found by classic discovery,
 * so a reader can be picked for payment. onCreate binds the views, wires both list adapters and
 * their listeners, attaches the swipe listener to the swiper and asks the presenter for data.
 * Bluetooth setup in initBluetooth waits for coarse location permission. Results reach onSuccess,
 * where GetMyDeviceList fills deviceRows and the connected list, and a PosBinding stores terminal
 * keys and may move on to payment through setLoading. discoveryReceiver collects found devices
 * into scannedDevices, skipping any whose address is already in deviceRows, then removes repeats
 * and shows the list when discovery finishes.
 */
package com.lorsatix.pay.view.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.MyDeviceInfoAdapter;
import com.lorsatix.pay.view.adapter.PosTypeAdapter;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetMyDeviceList;
import com.lorsatix.pay.view.javabean.PosBinding;
import com.pax.commonlib.comm.BluetoothScan;
import com.pax.cswiper.api.PaxCSwiper;
import com.umeng.message.PushAgent;

import androidx.core.content.ContextCompat;

import app.pay.net.contract.PayCallbackP;
import app.pay.net.contract.SwipeCallback;
import app.pay.presenter.BasePresenter;
import app.pay.presenter.CardSwipePresenter;
import app.pay.presenter.PayRecordPresenter;
import app.util3.BluetoothPairHelper;
import app.util3.DateUtils;
import app.util3.Logger;
import app.util3.MoneyFormatter;
import app.view.listener.PosTypeBluetoothListener;
import app.view.listener.PosTypeConnectedItemClickListener;
import app.view.listener.PosTypeSelectListener;
import androidx.core.app.ActivityCompat;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class PosTypeActivity
  extends BaseActivity
  implements View.OnClickListener
{
  @BindView(R.id.aroundDeviceLayout)
  public ConstraintLayout aroundDeviceLayout;
  @BindView(R.id.aroundDeviceLv)
  public ListView aroundDeviceLv;
  /**
   * When discovery finishes, its devices list is replaced by scannedDevices and its selection is
   * reset.
   */
  public PosTypeAdapter aroundDeviceAdapter;
  /**
   * Stays null until initBluetooth runs, which needs the location permission, so startScan and
   * onKeyDown check it before use.
   */
  public BluetoothAdapter bluetoothAdapter;
  @BindView(R.id.confirmBtn)
  public Button confirmBtn;
  @BindView(R.id.connectedDeviceLayout)
  public ConstraintLayout connectedDeviceLayout;
  @BindView(R.id.connectedDeviceLv)
  public ListView connectedDeviceLv;
  /**
   * Shows deviceRows; onSuccess sets its selectedPosition to a row marked as default.
   */
  public MyDeviceInfoAdapter connectedDeviceAdapter;
  public Context context;
  /**
   * These four are copied from a PosBinding result in onSuccess.
   */
  public String key;
  public String posKey;
  public String terminalId;
  public String merchantId;
  /**
   * Set to an empty string on STATE_ON and to "off" on STATE_OFF by stateReceiver; it is null
   * until one of those broadcasts arrives.
   */
  public String bluetoothState;
  public PaxCSwiper swiper;
  public SwipeCallback swipeListener;
  /**
   * Read from the "AppMoney" extra in onResume; -1 means the extra is absent.
   */
  public int appMoney;
  /**
   * Holds the launch intent from getIntent, which is retargeted with setClass to start later
   * screens, so every launch extra and every extra added here goes along with it.
   */
  public Intent intent;
  public String logTag = PosTypeActivity.class.getName();
  /**
   * Filled during discovery and set to null in onDestroy.
   */
  public List<BluetoothScan.BtDevice> scannedDevices = new ArrayList();
  /**
   * Handles discovery start, each found device and discovery end; registered only in
   * initBluetooth.
   */
  public BroadcastReceiver discoveryReceiver = new BroadcastReceiver()
  {
    public void onReceive(Context paramAnonymousContext, Intent paramAnonymousIntent)
    {
      String action = paramAnonymousIntent.getAction();
      if ("android.bluetooth.adapter.action.DISCOVERY_STARTED".equals(action))
      {
        // Shows the progress toggle while the scan runs; the DISCOVERY_FINISHED branch dismisses
        // it.
        PosTypeActivity.this.runOnUiThread(new Runnable()
        {
          public void run()
          {
            PosTypeActivity.this.showToggle("正在搜索设备", true);
          }
        });
        return;
      }
      if ("android.bluetooth.device.action.FOUND".equals(action))
      {
        BluetoothDevice device = (BluetoothDevice)paramAnonymousIntent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
        Logger.debug(PosTypeActivity.this.logTag, "currentapiVersion=" + Build.VERSION.SDK_INT);
        // Only classic and dual-mode devices go on; LE-only devices and unknown types are dropped
        // here.
        switch (device.getType())
        {
        case BluetoothDevice.DEVICE_TYPE_LE: 
          Logger.warn(PosTypeActivity.this.logTag, "" + device.getName() + " mac: " + device.getAddress() + " ignore it");
          return;
        case BluetoothDevice.DEVICE_TYPE_CLASSIC: 
          Logger.debug(PosTypeActivity.this.logTag, "Is Classic, name: " + device.getName() + " mac: " + device.getAddress());
          break;
        case BluetoothDevice.DEVICE_TYPE_DUAL: 
          Logger.debug(PosTypeActivity.this.logTag, "Is Dual, name: " + device.getName() + " mac: " + device.getAddress());
          break;
        default: 
          Logger.debug(PosTypeActivity.this.logTag, "Unknow type");
          return;
        }
        // A device reported without a name is skipped; the system may report the same device again
        // later with its name.
        if ((device.getName() == null) || (device.getName().isEmpty()))
        {
          Logger.warn(PosTypeActivity.this.logTag, "scanned device " + device.getAddress() + " with empty name (" + device.getName() + "), ignore it, may report later!");
          return;
        }
        BluetoothScan.BtDevice btDevice = new BluetoothScan.BtDevice();
        btDevice.setName(device.getName());
        btDevice.setAddress(device.getAddress());
        // Skips a device whose address matches a bound row in deviceRows, so a bound reader is not
        // also listed as nearby; while deviceRows is still empty, every device passes.
        int j = 0;
        while (j < PosTypeActivity.this.deviceRows.size())
        {
          GetMyDeviceList.RowsBean localRowsBean = PosTypeActivity.this.deviceRows.get(j);
          if (btDevice.getAddress().equals(localRowsBean.getMacAddress())) {
            return;
          }
          j += 1;
        }
        // No repeat check happens here; repeats are removed when discovery finishes.
        PosTypeActivity.this.scannedDevices.add(btDevice);
        return;
      }
      if ("android.bluetooth.adapter.action.DISCOVERY_FINISHED".equals(action))
      {
        List<BluetoothScan.BtDevice> devices = PosTypeActivity.this.scannedDevices;
        // drop later entries that repeat an earlier device's address
        int i = 0;
        // j walks down from the end, so removing at j never shifts an index not yet checked.
        // Example with addresses [A, B, A, A]: for i=0, j=3 and j=2 are removed, leaving [A, B];
        // j=1 keeps B, and the outer loop stops.
        while (i < devices.size() - 1)
        {
          int j = devices.size() - 1;
          while (j > i)
          {
            BluetoothScan.BtDevice laterDevice = devices.get(j);
            BluetoothScan.BtDevice localBtDevice = devices.get(i);
            if (laterDevice.getAddress().equals(localBtDevice.getAddress())) {
              devices.remove(j);
            }
            j -= 1;
          }
          i += 1;
        }
        PosTypeActivity.this.scannedDevices = devices;
        // The adapter now holds the same list object as scannedDevices, not a copy.
        PosTypeActivity.this.aroundDeviceAdapter.devices = PosTypeActivity.this.scannedDevices;
        PosTypeActivity.this.aroundDeviceAdapter.notifyDataSetChanged();
        // Clears the selection, since an old position may point at a different device in the new
        // list.
        PosTypeActivity.this.aroundDeviceAdapter.selectedPosition = -1;
        PosTypeActivity.this.aroundDeviceAdapter.notifyDataSetChanged();
        PosTypeActivity.setListViewHeight(PosTypeActivity.this.aroundDeviceLv);
        PosTypeActivity.this.runOnUiThread(new Runnable()
        {
          public void run()
          {
            PosTypeActivity.this.dismissProgress();
            // The nearby section is shown only when at least one device remains after filtering.
            if (PosTypeActivity.this.scannedDevices.size() > 0)
            {
              PosTypeActivity.this.aroundDeviceLayout.setVisibility(View.VISIBLE);
              return;
            }
            PosTypeActivity.this.aroundDeviceLayout.setVisibility(View.GONE);
          }
        });
      }
    }
  };
  /**
   * Bound devices from the last GetMyDeviceList result; the discovery receiver compares found
   * addresses against it.
   */
  public List<GetMyDeviceList.RowsBean> deviceRows = new ArrayList();
  @BindView(R.id.actionBar)
  public ActionBarView posTypeActionBar;
  public PayCallbackP presenter;
  public boolean hasBindRequest = false;
  public boolean hasKeyRequest = false;
  /**
   * Set by initBluetooth so onDestroy unregisters discoveryReceiver only if it was registered;
   * unregistering an unregistered receiver throws IllegalArgumentException.
   */
  public boolean discoveryRegistered = false;
  public String dateText = "";
  /**
   * Tracks the adapter turning on or off in bluetoothState; the two transitional states are only
   * logged.
   */
  public BroadcastReceiver stateReceiver = new BroadcastReceiver()
  {
    public void onReceive(Context paramAnonymousContext, Intent paramAnonymousIntent)
    {
      String action = paramAnonymousIntent.getAction();
      if (!action.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
        return;
      }
      // The fallback 0 matches none of the adapter states, so a missing extra takes the default
      // branch and does nothing.
      switch (paramAnonymousIntent.getIntExtra("android.bluetooth.adapter.extra.STATE", 0))
      {
      default: 
        return;
      case BluetoothAdapter.STATE_ON: 
        PosTypeActivity.this.bluetoothState = "";
        Logger.info("TAG", "STATE_ON");
        return;
      case BluetoothAdapter.STATE_OFF: 
        PosTypeActivity.this.bluetoothState = "off";
        Logger.info("TAG", "STATE_OFF");
        return;
      case BluetoothAdapter.STATE_TURNING_ON: 
        Logger.info("TAG", "TURNING_ON");
        return;
      case BluetoothAdapter.STATE_TURNING_OFF: 
        Logger.info("TAG", "STATE_TURNING_OFF");
        return;
      }
    }
  };
  
  /**
   * true opens MyDeviceInfoActivity; false opens PayMentActivity with scanFrom set to 3. Both
   * reuse the launch intent with its extras, and this activity then finishes.
   */
  public void setLoading(boolean paramBoolean)
  {
    dismissProgress();
    if (paramBoolean)
    {
      this.intent.setClass(this.context, MyDeviceInfoActivity.class);
    }
    else
    {
      this.intent.setClass(this.context, PayMentActivity.class);
      this.intent.putExtra("scanFrom", 3);
    }
    startActivity(this.intent);
    dismissProgress();
    finish();
  }
  
  /**
   * After the base class shows the notice, the swiper device is closed.
   */
  public void showNotice(int paramInt, String paramString)
  {
    super.showNotice(paramInt, paramString);
    this.swiper.closeDevice();
  }
  
  /**
   * The confirm button opens SelectBaifuPosBtDeviceActivity, passing along the launch intent and
   * its extras.
   */
  public void onClick(View paramView)
  {
    if (paramView.getId() == R.id.confirmBtn)
    {
      this.intent.setClass(this.context, SelectBaifuPosBtDeviceActivity.class);
      startActivity(this.intent);
    }
  }
  
  /**
   * setContentView must come before ButterKnife.bind, and the binding must come before any use of
   * the list views or the button. The swiper gets its swipe listener before the presenter query
   * starts. initBluetooth runs here only if coarse location is already granted, which Android
   * requires for discovery results; otherwise it runs from onRequestPermissionsResult under
   * request code 1001. stateReceiver is registered on every path and unregistered in onDestroy.
   */
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_pos_type);
    ButterKnife.bind(this);
    MyApplication.getInstance().activities.add(this);
    PushAgent.getInstance(this).onAppStart();
    this.context = this;
    this.intent = getIntent();
    this.intent.getBooleanExtra("isMine", false);
    this.presenter = new PayRecordPresenter(this);
    this.swipeListener = new CardSwipePresenter(this);
    setupActionBar(this.posTypeActionBar, getString(R.string.pos_type), getString(R.string.refresh), 1, new PosTypeBluetoothListener(this));
    this.connectedDeviceAdapter = new MyDeviceInfoAdapter(this, false);
    this.connectedDeviceLv.setAdapter(this.connectedDeviceAdapter);
    this.connectedDeviceLv.setOnItemClickListener(new PosTypeConnectedItemClickListener(this));
    this.aroundDeviceAdapter = new PosTypeAdapter(this.context);
    this.aroundDeviceLv.setAdapter(this.aroundDeviceAdapter);
    this.aroundDeviceLv.setOnItemClickListener(new PosTypeSelectListener(this));
    this.confirmBtn.setOnClickListener(this);
    this.swiper = PaxCSwiper.getInstance(this.context);
    this.swiper.setSwipeListener(this.swipeListener);
    ((BasePresenter)this.presenter).queryType();
    if (ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, new String[] { "android.permission.ACCESS_COARSE_LOCATION" }, 1001);
    } else {
      initBluetooth();
    }
    IntentFilter localIntentFilter = new IntentFilter();
    localIntentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
    this.context.registerReceiver(this.stateReceiver, localIntentFilter);
  }
  
  /**
   * discoveryReceiver is unregistered before scannedDevices is set to null, so no later FOUND
   * broadcast reaches this activity.
   */
  public void onDestroy()
  {
    super.onDestroy();
    if (this.discoveryRegistered) {
      unregisterReceiver(this.discoveryReceiver);
    }
    this.scannedDevices = null;
    this.context.unregisterReceiver(this.stateReceiver);
  }
  
  /**
   * Back finishes the activity, stops any discovery, empties the shared scanned list the adapter
   * also holds and hides the nearby section. Returning true consumes the key.
   */
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    if ((paramInt == KeyEvent.KEYCODE_BACK) && (paramKeyEvent.getAction() == KeyEvent.ACTION_DOWN))
    {
      finish();
      if (this.bluetoothAdapter != null) {
        this.bluetoothAdapter.cancelDiscovery();
      }
      this.scannedDevices.clear();
      if (this.aroundDeviceAdapter != null)
      {
        this.aroundDeviceAdapter.devices = this.scannedDevices;
        this.aroundDeviceAdapter.notifyDataSetChanged();
      }
      this.aroundDeviceLayout.setVisibility(View.GONE);
      return true;
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
  
  public void onPause()
  {
    super.onPause();
  }
  
  /**
   * Only request 1001 with its first result granted starts initBluetooth. On denial
   * bluetoothAdapter stays null, and startScan does nothing.
   */
  public void onRequestPermissionsResult(int paramInt, String[] paramArrayOfString, int[] paramArrayOfInt)
  {
    super.onRequestPermissionsResult(paramInt, paramArrayOfString, paramArrayOfInt);
    if ((paramInt == 1001) && (paramArrayOfInt.length > 0) && (paramArrayOfInt[0] == PackageManager.PERMISSION_GRANTED)) {
      initBluetooth();
    }
  }
  
  /**
   * Runs on every resume. A non-empty FIRST_APP_KEY shows an error dialog, a FromStatus extra sets
   * the app_stauts preference to 1, and an AppMoney amount is formatted and put on the launch
   * intent as appMoney, so the next screen receives it.
   */
  public void onResume()
  {
    super.onResume();
    Bundle localBundle = getIntent().getExtras();
    if (localBundle != null)
    {
      String str = localBundle.getString("FIRST_APP_KEY");
      if ((str != null) && (!str.equals(""))) {
        showErrorDialog(str);
      }
      if (localBundle.getInt("FromStatus", -1) != -1) {
        appPrefs.putInt("app_stauts", 1);
      }
      this.appMoney = localBundle.getInt("AppMoney", -1);
      if (this.appMoney != -1) {
        this.intent.putExtra("appMoney", MoneyFormatter.format(this.appMoney));
      }
    }
  }
  
  /**
   * Handles two result types: a PosBinding, which stores the terminal keys, and a GetMyDeviceList,
   * which refreshes the bound device list.
   */
  public void onSuccess(Object paramObject)
  {
    int i;
    if ((paramObject instanceof PosBinding))
    {
      PosBinding.DataBean localDataBean = ((PosBinding)paramObject).getData();
      if (localDataBean == null) {
        return;
      }
      this.key = localDataBean.getKey();
      this.posKey = localDataBean.getPoskey();
      localDataBean.getSigninkey1();
      localDataBean.getSigninkey2();
      localDataBean.getSigninkey3();
      this.terminalId = localDataBean.getTerminalId();
      this.merchantId = localDataBean.getMerchantId();
      if (!this.hasBindRequest) {
        throw null;
      }
      if (!this.hasKeyRequest) {
        throw null;
      }
      try
      {
        if (DateUtils.checkDate(this.dateText))
        {
          setLoading(false);
          return;
        }
      }
      catch (ParseException localParseException)
      {
        localParseException.printStackTrace();
        return;
      }
      throw null;
    }
    if ((paramObject instanceof GetMyDeviceList))
    {
      this.deviceRows = ((GetMyDeviceList)paramObject).getRows();
      if (this.deviceRows == null)
      {
        this.connectedDeviceLayout.setVisibility(View.GONE);
        return;
      }
      if ((this.deviceRows.size() > 0) && (!this.confirmBtn.isEnabled()))
      {
        this.confirmBtn.setEnabled(true);
        this.confirmBtn.setBackgroundResource(R.drawable.common_button_enabled);
      }
      // drop bound devices without a MAC address
      i = 0;
      while (i < this.deviceRows.size())
      {
        if (TextUtils.isEmpty(this.deviceRows.get(i).getMacAddress()))
        {
          this.deviceRows.remove(this.deviceRows.get(i));
          // Stepping i back after a removal makes the next pass check the element that moved into
          // slot i. Example: [x, "", "", y] removes at i=1 twice and ends as [x, y].
          i -= 1;
        }
        i += 1;
      }
      this.connectedDeviceLayout.setVisibility(View.VISIBLE);
      this.connectedDeviceAdapter.dataList = this.deviceRows;
      this.connectedDeviceAdapter.notifyDataSetChanged();
      i = 0;
      // Every default row sets selectedPosition, so if several rows are marked default, the last
      // one stays selected.
      while (i < this.deviceRows.size())
      {
        if (this.deviceRows.get(i).isIsDefault())
        {
          this.connectedDeviceAdapter.selectedPosition = i;
          this.connectedDeviceAdapter.notifyDataSetChanged();
        }
        i += 1;
      }
      setListViewHeight(this.connectedDeviceLv);
    }
  }
  
  /** Searches again for readers nearby (when Bluetooth is on). */
  public void startScan()
  {
    // Cancelling first makes the call start a fresh discovery run, which fires DISCOVERY_STARTED
    // again. scannedDevices is not cleared, so devices from earlier runs stay and are merged in
    // the repeat pass at the end.
    if ((this.bluetoothAdapter != null) && (this.bluetoothAdapter.isEnabled()))
    {
      if (this.bluetoothAdapter.isDiscovering()) {
        this.bluetoothAdapter.cancelDiscovery();
      }
      this.bluetoothAdapter.startDiscovery();
    }
  }

  /**
   * Registers discoveryReceiver for the three discovery actions but does not start a scan;
   * bluetoothAdapter is null on a device without Bluetooth.
   */
  public final void initBluetooth()
  {
    BluetoothPairHelper.prepare();
    this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    IntentFilter localIntentFilter = new IntentFilter();
    localIntentFilter.addAction("android.bluetooth.device.action.FOUND");
    localIntentFilter.addAction("android.bluetooth.adapter.action.DISCOVERY_STARTED");
    localIntentFilter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
    registerReceiver(this.discoveryReceiver, localIntentFilter);
    this.discoveryRegistered = true;
  }
}
