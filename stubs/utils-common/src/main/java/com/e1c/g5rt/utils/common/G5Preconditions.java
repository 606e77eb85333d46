// Stand-in for the maker's module com.e1c.g5rt.utils.common.
package com.e1c.g5rt.utils.common;

/**
 * Argument checks; each failure throws {@link IllegalArgumentException}.
 */
public final class G5Preconditions {

	private G5Preconditions() {
	}

	public static void checkArgumentNotNull(Object argument) {
		if (argument == null) {
			throw new IllegalArgumentException("Argument is null");
		}
	}

	public static void checkArgumentsNotNull(Object... arguments) {
		for (Object argument : arguments) {
			checkArgumentNotNull(argument);
		}
	}

	public static void checkIsNotNullOrEmpty(String argument) {
		if (G5Strings.isNullOrEmpty(argument)) {
			throw new IllegalArgumentException("Argument is null or empty");
		}
	}
}
