package app.account;

/**
 * Which countdown groups each time unit shows, by CountdownViewHolder.TimeUnit - 1: 1 days only,
 * 2 days, hours and minutes, 3 hours and minutes, 4 minutes only, 0 nothing new.
 */
public final class CountdownUnitTable {
    public static final int[] unitIndex = {1, 1, 2, 3, 4, 0};
}
