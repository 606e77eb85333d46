// Stand-in for the maker's module com.e1c.g5i18n.
package com.e1c.g5.i18n;

/** Marks an interface whose methods give localized messages. */
public @interface Localizable {}
