/*
 * Checked exception carrying the message text for an invalid authorization-code response.
 */
package com.e1c.g5rt.server.auth.oidc.client;

public class AuthorizationResponseException extends Exception {

	public AuthorizationResponseException(String msg) {
		super(msg);
	}
}
