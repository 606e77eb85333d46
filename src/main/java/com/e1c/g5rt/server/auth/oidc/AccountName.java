/*
 * Holds a user account as a domain and a name, built directly or by splitting a "name@domain"
 * string, and turns it back into that form with toString; equality and hashing use both parts.
 */
package com.e1c.g5rt.server.auth.oidc;

import com.e1c.g5rt.utils.common.G5Preconditions;
import com.google.common.base.Preconditions;

import java.util.Objects;

/**
 * Account name in the form {@code name@domain}.
 */
public final class AccountName {
	private final String domain;
	private final String name;

	public static AccountName parse(String accountName) {
		G5Preconditions.checkIsNotNullOrEmpty(accountName);
		// Splitting at the last '@' lets the name itself contain '@': "a@b@corp" gives name "a@b"
		// and domain "corp".
		int i = accountName.lastIndexOf('@');
		// A string without any '@' fails here with IllegalArgumentException.
		Preconditions.checkArgument(i != -1);
		String username = accountName.substring(0, i);
		String domain = accountName.substring(i + 1);

		G5Preconditions.checkIsNotNullOrEmpty(domain);
		G5Preconditions.checkIsNotNullOrEmpty(username);
		return new AccountName(domain, username);
	}

	public AccountName(String domain, String name) {
		G5Preconditions.checkArgumentsNotNull(domain);
		G5Preconditions.checkIsNotNullOrEmpty(name);

		this.domain = domain;
		this.name = name;
	}

	public String getDomain() {
		return domain;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name + "@" + domain;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		AccountName that = (AccountName) o;
		return Objects.equals(domain, that.domain) &&
			Objects.equals(name, that.name);
	}

	@Override
	public int hashCode() {
		return Objects.hash(domain, name);
	}
}
