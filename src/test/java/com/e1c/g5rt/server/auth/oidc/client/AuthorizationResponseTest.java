/*
 * Checks that AuthState.create makes a distinct state token each time, that
 * AuthorizationResponse.parse gives back the code and the state parsed from its text form, and
 * that a missing code or state is refused.
 */
package com.e1c.g5rt.server.auth.oidc.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.e1c.g5rt.server.auth.oidc.state.AuthState;

import java.net.URI;

import org.junit.jupiter.api.Test;

class AuthorizationResponseTest {

	@Test
	void responseGivesBackGeneratedState() throws AuthorizationResponseException {
		AuthState state = AuthState.create(URI.create("https://app.example/cb"));
		// create accepts a null redirect URI, and two calls must yield different state tokens.
		assertNotEquals(state.getState(), AuthState.create(null).getState());

		// The state travels as its string form and must parse back equal to the generated token.
		AuthorizationResponse response = AuthorizationResponse.parse("c1", state.getState().toString());
		assertEquals("c1", response.getCode());
		assertEquals(state.getState(), response.getState());
	}

	@Test
	void refusesMissingParameter() {
		AuthorizationResponseException e = assertThrows(AuthorizationResponseException.class,
			() -> AuthorizationResponse.parse("", "s1"));
		assertEquals("В ответе на запрос аутентификации с кодом авторизации отсутствует обязательный параметр: \"code\".",
			e.getMessage());
		assertThrows(AuthorizationResponseException.class, () -> AuthorizationResponse.parse("c1", null));
	}
}
