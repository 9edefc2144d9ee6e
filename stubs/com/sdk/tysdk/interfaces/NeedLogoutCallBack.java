// Stand-in for the Tianyuyou SDK: told when the player logs out from the float view.
package com.sdk.tysdk.interfaces;

public interface NeedLogoutCallBack {
    void onLoginOut();
}
