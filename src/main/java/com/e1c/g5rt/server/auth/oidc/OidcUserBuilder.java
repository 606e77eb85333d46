/*
 * Builds a UserIdentityInfo without mutation: each with-method returns a new builder, forIdentity
 * starts with the identity's name as presentation, and build chooses between an identity-only user
 * and a full UserIdentity.
 */
package com.e1c.g5rt.server.auth.oidc;

import com.e1c.annotations.Nonnull;
import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.variant.shared.identity.IIdentity;
import com.google.common.base.Preconditions;

import java.util.UUID;

public final class OidcUserBuilder {

	@Nullable
	private final UUID userId;
	@Nullable
	private final UUID userListId;
	@Nonnull
	private final IIdentity identity;
	@Nonnull
	private final String presentation;

	private OidcUserBuilder(@Nullable UUID userId, @Nullable UUID userListId, IIdentity identity,
		@Nonnull String presentation) {
		this.userId = userId;
		this.userListId = userListId;
		this.identity = identity;
		this.presentation = presentation;
	}

	public static OidcUserBuilder forIdentity(IIdentity identity) {
		return new OidcUserBuilder(null, null, identity, identity.name());
	}

	public OidcUserBuilder withUserId(UUID userId) {
		return new OidcUserBuilder(userId, userListId, identity, presentation);
	}

	public OidcUserBuilder withUserListId(UUID userListId) {
		return new OidcUserBuilder(userId, userListId, identity, presentation);
	}

	public OidcUserBuilder withPresentation(String presentation) {
		return new OidcUserBuilder(userId, userListId, identity, presentation);
	}

	public UserIdentityInfo build() {
		// User id and user-list id must be set together or not at all; setting only one fails with
		// IllegalStateException. With neither set, any presentation given is dropped and the
		// identity's name is used.
		Preconditions.checkState((userId == null && userListId == null) || (userId != null && userListId != null));
		if (userId == null) {
			return new IdentityOidcUser(identity);
		}
		return new UserIdentity(userId, userListId, presentation, identity);
	}
}
