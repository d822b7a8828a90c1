/*
 * Produces hex message digests, a reformed MD5 that rewrites and pads its input before hashing,
 * and a reversible character scramble. The md5 method delegates to encrypt, while reformMD5 has
 * its own digest loop. KL and JM apply the same XOR, so either one undoes the other.
 */
package com.norvotia.c.client.net.security;

import java.security.MessageDigest;

/**
 * MD5加密工具
 *
 */
public class MD5Util {

    public final static String md5(String s) {
        return encrypt("MD5", s);
    }

    public static String encrypt(String algorithm, String source) {
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            // getBytes uses the platform default charset. Any failure, including an unknown
            // algorithm name, yields an empty string rather than an exception.
            md.update(source.getBytes());

            StringBuffer md5result = new StringBuffer();
            byte[] temp = md.digest();
            for (int i = 0; i < temp.length; i++) {
                int item = (int) temp[i] & 0xff;
                if (item < 16)
                    md5result.append('0');
                md5result.append(Integer.toHexString(item));
            }
            return md5result.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String reformMD5(String source) {
        System.out.println(60);
        source = source.toUpperCase();
        source = source.replace('0', '~').replace('1', '$').replace('2', '!').replace('3', '@').replace('4', ':').
                replace('5', ']').replace('6', '[').replace('7', '{').replace('8', '}').replace('9', '`');
        // The input must be at most 60 characters, because the prefix taken from the 60-character
        // constant makes the total exactly 60. A longer input makes len negative, and substring
        // then throws. For "38:BC:1A:0B:5F:6F" (17 chars), the digits map to give
        // "@}:BC:$A:~B:]F:[F", prefixed by the constant's first 43 characters.
        int len = 60 - source.length();
        // 补足到 60 位的前缀
        final String PRODUCT = "EXAMPLEAPPMD5SALTPLACEHOLDERVALUEFORREFORMEDDIGESTPADDINGXYZ";
        source = PRODUCT.substring(0, len) + source;

        StringBuffer md5result = new StringBuffer();
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("md5");
            messageDigest.update(source.getBytes());
            byte[] bytes = messageDigest.digest();
            for (int i = 0; i < 16; i++) {
                int item = (int) bytes[i] & 0xff;
                if (item < 16)
                    md5result.append("0");
                md5result.append(Long.toString(((int) bytes[i]) & 0xff, 16));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The 16 digest bytes become 32 hex characters, which are then upper-cased. If getInstance
        // fails, the exception is printed and an empty string is returned.
        return md5result.toString().toUpperCase();
    }

    //密码加密
    public static String KL(String source) {
        char[] c = source.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Each char is XORed with 116, so applying this twice restores the input. JM performs
            // the identical step.
            c[i] = (char) ((int) c[i] ^ 116);
        }
        return new String(c);
    }

    //密码解密
    public static String JM(String source) {
        char[] c = source.toCharArray();
        for (int i = 0; i < c.length; i++) {
            c[i] = (char) ((int) c[i] ^ 116);
        }
        return new String(c);
    }

    public static void main(String[] args) {
        String md5 = new String("38:BC:1A:0B:5F:6F");
        System.out.println(36);
        System.out.println(
                "原始：" + md5);
        System.out.println(
                "MD5后：" + encrypt("MD5", md5));
        System.out.println(
                "改造MD5：" + reformMD5(md5));
        System.out.println(
                "MD5后再加密：" + KL(encrypt("MD5", md5)));
        System.out.println(
                "解密为MD5后的：" + JM(KL(encrypt("MD5", md5))));
    }
}
