/*
 * Checks that AuthRequest.parse reads every parameter of an authorization request into typed
 * values, and that it refuses a request without client_id or with a redirect URI that is not a
 * valid URI. The flow and the full request URI are passed in beside the query rather than read
 * from it.
 */
package com.e1c.g5rt.server.auth.oidc;

import static com.e1c.g5rt.server.auth.oidc.AuthFlowTest.query;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.e1c.g5.rt.http.HttpAbsoluteUri;
import com.e1c.g5rt.server.auth.oidc.state.Nonce;
import com.e1c.g5rt.server.auth.oidc.state.StateToken;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Set;

import org.junit.jupiter.api.Test;

class AuthRequestTest {

	/**
	 * Passed apart from the query; the parsed request is expected to give its string form back as
	 * its user presentation.
	 */
	private static final URI REQUEST_URI = URI.create("https://idp.example/auth");

	/**
	 * Always passes the implicit flow, whatever response_type says, so the flow of the result
	 * comes from this argument.
	 */
	private static AuthRequest parse(String query) throws AuthRequestException {
		return AuthRequest.parse(query(query), REQUEST_URI, AuthFlow.IMPLICIT);
	}

	@Test
	void readsFullRequest() throws AuthRequestException {
		// Space-separated values become sets: response_type gives two enum values, scope gives two
		// strings.
		AuthRequest request = parse("response_type=id_token token&client_id=app&scope=openid profile"
			+ "&redirect_uri=https://app.example/cb&state=s1&nonce=n1");

		assertEquals(AuthFlow.IMPLICIT, request.getFlow());
		assertEquals(Set.of(ResponseType.ID_TOKEN, ResponseType.TOKEN), request.getResponseTypes());
		assertEquals("app", request.getClientId());
		assertEquals(Set.of("openid", "profile"), request.getScopes());
		assertEquals(HttpAbsoluteUri.fromUri(URI.create("https://app.example/cb")), request.getRedirectUri());
		assertEquals(StateToken.fromString("s1"), request.getState());
		assertEquals(Nonce.fromString("n1"), request.getNonce());
		assertEquals(REQUEST_URI.toString(), request.getUserPresentation());
	}

	@Test
	void refusesMissingParameterAndMalformedRedirectUri() {
		// With response_type=code under the implicit flow, the missing client_id is still what
		// gets reported.
		AuthRequestException e = assertThrows(AuthRequestException.class,
			() -> parse("response_type=code&scope=openid&redirect_uri=https://app.example/cb&nonce=n1"));
		assertEquals("В запросе на аутентификацию отстутствует обязательный параметр: \"client_id\".", e.getMessage());

		// The space in the host makes the raw redirect URI unparsable; the URISyntaxException is
		// expected as the cause.
		e = assertThrows(AuthRequestException.class,
			() -> parse("response_type=code&client_id=app&scope=openid&redirect_uri=https://app example/cb&nonce=n1"));
		assertInstanceOf(URISyntaxException.class, e.getCause());
	}
}
