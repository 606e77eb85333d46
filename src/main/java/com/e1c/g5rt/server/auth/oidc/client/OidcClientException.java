/*
 * Unchecked exception with no message or cause, declared without members.
 */
package com.e1c.g5rt.server.auth.oidc.client;

public class OidcClientException extends RuntimeException {}
