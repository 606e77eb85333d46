// Stand-in for the maker's module com.e1c.g5rt.appengine.core.variant.shared.
package com.e1c.g5rt.appengine.core.variant.shared.identity;

/**
 * A user's name in an accounts service.
 */
public interface IIdentity {

	String name();

	String accountsService();
}
