/*
 * Checks that UserIdentityFactory turns a user into JSON and back into an equal user, with or
 * without the user and user-list ids, and that the builder refuses one id without the other.
 */
package com.e1c.g5rt.server.auth.oidc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.e1c.g5rt.appengine.core.variant.shared.identity.Identity;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class UserIdentityFactoryTest {

	private static final OidcUserBuilder IVAN = OidcUserBuilder.forIdentity(new Identity("ivan", "corp"));

	@Test
	void userComesBackEqualFromJson() {
		UserIdentityInfo user = IVAN.withUserId(UUID.randomUUID())
			.withUserListId(UUID.randomUUID())
			.withPresentation("Ivan")
			.build();
		assertEquals(user, UserIdentityFactory.fromJson(UserIdentityFactory.toJson(user)));

		// A user with only the identity must round-trip too, so the JSON form has to handle absent
		// ids.
		UserIdentityInfo identityOnly = IVAN.build();
		assertEquals(identityOnly, UserIdentityFactory.fromJson(UserIdentityFactory.toJson(identityOnly)));
	}

	@Test
	void oneIdWithoutTheOtherFails() {
		// Both ids or neither: setting just one fails at build with IllegalStateException.
		assertThrows(IllegalStateException.class, () -> IVAN.withUserId(UUID.randomUUID()).build());
		assertThrows(IllegalStateException.class, () -> IVAN.withUserListId(UUID.randomUUID()).build());
	}
}
