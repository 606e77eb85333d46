/*
 * Collects the OAuth error-code strings used in JSON error responses; the protected constructor
 * lets subclasses such as AuthorizationErrorCodes inherit and extend the set.
 */
package com.e1c.g5rt.server.auth.oidc;

/**
 * OAuth error codes for JSON error responses.
 */
public class OAuthErrorCodes {

	public static final String INVALID_REQUEST = "invalid_request";
	public static final String INVALID_CLIENT = "invalid_client";
	public static final String INVALID_GRANT = "invalid_grant";
	public static final String UNAUTHORIZED_CLIENT = "unauthorized_client";
	public static final String UNSUPPORTED_GRANT_TYPE = "unsupported_grant_type";
	public static final String INVALID_SCOPE = "invalid_scope";

	protected OAuthErrorCodes() {
		// for successors
	}
}
