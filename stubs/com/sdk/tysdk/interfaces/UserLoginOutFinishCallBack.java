// Stand-in for the Tianyuyou SDK: told when the player confirms the exit.
package com.sdk.tysdk.interfaces;

import android.app.Activity;

public interface UserLoginOutFinishCallBack {
    Activity LoginOut();
}
