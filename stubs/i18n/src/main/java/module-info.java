/**
 * Stand-in for the maker's module com.e1c.g5i18n: message lists built from annotated interfaces.
 */
module com.e1c.g5i18n {
	exports com.e1c.g5.i18n;
}
