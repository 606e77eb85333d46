// Stand-in for the maker's module com.e1c.annotations.
package com.e1c.annotations;

import java.lang.annotation.Documented;

/** Parameters in the annotated scope are non-null unless marked otherwise. */
@Documented
public @interface ParametersAreNonnullByDefault {}
