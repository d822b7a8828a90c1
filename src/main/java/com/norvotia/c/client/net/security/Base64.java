package com.norvotia.c.client.net.security;

/**
 * Base64 text to bytes, for values the app receives encoded (links in pushes and deep links).
 */
public class Base64 {

    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }
}
