package app.account;

/**
 * The stored member card id of the signed-in member.
 */
public final class MemberCardIdStore {
    static final String KEY = "com.login.member.cardid";

    /** The stored id, or -1 when none is stored. */
    public int getMemberCardId() {
        return new MemberInfoPreferences(ShopApplication.getInstance()).sharedPreferences.getInt(KEY, -1);
    }
}
