/*
 * Converts a UserIdentityInfo to indented JSON and back through two private Jackson DTOs, with the
 * identity nested under "auth-identity" as name and domain. Reading rebuilds the user through
 * OidcUserBuilder, so JSON with both ids yields a UserIdentity and JSON with neither yields an
 * identity-only user. Jackson failures are rethrown as UncheckedIOException.
 */
package com.e1c.g5rt.server.auth.oidc;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.variant.shared.identity.IIdentity;
import com.e1c.g5rt.appengine.core.variant.shared.identity.Identity;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.UUID;

public final class UserIdentityFactory {
	private static final ObjectMapper MAPPER = new ObjectMapper().configure(SerializationFeature.INDENT_OUTPUT, true);

	private UserIdentityFactory() {
	}

	public static String toJson(UserIdentityInfo user) {
		try {
			return MAPPER.writeValueAsString(new UserDto(user));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static UserIdentityInfo fromJson(String user) {
		try {
			// Only the rebuilt user is kept; the DTO itself is discarded.
			return MAPPER.readValue(user, UserDto.class).user;
		} catch (JsonProcessingException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Reads the user that an ID token's subject carries as the JSON written by toJson.
	 */
	public static UserIdentityInfo fromSubject(String subject) {
		return fromJson(subject);
	}

	private static class UserDto {
		private final UserIdentityInfo user;

		@JsonCreator
		UserDto(@Nullable @JsonProperty("user-id") UUID userId,
			@Nullable @JsonProperty("user-list-id") UUID userListId,
			@JsonProperty("user-presentation") String userPresentation,
			@JsonProperty("auth-identity") IdentityDto identity) {
			// JSON with only one of user-id and user-list-id fails in build with
			// IllegalStateException, and a missing auth-identity leaves identity null, so the
			// getName call fails.
			user = OidcUserBuilder.forIdentity(new Identity(identity.getName(), identity.getDomain()))
				.withUserId(userId)
				.withUserListId(userListId)
				.withPresentation(userPresentation)
				.build();
		}

		UserDto(UserIdentityInfo user) {
			this.user = user;
		}

		@JsonProperty("user-id")
		@Nullable
		UUID getUserId() {
			return user.getUserId();
		}

		@JsonGetter("user-list-id")
		@Nullable
		UUID getUserListId() {
			return user.getUserListId();
		}

		@JsonGetter("user-presentation")
		String getUserPresentation() {
			return user.getUserPresentation();
		}

		@JsonGetter("auth-identity")
		IdentityDto getAuthIdentity() {
			// The "domain" field carries accountsService(), and reading passes it back as the
			// second constructor argument of Identity.
			return new IdentityDto(user.getIdentity());
		}
	}

	private static class IdentityDto {
		private final IIdentity identity;

		@JsonCreator
		IdentityDto(@JsonProperty("name") String name, @JsonProperty("domain") String domain) {
			this.identity = new Identity(name, domain);
		}

		IdentityDto(IIdentity identity) {
			this.identity = identity;
		}

		@JsonGetter("name")
		String getName() {
			return identity.name();
		}

		@JsonGetter("domain")
		String getDomain() {
			return identity.accountsService();
		}
	}
}
