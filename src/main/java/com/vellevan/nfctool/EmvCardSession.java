package com.vellevan.nfctool;

import android.annotation.SuppressLint;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import com.vellevan.nfctool.ApduResponse.CardChannel;
import com.vellevan.nfctool.ApduResponse.StatusResponse;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class EmvCardSession
{
  public CardChannel channel;
  public TlvData tlv;
  public String[] responses;
  public static String getRealTerminalCapabilities;
  public static int CardNumLen;
  public static int start;

  @SuppressLint({"SimpleDateFormat"})
  public EmvCardSession(Tag NFCTag, TlvData tlv)
  {
    IsoDep iso = IsoDep.get(NFCTag);
    this.channel = new CardChannel(iso);
    this.tlv = new TlvData();
    this.tlv = tlv;

    tlv.appendData("9F660436000080");//Terminal Transaction Qualifiers
    tlv.appendData("9F270180");//Cryptogram Information Data
    tlv.appendData("9F0306000000000000");//AmountOther
    tlv.appendData("9F1A020156");//Terminal Country Code
    tlv.appendData("95050000000000");//Terminal Verification Result
    tlv.appendData("5F2A020156");//Transaction Currency Code
    tlv.appendData("9C0100");//Transaction Type
    tlv.appendData(new StringBuilder().append("9F3704").append(HexCryptoUtils.randomHex(8)).toString());// n8.随机数Unpredeterminednumber
    tlv.appendData("9F4E144368696E61505453000000000000000000000000");//Merchant Name.
    tlv.appendData("9F3303E0E1C8");//Terminal Capabilities
    tlv.appendData("9B02E800");//Transaction Status Information
    tlv.appendData("9F09020020");//Application version
    tlv.appendData("9F1E083344343531313233");//Interface Device Serial Number
    tlv.appendData("9F4005FF00F0A001");//Additional Terminal Capabilities
    tlv.appendData("9F3403020300");//CVM Results
    tlv.appendData("9F350122");//Terminal Type
    tlv.appendData("9F390105");//POS Entry Mode
    tlv.appendData("9F410400001294");//Transaction Sequence Counter
    tlv.appendData("DF600100");
    tlv.appendData("DF690100");

    tlv.appendData("9F631030333039303031300080B00000000000");//9F63	卡产品标识信息
    SimpleDateFormat simple = new SimpleDateFormat("yyMMdd");
    SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");
    tlv.appendData(new StringBuilder().append("9A03").append(simple.format(new Date())).toString());//Transaction Date
    tlv.appendData(new StringBuilder().append("9F2103").append(timeFormat.format(new Date())).toString());//Transaction Time
  }

  public Boolean runCardAuth()
    throws Exception
  {
    StatusResponse PPSE = this.channel.selectEnvironment();

    if ((PPSE.isSuccess()) && (PPSE.toString().substring(PPSE.toString().length() - 4).equals("9000")))
      this.tlv.appendData(PPSE.toString());
    else {
      this.tlv.status = false;
      this.channel.close();
      return Boolean.valueOf(false);
    }

    if (!this.tlv.containsT("4F"))
    {
      StatusResponse AID = this.channel.readRecord(1);//read record returns

      if ((!AID.isSuccess()) || (!AID.toString().substring(AID.toString().length() - 4).equals("9000"))) {
        this.tlv.status = false;
        this.channel.close();
        return Boolean.valueOf(false);
      }
      this.tlv.appendData(AID.toString().substring(0, AID.toString().length() - 4));
    }

    String AIDS = this.tlv.findVWithT("4F");
    this.tlv.appendData(new StringBuilder().append("9F0608").append(AIDS).toString());

    StatusResponse PPSEResponse = this.channel.transmit(HexUtil.fromHexString(AIDS));

    if ((PPSEResponse.isSuccess()) && (PPSEResponse.toString().substring(PPSEResponse.toString().length() - 4).equals("9000"))) {
      this.tlv.appendData(PPSEResponse.toString().substring(0, PPSEResponse.toString().length() - 4));
    }
    else {
      this.tlv.status = false;
      this.channel.close();
      return Boolean.valueOf(false);
    }

    StatusResponse ARQC = this.channel.generateArqc(this.tlv);//Compute ARQC

    if ((ARQC.isSuccess()) && (ARQC.toString().substring(ARQC.toString().length() - 4).equals("9000"))) {
      this.tlv.appendData(ARQC.toString().substring(0, ARQC.toString().length() - 4));
      if (ARQC.toString().startsWith("80"))
      {
        String temp = this.tlv.findVWithT("80");

        this.tlv.appendData(new StringBuilder().append("8202").append(temp.substring(0, 4)).toString());//AIP
        int len = (temp.length() - 4) / 2;

        this.tlv.appendData(new StringBuilder().append("94").append(String.format("%02X", new Object[] { Integer.valueOf(len) })).append(temp.substring(4)).toString());
      }
      return Boolean.valueOf(true);
    }
    this.tlv.status = false;
    this.channel.close();
    return Boolean.valueOf(false);
  }

  public Boolean readRecords()
    throws Exception
  {
    String temp = this.tlv.findVWithT("94");

    if (temp == null) {
      this.tlv.status = false;
      this.channel.close();
      return Boolean.valueOf(false);
    }

    String[] orderRecords = HexCryptoUtils.parseOrderRecords(temp);
    StatusResponse[] ssr = new StatusResponse[orderRecords.length];
    this.responses = new String[orderRecords.length];
    int i = 0;

    while (i < orderRecords.length)
    {
      ssr[i] = this.channel.sendHex(orderRecords[i]);

      if ((ssr[i].isSuccess()) && (ssr[i].toString().substring(ssr[i].toString().length() - 4).equals("9000"))) {
        this.responses[i] = ssr[i].toString();
        this.tlv.appendData(this.responses[i]);
        i++;
      } else {
        this.tlv.status = false;
        this.channel.close();
        return Boolean.valueOf(false);
      }
    }

    return Boolean.valueOf(true);
  }

  public TlvData getTlv()
  {
    return this.tlv; }

  public TlvData readCard(String amount) {
    if (!this.channel.open().equals("ok")) {
      this.tlv.status = false;
      return null;
    }
    this.tlv.appendData(new StringBuilder().append("9F0206").append(amount).toString());
    try {
      if (!runCardAuth().booleanValue()) {
        this.tlv.status = false;
        return null;
      }
      if (this.tlv.containsT("94"))
        if (!readRecords().booleanValue()) {
          this.tlv.status = false;
          return null;
        }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.tlv.status = false;
      return null;
    }

    this.tlv.status = true;
    return getTlv();
  }
}
