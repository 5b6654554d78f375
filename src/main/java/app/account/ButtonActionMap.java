package app.account;

/**
 * What an animated button does for each action (1-based): 3 shows loading while it animates,
 * 4 calls the holder back when the animation ends.
 */
public final class ButtonActionMap {
    public static final int[] indexMap = {1, 2, 3, 4};
}
