/*
 * Holds the signed-in member's token, fixed at construction.
 */
package app.account;

/**
 * The signed-in member.
 */
public final class MemberInfo {
    private final String token;

    public MemberInfo(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
