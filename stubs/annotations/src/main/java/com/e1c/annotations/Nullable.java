// Stand-in for the maker's module com.e1c.annotations.
package com.e1c.annotations;

import java.lang.annotation.Documented;

/** The annotated element may be {@code null}. */
@Documented
public @interface Nullable {}
