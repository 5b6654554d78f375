package com.torlanix.data.model.fanpage;

/**
 * One post of the shop's fan page.
 */
public class FBData {
    public String id;
    public String link;

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }
}
