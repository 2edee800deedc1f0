package com.velronix.quizlibrary.model;

import java.util.ArrayList;

/**
 * Shared text utilities for quiz question implementations.
 */
public class QuizTextUtils {
    /**
     * Decodes an encrypted string to plain text
     *
     * @param input hex-encoded encrypted string
     * @return decoded String
     */
    public static String decode(String input) {
        return CipherUtils.bytesToString(CipherUtils.decrypt(CipherUtils.hexToBytes(input)));
    }

    /**
     * Pick a random list elements from an input string.  The elements components are separated by the
     * character sequence " / " and the resulting list will be shuffled.
     *
     * @param input separated Strings to pick from
     * @param numberToPick number pick
     * @return an ArrayList sub-sampled from the list elements in the given string
     */
    public static ArrayList pickRandom(String input, int numberToPick) {
        // The input is decrypted before splitting, so the separator must appear in the plain text.
        // For example, "a / b / c" gives three parts.
        String plainText = decode(input);
        ArrayList<String> list = new ArrayList<String>();
        String [] parts = plainText.split(" / ");
        for (int i=0; i < parts.length; i++) {
            list.add(parts[i]);
        }
        // Asking for more than exist returns every part. For example, 5 from 3 parts returns 3.
        int desired = numberToPick;
        if (desired > list.size()) {
            desired = list.size();
        }
        ArrayList<String> ret = new ArrayList<String>();
        for (int i=0; i < desired && list.size() > 0; i++) {
            int index = (int)Math.floor(Math.random() * list.size());
            // Removing the picked element means none is returned twice. The order of the result is
            // random.
            ret.add(0, list.remove(index));
        }
        return ret;
    }
}
