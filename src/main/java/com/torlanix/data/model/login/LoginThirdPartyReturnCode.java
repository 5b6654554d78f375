package com.torlanix.data.model.login;

/**
 * The server's answer to a login through another service.
 */
public class LoginThirdPartyReturnCode extends LoginReturnCode {
}
