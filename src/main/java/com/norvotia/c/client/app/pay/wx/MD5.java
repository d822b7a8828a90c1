package com.norvotia.c.client.app.pay.wx;

import java.security.MessageDigest;

/**
 * MD5 for the WeChat pay signature and nonce: lower-case hex of the digest.
 */
public class MD5 {

    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] md = MessageDigest.getInstance("MD5").digest(buffer);
            StringBuilder sb = new StringBuilder();
            for (byte b : md) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
