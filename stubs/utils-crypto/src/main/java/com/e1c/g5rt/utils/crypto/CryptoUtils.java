// Stand-in for the maker's module com.e1c.g5rt.utils.crypto.
package com.e1c.g5rt.utils.crypto;

import java.security.SecureRandom;
import java.util.Base64;

/**
 * Cryptographic helpers.
 */
public final class CryptoUtils {

	private static final SecureRandom RANDOM = new SecureRandom();

	private CryptoUtils() {
	}

	/**
	 * Returns 32 secure random bytes as URL-safe Base64 without padding.
	 */
	public static String generateSecureRandomString() {
		byte[] bytes = new byte[32];
		RANDOM.nextBytes(bytes);
		return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
	}
}
