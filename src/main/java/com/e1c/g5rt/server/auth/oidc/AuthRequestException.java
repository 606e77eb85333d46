package com.e1c.g5rt.server.auth.oidc;

/**
 * Thrown by {@link AuthRequest#parse} to indicate that
 * an authentication request is invalid.
 */
public class AuthRequestException extends Exception {

	/**
	 * Package-private constructors mean only this package creates this checked exception.
	 */
	AuthRequestException(String message) {
		super(message);
	}

	AuthRequestException(String message, Throwable cause) {
		super(message, cause);
	}
}
