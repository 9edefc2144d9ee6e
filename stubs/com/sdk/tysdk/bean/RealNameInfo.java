// Stand-in for the Tianyuyou SDK: the account's real-name check, which this stand-in does not make.
package com.sdk.tysdk.bean;

public class RealNameInfo {
    private String realName;
    private String realNameID;

    public String getRealName() {
        return realName;
    }

    public String getRealNameID() {
        return realNameID;
    }
}
