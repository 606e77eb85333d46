// Stand-in for the maker's module com.e1c.g5rt.server.webflux.support.
package com.e1c.g5rt.server.webflux.support.failures.exceptions;

import java.util.function.Supplier;

/**
 * Failure whose message is the text that the supplier gives.
 */
public class LocalizedMessageException extends RuntimeException {

	public LocalizedMessageException(Supplier<String> message) {
		super(message.get());
	}
}
