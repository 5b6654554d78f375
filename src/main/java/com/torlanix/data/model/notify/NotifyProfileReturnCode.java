package com.torlanix.data.model.notify;

import java.util.List;

/**
 * A device's notify profile, as the server returns and takes it.
 */
public class NotifyProfileReturnCode {
    public String ReturnCode;
    public ProfileData Data;

    public static class ProfileData {
        public String Guid;
        public List<NotifyProfile> APPPushProfileList;
    }
}
