package com.vellevan.util2;

import app.util2.LogMessages;

/*
 * 文本补齐的工具类
 */
public class PadUtils {
	/*对于字符进行左侧补0的对齐操作
	* 参数1：  文本数据
	* 参数2：  对齐的文本长度
	*/
	static public String padLeft(String input,int width){
		String pad="";
		// Longer input is returned unchanged, never cut: ("7", 3) gives "007".
		for (int i=input.length(); i<width;i++){
			//前面不够的用0补齐
			pad=LogMessages.concatPlain( pad,"0");
		}
		String output= LogMessages.concatPlain( pad, input);
		return output;
	}

	/**
	 * 右侧补0
	 * @param input  输入的文本数据
	 * @param width 对齐的文本长度
	 */
	static public String padRight(String input,int width){
		String pad="";
		// Same rule on the right: ("7", 3) gives "700".
		for (int i=input.length(); i<width;i++){
			pad=LogMessages.concatPlain( pad,"0");
		}
		String output= LogMessages.concatPlain( input, pad);
		return output;
	}
}
