package com.torlanix.data.model.referee;

/**
 * The shop's referee setting: whether choosing a referee needs a login and shows the employee
 * column.
 */
public class LocationRefereeSetting {
    public String ReturnCode;
    public SettingData Data;

    public static class SettingData {
        public boolean IsRequireLogin;
        public boolean IsEmployeeColumnVisible;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public boolean getIsRequireLogin() {
        return Data.IsRequireLogin;
    }

    public boolean getIsEmployeeColumnVisible() {
        return Data.IsEmployeeColumnVisible;
    }
}
