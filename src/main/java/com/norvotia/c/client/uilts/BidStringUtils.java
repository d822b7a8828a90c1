package com.norvotia.c.client.uilts;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formatting helpers for bid text.
 */
public class BidStringUtils {
	/**
	 * 字符串部分中间隐藏
	 * @param endLenth 保留在开头的字符数
	 * @param endstr   原字符串
	 * @param length   保留在尾部的字符数
	 */
	public static String StrCentreHide(int endLenth, String endstr, int length) {
		String str = "";
		int strLength = endstr.length(); // 取得字符串长度
		// For example, StrCentreHide(3, "abcdefghijk", 4) returns "abc**********hijk". Exactly ten
		// stars are always inserted, however many characters are hidden. Strings not longer than
		// both ends together come back unchanged. A null string throws.
		if (strLength > endLenth + length) {
			for (int i = 0; i < 10; i++) {
				str = str + "*";
			}
			str = endstr.substring(0, endLenth) + str
					+ endstr.substring(strLength - length, strLength);
		} else {
			str = endstr;
		}
		return str;
	}

	/**
	 * 验证长度，大于指定长度，retainn留下从开头计算的字数，超出的用..标注
	 */
	public static String StrEndOmit(String strDate, int retainn) {
		String str = "";
		if (strDate == null || "".equals(strDate)) {
			str = "";
		} else {
			// For example, StrEndOmit("abcdef", 4) returns "abcd..". Null and "" both return "".
			if (strDate.length() > retainn) {
				str = strDate.substring(0, retainn) + "..";
			} else {
				str = strDate;
			}
		}
		return str;
	}

	// Remove0("1238545.111100");//输出1238545.1111
	public static String Remove0(String  text){
		// Examples: "3.10" becomes "3.1", "3.00" becomes "3", and text with no dot is returned
		// as-is. ".000" becomes "". Null throws.
		String retStr=text;
		int loc = text.indexOf(".");//loc 为小数点在原来字符串的位置
		if (loc != -1) //不存在小数点返回的-1
		{
			int begin=text.length()-1;//获取小数点后面倒数第一个字符串的位置
			while (begin>=loc&&text.charAt(begin)=='0')//从后面开始判断是否为0 如果为.表示一直到了小数点开始的位置，或者不等于0也会停止
				begin--;//如果等于0，得继续往前找
			if(text.charAt(begin)=='.')//解决00.0000这种情况 如果到这里的话，begin只想的是小数点的前一个字符串
				begin--;
			retStr=text.substring(0,begin+1);//去掉后面的0 因为substring去头不去尾
		}
		return retStr;
	}
	//保留两位小数
	public static String formatValue(double v) {
		// Always two decimals with at least one integer digit: 0.5 gives "0.50". Uses
		// DecimalFormat's default half-even rounding and always a '.' decimal separator.
		DecimalFormat decimalFormat = new DecimalFormat("###0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
		return decimalFormat.format(v); //format 返回的是字符串
	}
	//小于1000原样返回，超过1000保留一位小数加k
	public static String formatNumer(int number) {
		if(number<1000) {
			return Integer.toString(number);
		}else {
			// Truncates rather than rounds. 12345 gives q=123, so "12.3k", and 1999 gives "1.9k".
			// Negative numbers always take the first branch.
			int q=number/100;
			return (q/10)+"."+(q%10)+"k";
		}
	}
}
