package com.e1c.g5rt.server.auth.oidc;

/**
 * Thrown by {@link TokenRequestParser#parse} to indicate that
 * a token request is invalid.
 */
public final class TokenRequestException extends RuntimeException {

	/**
	 * Unchecked, unlike AuthRequestException, so parse declares no throws clause.
	 */
	public TokenRequestException(String message) {
		super(message);
	}

	public TokenRequestException(String message, Throwable cause) {
		super(message, cause);
	}
}
