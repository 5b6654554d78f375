package com.torlanix.data.model.fanpage;

/**
 * An attachment of a fan-page post, with its link.
 */
public class FBChildAttachment {
    public String link;
}
