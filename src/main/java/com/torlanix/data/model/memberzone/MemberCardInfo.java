package com.torlanix.data.model.memberzone;

import java.util.List;

/**
 * A member tier's card: its name, description, and the conditions to keep and to reach it.
 */
public class MemberCardInfo {
    public String Name;
    public String Description;
    public List<MemberRenewCondition> RenewConditionList;
    public List<MemberUpgradeCondition> UpgradeConditionList;
}
