/*
 * Hashes text with MD5 in one static, stateless method.
 */
package com.solvenix.dogefut21.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SimpleHash {

    /**
     * The lowercase hex MD5 of the text's UTF-8 bytes: always 32 characters.
     */
    public static String calcHash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hash = new StringBuilder();
            for (byte b : digest) {
                // %02x pads to two digits and reads the byte as unsigned, so -1 gives ff and 10
                // gives 0a.
                hash.append(String.format("%02x", b));
            }
            return hash.toString();
        } catch (NoSuchAlgorithmException e) {
            // Unreachable in practice, since every Java SE platform must provide MD5.
            throw new IllegalStateException(e);
        }
    }
}
