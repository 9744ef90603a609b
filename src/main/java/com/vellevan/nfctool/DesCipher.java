package com.vellevan.nfctool;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class DesCipher
{
  public static byte[] tripleDesEncrypt(String strData, String strKey)
    throws Exception
  {
    byte[] key = HexCryptoUtils.packNibbles(strKey.getBytes());
    byte[] data = HexCryptoUtils.packNibbles(strData.getBytes());
    byte[] sessionKey = new byte[24];
    System.arraycopy(key, 0, sessionKey, 0, 16);
    System.arraycopy(key, 0, sessionKey, 16, 8);
    SecretKey deskey = new SecretKeySpec(sessionKey, "DESede");
    Cipher c = Cipher.getInstance("DESede/ECB/NOPADDING");
    c.init(Cipher.ENCRYPT_MODE, deskey);
    byte[] mac = new byte[c.getOutputSize(data.length)];
    int len = c.update(data, 0, data.length, mac, 0);
    c.doFinal(mac, len);
    return mac;
  }

  public static byte[] tripleDesDecrypt(String strData, String strKey)
    throws Exception
  {
    byte[] key = HexCryptoUtils.packNibbles(strKey.getBytes());
    byte[] data = HexCryptoUtils.packNibbles(strData.getBytes());
    byte[] sessionKey = new byte[24];
    System.arraycopy(key, 0, sessionKey, 0, 16);
    System.arraycopy(key, 0, sessionKey, 16, 8);
    SecretKey deskey = new SecretKeySpec(sessionKey, "DESede");
    Cipher c = Cipher.getInstance("DESede/ECB/NOPADDING");
    c.init(Cipher.DECRYPT_MODE, deskey);
    byte[] md5data = new byte[c.getOutputSize(data.length)];
    int len = c.update(data, 0, data.length, md5data, 0);
    c.doFinal(md5data, len);
    return md5data;
  }

  public static byte[] desEncrypt(String strData, String strKey)
    throws Exception
  {
    byte[] data = HexCryptoUtils.packNibbles(strData.getBytes());
    byte[] temp = new byte[8];
    System.arraycopy(HexCryptoUtils.packNibbles(strKey.getBytes()), 0, temp, 0, 8);
    SecretKey deskey = new SecretKeySpec(temp, "DES");
    Cipher c = Cipher.getInstance("DES/ECB/NOPADDING");
    c.init(Cipher.ENCRYPT_MODE, deskey);
    byte[] mac = new byte[c.getOutputSize(data.length)];
    int len = c.update(data, 0, data.length, mac, 0);
    c.doFinal(mac, len);
    return mac;
  }
}
