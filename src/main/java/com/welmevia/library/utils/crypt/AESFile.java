package com.welmevia.library.utils.crypt;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the content of the device id file. Format: Base64 (surrounding whitespace allowed) of
 * a 16-byte IV followed by the AES-128/CBC/PKCS5Padding encryption of the UTF-8 text, with the
 * 16-byte key KEY.
 */
public final class AESFile {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final byte[] KEY = "welmevia_sys_key".getBytes(UTF_8);
    private static final int IV_LENGTH = 16;

    private AESFile() {
    }

    /**
     * Throws on input that is not in the format above, e.g. not Base64, too short or a bad
     * padding.
     */
    public static String decrypt(String encrypted) throws Exception {
        final byte[] data = Base64.decode(encrypted.trim(), Base64.DEFAULT);
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(Arrays.copyOf(data, IV_LENGTH)));
        return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), UTF_8);
    }
}
