/**
 * Stand-in for the maker's module com.e1c.g5rt.utils.crypto: a public key holder and secure
 * random strings.
 */
module com.e1c.g5rt.utils.crypto {
	exports com.e1c.g5rt.utils.crypto;
}
