package com.torlanix.data.model.login;

/**
 * The server's answer to a login, registration or password request.
 */
public class LoginReturnCode {
    public String ReturnCode;
    public String Message;
    /** Failed login attempts of the account so far, with a wrong password's answer. */
    public int FailCount;
}
