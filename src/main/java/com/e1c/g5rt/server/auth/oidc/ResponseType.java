package com.e1c.g5rt.server.auth.oidc;

import static com.e1c.g5rt.server.auth.oidc.internal.IMessageList.Messages;

/**
 * Possible response types according to OAuth and OIDC specifications.
 */
public enum ResponseType {
	ID_TOKEN, TOKEN, CODE;

	private static final String ID_TOKEN_VALUE = "id_token";
	private static final String TOKEN_VALUE = "token";
	private static final String CODE_VALUE = "code";

	/**
	 * Parse string response type to enum value.
	 */
	public static ResponseType parse(String responseType) {
		// Matching is exact and case sensitive. Null makes the switch throw NullPointerException;
		// any other unknown value throws IllegalArgumentException.
		switch (responseType) {
		case CODE_VALUE:
			return CODE;
		case ID_TOKEN_VALUE:
			return ID_TOKEN;
		case TOKEN_VALUE:
			return TOKEN;
		default:
			throw new IllegalArgumentException(Messages.error_unknown_response_type(responseType));
		}
	}
}
