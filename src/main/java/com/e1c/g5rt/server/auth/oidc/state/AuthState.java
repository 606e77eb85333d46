package com.e1c.g5rt.server.auth.oidc.state;

import java.net.URI;

/** Состояние аутентификации. */
public final class AuthState {

	/** Токен состояния. */
	private final StateToken state;

	/** Псевдослучайный параметр. */
	private final Nonce nonce;

	/**
	 * Адрес возврата для OIDC.
	 *
	 * <p>Адрес, куда будет перенаправлен пользователь после успешной аутентификации.</p>
	 */
	private final URI redirectUri;

	/**
	 * Создает новый экземпляр состояния аутентификации, где {@link #state} и {@link #nonce} генерируются автоматически.
	 *
	 * @param redirectUri адрес возврата
	 *
	 * @return новый экземпляр {@link AuthState}
	 */
	public static AuthState create(URI redirectUri) {
		// Each call generates a fresh state and nonce; redirectUri is stored as given and may be
		// null.
		return new AuthState(StateToken.generate(), Nonce.generate(), redirectUri);
	}

	private AuthState(StateToken state, Nonce nonce, URI redirectUri) {
		this.state = state;
		this.nonce = nonce;
		this.redirectUri = redirectUri;
	}

	/**
	 * The value to compare with the state returned in the authorization response.
	 */
	public StateToken getState() {
		return state;
	}

	/**
	 * The value to compare with the nonce claim of the returned ID token.
	 */
	public Nonce getNonce() {
		return nonce;
	}

	public URI getRedirectUri() {
		return redirectUri;
	}
}
