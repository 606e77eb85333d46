/*
 * Checks that AccountName.parse splits an account string at its last @ into name and domain, so
 * earlier @ signs stay in the name, and refuses input without @ or with nothing after it.
 */
package com.e1c.g5rt.server.auth.oidc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class AccountNameTest {

	@Test
	void splitsAtLastAt() {
		AccountName accountName = AccountName.parse("a@b@corp");
		assertEquals("a@b", accountName.getName());
		assertEquals("corp", accountName.getDomain());
	}

	@Test
	void refusesNameWithoutAtOrDomain() {
		assertThrows(IllegalArgumentException.class, () -> AccountName.parse("ivan"));
		assertThrows(IllegalArgumentException.class, () -> AccountName.parse("ivan@"));
	}
}
