/**
 * Stand-in for the maker's module com.e1c.g5rt.server.webflux.support: the localized failure.
 */
module com.e1c.g5rt.server.webflux.support {
	exports com.e1c.g5rt.server.webflux.support.failures.exceptions;
}
