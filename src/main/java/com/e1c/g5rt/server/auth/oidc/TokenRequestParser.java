package com.e1c.g5rt.server.auth.oidc;

import static com.e1c.g5rt.server.auth.oidc.internal.IMessageList.Messages;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.springframework.http.HttpHeaders;
import org.springframework.util.MultiValueMap;

/**
 * Parser for user request parameters to the token endpoint.
 */
public final class TokenRequestParser {

	private TokenRequestParser() {
		// only-static class
	}

	/**
	 * Parses a "token" request parameters and client credentials from the Basic authorization header.
	 *
	 * @throws TokenRequestException If request is invalid.
	 */
	public static TokenRequest parse(MultiValueMap<String, String> uriQueryParams,
		MultiValueMap<String, String> headers) {
		TokenRequest.TokenRequestBuilder builder = new TokenRequest.TokenRequestBuilder();

		// Read from the query parameters; only the first value counts.
		String grantTypeParam = uriQueryParams.getFirst("grant_type");
		if (grantTypeParam == null) {
			throw new TokenRequestException(Messages.grant_type_expected());
		}
		// Upper-cases before valueOf, e.g. "authorization_code" becomes AUTHORIZATION_CODE.
		// Unknown values map to the bad_oidc message.
		TokenGrantType grantType = toGrantType(grantTypeParam);
		builder.setGrantType(grantType);
		if (grantType == TokenGrantType.AUTHORIZATION_CODE) {
			// redirect uri and code are obligatory for the authorization code grant
			String redirect = uriQueryParams.getFirst(OAuthParams.REDIRECT_URI);
			if (redirect == null) {
				throw new TokenRequestException(Messages.redirect_uri_expected());
			}
			// A malformed value is reported as TokenRequestException.
			try {
				builder.setRedirectUri(URI.create(redirect));
			} catch (IllegalArgumentException e) {
				throw new TokenRequestException(Messages.invalid_authentication_request_redirect_uri(), e);
			}
			String code = uriQueryParams.getFirst(OAuthParams.CODE);
			if (code == null) {
				throw new TokenRequestException(Messages.code_expected());
			}
			builder.setCode(code);
		}

		// Client credentials come only from a Basic header. A missing header or another scheme
		// fails.
		String authorization = headers.getFirst(HttpHeaders.AUTHORIZATION);
		if (authorization != null && authorization.startsWith("Basic")) {
			// "Basic " is 6 characters, so anything shorter than 7 carries no credentials.
			if (authorization.length() < 7) {
				throw new TokenRequestException(Messages.basic_auth_expected());
			} else {
				String credentials = authorization.substring(6).trim();
				// Credentials that are not valid Base64 are reported as TokenRequestException.
				byte[] decodedCredentials;
				try {
					decodedCredentials = Base64.getDecoder().decode(credentials);
				} catch (IllegalArgumentException e) {
					throw new TokenRequestException(Messages.invalid_client(), e);
				}
				String auth = new String(decodedCredentials, StandardCharsets.UTF_8);
				// Splits "id:secret" at the first colon, e.g. "app:s3:x" gives client id "app" and
				// secret "s3:x". An empty secret is refused.
				String[] tokens = auth.split(":", 2);
				if (tokens.length < 2 || tokens[1].isEmpty()) {
					throw new TokenRequestException(Messages.invalid_client());
				}
				builder.setClientId(tokens[0]).setClientSecret(tokens[1]);

				return builder.build();
			}
		} else {
			throw new TokenRequestException(Messages.basic_auth_expected());
		}
	}

	private static TokenGrantType toGrantType(String grantType) {
		try {
			return TokenGrantType.valueOf(grantType.toUpperCase());
		} catch (IllegalArgumentException e) {
			throw new TokenRequestException(Messages.bad_oidc(), e);
		}
	}
}
