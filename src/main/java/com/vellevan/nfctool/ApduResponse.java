package com.vellevan.nfctool;

import android.nfc.tech.IsoDep;

import com.vellevan.util.EncryptUtil;

public class ApduResponse
{
  public static final byte[] ZERO_DATA = { 0 };
  public byte[] data;

  public ApduResponse(byte[] responseData) {
    if (responseData == null) {
      responseData = ZERO_DATA;
    }
    this.data = responseData;
    int length = responseData.length;
  }

  @Override
  public String toString()
  {
    return HexUtil.toHexString(this.data, this.data.length);
  }

  public static final class StatusResponse extends ApduResponse
  {
    public static final byte[] FALLBACK_SW = { 111, 0 };
    public static final byte[] EMPTY = new byte[0];

    public boolean matchesStatus(short targetStatus) {
      return getStatusWord() == targetStatus;
    }

    public StatusResponse(byte[] paramArrayOfByte)
    {
      super(paramArrayOfByte == null || paramArrayOfByte.length < 2 ? FALLBACK_SW : paramArrayOfByte);
    }

    public short getStatusWord()
    {
      return (short)(this.data[(this.data.length - 2)] << 8 | this.data[(this.data.length - 1)] & 0xFF);
    }
    public boolean isSuccess() {
      return matchesStatus((short) -28672);
    }

  }

  public static final class RawResponse extends ApduResponse
  {
    public RawResponse(byte[] data)
    {
      super(data);
    }
  }

  public static final class CardChannel
  {
    public final IsoDep isoDep;
    public ApduResponse.RawResponse ATS;

    public CardChannel(IsoDep isoDep)
    {
      this.isoDep = isoDep;
      this.ATS = new ApduResponse.RawResponse(isoDep.getTag().getId());
    }

    public String open()
    {
      try
      {
        int i = EncryptUtil.connect(this.isoDep);
        if (i == 0) {
          return "ok";
        }
        return "faile";
      }
      catch (Exception e) {
        return e.toString() + ":" + e.getMessage(); }
    }

    public String close()
    {
      try
      {
        int i = EncryptUtil.clo(this.isoDep);
        if (i == 0) {
          return "ok";
        }
        return "failed";
      }
      catch (Exception e) {
        return e.toString() + ":" + e.getMessage(); }
    }
    //选择支付环境
    public ApduResponse.StatusResponse selectEnvironment()
    {
      return new ApduResponse.StatusResponse(EncryptUtil.bf(this.isoDep, 14));
    }

    public ApduResponse.StatusResponse readRecord(int i)//=1
    {
      try {
        HexCryptoUtils.toHexPadded(9, 2);
      } catch (Exception localException) {
      }
      byte p2 = (byte)(i << 3 | 0x4);
      return new ApduResponse.StatusResponse(EncryptUtil.readRecord(this.isoDep, p2));
    }

    public ApduResponse.StatusResponse sendHex(String APDUData)
    {
      byte[] cmd = HexUtil.fromHexString(APDUData);
      cmd = EncryptUtil.tr(this.isoDep, cmd);

      return new ApduResponse.StatusResponse(cmd);
    }

    public ApduResponse.StatusResponse transmit(byte[] cmd)
    {
      try {
        HexCryptoUtils.randomHex(3);
      }
      catch (Exception localException)
      {
      }

      return new ApduResponse.StatusResponse(EncryptUtil.select(this.isoDep, cmd, cmd.length));
    }

    public ApduResponse.StatusResponse generateArqc(TlvData tlv) {
      String f9F38 = tlv.findVWithT("9F38");

      return new ApduResponse.StatusResponse(EncryptUtil.gp(f9F38, tlv.getHM(), this.isoDep));
    }
  }
}
