/*
 * Immutable value holding a user's two IDs, display text and authentication identity, exposed
 * through UserIdentityInfo. The constructor rejects a null identity or presentation but accepts
 * null IDs. Equality, hashing and toString all cover the same four fields.
 */
package com.e1c.g5rt.server.auth.oidc;

import com.e1c.g5rt.appengine.core.variant.shared.identity.IIdentity;
import com.e1c.g5rt.utils.common.G5Preconditions;

import java.util.Objects;
import java.util.UUID;

/** Реализация {@link UserIdentityInfo}. */
final class UserIdentity implements UserIdentityInfo { // NO_UCD

	/** Идентификатор пользователя */
	private final UUID userId;

	/** Идентификатор списка пользователей */
	private final UUID userListId;

	/** Описание пользователя */
	private final String presentation;

	/** Аутентификационные данные пользователя */
	private final IIdentity authIdentity;

	/**
	 * The checks run before any field is set, so a bad argument leaves no half-built object;
	 * userId and userListId may still be null.
	 */
	UserIdentity(UUID userId, UUID userListId, String presentation, IIdentity authIdentity) {
		G5Preconditions.checkArgumentNotNull(authIdentity);
		G5Preconditions.checkArgumentNotNull(presentation);
		this.userId = userId;
		this.userListId = userListId;
		this.presentation = presentation;
		this.authIdentity = authIdentity;
	}

	@Override
	public UUID getUserId() {
		return userId;
	}

	@Override
	public UUID getUserListId() {
		return userListId;
	}

	@Override
	public IIdentity getIdentity() {
		return authIdentity;
	}

	@Override
	public String getUserPresentation() {
		return presentation;
	}

	@Override
	public boolean isEnabled() {
		// A user with IDs is enabled, as an identity-only user is.
		return true;
	}

	/**
	 * Constant false, whatever the fields hold.
	 */
	public boolean isAnonymous() {
		return false;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Requires an exact class match, so only another UserIdentity can be equal; Objects.equals
		// treats two null IDs as equal.
		if (o == null || getClass() != o.getClass()) return false;
		UserIdentity that = (UserIdentity) o;
		return Objects.equals(userId, that.userId)
			&& Objects.equals(userListId, that.userListId)
			&& Objects.equals(presentation, that.presentation)
			&& Objects.equals(authIdentity, that.authIdentity);
	}

	@Override
	public int hashCode() {
		return Objects.hash(userId, userListId, presentation, authIdentity);
	}

	@Override
	public String toString() {
		return "UserIdentity{"
			+ "userId=" + userId
			+ ", userListId=" + userListId
			+ ", presentation='" + presentation + '\''
			+ ", authIdentity=" + authIdentity
			+ '}';
	}
}
