/*
 * Runs one card transaction from a search result and reports it to a SearchCallback. For card type
 * 1 it fetches a prepared package, encrypts its track 2 with the '=' separator turned into 'D',
 * and replies at once. For other card types it builds a byte request holding amounts, sequence
 * number, date-time, flags and terminal and merchant identifiers, sends it, and blocks on a
 * CountDownLatch until a callback releases it. If the shared CardSearcher status then equals -46,
 * a second command requests a fixed tag list, blocks again, and splits the returned TLV data into
 * card fields and a trailing field-55 block. The outcome, either an error code or a response
 * carrying an encrypted value, goes to the callback.
 */
package app.callback;

import android.content.Context;

import app.util.AppUtils;

import com.cardreader.sdk.core.card.ApduResponse;
import com.cardreader.sdk.core.card.PackageManager2;
import com.cardreader.sdk.core.card.PackageResult;
import app.bluetooth.codec.HexUtil;
import app.bluetooth.codec.TlvParser;
import app.bluetooth.comm.CommandManager;
import com.cardreader.sdk.core.crypto.CryptoUtil;
import com.cardreader.sdk.core.emv.CardSearcher;
import app.callback.command.LatchCallback;
import com.cardreader.sdk.core.emv.SearchCallback;
import com.cardreader.sdk.core.emv.TlvReadCallback;
import com.cardreader.sdk.core.emv.TlvStepCallback;
import com.cardreader.sdk.core.emv.TransactionResponse;
import com.cardreader.sdk.core.emv.TransactionResult;
import com.cardreader.sdk.core.log.AppLogger;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

/**
 * 交易流程编排器。
 * <p>处理寻卡结果：启动 EMV 交易、读取 TLV 数据，并将卡片数据回传业务层。</p>
 */
public class TransactionFlow {

    /**
     * Written as a 4-byte value into offsets 0 to 3 of the start request; it passes through long
     * and back to int unchanged.
     */
    public final int amount;
    public final CardReaderManager session;
    /**
     * Each startTrans call ends in one onError or one onSuccess on this callback, unless an
     * exception escapes first.
     */
    public final SearchCallback callback;
    public final byte channel;
    public final boolean online;
    public final int emvFlow;

    /**
     * 构造交易流程封装。
     *
     * @param session  卡片会话（用于访问 Context）
     * @param callback 业务上层回调（寻卡结果）
     * @param amount   交易金额
     * @param channel  交易渠道
     * @param online   是否联机交易
     * @param emvFlow  流程编码
     */
    public TransactionFlow(CardReaderManager session,
                           SearchCallback callback,
                           int amount,
                           byte channel,
                           boolean online,
                           int emvFlow)
    {
        this.session = session;
        this.callback = callback;
        this.amount = amount;
        this.channel = channel;
        this.online = online;
        this.emvFlow = emvFlow;
    }

    /**
     * 启动交易流程。
     * <ol>
     *   <li>卡类型为 1 时读取数据包并返回加密的 Track2</li>
     *   <li>否则组装 EMV 启动参数并发送命令（步骤 1）</li>
     *   <li>读取 IC 所需 TLV 数据（步骤 2）</li>
     *   <li>加密后返回业务层</li>
     * </ol>
     */
    public void startTrans(byte cardtype) {
        String formattedDate;
        String formattedTime;

        Context ctx2 = session.context;
        CryptoUtil cryptoutil = CryptoUtil.getInstance();


        // Card type 1 never sends the start command; every other value, including 2 and 3, goes
        // through the request built below.
        if (cardtype == 1) {
            Context contex = session.context;
            PackageManager2 packageManager = PackageManager2.getInstance();
            // A non-zero package code becomes an error with the text AppUtils maps for it, and the
            // call ends before any response field is read.
            PackageResult packageResult = packageManager.getPackage(5);
            if (packageResult.code != 0) {
                callback.onError(packageResult.code, AppUtils.getCardErrorMessage(packageResult.code));
                return;
            }
            Context contex1 = session.context;
            CryptoUtil cu = CryptoUtil.getInstance();
            // The '=' separator becomes 'D', the same separator the other path splits on, so
            // 1234=5678 turns into 1234D5678 before encryption.
            String trackString = packageResult.response.track2.replace("=", "D");
            String encryptedTrack2 = cu.encrypt(trackString);

            ApduResponse apdu = packageResult.response;
            String pan = apdu.pan;
            String expDate = apdu.expiry;
            // The package path yields no sequence number and no field 55, so both go to the
            // response as null.
            String cardSeqNum = null;
            String field55 = null;
            TransactionResponse t = new TransactionResponse(cardtype, encryptedTrack2, pan, expDate,
                    cardSeqNum, field55);
            callback.onSuccess(t);
        } else {
            // With onceToMag fixed at 0, transType below is always 0.
            byte onceToMag = (byte)0;
            SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            Date nowdate = new Date(System.currentTimeMillis());
            // The yyyyMMdd pattern gives 8 digits for four-digit years, so the 8-digit branch
            // below is taken and joins date and HHmmss time into 14 digits.
            formattedDate = dateformat.format(nowdate);

            SimpleDateFormat timeformat = new SimpleDateFormat("HHmmss", Locale.CHINA);
            Date nowtime = new Date(System.currentTimeMillis());
            formattedTime = timeformat.format(nowtime);
            int moneyInt = amount;
            int moneyOtherInt = 0;


            CardSearcher cardSearcher = CardSearcher.getInstance();


            long lcl35 = moneyInt; // 交易金额
            long acAmount = moneyOtherInt; // 其他金额
            long tradNo = 1; // 交易流水号
            byte transType = (byte)(onceToMag == (byte)0 ? 0 : 1); // 交易类型
            String transDateTime;
            if(formattedDate.length()==6){
                transDateTime = "20"+formattedDate+formattedTime;
            }else if(formattedDate.length()==8){
                transDateTime = formattedDate+formattedTime;
            }else{
                SimpleDateFormat datetimeformat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
                Date nowdatetime = new Date(System.currentTimeMillis());
                transDateTime = datetimeformat.format(nowdatetime);
            }

            // EMV流程由卡类型决定
            byte emvFlow;
            // Card type 2 selects flow code 0x02 and any other non-1 type selects 0x03; this local
            // value, not the emvFlow field, is what goes into byte 21.
            if (cardtype == 2) {
                emvFlow = (byte)0x02;
            } else {
                emvFlow = (byte)0x03;
            }
            byte isEcashEnable = (byte)0; // 是否进行电子现金交易
            byte isSmEnable = (byte)0; // 是否进行国密交易
            byte isForceOnline = (byte)1; // 是否强制联机
            String termId = "00000000"; // 终端编号
            String merId = "000000000000000"; // 商户代码
            String merName = "demoshop"; // 商户名称
            // Only the first 4 bytes of each amount array are copied, at offsets 0 and 4, so
            // intToBytes must return at least 4 bytes.
            byte[] lcl35Byte = AppUtils.intToBytes((int)lcl35);
            AppLogger.debug("a", "transAmountByte: " + AppUtils.bytesToHex(lcl35Byte));

            byte[] acAmountByte = AppUtils.intToBytes((int)acAmount);
            AppLogger.debug("a", "othersAmountByte: " + AppUtils.bytesToHex(acAmountByte));

            // ByteBuffer writes the long big-endian, so bytes 4 to 7 hold its low 32 bits; with
            // tradNo 1 they are 00 00 00 01, copied to offsets 8 to 11.
            ByteBuffer buf = ByteBuffer.allocate(8);
            buf.putLong(0, tradNo);
            byte[] tradNoByte = buf.array();
            AppLogger.debug("a", "tradNoByte: " + AppUtils.bytesToHex(tradNoByte));

            byte transTypeByte = transType;
            AppLogger.debug("a", "transTypeByte: " + transTypeByte);

            // The 14-digit string goes through hexToBytes and its first 7 bytes fill offsets 13 to
            // 19; when it returns null those offsets stay zero.
            byte[] transDateTimeByte = HexUtil.hexToBytes(transDateTime, true);
            AppLogger.debug("a", "transDateTimeByte: " + AppUtils.bytesToHex(transDateTimeByte));

            byte cardTypeByte = cardtype;
            AppLogger.debug("a", "cardTypeByte: " + cardTypeByte);

            byte emvFlowByte = emvFlow;
            AppLogger.debug("a", "emvFlowByte: " + emvFlowByte);

            byte isEcashEnableByte = isEcashEnable;
            AppLogger.debug("a", "isEcashEnableByte: " + isEcashEnableByte);

            byte isSmEnableByte = isSmEnable;
            AppLogger.debug("a", "isSmEnableByte: " + isSmEnableByte);

            byte isForceOnlineByte = isForceOnline;
            AppLogger.debug("a", "isForceOnlineByte: " + isForceOnlineByte);

            // The arraycopy calls below take exactly 8 bytes of termId and 15 of merId, so shorter
            // encodings throw; the ASCII digits here fill offsets 25 to 32 and 33 to 47.
            byte[] termIdByte = termId.getBytes();
            AppLogger.debug("a", "termIdByte: " + AppUtils.bytesToHex(termIdByte));

            byte[] merIdByte = merId.getBytes();
            AppLogger.debug("a", "merIdByte: " + AppUtils.bytesToHex(merIdByte));

            byte[] merNameByte = merName.getBytes();
            AppLogger.debug("a", "merNameByte: " + AppUtils.bytesToHex(merNameByte));


            // 定长部分 48 字节 + 商户名称长度 1 字节 + 商户名称
            int dataLen = merNameByte.length + 49;
            byte[] requestData = new byte[dataLen];
            Arrays.fill(requestData, (byte)0);

            // 交易金额
            System.arraycopy(lcl35Byte, 0, requestData, 0, 4);
            // 其他金额
            System.arraycopy(acAmountByte, 0, requestData, 4, 4);
            // 交易流水号
            System.arraycopy(tradNoByte, 4, requestData, 8, 4);
            // 交易类型
            requestData[12] = transTypeByte;
            // 交易日期时间(7字节)
            if (transDateTimeByte != null) {
                System.arraycopy(transDateTimeByte, 0, requestData, 13, 7);
            }
            // 卡类型
            requestData[20] = cardTypeByte;
            // EMV流程
            requestData[21] = emvFlowByte;
            // 是否进行电子现金交易
            requestData[22] = isEcashEnableByte;
            // 是否进行国密交易
            requestData[23] = isSmEnableByte;
            // 是否强制联机
            requestData[24] = isForceOnlineByte;
            // 终端号
            System.arraycopy(termIdByte, 0, requestData, 25, 8);
            // 商户号
            System.arraycopy(merIdByte, 0, requestData, 33, 15);
            // 商户名称, 变长

            requestData[48] = (byte)merNameByte.length;
            // The name length is stored in one byte, and dataLen is also narrowed to a byte in the
            // send call, so lengths above 127 arrive as negative byte values.
            System.arraycopy(merNameByte, 0, requestData, 49, merNameByte.length);



            // 步骤 1
            final CountDownLatch lc = new CountDownLatch(1);
            CommandManager cm = CommandManager.getInstance();
            // The start request uses -79 with 2 as third argument, while the tag read below uses
            // -79 with 7; LatchCallback receives cardSearcher and the latch, and the code after
            // the wait relies on cardSearcher.status being set by then.
            cm.send(60, (byte) -79, (byte) 2, (byte) dataLen, requestData, new LatchCallback(cardSearcher, lc));

            try {
                // Blocks the calling thread until the latch reaches zero; an interrupt only prints
                // the trace, and the flow carries on to read cardSearcher.status without waiting
                // further.
                lc.await();
            } catch(InterruptedException ine) {

                ine.printStackTrace();
            }

            TransactionResult tr;

            // The labeled block lets an interrupted tag read jump to the shared result handling
            // with break readTlv, and tr is assigned on every path through it.
            readTlv:
            {
                // Only status -46 continues to the tag read; any other status is passed on as the
                // result's code.
                if(cardSearcher.status != -46) {
                    // IC卡交易失败
                    tr = new TransactionResult(cardSearcher.status);
                } else {
                    // 读取IC卡数据

                    final String[] tlvs = new String[] {
                            "5F34", // 主账号序号
                            "57", // 2磁道等效数据
                            "5F24", // 应用失效日期
                            "5F25", // 应用生效日期
                            "5F20", // 持卡人姓名
                            "9F26", // 应用密文
                            "9F27", // 密文信息数据
                            "9F10", // 发卡行应用数据
                            "9F37", // 不可预知数
                            "9F36", // 应用交易计数器ATC
                            "95", // 终端验证结果
                            "9A", // 交易日期
                            "9C", // 交易类型
                            "9F02", // 授权金额
                            "5F2A", // 交易货币代码
                            "82", // 应用交互特征
                            "9F1A", // 终端国家代码
                            "9F03", // 其他金额
                            "9F33", // 终端性能
                            "9F34", // 持卡人验证方法
                            "9F35", // 终端类型
                            "9F1E", // 接口设备(IFD)序列号
                            "84", // 专用文件名称
                            "9F09", // 应用版本号
                            "9F41", // 交易序列计数器
                            "9F63",
                    };
                    // Clearing result first keeps the read after the latch from seeing a value
                    // left by an earlier call.
                    cardSearcher.result = null;
                    final CountDownLatch tlvLatch = new CountDownLatch(1);
                    TlvReadCallback rtdcb = new TlvReadCallback(cardSearcher, tlvLatch);

                    AppLogger.info("a", "readTlvData 传入tag集合获取tlv原始数据");

                    String tags = "";
                    // The 26 tags concatenate to a 92-character hex string, so the order of this
                    // list is the order sent to the reader.
                    for (int i = 0; i < tlvs.length; i++) {
                        String t = tlvs[i];
                        if (t == null)
                            continue;

                        tags += t;
                    }

                    if(tags.length()==0) {
                        rtdcb.onResult(cardSearcher.new EmvResult((byte) 97, null));
                    }

                    byte[] dataBuff = AppUtils.hexStringToBytes(tags);

                    AppLogger.info("a","dataBuff： " + AppUtils.bytesToHex(dataBuff));
                    // The reply comes back through TlvStepCallback to rtdcb, which holds tlvLatch;
                    // the wait below depends on that chain releasing it.
                    CommandManager.getInstance().send(8, (byte) -79, (byte) 7, (byte) dataBuff.length, dataBuff, new TlvStepCallback(cardSearcher, rtdcb));


                    try {
                        tlvLatch.await();
                    } catch (InterruptedException ie) {
                        // An interrupt yields code -111 with no card fields and leaves the block,
                        // skipping all parsing.
                        tr = new TransactionResult((byte) -111, null, null, null, null, null, null, null, null);
                        break readTlv;
                    }

                    CardSearcher.EmvResult result = cardSearcher.result;
                    byte retcode = result.code;
                    byte[] data = result.data;
                    // A non-zero code or missing data ends the read with that code and no card
                    // fields.
                    if (retcode != 0x00 || data == null) {
                        tr = new TransactionResult(retcode, null, null, null, null, null, null, null, null);
                    } else {
                        //返回的第一个字节是补充数据，去掉这个字节
                        byte supplyData = data[0];
                        // tlvData is data without its first byte; data must hold at least one
                        // byte, or reading data[0] throws.
                        byte[] tlvData = new byte[data.length  - 1];
                        System.arraycopy(data, 1, tlvData, 0, tlvData.length);
                        AppLogger.info("a", "tlvData length====" + tlvData.length);

                        TlvParser tlvParser = new TlvParser();
                        // A fresh LinkedHashMap is set before parse, and values are then looked up
                        // with the same tag strings used in the request list.
                        tlvParser.tags = new LinkedHashMap();
                        tlvParser.parse(tlvData);

                        byte[] byte5f34 = tlvParser.tags.get("5F34");
                        AppLogger.info("a", "byte5f34====" + AppUtils.bytesToHex(byte5f34));
                        byte[] byte57 = tlvParser.tags.get("57");
                        AppLogger.info("a", "byte57 length====" + (byte57 == null ? 0 : byte57.length));
                        byte[] byte5f24 = tlvParser.tags.get("5F24");
                        AppLogger.info("a", "byte5f24====" + AppUtils.bytesToHex(byte5f24));
                        byte[] byte5f25 = tlvParser.tags.get("5F25");
                        AppLogger.info("a", "byte5f25====" + AppUtils.bytesToHex(byte5f25));
                        byte[] byte5f20 = tlvParser.tags.get("5F20");
                        AppLogger.info("a", "byte5f20====" + AppUtils.bytesToHex(byte5f20));

                        // Each two-byte tag costs its value plus 3 bytes (tag and one length
                        // byte), and tag 57 costs its value plus 2; for example a 1-byte 5F34,
                        // 19-byte 57, 3-byte 5F24 and 5F25 and no 5F20 give 4 + 21 + 6 + 6 = 37.
                        int fieldLen = 0;
                        if (byte5f34 != null) fieldLen = fieldLen + byte5f34.length + 3;
                        if (byte57 != null) fieldLen = fieldLen + 2 + byte57.length;
                        if (byte5f24 != null) fieldLen = fieldLen + byte5f24.length + 3;
                        if (byte5f25 != null) fieldLen = fieldLen + byte5f25.length + 3;
                        if (byte5f20 != null) fieldLen = fieldLen + byte5f20.length + 3;

                        // field55 is everything after those leading bytes; this holds only when
                        // the five tags come first in tlvData with one-byte lengths, since the
                        // offset comes from sizes, not positions.
                        byte[] field55 = new byte[tlvData.length - fieldLen];
                        System.arraycopy(tlvData, fieldLen, field55, 0, field55.length);
                        AppLogger.info("a", "tlv====" + AppUtils.bytesToHex(field55));

                        String icSequenceNum = AppUtils.bytesToHex(byte5f34);
                        AppLogger.info("a", "icSequenceNum====" + icSequenceNum);

                        String icTrack2Data = AppUtils.bytesToHex(byte57);
                        // Track 2 with an odd digit count ends in an F pad nibble, which is
                        // dropped, so hex 1234D5678F becomes 1234D5678.
                        if (icTrack2Data != null && icTrack2Data.endsWith("F")) {
                            icTrack2Data = icTrack2Data.substring(0, icTrack2Data.length() - 1);
                        }
                        AppLogger.info("a", "icTrack2Data length====" + (icTrack2Data == null ? 0 : icTrack2Data.length()));

                        // The PAN is the text before the first D, giving 1234 for 1234D5678; track
                        // 2 without a D makes substring throw StringIndexOutOfBoundsException.
                        String icPan = icTrack2Data.substring(0, icTrack2Data.indexOf("D"));
                        AppLogger.info("a", "icPan length====" + icPan.length());

                        String icExpDate = AppUtils.bytesToHex(byte5f24);
                        AppLogger.info("a", "icExpDate====" + icExpDate);

                        String icEffDate = AppUtils.bytesToHex(byte5f25);
                        AppLogger.info("a", "icEffDate====" + icEffDate);

                        // The cardholder name stays empty when 5F20 is missing; otherwise its
                        // bytes are decoded with the default charset.
                        String cardHolderName = "";
                        if (byte5f20 != null) {
                            cardHolderName = new String(byte5f20);
                            AppLogger.info("a", "cardHolderName====" + cardHolderName);
                        }

                        String icField55 = AppUtils.bytesToHex(field55);
                        AppLogger.info("a", "icField55====" + icField55);

                        // The success result keeps the raw data, including its leading byte,
                        // alongside the hex strings and name derived above.
                        tr = new TransactionResult(retcode,data,icSequenceNum,icPan,icTrack2Data,icExpDate,icEffDate,icField55,cardHolderName);
                    }
                }
            }
            // Any non-zero code, whether from the start status, the interrupted read or the tag
            // read, ends here with onError and the mapped text.
            if(tr.code != 0) {
                callback.onError(tr.code, AppUtils.getCardErrorMessage(tr.code));
                return;
            }

            Context contex = session.context;
            CryptoUtil cu = CryptoUtil.getInstance();
            // Unlike the type 1 path, which encrypts track 2, this path encrypts only the PAN.
            String encryptedPan = cu.encrypt(tr.pan);

            // 两位数据前面补零
            String pinData = tr.data;
            // A two-character value gains a leading zero, so 05 becomes 005; null or other lengths
            // pass unchanged.
            if(pinData != null && pinData.length() == 2) {
                pinData = "0" + pinData;
            }
             TransactionResponse r = new TransactionResponse(cardtype, encryptedPan, tr.sequenceNum, tr.track2, pinData, tr.expiry);
            // onSuccess runs only after encryption succeeds, so an exception from any step above
            // leaves the callback uncalled.
            callback.onSuccess(r);
        }
    }
}
