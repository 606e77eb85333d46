package com.e1c.g5rt.server.auth.oidc;

/**
 * Possible grant types for the "token" endpoint.
 */
public enum TokenGrantType {
	/**
	 * Names are matched against the upper-cased grant_type, so "client_credentials" maps to
	 * CLIENT_CREDENTIALS.
	 */
	AUTHORIZATION_CODE, CLIENT_CREDENTIALS
}
