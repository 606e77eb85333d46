// Stand-in for the maker's module g5rt.http.
package com.e1c.g5.rt.http.errors;

import java.util.List;

/**
 * HTTP 401 failure; its message lists the authentication schemes that the server accepts.
 */
public class UnauthorizedException extends RuntimeException {

	public UnauthorizedException(Throwable cause, List<String> authSchemes) {
		super("Unauthorized, accepted schemes: " + String.join(", ", authSchemes), cause);
	}
}
