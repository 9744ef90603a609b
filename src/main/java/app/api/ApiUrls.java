package app.api;

/**
 * Every backend endpoint the app calls. Each URL is the base URL plus a path. The base comes from
 * the system property {@value #BASE_PROPERTY} (a run or a test points it at this machine), and is
 * by default the service address that AboutActivity shows.
 */
public final class ApiUrls {

    public static final String BASE_PROPERTY = "lorsatix.api.base";

    public static final String BASE = withSlash(System.getProperty(BASE_PROPERTY, "https://php.service.example/"));

    // Account: login, registration, passwords, profile
    public static final String PASSWORD_LOGIN = BASE + "user/passwordLogin";
    public static final String TOKEN = BASE + "user/token";
    public static final String USER_STATUS = BASE + "user/status";
    public static final String GET_USER_STATUS = BASE + "user/status";
    public static final String WECHAT_LOGIN = BASE + "user/wechatLogin";
    public static final String BIND_WECHAT = BASE + "user/bindWechat";
    public static final String unbindUrl = BASE + "user/unbindWechat";
    public static final String registerCodeUrl = BASE + "user/registerSmsCode";
    public static final String mobileVerificationCodeUrl = BASE + "user/loginSmsCode";
    public static final String userRegister = BASE + "user/register";
    public static final String IS_NEW_OR_OLD_USER = BASE + "user/isNewOrOldUser";
    public static final String GET_USER_INFO = BASE + "user/info";
    public static final String USER_INFO = BASE + "user/info";
    public static final String SET_MOBILE_PWD = BASE + "user/setMobileAndLoginPwd";
    public static final String LOGOUT = BASE + "user/logout";
    public static final String EDIT_LOGIN_PWD = BASE + "user/editLoginPwd";
    public static final String VALIDATE_OLD_PWD = BASE + "user/validateOldLoginPwd";
    public static final String INIT_PAY_PWD = BASE + "user/initPayPwd";
    public static final String EDIT_PAY_PASSWORD = BASE + "user/editPayPwd";
    public static final String VALIDATE_OLD_PAY_PWD = BASE + "user/validateOldPayPwd";
    public static final String editPwdSmsCodeUrl = BASE + "user/editPwdSmsCode";
    public static final String validateEditPwdSmsCodeUrl = BASE + "user/validateEditPwdSmsCode";
    public static final String validateBankCardOrIdentityUrl = BASE + "user/validateBankCardOrIdentity";
    public static final String UPDATE_USER_LOGO = BASE + "user/updateLogo";
    public static final String UPDATE_BAIDU_PUSH_CHANNEL_ID = BASE + "user/updatePushChannelId";
    public static final String GET_USER_REWARD_TASK = BASE + "user/rewardTask";
    public static final String GET_USER_TASK_LIST = BASE + "user/taskList";
    public static final String upGradeInfoUrl = BASE + "user/upgradeInfo";
    public static final String MY_REG_URL = BASE + "user/myRegUrl";
    public static final String openMemberUrl = BASE + "user/openMember";
    public static final String TAG_CONTENT = BASE + "user/tagContent";

    // App configuration, SMS, logs and upload addresses
    public static final String GET_CONFIG = BASE + "system/config";
    public static final String SEND_SMS = BASE + "system/sendSms";
    public static final String SEND_MESSAGE_URL = BASE + "system/sendSms";
    public static final String GET_TIPS_MSG_BY_LAST_UPDATE_DATE = BASE + "system/tipsMsgByLastUpdateDate";
    public static final String UPLOAD_LOG_URL = BASE + "system/uploadLog";
    public static final String UPLOAD_EXCEPTION = BASE + "system/uploadException";
    public static final String DEVICE_INFO_UPLOAD = BASE + "system/uploadDeviceInfo";
    public static final String PUSH_ACK_URL = BASE + "system/pushAck";
    public static final String BANNER_CLICK = BASE + "system/bannerClick";
    public static final String UPLOAD_IMAGE_URL = BASE + "system/imageUploadUrls";
    public static final String UPLOAD_SERVERS = BASE + "system/signatureUploadUrls";
    public static final String UPLOAD_URLS = BASE + "system/bankCardFaceUploadUrls";
    public static final String FACE_ACTIVE_UPLOAD_URLS = BASE + "system/identityFaceUploadUrls";

    // System notices and push messages
    public static final String GET_SYS_NOTE_LIST = BASE + "notice/list";
    public static final String SYS_NOTES = BASE + "notice/sysNotes";
    public static final String NOTE_DETAIL = BASE + "notice/detail";
    public static final String NOTES_BY_TYPE = BASE + "notice/byType";
    public static final String SET_UPDATE_BAIDU_MSG_IS_READ = BASE + "notice/setPushMsgRead";

    // Real-name check: ID card, face, photos
    public static final String FACE_COMPARE = BASE + "identity/faceCompare";
    public static final String ID_CARD_OCR = BASE + "identity/idCardOcr";
    public static final String ALI_TOKEN = BASE + "identity/aliToken";
    public static final String ALI_VERIFY_RESULT = BASE + "identity/aliVerifyResult";
    public static final String ID_CARD_BACK = BASE + "identity/idCardBackUrl";
    public static final String ID_CARD_FRONT = BASE + "identity/idCardFrontUrl";
    public static final String ID_CARD_SUBMIT = BASE + "identity/submitIdCard";
    public static final String ID_CARD_FRONT_INFO = BASE + "identity/idCardFrontInfo";
    public static final String ID_CARD_BACK_INFO = BASE + "identity/idCardBackInfo";
    public static final String userImageUrl = BASE + "identity/submitUserImage";
    public static final String auditAndUserImageUrl = BASE + "identity/submitAuditAndUserImage";
    public static final String UPLOAD_FACE_INFO = BASE + "identity/uploadFaceInfo";
    public static final String IDENTITY_IMAGE_URL = BASE + "identity/uploadIdCardImage";
    public static final String SIGNATURE_UPDATE_URL = BASE + "identity/updateSignature";
    public static final String REPORT_LOCATION_URL = BASE + "bankCard/regStatus";
    public static final String HOLD_ID_CARD_URL = BASE + "identity/holdIdCard";
    public static final String REPORT_URL = BASE + "bankCard/imageContent";
    public static final String ADD_ID_CARD_IMAGE = BASE + "identity/addIdCardImage";
    public static final String ADD_USER_ID_CARD_INFO = BASE + "identity/addUserIdCardInfo";
    public static final String ID_NAME_FACE = BASE + "identity/idNameFace";

    // Bank cards: binding, lookup, bank and branch dictionaries
    public static final String BANK_CARD_IMAGE_URL = BASE + "bankCard/uploadImage";
    public static final String CARD_TYPE_URL = BASE + "bankCard/list";
    public static final String CARD_INFO_URL = BASE + "bankCard/stripCard";
    public static final String BUS_CHANNEL_URL = BASE + "bankCard/amountList";
    public static final String BANK_CARD_URL = BASE + "bankCard/detail";
    public static final String BANK_BRANCH_URL = BASE + "bankCard/bankProvincesNew";
    public static final String BANK_LIST_URL = BASE + "bankCard/allBankNames";
    public static final String REGION_URL = BASE + "bankCard/provinces";
    public static final String BANK_CARD_LIST_URL = BASE + "bankCard/imageCode";
    public static final String CITY_LIST_URL = BASE + "bankCard/cities";
    public static final String AREA_LIST_URL = BASE + "bankCard/counties";
    public static final String BRANCH_LIST_URL = BASE + "bankCard/bankDictionary";
    public static final String BIND_BANK_CARD_URL = BASE + "bankCard/bind";
    public static final String BIND_CARD_URL = BASE + "bankCard/add";
    public static final String CHECK_CARD_TYPE_URL = BASE + "bankCard/amountQuota";
    public static final String BUS_ORDER_URL = BASE + "pay/qrCodeUrl";
    public static final String ADD_BLACK_CARD_URL = BASE + "bankCard/unlockBlack";
    public static final String DELETE_BLACK_CARD_URL = BASE + "bankCard/blackCardById";
    public static final String BLACK_CARD_LIST_URL = BASE + "bankCard/blackList";
    public static final String BANK_CARD_OPERATE = BASE + "bankCard/operate";
    public static final String BANK_CARD_UNBIND = BASE + "bankCard/unbind";
    public static final String DELETE_BANK_CARD = BASE + "bankCard/delete";
    public static final String GET_BANK_CARD_ONE = BASE + "bankCard/one";
    public static final String UPDATE_USER_BANK_CARD_SB_NO = BASE + "bankCard/updateSbNo";
    public static final String UPDATE_CVN2_OR_PAN_DATE = BASE + "bankCard/updateCvn2OrPanDate";
    public static final String BANK_CARD_OCR_URL = BASE + "bankCard/ocr";
    public static final String VER_STRIPE_CARD = BASE + "bankCard/verifyStripeCard";
    public static final String VER_CARD_MOBILE_CODE = BASE + "bankCard/verifyCardMobileCode";
    public static final String GET_DK_BANK_CARD_LIST = BASE + "bankCard/dkList";
    public static final String JFT_BIND_CARD_QUERY = BASE + "bankCard/jftBindCardQuery";
    public static final String JFT_BIND_CARD_APPLY = BASE + "bankCard/jftBindCardApply";
    public static final String JFT_BIND_CARD_CONFIRM = BASE + "bankCard/jftBindCardConfirm";
    public static final String GET_OBTION_SMS = BASE + "bankCard/obtionSms";
    public static final String BANK_CITY_LIST = BASE + "bankCard/bankCities";
    public static final String CITY_BANK_LIST = BASE + "bankCard/cityBanks";
    public static final String BANK_CITY_NAME_LIST = BASE + "bankCard/bankCityNames";
    public static final String bankProvinceUrl = BASE + "bankCard/bankProvinces";
    public static final String SET_PAY_ORDER = BASE + "bankCard/setPayOrder";

    // Provinces, cities and counties
    public static final String QUERY_CITY_URL = BASE + "area/setCity";
    public static final String CITY_INFO_URL = BASE + "area/cityCode";
    public static final String PROVINCE_URL = BASE + "area/provinces";
    public static final String CITY_BRANCH_URL = BASE + "area/cityBranches";

    // Payments and orders
    public static final String BANK_ACCOUNT_BY_ID = BASE + "pay/bankAccountById";
    public static final String BANKCARD_RETRY = BASE + "pay/bankcardRetry";
    public static final String DF_ORDER_BANK_ACCOUNT = BASE + "pay/dfOrderBankAccount";
    public static final String GET_PAY_BUSINESS_STATUS = BASE + "pay/businessStatus";
    public static final String JFT_SENIOR_PAY_QUICK = BASE + "pay/jftSeniorPayQuick";
    public static final String LARGER_PAY_DETAIL = BASE + "pay/largerPayDetail";
    public static final String LARGER_QUICK_PAY = BASE + "pay/largerQuickPay";
    public static final String MICRO_AT_PAY = BASE + "pay/microAtPay";
    public static final String MOBILE_POS_PAY_STATUS = BASE + "pay/mobilePosPayStatus";
    public static final String PAY_ORDER = BASE + "pay/orders";
    public static final String POS_PAY = BASE + "pay/posPay";
    public static final String QR_ACCOUNT = BASE + "pay/qrAccount";
    public static final String QUICK_PAY_ACCOUNT = BASE + "pay/quickPayAccount";
    public static final String QUICK_SMS = BASE + "pay/quickSms";
    public static final String UP_GRADE_PAY = BASE + "pay/upGradePay";
    public static final String VERIFY_PAY_ORDER = BASE + "pay/verifyPayOrder";
    public static final String SUBMIT_ORDER_URL = BASE + "pay/submitQrCodeOrder";
    public static final String SUBMIT_RESULT_URL = BASE + "pay/addSpendLog";
    public static final String JFT_PAY_QUICK = BASE + "pay/jftPayQuick";
    public static final String OPEN_JHXW = BASE + "pay/openJhxw";
    public static final String UPGRADE_PAY_ORDER_ID = BASE + "pay/upGradePayOrderId";
    public static final String MOBILE_POS_PAY_ORDER = BASE + "pay/mobilePosPayOrder";
    public static final String QR_CODE_PAY_URL = BASE + "pay/qrCodePay";
    public static final String QUERY_QR_CODE_STATUS = BASE + "pay/queryQrCodeStatus";
    public static final String MERGE_PAY_QRCODE = BASE + "pay/mergePayQrcode";
    public static final String PAY_MONEY_LIMIT = BASE + "pay/payMoneyLimit";
    public static final String AMOUNT_URL = BASE + "pay/amountLimit";
    public static final String JFT_BUSINESS_LIST = BASE + "pay/jftBusinessList";
    public static final String GET_ZD_COUPON_LIST = BASE + "pay/zdCoupons";
    public static final String STOP_SPLIT_PAY = BASE + "pay/stopSplitPay";
    public static final String PLAN_PAY_LIST = BASE + "pay/planPayList";
    public static final String PLAN_PAY_ONE = BASE + "pay/planPayOne";

    // Balances and withdrawals
    public static final String USER_MONEY = BASE + "account/userMoney";
    public static final String MONEY_LOG = BASE + "account/moneyLog";
    public static final String JH_ACCOUNT_LOG = BASE + "account/jhAccountLog";
    public static final String MERGE_PAY_OUT = BASE + "account/mergePayOut";
    public static final String setUserMergePayOutAutoType = BASE + "account/setMergePayOutAutoType";
    public static final String GET_SUB_ACCOUNT_FROZEN_AMOUNT = BASE + "account/subAccountFrozenAmount";
    public static final String GET_SUB_ACCOUNT_MERGE_SERVICE_FEE = BASE + "account/subAccountMergeServiceFee";

    // Transaction records and bills
    public static final String COUPONS = BASE + "record/coupons";
    public static final String BUS_CHANNEL = BASE + "record/busChannel";
    public static final String PAY_RECORDS = BASE + "record/payRecords";
    public static final String BY_PAY_TYPE = BASE + "record/byPayType";
    public static final String TRANSFER_RECORDS = BASE + "record/transferRecords";
    public static final String BANK_RECORDS = BASE + "record/bankRecords";
    public static final String POS_RECORDS = BASE + "record/posRecords";
    public static final String REFUND_RECORDS = BASE + "record/refundRecords";
    public static final String BY_BUS_TYPE = BASE + "record/byBusType";
    public static final String BILL_SUMMARY = BASE + "record/billSummary";
    public static final String BILL_DETAIL = BASE + "record/billDetail";
    public static final String BILLS_BY_TIME = BASE + "record/billsByTime";
    public static final String PAY_BY_BANK_CARD = BASE + "record/payByBankCard";
    public static final String MERGE_PAY = BASE + "record/mergePay";

    // Card readers: binding, keys, device orders
    public static final String GET_POS_SERIAL_NUMBER = BASE + "device/posSerialNumber";
    public static final String POS_BINDING = BASE + "device/bindPos";
    public static final String UPIS_WRITE_KEY = BASE + "device/upisWriteKey";
    public static final String UPIS_WRITE_KEY_2 = BASE + "device/upisWriteKey2";
    public static final String REFRESH_URL = BASE + "device/list";
    public static final String SET_DEFAULT_DEVICE = BASE + "device/setDefault";
    public static final String payPosTypeUrl = BASE + "device/posTypes";
    public static final String posAddressUrl = BASE + "device/submitAddress";
    public static final String SYS_DEVICE_ORDER = BASE + "device/order";
    public static final String SYS_DEVICE_ORDER_LIST = BASE + "device/orders";
    public static final String CONFIRM_RECEIVING_ORDER = BASE + "device/confirmReceiving";
    public static final String REMIND_SHIPMENT = BASE + "device/remindShipment";

    // Merchant entry, NFC tags, WeChat merchants and suppliers
    public static final String COUNTIES = BASE + "bankCard/elementsTemporaryList";
    public static final String BIND_UUID_DEVICE = BASE + "label/bindTag";
    public static final String CREATE_STORE = BASE + "merchant/register";
    public static final String STORE_LIST = BASE + "label/list";
    public static final String DELETE_CHANNEL = BASE + "merchant/openJHBusiness";
    public static final String MERCHANT_TYPES = BASE + "merchant/types";
    public static final String BUS_CHANNELS = BASE + "merchant/jhBusiness";
    public static final String STORE_DETAIL = BASE + "merchant/auditMsg";
    public static final String DISABLE_STORE = BASE + "label/nfcCardTagInfo";
    public static final String DELETE_STORE = BASE + "merchant/settleInDetail";
    public static final String ENABLE_STORE = BASE + "label/beforeNfcCardBindingCheck";
    public static final String APPROVE_STORE = BASE + "label/userHavePayTags";
    public static final String REJECT_STORE = BASE + "merchant/weChatMerchantMsg";
    public static final String STORE_CHANNELS = BASE + "merchant/weChatPayStatus";
    public static final String DELETE_SHOP = BASE + "label/writeSuccess";
    public static final String STORE_MENUS = BASE + "merchant/idCardImage";
    public static final String CITY_CHANNELS = BASE + "merchant/cashierList";
    public static final String MERCHANTS_BY_TYPE = BASE + "merchant/checkCanOpenNew";
    public static final String CREATE_CHANNEL = BASE + "merchant/submitWeChatMerchant";
    public static final String SETTINGS = BASE + "label/canWriteMobile";
    public static final String UPDATE_STORE = BASE + "merchant/resubmitAudit";
    public static final String GET_MERCHANTS = BASE + "merchant/suppliers";
    public static final String ADD_MERCHANTS = BASE + "merchant/addSuppliers";
    public static final String ALTERNATIVE_SUPPLIER_URL = BASE + "merchant/submitSupplierPapers";

    private ApiUrls() {
    }

    private static String withSlash(String base) {
        return base.endsWith("/") ? base : base + "/";
    }
}
