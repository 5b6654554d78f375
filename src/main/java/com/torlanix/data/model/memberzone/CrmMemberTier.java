package com.torlanix.data.model.memberzone;

import com.torlanix.data.model.JsonParcelable;

/**
 * A member tier of the shop, with the member's daily summary. It travels in bundles as its JSON.
 */
public class CrmMemberTier extends JsonParcelable {
    public Summary DailySummary;

    /** The member's spending. */
    public static class Summary {
        public double TradesSum;
    }

    public static final Creator<CrmMemberTier> CREATOR = new JsonCreator<>(CrmMemberTier.class);
}
