package com.torlanix.data.model.notify;

/**
 * One push notification kind of a device and whether it is on.
 */
public class NotifyProfile {
    public String type;
    public boolean switchValue;
}
