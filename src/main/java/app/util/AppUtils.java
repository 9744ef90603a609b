package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;
import android.view.InflateException;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.hp.hpl.sparta.ParseException;
import com.lorsatix.pay.R;

import app.auth.BankCardCallback;
import app.auth.IdCardCallback;
import app.auth.ResultCallback;
import app.ble.config.BleConfig;
import app.ble.gatt2.CharacteristicInfo;
import app.config.DebugConfig;
import app.model.CommandFrame;
import app.util3.Logger;
import core.internal.FeatureFlags;
import core.internal.log.CoreLog;
import androidx.core.content.res.TypedArrayUtils;
import androidx.core.graphics.PathParser;
import e.t.a.a.d_2;
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;
import keyboard.ui.KeyboardClickListener;
import keyboard.ui.KeyboardFocusListener;
import keyboard.ui.KeyboardHelper;
import push.api.callback.MessageCallback;
import push.sdk.ParseIntentTask;
import push.sdk.manager.PushClient;
import push.sdk.util.PushLog;
import push.sdk.util.PushThreads;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AppUtils {

    public static Method propertyGetMethod;
    public static long cachedTimestamp;
    public static boolean cachedFlag;

    // Swaps every adjacent byte pair of the seed string to build the DES key text.
    public static String getSwappedKey() {
        byte[] b1;
        try {
            b1 = "com.nearme.mcs".getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            b1 = new byte[0];
        }
        int nk = b1.length - b1.length % 2;
        for (int nj = 0; nj < nk; nj += 2) {
            byte tmp = b1[nj];
            b1[nj] = b1[nj + 1];
            b1[nj + 1] = tmp;
        }
        return new String(b1, Charset.forName("UTF-8"));
    }

    public static int getHalfScreenOffset(Context context) {
        return (Math.min(getScreenHeight(context), getScreenWidth(context)) / 2) - dpToPixels(context, 50.0f);
    }

    public static int getScreenHeight(Context context) {
        return ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }

    public static int getScreenWidth(Context context) {
        return ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    public static void parseIntent(Context context, Intent intent, MessageCallback callback) {
        if (context == null) {
            PushLog.error("context is null , please check param of parseIntent()");
        } else if (intent == null) {
            PushLog.error("intent is null , please check param of parseIntent()");
        } else if (callback == null) {
            PushLog.error("callback is null , please check param of parseIntent()");
        } else {
            PushThreads.executor.execute(new ParseIntentTask(context, intent, callback));
        }
    }

    public static String desDecrypt(String message) {
        if (!TextUtils.isEmpty(message)) {
            try {
                String skey = getSwappedKey();
                Cipher cipher = Cipher.getInstance("DES");
                DESKeySpec desKeySpec = new DESKeySpec(Base64.decode(skey, Base64.DEFAULT));
                SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
                SecretKey securekey = keyFactory.generateSecret(desKeySpec);

                cipher.init(Cipher.DECRYPT_MODE, securekey);
                byte[] retByte = cipher.doFinal(Base64.decode(message, Base64.DEFAULT));
                return new String(retByte, Charset.defaultCharset()).trim();
            } catch (Exception e) {
                PushLog.error("desDecrypt-" + e.getMessage());
            }
        }
        return "";
    }

    public static boolean isMtkPlatform() {
        String platformType = "";
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            platformType = (String) clazz.getMethod("get", String.class).invoke(clazz, new String("ro.mediatek.platform"));
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Exception e2) {
        }
        return platformType != null && (platformType.startsWith("MT") || platformType.startsWith("mt"));
    }

    // Walks the JPEG markers to the APP1 Exif block and reads the orientation tag.
    public static int getExifOrientation(byte[] jpeg) {
        if (jpeg == null) {
            return 0;
        }
        int offset = 0;
        int length = 0;
        while (offset + 3 < jpeg.length && (jpeg[offset++] & 255) == 255) {
            int marker = jpeg[offset] & 255;
            if (marker == 255) {
                continue;
            }
            offset++;
            if (marker == 216 || marker == 1) {
                continue;
            }
            if (marker == 217 || marker == 218) {
                break;
            }
            length = readUnsignedInt(jpeg, offset, 2, false);
            if (length < 2 || offset + length > jpeg.length) {
                Log.e("CameraExif", "Invalid length");
                return 0;
            }
            if (marker == 225 && length >= 8 && readUnsignedInt(jpeg, offset + 2, 4, false) == 1165519206 && readUnsignedInt(jpeg, offset + 6, 2, false) == 0) {
                offset += 8;
                length -= 8;
                break;
            }
            offset += length;
            length = 0;
        }
        if (length <= 8) {
            Log.i("CameraExif", "Orientation not found");
            return 0;
        }
        int tag = readUnsignedInt(jpeg, offset, 4, false);
        if (tag != 1229531648 && tag != 1296891946) {
            Log.e("CameraExif", "Invalid byte order");
            return 0;
        }
        boolean littleEndian = tag == 1229531648;
        int ifdOffset = readUnsignedInt(jpeg, offset + 4, 4, littleEndian) + 2;
        if (ifdOffset < 10 || ifdOffset > length) {
            Log.e("CameraExif", "Invalid offset");
            return 0;
        }
        int entryOffset = offset + ifdOffset;
        int remaining = length - ifdOffset;
        int count = readUnsignedInt(jpeg, entryOffset - 2, 2, littleEndian);
        while (true) {
            int previousCount = count;
            count = previousCount - 1;
            if (previousCount <= 0 || remaining < 12) {
                Log.i("CameraExif", "Orientation not found");
                return 0;
            } else if (readUnsignedInt(jpeg, entryOffset, 2, littleEndian) != 274) {
                entryOffset += 12;
                remaining -= 12;
            } else {
                switch (readUnsignedInt(jpeg, entryOffset + 8, 2, littleEndian)) {
                    case 3:
                        return 180;
                    case 6:
                        return 90;
                    case 8:
                        return 270;
                    default:
                        return 0;
                }
            }
        }
    }

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        String sHex = "0123456789ABCDEF";
        StringBuilder hex = new StringBuilder(2 * bytes.length);
        for (byte b : bytes) {
            hex.append(sHex.charAt((b >> 4) & 15));
            hex.append(sHex.charAt(b & 15));
        }
        return hex.toString();
    }

    public static String bytesToHexCompact(byte[] src) {
        if (src == null) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (byte b : src) {
            String strTmp = Integer.toHexString(b);
            if (strTmp.length() > 2) {
                result.append(strTmp.substring(strTmp.length() - 2).toUpperCase());
            } else if (strTmp.length() == 1) {
                result.append("0" + strTmp.toUpperCase());
            } else {
                result.append(strTmp.toUpperCase());
            }
        }
        return result.toString();
    }

    public static String intsToString(int[] data) {
        StringBuilder sb = new StringBuilder();
        for (int code : data) {
            sb.append((char) code);
        }
        return sb.toString();
    }

    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null) {
            return null;
        }
        hexString = hexString.replaceAll("[^0-9a-zA-Z]", "").toUpperCase();
        byte[] result = new byte[(hexString.length() / 2)];
        char[] hexChars = hexString.toCharArray();
        for (int i = 0; i < result.length; i++) {
            int pos = i * 2;
            result[i] = (byte) ((((byte) "0123456789ABCDEF".indexOf(hexChars[pos])) << 4) | ((byte) "0123456789ABCDEF".indexOf(hexChars[pos + 1])));
        }
        return result;
    }

    public static String bytesToHexSlice(byte[] bytes, int start, int length) {
        if (bytes == null) {
            return "";
        }
        if (bytes.length <= 0) {
            return "";
        }
        if (length <= 0) {
            return "";
        }
        if (bytes.length <= start || bytes.length < start + length) {
            throw new IllegalArgumentException();
        }
        StringBuilder sb = new StringBuilder(length * 2);
        sb.ensureCapacity(sb.length() + (length * 2));
        for (int i = start; i < start + length; i++) {
            sb.append(Character.forDigit((bytes[i] >>> 4) & 15, 16));
            sb.append(Character.forDigit(bytes[i] & 15, 16));
        }
        return sb.toString().toUpperCase();
    }

    public static int readIntLE(byte[] bytes, int startOffset, int intSize) {
        int retInt = 0;
        for (int i = intSize - 1; i >= 0; i--) {
            retInt += (bytes[startOffset + i] & 255) << (i * 8);
        }
        return retInt;
    }

    public static int readUnsignedInt(byte[] bytes, int offset, int intSize, boolean littleEndian) {
        int endian;
        if (littleEndian) {
            offset += intSize - 1;
            endian = -1;
        } else {
            endian = 1;
        }
        int value = 0;
        while (intSize > 0) {
            value = (value << 8) | (bytes[offset] & 255);
            offset += endian;
            intSize--;
        }
        return value;
    }

    public static boolean writeIntLE(int src, byte[] bytes, int startOffset, int intSize) {
        if (((double) src) >= Math.pow(2.0d, (double) (intSize * 8))) {
            return false;
        }
        for (int i = intSize - 1; i >= 0; i--) {
            bytes[startOffset + i] = (byte) ((src >> (i * 8)) & 255);
        }
        return true;
    }

    public static String mapToJsonString(Map map) {
        JSONObject jsonParams = mapToJsonObject(map);
        if (jsonParams == null) {
            return "";
        }
        return jsonParams.toString();
    }

    public static JSONObject mapToJsonObject(Map map) {
        if (map == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            try {
                json.put(key, value);
            } catch (JSONException e) {
            }
        }
        return json;
    }

    public static String padVersionNumber(String version) {
        String[] v = version.split("\\.");
        StringBuffer sb = new StringBuffer();
        if (v.length == 1) {
            for (int k = 0; k < 10 - version.length(); k++) {
                sb.append("0");
            }
            return sb.append(v[0]).append("00").toString();
        } else if (v.length != 2) {
            return "";
        } else {
            for (int j = 0; j < 10 - v[0].length(); j++) {
                sb.append("0");
            }
            sb.append(v[0]);
            int len = v[1].length();
            String sVersion = "";
            if (len > 2) {
                sVersion = v[1].substring(0, 2);
            } else if (len == 1) {
                sVersion = v[1] + "0";
            } else if (len == 2) {
                sVersion = v[1];
            }
            sb.append(sVersion);
            return sb.toString();
        }
    }

    public static boolean isFlagSet(long jsonSupportFlag) {
        return Boolean.valueOf((jsonSupportFlag & FeatureFlags.enabledMask) != 0);
    }

    public static char[] bytesToChars(byte[] bytes) {
        int length = bytes.length;
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) ((char) bytes[i] & 255);
        }
        return chars;
    }

    public static char[] unsignedBytesToChars(byte[] bytes) {
        int length = bytes.length;
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) ((char) bytes[i] & 255);
        }
        return chars;
    }

    public static char byteToUnsignedChar(byte b) {
        return (char) ((char) b & 255);
    }

    public static char unsignedByteToChar(byte b) {
        return (char) ((char) b & 255);
    }

    public static byte[] hexToBytes(String hexdata) {
        byte[] b = null;
        if (hexdata.length() % 2 != 0) {
            return null;
        }
        int len = hexdata.length();
        b = new byte[(len / 2)];
        for (int i = 0; i < len; i += 2) {
            b[i / 2] = (byte) Integer.parseInt(hexdata.substring(i, i + 2), 16);
        }
        return b;
    }

    public static byte[] hexToBytesChecked(String hex) {
        if (hex == null) {
            return null;
        }
        int len = hex.length();
        if (len % 2 != 0) {
            return null;
        }
        byte[] b = new byte[(len / 2)];
        for (int i = 0; i < len; i += 2) {
            b[i / 2] = (byte) Integer.parseInt(hex.substring(i, i + 2), 16);
        }
        return b;
    }

    public static byte[] stringToBytes(String data) {
        char[] perDatas = data.toCharArray();
        byte[] bytes = new byte[perDatas.length];
        for (int j = 0; j < perDatas.length; j++) {
            bytes[j] = (byte) perDatas[j];
        }
        return bytes;
    }

    public static byte[] stringToByteArray(String data) {
        int length = data.length();
        byte[] bytes = new byte[length];
        for (int j = 0; j < length; j++) {
            bytes[j] = (byte) data.charAt(j);
        }
        return bytes;
    }

    // Frame: fc1 fc2 | length(2) fc3 fc4 fc5 fc6 | data | lrc xor-checksum
    public static byte[] buildPackage(char fc1, char fc2, char fc3, char fc4, char fc5, char fc6, byte[] data, char lrc) {
        String sLen = "" + ((data != null ? data.length : 0) + 4);
        for (int k = sLen.length(); k < 4; k++) {
            sLen = "0" + sLen;
        }
        char[] dataLen = bytesToChars(hexToBytes(sLen));
        byte[] bdata = stringToBytes("" + dataLen[0] + dataLen[1] + fc3 + fc4 + fc5 + fc6);
        int tmpLen = bdata.length + (data != null ? data.length : 0);
        byte[] tmp = new byte[tmpLen];
        System.arraycopy(bdata, 0, tmp, 0, bdata.length);
        if (data != null) {
            System.arraycopy(data, 0, tmp, bdata.length, data.length);
        }
        char cLrc = '\u0000';
        for (byte a : tmp) {
            cLrc ^= unsignedByteToChar(a);
        }
        if (BleConfig.debug) {
            Log.d("AFPackageOrder", "cLrc::" + cLrc + ">>>(int) cLrc::" + (int) cLrc);
        }
        byte[] tb = stringToBytes("" + fc1 + fc2);
        int tbLen = tb.length;
        byte[] dataStr = stringToBytes("" + lrc + cLrc);
        int newLen = dataStr.length;
        byte[] byteData = new byte[(((bdata.length + tbLen) + (data != null ? data.length : 0)) + newLen)];
        System.arraycopy(tb, 0, byteData, 0, tb.length);
        System.arraycopy(bdata, 0, byteData, tb.length, bdata.length);
        if (data != null) {
            System.arraycopy(data, 0, byteData, tb.length + bdata.length, data.length);
        }
        System.arraycopy(dataStr, 0, byteData, (tb.length + bdata.length) + (data != null ? data.length : 0), dataStr.length);
        return byteData;
    }

    // Parses tag-length-value items; tags 0x5F/0x9F/0xDF take a second tag byte,
    // lengths 0x81/0x82 are followed by one or two length bytes.
    public static ArrayList<CommandFrame> parseTlvs(byte[] data) {
        try {
            ArrayList<CommandFrame> resultParse = new ArrayList<>();
            int strLen = data.length;
            char t = 0;
            int i = 0;
            while (i < strLen) {
                int lenIndex = i + 1;
                char tagByte = byteToUnsignedChar(data[i]);
                int tagType;
                if (tagByte != '_' && tagByte != 159 && tagByte != 223) {
                    tagType = 1;
                } else {
                    t = byteToUnsignedChar(data[lenIndex]);
                    lenIndex = lenIndex + 1;
                    tagType = 2;
                }
                if (lenIndex >= strLen) {
                    logErrorTrace("strLen::" + strLen + ">>>curIndex::" + lenIndex);
                    return null;
                }
                int valueIndex = lenIndex + 1;
                int len = byteToUnsignedChar(data[lenIndex]);
                if (len == 129) {
                    len = byteToUnsignedChar(data[valueIndex]);
                    valueIndex++;
                } else if (len == 130) {
                    int j = valueIndex + 1;
                    len = byteToUnsignedChar(data[j]) + (byteToUnsignedChar(data[valueIndex]) << 8);
                    valueIndex = j + 1;
                }
                logDebugTrace("t::" + Integer.toHexString(tagByte) + ">>>l::" + len);
                i = valueIndex + len;
                if (i > strLen) {
                    logErrorTrace("strLen::" + strLen + ">>>curIndex::" + valueIndex + ">>>len::" + len);
                    return null;
                }
                byte[] tmpV = new byte[len];
                System.arraycopy(data, valueIndex, tmpV, 0, len);
                String v = bytesToHexCompact(tmpV);
                logDebugTrace("v::" + v.length());
                CommandFrame commandFrame = new CommandFrame();
                commandFrame.status = tagType;
                commandFrame.commandType = tagByte;
                commandFrame.subType = t;
                commandFrame.length = len;
                commandFrame.data = v;
                resultParse.add(commandFrame);
            }
            return resultParse;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static ArrayList<CharacteristicInfo> parseAfTlvs(byte[] data) {
        try {
            ArrayList<CharacteristicInfo> resultParse = new ArrayList<>();
            int strLen = data.length;
            char t = 0;
            int i = 0;
            while (i < strLen) {
                int lenIndex = i + 1;
                char tagByte = unsignedByteToChar(data[i]);
                int tagType;
                if (tagByte != '_' && tagByte != 159 && tagByte != 223) {
                    tagType = 1;
                } else {
                    t = unsignedByteToChar(data[lenIndex]);
                    lenIndex = lenIndex + 1;
                    tagType = 2;
                }
                if (lenIndex >= strLen) {
                    logError("AFCharUtils", "strLen::" + strLen + ">>>curIndex::" + lenIndex);
                    return null;
                }
                int valueIndex = lenIndex + 1;
                int len = unsignedByteToChar(data[lenIndex]);
                if (len == 129) {
                    len = unsignedByteToChar(data[valueIndex]);
                    valueIndex++;
                } else if (len == 130) {
                    int j = valueIndex + 1;
                    len = unsignedByteToChar(data[j]) + (unsignedByteToChar(data[valueIndex]) << 8);
                    valueIndex = j + 1;
                }
                logInfo("AFCharUtils", "t::" + Integer.toHexString(tagByte) + ">>>l::" + len);
                i = valueIndex + len;
                if (i > strLen) {
                    logError("AFCharUtils", "strLen::" + strLen + ">>>curIndex::" + valueIndex + ">>>len::" + len);
                    return null;
                }
                byte[] tmpV = new byte[len];
                System.arraycopy(data, valueIndex, tmpV, 0, len);
                String v = bytesToHexUpper(tmpV);
                logInfo("AFCharUtils", "v::" + v);
                CharacteristicInfo commandFrame = new CharacteristicInfo();
                commandFrame.handle = tagType;
                commandFrame.readFlag = tagByte;
                commandFrame.writeFlag = t;
                commandFrame.valueLength = len;
                commandFrame.name = v;
                resultParse.add(commandFrame);
            }
            return resultParse;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] intToBytes(int value) {
        byte[] data = new byte[4];
        data[3] = (byte) ((value >> 24) & 255);
        data[2] = (byte) ((value >> 16) & 255);
        data[1] = (byte) ((value >> 8) & 255);
        data[0] = (byte) (value & 255);
        return data;
    }

    public static String getErrorMessage(int errorCode) {
        switch (errorCode) {
            case 1000:
                return "成功";
            case 1001:
                return "一般错误";
            case 1002:
                return "读卡号错误";
            case 1003:
                return "读磁道1错误";
            case 1004:
                return "读磁道2错误";
            case 1005:
                return "读磁道3错误";
            case 1006:
                return "请刷IC卡";
            case 1007:
                return "设备正在通信中";
            case 1008:
                return "卡操作错误";
            case 1009:
                return "参数错误";
            case 1010:
                return "需要刷卡";
            case 1011:
                return "操作超时";
            case 1076:
                return "获取商终号失败";
            case 1078:
                return "3032错误";
            case 2000:
                return "交易拒绝";
            case 2001:
                return "服务不允许";
            case 2002:
                return "交易异常";
            case 2003:
                return "蓝牙没有打开";
            case 2004:
                return "不支持蓝牙ble,强制设置为传统蓝牙";
            case 2005:
                return "原流程取消指令";
            case 2006:
                return "蓝牙异常断开";
            case 2009:
                return "电量过低，交易失败";
            case 2010:
                return "文件不存在";
            case 2011:
                return "文件发送期间错误";
            case 2012:
                return "文件解析出错";
            case 2013:
                return "验证签名失败";
            case 2014:
                return "检测pos状态失败,停止升级";
            case 2015:
                return "固件升级是检测到电量过低";
            case 2016:
                return "升级过程中重新连接失败";
            case 2017:
                return "定位开关没有开启";
            default:
                return "";
        }
    }

    public static String getCardErrorMessage(byte errorCode) {
        switch (errorCode) {
            case -111:
                return "读取数据失败";
            case -110:
                return "读取数据超时";
            case -59:
                return "用户取消";
            case -107:
                return "认证失败";
            case -106:
                return "写数据失败";
            case -105:
                return "公钥灌装失败";
            case -104:
                return "生成密钥对失败";
            case -103:
                return "已取消";
            case -96:
                return "无返回值";
            case -95:
                return "指令繁忙超时";
            case -94:
                return "保护机制已触发";
            case -91:
                return "数据为空";
            case -90:
                return "检测到多张卡";
            case -64:
                return "识别到接触式IC卡";
            case -63:
                return "识别到非接触式IC卡";
            case -62:
                return "识别到磁条卡";
            case -61:
                return "没有识别到卡片";
            case -60:
                return "操作超时";
            case -58:
                return "识别到带芯片的磁条卡";
            case -48:
                return "EMV交易成功";
            case -47:
                return "EMV交易批准";
            case -46:
                return "EMV交易联机";
            case -45:
                return "EMV交易拒绝";
            case -44:
                return "EMV交易终止";
            case -43:
                return "用户取消";
            case -16:
                return "蓝牙连接失败";
            case -15:
                return "蓝牙配对失败";
            case -14:
                return "蓝牙连接超时";
            case -13:
                return "蓝牙连接断开";
            case 0:
                return "处理成功";
            case 1:
                return "超过了规定的次数";
            case 3:
                return "校验错误";
            case 4:
                return "设备未打开或打开失败";
            case 16:
                return "密钥已存在";
            case 17:
                return "密钥长度错误";
            case 18:
                return "密钥索引错误";
            case 19:
                return "格式错误";
            case 20:
                return "数据不存在";
            case 21:
                return "没有根密钥";
            case 22:
                return "密钥不存在";
            case 23:
                return "flash出错";
            case 24:
                return "数据已存在";
            case 25:
                return "安全级别错误";
            case 26:
                return "密钥类型错误";
            case 27:
                return "没有主密钥";
            case 28:
                return "认证信息错误";
            case 29:
                return "加密错误";
            case 30:
                return "缓冲区不够";
            case 31:
                return "正在处理中";
            case 32:
                return "没有TEK";
            case 33:
                return "数据已失效";
            case 48:
                return "密码键盘用户确认";
            case 49:
                return "密码键盘用户取消";
            case 50:
                return "密码键盘输入超时";
            case 64:
                return "蓝牙未正确连接";
            case 65:
                return "接受数据异常";
            case 88:
                return "带IC芯片卡";
            case 90:
                return "电量不足";
            case 97:
                return "参数错误";
            case 98:
                return "数据域长度错误";
            case 99:
                return "LEN长度错误";
            case 100:
                return "TYPE错误";
            case 101:
                return "功能不支持";
            default:
                return "其他错误";
        }
    }

    public static String toHexString(byte[] hex) {
        String[] hexDigits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"};
        String temp = "";
        for (int i = 0; i < hex.length; i++) {
            int slideByte = hex[i] & 255;
            temp = temp + hexDigits[(slideByte >> 4) & 15] + hexDigits[slideByte & 15];
        }
        return temp;
    }

    public static boolean isCompatibleApp(Context context) {
        String packageName = PushClient.instance.getPackageName();
        return isPackageInstalled(context, packageName) && getVersionCode(context, packageName) >= 1017;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            PushLog.error("isExistPackage NameNotFoundException:" + e.getMessage());
            return false;
        }
    }

    public static int getVersionCode(Context context, String packageName) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(packageName, 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            PushLog.debug("getVersionCode--Exception:" + e.getMessage());
        }
        return 0;
    }

    public static String getVersionName(Context context, String packageName) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(packageName, 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            PushLog.debug("getVersionName--Exception:" + e.getMessage());
        }
        return null;
    }

    public static int parseInt(String errorCode) {
        if (!TextUtils.isEmpty(errorCode)) {
            try {
                return Integer.parseInt(errorCode);
            } catch (NumberFormatException e) {
                PushLog.error("parseInt--NumberFormatException" + e.getMessage());
            }
        }
        return -1;
    }

    public static String bytesToSpacedHex(byte[] data) {
        String result = "";
        for (int i = 0; i < data.length; i++) {
            result = result.concat(String.format("%02x ", new Object[]{Byte.valueOf(data[i])}));
        }
        return result;
    }

    public static String bytesToHexPadded(byte[] responseData) {
        StringBuilder sb = new StringBuilder(responseData.length);
        for (byte aResponseData : responseData) {
            String temp = Integer.toHexString(aResponseData & 255);
            if (temp.length() < 2) {
                sb.append(0);
            }
            sb.append(temp.toUpperCase());
        }
        return sb.toString();
    }

    public static String bytesToHexRange(byte[] receivedBytes, int start, int length) {
        StringBuilder sb = new StringBuilder(receivedBytes.length * 2);
        for (int index = start; index < start + length; index++) {
            sb.append(String.format("%02X", new Object[]{Byte.valueOf(receivedBytes[index])}).toUpperCase());
        }
        return sb.toString();
    }

    public static String bytesToHexUpper(byte[] src) {
        String result = "";
        if (src == null) {
            return result;
        }
        int length = src.length;
        for (int i = 0; i < length; i++) {
            String hex = Integer.toHexString(src[i]);
            int len = hex.length();
            if (len > 2) {
                hex = hex.substring(len - 2).toUpperCase();
            } else if (len == 1) {
                hex = "0" + hex.toUpperCase();
            } else {
                hex = hex.toUpperCase();
            }
            result = result + hex;
        }
        return result;
    }

    public static String describeCommandId(byte id) {
        switch (id) {
            case 0:
                return "get notification attributes";
            case 1:
                return "get application attributes";
            default:
                return "unknown command id : " + Byte.toString(id);
        }
    }

    public static String describeEventId(byte id) {
        switch (id) {
            case 0:
                return "event added";
            case 1:
                return "event modified";
            case 2:
                return "event removed";
            default:
                return "unknown event id : " + Byte.toString(id);
        }
    }

    public static String describeCategoryId(byte id) {
        switch (id) {
            case 0:
                return "other";
            case 1:
                return "incoming call";
            case 2:
                return "missed call";
            case 3:
                return "voice mail";
            case 4:
                return "social";
            case 5:
                return "schedule";
            case 6:
                return "email";
            case 7:
                return "news";
            case 8:
                return "fitness";
            case 9:
                return "finance";
            case 10:
                return "location";
            case 11:
                return "entertainment";
            default:
                return "unknown category id : " + Byte.toString(id);
        }
    }

    public static String describeFlags(byte flags) {
        String result = "";
        if ((flags & 1) != 0) {
            result = result + "slient";
        }
        if ((flags & 2) != 0) {
            result = result + "important";
        }
        return result;
    }

    public static void logError(String tag, String content) {
        if (BleConfig.debug) {
            Log.e(tag, content);
        }
    }

    public static void logInfo(String tag, String content) {
        if (BleConfig.debug) {
            Log.i(tag, content);
        }
    }

    public static Bitmap cropAndScaleBitmap(Bitmap bitmap, int x, int y, int width, int height, float scale) {
        Bitmap scaledBitmap = bitmap;
        if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0 && width > 0 && height > 0) {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            scaledBitmap = Bitmap.createBitmap(bitmap, x, y, width, height, matrix, true);
        }
        return scaledBitmap;
    }

    public static byte[] compressBitmap(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            bitmap.compress(format, quality, baos);
            return baos.toByteArray();
        } finally {
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static Bitmap mirrorBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap dstbmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstbmp);
        Matrix matrix = new Matrix();
        matrix.postScale(-1.0f, 1.0f);
        Bitmap mirrored = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        canvas.drawBitmap(mirrored, new Rect(0, 0, mirrored.getWidth(), mirrored.getHeight()), new Rect(0, 0, width, height), null);
        return dstbmp;
    }

    public static String padVersionNumberWholeAsIs(String version) {
        String[] v = version.split("\\.");
        int l = v.length;
        StringBuilder sb = new StringBuilder();
        if (l == 1) {
            for (int k = 0; k < 12 - version.length(); k++) {
                sb.append("0");
            }
            sb.append(v[0]);
            return sb.toString();
        } else if (v.length != 2) {
            return "";
        } else {
            for (int j = 0; j < 10 - v[0].length(); j++) {
                sb.append("0");
            }
            sb.append(v[0]);
            int len = v[1].length();
            String sVersion = "";
            if (len > 2) {
                sVersion = v[1].substring(0, 2);
            } else if (len == 1) {
                sVersion = v[1] + "0";
            } else if (len == 2) {
                sVersion = v[1];
            }
            sb.append(sVersion);
            return sb.toString();
        }
    }

    public static Paint createPaint() {
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        return paint;
    }

    public static Bitmap rotateBitmap(Bitmap srcBitmap, int degree) {
        float x;
        float y;
        if (srcBitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate((float) degree, ((float) srcBitmap.getWidth()) / 2.0f, ((float) srcBitmap.getHeight()) / 2.0f);
        if (degree != 90) {
            x = (float) srcBitmap.getHeight();
            y = (float) srcBitmap.getWidth();
        } else {
            x = (float) srcBitmap.getHeight();
            y = 0.0f;
        }
        float[] values = new float[9];
        matrix.getValues(values);
        matrix.postTranslate(x - values[2], y - values[5]);
        Bitmap destBitmap = Bitmap.createBitmap(srcBitmap.getHeight(), srcBitmap.getWidth(), Bitmap.Config.ARGB_8888);
        new Canvas(destBitmap).drawBitmap(srcBitmap, matrix, new Paint());
        return destBitmap;
    }

    public static int getBankLogoResId(Context context, String bankId) {
        String str = "bank_" + bankId;
        Logger.info("BankLogo", "bankLogoName is " + str);
        try {
            Field field = R.drawable.class.getField(str);
            Logger.info("BankLogo", "id is " + field.getInt(field.getName()));
            return field.getInt(field);
        } catch (Exception e) {
            return R.drawable.no_bank_logo;
        }
    }

    public static Bitmap tintBitmap(Bitmap inputBitmap, int color) {
        if (inputBitmap == null) {
            return null;
        }
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap.getWidth(), inputBitmap.getHeight(), inputBitmap.getConfig());
        Canvas canvas = new Canvas(outputBitmap);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(inputBitmap, 0.0f, 0.0f, paint);
        return outputBitmap;
    }

    public static void setScreenBrightness(Activity activity, int value) {
        if (value >= 0 && value <= 255) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.screenBrightness = ((float) value) / 255.0f;
                activity.getWindow().setAttributes(lp);
            } catch (Throwable th) {
            }
        }
    }

    public static synchronized boolean writeFile(String fullPath, byte[] content) {
        return writeFile(new File(fullPath), content);
    }

    public static synchronized boolean writeFile(File file, byte[] content) {
        boolean rslt = false;
        if (file != null && content != null) {
            file.mkdirs();
            if (file.exists()) {
                file.delete();
            } else {
                try {
                    file.createNewFile();
                } catch (Throwable e) {
                    Log.e("RPVerify", "FileUtils", e);
                    e.printStackTrace();
                }
            }
            FileOutputStream fos = null;
            BufferedOutputStream bos = null;
            try {
                fos = new FileOutputStream(file);
                bos = new BufferedOutputStream(fos);
                bos.write(content);
                bos.flush();
                rslt = true;
            } catch (Throwable th) {
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e4) {
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e5) {
                    }
                }
                return rslt;
            }
            try {
                bos.close();
            } catch (IOException e2) {
            }
            try {
                fos.close();
            } catch (IOException e3) {
            }
        }
        return rslt;
    }

    public static boolean copyAssetToFile(Context ctx, String assetFileName, String path) {
        byte[] content = null;
        InputStream is = null;
        try {
            is = ctx.getAssets().open(assetFileName);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int numRead = is.read(buffer, 0, 100);
                if (numRead > 0) {
                    bos.write(buffer, 0, numRead);
                } else {
                    content = bos.toByteArray();
                    bos.close();
                    try {
                        is.close();
                        break;
                    } catch (IOException e) {
                        break;
                    }
                }
            }
        } catch (Throwable th) {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e2) {
                }
            }
        }
        if (content == null) {
            return false;
        }
        return writeFile(path, content);
    }

    public static String getFilePathFromUri(Context ctx, Uri uri, String selection, String[] whereclause) {
        String[] column_request = new String[]{"_data"};
        String filePath = null;
        Cursor cursor = null;
        try {
            cursor = ctx.getContentResolver().query(uri, column_request, selection, whereclause, null);
            if (cursor != null && cursor.moveToFirst()) {
                filePath = cursor.getString(cursor.getColumnIndexOrThrow(column_request[0]));
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return filePath;
    }

    public static void deleteFile(String path) {
        try {
            new File(path).delete();
        } catch (Exception e) {
        }
    }

    public static StringBuilder newStringBuilder(String str) {
        return new StringBuilder(str);
    }

    public static String joinStrings(String first, String second) {
        return "" + first + second;
    }

    public static void logPair(String first, String second, String tag) {
        CoreLog.log(tag, new StringBuilder(first).append(second).toString());
    }

    public static void logWithValue(String prefix, long value, String tag) {
        CoreLog.log(tag, new StringBuilder(prefix).append(value).toString());
    }

    public static StackTraceElement getCallerElement() {
        return Thread.currentThread().getStackTrace()[4];
    }

    public static String formatStackLocation(StackTraceElement element) {
        String className = element.getClassName();
        String simpleName = className.substring(className.lastIndexOf(".") + 1);
        String methodName = element.getMethodName();
        int lineNumber = element.getLineNumber();
        return "mpos-" + String.format(Locale.ENGLISH, "【%s.%s(Line:%d)】", new Object[]{simpleName, methodName, Integer.valueOf(lineNumber)});
    }

    public static void logDebugTrace(String message) {
        if (!DebugConfig.logEnabled) {
            return;
        }
        Log.d(formatStackLocation(getCallerElement()), message);
    }

    public static void logErrorTrace(String message) {
        if (!DebugConfig.logEnabled) {
            return;
        }
        Log.e(formatStackLocation(getCallerElement()), message);
    }

    public static int dipToPx(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(1, dpValue, context.getResources().getDisplayMetrics());
    }

    public static int scaleByDensity(int value) {
        return (int) (((float) value) * Resources.getSystem().getDisplayMetrics().density);
    }

    public static String md5Hash(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        byte[] buf = null;
        try {
            buf = str.getBytes("utf-8");
            byte[] res = null;
            try {
                res = MessageDigest.getInstance("MD5").digest(buf);
            } catch (GeneralSecurityException e) {
            }
            StringBuilder hex = new StringBuilder(128);
            if (res != null && res.length > 0) {
                for (int i = 0; i < res.length; i++) {
                    String num = Integer.toHexString(res[i] & 255);
                    if (num.length() < 2) {
                        hex.append(0);
                    }
                    hex.append(num);
                }
                return hex.toString();
            }
        } catch (UnsupportedEncodingException e2) {
        }
        return null;
    }

    public static String md5Hex(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return null;
            }
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(str.getBytes("UTF-8"));
            byte[] md5Bytes = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                sb.append(String.format("%02x", new Object[]{Byte.valueOf(md5Bytes[i])}));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isX86Device() {
        if ("x86".equalsIgnoreCase(Build.CPU_ABI) || "x86".equalsIgnoreCase(Build.CPU_ABI2)) {
            return true;
        }
        String[] supportedAbis = Build.SUPPORTED_ABIS;
        if (supportedAbis != null) {
            for (String abi : supportedAbis) {
                if (abi != null && abi.toLowerCase().contains("x86")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static int dpToPixels(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean hasNeonSupport() {
        BufferedReader br = null;
        InputStream input = null;
        InputStreamReader isr = null;
        try {
            String feat;
            input = new FileInputStream("/proc/cpuinfo");
            isr = new InputStreamReader(input);
            br = new BufferedReader(isr);
            do {
                feat = br.readLine();
                if (feat == null) {
                    return false;
                }
                feat = feat.trim().toLowerCase();
            } while (!feat.startsWith("features"));
            String[] features = feat.split(" ");
            for (String f : features) {
                if (f.contains("neon") || "asimd".equals(f)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException ex2) {
                    ex2.printStackTrace();
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException ex3) {
                    ex3.printStackTrace();
                }
            }
        }
    }

    public static byte[] desDecryptCbc(byte[] sbyte, String skey) throws Exception {
        byte[] desKeyDecode = Base64.decode(skey, Base64.DEFAULT);
        DESKeySpec desKeySpec = new DESKeySpec(desKeyDecode);
        SecretKey securekey = SecretKeyFactory.getInstance("DES").generateSecret(desKeySpec);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        byte[] user_key = new byte[8];
        for (int i = 0; i < 8 && i < skey.getBytes().length; i++) {
            user_key[i] = skey.getBytes()[i];
        }
        cipher.init(Cipher.DECRYPT_MODE, securekey, new IvParameterSpec(user_key));
        return cipher.doFinal(sbyte);
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static String md5OfFile(File file) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        InputStream in;
        try {
            in = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            return null;
        }
        byte[] buffer = new byte[8192];
        try {
            while (true) {
                int read = in.read(buffer);
                if (read <= 0) {
                    break;
                }
                messageDigest.update(buffer, 0, read);
            }
            byte[] digest = messageDigest.digest();
            String hex = String.format("%32s", new Object[]{new BigInteger(1, digest).toString(16)}).replace(' ', '0');
            in.close();
            return hex;
        } catch (IOException e) {
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                return null;
            }
        }
    }

    public static String bytesToHexString(byte[] data) {
        StringBuilder stringBuilder = new StringBuilder(data.length * 2);
        for (byte b : data) {
            stringBuilder.append(String.format("%02X", new Object[]{Byte.valueOf(b)}).toUpperCase());
        }
        return stringBuilder.toString();
    }

    public static void recognizeBankCard(Context context, String filePath, ResultCallback callback) {
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(context).recognizeBankCard(param, new BankCardCallback(callback));
    }

    public static void recognizeIdCard(Context context, String idCardSide, String filePath, ResultCallback callback) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(idCardSide);
        param.setDetectDirection(true);
        param.setImageQuality(20);
        OCR.getInstance(context).recognizeIDCard(param, new IdCardCallback(callback));
    }

    public static com.hp.hpl.sparta.Document parseDocument(String systemId, InputStream stream) throws ParseException, IOException {
        return com.hp.hpl.sparta.Parser.parse(systemId, stream);
    }

    public static void bindKeyboard(KeyboardHelper helper, EditText editText) {
        editText.setOnFocusChangeListener(new KeyboardFocusListener(helper, editText));
        editText.setOnClickListener(new KeyboardClickListener(helper, editText));
    }

    public static String getStackTraceString(Throwable throwable) {
        if (throwable == null) {
            return "throwable is null";
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        try {
            throwable.printStackTrace(printWriter);
            return stringWriter.toString();
        } finally {
            printWriter.close();
        }
    }

    public static <T> T parseJson(String json, Class<T> clazz) {
        return parseJson(json, clazz, false);
    }

    public static <T> T parseJson(String json, Class<T> clazz, boolean ignoreErrors) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        if (ignoreErrors) {
            try {
                return com.alibaba.fastjson.JSON.parseObject(json, clazz);
            } catch (Exception ex) {
                return null;
            }
        }
        return com.alibaba.fastjson.JSON.parseObject(json, clazz);
    }

    public static String toJson(Object object) {
        if (object == null) {
            return "";
        }
        try {
            return com.alibaba.fastjson.JSON.toJSONString(object);
        } catch (Exception ex) {
            return null;
        }
    }

    // Checks whether a TypedValue type is one of the color types (28..31).
    public static boolean isApiLevel28To31(int valueType) {
        return valueType >= 28 && valueType <= 31;
    }

    public static PropertyValuesHolder createPropertyValuesHolder(TypedArray styledAttributes, int valueType, int valueFromId, int valueToId, String propertyName) {
        TypedValue tvFrom = styledAttributes.peekValue(valueFromId);
        boolean hasFrom = tvFrom != null;
        int fromType = hasFrom ? tvFrom.type : 0;
        TypedValue tvTo = styledAttributes.peekValue(valueToId);
        boolean hasTo = tvTo != null;
        int toType = hasTo ? tvTo.type : 0;

        if (valueType == 4) {
            if ((hasFrom && isApiLevel28To31(fromType)) || (hasTo && isApiLevel28To31(toType))) {
                valueType = 3;
            } else {
                valueType = 0;
            }
        }
        boolean getFloats = valueType == 0;
        PropertyValuesHolder returnValue = null;
        if (valueType == 2) {
            String fromString = styledAttributes.getString(valueFromId);
            String toString = styledAttributes.getString(valueToId);
            PathParser.PathDataNode[] nodesFrom = PathParser.createNodesFromPathData(fromString);
            PathParser.PathDataNode[] nodesTo = PathParser.createNodesFromPathData(toString);
            if (nodesFrom != null || nodesTo != null) {
                if (nodesFrom != null) {
                    d_2 nodeEvaluator = new d_2();
                    if (nodesTo != null) {
                        if (!PathParser.canMorph(nodesFrom, nodesTo)) {
                            throw new InflateException(" Can't morph from " + fromString + " to " + toString);
                        }
                        returnValue = PropertyValuesHolder.ofObject(propertyName, nodeEvaluator, nodesFrom, nodesTo);
                    } else {
                        returnValue = PropertyValuesHolder.ofObject(propertyName, nodeEvaluator, new Object[]{nodesFrom});
                    }
                } else if (nodesTo != null) {
                    returnValue = PropertyValuesHolder.ofObject(propertyName, new d_2(), new Object[]{nodesTo});
                }
            }
        } else {
            ArgbEvaluator evaluator = null;
            if (valueType == 3) {
                evaluator = ArgbEvaluator.getInstance();
            }
            if (getFloats) {
                if (hasFrom) {
                    float valueFrom;
                    if (fromType == 5) {
                        valueFrom = styledAttributes.getDimension(valueFromId, 0.0f);
                    } else {
                        valueFrom = styledAttributes.getFloat(valueFromId, 0.0f);
                    }
                    if (hasTo) {
                        float valueTo;
                        if (toType == 5) {
                            valueTo = styledAttributes.getDimension(valueToId, 0.0f);
                        } else {
                            valueTo = styledAttributes.getFloat(valueToId, 0.0f);
                        }
                        returnValue = PropertyValuesHolder.ofFloat(propertyName, valueFrom, valueTo);
                    } else {
                        returnValue = PropertyValuesHolder.ofFloat(propertyName, valueFrom);
                    }
                } else {
                    float valueTo;
                    if (toType == 5) {
                        valueTo = styledAttributes.getDimension(valueToId, 0.0f);
                    } else {
                        valueTo = styledAttributes.getFloat(valueToId, 0.0f);
                    }
                    returnValue = PropertyValuesHolder.ofFloat(propertyName, valueTo);
                }
            } else if (hasFrom) {
                int valueFrom;
                if (fromType == 5) {
                    valueFrom = (int) styledAttributes.getDimension(valueFromId, 0.0f);
                } else if (isApiLevel28To31(fromType)) {
                    valueFrom = styledAttributes.getColor(valueFromId, 0);
                } else {
                    valueFrom = styledAttributes.getInt(valueFromId, 0);
                }
                if (hasTo) {
                    int valueTo;
                    if (toType == 5) {
                        valueTo = (int) styledAttributes.getDimension(valueToId, 0.0f);
                    } else if (isApiLevel28To31(toType)) {
                        valueTo = styledAttributes.getColor(valueToId, 0);
                    } else {
                        valueTo = styledAttributes.getInt(valueToId, 0);
                    }
                    returnValue = PropertyValuesHolder.ofInt(propertyName, valueFrom, valueTo);
                } else {
                    returnValue = PropertyValuesHolder.ofInt(propertyName, valueFrom);
                }
            } else if (hasTo) {
                int dimension;
                if (toType == 5) {
                    dimension = (int) styledAttributes.getDimension(valueToId, 0.0f);
                } else if (isApiLevel28To31(toType)) {
                    dimension = styledAttributes.getColor(valueToId, 0);
                } else {
                    dimension = styledAttributes.getInt(valueToId, 0);
                }
                returnValue = PropertyValuesHolder.ofInt(propertyName, dimension);
            }

            if (returnValue != null && evaluator != null) {
                returnValue.setEvaluator(evaluator);
            }
        }
        return returnValue;
    }

    public static Keyframe cloneKeyframe(Keyframe keyframe, float value) {
        if (keyframe.getType() == Float.TYPE) {
            return Keyframe.ofFloat(value);
        }
        if (keyframe.getType() == Integer.TYPE) {
            return Keyframe.ofInt(value);
        }
        return Keyframe.ofObject(value);
    }

    public static ValueAnimator parseAnimatorAttributes(Context ctx, Resources res, Resources.Theme theme, AttributeSet attrs, ValueAnimator anim, float pathErrorScale, XmlPullParser parser) throws Resources.NotFoundException {
        TypedArray animatorArray = TypedArrayUtils.obtainAttributes(res, theme, attrs, e.t.a.a.a_2.g);
        TypedArray pathDataEvaluatorArray = TypedArrayUtils.obtainAttributes(res, theme, attrs, e.t.a.a.a_2.k);
        ValueAnimator returnValue;
        if (anim == null) {
            returnValue = new ValueAnimator();
        } else {
            returnValue = anim;
        }
        long duration = TypedArrayUtils.getNamedInt(animatorArray, parser, "duration", 1, 300);
        long startDelay = TypedArrayUtils.getNamedInt(animatorArray, parser, "startOffset", 2, 0);
        int valueType = TypedArrayUtils.getNamedInt(animatorArray, parser, "valueType", 7, 4);
        if (TypedArrayUtils.hasAttribute(parser, "valueFrom") && TypedArrayUtils.hasAttribute(parser, "valueTo")) {
            if (valueType == 4) {
                TypedValue tvFrom = animatorArray.peekValue(5);
                boolean hasFrom = tvFrom != null;
                int fromType = hasFrom ? tvFrom.type : 0;
                TypedValue tvTo = animatorArray.peekValue(6);
                boolean hasTo = tvTo != null;
                int toType = hasTo ? tvTo.type : 0;
                if ((hasFrom && isApiLevel28To31(fromType)) || (hasTo && isApiLevel28To31(toType))) {
                    valueType = 3;
                } else {
                    valueType = 0;
                }
            }
            PropertyValuesHolder pvh = createPropertyValuesHolder(animatorArray, valueType, 5, 6, "");
            if (pvh != null) {
                returnValue.setValues(pvh);
            }
        }
        returnValue.setDuration(duration);
        returnValue.setStartDelay(startDelay);
        returnValue.setRepeatCount(TypedArrayUtils.getNamedInt(animatorArray, parser, "repeatCount", 3, 0));
        returnValue.setRepeatMode(TypedArrayUtils.getNamedInt(animatorArray, parser, "repeatMode", 4, 1));
        if (pathDataEvaluatorArray != null) {
            ObjectAnimator objectAnim = (ObjectAnimator) returnValue;
            String pathData = TypedArrayUtils.getNamedString(pathDataEvaluatorArray, parser, "pathData", 1);
            if (pathData != null) {
                String propertyXName = TypedArrayUtils.getNamedString(pathDataEvaluatorArray, parser, "propertyXName", 2);
                String propertyYName = TypedArrayUtils.getNamedString(pathDataEvaluatorArray, parser, "propertyYName", 3);
                if (propertyXName == null && propertyYName == null) {
                    throw new InflateException(
                            pathDataEvaluatorArray.getPositionDescription()
                                    + " propertyXName or propertyYName is needed for PathData");
                }
                Path path = PathParser.createPathFromPathData(pathData);
                float pixelToleranceScale = 0.5f * pathErrorScale;
                PathMeasure pathMeasureForCacheVector = new PathMeasure(path, false);
                ArrayList<Float> pathLengths = new ArrayList<>();
                pathLengths.add(Float.valueOf(0.0f));
                float totalLength = 0.0f;
                do {
                    totalLength += pathMeasureForCacheVector.getLength();
                    pathLengths.add(Float.valueOf(totalLength));
                } while (pathMeasureForCacheVector.nextContour());
                PathMeasure pathMeasure = new PathMeasure(path, false);
                int numKeyframes = Math.min(100, ((int) (totalLength / pixelToleranceScale)) + 1);
                float[] x = new float[numKeyframes];
                float[] y = new float[numKeyframes];
                float[] position = new float[2];
                float step = totalLength / ((float) (numKeyframes - 1));
                float currentDistance = 0.0f;
                int contourIndex = 0;
                for (int index = 0; index < numKeyframes; index++) {
                    pathMeasure.getPosTan(currentDistance - pathLengths.get(contourIndex).floatValue(), position, null);
                    x[index] = position[0];
                    y[index] = position[1];
                    currentDistance += step;
                    if (contourIndex + 1 < pathLengths.size() && currentDistance > pathLengths.get(contourIndex + 1).floatValue()) {
                        pathMeasure.nextContour();
                        contourIndex++;
                    }
                }
                PropertyValuesHolder pvhX = null;
                if (propertyXName != null) {
                    pvhX = PropertyValuesHolder.ofFloat(propertyXName, x);
                }
                PropertyValuesHolder pvhY = null;
                if (propertyYName != null) {
                    pvhY = PropertyValuesHolder.ofFloat(propertyYName, y);
                }
                if (pvhX == null) {
                    objectAnim.setValues(pvhY);
                } else if (pvhY == null) {
                    objectAnim.setValues(pvhX);
                } else {
                    objectAnim.setValues(pvhX, pvhY);
                }
            } else {
                objectAnim.setPropertyName(TypedArrayUtils.getNamedString(pathDataEvaluatorArray, parser, "propertyName", 0));
            }
        }
        int resID = TypedArrayUtils.getNamedResourceId(animatorArray, parser, "interpolator", 0, 0);
        if (resID > 0) {
            returnValue.setInterpolator(AnimationUtils.loadInterpolator(ctx, resID));
        }
        animatorArray.recycle();
        if (pathDataEvaluatorArray != null) {
            pathDataEvaluatorArray.recycle();
        }
        return returnValue;
    }

    public static Animator parseAnimators(Context ctx, Resources res, Resources.Theme theme, XmlPullParser parser, AttributeSet attrs, AnimatorSet parent, int sequenceOrdering, float pathErrorScale) throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        Animator anim = null;
        ArrayList<Animator> childAnims = null;
        while (true) {
            int type = parser.next();
            boolean gotValues = false;
            if ((type == 3 && parser.getDepth() <= depth) || type == 1) {
                if (parent != null && childAnims != null) {
                    Animator[] animsArray = new Animator[childAnims.size()];
                    int index = 0;
                    for (Animator child : childAnims) {
                        animsArray[index] = child;
                        index++;
                    }
                    if (sequenceOrdering == 0) {
                        parent.playTogether(animsArray);
                    } else {
                        parent.playSequentially(animsArray);
                    }
                }
                return anim;
            }
            if (type != 2) {
                continue;
            }
            String name = parser.getName();
            if (name.equals("objectAnimator")) {
                ValueAnimator objectAnim = new ObjectAnimator();
                parseAnimatorAttributes(ctx, res, theme, attrs, objectAnim, pathErrorScale, parser);
                anim = objectAnim;
            } else if (name.equals("animator")) {
                anim = parseAnimatorAttributes(ctx, res, theme, attrs, null, pathErrorScale, parser);
            } else if (name.equals("set")) {
                AnimatorSet childSet = new AnimatorSet();
                TypedArray setArray = TypedArrayUtils.obtainAttributes(res, theme, attrs, e.t.a.a.a_2.h);
                parseAnimators(ctx, res, theme, parser, attrs, childSet, TypedArrayUtils.getNamedInt(setArray, parser, "ordering", 0, 0), pathErrorScale);
                setArray.recycle();
                anim = childSet;
            } else if (name.equals("propertyValuesHolder")) {
                AttributeSet animAttrs = Xml.asAttributeSet(parser);
                ArrayList<PropertyValuesHolder> subAnims = null;
                while (true) {
                    int eventType = parser.getEventType();
                    if (eventType == 3 || eventType == 1) {
                        break;
                    }
                    if (eventType != 2) {
                        parser.next();
                        continue;
                    }
                    if (parser.getName().equals("propertyValuesHolder")) {
                        TypedArray pvhArray = TypedArrayUtils.obtainAttributes(res, theme, animAttrs, e.t.a.a.a_2.i);
                        String propertyName = TypedArrayUtils.getNamedString(pvhArray, parser, "propertyName", 3);
                        int valueType = TypedArrayUtils.getNamedInt(pvhArray, parser, "valueType", 2, 4);
                        int resolvedValueType = valueType;
                        ArrayList<Keyframe> keyframes = null;
                        while (true) {
                            int next = parser.next();
                            if (next == 3 || next == 1) {
                                break;
                            }
                            if (parser.getName().equals("keyframe")) {
                                if (resolvedValueType == 4) {
                                    TypedArray typeArray = TypedArrayUtils.obtainAttributes(res, theme, Xml.asAttributeSet(parser), e.t.a.a.a_2.j);
                                    TypedValue typedValue;
                                    if (!TypedArrayUtils.hasAttribute(parser, "value")) {
                                        typedValue = null;
                                    } else {
                                        typedValue = typeArray.peekValue(0);
                                    }
                                    if (typedValue != null && isApiLevel28To31(typedValue.type)) {
                                        resolvedValueType = 3;
                                    } else {
                                        resolvedValueType = 0;
                                    }
                                    typeArray.recycle();
                                }
                                TypedArray keyframeArray = TypedArrayUtils.obtainAttributes(res, theme, Xml.asAttributeSet(parser), e.t.a.a.a_2.j);
                                float fraction = TypedArrayUtils.getNamedFloat(keyframeArray, parser, "fraction", 3, -1.0f);
                                TypedValue keyframeValue = TypedArrayUtils.hasAttribute(parser, "value") ? keyframeArray.peekValue(0) : null;
                                boolean hasValue = keyframeValue != null;
                                int keyframeType;
                                if (resolvedValueType == 4) {
                                    if (hasValue && isApiLevel28To31(keyframeValue.type)) {
                                        keyframeType = 3;
                                    } else {
                                        keyframeType = 0;
                                    }
                                } else {
                                    keyframeType = resolvedValueType;
                                }
                                Keyframe keyframe;
                                if (hasValue) {
                                    if (keyframeType == 0) {
                                        keyframe = Keyframe.ofFloat(fraction, TypedArrayUtils.getNamedFloat(keyframeArray, parser, "value", 0, 0.0f));
                                    } else if (keyframeType == 1 || keyframeType == 3) {
                                        keyframe = Keyframe.ofInt(fraction, TypedArrayUtils.getNamedInt(keyframeArray, parser, "value", 0, 0));
                                    } else {
                                        keyframe = null;
                                    }
                                } else {
                                    keyframe = keyframeType == 0 ? Keyframe.ofFloat(fraction) : Keyframe.ofInt(fraction);
                                }
                                int interpolatorId = TypedArrayUtils.getNamedResourceId(keyframeArray, parser, "interpolator", 1, 0);
                                if (interpolatorId > 0) {
                                    keyframe.setInterpolator(AnimationUtils.loadInterpolator(ctx, interpolatorId));
                                }
                                keyframeArray.recycle();
                                if (keyframe != null) {
                                    if (keyframes == null) {
                                        keyframes = new ArrayList<>();
                                    }
                                    keyframes.add(keyframe);
                                }
                                parser.next();
                            }
                        }
                        PropertyValuesHolder pvh;
                        int numKeyframes;
                        if (keyframes != null && (numKeyframes = keyframes.size()) > 0) {
                            Keyframe firstKeyframe = keyframes.get(0);
                            Keyframe lastKeyframe = keyframes.get(numKeyframes - 1);
                            float endFraction = lastKeyframe.getFraction();
                            if (endFraction < 1.0f) {
                                if (endFraction < 0.0f) {
                                    lastKeyframe.setFraction(1.0f);
                                } else {
                                    keyframes.add(keyframes.size(), cloneKeyframe(lastKeyframe, 1.0f));
                                    numKeyframes++;
                                }
                            }
                            float startFraction = firstKeyframe.getFraction();
                            if (startFraction != 0.0f) {
                                if (startFraction < 0.0f) {
                                    firstKeyframe.setFraction(0.0f);
                                } else {
                                    keyframes.add(0, cloneKeyframe(firstKeyframe, 0.0f));
                                    numKeyframes++;
                                }
                            }
                            Keyframe[] allKeyframes = new Keyframe[numKeyframes];
                            keyframes.toArray(allKeyframes);
                            // Spread keyframes without a fraction evenly between their neighbours.
                            for (int index = 0; index < numKeyframes; index++) {
                                Keyframe keyframe = allKeyframes[index];
                                if (keyframe.getFraction() < 0.0f) {
                                    if (index == 0) {
                                        keyframe.setFraction(0.0f);
                                    } else {
                                        int lastIndex = numKeyframes - 1;
                                        if (index == lastIndex) {
                                            keyframe.setFraction(1.0f);
                                        } else {
                                            int endIndex = index;
                                            for (int j = index + 1; j < lastIndex && !(allKeyframes[j].getFraction() >= 0.0f); j++) {
                                                endIndex = j;
                                            }
                                            float intervalFraction = (allKeyframes[endIndex + 1].getFraction() - allKeyframes[index - 1].getFraction()) / ((float) ((endIndex - index) + 2));
                                            for (int j = index; j <= endIndex; j++) {
                                                allKeyframes[j].setFraction(allKeyframes[j - 1].getFraction() + intervalFraction);
                                            }
                                        }
                                    }
                                }
                            }
                            pvh = PropertyValuesHolder.ofKeyframe(propertyName, allKeyframes);
                            if (resolvedValueType == 3) {
                                pvh.setEvaluator(ArgbEvaluator.getInstance());
                            }
                        } else {
                            pvh = null;
                        }
                        if (pvh == null) {
                            pvh = createPropertyValuesHolder(pvhArray, valueType, 0, 1, propertyName);
                        }
                        if (pvh != null) {
                            if (subAnims == null) {
                                subAnims = new ArrayList<>();
                            }
                            subAnims.add(pvh);
                        }
                        pvhArray.recycle();
                    }
                    parser.next();
                }
                PropertyValuesHolder[] values = null;
                if (subAnims != null) {
                    int count = subAnims.size();
                    values = new PropertyValuesHolder[count];
                    for (int index = 0; index < count; index++) {
                        values[index] = subAnims.get(index);
                    }
                }
                if (values != null && anim != null && anim instanceof ValueAnimator) {
                    ((ValueAnimator) anim).setValues(values);
                }
                gotValues = true;
            } else {
                throw new RuntimeException("Unknown animator name: " + parser.getName());
            }
            if (parent != null && !gotValues) {
                if (childAnims == null) {
                    childAnims = new ArrayList<>();
                }
                childAnims.add(anim);
            }
        }
    }

    // The names below are the ones the reader and screen code calls for the helpers above.

    public static void log(String message) {
        if (!DebugConfig.logEnabled) {
            return;
        }
        Log.d(formatStackLocation(getCallerElement()), message);
    }

    public static void logInfoTrace(String message) {
        if (!DebugConfig.logEnabled) {
            return;
        }
        Log.i(formatStackLocation(getCallerElement()), message);
    }

    public static byte[] toAsciiBytes(String data) {
        return stringToBytes(data);
    }

    public static byte[] toBytes(String data) {
        return stringToBytes(data);
    }

    /** A yuan amount ("12.5") as the readers' 12-digit fen field ("000000001250"). */
    public static String formatValue(String amount) {
        return padVersionNumber(amount);
    }

    public static int getBankLogoRes(Context context, String bankId) {
        return getBankLogoResId(context, bankId);
    }

    public static void bindFocusAndClick(KeyboardHelper helper, EditText editText) {
        bindKeyboard(helper, editText);
    }
}
