package com.torlanix.data.model.shopinfo;

import com.torlanix.data.model.JsonParcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A shop's introduction: its name, a description and pictures. It travels in bundles as its JSON.
 */
public class ShopIntroduction extends JsonParcelable {
    public String ShopName;
    public String Description;
    public List<String> ImageUrls = new ArrayList<>();

    public static final Creator<ShopIntroduction> CREATOR = new JsonCreator<>(ShopIntroduction.class);
}
