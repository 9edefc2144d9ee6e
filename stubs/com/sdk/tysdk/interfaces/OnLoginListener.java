// Stand-in for the Tianyuyou SDK: told how the sign-in went.
package com.sdk.tysdk.interfaces;

import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.LoginSucParam;
import com.sdk.tysdk.bean.RealNameInfo;

public interface OnLoginListener {
    void loginSuccess(LoginSucParam param, RealNameInfo info);

    void loginError(ErrorMsg msg);
}
