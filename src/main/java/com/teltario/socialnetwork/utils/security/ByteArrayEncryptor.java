package com.teltario.socialnetwork.utils.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests of byte arrays, as the signature checks compare them.
 */
public class ByteArrayEncryptor {

	/**
	 * The SHA-1 of data as 40 upper-case hex digits, the form of the keys in SecurityCheckManager;
	 * null if the digest is not available.
	 */
	public static String encryptToSHA1(byte[] data) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-1").digest(data);
			// SHA-1 gives 20 bytes, which makes 40 hex digits.
			StringBuilder hex = new StringBuilder(digest.length * 2);
			for (byte b : digest) {
				// Masking to 0..255 makes negative bytes print as two digits; for example, -1
				// gives FF.
				hex.append(String.format("%02X", b & 0xFF));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}
	}
}
