package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in backend's data, all in memory: users (by mobile), sessions (by token), the SMS
 * codes sent (by mobile), system notices, tip texts, city codes, banner clicks and the app's
 * configuration. Tests read it, and may set it, directly.
 */
public final class State {

    // Reply codes, as the app's callbacks tell them apart.
    static final int OK = 0;
    /** A login code went to a mobile that is registered already (BindMobileNumberActivity). */
    static final int MOBILE_EXISTS = 1;
    /** Any other refusal: the message says why, and the app shows it. */
    static final int REFUSED = 9000;
    /** No token, or one the backend doesn't know: the session notice, then Login. */
    static final int TOKEN_INVALID = 9001;
    /** The token's session has no user logged in. */
    static final int NOT_LOGGED_IN = 9002;
    /** Wrong login password (LoginActivity then asks for a new token). */
    static final int WRONG_PASSWORD = 9007;
    /** A login sent without a valid token (LoginActivity asks for one, and the next try can pass). */
    static final int LOGIN_NEEDS_TOKEN = 9023;
    /** An unknown invite code with a registration code (RegisterActivity offers to resend without). */
    static final int REGISTER_INVITE_UNKNOWN = 9073;
    /** An unknown invite code with a login code (BindMobileNumberActivity asks again without). */
    static final int LOGIN_INVITE_UNKNOWN = 9074;

    /** How long an SMS code may be used. */
    public static final long SMS_CODE_MILLIS = 5 * 60 * 1000L;

    public static final class User {
        public final String uid;
        public String mobile;
        public String loginPwd;
        public String regSource = "";
        public String cityCode = "";
        public String inviterUid = "";
        public String name = "";
        public String idcardNum = "";
        public String openId = "";
        public String unionId = "";
        public String nickname = "";
        public String pushChannelId = "";
        public String payPwd = "";
        public String logoUrl = "";
        /** The password of the user's live-body cloud account (zsData; the account is the mobile). */
        public String livenessPwd = "";
        public int idcardStatus, bankcardStatus, bankCreditCardStatus, payPwdStatus, auditStatus, userType;
        /** Balance in fen. */
        public int money;
        /** The user's card readers, each in the shape of GetMyDeviceList's rows. */
        public final List<JsonObject> devices = new CopyOnWriteArrayList<>();
        /** Account movements: money (fen, income positive), insertDate (yyyy-MM-dd HH:mm:ss), and what else a row shows. */
        public final List<JsonObject> bills = new CopyOnWriteArrayList<>();
        public final Set<String> readNotices = ConcurrentHashMap.newKeySet();
        /** The user's bank cards, each in the shape of GetBankCardList's rows (cardNum, mobile, bank…). */
        public final List<JsonObject> cards = new CopyOnWriteArrayList<>();
        /** Cards a payment was refused for until they are authenticated, as GetBankElementsTemporaryList's rows. */
        public final List<JsonObject> cardsToAuth = new CopyOnWriteArrayList<>();
        /** Cards locked by risk control, as GetBlackBankCardById's data (blackBankCardId, auditStatus -1 not applied…). */
        public final List<JsonObject> blackCards = new CopyOnWriteArrayList<>();
        /** Liveness frames uploaded for the real-name check: "batch url". */
        public final List<String> livenessImages = new CopyOnWriteArrayList<>();
        /** The outcomes of the user's liveness checks as the app reports them ("type:code"). */
        public final List<String> livenessResults = new CopyOnWriteArrayList<>();
        /** When the user registered (yyyy-MM-dd HH:mm:ss). */
        public String regDate = now();
        /** Whether quick pay picks the card itself (true) or takes the user's cards in payOrder (their bankCardIds). */
        public boolean autoQuickPayCardOrder = true;
        public final List<String> payOrder = new CopyOnWriteArrayList<>();

        User(String uid, String mobile, String loginPwd) {
            this.uid = uid;
            this.mobile = mobile;
            this.loginPwd = loginPwd;
        }
    }

    public static final class Session {
        public final String token;
        /** The user logged in on it, or null. */
        public volatile User user;
        /** The WeChat (openid, unionid, nickname) that logged in on it without a bound user, to bind with a mobile. */
        public volatile JsonObject wechat;

        Session(String token) {
            this.token = token;
        }
    }

    public static final class SmsCode {
        public final String mobile;
        public final String code;
        public final String purpose;
        public long expiresAt;

        SmsCode(String mobile, String code, String purpose, long expiresAt) {
            this.mobile = mobile;
            this.code = code;
            this.purpose = purpose;
            this.expiresAt = expiresAt;
        }
    }

    /** A system notice: noteType 1 system, 2 activity; noteLevel 3 pops up on the home screen. */
    public static final class Notice {
        public final String id;
        public final String title;
        public final String content;
        public final int type;
        public final int level;
        public final int timeOut;
        public final String insertDate;

        public Notice(String id, String title, String content, int type, int level, int timeOut, String insertDate) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.type = type;
            this.level = level;
            this.timeOut = timeOut;
            this.insertDate = insertDate;
        }
    }

    /**
     * A temporary authorisation to change a password, made when the user proved who they are (old
     * password, SMS code, ID number or bank card): the mobile it is for, and whether it may change
     * a password yet (an SMS code for a verified user still needs the ID number).
     */
    public static final class TmpAuth {
        public final String token;
        public final String mobile;
        public final boolean ready;
        public final long expiresAt;

        TmpAuth(String token, String mobile, boolean ready, long expiresAt) {
            this.token = token;
            this.mobile = mobile;
            this.ready = ready;
            this.expiresAt = expiresAt;
        }
    }

    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
    public final Map<String, SmsCode> smsCodes = new ConcurrentHashMap<>();
    public final Map<String, TmpAuth> tmpAuths = new ConcurrentHashMap<>();
    /** Uploaded files by id. */
    public final Map<String, byte[]> images = new ConcurrentHashMap<>();
    /** Debug logs the app sent. */
    public final List<String> logs = new CopyOnWriteArrayList<>();
    /** Push messages the app acknowledged: "uid pushMsgId". */
    public final List<String> pushAcks = new CopyOnWriteArrayList<>();
    public final List<Notice> notices = new CopyOnWriteArrayList<>();
    /** Tip texts by key, each {msg, updateDate}. */
    public final Map<String, JsonObject> tips = new ConcurrentHashMap<>();
    /** The home screen's banners, each as GetAppBannerList's SysBanner rows read them (_id, picName, picUrl, type, outUrl). */
    public final List<JsonObject> banners = new CopyOnWriteArrayList<>();
    /** Clicks per banner id. */
    public final Map<String, Integer> bannerClicks = new ConcurrentHashMap<>();
    /** City name (without the trailing 市) to its division code. */
    public final Map<String, String> cityCodes = new HashMap<>();
    /** Each user's coupons, device orders, rewards, stores and QR orders (Shop), by uid. */
    public final Map<String, Shop> shops = new ConcurrentHashMap<>();
    /** The app's configuration (GetConfig's data). */
    public final JsonObject config = Json.parseObject(CONFIG);

    final AtomicInteger nextCardId = new AtomicInteger(1);
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger nextUid = new AtomicInteger(100001);

    State() {
        for (String pair : CITIES.trim().split("\\s+")) {
            String[] nameCode = pair.split("=");
            cityCodes.put(nameCode[0], nameCode[1]);
        }
    }

    /** The session of a token; refused when there is none. */
    Session session(String token) {
        Session session = sessions.get(token);
        if (session == null) {
            throw new Backend.Refusal(TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return session;
    }

    /** The user logged in on a token's session; refused when there is none. */
    User user(String token) {
        User user = session(token).user;
        if (user == null) {
            throw new Backend.Refusal(NOT_LOGGED_IN, "请先登录");
        }
        return user;
    }

    /** The code last sent to a mobile, or null. */
    public SmsCode smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The code sent to the mobile, refused unless it is the one typed and still valid. */
    void checkSmsCode(String mobile, String typed) {
        SmsCode sent = smsCode(mobile);
        if (sent == null || !sent.code.equals(typed)) {
            throw new Backend.Refusal(REFUSED, "验证码错误");
        }
        if (sent.expiresAt < System.currentTimeMillis()) {
            throw new Backend.Refusal(REFUSED, "验证码已过期，请重新获取");
        }
    }

    public User addUser(String mobile, String loginPwd) {
        User user = new User(String.valueOf(nextUid.getAndIncrement()), mobile, loginPwd);
        user.livenessPwd = randomToken();
        users.put(mobile, user);
        return user;
    }

    /** Binds a card (a BIN of Cards.BANKS) to the user, as the app's bind does; the card's row. */
    public JsonObject bindCard(User user, String cardNum, String mobile, String cvn2, String panDate) {
        return Cards.add(this, user, cardNum, mobile, cvn2, panDate, "");
    }

    /** Books a movement of the user's money (fen, income positive) as a bill of now; the balance moves with it. */
    public JsonObject book(User user, int money, String what) {
        user.money += money;
        JsonObject bill = Json.object("money", money, "insertDate", now(), "bankAccountMsg", what, "statusMsg", "成功");
        user.bills.add(bill);
        return bill;
    }

    User userByUid(String uid) {
        for (User user : users.values()) {
            if (user.uid.equals(uid)) {
                return user;
            }
        }
        return null;
    }

    public Session newSession() {
        Session session = new Session(randomToken());
        sessions.put(session.token, session);
        return session;
    }

    String randomToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        return token.toString();
    }

    /** A new temporary authorisation for the mobile, usable for as long as an SMS code. */
    TmpAuth newTmpAuth(String mobile, boolean ready) {
        TmpAuth auth = new TmpAuth(randomToken(), mobile, ready, System.currentTimeMillis() + SMS_CODE_MILLIS);
        tmpAuths.put(auth.token, auth);
        return auth;
    }

    /** Makes a six-digit code for the mobile, replacing any earlier one, and "sends" it: the log. */
    SmsCode sendSmsCode(String mobile, String purpose) {
        SmsCode code = new SmsCode(mobile, String.format("%06d", random.nextInt(1_000_000)), purpose,
                System.currentTimeMillis() + SMS_CODE_MILLIS);
        smsCodes.put(mobile, code);
        Backend.log("SMS to " + mobile + ": your " + purpose + " code is " + code.code);
        return code;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** Division codes of the municipalities, the provincial capitals and a few large cities. */
    private static final String CITIES = """
            北京=110100 天津=120100 上海=310100 重庆=500100 石家庄=130100 太原=140100 呼和浩特=150100
            沈阳=210100 大连=210200 长春=220100 哈尔滨=230100 南京=320100 苏州=320500 杭州=330100
            宁波=330200 合肥=340100 福州=350100 厦门=350200 南昌=360100 济南=370100 青岛=370200
            郑州=410100 武汉=420100 长沙=430100 广州=440100 深圳=440300 东莞=441900 南宁=450100
            海口=460100 成都=510100 贵阳=520100 昆明=530100 拉萨=540100 西安=610100 兰州=620100
            西宁=630100 银川=640100 乌鲁木齐=650100
            """;

    /** The configuration a new backend starts with. */
    private static final String CONFIG = """
            {
              "about": "易付通是面向小微商户的移动收款工具，支持刷卡、扫码、快捷和手机闪付收款。",
              "desc": "小微商户移动收款",
              "copyRight": "Copyright © 易付通",
              "serviceTel": "400-000-0000",
              "userReg": "", "userPrivacy": "", "userPrivacyMsg1": "", "userPrivacyMsg2": "",
              "pubNotice": "", "openHost": "", "logoPic": "", "jfContent": "",
              "wxAppid": "", "wxSecret": "", "umAndroidAppKey": "", "umAndroidMessageSecret": "",
              "baiduOCRApiKey": "", "baiduOCRSecretKey": "",
              "baiduFaceDetectActivityList": "", "ymtFaceDetectActivityList": "",
              "minPayMoney": 1000, "maxPayMoney": 5000000, "ylkjSplitMoney": 0,
              "needWelcomeCode": false, "userRegisterIsOpen": 1, "autoBalance": false,
              "userIsNeedHandIdentityCard": false, "userBusinessInfoType": 0, "payVer": 1,
              "idCardOcrType": 1, "idCardInfoType": 1, "bankCardOcrType": 1, "faceDetectActivity": 1,
              "idCardMaxCount": 5, "bankCardMaxCount": 5, "faceDetectActivityMaxCount": 5,
              "androidSetting": {
                "androidVer": 1, "androidVersionName": "1.0", "androidUpdateUrl": "", "androidUpdateContent": "",
                "androidImportantUpdate": 0, "userMinAndroidVer": 1, "userShowAndroidVer": 1,
                "compressCard": 60, "compressImage": 60, "compressPic": 50, "compressZSKJ": 60, "compressZSKJMIN": 30
              },
              "zsData": {"userName": "", "pwd": ""},
              "homePage": {
                "headPage": [
                  {"funtionID": 1, "content": "刷卡收款", "status": true, "custData": "4"},
                  {"funtionID": 2, "content": "扫码收款", "status": true},
                  {"funtionID": 3, "content": "快捷收款", "status": true, "custData": "1"},
                  {"funtionID": 22, "content": "手机闪付", "status": true, "custData": "3"},
                  {"funtionID": 28, "content": "收银台快捷", "status": true, "custData": "2"},
                  {"funtionID": 30, "content": "高级快捷", "status": true, "custData": "2"},
                  {"funtionID": 31, "content": "门店收款码", "status": true, "idCardAuthType": 1}
                ],
                "bodyPage": [
                  {"funtionID": 4, "content": "交易记录", "status": true},
                  {"funtionID": 3, "content": "我的余额", "status": true},
                  {"funtionID": 5, "content": "我的银行卡", "status": true},
                  {"funtionID": 8, "content": "邀请好友", "status": true},
                  {"funtionID": 36, "content": "聚合收款码", "status": true, "idCardAuthType": 1},
                  {"funtionID": 2, "content": "扫码收款", "status": true},
                  {"funtionID": 11, "content": "升级代理", "status": true},
                  {"funtionID": 12, "content": "还款计划", "status": true},
                  {"funtionID": 15, "content": "标签管理", "status": true, "idCardAuthType": 1}
                ]
              },
              "cashier": [
                {"funtionID": 2, "content": "刷卡收款", "status": true, "custData": "4"},
                {"funtionID": 4, "content": "扫码收款", "status": true},
                {"funtionID": 3, "content": "快捷收款", "status": true, "custData": "1"},
                {"funtionID": 22, "content": "手机闪付", "status": true, "custData": "3"}
              ],
              "other": [
                {"funtionID": 1, "content": "提现", "status": true},
                {"funtionID": 2, "content": "子账户", "status": false}
              ],
              "userPage": [
                {"funtionID": 1, "content": "我的余额", "status": true},
                {"funtionID": 4, "content": "我的银行卡", "status": true},
                {"funtionID": 6, "content": "我的机具", "status": true},
                {"funtionID": 5, "content": "交易记录", "status": true},
                {"funtionID": 2, "content": "我的费率", "status": true},
                {"funtionID": 7, "content": "帮助中心", "status": true}
              ],
              "loginPic": []
            }
            """;
}
