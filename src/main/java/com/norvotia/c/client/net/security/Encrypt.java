/*
 * Hashes strings to lowercase hex digests, converts strings to and from Base64 without line
 * breaks, and builds a three-part dot-joined string from two Base64 parts and a SHA-256 hex
 * digest. Encrypt and bytes2Hex feed getJwtString, and main only prints sample outputs.
 */
package com.norvotia.c.client.net.security;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Encrypt {
	public static String Encrypt(String sSrc, String encName) {
		MessageDigest md = null;
		String strDes = null;
		byte[] bt = sSrc.getBytes();
		try {
			// A null or empty algorithm name falls back to SHA-256. An unknown name makes
			// getInstance throw, and the method then returns null. The input bytes use the
			// platform default charset.
			if (encName == null || encName.equals("")) {
				encName = "SHA-256";
			}
			md = MessageDigest.getInstance(encName);
			md.update(bt);
			strDes = bytes2Hex(md.digest()); // to HexString
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
		return strDes;
	}

	public static String bytes2Hex(byte[] bts) {
		String des = "";
		String tmp = null;
		for (int i = 0; i < bts.length; i++) {
			// Masking with 0xFF turns a negative byte such as -1 into 255, so it prints as "ff". A
			// single-digit result such as "a" gets a leading zero, giving two hex characters per
			// byte.
			tmp = (Integer.toHexString(bts[i] & 0xFF));
			if (tmp.length() == 1) {
				des += "0";
			}
			des += tmp;
		}
		return des;
	}

	public static String encodeBase64String(String source) throws UnsupportedEncodingException {
		String base64Str = Base64.encodeToString(source.getBytes("UTF-8"), Base64.NO_WRAP);
		return base64Str;
	}

	public static String decodeBase64String(String source) throws UnsupportedEncodingException {
		String jsonStr = new String(Base64.decode(source, Base64.NO_WRAP));
		return jsonStr;
	}

	public static String getJwtString(String header_64, String payload_64, String signString) {

		String signWhole_64 ;

		System.out.println("header_64:" + header_64);
		System.out.println("payload_64:" + payload_64 );

		System.out.println("\n\n");
		// The third part is the SHA-256 hex of header, payload and signString joined by dots, so
		// inputs h, p and s give "h.p." followed by 64 hex characters.
		signWhole_64 = header_64 + "." + payload_64 + "." + Encrypt(header_64 + "." + payload_64 + "." + signString,"SHA-256");

		return signWhole_64;
	}

	public static void main(String[] args) {

		try {
			System.out.println(Encrypt("mima123465","SHA-256"));
			System.out.println(encodeBase64String("admin:admin"));
			System.out.println(Encrypt("123dafd","MD5"));
			System.out.println(com.fenvirio.slthttp.security.MD5Util.md5("123dafd"));
			System.out.println(Encrypt("mima123465","SHA-1"));
		} catch (Exception ArgumentException) {
			ArgumentException.printStackTrace();
		}

	}


}
