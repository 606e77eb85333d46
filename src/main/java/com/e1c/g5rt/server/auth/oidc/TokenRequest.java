/*
 * Holds the parameters of a token-endpoint request; instances come only from TokenRequestBuilder,
 * whose build checks the fields before handing the object over. Code and redirect URI may stay
 * null for the client credentials grant.
 */
package com.e1c.g5rt.server.auth.oidc;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.utils.common.G5Preconditions;

import java.net.URI;

/**
 * Parameters for the "token" endpoint.
 */
public final class TokenRequest {
	private String clientId;
	private String clientSecret;
	private TokenGrantType grantType;
	@Nullable
	private String code;
	@Nullable
	private URI redirectUri;

	private TokenRequest() {
	}

	public String getClientId() {
		return clientId;
	}

	public String getClientSecret() {
		return clientSecret;
	}

	public TokenGrantType getGrantType() {
		return grantType;
	}

	@Nullable
	public String getCode() {
		return code;
	}

	@Nullable
	public URI getRedirectUri() {
		return redirectUri;
	}

	/**
	 * Creator of {@link TokenRequest} objects.
	 */
	public static class TokenRequestBuilder {
		/**
		 * All setters write into this one instance and build returns it uncopied, so setters
		 * called after build alter the returned request.
		 */
		private final TokenRequest request;

		public TokenRequestBuilder() {
			request = new TokenRequest();
		}

		public TokenRequestBuilder setClientId(String clientId) {
			request.clientId = clientId;
			return this;
		}

		public TokenRequestBuilder setClientSecret(String clientSecret) {
			request.clientSecret = clientSecret;
			return this;
		}

		public TokenRequestBuilder setGrantType(TokenGrantType grantType) {
			request.grantType = grantType;
			return this;
		}

		public TokenRequestBuilder setCode(String code) {
			request.code = code;
			return this;
		}

		public TokenRequestBuilder setRedirectUri(URI redirectUri) {
			request.redirectUri = redirectUri;
			return this;
		}

		/**
		 * Builds and validates {@link TokenRequest}: client id, client secret and grant type are required,
		 * redirect uri and code are required for the authorization code grant.
		 */
		public TokenRequest build() {
			G5Preconditions.checkArgumentNotNull(request.clientId);
			G5Preconditions.checkArgumentNotNull(request.clientSecret);
			G5Preconditions.checkArgumentNotNull(request.grantType);
			// For CLIENT_CREDENTIALS this block is skipped, so a request without code or redirect
			// URI still builds.
			if (request.grantType == TokenGrantType.AUTHORIZATION_CODE) {
				G5Preconditions.checkArgumentNotNull(request.redirectUri);
				G5Preconditions.checkArgumentNotNull(request.code);
			}
			return request;
		}
	}
}
