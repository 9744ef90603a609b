package com.vellevan.nfctool;

import java.util.Locale;

public class HexUtil {
    public static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    public static byte[] fromHexString(String paramString) {
        String s = paramString.trim().replace(" ", "").toUpperCase(Locale.US);
        byte[] arrayOfByte = new byte[s.length() / 2];
        for (int i = 0; i < arrayOfByte.length; i++) {
            int j = i * 2;
            arrayOfByte[i] = ((byte)(Integer.decode("0x" + s.substring(j, j + 1) + s.substring(j + 1, j + 2)).intValue() & 0xFF));
        }
        return arrayOfByte;
    }

    public static String toHexString(byte[] paramArrayOfByte, int paramInt) {
        StringBuilder localStringBuilder = new StringBuilder();
        for (int i = 0; i < paramInt; i++)
        {
            localStringBuilder.append(HEX_CHARS[((paramArrayOfByte[i] & 0xFF) >> 4)]);
            localStringBuilder.append(HEX_CHARS[(paramArrayOfByte[i] & 0xF)]);
        }
        return localStringBuilder.toString().trim().toUpperCase(Locale.US);
    }
}
