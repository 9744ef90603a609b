package com.vellevan.nfctool;

import com.vellevan.util.EncryptUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TlvData implements Serializable
{
  public static final long serialVersionUID = -2084481825809346019L;
  public boolean status;
  public HashMap<String, String> hashmap = new HashMap();

  public TlvData(String TLVData)
  {
    appendData(TLVData);
  }

  public TlvData()
  {
    this.status = false;
  }

  public boolean appendARQC(String ARQC) {
    if (ARQC.isEmpty())
      return false;
    if (ARQC.substring(0, 2).equals("80"))
    {
      this.hashmap.put("9F27", ARQC.substring(4, 6));//CID
      this.hashmap.put("9F36", ARQC.substring(6, 10));//ATC
      this.hashmap.put("9F26", ARQC.substring(10, 26));//应用密文
      if (ARQC.length() > 26)
        this.hashmap.put("9F10", ARQC.substring(26, ARQC.length()));//Issuer Application Data
      return true;
    }
    return false;
  }

  public void appendData(String TLVData)
  {
    if (TLVData.startsWith("FFFF"))
    {
      String Tlv1 = TLVData.substring(0, 4);
      String Tlv2 = TLVData.substring(6, Integer.parseInt(TLVData.substring(4, 6), 16) * 2 + 6);
      this.hashmap.put(Tlv1, Tlv2);
      return;
    }

    HashMap<String, String> hmt = EncryptUtil.gh(TLVData);

    for (String key : hmt.keySet()) {
      if ("57".equals(key))
        if (!this.hashmap.containsKey("5F24")) {
          String temp = EncryptUtil.g57(hmt);
          String ed = temp.substring(temp.indexOf("D") + 1, temp.indexOf("D") + 1 + 4);

          appendData(new StringBuilder().append("5F2402").append(ed).toString());
        }
    }
    this.hashmap.putAll(hmt);
  }

  public boolean appendTC(String TC) {
    if (TC.isEmpty()) {
      return false;
    }
    if (TC.substring(0, 2).equals("80")) {
      return true;
    }
    return false;
  }

  public boolean containsT(String T) {
    if (this.hashmap.containsKey(T))
      return true;
    return false;
  }
  //获取T-L-V
  public String findTLVWithT(String Tag)
  {
    if (this.hashmap.containsKey(Tag))
    {
      if (( this.hashmap.get(Tag)).length() / 2 >= 128) {
        return new StringBuilder().append(Tag).append("81").append(String.format("%02X", new Object[] { Integer.valueOf(this.hashmap.get(Tag).length() / 2) })).append(this.hashmap.get(Tag)).toString();
      }

      return new StringBuilder().append(Tag).append(String.format("%02X", new Object[] { Integer.valueOf(this.hashmap.get(Tag).length() / 2) })).append(this.hashmap.get(Tag)).toString();
    }

    return "";
  }

  //获取V
  public String findVWithT(String Tag)
  {
    if (this.hashmap.containsKey(Tag)) {
      if (Tag.equals("9F38"))
        return EncryptUtil.g38(this.hashmap);
      if (Tag.equals("4F"))
        return EncryptUtil.g4f(this.hashmap);
      if (Tag.equals("80"))
        return EncryptUtil.g80(this.hashmap);
      if (Tag.equals("94"))
        return EncryptUtil.g94(this.hashmap);
    }
    else {
      return null;
    }
    return this.hashmap.get(Tag);
  }
  //获取所有
  public String[] getAll() {
    String[] list = new String[this.hashmap.size()];
    int i = 0;
    for (Map.Entry entry : this.hashmap.entrySet()) {
      String key = (String)entry.getKey();
      String value = (String)entry.getValue();

      if (value.length() / 2 >= 128) {
        list[i] = new StringBuilder().append(key).append("81").append(String.format("%02X", new Object[] { Integer.valueOf(value.length() / 2) })).append(value).toString();
      }
      else {
        list[i] = new StringBuilder().append(key).append(String.format("%02X", new Object[] { Integer.valueOf(value.length() / 2) })).append(value).toString();
      }
      i++;
    }
    return list;
  }

  public HashMap<String, String> getHM() {
    return this.hashmap;
  }

  public int num() {
    return this.hashmap.size();
  }
  //获取长度
  public int sizeof(String Tag) {
    if (this.hashmap.containsKey(Tag)) {
      return this.hashmap.get(Tag).length();
    }
    return 0;
  }
}
