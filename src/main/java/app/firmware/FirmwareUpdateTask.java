package app.firmware;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dynamicode.hxtlib.model.DcBlueDevice;

import app.util.AppUtils;
import app.blue.BlueManager;
import app.blue.BlueSendManager;
import app.blue.SwipeResultManager;
import app.bluetooth.util.TlvUtils2;
import app.model.DeviceAddress;
import app.util2.LogMessages;
import app.ble.config.BleConfig;
import app.tools.FirmwareParser;

import java.io.InputStream;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FirmwareUpdateTask extends AsyncTask
{
    public final String zipPath;
    public final SwipeController device;

    @Override
    public Object doInBackground(Object... params)
    {
        FirmwareParser parser = new FirmwareParser();
        String path = zipPath;
        boolean loaded;
        ZipFile zipFile = null;
        try
        {
            StringBuffer buffer = new StringBuffer();
            AppUtils.logDebugTrace("读取压缩包文件");
            zipFile = new ZipFile(path);
            Enumeration entries = zipFile.entries();
            ZipEntry configEntry = parser.findEntry(entries, parser.configEntryName);
            if (configEntry != null)
            {
                InputStream configStream = zipFile.getInputStream(configEntry);
                AppUtils.logDebugTrace("进行配置文件解析");
                if (!parser.parseConfig(configStream))
                {
                    AppUtils.logDebugTrace("配置文件解析失败");
                    loaded = false;
                }
                else
                {
                    ZipEntry zipEntry = parser.findEntry(entries, parser.dataEntryName);
                    if (zipEntry != null)
                    {
                        String hexString;
                        InputStream dataStream = zipFile.getInputStream(zipEntry);
                        byte[] readBuffer = new byte[1024];
                        while (true)
                        {
                            int read = dataStream.read(readBuffer);
                            if (read == -1)
                                break;
                            if (read < 1024)
                            {
                                byte[] singleBytes = new byte[read];
                                System.arraycopy(readBuffer, 0, singleBytes, 0, read);
                                hexString = AppUtils.bytesToHexCompact(singleBytes);
                            }
                            else
                            {
                                hexString = AppUtils.bytesToHexCompact(readBuffer);
                            }
                            buffer.append(hexString);
                        }
                        parser.decryptedData = buffer.toString();
                        AppUtils.logDebugTrace("没解密的数据长度" + parser.decryptedData.length());
                        loaded = true;
                    }
                    else
                    {
                        loaded = false;
                    }
                }
            }
            else
            {
                loaded = false;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            loaded = false;
        }
        finally
        {
            if (zipFile != null)
            {
                try
                {
                    zipFile.close();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        int result;
        if (loaded) {
            AppUtils.logDebugTrace("enter DevicesUpdateState ......");
            AppUtils.logDebugTrace("----------queryDevicesUpdate:----------");
            BlueSendManager queryManager = BlueManager.commandChannel;
            queryManager.advanceState();
            queryManager.lastResponse = TlvUtils2.buildPacket('L', 'K', '/', ' ', '\u0001', queryManager.state, null, '\u0003');
            StringBuilder queryLog = LogMessages.builder("sendMsg::");
            LogMessages.logBytes(queryManager.lastResponse, queryLog);
            byte[] queryResponse = queryManager.sendOrderWithTimeout(queryManager.lastResponse, 0);
            LogMessages.logBytes(queryResponse, LogMessages.builder("receiveRes::"));
            SwipeResultManager queryResultManager = BlueManager.resultManager;
            AppUtils.logDebugTrace("----------DCSwipeResultManager queryDevicesUpdate----------");
            byte[] queryResult = queryResultManager.extractData(queryResponse);
            DeviceAddress deviceAddress;
            if (!LogMessages.isErrorResponse(queryResult, ' ', '\u0001')) {
                Map<String, String> map = SwipeResultManager.decodeOnlineData(queryResult, false, 2);
                if (!"0001".equals(map.get("0000"))) {
                    String updateType = map.get("01");
                    String updateState = map.get("02");
                    if (!TextUtils.isEmpty(updateType) && !TextUtils.isEmpty(updateState)) {
                        deviceAddress = new DeviceAddress();
                        deviceAddress.updateType = updateType;
                        deviceAddress.updateState = updateState;
                    } else {
                        deviceAddress = null;
                    }
                } else {
                    deviceAddress = null;
                }
            } else {
                deviceAddress = null;
            }
            if (deviceAddress == null) {
                result = 4;
            } else if ("00".equals(deviceAddress.updateState)) {
                result = 5;
            } else {
                if ("02".equals(deviceAddress.updateType)) {
                    SwipeController.suppressFlag = true;
                    SystemClock.sleep(3000L);
                    boolean reconnected = false;
                    // 重新连接设备，最多尝试两次
                    for (int attempt = 0; attempt < 2; attempt++) {
                        BlueManager blueManager = SwipeController.blueManager;
                        String address = device.address;
                        long timeout = device.timeoutSeconds * 1000L;
                        AppUtils.logDebugTrace("----------startConnectTwo：" + address + "----------");
                        if (blueManager.connected) {
                            blueManager.disconnect();
                        }
                        blueManager.connectResult = false;
                        reconnected = false;
                        if (!blueManager.connecting && BlueManager.adapter.isEnabled()) {
                            blueManager.connecting = true;
                            AppUtils.logDebugTrace("开始连接>>>addStr::" + address);
                            try {
                                if (BleConfig.enabled && BleConfig.bleSupported) {
                                    AppUtils.logDebugTrace("ble的连接");
                                    blueManager.connectedDevice = new DcBlueDevice("", address, "", null);
                                    reconnected = blueManager.connectResult;
                                } else {
                                    reconnected = BlueManager.legacyManager.tryConnect(address, timeout);
                                    blueManager.connectResult = reconnected;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                reconnected = false;
                            } finally {
                                blueManager.connecting = false;
                            }
                        }
                        if (reconnected) break;
                        SystemClock.sleep(1000L);
                    }
                    if (!reconnected)
                        return 6;
                }

                AppUtils.logDebugTrace("----------get1F01Send:----------");
                BlueSendManager startManager = BlueManager.commandChannel;
                startManager.advanceState();
                startManager.lastResponse = TlvUtils2.buildPacket('L', 'K', '/', '\u001f', '\u0001', startManager.state, AppUtils.hexToBytes("010101"), '\u0003');
                StringBuilder startLog = LogMessages.builder("sendMsg::");
                LogMessages.logBytes(startManager.lastResponse, startLog);
                byte[] startResponse = startManager.sendOrderChunked(startManager.lastResponse, 0);
                LogMessages.logBytes(startResponse, LogMessages.builder("receiveRes::"));
                SwipeResultManager startResultManager = BlueManager.resultManager;
                AppUtils.logDebugTrace("----------DCSwipeResultManager get1F01Send----------");
                byte[] startResult = startResultManager.extractData(startResponse);
                if (LogMessages.isErrorResponse(startResult, '\u001f', '\u0001') || !SwipeResultManager.isSuccess(startResult)) {
                    return 1;
                }

                //固件bin文件 数据
                String data = parser.decryptedData;
                //长度
                int binLength = 1024 * 2;
                String binData = data.substring(0, binLength);
                String localData = data.substring(binLength, data.length());
                int dataLength = localData.length();
                int totalBytes = dataLength / 2;
                publishProgress(0, totalBytes);
                //定义常量
                int binPackages = 16 * 1024;
                int remainder = dataLength % binPackages;
                int packages = dataLength / binPackages;
                if (remainder > 0) {
                    packages += 1;
                }
                AppUtils.logDebugTrace("数据包数" + packages);

                int binSize = parser.decryptedData.length() / 2;
                long checksum = parser.checksum;
                String versionInfo = parser.versionInfo;
                String vendorCode = parser.vendorCode;
                String productCode = parser.productCode;
                AppUtils.logDebugTrace("----------get1F02:----------");
                BlueSendManager infoManager = BlueManager.commandChannel;
                infoManager.advanceState();
                infoManager.lastResponse = TlvUtils2.buildPacket('L', 'K', '/', '\u001f', '\u0002', infoManager.state,
                        AppUtils.hexToBytes(TlvUtils2.encodeTlv("01", TlvUtils2.toPaddedHex(binSize, 8) + TlvUtils2.toPaddedHex(checksum, 8))
                        + TlvUtils2.encodeTlv("02", versionInfo) + TlvUtils2.encodeTlv("03", vendorCode) + TlvUtils2.encodeTlv("04", productCode)),
                        '\u0003');
                StringBuilder infoLog = LogMessages.builder("sendMsg::");
                LogMessages.logBytes(infoManager.lastResponse, infoLog);
                byte[] infoResponse = infoManager.sendOrderChunked(infoManager.lastResponse, 0);
                LogMessages.logBytes(infoResponse, LogMessages.builder("receiveRes::"));
                SwipeResultManager infoResultManager = BlueManager.resultManager;
                AppUtils.logDebugTrace("----------DCSwipeResultManager get1F02----------");
                byte[] infoResult = infoResultManager.extractData(infoResponse);
                if (LogMessages.isErrorResponse(infoResult, '\u001f', '\u0002') || !SwipeResultManager.isSuccess(infoResult)) {
                    result = 1;
                } else {
                    if (SwipeController.blueManager.sendBinData(binData) != 0) {
                        return 1;
                    }
                    //持续发送
                    int count = 0;
                    for (int i = 0; i < packages; i++) {
                        if (count == 2) {
                            return 1;
                        }
                        int index = binPackages * (i + 1);
                        int sendResult;
                        if (localData.length() > index) {
                            sendResult = SwipeController.blueManager.sendBinData(localData.substring(binPackages * i, index));
                        } else {
                            sendResult = SwipeController.blueManager.sendBinData(localData.substring(i * binPackages, localData.length()));
                        }
                        if (sendResult == 0) {
                            if (localData.length() > index) {
                                publishProgress(index / 2, totalBytes);
                            } else {
                                publishProgress(totalBytes, totalBytes);
                            }
                            AppUtils.logDebugTrace("------------" + i);
                            count = 0;
                        } else if (sendResult == 1) {
                            // 重发当前数据包
                            i--;
                            count++;
                        } else {
                            return 1;
                        }
                    }
                    result = 0;
                }
            }
        } else {
            result = 2;
        }
        return result;
    }

    @Override
    public void onPostExecute(Object object)
    {
        super.onPostExecute(object);
        SwipeController.busy = false;
        switch(((Integer)object).intValue())
        {
        default:
            break;
        case 0:
            SwipeController.swipeListener.release();
            break;
        case 1:
            SwipeController.swipeListener.setError(2011, AppUtils.getErrorMessage(2011));
            break;
        case 2:
            SwipeController.swipeListener.setError(2012, AppUtils.getErrorMessage(2012));
            break;
        case 3:
            SwipeController.swipeListener.setError(2013, AppUtils.getErrorMessage(2013));
            break;
        case 4:
            SwipeController.swipeListener.setError(2014, AppUtils.getErrorMessage(2014));
            break;
        case 5:
            SwipeController.swipeListener.setError(2015, AppUtils.getErrorMessage( 2015));
            break;
        case 6:
            SwipeController.swipeListener.setError(2016, AppUtils.getErrorMessage( 2016));
            break;
        }

    }

    @Override
    public void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
    public void onProgressUpdate(Object... values)
    {
        super.onProgressUpdate(values);
        if (Integer.parseInt(values[0].toString()) / Integer.parseInt(values[1].toString()) == 1)
        {
            SwipeController.swipeListener.setTimeout(100);
        }else {

        double d = (double) Integer.parseInt(values[0].toString()) / Integer.parseInt(values[1].toString());
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(0);
        String formatted = numberFormat.format(d);
        String percentText;
        percentText = formatted.replaceAll("[^\\p{Nd}]", "");
        AppUtils.logDebugTrace("百分数：" + percentText);
        SwipeController.swipeListener.setTimeout(Integer.valueOf(percentText).intValue());
    }
    }

    public FirmwareUpdateTask(SwipeController device,final String path) {
        this.device = device;
        zipPath = path;
    }
}
