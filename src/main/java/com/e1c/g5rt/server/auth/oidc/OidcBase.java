/*
 * Empty package-private interface that only carries the non-null-parameters default annotation.
 */
package com.e1c.g5rt.server.auth.oidc;

import com.e1c.annotations.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
interface OidcBase {}
