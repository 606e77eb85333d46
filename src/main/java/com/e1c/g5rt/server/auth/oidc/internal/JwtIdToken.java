/*
 * Wraps a signed JWT ID token. The two static parse methods verify it against a public key with
 * the jjwt parser and keep both the raw string and its claims. Each getter reads one claim,
 * mapping the subject to a user, the audience to the client ID and the nonce to a Nonce.
 */
package com.e1c.g5rt.server.auth.oidc.internal;

import com.e1c.g5rt.server.auth.oidc.IdToken;
import com.e1c.g5rt.server.auth.oidc.UserIdentityFactory;
import com.e1c.g5rt.server.auth.oidc.UserIdentityInfo;
import com.e1c.g5rt.server.auth.oidc.state.Nonce;
import com.e1c.g5rt.utils.common.G5Preconditions;
import com.e1c.g5rt.utils.crypto.G5PublicKey;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.ExpiredJwtException;
import io.jsonwebtoken.Jws;
import io.jsonwebtoken.Jwts;

import java.time.Instant;

import net.jcip.annotations.Immutable;

@Immutable
public final class JwtIdToken implements IdToken {

	private static final String NONCE_CLAIM = "nonce";
	private static final String SCOPE_CLAIM = "scope";

	private final String token;

	private final Claims claims;

	public static IdToken parse(
		String token,
		G5PublicKey publicKey
	) {
		// Null or empty input fails here, before the parser runs. Any jjwt parse or signature
		// failure, expiry included, propagates to the caller.
		G5Preconditions.checkIsNotNullOrEmpty(token);
		G5Preconditions.checkArgumentNotNull(publicKey);

		Jws<Claims> jws = Jwts.parser()
			.setSigningKey(publicKey.getKey())
			.parseClaimsJws(token);
		return new JwtIdToken(token, jws.getBody());
	}

	public static IdToken parseAllowExpired(
		String token,
		G5PublicKey publicKey
	) {
		G5Preconditions.checkIsNotNullOrEmpty(token);
		G5Preconditions.checkArgumentNotNull(publicKey);

		try {
			Jws<Claims> jws = Jwts.parser()
				.setSigningKey(publicKey.getKey())
				.parseClaimsJws(token);
			return new JwtIdToken(token, jws.getBody());
		} catch (ExpiredJwtException e) {
			// ExpiredJwtException carries the token's claims, so an expired token still yields an
			// instance; every other failure still propagates.
			return new JwtIdToken(token, e.getClaims());
		}
	}

	private JwtIdToken(String token, Claims claims) {
		this.token = token;
		this.claims = claims;
	}

	public String getIssuer() {
		return claims.getIssuer();
	}

	@Override
	public UserIdentityInfo getUser() {
		return UserIdentityFactory.fromSubject(claims.getSubject());
	}

	@Override
	public String getClientId() {
		return claims.getAudience();
	}

	@Override
	public Instant getIssuedAt() {
		return claims.getIssuedAt().toInstant();
	}

	@Override
	public Instant getExpiresAt() {
		return claims.getExpiration().toInstant();
	}

	@Override
	public Nonce getNonce() {
		String nonce = claims.get(NONCE_CLAIM, String.class);
		// An absent claim gives null, while a present but empty one fails in Nonce.fromString.
		return nonce == null ? null : Nonce.fromString(nonce);
	}

	@Override
	public String getTokenValue() {
		return token;
	}

	@Override
	public String getScope() {
		return claims.get(SCOPE_CLAIM, String.class);
	}

	@Override
	public Object getClaim(String name) {
		// Returns the raw claim value, or null when the token has no claim of that name.
		return claims.get(name, Object.class);
	}
}
