package com.e1c.g5rt.server.auth.oidc;

import com.e1c.annotations.Nonnull;
import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.variant.shared.identity.IIdentity;

import java.util.UUID;

/**
 * Represents user information used to identify a user's accounts in Web-application.
 */
public interface UserIdentityInfo {

	/** User ID - unique identifier of user. */
	@Nullable
	UUID getUserId();

	/** Users list ID - unique identifier of Web-application's user accounts database where user accounts are stored. */
	@Nullable
	UUID getUserListId();

	/**
	 * Identities that contains name and domain of user's accounts service. Gives unique identification of user among
	 * other ones.
	 *
	 * @return Not {@code null}.
	 */
	@Nonnull
	IIdentity getIdentity();

	/**
	 * Display name for the user. It must not be null; the identity-only adapter returns the
	 * identity name.
	 */
	@Nonnull
	String getUserPresentation();

	/**
	 * Identity-only users always report true.
	 */
	boolean isEnabled();

}
