// Stand-in for the maker's module com.e1c.g5rt.utils.common.
package com.e1c.g5rt.utils.common;

/**
 * String helpers.
 */
public final class G5Strings {

	private G5Strings() {
	}

	public static boolean isNullOrEmpty(String value) {
		return value == null || value.isEmpty();
	}

	public static boolean isNotNullOrEmpty(String value) {
		return !isNullOrEmpty(value);
	}
}
