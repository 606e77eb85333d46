// Stand-in for the maker's module com.e1c.g5rt.appengine.core.variant.shared.
package com.e1c.g5rt.appengine.core.variant.shared.identity;

/**
 * Identity equal by value.
 */
public record Identity(String name, String accountsService) implements IIdentity {}
