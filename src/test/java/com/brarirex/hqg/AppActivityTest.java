/*
 * Starts AppActivity under Robolectric and checks what start-up leaves behind: a resumed activity,
 * sensor landscape orientation, the keep-screen-on flag, a started and bound LocalService, and a
 * channel init that lets login reach Lua. A second test checks that a "type/name" string resolves
 * against the app's R class.
 */
package com.brarirex.hqg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.WindowManager;

import com.brarirex.hqg.sdk.SDK;
import com.sdk.tysdk.TYFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void gameStarts() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Runs the tasks posted to the main looper during start-up, so posted work has finished
        // before the assertions run.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isResumed());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(LocalService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.m_bound);

        // the channel init succeeded: login reaches the sign-in, which has no account
        TYFactory.getTYApi().signIn(null, null);
        // 11, 12 and 13 are the Lua function ids for the login, logout and charge callbacks.
        // Because the signIn above gives no account, login is expected to answer resultCode 0,
        // unlike the 1 that SdkTest gets for a real account.
        SDK.setCallBack(11, 12, 13);
        SDK.login();
        assertEquals("{\"resultCode\":0}", Lua.last(11));
    }

    @Test
    public void updateResourceIdsComeFromTheAppsR() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertEquals(R.drawable.icon, activity.getUpdateResourceId("drawable/icon"));
        // A name the app does not define gives 0 rather than an exception.
        assertEquals(0, activity.getUpdateResourceId("drawable/no_such_image"));
    }
}
