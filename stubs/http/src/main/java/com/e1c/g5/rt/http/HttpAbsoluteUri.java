// Stand-in for the maker's module g5rt.http.
package com.e1c.g5.rt.http;

import java.net.URI;

/**
 * An absolute URI, equal by value.
 */
public record HttpAbsoluteUri(URI uri) {

	/**
	 * @throws IllegalArgumentException if the URI is not absolute.
	 */
	public static HttpAbsoluteUri fromUri(URI uri) {
		if (!uri.isAbsolute()) {
			throw new IllegalArgumentException("Not an absolute URI: " + uri);
		}
		return new HttpAbsoluteUri(uri);
	}
}
