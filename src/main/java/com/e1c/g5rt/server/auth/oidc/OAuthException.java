package com.e1c.g5rt.server.auth.oidc;

import com.e1c.annotations.Nullable;

/**
 * OAuth flow exception that can be transmitted within OAuth response error as error-code and
 * error-description.
 * <p>
 * {@code error} means error-code for response.<br>
 * {@code errorDescription} means user-friendly limited message for response.</p>
 */
public final class OAuthException extends RuntimeException {

	/**
	 * error is the code sent in the response, e.g. OAuthErrorCodes.INVALID_REQUEST.
	 * errorDescription is optional text.
	 */
	private final String error;
	@Nullable
	private final String errorDescription;

	/**
	 * No message goes to the superclass. getMessage is null here, or cause.toString() in
	 * constructors taking a non-null cause.
	 */
	public OAuthException(String error) {
		this.error = error;
		this.errorDescription = null;
	}

	public OAuthException(String error, @Nullable String errorDescription) {
		this.error = error;
		this.errorDescription = errorDescription;
	}

	public OAuthException(String error, @Nullable String errorDescription, @Nullable Throwable cause) {
		super(cause);
		this.error = error;
		this.errorDescription = errorDescription;
	}

	public OAuthException(String error, @Nullable Throwable cause) {
		super(cause);
		this.error = error;
		this.errorDescription = null;
	}

	public String getError() {
		return error;
	}

	@Nullable
	public String getErrorDescription() {
		return errorDescription;
	}
}
