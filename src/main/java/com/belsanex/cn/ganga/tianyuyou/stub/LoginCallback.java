/*
 * Receives the channel SDK's login result and passes it to UserManagerImpl, which forwards it to
 * the game's login listener. On success it also sets the shared loggedIn flag and shows the float
 * view; on failure it clears the flag.
 */
package com.belsanex.cn.ganga.tianyuyou.stub;

import android.app.Activity;
import android.util.Log;

import com.sdk.tysdk.TYFactory;
import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.LoginSucParam;
import com.sdk.tysdk.bean.RealNameInfo;
import com.sdk.tysdk.interfaces.OnLoginListener;
import com.belsanex.cn.ganga.base.ISFOnlineUserHoloder;
import com.belsanex.cn.ganga.base64.Base64;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

final class LoginCallback implements OnLoginListener {

    private UserManagerImpl manager;
    private final Activity activity;
    private final Object extra;

    LoginCallback(UserManagerImpl userManagerImpl,
                  Activity activity, Object extra) {
        this.manager = userManagerImpl;
        this.activity = activity;
        this.extra = extra;
    }

    @Override
    public final void loginSuccess(LoginSucParam param, RealNameInfo info) {

        String token = param.user_token;
        String mem_id = param.mem_id;
        // The raw token is Base64-encoded in URL-safe form and given the suffix _V103. mem_id is
        // passed for both id arguments of createUser.
        token = Base64.encodeBase64URLSafeString((token).getBytes()) + "_V103";
        SFOnlineUser user = ISFOnlineUserHoloder.createUser(activity, mem_id, mem_id, token);
        manager.onLoginSuccess(user, extra);
        Log.e("tianyuyou", "login success");
        info.getRealName();
        info.getRealNameID();
        // Set after the listener is notified. ActivityStubImpl.onResume reads it to decide whether
        // to show the float view.
        UserManagerImpl.loggedIn = true;
        TYFactory.getTYApi().showFloatView(activity);
    }

    @Override
    public final void loginError(ErrorMsg msg) {
        UserManagerImpl.loggedIn = false;
        // The message joins code and text without separators; for example, code 5 with msg x gives
        // login fail:5msg=x.
        manager.onLoginFailed("login fail:" + msg.code + "msg=" + msg.msg, extra);
        Log.e("tianyuyou", "login fail: #code= " + msg.code + "#msg= " + msg.msg);
    }

}
