package com.torlanix.data.model.memberzone;

/**
 * A condition to reach a tier: its type, amount and upgrade type.
 */
public class MemberUpgradeCondition {
    public String Type;
    public double Value;
    public String UpgradeType;
}
