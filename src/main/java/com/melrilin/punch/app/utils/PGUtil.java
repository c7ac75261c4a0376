package com.melrilin.punch.app.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The request signer. Its native library can't be had, so it signs in plain Java: the MD5 of the
 * sorted parameter string, in lower-case hex (upper-case when asked).
 */
public class PGUtil {

    public static String enc(boolean upperCase, String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return upperCase ? sb.toString().toUpperCase() : sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
