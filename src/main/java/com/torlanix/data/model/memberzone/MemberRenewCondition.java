package com.torlanix.data.model.memberzone;

/**
 * A condition to keep a tier: its type and amount.
 */
public class MemberRenewCondition {
    public String Type;
    public double Value;
}
