/*
 * Declares the package's user-facing messages as methods. The shared Messages instance, built by
 * LocalizableFactory from this interface, returns the text given in each method's annotation.
 * Where a method takes an argument, {0} in that text stands for it.
 */
package com.e1c.g5rt.server.auth.oidc.internal;

import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;
import com.e1c.g5.i18n.RuString;

/**
 * Сообщения для OpenId пакета.
 */
@Localizable
public interface IMessageList {

	/**
	 * One shared instance, so callers reach messages as IMessageList.Messages followed by the
	 * method call.
	 */
	IMessageList Messages = LocalizableFactory.create(IMessageList.class);

	@RuString(
		"Неизвестное значение параметра response_type: \"{0}\"."
	)
	String error_unknown_response_type(String responseType);

	/**
	 * AuthorizationResponse.parse passes the literal parameter name, either "code" or "state".
	 */
	@RuString(
		"В ответе на запрос аутентификации с кодом авторизации отсутствует обязательный параметр: \"{0}\"."
	)
	String required_auth_code_response_parameter_missing(String parameter);

	@RuString(
		"Некорректное сочетание типов возврата и типов прав."
	)
	String error_illegal_combination_of_response_types_and_grant_types();

	@RuString(
		"В запросе на аутентификацию отстутствует обязательный параметр: \"{0}\"."
	)
	String required_authentication_request_parameter_missing(String parameter);

	@RuString(
		"Некорректный формат параметра \"redirect_uri\"."
	)
	String invalid_authentication_request_redirect_uri();

	@RuString(
		"Некорректные данные для Open ID аутентификации."
	)
	String bad_oidc();

	@RuString(
		"Ожидался параметр grant_type."
	)
	String grant_type_expected();

	@RuString(
		"Ожидался параметр redirect_uri."
	)
	String redirect_uri_expected();

	@RuString(
		"Ожидался параметр code."
	)
	String code_expected();

	/**
	 * Takes no argument; the header name and prefix are fixed in the text.
	 */
	@RuString(
		"Ожидался заголовок \"Authorization\", начинающийся на \"Basic\"."
	)
	String basic_auth_expected();

	@RuString(
		"Неизвестная учетная запись."
	)
	String invalid_client();
}
