package com.e1c.g5rt.server.auth.oidc.state;

import com.e1c.g5rt.utils.common.G5Preconditions;
import com.e1c.g5rt.utils.crypto.CryptoUtils;

import java.util.Objects;

/** Псевдослучайный параметр. */
public final class Nonce {

	/** Значение nonce */
	private final String value;

	/**
	 * Генерирует новый случайный nonce.
	 *
	 * @return новый nonce
	 *
	 * @see CryptoUtils#generateSecureRandomString()
	 */
	public static Nonce generate() {
		// Random value compared later with the ID token's nonce claim.
		return new Nonce(CryptoUtils.generateSecureRandomString());
	}

	/**
	 * Создать {@link Nonce} из строки.
	 *
	 * @param nonce строка, содержащая в себе нужный нам nonce, не {@code null} и не пустая строка
	 *
	 * @return новый nonce
	 */
	public static Nonce fromString(String nonce) {
		// Rejects null and empty input, so every instance has a non-empty value.
		G5Preconditions.checkIsNotNullOrEmpty(nonce);
		return new Nonce(nonce);
	}

	private Nonce(String value) {
		this.value = value;
	}

	/**
	 * Возвращает значение nonce.
	 *
	 * @return значение nonce
	 */
	public String getValue() {
		return value;
	}

	/** @see #getValue() */
	@Override
	public String toString() {
		// toString returns the raw value, so logging an instance prints the nonce itself.
		return getValue();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		Nonce nonce = (Nonce) o;
		// Equality is plain string equality on the value.
		return Objects.equals(value, nonce.value);
	}

	@Override
	public int hashCode() {
		return Objects.hash(value);
	}
}
