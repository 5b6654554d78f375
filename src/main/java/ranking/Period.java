package ranking;

/**
 * The period a ranking covers.
 */
public enum Period {
    weekly
}
