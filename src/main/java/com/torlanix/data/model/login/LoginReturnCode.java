package com.torlanix.data.model.login;

/**
 * The server's answer to a login, registration or password request.
 */
public class LoginReturnCode {
    public String ReturnCode;
    public String Message;
}
