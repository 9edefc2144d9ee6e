// Stand-in for the Tianyuyou SDK: the signed-in account.
package com.sdk.tysdk.bean;

public class LoginSucParam {
    public final String mem_id;
    public final String user_token;

    public LoginSucParam(String memId, String userToken) {
        this.mem_id = memId;
        this.user_token = userToken;
    }
}
