/*
 * Names the query parameters and response fields of the OAuth and OIDC endpoints as string
 * constants; the private constructor keeps the class uninstantiable.
 */
package com.e1c.g5rt.server.auth.oidc;

/**
 * Constants for OAuth flow request params and response data fields.
 */
public final class OAuthParams {

	public static final String CLIENT_ID = "client_id";
	public static final String REDIRECT_URI = "redirect_uri";
	public static final String SCOPE = "scope";
	public static final String NONCE = "nonce";
	public static final String RESPONSE_TYPE = "response_type";
	public static final String CODE = "code";
	public static final String STATE = "state";
	public static final String ACCESS_TOKEN = "access_token";
	public static final String TOKEN_TYPE = "token_type";
	public static final String ID_TOKEN = "id_token";
	/**
	 * Lower-case token type value, unlike the "Bearer" scheme that IdToken matches in
	 * Authorization headers.
	 */
	public static final String BEARER = "bearer";
	public static final String ID_TOKEN_HINT = "id_token_hint";
	public static final String POST_LOGOUT_REDIRECT_URI = "post_logout_redirect_uri";

	private OAuthParams() {
		// only-constants class
	}
}
