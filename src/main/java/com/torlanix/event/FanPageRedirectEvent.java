package com.torlanix.event;

/**
 * The URL a fan-page link resolved to.
 */
public class FanPageRedirectEvent {
    public final String url;

    public FanPageRedirectEvent(String url) {
        this.url = url;
    }
}
