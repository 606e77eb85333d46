/*
 * Adds authorization-endpoint error codes to the inherited OAuth codes; the private constructor
 * leaves the class as a holder of string constants.
 */
package com.e1c.g5rt.server.auth.oidc;

/**
 * Error codes of authorization error responses.
 */
public final class AuthorizationErrorCodes extends OAuthErrorCodes {

	public static final String ACCESS_DENIED = "access_denied";
	public static final String UNSUPPORTED_RESPONSE_TYPE = "unsupported_response_type";
	public static final String SERVER_ERROR = "server_error";
	public static final String TEMPORARY_UNAVAILABLE = "temporarily_unavailable";

	private AuthorizationErrorCodes() {
	}
}
