// Stand-in for the maker's module com.e1c.g5i18n.
package com.e1c.g5.i18n;

import java.lang.reflect.Proxy;
import java.text.MessageFormat;

/**
 * Builds message lists.
 */
public final class LocalizableFactory {

	private LocalizableFactory() {
	}

	/**
	 * Returns a proxy whose methods give their {@link RuString} text with {0}, {1}... replaced by
	 * the arguments.
	 */
	public static <T> T create(Class<T> messageList) {
		return messageList.cast(Proxy.newProxyInstance(messageList.getClassLoader(), new Class<?>[] {messageList},
			(proxy, method, args) -> MessageFormat.format(method.getAnnotation(RuString.class).value(), args)));
	}
}
