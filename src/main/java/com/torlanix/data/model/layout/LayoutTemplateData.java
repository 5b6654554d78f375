package com.torlanix.data.model.layout;

import com.torlanix.data.model.JsonParcelable;

/**
 * A layout template the shop designed. It travels in bundles as its JSON.
 */
public class LayoutTemplateData extends JsonParcelable {
    public static final Creator<LayoutTemplateData> CREATOR = new JsonCreator<>(LayoutTemplateData.class);
}
