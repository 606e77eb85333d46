package com.e1c.g5rt.server.auth.oidc.state;

import com.e1c.g5rt.utils.common.G5Preconditions;
import com.e1c.g5rt.utils.crypto.CryptoUtils;

import java.util.Objects;

/** Токен состояния. */
public final class StateToken {

	/** Строчное значение токена */
	private final String value;

	/**
	 * Генерирует новый случайный токен.
	 *
	 * @return новый токен
	 *
	 * @see CryptoUtils#generateSecureRandomString()
	 */
	public static StateToken generate() {
		// Random value later compared by equals with the state parameter of the authorization
		// response.
		return new StateToken(CryptoUtils.generateSecureRandomString());
	}

	/**
	 * Создать {@link StateToken} из строки.
	 *
	 * @param stateToken строка, содержащая в себе требуемый токен, не {@code null} и не пустая строка
	 *
	 * @return новый токен
	 */
	public static StateToken fromString(String stateToken) {
		// Rejects null and empty input, so every instance has a non-empty value.
		G5Preconditions.checkIsNotNullOrEmpty(stateToken);
		return new StateToken(stateToken);
	}

	private StateToken(String value) {
		this.value = value;
	}

	/**
	 * Получить значение токена.
	 *
	 * @return значение токена
	 */
	public String getValue() {
		return value;
	}

	/** @see #getValue() */
	@Override
	public String toString() {
		// toString returns the raw value, so it can be sent back as the state parameter unchanged.
		return getValue();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		StateToken stateToken = (StateToken) o;
		// Equality is plain string equality on the value, case-sensitive.
		return Objects.equals(value, stateToken.value);
	}

	@Override
	public int hashCode() {
		return Objects.hash(value);
	}
}
