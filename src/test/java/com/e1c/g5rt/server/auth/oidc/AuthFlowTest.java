/*
 * Checks how AuthFlow.fromRequest picks a flow from the response_type and grant_type parameters,
 * and that it refuses combinations it does not know with one localized message. The query helper
 * here is reused by the other tests of the package.
 */
package com.e1c.g5rt.server.auth.oidc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.e1c.g5rt.server.webflux.support.failures.exceptions.LocalizedMessageException;

import org.junit.jupiter.api.Test;
import org.springframework.util.MultiValueMap;
import org.springframework.web.util.UriComponentsBuilder;

class AuthFlowTest {

	/**
	 * Parses a query string as a server would, without decoding, so a value such as "id_token
	 * token" reaches AuthFlow as one value with a space inside it.
	 */
	static MultiValueMap<String, String> query(String query) {
		return UriComponentsBuilder.newInstance().query(query).build().getQueryParams();
	}

	@Test
	void choosesFlowFromResponseAndGrantTypes() {
		assertEquals(AuthFlow.IMPLICIT, AuthFlow.fromRequest(query("response_type=id_token")));
		assertEquals(AuthFlow.IMPLICIT, AuthFlow.fromRequest(query("response_type=id_token token")));
		assertEquals(AuthFlow.AUTHORIZATION_CODE, AuthFlow.fromRequest(query("response_type=code")));
		// A client_credentials grant_type wins even when response_type=code is also present.
		assertEquals(AuthFlow.CLIENT_CREDENTIALS,
			AuthFlow.fromRequest(query("grant_type=client_credentials&response_type=code")));
	}

	@Test
	void refusesIllegalCombinations() {
		// Token alone, code mixed with id_token, and a request with no response_type at all fail
		// in the same way.
		for (String query : new String[] {"response_type=token", "response_type=code id_token",
			"response_type=code id_token token", "client_id=app"}) {
			LocalizedMessageException e = assertThrows(LocalizedMessageException.class,
				() -> AuthFlow.fromRequest(query(query)));
			assertEquals("Некорректное сочетание типов возврата и типов прав.", e.getMessage());
		}
	}
}
