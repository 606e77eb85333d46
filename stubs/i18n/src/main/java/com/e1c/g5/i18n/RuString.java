// Stand-in for the maker's module com.e1c.g5i18n.
package com.e1c.g5.i18n;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Russian text of a message, in {@link java.text.MessageFormat} form. */
@Retention(RetentionPolicy.RUNTIME)
public @interface RuString {

	String value();
}
