// Stand-in for the Tianyuyou SDK: told when the SDK is ready.
package com.sdk.tysdk.interfaces;

public interface InitSDKListener {
    void onSuccess();
}
