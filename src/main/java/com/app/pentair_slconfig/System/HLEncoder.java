package com.app.pentair_slconfig.System;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encodes a password against the controller's challenge string: the password, cut or zero-padded
 * to 16 bytes, is AES-encrypted with the MD5 digest of the challenge as the key. The answer is
 * always 16 bytes; the controller, knowing the challenge it sent, can check or recover it.
 */
public class HLEncoder {

    private static final int ENCODED_LENGTH = 16;

    private final String password;

    public HLEncoder(String password) {
        this.password = password == null ? "" : password;
    }

    public byte[] getEncryptedPassword(String challenge) {
        byte[] block = new byte[ENCODED_LENGTH];
        byte[] pwd = password.getBytes(Charset.forName("UTF-8"));
        System.arraycopy(pwd, 0, block, 0, Math.min(pwd.length, ENCODED_LENGTH));
        try {
            byte[] key = MessageDigest.getInstance("MD5").digest(
                    (challenge == null ? "" : challenge).getBytes(Charset.forName("UTF-8")));
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(block);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
