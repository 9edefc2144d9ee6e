// Stand-in for the Cocos2d-x engine's activity: the engine and its renderer are not rebuilt.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public abstract class Cocos2dxActivity extends Activity {
    private static final String TAG = "Cocos2dxActivity";
    private static Context sContext = null;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
    }

    /** No GL thread here: the task runs on the UI thread. */
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }

    public void init() {
        Log.d(TAG, "engine init");
    }

    /** The engine calls this on the back key. */
    public void exitGame() {
    }

    @Override
    public void onBackPressed() {
        exitGame();
    }
}
