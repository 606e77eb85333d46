// Stand-in for the maker's module com.e1c.g5rt.utils.crypto.
package com.e1c.g5rt.utils.crypto;

import java.security.PublicKey;

/**
 * Holds a public key, such as an identity provider's signing key.
 */
public final class G5PublicKey {

	private final PublicKey key;

	public G5PublicKey(PublicKey key) {
		this.key = key;
	}

	public PublicKey getKey() {
		return key;
	}
}
