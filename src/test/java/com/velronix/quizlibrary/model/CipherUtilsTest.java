/*
 * Checks QuizTextUtils and CipherUtils against ciphertext produced here with the standard Java AES
 * cipher, including the block-length and hex-case rules for decoding.
 */
package com.velronix.quizlibrary.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtilsTest {

	/** Zero-padded UTF-8, AES-128-ECB under the first 15 bytes of the package name, upper-case hex. */
	private static String encrypt(String plain) throws Exception {
		byte[] key = Arrays.copyOf("com.velronix.qu".getBytes(StandardCharsets.UTF_8), 16);
		byte[] bytes = plain.getBytes(StandardCharsets.UTF_8);
		// Rounds the length up to a whole 16-byte block, zero-filled: a 3-byte word becomes 16
		// bytes.
		bytes = Arrays.copyOf(bytes, (bytes.length + 15) / 16 * 16);
		Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
		StringBuilder hex = new StringBuilder();
		for (byte b : cipher.doFinal(bytes)) {
			// Two upper-case hex digits per byte, the only case hexToBytes accepts.
			hex.append(String.format("%02X", b));
		}
		return hex.toString();
	}

	@Test
	public void decodesWhatAesEncryptedWithTheDerivedKey() throws Exception {
		// The accented character and a text longer than one block check multi-byte UTF-8 and
		// multi-block decoding.
		assertEquals("Café: a sentence over one block / two", QuizTextUtils.decode(encrypt("Café: a sentence over one block / two")));
		// One encrypted word yields a one-element list even though 3 are asked for.
		assertEquals(Arrays.asList("two"), QuizTextUtils.pickRandom(encrypt("two"), 3));
	}

	@Test(expected = IllegalArgumentException.class)
	public void lowerCaseHexIsRefused() throws Exception {
		CipherUtils.hexToBytes(encrypt("word").toLowerCase());
	}

	@Test
	public void partialBlockDecryptsToNull() {
		// 15 bytes is not a whole block, so decrypt returns null rather than throwing.
		assertNull(CipherUtils.decrypt(new byte[15]));
	}
}
