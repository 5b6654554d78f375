package app.account;

/**
 * The result of a request to the shop's API: its code and text, and whether it was rejected.
 */
public class ApiResult {
    public int Code;
    public String Message;
    public boolean Success;
    public boolean Rejected;

    public int getCode() {
        return Code;
    }
}
