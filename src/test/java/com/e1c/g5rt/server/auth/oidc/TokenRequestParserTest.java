/*
 * Checks that TokenRequestParser reads an authorization-code token request from query parameters
 * and the client's Basic credentials from the headers, and refuses a request missing the grant
 * type, the code or the Authorization header.
 */
package com.e1c.g5rt.server.auth.oidc;

import static com.e1c.g5rt.server.auth.oidc.AuthFlowTest.query;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.URI;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpHeaders;

class TokenRequestParserTest {

	/**
	 * Holds every parameter the authorization-code grant needs here; each refusal below drops one
	 * piece.
	 */
	private static final String CODE_REQUEST = "grant_type=authorization_code&redirect_uri=https://app.example/cb&code=c1";

	/**
	 * Client id and secret come only from this Basic Authorization header, never from the query;
	 * the parser is expected to return app and s3 from it.
	 */
	private static HttpHeaders basic() {
		HttpHeaders headers = new HttpHeaders();
		headers.setBasicAuth("app", "s3");
		return headers;
	}

	@Test
	void readsAuthorizationCodeRequest() {
		TokenRequest request = TokenRequestParser.parse(query(CODE_REQUEST), basic());

		assertEquals(TokenGrantType.AUTHORIZATION_CODE, request.getGrantType());
		assertEquals(URI.create("https://app.example/cb"), request.getRedirectUri());
		assertEquals("c1", request.getCode());
		assertEquals("app", request.getClientId());
		assertEquals("s3", request.getClientSecret());
	}

	@Test
	void refusesIncompleteRequests() {
		// No grant_type, then no code, then no Authorization header; each must raise
		// TokenRequestException.
		assertThrows(TokenRequestException.class,
			() -> TokenRequestParser.parse(query("redirect_uri=https://app.example/cb&code=c1"), basic()));
		assertThrows(TokenRequestException.class, () -> TokenRequestParser
			.parse(query("grant_type=authorization_code&redirect_uri=https://app.example/cb"), basic()));
		assertThrows(TokenRequestException.class,
			() -> TokenRequestParser.parse(query(CODE_REQUEST), new HttpHeaders()));
	}
}
