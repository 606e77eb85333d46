/*
 * Builds a validated authorization-code response from raw code and state strings. It fails with a
 * checked exception whose message names the first missing parameter.
 */
package com.e1c.g5rt.server.auth.oidc.client;

import com.e1c.g5rt.server.auth.oidc.internal.IMessageList;
import com.e1c.g5rt.server.auth.oidc.state.StateToken;
import com.e1c.g5rt.utils.common.G5Strings;

import net.jcip.annotations.Immutable;

/**
 * Ответ на запрос аутентификации с кодом авторизации: код и токен состояния.
 */
@Immutable
public final class AuthorizationResponse {

	private final String code;

	private final StateToken state;

	private AuthorizationResponse(String code, StateToken state) {
		this.code = code;
		this.state = state;
	}

	public static AuthorizationResponse parse(
		String code,
		String state
	) throws AuthorizationResponseException {
		// Code is checked before state, so when both are null or empty the error names "code".
		if (G5Strings.isNullOrEmpty(code)) {
			throw new AuthorizationResponseException(IMessageList.Messages.required_auth_code_response_parameter_missing("code"));
		}
		if (G5Strings.isNullOrEmpty(state)) {
			throw new AuthorizationResponseException(IMessageList.Messages.required_auth_code_response_parameter_missing("state"));
		}
		// State is known to be non-empty here, so StateToken.fromString's own check cannot fail.
		return new AuthorizationResponse(code, StateToken.fromString(state));
	}

	public String getCode() {
		return code;
	}

	public StateToken getState() {
		return state;
	}
}
