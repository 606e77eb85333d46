/*
 * Checks IdToken against tokens signed here with RS256: reading a bearer Authorization value,
 * refusing a token signed with another key, returning null for a missing header or another scheme,
 * and keeping Basic credentials out of the log. Each signed token carries the user as JSON in its
 * subject, the client as audience, and nonce and scope claims, which the parsed IdToken must give
 * back equal.
 */
package com.e1c.g5rt.server.auth.oidc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.e1c.g5.rt.http.errors.UnauthorizedException;
import com.e1c.g5rt.appengine.core.variant.shared.identity.Identity;
import com.e1c.g5rt.server.auth.oidc.state.Nonce;
import com.e1c.g5rt.utils.crypto.G5PublicKey;

import io.jsonwebtoken.ExpiredJwtException;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class IdTokenTest {

	/**
	 * Signed into every token and compared after parsing, so UserIdentityInfo must round-trip
	 * through JSON equal by value.
	 */
	private static final UserIdentityInfo USER = OidcUserBuilder.forIdentity(new Identity("ivan", "corp"))
		.withUserId(UUID.randomUUID())
		.withUserListId(UUID.randomUUID())
		.withPresentation("Ivan")
		.build();

	/**
	 * JUnit makes a new instance for each test method, so each test gets its own key pair;
	 * publicKey wraps its public half for verification.
	 */
	private final KeyPair keys = newKeyPair();
	private final G5PublicKey publicKey = new G5PublicKey(keys.getPublic());

	private static KeyPair newKeyPair() {
		try {
			return KeyPairGenerator.getInstance("RSA").generateKeyPair();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The expiry is relative to now: 60_000 gives a token valid for a minute, -60_000 one that
	 * expired a minute ago.
	 */
	private static String sign(KeyPair keys, long expiresInMillis) {
		return Jwts.builder()
			.setSubject(UserIdentityFactory.toJson(USER))
			.setAudience("app")
			.claim("nonce", "n1")
			.claim("scope", "openid profile")
			.setIssuedAt(new Date())
			.setExpiration(new Date(System.currentTimeMillis() + expiresInMillis))
			.signWith(SignatureAlgorithm.RS256, keys.getPrivate())
			.compact();
	}

	@Test
	void readsBearerToken() {
		String token = sign(keys, 60_000);
		// The header value is the scheme constant, one space, then the compact token.
		IdToken idToken = IdToken.parse(IdToken.BEARER + " " + token, publicKey);

		assertEquals(token, idToken.getTokenValue());
		assertEquals(USER, idToken.getUser());
		assertEquals("app", idToken.getClientId());
		assertEquals(Nonce.fromString("n1"), idToken.getNonce());
		assertEquals("openid profile", idToken.getScope());
	}

	@Test
	void refusesForeignSignatureAndIgnoresOtherSchemes() {
		// Signed with a fresh key pair, so verification against publicKey fails and an
		// UnauthorizedException is expected.
		String token = sign(newKeyPair(), 60_000);
		assertThrows(UnauthorizedException.class, () -> IdToken.parse(IdToken.BEARER + " " + token, publicKey));
		// A missing header or a non-bearer scheme yields null rather than a failure.
		assertNull(IdToken.parse(null, publicKey));
		assertNull(IdToken.parse("Basic YXBwOnMz", publicKey));
	}

	@Test
	void doesNotLogCredentialsOfOtherSchemes() {
		// slf4j-simple, the tests' logging provider, writes to System.err.
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// The logging output is captured here; the finally block restores System.err even if the
		// assertion throws, so later tests log normally.
		System.setErr(new PrintStream(log, true));
		try {
			assertNull(IdToken.parse("Basic YXBwOnNlY3JldA==", publicKey));
		} finally {
			System.setErr(err);
		}
		// Searches for the credential without its trailing padding, so a partial echo is also
		// caught; the captured log is the failure message.
		assertFalse(log.toString().contains("YXBwOnNlY3JldA"), log.toString());
	}

	@Test
	void parseSignedAcceptsExpiredToken() {
		String token = sign(keys, -60_000);
		// parseJwt enforces the expiry, while parseSigned still returns the user of the same
		// expired token.
		assertThrows(ExpiredJwtException.class, () -> IdToken.parseJwt(token, publicKey));
		assertEquals(USER, IdToken.parseSigned(token, publicKey).getUser());
	}
}
