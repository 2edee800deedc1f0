package com.velronix.quizlibrary.model;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES on one 16-byte block at a time (AES/ECB/NoPadding). Errors come out as
 * IllegalArgumentException, which CipherUtils catches.
 */
public class AesCipher {
    private static final int BLOCK_SIZE = 16;
    private Cipher cipher;

    public void init(boolean forEncryption, byte [] key) {
        try {
            cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(forEncryption ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public int getBlockSize() {
        return BLOCK_SIZE;
    }

    /**
     * @return the number of bytes written to out, one block
     */
    public int processBlock(byte [] in, int inOff, byte [] out, int outOff) {
        try {
            return cipher.update(in, inOff, BLOCK_SIZE, out, outOff);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
