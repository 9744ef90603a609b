/*
 * Helpers for the transaction elements and for logging. The date and time methods supply the
 * elements' default values. toHexString formats their length bytes. binaryStr2Byte converts an
 * 8-bit binary string to an int. The file methods choose external storage when it is mounted,
 * otherwise the data directory, and create the paxcswiper folder under it. write appends text to
 * the log.txt file there.
 */
package com.pax.cswiper.util;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Util {
	
	/**
	 * 获取当前日期
	 * @return
	 */
	public static String getCurrentDate() {
		Date df = new Date();
		SimpleDateFormat dfformat = new SimpleDateFormat("yyyyMMdd");
		return dfformat.format(df);
	}
	
	/**
	 * 获取当前时间
	 * @return
	 */
	public static String getCurrentTime() {
		Date df = new Date();
		SimpleDateFormat dfformat = new SimpleDateFormat("HHmmss");
		return dfformat.format(df);
	}
	
	/**
	 * Any character other than '1' counts as 0, so "10000001" gives 129 and "1x000001" also gives
	 * 129. Results range from 0 to 255. A null input throws NullPointerException before the length
	 * check.
	 */
	public static int binaryStr2Byte(String binary) throws RuntimeException {
		if (binary.length() != 8) {
			throw new RuntimeException("格式不对，请传入8个二进制bit位");
		}
		char[] c = binary.toCharArray();
		byte[] b = new byte[8];

		for (int i = 0; i < binary.length(); i++) {
			if (c[i] == '1') {
				b[i] = (byte) 1;
			} else {
				b[i] = (byte) 0;
			}
		}
		return b[0] * 128 + b[1] * 64 + b[2] * 32 + b[3] * 16 + b[4] * 8 + b[5] * 4 + b[6] * 2 + b[7];
	}
	
	/**
	 * Pads the result to an even number of lower-case digits: 5 gives "05", 200 gives "c8", 300
	 * gives "012c" and 4096 gives "1000". A negative input takes the first branch. Values of 65536
	 * or more return a Chinese error message instead of hex digits, and callers would place that
	 * message in the data unchanged.
	 */
	public static String toHexString(int i) {
		String result = "";
		if (i < 16) {
			result = "0" +Integer.toHexString(i);
		} else if (i >= 16 && i < 256) {
			result = Integer.toHexString(i);
		} else if (i >= 256 && i < 4096) {
			result = "0"+Integer.toHexString(i);
		}else if (i >= 4096 && i < 65536) {
			result = Integer.toHexString(i);
		}
		else {
			result = "数据表示超过2字节范围";
		}
		return result;
	}	
	
    /**
     * Chooses the external storage root when hasSDCard reports it mounted, otherwise the data
     * directory.
     */
    public static String getRootFilePath() { 
        if (hasSDCard()) { 
            return android.os.Environment.getExternalStorageDirectory().getAbsolutePath();// 取得sdcard文件路径 
        } else { 
            return android.os.Environment.getDataDirectory().getAbsolutePath(); 
        } 
    } 
    
    public static boolean hasSDCard() { // 判断是否插入了SDCard 
        String status = Environment.getExternalStorageState(); 
        if (!Environment.MEDIA_MOUNTED.equalsIgnoreCase(status)) { 
            return false; 
        } else { 
            return true; 
        } 
    } 
    
    /**
     * Creates the whole path, including missing parents, only when it does not exist yet.
     */
    public static void isDirectory(String path){
        File file = new File(path);  
        if  (!file .exists()){
            file.mkdirs();
        }
    }
    
    //the function is to get the absolute path of the log file.
    public static String getFile() {
        isDirectory(getRootFilePath() + "/paxcswiper");   
        File file = new File(getRootFilePath() + "/paxcswiper" + "/log.txt");  
      return  file.toString();    
    }
  
    /**
     * The method is synchronized on the Util class, so concurrent calls within one process append
     * one after another. Each call opens the file in append mode and closes it in the finally
     * block. An IOException is only printed. No newline is added, so callers must include their
     * own separators.
     */
    public synchronized static void write(String info) {

        try {
            FileWriter fw = new FileWriter(getFile(), true);
            try {
                fw.write(info);
            } finally {
                fw.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
