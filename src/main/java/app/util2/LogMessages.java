/*
 * Stateless static helpers with no fields that assemble text and pass it on. Most take a
 * caller-owned StringBuilder or StringBuffer and append to it in argument order. They then either
 * return its full contents or hand them to a logger: Android Log, BluetoothLog, L_BluetoothLog,
 * DebugLogger, Logger or BleLogUtil. The builder keeps the appended text afterwards, so a caller
 * that reuses it also sees the earlier content. Other helpers do concatenation, arithmetic, index
 * lookups, fastjson objects, Picasso requests and small view updates. The methods after the alias
 * marker only forward to helpers above it, so behavior changes belong in those delegates.
 */
package app.util2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.ConditionVariable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.landicorp.liu.comm.api.BluetoothLog;
import com.landicorp.tms_for_noack.L_BluetoothLog;
import com.landicorp.utils.Util;
import com.meizu.cloud.pushinternal.DebugLogger;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.util.AppUtils;

import app.util3.CacheDirs;
import app.util3.Logger;
import app.util3.MoneyFormatter;

import app.dialog2.DialogBuilder;

import app.bluetooth.util.TlvUtils2;

import app.device.ipc.BleLogUtil;

import app.core.pool.NameIndex;
import app.core.text.CharSource;
import app.core.text.CharStream;
import app.core.text.lookup.KeyIndex;
import app.core.writer.CodeWriter;
import app.model.StringPair;
import app.sdk.text.StringResolver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * Shared helper methods, mostly for building strings and log messages.
 */
public class LogMessages {

    /**
     * The three offsets are summed as an int before the lookup, so a sum that overflows wraps to a
     * negative index; for example, 2 + 3 + 4 reads position 9 of source.
     */
    public static char sumToChar(int j, int b, int k, CharSource source) {
        int index = j + b + k;
        return source.charAt(index);
    }

    /**
     * Same arithmetic as sumToChar; only the type of the source read from differs.
     */
    public static char sumToCharOther(int j, int b, int k, CharStream stream) {
        int index = j + b + k;
        return stream.charAt(index);
    }

    /**
     * Maps f linearly: subtract min, multiply by range, then add target. For f=5, min=2, range=3,
     * target=1 the result is (5-2)*3+1 = 10, so range acts as a multiplier, not a span.
     */
    public static float scaleAndOffset(float f, float min, float range, float target) {
        return (f - min) * range + target;
    }

    /**
     * Adds b to the raw list as a boxed Byte. The returned value is just sum + addition and does
     * not depend on the list or on b; for example, sum 7 and addition 2 return 9.
     */
    public static int addByteAndSum(byte b, List values, int sum, int addition) {
        values.add(b);
        return sum + addition;
    }

    /**
     * Integer form of scaleAndOffset: sum=10, min=4, range=2, target=1 gives (10-4)*2+1 = 13. The
     * multiplication can overflow and wrap without any error.
     */
    public static int scaleAndOffsetInt(int sum, int min, int range, int target) {
        int offset = sum - min;
        return offset * range + target;
    }

    /**
     * Does two separate lookups. The index of name is written into slot first, and then the index
     * of otherName is returned, so the write takes effect even if the caller ignores the result.
     */
    public static int storeEncodedAndLookup(NameIndex.Table table, String name, CodeWriter writer, int slot, String otherName) {
        writer.putIndex(slot, table.indexOf(name));
        return table.indexOf(otherName);
    }

    /**
     * The lookup key is the builder's entire contents after both appends, including any text it
     * held beforehand, not just content plus suffix.
     */
    public static int appendAndLookup(StringBuilder builder, String content, String suffix, KeyIndex.Table table) {
        builder.append(content);
        builder.append(suffix);
        return table.indexOf(builder.toString());
    }

    /**
     * Chains placeholder and then error on the same request. The request is only configured here;
     * nothing loads until the caller uses the returned RequestCreator, for example with into or
     * fetch.
     */
    public static RequestCreator loadImagePlaceholder(Picasso picasso, String lc, int placeholder, int error) {
        RequestCreator requestCreator = picasso.load(lc).placeholder(placeholder);
        return requestCreator.error(error);
    }

    /**
     * item goes into the list, while the returned pair is a new object built from event and data
     * and has nothing to do with item.
     */
    public static StringPair addAndCreateRef(List list, StringPair item, String event, String data) {
        list.add(item);
        return new StringPair(event, data);
    }

    /**
     * An int on the left still gives string concatenation: 3 and "x" give "3x", and a null name
     * gives "3null".
     */
    public static String concatIntString(int field, String name) {
        return field + name;
    }

    public static String appendExceptionLabel(RecyclerView view, StringBuilder line) {
        line.append(view.exceptionLabel());
        return line.toString();
    }

    /**
     * Uses Class.getName, so a nested class shows the binary form with '$', such as Outer$Inner,
     * and an array class shows a descriptor such as [I.
     */
    public static String appendClassName(Class typeName, StringBuilder prefix) {
        prefix.append(typeName.getName());
        return prefix.toString();
    }

    public static String appendClassNameWith(Class methodLine, StringBuilder next, String methodName) {
        next.append(methodLine.getName());
        next.append(methodName);
        return next.toString();
    }

    /**
     * getMessage may return null, in which case the builder gets the four letters null.
     */
    public static String appendExceptionMessage(Exception methodName, StringBuilder builder) {
        builder.append(methodName.getMessage());
        return builder.toString();
    }

    public static String concatStringInt(String methodName, int value) {
        return methodName + value;
    }

    /**
     * endIndex is a count of characters trimmed from the end, while startIndex is a position from
     * the start: "abcdef" with endIndex 2 and startIndex 1 gives "bcd". A negative startIndex, or
     * one larger than length minus endIndex, throws StringIndexOutOfBoundsException.
     */
    public static String trimSuffixRange(String text, int endIndex, int startIndex) {
        return text.substring(startIndex, text.length() - endIndex);
    }

    public static String concatStringIntString(String prefix, int middle, String suffix) {
        return prefix + middle + suffix;
    }

    /**
     * Concatenation runs left to right starting from a String, so the ints are printed, not added:
     * "a", 1, "b", 2 gives "a1b2".
     */
    public static String concatStringIntStringInt(String part1, int digitCount, String part3, int part4) {
        return part1 + digitCount + part3 + part4;
    }

    public static String concatStringIntStringIntString(String part1, int digitCount, String part3, int padLength, String part5) {
        return part1 + digitCount + part3 + padLength + part5;
    }

    public static String concatStringLong(String tag, long code) {
        return tag + code;
    }

    /**
     * The fragment contributes its toString text, or the text null if it is null.
     */
    public static String concatFragment(String part1, Fragment fragment, String part3) {
        return part1 + fragment + part3;
    }

    public static String concatObject(String methodName, Object value) {
        return methodName + value;
    }

    /**
     * Gives the same text as prefix + methodName, but new StringBuilder(prefix) throws
     * NullPointerException when prefix is null, unlike the + forms in this class.
     */
    public static String concatTwo(String prefix, String methodName) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(methodName);
        return sb.toString();
    }

    public static String concatThree(String ip, String port, String actual) {
        return ip + port + actual;
    }

    public static String concatFour(String msgId, String ip, String port, String actual) {
        return msgId + ip + port + actual;
    }

    /**
     * value is passed through the StringResolver singleton first, so the resolved form is
     * appended, not value itself.
     */
    public static String appendEncodedString(String value, StringBuilder builder) {
        builder.append(StringResolver.getInstance().resolve(value));
        return builder.toString();
    }

    /**
     * path is used as the format string. If the placeholders and args don't match, String.format
     * throws IllegalFormatException before anything is appended.
     */
    public static String appendFormatted(String path, Object[] args, StringBuilder prefix) {
        prefix.append(String.format(path, args));
        return prefix.toString();
    }

    /**
     * StringBuffer version of appendTwoStrings; the buffer keeps both pieces after the call.
     */
    public static String appendTwoToBuffer(StringBuffer sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Appends CacheDirs.getPath() and then methodName with no separator between them, so the
     * second argument must carry its own leading slash if one is needed.
     */
    public static String appendPrefixAndString(StringBuilder sb, String methodName) {
        sb.append(CacheDirs.getPath());
        sb.append(methodName);
        return sb.toString();
    }

    /**
     * append(char) adds the characters themselves, not their numeric codes, so 'a' and 'b' add
     * "ab".
     */
    public static String appendStringAndChars(StringBuilder sb, String package_name, char first, char second) {
        sb.append(package_name);
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String first, String methodName) {
        sb.append(first);
        sb.append(methodName);
        return sb.toString();
    }

    public static String appendThreeStrings(StringBuilder sb, String methodName, String second, String third) {
        sb.append(methodName);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    /**
     * Formats the current time at the moment of the call. SimpleDateFormat is not thread-safe, so
     * an instance shared across threads needs outside synchronization.
     */
    public static String formatNow(SimpleDateFormat sdf) {
        return sdf.format(new Date());
    }

    /**
     * getPositionDescription describes where the parser is now, so this has to run before the
     * parser moves past the spot being reported.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuffer newStringBuffer(String text) {
        return new StringBuffer().append(text);
    }

    /**
     * A three-step hand-off. text is appended to buffer, all of buffer is then copied onto the end
     * of pkg, and a fresh buffer holding next is returned. buffer is left filled, not cleared.
     */
    public static StringBuffer appendAndTransfer(StringBuffer buffer, String text, StringBuffer pkg, String next) {
        buffer.append(text);
        pkg.append(buffer.toString());
        return new StringBuffer().append(next);
    }

    /**
     * ConditionVariable.close resets the condition, so a later block() waits until some thread
     * calls open(). The returned builder is new and empty.
     */
    public static StringBuilder closeAndNewBuilder(ConditionVariable cv) {
        cv.close();
        return new StringBuilder();
    }

    /**
     * The returned builder is empty and unrelated to anything writeRef receives.
     */
    public static StringBuilder reportAndNewBuilder(CodeWriter writer, int value, String first, String second, String third) {
        writer.writeRef(value, first, second, third);
        return new StringBuilder();
    }

    public static StringBuilder joinFiveStrings(String str1, String str2, String str3, String str4, String str5) {
        // A null string is appended as the text null rather than causing a failure.
        return new StringBuilder().append(str1) .append(str2) .append(str3) .append(str4) .append(str5);
    }

    /**
     * Same hand-off as appendAndTransfer, using StringBuilder. Two pieces go into builder before
     * its full text is copied into msg.
     */
    public static StringBuilder appendAndTransferBuilder(StringBuilder builder, String text, String method, StringBuilder msg, String next) {
        builder.append(text);
        builder.append(method);
        msg.append(builder.toString());
        return new StringBuilder().append(next);
    }

    /**
     * initCause returns Throwable, so callers must throw or cast the result. It succeeds because
     * the new error has no cause yet; a second initCause on the same error would throw
     * IllegalStateException.
     */
    public static Throwable toNoClassDefError(ClassNotFoundException cnfe) {
        return new NoClassDefFoundError().initCause(cnfe);
    }

    /**
     * value1 is the key for the int value, and value2 is the key for the string value3. If value1
     * equals value2, the second put replaces the int.
     */
    public static void putIntAndString(int value, JSONObject payload, String value1, String value2, String value3) {
        payload.put(value1, value);
        payload.put(value2, value3);
    }

    /**
     * tvNow is a color resource id resolved through the context's resources; an unknown id throws
     * Resources.NotFoundException.
     */
    public static void setTextColorRes(Context context, int tvNow, TextView tvYield) {
        int color = context.getResources().getColor(tvNow);
        tvYield.setTextColor(color);
    }

    /**
     * The background is set before show, so the button is already styled when the dialog appears.
     * The dialog is shown every time this runs.
     */
    public static void setDrawableFromRes(Context appcontext, int alertError, DialogBuilder build) {
        Drawable drawable_error = appcontext.getDrawable(alertError);
        build.setButtonBackground(drawable_error);
        build.show();
    }

    /**
     * getItem takes the item's position in the menu, not a menu item id.
     */
    public static void setMenuItemChecked(BottomNavigationView navigation, int item, boolean pos) {
        navigation.getMenu().getItem(item).setChecked(pos);
    }

    /**
     * The logged text is the builder's full contents, including anything appended earlier; a null
     * message is appended as the text null.
     */
    public static void logErrorMessage(Exception exception, StringBuilder sb, String tag) {
        sb.append(exception.getMessage());
        DebugLogger.e(tag, sb.toString());
    }

    /**
     * prefix + exception uses the exception's toString, which is the class name plus the message,
     * so no stack trace reaches the log.
     */
    public static void logErrorWithPrefix(String prefix, Exception exception, String tag) {
        Log.e(tag, prefix + exception);
    }

    public static void logThrowableWithPrefix(String prefix, Throwable t, String tag) {
        Log.e(tag, prefix + t);
    }

    public static void appendThreeFields(StringBuilder sb, int degrees, String field3, String field4) {
        sb.append(degrees);
        sb.append(field3);
        sb.append(field4);
    }

    /**
     * The order is startChar, then endChar, then middle, so the char lands between the two
     * strings.
     */
    public static void appendWithChar(StringBuilder sb, String startChar, char endChar, String middle) {
        sb.append(startChar);
        sb.append(endChar);
        sb.append(middle);
    }

    /**
     * Appends the method line, methodNames, depth, methodName and deviceType in that order, with
     * the ints written as decimal text.
     */
    public static void appendLineInfo(StringBuilder method, String methodNames, int depth, String methodName, int deviceType) {
        method.append(Util.getMethodLine());
        method.append(methodNames);
        method.append(depth);
        method.append(methodName);
        method.append(deviceType);
    }

    public static void setTextFromBuilder(StringBuilder sb, String methodName, TextView text) {
        sb.append(methodName);
        text.setText(sb.toString());
    }

    public static void appendFourStrings(StringBuilder sb, String carts, String brandName, String date, String extraInfo) {
        sb.append(carts);
        sb.append(brandName);
        sb.append(date);
        sb.append(extraInfo);
    }

    /**
     * The text traced is the builder's full contents, so any prefix already in sb appears before
     * the hex.
     */
    public static void appendEncodedBytes(byte[] recv, StringBuilder sb) {
        sb.append(AppUtils.bytesToHexCompact(recv));
        AppUtils.logDebugTrace(sb.toString());
    }

    /**
     * Unlike appendEncodedBytes, the hex comes from bytesToHexUpper and the text is logged under a
     * tag.
     */
    public static void appendBytesAndSave(byte[] src, StringBuilder builder, String tag) {
        builder.append(AppUtils.bytesToHexUpper(src));
        AppUtils.logInfo(tag, builder.toString());
    }

    /**
     * TextUtils.isEmpty is true only for a zero-length string, so a field holding only spaces
     * counts as not empty.
     */
    public static boolean isTextEmpty(EditText textField) {
        String content = textField.getText().toString();
        return TextUtils.isEmpty(content);
    }

    /**
     * The map passed to parseResponse is created here and dropped afterwards, so only the boolean
     * result reaches callers.
     */
    public static boolean mapBytesByChars(byte[] buffer, char first, char second) {
        HashMap map = new HashMap();
        return TlvUtils2.parseResponse(map, buffer, first, second);
    }

    /**
     * If key1 equals key2, the second put overwrites the first and the object holds one entry with
     * value2.
     */
    public static JSONObject buildJsonPair(String key1, String value1, String key2, String value2) {
        JSONObject data = new JSONObject();
        data.put(key1, value1);
        data.put(key2, value2);
        return data;
    }

    public static String concatStringBuffer(String first, String second) {
        return new StringBuffer().append(first) .append(second).toString();
    }

    public static StringBuilder newBuilderWith(String source) {
        return new StringBuilder().append(source);
    }

    public static StringBuilder newBuilderWithIntString(String line, int code, String aciton) {
        return new StringBuilder().append(line).append(code) .append(aciton);
    }

    public static StringBuilder newBuilderWithIntStringIntString(String s1, int digitCount, String s3, int padLength, String s5) {
        return new StringBuilder().append(s1).append(digitCount) .append(s3).append(padLength) .append(s5);
    }

    public static StringBuilder newBuilderThree(String name, String connectType, String message) {
        return new StringBuilder().append(name) .append(connectType) .append(message);
    }

    /**
     * builder keeps both appended strings; the returned builder is a new, empty one, not builder.
     */
    public static StringBuilder appendTwoDiscard(StringBuilder builder, String file, String message) {
        builder.append(file);
        builder.append(message);
        builder.toString();
        return new StringBuilder();
    }

    /**
     * mm is appended as decimal text before the warning is logged.
     */
    public static void logWarnWithInt(StringBuilder sb, int mm, String tag) {
        sb.append(mm);
        BluetoothLog.w(tag, sb.toString());
    }

    public static void appendMethodLine(StringBuilder sb, String s) {
        sb.append(Util.getMethodLine());
        sb.append(s);
    }

    public static void appendThreeParts(StringBuilder sb, String methodName, String middle, String brandName) {
        sb.append(methodName);
        sb.append(middle);
        sb.append(brandName);
    }

    public static void appendEncodedBytesToLog(byte[] data, StringBuilder sb, String tag) {
        sb.append(BleLogUtil.toHex(data));
        BleLogUtil.log(tag, sb.toString());
    }

    /**
     * Integer.valueOf throws NumberFormatException unless the formatted text is a plain decimal
     * int. That includes text that is empty, contains a decimal point or is outside the int range.
     */
    public static int parseIntValue(String val) {
        String formatted = MoneyFormatter.format(val);
        return Integer.valueOf(formatted);
    }

    public static String concatPlain(String a, String b) {
        return a + b;
    }

    public static void logWarnPrefixed(String prefix, int code, String tag) {
        BluetoothLog.w(tag, prefix + code);
    }

    public static void logWarnBuilder(StringBuilder builder, String string, String tag) {
        builder.append(string);
        Log.w(tag, builder.toString());
    }

    /**
     * Starting from str means a null str throws NullPointerException, while a null appVersionName
     * is appended as the text null.
     */
    public static StringBuilder newBuilderFromString(String str, String appVersionName) {
        return new StringBuilder(str).append(appVersionName);
    }

    public static void logInfoBuilder(StringBuilder sb, String s, String tag) {
        sb.append(s);
        Logger.log(tag, sb.toString());
    }

    public static StringBuilder newBuilderPair(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * Same layout as logWarnWithMethodLine, but logged at error level.
     */
    public static void logErrorBuilder(StringBuilder builder, String message, String tag) {
        builder.append(Util.getMethodLine());
        builder.append(message);
        BluetoothLog.e(tag, builder.toString());
    }

    public static JSONObject buildJsonSingle(String key, String value) {
        JSONObject object = new JSONObject();
        object.put(key, value);
        return object;
    }

    public static void logWarnWithMethodLine(StringBuilder builder, String message, String tag) {
        builder.append(Util.getMethodLine());
        builder.append(message);
        BluetoothLog.w(tag, builder.toString());
    }

    /**
     * Same layout as logErrorBuilder, but logged through L_BluetoothLog instead of BluetoothLog.
     */
    public static void logErrorLibBuilder(StringBuilder builder, String message, String tag) {
        builder.append(Util.getMethodLine());
        builder.append(message);
        L_BluetoothLog.e(tag, builder.toString());
    }

    // The names below are the ones callers use for the helpers above.

    public static StringBuilder newBuilder(String source) {
        // newBuilder, builder, start and startWith all return a new builder holding source.
        return newBuilderWith(source);
    }

    public static StringBuilder builder(String source) {
        return newBuilderWith(source);
    }

    public static StringBuilder start(String source) {
        return newBuilderWith(source);
    }

    public static StringBuilder startWith(String source) {
        return newBuilderWith(source);
    }

    public static JSONObject newJson(String key, String value) {
        return buildJsonSingle(key, value);
    }

    public static JSONObject newJsonWith(String key, String value) {
        return buildJsonSingle(key, value);
    }

    public static JSONObject jsonOf(String key, String value) {
        return buildJsonSingle(key, value);
    }

    /**
     * The overload is chosen by argument count: four strings build a two-entry object, and two
     * strings build a single-entry one.
     */
    public static JSONObject jsonOf(String key1, String value1, String key2, String value2) {
        return buildJsonPair(key1, value1, key2, value2);
    }

    public static JSONObject newJsonPair(String key1, String value1, String key2, String value2) {
        return buildJsonPair(key1, value1, key2, value2);
    }

    public static JSONObject buildJson(String key1, String value1, String key2, String value2) {
        return buildJsonPair(key1, value1, key2, value2);
    }

    public static String concat(String a, String b) {
        return concatPlain(a, b);
    }

    /**
     * Only concatenates the int and the string, with no separator.
     */
    public static String join(int field, String name) {
        return concatIntString(field, name);
    }

    public static String appendAll(StringBuilder sb, String first, String second) {
        return appendTwoStrings(sb, first, second);
    }

    /** Appends s to sb and logs the whole text under tag. */
    public static void appendAndLog(StringBuilder sb, String s, String tag) {
        logInfoBuilder(sb, s, tag);
    }

    /** Appends the bytes as hex to sb and logs the whole text. */
    public static void appendAndLog(byte[] data, StringBuilder sb) {
        // Has a different parameter order from the three-argument appendAndLog, and writes compact
        // hex to a debug trace with no tag.
        appendEncodedBytes(data, sb);
    }

    public static void logBytes(byte[] data, StringBuilder sb) {
        appendEncodedBytes(data, sb);
    }

    public static void logHex(byte[] data, StringBuilder sb) {
        appendEncodedBytes(data, sb);
    }

    public static void appendAndSetText(StringBuilder sb, String s, TextView text) {
        setTextFromBuilder(sb, s, text);
    }

    /** The photo folder's path followed by name, e.g. build(new StringBuilder(), "/front.jpg"). */
    public static String build(StringBuilder sb, String name) {
        // Returns the full text of sb, so any content already in it comes before the base path.
        return appendPrefixAndString(sb, name);
    }

    public static String withBasePath(StringBuilder sb, String name) {
        return appendPrefixAndString(sb, name);
    }

    /**
     * Fails the same way as parseIntValue when the formatted text is not a valid int.
     */
    public static int toInt(String val) {
        return parseIntValue(val);
    }

    public static RequestCreator loadImage(Picasso picasso, String url, int placeholder, int error) {
        return loadImagePlaceholder(picasso, url, placeholder, error);
    }

    public static RequestCreator load(Picasso picasso, String url, int placeholder, int error) {
        return loadImagePlaceholder(picasso, url, placeholder, error);
    }

    /** Gives the dialog's button the drawable and shows the dialog. */
    public static void showWithIcon(Context context, int drawable, DialogBuilder dialog) {
        // drawable is a resource id that the context resolves with getDrawable.
        setDrawableFromRes(context, drawable, dialog);
    }

    /** True when the reader's reply is an error, not the expected command's success. */
    public static boolean isErrorResponse(byte[] response, char first, char second) {
        // Same body as isErrorCode and isErrorFrame; the result is whatever
        // TlvUtils2.parseResponse returns for these two chars.
        return mapBytesByChars(response, first, second);
    }

    public static boolean isErrorCode(byte[] response, char first, char second) {
        return mapBytesByChars(response, first, second);
    }

    public static boolean isErrorFrame(byte[] response, char first, char second) {
        return mapBytesByChars(response, first, second);
    }
}
