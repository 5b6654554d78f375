package app.account;

/**
 * The cart being checked out, as ShoppingCartV4 JSON, with the e-coupon chosen for it.
 */
public final class CartStorage {
    public enum State {
        EDITING, DONE
    }

    private static final CartStorage INSTANCE = new CartStorage();

    public String json;
    public int eCouponSlaveId;
    public State state = State.EDITING;

    public static CartStorage getInstance() {
        return INSTANCE;
    }

    public void setECouponSlaveId(int slaveId) {
        eCouponSlaveId = slaveId;
    }
}
