/*
 * Reads one card through the reader and returns its details in a SwiperInfo, using static
 * Controler calls for every device step. StartCSwiper resets the reader and opens it for stripe,
 * chip or contactless cards, then branches on the card type it reports. Stripe and forced-chip
 * cards go through ReadMagcardproc. Chip and contactless cards run StartEmv and GetEmvData, then
 * fetch PAN, sequence number, expiry and track 2 either with GetEmvICData or with a TLV tag query.
 * ShowMsg posts progress text to the main looper. After a successful chip read the EMV session
 * stays open until EmvDealOnlineRsp ends it.
 */
package com.mf.mpos.pub.swiper;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.mf.mpos.pub.CommEnum;
import com.mf.mpos.pub.Controler;
import com.mf.mpos.pub.EmvTagDef;
import com.mf.mpos.pub.EmvTlvData;
import com.mf.mpos.pub.result.EmvDealOnlineRspResult;
import com.mf.mpos.pub.result.GetEmvDataResult;
import com.mf.mpos.pub.result.GetEmvICDataResult;
import com.mf.mpos.pub.result.OpenCardReaderResult;
import com.mf.mpos.pub.result.ReadMagcardResult;
import com.mf.mpos.pub.result.StartEmvResult;
import com.mf.mpos.util.Misc;
import com.dorvafen.messaging.MessageComm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

public class BaseSwiper implements ISwiper
{
	/**
	 * Used only as the log tag at the start of StartCSwiper.
	 */
	public String TAG = "BaseSwiper";

	/**
	 * Receives ShowMsg text on the main thread; when null, ShowMsg shows a Toast instead.
	 */
	public ISwiperMsg imsg = null;
	/**
	 * Transaction label passed to OpenCardReader; a type that is not in this map yields a null
	 * label.
	 */
	public HashMap<CommEnum.TRANSTYPE, String> transnames;
	
	/**
	 * The language is chosen once from Controler.locale, so changing the locale later does not
	 * refresh these labels.
	 */
	public BaseSwiper(ISwiperMsg i) 
	{
		transnames = new HashMap<CommEnum.TRANSTYPE, String>();
		
		if(Controler.locale.equals(Locale.ENGLISH)){
		transnames.put(CommEnum.TRANSTYPE.FUNC_BALANCE, "Balance");
		transnames.put(CommEnum.TRANSTYPE.FUNC_SALE, "Sale");
		transnames.put(CommEnum.TRANSTYPE.FUNC_PREAUTH, "Preauth");
		transnames.put(CommEnum.TRANSTYPE.FUNC_AUTHSALE, "AuthSale");
		transnames.put(CommEnum.TRANSTYPE.FUNC_REFUND, "Refund");
		transnames.put(CommEnum.TRANSTYPE.FUNC_VOID_SALE, "VoidSale");
		transnames.put(CommEnum.TRANSTYPE.FUNC_VOID_PREAUTH, "VoidPreauth");
		transnames.put(CommEnum.TRANSTYPE.FUNC_VOID_AUTHSALE, "VoidAuthSale");
		transnames.put(CommEnum.TRANSTYPE.FUNC_VOID_REFUND, "VoidRefund");
		   }else{
			   transnames.put(CommEnum.TRANSTYPE.FUNC_BALANCE, "余额查询");
				transnames.put(CommEnum.TRANSTYPE.FUNC_SALE, "消费");
				transnames.put(CommEnum.TRANSTYPE.FUNC_PREAUTH, "预授权");
				transnames.put(CommEnum.TRANSTYPE.FUNC_AUTHSALE, "预授权完成");
				transnames.put(CommEnum.TRANSTYPE.FUNC_REFUND, "退货");
				transnames.put(CommEnum.TRANSTYPE.FUNC_VOID_SALE, "消费撤销");
				transnames.put(CommEnum.TRANSTYPE.FUNC_VOID_PREAUTH, "预授权撤销");
				transnames.put(CommEnum.TRANSTYPE.FUNC_VOID_AUTHSALE, "预授权完成撤销");
				transnames.put(CommEnum.TRANSTYPE.FUNC_VOID_REFUND, "撤销退货");
		   }
		imsg = i;
	}
	
	/**
	 * Returns true only when the exchange reports NOERROR and the online authorisation result is
	 * SUCC; the EMV session is ended whether or not it was accepted.
	 */
	@Override
	public boolean EmvDealOnlineRsp(boolean isScripfail, byte[] rspDatahex)
	{	
		boolean ret = false;
		EmvDealOnlineRspResult result;
		
		// An empty host response skips the device call and leaves the result false, but the
		// session is still ended below.
		if (rspDatahex.length > 0){
				result = Controler.EmvDealOnlineRsp(isScripfail, rspDatahex, rspDatahex.length);
			if (result.commResult.equals(CommEnum.COMMRET.NOERROR) && result.authResult.equals(CommEnum.EMVDEALONLINERSP.SUCC)){
				ret = true;
			}
		}
		//结束交易必须调用
		Controler.EndEmv();
		return ret;
	}
	
	//读取磁条卡信息
	public void ReadMagcardproc(boolean isTrackencry, SwiperInfo out)
	{
		if(Controler.locale.equals(Locale.ENGLISH)){
	ShowMsg("Reading magnetic stripe card information..");
	   }else{
		ShowMsg("Reading magnetic stripe card information..");
		}
		//读取磁条卡数据
		CommEnum.READCARDTRACK tracktype = isTrackencry ?CommEnum.READCARDTRACK.COMBINED : CommEnum.READCARDTRACK.COMBINED_N;
		// Encryption selects COMBINED instead of COMBINED_N, and NOMASK returns the full PAN.
		ReadMagcardResult rdMcResult = Controler.ReadMagcard(tracktype, CommEnum.PANMASK.NOMASK);
		// The result is set before the success check, so a failure code reaches the caller while
		// the card fields keep their previous values.
		out.result = Error.COMMRET(rdMcResult.commResult);
		if (rdMcResult.commResult.equals(CommEnum.COMMRET.NOERROR)){			
			// Only isIcCard is cleared here; callers set isMag, isFallBack or isForceic
			// themselves.
			out.isIcCard = false;
			out.sPan = rdMcResult.sPan;
			out.sExpData = rdMcResult.sExpData;
			out.serviceCode = Misc.BytesToStr(rdMcResult.serviceCode);
			out.sTrack2 = rdMcResult.sTrack2;
			out.sTrack3 = rdMcResult.sTrack3;
			out.track2Len = rdMcResult.track2Len;
			out.track3Len = rdMcResult.track3Len;
			out.randomdata = rdMcResult.randomdata;
		}
	}

	/**
	 * Does nothing when MessageComm.appContext is null; otherwise it only queues the message, so
	 * it can be called from a worker thread and returns before the text is shown.
	 */
	public void ShowMsg(final String s) 
	{
		if (MessageComm.appContext != null){
			Handler mHandler = new Handler(MessageComm.appContext.getMainLooper());
			mHandler.post(new Runnable(){
				@SuppressLint("ShowToast")
				@Override
				public void run(){
					// imsg is read when the Runnable runs, not when the message is queued.
					if(imsg != null){
						imsg.onShowMsg(s);
					}else{
						Toast.makeText(MessageComm.appContext, s, Toast.LENGTH_SHORT).show();	
					}	
				}
			});
		}
	}
	
	/**
	 * Wraps the arguments in a StartCSwiperParam with no tags, so the chip path asks for the
	 * default tag set for the transaction type.
	 */
	@Override
	public SwiperInfo StartCSwiper(final long amount, final CommEnum.TRANSTYPE type,
									final int timeout_s, final boolean isTrackencry) {
		StartCSwiperParam param = new StartCSwiperParam();
		param.setAmount(amount);
		param.setTransType(type);
		param.setTimeout(timeout_s);
		param.setTrackencry(isTrackencry);
		param.setTags(null);
		
		// For manufacturer ID 9, MAC retrieval is requested and track encryption is forced on,
		// whatever the caller passed.
		if (Controler.s_nManufacturerID == 9){
			param.setGetmac(true);
			param.setTrackencry(true);
		}
		return StartCSwiper(param);
	}

    /**
     * 读卡流程：
     * 1.执行StartEmv获取交易数据
     * 2.执行GetEmvICData或GetEmvData获取卡号等信息
     */
	@Override
	public SwiperInfo StartCSwiper(StartCSwiperParam param) {
		// Blocks through every device step and returns a SwiperInfo whose result holds the outcome
		// of the last step that ran.
		final long amount = param.getAmount();
		final CommEnum.TRANSTYPE type = param.getTransType();
		final int timeout_s = param.getTimeout();
		final boolean isTrackencry = param.isTrackencry();
		Log.w(TAG, "StartCSwiper "+Controler.s_nManufacturerID);
		
		// Fields start as false, null or 0 and are filled only by the branch that matches the
		// card.
		SwiperInfo swInfo = new SwiperInfo();
		
		if(Controler.locale.equals(Locale.ENGLISH)){
			ShowMsg("Resetting the card reader..");
			   }else{
				   ShowMsg("Resetting card reader..");   
				   }
		Controler.ResetPos();
		
		OpenCardReaderResult openResult;

		// Keeps reopening the reader while it reports CHECKERR with no communication error; any
		// other outcome, including a failure, leaves the loop.
		while (true) 
		{
			if(Controler.locale.equals(Locale.ENGLISH)){
				ShowMsg("Please insert card or credit card..");
				   }else{
				ShowMsg("Please insert or swipe card..");
				   }
			// 打开读卡器
			 openResult = Controler.OpenCardReader(transnames.get(type),amount,timeout_s, CommEnum.OPENCARDTYPE.MAG_IC_RFID,"");
			if (openResult.commResult.equals(CommEnum.COMMRET.NOERROR) &&  openResult.cardType.equals(CommEnum.SWIPECARDTYPE.CHECKERR)){
				continue;
			}
			break;
		}
		// Timing starts after the card is detected, so the logged duration leaves out the wait for
		// the card.
		long timecount = System.currentTimeMillis();
		swInfo.result = Error.COMMRET(openResult.commResult);
		if (openResult.commResult.equals(CommEnum.COMMRET.NOERROR)) {
			// Cancel, timeout and forced-chip card types override NOERROR; stripe, chip and
			// contactless types keep it.
			swInfo.result = Error.SWIPECARDTYPE(swInfo.result, openResult.cardType);
			//刷卡
			if (openResult.cardType.equals(CommEnum.SWIPECARDTYPE.MAGCARD)){
				swInfo.isIcCard = false;
				swInfo.isMag = true;
				swInfo.isRfid = false;
				ReadMagcardproc(isTrackencry, swInfo);
			}
			//插卡或者感应卡
			else if (openResult.cardType.equals(CommEnum.SWIPECARDTYPE.ICCARD) || openResult.cardType.equals(CommEnum.SWIPECARDTYPE.RFID))
			{
				// Set to 1 on any failure along the chip path so that the EMV session is closed
				// here, because no online step will follow.
				int endflag = 0;
				if(Controler.locale.equals(Locale.ENGLISH)){
					ShowMsg("Reading card, please don't pull out the card..");
					   }else{
						   ShowMsg("正在读卡，请勿拔卡..");
						   }
				// The other amount is 0, e-cash is forbidden, the full EMV flow runs and online
				// processing is forced.
				StartEmvResult emvResult = Controler.StartEmv(amount, 0L, type, CommEnum.ECASHPERMIT.FORBIT,
						CommEnum.EMVEXECTYPE.FULL , CommEnum.FORCEONLINE.YES);
				swInfo.result = Error.COMMRET(emvResult.commResult);
				if (emvResult.commResult.equals(CommEnum.COMMRET.NOERROR))
				{	
					// SUCC, ONLINE and ACCEPT are treated as readable outcomes; every other result
					// sets endflag.
					if (emvResult.execResult.equals(CommEnum.STARTEMVRESULT.SUCC) || emvResult.execResult.equals(CommEnum.STARTEMVRESULT.ONLINE) || emvResult.execResult.equals(CommEnum.STARTEMVRESULT.ACCEPT)){
						if (openResult.cardType.equals(CommEnum.SWIPECARDTYPE.RFID)){
							swInfo.isIcCard = false;
							swInfo.isMag = false;
							swInfo.isRfid = true;
						}else{
							swInfo.isIcCard = true;
							swInfo.isMag = false;
							swInfo.isRfid = false;
						}
						swInfo.isFallBack = false;
						if(Controler.locale.equals(Locale.ENGLISH)){
							ShowMsg("Reading EMV data...");
							   }else{
						ShowMsg("正在读取EMV数据..");
							   }
						GetEmvDataResult emvData = null;
						// A null or empty tag list lets GetEmvData pick the tags by transaction
						// type; otherwise the caller's tags are requested.
						if (param.getTags() == null ||  param.getTags().size() == 0){
							emvData = Controler.GetEmvData(type, false);
						}else
						{
							emvData = Controler.GetEmvData(param.getTags(), false);	
						}
						// These are copied before the result is checked, so after a failure they
						// hold whatever the failed result contains.
						swInfo.tlvData = emvData.tlvData;
						swInfo.nDatalen = emvData.nDatalen;
						swInfo.randomdata = emvData.randomdata;
						swInfo.result = Error.COMMRET(emvData.commResult);
						
						if (emvData.commResult.equals(CommEnum.COMMRET.NOERROR))
						{
							// With encryption on, the card fields come from GetEmvICData's fixed
							// fields; without it they come from a TLV query.
							if (isTrackencry)
							{
								if(Controler.locale.equals(Locale.ENGLISH)){
									ShowMsg("Reading IC card data..");
									  }else{ 
								ShowMsg("正在读取IC卡数据..");
									  }
								GetEmvICDataResult rsp =  Controler.GetEmvICData();
								swInfo.result = Error.COMMRET(rsp.commResult);
								if (rsp.commResult == CommEnum.COMMRET.NOERROR){
									// The length argument counts hex digits, two per byte, so a
									// 1-byte 5F34 value becomes a 2-character string.
									swInfo.pansn = Misc.hex2asc(rsp.PANSN_5F34, rsp.PANSN_5F34.length * 2, 0, true);
									swInfo.sPan = Misc.hex2asc(rsp.PAN_5A, rsp.PAN_5A.length * 2, 0, true);
									swInfo.sExpData = Misc.hex2asc(rsp.APPEXPIREDATE_5F24, rsp.APPEXPIREDATE_5F24.length * 2, 0, false);
									swInfo.sTrack2 = Misc.hex2asc(rsp.TRACK2EQUDATA_57, rsp.TRACK2EQUDATA_57.length * 2, 0, true);
									// The length counts hex characters, not bytes; for example, a
									// 19-byte tag 57 gives 38.
									swInfo.track2Len = swInfo.sTrack2.length();
								}	
								else{
									endflag = 1;
								}
							}
							else
							{
								// Requests exactly the four fields needed and unpacks them from
								// the returned TLV buffer.
								ArrayList<String> tags = new ArrayList<String>();
								tags.add(EmvTagDef.EMV_TAG_5F34_IC_PANSN);
								tags.add(EmvTagDef.EMV_TAG_5A_IC_PAN);
								tags.add(EmvTagDef.EMV_TAG_57_IC_TRACK2EQUDATA);
								tags.add(EmvTagDef.EMV_TAG_5F24_IC_APPEXPIREDATE);
								GetEmvDataResult rsp =  Controler.GetEmvData(tags);
								swInfo.result = Error.COMMRET(rsp.commResult);
								if (rsp.commResult == CommEnum.COMMRET.NOERROR){
									Vector<EmvTlvData> outList = new Vector<EmvTlvData>();
									Misc.unPackTlv(outList,rsp.tlvData,rsp.nDatalen);
									try {
										
										// Order does not matter; a tag missing from the reply
										// leaves its field null.
										for(EmvTlvData data : outList)
										{
											if (data.isTag(EmvTagDef.EMV_TAG_5F34_IC_PANSN)){
												swInfo.pansn = data.datahex2asc();
											}else if(data.isTag(EmvTagDef.EMV_TAG_5A_IC_PAN)){
												swInfo.sPan = data.datahex2asc();
											}else if(data.isTag(EmvTagDef.EMV_TAG_5F24_IC_APPEXPIREDATE)){
												swInfo.sExpData = data.datahex2asc();
											}else if(data.isTag(EmvTagDef.EMV_TAG_57_IC_TRACK2EQUDATA)){
												swInfo.sTrack2 = data.datahex2asc();
												swInfo.track2Len = swInfo.sTrack2.length();
											}
										}
									} catch (Exception e) {
									}
									// The expiry from tag 5F24 and track 2 both go to
									// Track2Expiredate, and its result replaces sExpData.
									swInfo.sExpData = Controler.Track2Expiredate(swInfo.sExpData, swInfo.sTrack2);
								}
								else{
									endflag = 1;
								}
							}
						}
						else{
							endflag = 1;
						}
					}
					else{
						endflag = 1;	
					}
					// REJECT or FAIL replaces any earlier result with Error.FAIL; endflag is
					// already 1 in these cases, so the session is ended below.
					if (emvResult.execResult.equals(CommEnum.STARTEMVRESULT.REJECT) || emvResult.execResult.equals(CommEnum.STARTEMVRESULT.FAIL))
					{
						swInfo.result = Error.FAIL;
					}
					else if (emvResult.execResult.equals(CommEnum.STARTEMVRESULT.FALLBACK))
					{
						// Fallback reads the stripe instead, with isFallBack set and isIcCard,
						// isMag and isRfid left false.
						swInfo.isFallBack = true;
						ReadMagcardproc(isTrackencry, swInfo);
					}	
					// Only a failed chip read ends the session here; a successful one leaves it
					// open for EmvDealOnlineRsp.
					if (endflag == 1){
						Controler.EndEmv();
					}
					
				}
				else{
					// StartEmv reported a communication error, so the session is closed at once.
					Controler.EndEmv();
				}
			}//强制插卡
			else if(openResult.cardType.equals(CommEnum.SWIPECARDTYPE.FORCEIC))
			{
				// isForceic keeps the forced-chip state, because ReadMagcardproc then replaces
				// result with the stripe read's communication result.
				swInfo.isForceic = true;
				ReadMagcardproc(isTrackencry, swInfo);
			}
		}
		Log.w("MessageComm", String.format( "StartCSwiper t=%d ", (System.currentTimeMillis() - timecount)));
		return swInfo;
	}

}
