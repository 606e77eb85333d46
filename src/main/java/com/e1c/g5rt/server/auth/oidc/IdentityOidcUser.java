/*
 * Presents a bare IIdentity as a UserIdentityInfo: both ids are null, the presentation is the
 * identity's name, the user is always enabled, and equality depends on the identity alone.
 */
package com.e1c.g5rt.server.auth.oidc;

import com.e1c.g5rt.appengine.core.variant.shared.identity.IIdentity;
import com.e1c.g5rt.utils.common.G5Preconditions;

import java.util.Objects;
import java.util.UUID;

/** Adapter to {@link UserIdentityInfo}. */
final class IdentityOidcUser implements UserIdentityInfo {

	private final IIdentity identity;

	IdentityOidcUser(IIdentity identity) {
		G5Preconditions.checkArgumentNotNull(identity);
		this.identity = identity;
	}

	@Override
	public UUID getUserId() {
		// OidcUserBuilder.build picks this class only when no user id is set, so the ids stay
		// null.
		return null;
	}

	@Override
	public UUID getUserListId() {
		return null;
	}

	@Override
	public IIdentity getIdentity() {
		return identity;
	}

	@Override
	public String getUserPresentation() {
		return identity.name();
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		IdentityOidcUser that = (IdentityOidcUser) o;
		return Objects.equals(identity, that.identity);
	}

	@Override
	public int hashCode() {
		return Objects.hash(identity);
	}
}
