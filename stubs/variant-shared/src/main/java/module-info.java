/**
 * Stand-in for the maker's module com.e1c.g5rt.appengine.core.variant.shared: user identities.
 */
module com.e1c.g5rt.appengine.core.variant.shared {
	exports com.e1c.g5rt.appengine.core.variant.shared.identity;
}
