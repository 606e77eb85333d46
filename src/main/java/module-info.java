/**
 * Provides OIDC protocol support for managed server side services.
 */
module com.e1c.g5rt.server.auth.oidc {
	// Transitive requires cover modules whose types appear in this module's public API, such as
	// IIdentity, G5PublicKey and MultiValueMap, so modules reading this one read them too.
	requires transitive com.e1c.annotations;
	requires transitive com.e1c.jcip.annotations;
	requires com.e1c.g5rt.utils.common;
	requires transitive com.e1c.g5rt.utils.crypto;
	requires transitive com.e1c.g5rt.appengine.core.variant.shared;
	requires com.e1c.g5rt.server.webflux.support;
	requires transitive g5rt.http;
	requires com.e1c.g5i18n;
	requires transitive org.slf4j;
	requires transitive spring.core;
	requires spring.web;
	requires com.fasterxml.jackson.databind;
	requires com.google.common;
	requires jjwt;

	exports com.e1c.g5rt.server.auth.oidc;
	exports com.e1c.g5rt.server.auth.oidc.client;
	exports com.e1c.g5rt.server.auth.oidc.state;

	// Jackson needs reflective access to the private DTOs in UserIdentityFactory, hence the opened
	// package.
	opens com.e1c.g5rt.server.auth.oidc to com.fasterxml.jackson.databind;
	opens com.e1c.g5rt.server.auth.oidc.internal to com.e1c.g5i18n;
}
