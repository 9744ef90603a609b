/*
 * Shares fixed SimpleDateFormat instances and builds random uppercase hex strings.
 */
package com.vellevan.crypto;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Random;

import app.util2.LogMessages;

/**
 * 常用的时间日期格式
 * 
 */
@SuppressLint("SimpleDateFormat")
public class TimeFormats {
	/**
	 * These formatters are shared static objects, and SimpleDateFormat keeps internal state, so
	 * threads must not use one instance at the same time.
	 */
	public static SimpleDateFormat compactDateTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	public static SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");
	public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
	@SuppressLint("SimpleDateFormat")
	public static SimpleDateFormat millisDateTimeFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");

	/**
	 * 生成随机的16进制序列
	 */
	public static String randomHex(int count) {
		String output = "";

		for (int i = 0; i < count; i++) {
			// nextInt(16) is 0 to 15, so each step adds exactly one uppercase hex digit; for
			// example, 11 gives B.
			output = LogMessages.concatPlain(output, Integer.toHexString(new Random().nextInt(16)).toUpperCase());// 16进制hex
		}
		
		return output.substring(0,count);
	}
}
