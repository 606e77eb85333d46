/**
 * Stand-in for the maker's module com.e1c.annotations: the nullness annotations that the OIDC
 * module uses.
 */
module com.e1c.annotations {
	exports com.e1c.annotations;
}
