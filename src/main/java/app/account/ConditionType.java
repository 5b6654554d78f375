package app.account;

/**
 * Kinds of member tier conditions.
 */
public enum ConditionType {
    TradesSum, OneDayTradesSum
}
