package com.torlanix.data.model.memberzone;

import com.torlanix.data.model.JsonParcelable;

/**
 * The shop's member card data of a member. It travels in bundles as its JSON.
 */
public class CrmShopMemberCardData extends JsonParcelable {
    public MemberCardInfo Info;
    public boolean IsUpgradeEnabled;

    public static final Creator<CrmShopMemberCardData> CREATOR = new JsonCreator<>(CrmShopMemberCardData.class);
}
