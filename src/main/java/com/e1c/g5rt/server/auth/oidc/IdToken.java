package com.e1c.g5rt.server.auth.oidc;

import com.e1c.annotations.Nullable;
import com.e1c.g5.rt.http.errors.UnauthorizedException;
import com.e1c.g5rt.server.auth.oidc.internal.JwtIdToken;
import com.e1c.g5rt.server.auth.oidc.state.Nonce;
import com.e1c.g5rt.utils.crypto.G5PublicKey;

import java.time.Instant;
import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wrapper for an ID Token signed JSON Web Token (JWT). It holds all information included in an ID Token
 * provided by an Identity Provider. An ID Token is a JSON Web Token (JWT) that contains claims about the Subject. The ID
 * Token is represented as a security token that contains Claims about the Authentication of an End-User by a Relying
 * Party, and potentially other requested Claims. The ID Token is signed using JSON Web Signature.
 */
public interface IdToken {
	/** Bearer authentication scheme. */
	String BEARER = "Bearer";
	/** Logger. */
	Logger LOGGER = LoggerFactory.getLogger(BEARER);

	/**
	 * Creates Id Token object from JWT (JSON Web Token) string provided by Identity Provider
	 * during authentication. All token's claims (e.g. issuer, subject, etc) and it's signature are
	 * validated by Relying Party.
	 *
	 * @param authHeader Authorization header from user request.
	 * @param issuerPublicKey Public key of identity provider that issued JWT.
	 * @return {@code null} if header is {@code null} or is not a bearer authentication.
	 * @throws UnauthorizedException If ID token is invalid.
	 */
	@Nullable
	static IdToken parse(@Nullable String authHeader, G5PublicKey issuerPublicKey) {
		// A missing header yields null rather than an error.
		if (authHeader == null) {
			return null;
		}
		// Any other scheme, e.g. "Basic ...", is logged without the header's value, which may hold
		// credentials, and yields null. The prefix comparison is case sensitive.
		if (!authHeader.startsWith(BEARER)) {
			LOGGER.warn("Unsupported authentication scheme");
			return null;
		}

		// Strips the scheme name and surrounding whitespace, e.g. "Bearer abc.def.ghi" gives
		// "abc.def.ghi".
		String value = authHeader.replace(BEARER, "").trim();
		// Every failure, including Errors, becomes UnauthorizedException advertising the Bearer
		// scheme. So null only ever means no header or another scheme.
		try {
			return parseJwt(value, issuerPublicKey);
		} catch (Throwable e) {
			throw new UnauthorizedException(e, Collections.singletonList(BEARER));
		}
	}

	/**
	 * Creates Id Token object from JWT (JSON Web Token) string provided by Identity Provider
	 * during authentication. All token's claims (e.g. issuer, subject, etc) and it's signature are
	 * validated by Relying Party.
	 *
	 * @param idTokenValue JWT string.
	 * @param issuerPublicKey Public key of identity provider that issued JWT.
	 */
	static IdToken parseJwt(String idTokenValue, G5PublicKey issuerPublicKey) {
		return JwtIdToken.parse(idTokenValue, issuerPublicKey);
	}

	/**
	 * Creates ID token object from a signed token string provided by the Identity Provider
	 * during authentication. The Identity Provider signature validated. Other token
	 * claims (e.g. issuer, subject, etc) are ignored and may be outdated.
	 */
	static IdToken parseSigned(String idTokenValue, G5PublicKey idpPublicKey) {
		// Unlike parseJwt, expired tokens pass here. Callers must not rely on the time claims of
		// the result.
		return JwtIdToken.parseAllowExpired(idTokenValue, idpPublicKey);
	}

	/** Raw JWT token. */
	String getTokenValue();

	/** Returns user represented by this token. */
	UserIdentityInfo getUser();

	/** Client identifier to which the ID Token is issued. */
	String getClientId();

	/**
	 * The time at which the ID Token was issued.
	 */
	Instant getIssuedAt();

	/**
	 * The expiration time on or after which the ID Token must not be accepted for processing.
	 */
	Instant getExpiresAt();

	/** A random value sent by the Relying Party to associate a Client session with an ID Token. */
	@Nullable
	Nonce getNonce();

	/**
	 * Returns scopes included in the claims.
	 *
	 * @return space separated list.
	 */
	String getScope();

	/**
	 * Used to obtain the value of specified claim. Identity Provider may include any other information known as
	 * claims about user.
	 */
	Object getClaim(String claimName);

}
