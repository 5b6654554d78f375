package app.account;

/**
 * The push notification kinds of a notify profile, by the names the server uses.
 */
public enum NotifyType {
    CustomerService, Activity, TraceList, TradesOrder, Ecoupon
}
