package com.torlanix.data.model.salepage;

import com.torlanix.data.model.JsonParcelable;

/**
 * The data of one sale page. It travels in bundles as its JSON.
 */
public class SalePageData extends JsonParcelable {
    public int Id;
    public String Title;
    public String ShopName;

    public static final Creator<SalePageData> CREATOR = new JsonCreator<>(SalePageData.class);
}
