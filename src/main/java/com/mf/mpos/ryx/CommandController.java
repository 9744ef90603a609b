/*
 * Turns the card-reader library's static Controler calls into card reading, PIN, MAC and
 * device-identity operations. Each operation reports its outcome both in a returned CommandReturn
 * and through CommunicationListener callbacks. The card path depends on posinforet: if its version
 * starts with "M60F", statEmvSwiper and GetCardNo open the reader and run StartEmv; otherwise they
 * send a single Controler.ReadCard request. ksnret and posinforet are only read here, so the
 * caller must fill them first. A successful read stores the card number in lastpan, which
 * getDeviceIdentifyInfo later passes to GetTusnInfo.
 */
package com.mf.mpos.ryx;

import android.content.Context;
import android.util.Log;

import com.mf.mpos.pub.CommEnum;
import com.mf.mpos.pub.Controler;
import com.mf.mpos.pub.EmvTagDef;
import com.mf.mpos.pub.param.ReadCardParam;
import com.mf.mpos.pub.result.CalMacResult;
import com.mf.mpos.pub.result.GetCSwiperKsnResult;
import com.mf.mpos.pub.result.GetEmvDataResult;
import com.mf.mpos.pub.result.GetEmvICDataResult;
import com.mf.mpos.pub.result.GetTusnInfoResult;
import com.mf.mpos.pub.result.InputPinResult;
import com.mf.mpos.pub.result.OpenCardReaderResult;
import com.mf.mpos.pub.result.ReadCardResult;
import com.mf.mpos.pub.result.ReadPosInfoResult;
import com.mf.mpos.pub.result.StartEmvResult;
import com.mf.mpos.util.Misc;

import java.util.ArrayList;
import java.util.HashMap;

public class CommandController {
    public static final String TAG = "CommandController";

	public Context ctx;

	/**
	 * Supplies sn and padid for get_Ksn and padid for Return_PSAMNo; it must be set before any
	 * successful read or KSN query.
	 */
	public GetCSwiperKsnResult ksnret = null;
	/**
	 * Its posVer selects the device path and fills getDeviceKSNInfo; while it is null, the
	 * ReadCard path is used.
	 */
	public ReadPosInfoResult posinforet = null;

	/**
	 * Receives every outcome, including errors and timeouts; setCommunicationListener replaces it
	 * between operations.
	 */
	public CommunicationListener listener;

	/**
	 * Card-number text from the last successful read on either path; stays null until one
	 * succeeds.
	 */
	public String lastpan;
	public String lastexpData;
	/**
	 * Bytes of the last non-null randomdata from ReadCard; they supply the 4 bytes that follow the
	 * PIN block.
	 */
	public byte lastrandom[];
	
	
	public CommandController(Context ctx, CommunicationListener listener) {
		super();
		this.ctx = ctx;
		this.listener = listener;
	}
	
	/**
	 * Concatenates serial then padid, e.g. "ABC" and "0001" give "ABC0001"; ksnret must be
	 * non-null.
	 */
	private String get_Ksn(){
		return ksnret.sn + ksnret.padid;
	}


	
	/**
	 * Returns false whenever posinforet is null, so the ReadCard path is the default before device
	 * info is loaded.
	 */
	private boolean isMP60NDevice()
	{
		if(posinforet!=null && posinforet.posVer.startsWith("M60F") )
		{
			Log.d(TAG,"isMP60NDevice:true");
			return true;
		}else{
		 
			Log.d(TAG,"isMP60NDevice:false");
			return false;
		}
	}
	
	/**
	 * Reads a contactless card by opening the reader, running a full EMV flow and then fetching
	 * tag data and IC fields. Results go to OnReadCard, OnTimeout, onDeviceUnPresent or onError,
	 * and cr is returned in every case.
	 */
	private CommandReturn readCardMP60N(int Mode, int pinkeyindex, int deskeyindex, int mackeyindex, int ctrlmode,
			byte[] tandom, String money, byte[] appenddata, int time,Transactioninfo info) {
		Log.d(TAG, "readCardMP60N");
		CommandReturn cr = new CommandReturn();
		// Long.parseLong throws NumberFormatException for empty or non-numeric money, before any
		// device call.
		long amount = Long.parseLong(money);
		Controler.ResetPos();
		OpenCardReaderResult r=null;
		// Repeats the open while the link is fine but the reader reports CHECKERR, so
		// OnWaitingcard fires once per attempt.
		do
		{
			listener.OnWaitingcard();
			 // time is in milliseconds and is cut to whole seconds, e.g. 60000 gives 60 and 999
			 // gives 0.
			 r= Controler.OpenCardReader( "", amount,time / 1000 , CommEnum.OPENCARDTYPE.RFID, "",Misc.hex2asc(tandom));
		}
		while(r.commResult.equals(CommEnum.COMMRET.NOERROR) && r.cardType.equals(CommEnum.SWIPECARDTYPE.CHECKERR));// 防误刷


		Log.d(TAG,"OpenCardReader result:" + r.commResult);
		Log.d(TAG,"OpenCardReader cardType:" + r.cardType);

		if (r.commResult.equals(CommEnum.COMMRET.NOERROR)) {
			// Only RFID continues; any other card type with NOERROR returns the empty cr without a
			// callback.
			if (r.cardType.equals(CommEnum.SWIPECARDTYPE.RFID))
			{
				// 3 is the same value the ReadCard path reports for its card type 3.
				cr.CardType=3;
				Log.d(TAG,"OpenCardReader StartEmv" );
				StartEmvResult emvResult = Controler.StartEmv(amount,0, CommEnum.TRANSTYPE.FUNC_SALE, CommEnum.ECASHPERMIT.FORBIT,CommEnum.EMVEXECTYPE.FULL,CommEnum.FORCEONLINE.YES);

				Log.d(TAG,"OpenCardReader StartEmv commResult:" + emvResult.commResult);
				Log.d(TAG,"OpenCardReader StartEmv execResult:" + emvResult.execResult);
				
				if (emvResult.commResult.equals(CommEnum.COMMRET.NOERROR)) {
					
					// SUCC, ONLINE and ACCEPT lead to data collection. REJECT/FAIL and FALLBACK
					// are tested in separate ifs whose result sets do not overlap, so at most one
					// branch runs, and any other execResult produces no callback.
					if (emvResult.execResult.equals(CommEnum.STARTEMVRESULT.SUCC)
							|| emvResult.execResult.equals(CommEnum.STARTEMVRESULT.ONLINE)
							|| emvResult.execResult.equals(CommEnum.STARTEMVRESULT.ACCEPT)) {
							// The same 21 tags are requested by statEmvSwiper through setTags, so
							// changes should be made in both places.
							ArrayList<String> tagstrs = new ArrayList<String>();
							tagstrs.add(EmvTagDef.EMV_TAG_9F26_IC_AC); //卡片的应用密文,AC
							tagstrs.add(EmvTagDef.EMV_TAG_9F27_IC_CID); //卡应用数据, CID
							tagstrs.add(EmvTagDef.EMV_TAG_9F10_IC_ISSAPPDATA); //IAD
							tagstrs.add(EmvTagDef.EMV_TAG_9F37_TM_UNPNUM); //不可预知数，需后台打入
							tagstrs.add(EmvTagDef.EMV_TAG_9F36_IC_ATC); //ATC
							tagstrs.add(EmvTagDef.EMV_TAG_95_TM_TVR); //TVR
							tagstrs.add(EmvTagDef.EMV_TAG_9A_TM_TRANSDATE); //TRANS_DATE
							tagstrs.add(EmvTagDef.EMV_TAG_9C_TM_TRANSTYPE); //TRANS_TYPE；
							tagstrs.add(EmvTagDef.EMV_TAG_9F02_TM_AUTHAMNTN); //金额由后台导入,AMT_AUTH
							tagstrs.add(EmvTagDef.EMV_TAG_5F2A_TM_CURCODE); //交易币种
							tagstrs.add(EmvTagDef.EMV_TAG_82_IC_AIP); //AIP
							tagstrs.add(EmvTagDef.EMV_TAG_9F1A_TM_CNTRYCODE); //终端所在国
							tagstrs.add(EmvTagDef.EMV_TAG_9F03_TM_OTHERAMNTN); //BCD码，交易金额由后台导入,
							tagstrs.add(EmvTagDef.EMV_TAG_9F33_TM_CAP); //终端性能
							tagstrs.add(EmvTagDef.EMV_TAG_9F34_TM_CVMRESULT); //CVM_RST
							tagstrs.add(EmvTagDef.EMV_TAG_9F35_TM_TERMTYPE); //终端类型
							tagstrs.add(EmvTagDef.EMV_TAG_9F1E_TM_IFDSN); //IFD_SN
							tagstrs.add(EmvTagDef.EMV_TAG_84_IC_DFNAME); //ANS应用标识符
							tagstrs.add(EmvTagDef.EMV_TAG_9F09_TM_APPVERNO); //PBOC_APPVERNO
							tagstrs.add(EmvTagDef.EMV_TAG_9F63_TM_BIN); //BIN
							tagstrs.add(EmvTagDef.EMV_TAG_9F41_TM_TRSEQCNTR); //SEQ

				        GetEmvDataResult emvData = Controler.GetEmvData( tagstrs, false);

							Log.d(TAG,"OpenCardReader getdata result:" + emvData.commResult);
							if(emvData.commResult.equals(CommEnum.COMMRET.NOERROR))
							{
								GetEmvICDataResult result = Controler.GetEmvICData();
								// The TLV block from GetEmvData is kept only when the IC-data call
								// also succeeds; either failure goes to onError with -1.
								if (result.commResult == CommEnum.COMMRET.NOERROR){
									cr.EmvDataInfo = emvData.tlvData;
									cr.cardexpiryDate = Misc.hex2asc(result.APPEXPIREDATE_5F24).getBytes();
									cr.CardSerial = result.PANSN_5F34;
									// Every 'F' character is removed from the hex text, e.g.
									// 1234567890123F becomes 1234567890123.
									cr.Return_CardNo = Misc.hex2asc(result.PAN_5A).replace("F","").getBytes();
									cr.Return_Track2 = result.TRACK2EQUDATA_57;
									// Turns the random bytes into a String and passes that text to
									// asc2hex.
									cr.Return_PSAMRandom = Misc.asc2hex( new String( result.random ) );
									cr.Return_PSAMNo = ksnret.padid.getBytes();
									cr.Return_Ksn = get_Ksn();
									Log.d(TAG,"OnReadCard commandReturn.EmvDataInfo length:" + (cr.EmvDataInfo == null ? 0 : cr.EmvDataInfo.length));
									Log.d(TAG,"OnReadCard commandReturn.cardexpiryDate length:" + (cr.cardexpiryDate == null ? 0 : cr.cardexpiryDate.length));
									Log.d(TAG,"OnReadCard commandReturn.CardSerial:" + Misc.hex2asc(cr.CardSerial));
									Log.d(TAG,"OnReadCard commandReturn.Return_CardNo length:" + (cr.Return_CardNo == null ? 0 : cr.Return_CardNo.length));
									Log.d(TAG,"OnReadCard commandReturn.Return_Track2 length:" + (cr.Return_Track2 == null ? 0 : cr.Return_Track2.length));
									Log.d(TAG,"OnReadCard commandReturn.Return_PSAMRandom:" + Misc.hex2asc( cr.Return_PSAMRandom ));
									Log.d(TAG,"OnReadCard commandReturn.Return_PSAMNo:" + Misc.hex2asc( cr.Return_PSAMNo ));
									Log.d(TAG,"OnReadCard commandReturn.Return_Ksn:" + cr.Return_Ksn );
									// lastpan here is the card-number text, the same form the
									// ReadCard path stores from r.pan. GetTusnInfo receives
									// whichever was stored last.
									lastpan = new String( cr.Return_CardNo );
									listener.OnReadCard(cr);
								}
								else
								{
									Log.d(TAG,"onError"+result.commResult.toDisplayName());
									listener.onError( -1, result.commResult.toDisplayName() );
								}
							}
							else
							{
								Log.d(TAG,"onError"+emvData.commResult.toDisplayName());
								listener.onError( -1, emvData.commResult.toDisplayName() );
								// Only this failure returns early; the other failure paths reach
								// the final return with the same partly filled cr.
								return cr;
							}
							
					}
					if(emvResult.execResult.equals(CommEnum.STARTEMVRESULT.REJECT)
							||emvResult.execResult.equals(CommEnum.STARTEMVRESULT.FAIL))
					{
						Log.d(TAG,"CommEnum.STARTEMVRESULT.REJECT");//拒绝
						listener.onError( -1, "Card reading failed" );
					}
					if(emvResult.execResult.equals(CommEnum.STARTEMVRESULT.FALLBACK))
					{
						Log.d(TAG,"CommEnum.STARTEMVRESULT.FALLBACK");//降级处理
						listener.onError( -1, "IC card downgrade operation" );
					}
				}
				else
				{												
					// Timeout and disconnect have their own callbacks; any other communication
					// error goes to onError with -1.
					if (emvResult.commResult.equals(CommEnum.COMMRET.TIMEOUT)) {
						Log.d(TAG,"CommEnum.COMMRET.TIMEOUT");
						listener.OnTimeout();
					}
					else
						
					if (emvResult.commResult.equals(CommEnum.COMMRET.CONNDISCONNECT)) {
						Log.d(TAG,"CommEnum.COMMRET.CONNDISCONNECT");
						listener.onDeviceUnPresent();
					}
					else

					{
						Log.d(TAG,"onError"+emvResult.commResult.toDisplayName());
						listener.onError( -1, emvResult.commResult.toDisplayName() );
					}
				}
			}
		}
		else
		{		
			// Failures of the reader open are mapped the same way as StartEmv failures above.
			if (r.commResult.equals(CommEnum.COMMRET.TIMEOUT))
			{
				listener.OnTimeout();
			}
			else
				
			if (r.commResult.equals(CommEnum.COMMRET.CONNDISCONNECT))
			{
				Log.d(TAG,"CommEnum.COMMRET.CONNDISCONNECT");
				listener.onDeviceUnPresent();
			}
			else
			{
				Log.d(TAG,"onError"+r.commResult.toDisplayName());
				listener.onError( -1, r.commResult.toDisplayName() );
			}
		}

		return cr;
	}

	/**
	 * Reads only card number and expiry. The M60F path uses MF60NGetCardNo; otherwise it sends a
	 * balance-type ReadCard with a 60-second wait, amount 0 and no PIN.
	 */
	public CommandReturn GetCardNo()
	{
		if( isMP60NDevice() )
			return MF60NGetCardNo();
		else{

			CommandReturn cr = new CommandReturn();

			byte[] lsh = new byte[3];
			ReadCardParam prc = new ReadCardParam();
			prc.setTransType(CommEnum.TRANSTYPE.FUNC_BALANCE);
			prc.setTransName("Get card number");
			
			
			prc.setCardTimeout( (byte)60 );
			prc.setAmount( 0 );
			prc.setPinInput( (byte) (0) );
			prc.setLsh( Misc.hex2asc(lsh) );//0-9和A-F
			
			ReadCardResult r = Controler.ReadCard(prc);

			if (r.commResult!=CommEnum.COMMRET.NOERROR)
			{
				// The error code is the negated ordinal, e.g. an enum constant at ordinal 2 gives
				// -2.
				listener.onError(r.commResult.ordinal() * -1, r.commResult.toDisplayName());
				return cr;
			}

			// Reader types 1, 2 and 3 map to CardType 0, 1 and 3. After any case, including the
			// timeout (5) and error (6) callbacks, the method still fills cr and calls
			// OnGetCardNoExpiryDate.
			switch (r.cardType) {
				case 1:
					cr.CardType = 0 ;
					break;
				case 2:
					cr.CardType = 1;
					break;
				case 3:
					cr.CardType = 3 ;
					break;
				case 5:
					listener.OnTimeout();
					break;
				case 6:
					listener.onError( 0, "Card reading error" );
					break;
				default:
					cr.CardType = -1;
					break;
			}

			cr.cardexpiryDate=  (r.GetBytes(ReadCardResult.Tag.expData.toByte()));
			cr.Return_CardNo  =  (r.GetBytes( ReadCardResult.Tag.pan.toByte()));
			// The listener receives the pan and expiry as text, while cr carries their byte forms.
			listener.OnGetCardNoExpiryDate( r.pan, r.expData );

			return cr;
		}
	}


	/**
	 * Notifies OnGetKsn and also returns the same value.
	 */
	public String Get_Ksn() 
	{
		String ksn = get_Ksn();
		listener.OnGetKsn( ksn );
		return ksn;
	}

	/**
	 * Computes an X9.9 MAC over the whole of Macdata. MACMode, MACKeyIndex and MacRandom appear
	 * only in the log lines.
	 */
	public CommandReturn Get_MAC(int MACMode,int MACKeyIndex,byte[] MacRandom, byte[] Macdata)
	{
		Log.d(TAG, "macMode:" + MACMode);
		Log.d(TAG, "keyindex:" + MACKeyIndex);
		Log.d(TAG, "Random:" + Misc.hex2asc(MacRandom));
		Log.d(TAG, "data length:" + (Macdata == null ? 0 : Macdata.length));

		CommandReturn cr = new CommandReturn();

		CommEnum.MACALG calmode = CommEnum.MACALG.ENCRYPTION_MAC_X99;  //X9.9 MAC algorithm
		CalMacResult result = Controler.CalMac(calmode, Macdata, Macdata.length);
		byte[] macrandom = result.macrandom;
		byte[] macvalue = result.macvalue;
		// Bytes 0-7 hold the MAC value and bytes 8-15 the MAC random. Return_PSAMMAC holds the
		// bytes of the hex text of all 16 bytes, and Return_PSAMRandom holds the raw random.
		byte[] fullMac = new byte[16];

		// 8 bytes MAC value followed by 8 bytes MAC random
		Misc.memcpy(fullMac, macvalue, 8);

		Misc.memcpy(fullMac, 8, macrandom, 0, 8);
		String macvale =  Misc.hex2asc(fullMac);

		cr.Return_PSAMRandom =    macrandom;
		cr.Return_PSAMMAC    =	  macvale.getBytes();
		return cr;
	}

	public CommandReturn Get_PsamRandom(int MACKeyIndex) {

		return null;
	}

	public CommandReturn UpdateTerminalParameters(int Type, int operation, String TerminalParametersHex) {

		return null;
	}

	/**
	 * Same open/StartEmv sequence as readCardMP60N, with a fixed amount of 1 and a 30-second
	 * timeout. It reports only card number and expiry through OnGetCardNoExpiryDate; it neither
	 * calls OnReadCard nor updates lastpan.
	 */
	public CommandReturn MF60NGetCardNo() {
		Log.d(TAG, "MF60NGetCardNo");
		CommandReturn cr = new CommandReturn();
		OpenCardReaderResult r=null;
		Controler.ResetPos();

		do
		{
			listener.OnWaitingcard();
			r= Controler.OpenCardReader( "", 1, 30, CommEnum.OPENCARDTYPE.RFID, "","000000");
		}
		while(r.commResult.equals( CommEnum.COMMRET.NOERROR) && r.cardType.equals( CommEnum.SWIPECARDTYPE.CHECKERR));// 防误刷


		Log.d(TAG,"MF60NGetCardNo result:" + r.commResult);
		Log.d(TAG,"MF60NGetCardNo cardType:" + r.cardType);

		if (r.commResult.equals(CommEnum.COMMRET.NOERROR)) {
			if (r.cardType.equals(CommEnum.SWIPECARDTYPE.RFID))
			{
				Log.d(TAG,"MF60NGetCardNo StartEmv" );
				StartEmvResult emvResult = Controler.StartEmv(1,0, CommEnum.TRANSTYPE.FUNC_SALE, CommEnum.ECASHPERMIT.FORBIT,CommEnum.EMVEXECTYPE.FULL,CommEnum.FORCEONLINE.YES);
				Log.d(TAG,"MF60NGetCardNo StartEmv commResult:" + emvResult.commResult);
				Log.d(TAG,"MF60NGetCardNo StartEmv execResult:" + emvResult.execResult);

				if (emvResult.commResult.equals(CommEnum.COMMRET.NOERROR)) {
					if (emvResult.execResult.equals(CommEnum.STARTEMVRESULT.SUCC)
							|| emvResult.execResult.equals(CommEnum.STARTEMVRESULT.ONLINE)
							|| emvResult.execResult.equals(CommEnum.STARTEMVRESULT.ACCEPT)) {
								GetEmvICDataResult result = Controler.GetEmvICData();
								if (result.commResult == CommEnum.COMMRET.NOERROR){
									// CardType is set only on this success path; every other
									// outcome returns cr with CardType untouched.
									cr.CardType = 3;
									cr.cardexpiryDate =  Misc.hex2asc(result.APPEXPIREDATE_5F24).getBytes();
									cr.Return_CardNo    =  Misc.hex2asc(result.PAN_5A).replace("F","").getBytes();
									Log.d(TAG,"MF60NGetCardNo commandReturn.cardexpiryDate length:" + (cr.cardexpiryDate == null ? 0 : cr.cardexpiryDate.length));
									Log.d(TAG,"MF60NGetCardNo commandReturn.Return_CardNo length:" + (cr.Return_CardNo == null ? 0 : cr.Return_CardNo.length));
									// The listener gets text built from the same bytes placed in
									// cr.
									listener.OnGetCardNoExpiryDate( new String( cr.Return_CardNo ), new String( cr.cardexpiryDate ) );
								}
								else
								{
									Log.d(TAG,"onError"+result.commResult.toDisplayName());
									listener.onError( -1, result.commResult.toDisplayName() );
								}
					}
					
					
					if(emvResult.execResult.equals(CommEnum.STARTEMVRESULT.REJECT)
							||emvResult.execResult.equals(CommEnum.STARTEMVRESULT.FAIL))
					{
						Log.d(TAG,"CommEnum.STARTEMVRESULT.REJECT");//拒绝
						listener.onError( -1, "Card reading failed" );
					}
					if(emvResult.execResult.equals(CommEnum.STARTEMVRESULT.FALLBACK))
					{
						Log.d(TAG,"CommEnum.STARTEMVRESULT.FALLBACK");//降级处理
						listener.onError( -1, "IC card downgrade operation" );
					}
				}
				else
				{
					if (emvResult.commResult.equals(CommEnum.COMMRET.TIMEOUT)) {
						Log.d(TAG,"CommEnum.COMMRET.TIMEOUT");
						listener.OnTimeout();
					}
					else
						
					if (emvResult.commResult.equals(CommEnum.COMMRET.CONNDISCONNECT)) {
						Log.d(TAG,"CommEnum.COMMRET.CONNDISCONNECT");
						listener.onDeviceUnPresent();
					}
					else
					{
						Log.d(TAG,"onError"+emvResult.commResult.toDisplayName());
						listener.onError( -1, emvResult.commResult.toDisplayName() );
					}
				}
			}
		}
		else
		{
			if (r.commResult.equals(CommEnum.COMMRET.TIMEOUT))
			{
				listener.OnTimeout();
			}
			else if ( r.commResult.equals( CommEnum.COMMRET.CONNDISCONNECT ) )
			{
				Log.d( TAG, "CommEnum.COMMRET.CONNDISCONNECT" );
				listener.onDeviceUnPresent();
			}
			else
			{
				Log.d(TAG,"onError"+r.commResult.toDisplayName());
				listener.onError( -1, r.commResult.toDisplayName() );
			}
		}
		return cr;
	}

	public void ReleaseDevice()
	{
		// Releases the library's device session through Controler.Destory.
		Controler.Destory();
	}

	/**
	 * Always fills "ksn". It fills "factor" and "cipher" only after a successful read has set
	 * lastpan, so before that the log shows null for them and the keys are absent.
	 */
	public HashMap<String, String> getDeviceIdentifyInfo() {

		Log.d(TAG,"getDeviceIdentifyInfo lastpan present:"+ (lastpan != null));
		StringBuilder sb = new StringBuilder();
		HashMap<String, String> seqdo = new HashMap<String, String>();

		String ksn = get_Ksn();
		sb.append("ksn:" + ksn);
		seqdo.put( "ksn", ksn );

		if( lastpan != null ) {
			GetTusnInfoResult rc = Controler.GetTusnInfo( lastpan );
			seqdo.put("factor",rc.random);
			seqdo.put("cipher",rc.sndata);
		}
		sb.append("factor:"+seqdo.get("factor"));
		sb.append("cipher:"+seqdo.get("cipher"));

		Log.d(TAG,"getDeviceIdentifyInfo:"+(sb));

		return seqdo;
	}

	/**
	 * Returns an empty map while posinforet is null. Otherwise posVer must be at least 4
	 * characters, because substring(0, 4) throws on shorter text.
	 */
	public HashMap<String, String> getDeviceKSNInfo() {
		HashMap<String, String> kse = new HashMap<String, String>();
		StringBuilder sb = new StringBuilder();
		if( posinforet != null ){


			String sn = get_Ksn();
			kse.put( "ksn", sn );

			// deviceType and deviceModel are both the first four characters, e.g. "M60F..." gives
			// "M60F" for each.
			String t = posinforet.posVer.substring( 0, 4 );
			kse.put( "deviceType", t );
			String p = posinforet.posVer.substring( 0, 4 );
			kse.put("deviceModel",p);
			String c = "Dorvafen";
			kse.put("company",c);
			String s = posinforet.posVer;
			kse.put("softversion",s);
		}
		sb.append("ksn:"+kse.get("ksn"));
		sb.append("deviceType:"+kse.get("deviceType"));
		sb.append("deviceModel:"+kse.get("deviceModel"));
		sb.append("company:"+kse.get("company"));
		sb.append("softversion:"+kse.get("softversion"));
		Log.d(TAG,"getDeviceKSNInfo:"+sb);
		return kse;
	}

	/**
	 * Besides returning the state, it fires OnDevicePresent or onDeviceUnPresent.
	 */
	public boolean isDevicePresent() 
	{
		boolean isConnected = Controler.posConnected();
		if( isConnected ) {
			listener.OnDevicePresent();
		} else {
			listener.onDeviceUnPresent();
		}
		return isConnected;
	}

	/**
	 * Passes the host reply to the EMV kernel, converting authData from hex text to bytes.
	 * Approval is signalled only when authcode is exactly "00", and bReturn holds the byte form of
	 * the kernel's authResult.
	 */
	public CommandReturn secondIssuance(String authcode, String authData) 
	{
		CommandReturn cr = new CommandReturn();
		
		byte[] authdata = Misc.asc2hex(authData, authData.length(), 0);
		boolean authResult = authcode.equals( "00" );
		cr.bReturn = Controler.EmvDealOnlineRsp(authResult, authdata, authdata.length).authResult.toByte();
		
		return cr;
	}
	


	public void setCommunicationListener(CommunicationListener listener) 
	{
		this.listener = listener;
	}

	/**
	 * Main read operation. The M60F path goes to readCardMP60N; otherwise one ReadCard request
	 * gathers card data and EMV tags, then PIN entry runs separately, and OnReadCard fires only
	 * when both succeed without cancel.
	 */
	public CommandReturn statEmvSwiper(int Mode, int pinkeyindex, int deskeyindex, int mackeyindex, int ctrlmode,
			byte[] tandom, String money, byte[] appenddata, int time,Transactioninfo info) {
		Log.d(TAG, "Mode:" + Mode);
		Log.d(TAG, "Pinkeyindex:" + pinkeyindex);
		Log.d(TAG,"DesKeyindex:" + deskeyindex);
		Log.d(TAG,"MacKeyindexint:"+ mackeyindex);
		Log.d(TAG,"Ctrlmode:"+ctrlmode);
		Log.d(TAG,"Tandom:"+Misc.hex2asc(tandom));
		Log.d(TAG,"Money:"+money);
		Log.d(TAG,"Appenddata:"+ Misc.hex2asc(appenddata));
		Log.d(TAG,"Time:"+time);
		Log.d(TAG,"Transactioninfo"+ info);

		if( isMP60NDevice() ) {
			return readCardMP60N( Mode, pinkeyindex, deskeyindex, mackeyindex, ctrlmode,
					tandom, money, appenddata, time, info );
		}
		else {

			CommandReturn cr = new CommandReturn();
			ReadCardParam prc = new ReadCardParam();
			// Forwards reader progress: step 1 goes to OnWaitingcard and step 2 to OnIcinsert, and
			// other steps are ignored.
			prc.setOnSteplistener( new ReadCardParam.onStepListener() {

				@Override
				public void onStep( byte step )
				{
					switch (step)
					{
						case 1: listener.OnWaitingcard(); break;
						case 2: listener.OnIcinsert(); break;
						default:
							break;
					}
				}
			} );
			
			long amount = Long.parseLong( money );
			// The transaction type comes from info when it provides one; otherwise it is a sale.
			if( info != null && info.getTransType() != null) {
				Log.d(TAG,"GetTransType:"+info.getTransType());
				prc.setTransType( info.getTransType() );
			}
			else
			{
				prc.setTransType( CommEnum.TRANSTYPE.FUNC_SALE);
			}

			// Seconds are narrowed to a byte, so values above 127 wrap, e.g. 200000 ms gives 200,
			// stored as -56.
			prc.setCardTimeout( (byte) (time / 1000) );
			prc.setAmount( amount );

			prc.setLsh( Misc.hex2asc(tandom) );
			Log.w(TAG, "statEmvSwiper: PINkeyindex=" + pinkeyindex);
			// ReadCard is told not to collect a PIN; InputPin below collects it instead.
			prc.setPinInput( (byte)(0) );
			ArrayList<String>  tagstrs = new ArrayList<String>();
			tagstrs.add(EmvTagDef.EMV_TAG_9F26_IC_AC); //卡片的应用密文,AC
			tagstrs.add(EmvTagDef.EMV_TAG_9F27_IC_CID); //卡应用数据, CID
			tagstrs.add(EmvTagDef.EMV_TAG_9F10_IC_ISSAPPDATA); //IAD
			tagstrs.add(EmvTagDef.EMV_TAG_9F37_TM_UNPNUM); //不可预知数，需后台打入
			tagstrs.add(EmvTagDef.EMV_TAG_9F36_IC_ATC); //ATC
			tagstrs.add(EmvTagDef.EMV_TAG_95_TM_TVR); //TVR
			tagstrs.add(EmvTagDef.EMV_TAG_9A_TM_TRANSDATE); //TRANS_DATE
			tagstrs.add(EmvTagDef.EMV_TAG_9C_TM_TRANSTYPE); //TRANS_TYPE；
			tagstrs.add(EmvTagDef.EMV_TAG_9F02_TM_AUTHAMNTN); //金额由后台导入,AMT_AUTH
			tagstrs.add(EmvTagDef.EMV_TAG_5F2A_TM_CURCODE); //交易币种
			tagstrs.add(EmvTagDef.EMV_TAG_82_IC_AIP); //AIP
			tagstrs.add(EmvTagDef.EMV_TAG_9F1A_TM_CNTRYCODE); //终端所在国
			tagstrs.add(EmvTagDef.EMV_TAG_9F03_TM_OTHERAMNTN); //BCD码，交易金额由后台导入,
			tagstrs.add(EmvTagDef.EMV_TAG_9F33_TM_CAP); //终端性能
			tagstrs.add(EmvTagDef.EMV_TAG_9F34_TM_CVMRESULT); //CVM_RST
			tagstrs.add(EmvTagDef.EMV_TAG_9F35_TM_TERMTYPE); //终端类型
			tagstrs.add(EmvTagDef.EMV_TAG_9F1E_TM_IFDSN); //IFD_SN
			tagstrs.add(EmvTagDef.EMV_TAG_84_IC_DFNAME); //ANS应用标识符
			tagstrs.add(EmvTagDef.EMV_TAG_9F09_TM_APPVERNO); //PBOC_APPVERNO
			tagstrs.add(EmvTagDef.EMV_TAG_9F63_TM_BIN); //BIN
			tagstrs.add(EmvTagDef.EMV_TAG_9F41_TM_TRSEQCNTR); //SEQ
			
        	prc.setTags( tagstrs );

			ReadCardResult r = Controler.ReadCard( prc );
			Log.d(TAG,"ReadCardResult:" + r.commResult);

			if (r.commResult!=CommEnum.COMMRET.NOERROR) 
			{
				// Same negated-ordinal error code as in GetCardNo.
				listener.onError( r.commResult.ordinal() * -1, r.commResult.toDisplayName() );
				return cr;
			}
			
			// Type 0 reports a cancel, and unknown types get CardType -1 plus onError code 1. Data
			// is filled below only if isSucc also holds.
			switch (r.cardType) {
			case 0:
				listener.onCancleStatEmvSwiper();
				break;
			case 1:
				cr.CardType = 0 ;
				break;
			case 2:
				cr.CardType = 1;
				break;
			case 3:
				cr.CardType = 3 ;
				break;
			case 5:
				listener.OnTimeout();
				break;
			case 6:
				listener.onError( 0, "Card reading error" );
				break;
			default:
				cr.CardType = -1;
				listener.onError( 1, "Card reading error 2" );
				break;
			}
		 	if (r.isSucc())          
		 	{
				cr.EmvDataInfo =   r.GetBytes(ReadCardResult.Tag.icData.toByte());
				cr.cardexpiryDate=  r.GetBytes(ReadCardResult.Tag.expData.toByte());
		 		cr.CardSerial = r.GetBytes( ReadCardResult.Tag.pansn.toByte() );
		 		cr.Return_CardNo  =  r.GetBytes( ReadCardResult.Tag.pan.toByte());
		 		cr.Return_Track2  =  r.GetBytes( ReadCardResult.Tag.track2.toByte());
		 		cr.Return_Track3  =  r.GetBytes( ReadCardResult.Tag.track3.toByte());

		 		// When randomdata is null, lastrandom keeps the value from an earlier read, and
		 		// that value goes into the PIN tail.
		 		if( r.randomdata != null ) {
					cr.Return_PSAMRandom  =   Misc.asc2hex( r.randomdata, r.randomdata.length(), 0 );
					lastrandom = cr.Return_PSAMRandom;
				}
		 		cr.Return_PSAMMAC     =   r.GetBytes( ReadCardResult.Tag.mac.toByte()    );
		        cr.Return_PSAMNo      =   ksnret.padid.getBytes();
		 		// A contactless card with pinkeyindex 1 skips PIN entry and leaves Return_PSAMPIN
		 		// null.
		 		if( r.cardType == 3 && pinkeyindex == 1 )
		 		{
		 			cr.Return_PSAMPIN = null;
		 		 }
		 		else {
					// Builds a 12-byte buffer: bytes 0-7 receive the PIN block and bytes 8-11 the
					// first four bytes of lastrandom.
					cr.Return_PSAMPIN   =  Misc.asc2hex( "FFFFFFFFFFFFFFFFFFFFFFFF",24,0 );
					byte pinlen = 12;
					// The maximum PIN length defaults to 12 and is replaced only when info gives a
					// non-zero value; entry waits up to 60 seconds and is tied to r.pan.
					if( info != null && info.getPinMaxLen() != 0 ) {
						Log.d(TAG,"getPinMaxLen:"+info.getPinMaxLen());
						pinlen = (byte) info.getPinMaxLen();
					}

					InputPinResult pr = Controler.InputPin( pinlen,
							(byte) 60, r.pan );
					// A cancel key ends the read with onCancleStatEmvSwiper and no OnReadCard.
					if (pr.keyType == CommEnum.POSKEYTYPE.CANCEL)
					{
						listener.onCancleStatEmvSwiper();
						return cr;
					}

					// An empty PIN (length 0) leaves Return_PSAMPIN null instead of a padded
					// block.
					if( pr.pwdLen > 0 )
					{
						Misc.memcpy( cr.Return_PSAMPIN, 0, pr.pinBlock, 0, 8 );
						Misc.memcpy( cr.Return_PSAMPIN, 8, lastrandom, 0, 4 ); //8  PIN block + 4 Random
		                Log.d(TAG, "Return_PSAMPIN length:" + cr.Return_PSAMPIN.length);
		            }
		            else
					{
						cr.Return_PSAMPIN = null;
						Log.w(TAG, "Return_PSAMPIN  = null");
					}
				}
		         
		        cr.Return_Ksn       =   get_Ksn();  
		        


		        // Overwrites the card number and expiry on every successful read, so
		        // getDeviceIdentifyInfo always uses the most recent card.
		        lastpan     =   r.pan;                    //used by getDeviceIdentifyInfo
				lastexpData =   r.expData;
				listener.OnReadCard( cr );
			}

			return cr;
		}
	}

}
