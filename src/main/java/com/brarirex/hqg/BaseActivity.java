/*
 * Base Cocos2d-x activity that loads the native game library, starts the engine, binds
 * LocalService while it lives, stores itself in a static field for global access and passes photo
 * results to ImagePicker. onCreate locks the screen to sensor landscape and keeps it on before the
 * engine starts. onDestroy unbinds the service and ends the whole process when the activity is
 * finishing. Subclasses supply the R class used to look up resources by name.
 */
package com.brarirex.hqg;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.ConfigurationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.WindowManager;

import com.brarirex.hqg.update.Utils;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public abstract class BaseActivity extends Cocos2dxActivity {
    /**
     * True between onServiceConnected and onServiceDisconnected; onDestroy resets it.
     */
    boolean m_bound = false;
    private static ServiceConnection m_serviceConnection;
    private static BaseActivity mActivity = null;

    private ImagePicker imagePicker=null;
    private void initHelper()
    {

    }
    private void destoryHelper()
    {

    }

    private boolean detectOpenGLES20() {
        ActivityManager am = (ActivityManager)
                getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 means OpenGL ES
        // 2.0 or later.
        return (info.reqGlEsVersion >= 0x20000);
    }
    
    /**
     * Looks the name up in the R class the subclass returns, through Utils.getResourceId;
     * AppActivity supplies R.class.
     */
    public int getUpdateResourceId(String name) {
        Class clazz = getUpdateResourceClass();
        return Utils.getResourceId(clazz, name);
    }
    
    protected abstract Class getUpdateResourceClass();

    public static BaseActivity getApp()
    {
        // Null until the first onCreate; each later onCreate replaces it.
        return mActivity;
    }

    public static void sendAlarm(int seconds)
    {
        Log.d("BaseActivity", (mActivity != null) + "");
    }

    public void initApplication(){
        new Thread(new Runnable(){
            public void run(){


            }
        }).start();
    }

    public void initGame() {
        Cocos2dxHelper.initNative();
        this.init();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("lx_____BaseActivity", "lx_____BaseActivity onActivityResultrequestCode" + requestCode + "resultCode" + resultCode);
        // The threshold is ImagePicker's lowest request code, so all three picker codes from 15535
        // to 15537 reach it, as does any larger code.
        if (requestCode >= ImagePicker.SELECT_PIC_BY_TACK_PHOTO) {
            Log.e("lx_____imagePicke___is__true", "lx_____imagePicke___is__true" + imagePicker);
            if (imagePicker!=null) {
                Log.e("lx_____imagePicke___is__true", "lx_____imagePicke___is__true");
                imagePicker.onActivityResult(requestCode, resultCode, data);
            }
        }

        // RESULT_CANCELED is 0, so canceled results never reach the engine; result code 99 runs
        // initGame again.
        if (resultCode != Activity.RESULT_CANCELED) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == 99) {
                this.initGame();
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("BaseActivity", "onCreate!!!!!");
        super.onCreate(savedInstanceState);

        imagePicker=ImagePicker.getInstance();
        imagePicker.init(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = new Intent(this, LocalService.class);
        m_serviceConnection = new ServiceConnection() {

            @Override
            public void onServiceDisconnected(ComponentName name) {
                m_bound = false;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                m_bound = true;
            }
        };

        // BIND_AUTO_CREATE creates LocalService if needed; m_bound changes only when the
        // connection callbacks fire.
        bindService(intent, m_serviceConnection, Context.BIND_AUTO_CREATE);




        mActivity = this;

        this.initHelper();

        // The native game library is loaded before initGame so that initNative and the engine's
        // native methods can resolve.
        System.loadLibrary("game");

        this.initGame();
    }
    
    @Override
    protected void onResume() {
        super.onResume();

        Log.d("BaseActivity", "onResume!!!!!");
    }
    
    @Override
    protected void onDestroy() {
        Log.d("BaseActivity", "onDestroy!!!!!" + m_bound);
        super.onDestroy();

        // The connection is static and is nulled after unbinding, so a second onDestroy does not
        // unbind it again.
        if (m_serviceConnection != null)
        {
            unbindService(m_serviceConnection);
            m_serviceConnection = null;
            m_bound = false;
        }

        this.destoryHelper();
        
        // The process is terminated only when the activity is finishing, not when it is destroyed
        // for some other reason; native engine state ends with it.
        if (this.isFinishing()) {
            try{
                System.exit(0);
            }catch(Throwable t){
                Log.e("BaseActivity", "BaseActivity destroy error!");
                t.printStackTrace();
            }
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        Log.d("BaseActivity", "onPause!!!!!");
    }
      
   
}
