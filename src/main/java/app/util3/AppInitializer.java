package app.util3;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorsatix.pay.view.javabean.GetUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The local table of the users who logged in on this phone ("user_info", one row per mobile):
 * their login and WeChat data, avatar, security switches, the daily OCR/face counters and the
 * last choices of the payment screens. Login and switch-account fill and read it; the rest of
 * the screens update single columns by mobile. MyApplication creates the first instance, which
 * getInstance hands out.
 */
public class AppInitializer extends SQLiteOpenHelper {

    public static final String DB_NAME = "user.db";
    public static final String TABLE = "user_info";
    public static AppInitializer instance;

    public final String tag = "DataBaseUtils";
    public final String TAG = tag;

    public final String uidColumn = "uid";
    public final String nameColumn = "name";
    public final String mobileColumn = "mobile";
    public final String columnMobile = mobileColumn;
    public final String loginPwdColumn = "loginPwd";
    /** LoginPwdCallback writes the new login password through this name. */
    public final String openedColumn = loginPwdColumn;
    public final String logoUrlColumn = "logoUrl";
    public final String loginTypeColumn = "loginType";
    public final String openIdColumn = "openId";
    public final String accessTokenColumn = "accessToken";
    public final String unionidColumn = "unionid";
    public final String nicknameColumn = "nickname";
    public final String fingerPrintUnlockOpenedColumn = "fingerPrintUnlockOpened";
    public final String fingerPrintPaymentOpenedColumn = "fingerPrintPaymentOpened";
    public final String gesturePwdOpenedColumn = "gesturePwdOpened";
    public final String gesturePwdColumn = "gesturePwd";
    public final String noLongerNotifyColumn = "noLongerNotify";
    public final String baiduIdentityAuthenticCountColumn = "baiduIdentityAuthenticCount";
    public final String columnBaiduIdentityAuthenticCount = baiduIdentityAuthenticCountColumn;
    public final String baiduIdentityAuthenticLastTimeColumn = "baiduIdentityAuthenticLastTime";
    public final String columnBaiduIdentityAuthenticLastTime = baiduIdentityAuthenticLastTimeColumn;
    public final String baiduBankCardCountColumn = "baiduBankCardCount";
    public final String baiduBankCardLastTimeColumn = "baiduBankCardLastTime";
    public final String faceLivenessCountColumn = "faceLivenessCount";
    public final String columnFaceLivenessCount = faceLivenessCountColumn;
    public final String faceLivenessLastTimeColumn = "faceLivenessLastTime";
    public final String columnFaceLivenessLastTime = faceLivenessLastTimeColumn;
    public final String lastScanMethodColumn = "lastScanMethod";
    public final String quotaSettlementColumn = "quota_settlement";
    public final String nextQuotaSettlementColumn = "next_quota_settlement";
    public final String nextSettlementColumn = nextQuotaSettlementColumn;

    public AppInitializer(Context context) {
        super(context.getApplicationContext(), DB_NAME, null, 1);
        synchronized (AppInitializer.class) {
            if (instance == null) {
                instance = this;
            }
        }
    }

    public static AppInitializer getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (" + mobileColumn + " TEXT PRIMARY KEY, "
                + uidColumn + " TEXT, " + nameColumn + " TEXT, " + loginPwdColumn + " TEXT, "
                + logoUrlColumn + " TEXT, " + loginTypeColumn + " INTEGER DEFAULT 0, "
                + openIdColumn + " TEXT, " + accessTokenColumn + " TEXT, " + unionidColumn + " TEXT, "
                + nicknameColumn + " TEXT, " + fingerPrintUnlockOpenedColumn + " INTEGER DEFAULT 0, "
                + fingerPrintPaymentOpenedColumn + " INTEGER DEFAULT 0, "
                + gesturePwdOpenedColumn + " INTEGER DEFAULT 0, " + gesturePwdColumn + " TEXT, "
                + noLongerNotifyColumn + " INTEGER DEFAULT 0, "
                + baiduIdentityAuthenticCountColumn + " INTEGER DEFAULT 0, "
                + baiduIdentityAuthenticLastTimeColumn + " TEXT DEFAULT '', "
                + baiduBankCardCountColumn + " INTEGER DEFAULT 0, "
                + baiduBankCardLastTimeColumn + " TEXT DEFAULT '', "
                + faceLivenessCountColumn + " INTEGER DEFAULT 0, "
                + faceLivenessLastTimeColumn + " TEXT DEFAULT '', "
                + lastScanMethodColumn + " INTEGER DEFAULT 0, "
                + quotaSettlementColumn + " INTEGER DEFAULT 0, "
                + nextQuotaSettlementColumn + " INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean hasColumn(SQLiteDatabase db, String table, String column) {
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            while (cursor.moveToNext()) {
                if (column.equals(cursor.getString(cursor.getColumnIndexOrThrow("name")))) {
                    return true;
                }
            }
            return false;
        } finally {
            cursor.close();
        }
    }

    public boolean hasUser(String mobile) {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{mobileColumn},
                mobileColumn + "=?", new String[]{mobile}, null, null, null);
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    public boolean isUserExist(String mobile) {
        return hasUser(mobile);
    }

    public boolean isUserExists(String mobile) {
        return hasUser(mobile);
    }

    /** The stored user, or null. */
    public GetUserInfo.DataBean getUser(String mobile) {
        List<GetUserInfo.DataBean> users = query(mobileColumn + "=?", new String[]{mobile});
        return users.isEmpty() ? null : users.get(0);
    }

    public GetUserInfo.DataBean getUserInfo(String mobile) {
        return getUser(mobile);
    }

    public GetUserInfo.DataBean queryUser(String mobile) {
        return getUser(mobile);
    }

    public List<GetUserInfo.DataBean> getAllUsers() {
        return query(null, null);
    }

    public void deleteUser(String mobile) {
        getWritableDatabase().delete(TABLE, mobileColumn + "=?", new String[]{mobile});
    }

    /** Saves the user who just logged in, with the login data kept in the settings. */
    public void saveUserInfo(GetUserInfo.DataBean user, String mobile, String loginPwd, String openId,
                             int loginType, String accessToken, String logoUrl, String unionid, String nickname) {
        ContentValues values = new ContentValues();
        values.put(uidColumn, user.getUid());
        values.put(nameColumn, user.getName());
        values.put(loginPwdColumn, loginPwd);
        values.put(openIdColumn, openId);
        values.put(loginTypeColumn, loginType);
        values.put(accessTokenColumn, accessToken);
        values.put(logoUrlColumn, logoUrl);
        values.put(unionidColumn, unionid);
        values.put(nicknameColumn, nickname);
        values.put(lastScanMethodColumn, user.getLastScanMethod());
        values.put(quotaSettlementColumn, user.getQuota_settlement());
        values.put(nextQuotaSettlementColumn, user.getNext_quota_settlement());
        save(mobile, values);
    }

    public void saveUser(String mobile, String openId, String accessToken, String unionid, String nickname) {
        saveWechatInfo(mobile, openId, accessToken, unionid, nickname);
    }

    public void saveWechatInfo(String mobile, String openId, String accessToken, String unionid, String nickname) {
        ContentValues values = new ContentValues();
        values.put(openIdColumn, openId);
        values.put(accessTokenColumn, accessToken);
        values.put(unionidColumn, unionid);
        values.put(nicknameColumn, nickname);
        save(mobile, values);
    }

    /** Renews the WeChat login data of the user rows bound to that WeChat account. */
    public void updateoldweChatLoginInfo(String openId, String accessToken, String unionid, String nickname) {
        ContentValues values = new ContentValues();
        values.put(accessTokenColumn, accessToken);
        values.put(unionidColumn, unionid);
        values.put(nicknameColumn, nickname);
        getWritableDatabase().update(TABLE, values, openIdColumn + "=?", new String[]{openId});
    }

    public void saveLogo(String mobile, String logoUrl) {
        update(mobile, logoUrlColumn, logoUrl);
    }

    public void saveLogUrl(String mobile, String logoUrl) {
        update(mobile, logoUrlColumn, logoUrl);
    }

    public void setLastScanMethod(String mobile, int method) {
        update(mobile, lastScanMethodColumn, method);
    }

    public void setUserGestureState(String mobile, int opened) {
        update(mobile, gesturePwdOpenedColumn, opened);
    }

    public void updateUserGestureState(String mobile, int opened, String gesturePwd) {
        ContentValues values = new ContentValues();
        values.put(gesturePwdOpenedColumn, opened);
        values.put(gesturePwdColumn, gesturePwd);
        getWritableDatabase().update(TABLE, values, mobileColumn + "=?", new String[]{mobile});
    }

    public void updateQuotaSettlement(String mobile, int quotaSettlement) {
        update(mobile, quotaSettlementColumn, quotaSettlement);
    }

    public void updateSafeSettingFlag(String mobile, int noLongerNotify) {
        update(mobile, noLongerNotifyColumn, noLongerNotify);
    }

    private void update(String mobile, String column, Object value) {
        ContentValues values = new ContentValues();
        if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else {
            values.put(column, (String) value);
        }
        getWritableDatabase().update(TABLE, values, mobileColumn + "=?", new String[]{mobile});
    }

    /** Updates the row of mobile, or inserts it when there is none. */
    private void save(String mobile, ContentValues values) {
        SQLiteDatabase db = getWritableDatabase();
        if (db.update(TABLE, values, mobileColumn + "=?", new String[]{mobile}) == 0) {
            values.put(mobileColumn, mobile);
            db.insert(TABLE, null, values);
        }
    }

    private List<GetUserInfo.DataBean> query(String selection, String[] args) {
        List<GetUserInfo.DataBean> users = new ArrayList<>();
        Cursor c = getReadableDatabase().query(TABLE, null, selection, args, null, null, null);
        try {
            while (c.moveToNext()) {
                GetUserInfo.DataBean user = new GetUserInfo.DataBean();
                user.setMobile(text(c, mobileColumn));
                user.setUid(text(c, uidColumn));
                user.setName(text(c, nameColumn));
                user.setLoginPwd(text(c, loginPwdColumn));
                user.setLogoUrl(text(c, logoUrlColumn));
                user.setLoginType(number(c, loginTypeColumn));
                user.setOpenId(text(c, openIdColumn));
                user.setAccessToken(text(c, accessTokenColumn));
                user.setUnionid(text(c, unionidColumn));
                user.setNickname(text(c, nicknameColumn));
                user.setFingerPrintUnlockOpened(number(c, fingerPrintUnlockOpenedColumn));
                user.setFingerPrintPaymentOpened(number(c, fingerPrintPaymentOpenedColumn));
                user.setGesturePwdOpened(number(c, gesturePwdOpenedColumn));
                user.setGesturePwd(text(c, gesturePwdColumn));
                user.setNoLongerNotify(number(c, noLongerNotifyColumn));
                user.setBaiduIdentityAuthenticCount(number(c, baiduIdentityAuthenticCountColumn));
                user.setBaiduIdentityAuthenticLastTime(text(c, baiduIdentityAuthenticLastTimeColumn));
                user.setBaiduBankCardCount(number(c, baiduBankCardCountColumn));
                user.setBaiduBankCardLastTime(text(c, baiduBankCardLastTimeColumn));
                user.setFaceLivenessCount(number(c, faceLivenessCountColumn));
                user.setFaceLivenessLastTime(text(c, faceLivenessLastTimeColumn));
                user.setLastScanMethod(number(c, lastScanMethodColumn));
                user.setQuota_settlement(number(c, quotaSettlementColumn));
                user.setNext_quota_settlement(number(c, nextQuotaSettlementColumn));
                users.add(user);
            }
        } finally {
            c.close();
        }
        return users;
    }

    private static String text(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }

    private static int number(Cursor c, String column) {
        return c.getInt(c.getColumnIndexOrThrow(column));
    }
}
