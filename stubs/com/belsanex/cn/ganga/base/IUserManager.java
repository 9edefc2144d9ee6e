// Stand-in for the Yijie SDK core: the adapter's sign-in.
package com.belsanex.cn.ganga.base;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;

public interface IUserManager {
    void login(Activity activity, Object extra);

    void logout(Activity activity, Object extra);

    void setUserListener(Activity activity, SFOnlineLoginListener listener);
}
