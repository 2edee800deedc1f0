package com.velronix.quizlibrary.model;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.params.KeyParameter;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class CipherUtils {
    /**
     * Throwing here blocks instances, including instances made through reflection.
     */
    private CipherUtils() throws IllegalAccessException {
        throw new IllegalAccessException();
    }

    /**
     * @return an encryption key based on the package name
     */
    private static byte [] buildKey() throws UnsupportedEncodingException {
        // The key depends on this class's package name. Moving the class changes the key, and
        // existing encoded strings then stop decoding.
        String packageName = CipherUtils.class.getPackage().getName();
        // Copies the first 15 bytes of the name into a 16-byte key whose last byte stays zero.
        // This needs a package name of at least 15 characters.
        String seedString = packageName.substring(0, 15);
        byte [] packageNameBytes = seedString.getBytes("UTF8");
        byte [] key = new byte[16];
        Arrays.fill(key, (byte) 0);
        for (int i=0; i < packageNameBytes.length; i++) {
            key[i] = packageNameBytes[i];
        }
        return key;
    }

    /**
     * @param str an even length string, must only contain [A-F] [0-9]
     * @return a byte array based on hex values in string
     * @throws IllegalArgumentException on invalid string
     */
    public static byte [] hexToBytes(String str) {
        int len = str.length();
        if (len % 2 != 0) {
            throw new IllegalArgumentException();
        }
        byte [] bytes = new byte[len / 2];
        Arrays.fill(bytes, (byte)0);
        for (int i=0; i < len; i += 2) {
            char c1 = str.charAt(i);
            char c2 = str.charAt(i + 1);
            // Only uppercase hex digits are accepted; lowercase a-f throws.
            if (!(('0' <= c1 && c1 <= '9') || ('A' <= c1 && c1 <= 'F'))) {
                throw new IllegalArgumentException();
            }
            if (!(('0' <= c2 && c2 <= '9') || ('A' <= c2 && c2 <= 'F'))) {
                throw new IllegalArgumentException();
            }
            // Each pair gives one byte, high digit first. For example, "A5" gives 0xA5. The cast
            // wraps values above 127 to negative, which OR-ing into the zeroed array keeps
            // correct.
            byte b1 = (byte) (Character.digit(c1, 16) << 4);
            byte b2 = (byte) Character.digit(c2, 16);
            bytes[i/2] |= b1;
            bytes[i/2] |= b2;
        }
        return bytes;
    }

    /** Decryption helper
     * @param data the bytes to decrypt
     * @return the decrypted bytes or null
     */
    public static byte [] decrypt(byte [] data) {
        byte [] ret = null;
        try {
            byte [] key = buildKey();
            AESEngine cipher = new AESEngine();
            cipher.init(false, new KeyParameter(key));
            int blockSize = cipher.getBlockSize();
            int numBlocks = data.length / blockSize;
            // Input must be whole cipher blocks. A partial block is caught below and makes the
            // method return null.
            if (data.length % blockSize != 0) {
                throw new IllegalArgumentException();
            }
            ret = new byte[numBlocks * blockSize];
            Arrays.fill(ret, (byte) 0);
            for (int i=0; i < numBlocks; i++) {
                cipher.processBlock(data, i * blockSize, ret, i * blockSize);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            ret = null;
        }  catch (IllegalArgumentException e) {
            e.printStackTrace();
            ret = null;
        }
        return ret;
    }

    /** Pulls the string part out of a decrypted input
     *
     * @param data to get string value from
     * @return The string, cut off at the first null/zero character
     */
    public static String bytesToString(byte[] data) {
        String ret = null;
        try {
            ret = new String(data, "UTF8");
            // Drops everything from the first NUL character onward, which removes trailing zero
            // fill in the last block. For example, "abc" followed by zeros becomes "abc".
            int zeroIndex = ret.indexOf(0);
            if (zeroIndex != -1) {
                ret = ret.substring(0, zeroIndex);
            }
        } catch (UnsupportedEncodingException e) {
            ret = "";
        } catch (IndexOutOfBoundsException e) {
            ret = "";
            e.printStackTrace();
        }
        return ret;
    }
}
