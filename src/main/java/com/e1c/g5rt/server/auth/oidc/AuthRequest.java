/*
 * Turns the query parameters of an OIDC authentication request into an AuthRequest, failing with
 * AuthRequestException when a required parameter is missing or the redirect URI is malformed.
 * parse checks response_type, client_id, scope, redirect_uri and nonce in that order, so the first
 * missing one names the error, while state is optional. Each value goes through the builder, and
 * the full request URI in ASCII form becomes the user presentation.
 */
package com.e1c.g5rt.server.auth.oidc;

import com.e1c.annotations.Nullable;
import com.e1c.g5.rt.http.HttpAbsoluteUri;
import static com.e1c.g5rt.server.auth.oidc.internal.IMessageList.Messages;
import com.e1c.g5rt.server.auth.oidc.state.Nonce;
import com.e1c.g5rt.server.auth.oidc.state.StateToken;
import com.e1c.g5rt.utils.common.G5Preconditions;
import com.e1c.g5rt.utils.common.G5Strings;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.MultiValueMap;

/**
 * User's authentication request parameters.
 */
public final class AuthRequest {
	private static final Logger LOGGER = LoggerFactory.getLogger(AuthRequest.class);

	public static final String RESPONSE_TYPE = "response_type";
	public static final String CLIENT_ID = "client_id";
	public static final String SCOPE = "scope";
	public static final String REDIRECT_URI = "redirect_uri";
	public static final String STATE = "state";
	public static final String NONCE = "nonce";

	private AuthFlow flow;
	private Set<ResponseType> responseTypes;
	private String clientId;
	private Set<String> scopes;
	private HttpAbsoluteUri redirectUri;
	private StateToken state;
	private Nonce nonce;
	private String userPresentation;

	public static AuthRequest parse(MultiValueMap<String, String> params, URI requestUri, AuthFlow flow)
		throws AuthRequestException {
		G5Preconditions.checkArgumentNotNull(params);
		G5Preconditions.checkArgumentNotNull(requestUri);
		G5Preconditions.checkArgumentNotNull(flow);

		// The flow comes from the caller and is stored without being compared with the response
		// types parsed below.
		AuthRequestBuilder builder = builder().setFlow(flow);
		String paramName = RESPONSE_TYPE;
		String value = params.getFirst(paramName);
		if (G5Strings.isNullOrEmpty(value)) {
			String message = Messages.required_authentication_request_parameter_missing(paramName);
			LOGGER.debug(message);
			throw new AuthRequestException(message);
		}
		// The value is trimmed and split on single spaces, so "code id_token" yields two types and
		// duplicates collapse in the set. Two spaces in a row produce an empty word, and any
		// unknown word makes ResponseType.parse throw IllegalArgumentException rather than
		// AuthRequestException.
		builder.setResponseTypes(Arrays.stream(value.trim().split(" "))
			.map(ResponseType::parse)
			.collect(Collectors.toSet()));

		paramName = CLIENT_ID;
		value = params.getFirst(paramName);
		if (G5Strings.isNullOrEmpty(value)) {
			String message = Messages.required_authentication_request_parameter_missing(paramName);
			LOGGER.debug(message);
			throw new AuthRequestException(message);
		}
		builder.setClientId(value);

		paramName = SCOPE;
		value = params.getFirst(paramName);
		if (G5Strings.isNullOrEmpty(value)) {
			String message = Messages.required_authentication_request_parameter_missing(paramName);
			LOGGER.debug(message);
			throw new AuthRequestException(message);
		}
		// Set.of in setScopes refuses duplicates with IllegalArgumentException, so "openid openid"
		// fails instead of collapsing.
		builder.setScopes(value.trim().split(" "));

		paramName = REDIRECT_URI;
		value = params.getFirst(paramName);
		if (G5Strings.isNullOrEmpty(value)) {
			String message = Messages.required_authentication_request_parameter_missing(paramName);
			LOGGER.debug(message);
			throw new AuthRequestException(message);
		}
		try {
			// Only URISyntaxException is turned into AuthRequestException; anything else thrown
			// while setRedirectUri converts the URI propagates unchanged.
			builder.setRedirectUri(new URI(value));
		} catch (URISyntaxException exception) {
			String message = Messages.invalid_authentication_request_redirect_uri();
			LOGGER.debug(message, exception);
			throw new AuthRequestException(message, exception);
		}

		paramName = STATE;
		String stateToken = params.getFirst(paramName);
		// A missing or empty state leaves the request's state null, which the @Nullable getter
		// allows.
		if (G5Strings.isNotNullOrEmpty(stateToken)) {
			builder.setState(StateToken.fromString(stateToken));
		}

		paramName = NONCE;
		value = params.getFirst(paramName);
		if (G5Strings.isNullOrEmpty(value)) {
			String message = Messages.required_authentication_request_parameter_missing(paramName);
			LOGGER.debug(message);
			throw new AuthRequestException(message);
		}
		builder.setNonce(Nonce.fromString(value))
			.setUserPresentation(requestUri.toASCIIString());
		return builder.build();
	}

	public static AuthRequestBuilder builder() {
		return new AuthRequestBuilder();
	}

	public Set<ResponseType> getResponseTypes() {
		return responseTypes;
	}

	public String getClientId() {
		return clientId;
	}

	public Set<String> getScopes() {
		return scopes;
	}

	public HttpAbsoluteUri getRedirectUri() {
		return redirectUri;
	}

	@Nullable
	public StateToken getState() {
		return state;
	}

	public Nonce getNonce() {
		return nonce;
	}

	public AuthFlow getFlow() {
		return flow;
	}

	public String getUserPresentation() {
		return userPresentation;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		AuthRequest that = (AuthRequest) o;
		return flow == that.flow &&
			Objects.equals(responseTypes, that.responseTypes) &&
			Objects.equals(clientId, that.clientId) &&
			Objects.equals(scopes, that.scopes) &&
			Objects.equals(redirectUri, that.redirectUri) &&
			Objects.equals(state, that.state) &&
			Objects.equals(nonce, that.nonce) &&
			Objects.equals(userPresentation, that.userPresentation);
	}

	@Override
	public int hashCode() {
		return Objects.hash(flow, responseTypes, clientId, scopes, redirectUri, state, nonce, userPresentation);
	}

	/**
	 * {@linkplain AuthRequest} builder.
	 */
	public static final class AuthRequestBuilder {
		/**
		 * Every setter writes into this single instance and build returns it without copying, so
		 * setters called after build alter a request already handed out.
		 */
		private final AuthRequest request;

		private AuthRequestBuilder() {
			request = new AuthRequest();
		}

		public AuthRequestBuilder setFlow(AuthFlow flow) {
			request.flow = flow;
			return this;
		}

		public AuthRequestBuilder setResponseTypes(Set<ResponseType> responseTypes) {
			request.responseTypes = responseTypes;
			return this;
		}

		public AuthRequestBuilder setClientId(String clientId) {
			request.clientId = clientId;
			return this;
		}

		public AuthRequestBuilder setScopes(String... scopes) {
			// The resulting set is immutable and refuses null elements.
			request.scopes = Set.of(scopes);
			return this;
		}

		public AuthRequestBuilder setRedirectUri(URI redirectUri) {
			// The URI is converted at once, so conversion failures surface from this setter, not
			// from build.
			request.redirectUri = HttpAbsoluteUri.fromUri(redirectUri);
			return this;
		}

		public AuthRequestBuilder setState(StateToken state) {
			request.state = state;
			return this;
		}

		public AuthRequestBuilder setNonce(Nonce nonce) {
			request.nonce = nonce;
			return this;
		}

		public AuthRequestBuilder setUserPresentation(String userPresentation) {
			request.userPresentation = userPresentation;
			return this;
		}

		public AuthRequest build() {
			// TODO check if nulls have not been set to builder
			return request;
		}
	}
}
