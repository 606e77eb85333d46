package com.e1c.g5rt.server.auth.oidc;

import static com.e1c.g5rt.server.auth.oidc.internal.IMessageList.Messages;
import com.e1c.g5rt.server.webflux.support.failures.exceptions.LocalizedMessageException;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.util.MultiValueMap;

/**
 * Defines all possible OIDC authentication flows as combinations of a {@code response_type} and optional
 * {@code grant_type} query parameters.
 */
public enum AuthFlow {
	/**
	 * Implicit Flow: 1-step authentication flow, selected by response type {@code id_token}, optionally combined
	 * with {@code token}.
	 */
	IMPLICIT,
	/**
	 * Authorization Code Flow: 2-step authentication flow, selected by the single response type {@code code}.
	 */
	AUTHORIZATION_CODE,
	/**
	 * Client Credentials Flow: selected by grant type {@code client_credentials}.
	 */
	CLIENT_CREDENTIALS;

	private static final String GRANT_TYPE = "grant_type";
	private static final String RESPONSE_TYPE = "response_type";
	private static final String CLIENT_CREDENTIALS_VALUE = "client_credentials";

	/**
	 * Parse query params object to determine the OIDC authentication flow.
	 */
	public static AuthFlow fromRequest(MultiValueMap<String, String> params) {
		String responseType = params.getFirst(RESPONSE_TYPE);
		String grantType = params.getFirst(GRANT_TYPE);
		// grant_type client_credentials wins over any response_type.
		if (CLIENT_CREDENTIALS_VALUE.equals(grantType)) {
			return CLIENT_CREDENTIALS;
		} else if (responseType != null) {
			// An unknown response type throws IllegalArgumentException from ResponseType.parse
			// before any flow check.
			Set<ResponseType> responseTypes = Arrays.stream(responseType.trim().split(" "))
				.map(ResponseType::parse)
				.collect(Collectors.toSet());
			// Only "code" alone selects the code flow. "code id_token" goes to the next branch and
			// fails there because it lacks token.
			if (responseTypes.contains(ResponseType.CODE) && responseTypes.size() == 1) {
				return AUTHORIZATION_CODE;
			} else if (responseTypes.contains(ResponseType.ID_TOKEN)) {
				// The accepted sets are {ID_TOKEN} and {ID_TOKEN, TOKEN}. Anything larger, or
				// id_token paired with code, throws.
				if (responseTypes.size() > 2) {
					throw new LocalizedMessageException(
						Messages::error_illegal_combination_of_response_types_and_grant_types);
				}
				if (!responseTypes.contains(ResponseType.TOKEN)) {
					if (responseTypes.size() > 1) {
						throw new LocalizedMessageException(
							Messages::error_illegal_combination_of_response_types_and_grant_types);
					}
				}
				return IMPLICIT;
			}
		}
		// Reached with neither parameter, or with a set lacking id_token, e.g. "token" alone.
		throw new LocalizedMessageException(Messages::error_illegal_combination_of_response_types_and_grant_types);
	}
}
