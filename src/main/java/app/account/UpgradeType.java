package app.account;

/**
 * How a member moves up to a tier.
 */
public enum UpgradeType {
    TierByTier, DirectUpgrade
}
