/*
 * Game activity that passes each lifecycle callback and activity result to SDK and then to the
 * Cocos2d-x base activity, sets up and tears down YvLoginInit, and keeps the system bars hidden.
 * BaseActivity.onCreate does the engine setup, so it runs first in onCreate, while the other
 * callbacks notify SDK before calling super.
 */
package com.brarirex.hqg;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.brarirex.hqg.sdk.SDK;
import com.yunva.im.sdk.lib.YvLoginInit;

public class AppActivity extends  BaseActivity {

    static {
        // This runs once when the class is initialized, so the YvImSdk native library is loaded
        // before any instance method or YvLoginInit call.
        System.loadLibrary("YvImSdk");
    }
    @Override
    public void exitGame() {
        SDK.exitGame();
    }
    @Override
    protected Class getUpdateResourceClass() {
        return R.class;
    }
    /** 隐藏系统导航栏 */
    public void hideSystemNavigationBar() {
        int uiOptions;

        // KITKAT is API 19, the first level that has IMMERSIVE_STICKY; older versions use
        // LOW_PROFILE in its place.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            uiOptions =
                    View.SYSTEM_UI_FLAG_LOW_PROFILE |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN;
        } else {
            uiOptions =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                            View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SDK sees the result first; super then sends image-picker request codes to ImagePicker
        // and hands non-canceled results to the engine.
        SDK.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SDK receives the activity before its onCreate hook runs.
        SDK.setActivity(this);
        SDK.onCreate();
        YvLoginInit.initApplicationOnCreate(getApplication(),"YOUR_APP_ID");

        hideSystemNavigationBar();
        // Any change in visibility, such as the user swiping the bars back into view, applies the
        // hiding flags again.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        hideSystemNavigationBar();
                    }
                }
        );
    }

    @Override
    public void onDestroy() {
        // SDK and YvLoginInit are torn down before super because BaseActivity.onDestroy calls
        // System.exit(0) when finishing, so code placed after it might not run.
        SDK.onDestroy();
        YvLoginInit.onDestory();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        SDK.onNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        SDK.onPause();
        super.onPause();
    }

    @Override
    protected void onRestart() {
        SDK.onRestart();
        super.onRestart();
    }

    @Override
    protected void onResume() {
        SDK.onResume();
        super.onResume();
    }

    @Override
    protected void onStart() {
        SDK.onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        SDK.onStop();
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        SDK.onWindowFocusChanged(hasFocus);
        super.onWindowFocusChanged(hasFocus);
    }
}
