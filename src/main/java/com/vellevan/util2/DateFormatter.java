/*
 * Builds a new SimpleDateFormat from the pattern on each call and passes it to
 * LogMessages.formatNow.
 */
package com.vellevan.util2;

import java.text.SimpleDateFormat;

import app.util2.LogMessages;

public class DateFormatter {
	static public String format(String pattern){
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		String text=LogMessages.formatNow(format);
		return text;
	}
}
