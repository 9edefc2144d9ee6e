/*
 * Checks how the activity passes device events and photo-picker results on to the engine. Battery
 * and connectivity broadcasts are sent to the activity. After the main looper is drained, the test
 * looks in the Cocos2dxHelper log tag for the exact message. The picker tests follow the intents
 * in turn: a pick or camera capture, then a crop request started later on the looper, then the
 * cropped bitmap saved as a JPEG. The path of that JPEG is caught by a Robolectric shadow of
 * ImagePicker.onImageSaved. Each test starts a new activity and clears the caught path.
 */
package com.brarirex.hqg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Random;

/** Device events and the photo picker, as the app receives them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceTest.SavedImage.class)
public class DeviceTest {
    private AppActivity activity;

    /** Takes the path the picker hands to the engine. */
    @Implements(ImagePicker.class)
    public static class SavedImage {
        static String path;

        @Implementation
        protected static void onImageSaved(String savedPath) {
            path = savedPath;
        }
    }

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The field is static, so it is cleared here; otherwise a path from an earlier test could
        // satisfy a later assertion or the null check in cancelledPickDoesNothing.
        SavedImage.path = null;
    }

    private boolean engineTold(String text) {
        // Drains the main looper first in case the broadcast's handling posts the engine call
        // there; the log message must then match exactly.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("Cocos2dxHelper").stream().anyMatch(item -> item.msg.equals(text));
    }

    @Test
    public void batteryLevelReachesTheEngineAsAPercentage() {
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // A level of 50 on a scale of 100 is expected to reach the engine as "battery 50".
        assertTrue(engineTold("battery 50"));
    }

    @Test
    public void networkTypeReachesTheEngine() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // With connected Wi-Fi active, the message is "network 1 0"; after the active network is
        // cleared below, only the first number changes, to -1.
        assertTrue(engineTold("network 1 0"));

        shadowOf(cm).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(engineTold("network -1 0"));
    }

    private ShadowActivity.IntentForResult nextStarted() {
        // Pops the next activity started for a result, or gives null when there is none, which
        // cancelledPickDoesNothing relies on.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private Intent cropRequest() {
        // The crop activity is not started at once, so 300 ms of looper time is advanced before
        // the test expects it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ShadowActivity.IntentForResult crop = nextStarted();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        return crop.intent;
    }

    @Test
    public void pickedPhotoIsCroppedAndSavedAsASmallJpeg() throws Exception {
        ImagePicker.openPhoto();
        ShadowActivity.IntentForResult pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        Intent crop = cropRequest();
        assertEquals(photo, crop.getData());

        // a detailed picture: at full quality its JPEG is far over the 40 KB limit
        int[] pixels = new Random(7).ints(226 * 226).map(pixel -> pixel | 0xFF000000).toArray();
        // Seeded random pixels with alpha forced opaque compress poorly, so this 226x226 image
        // forces the saving code to bring the JPEG under 40 KB; seed 7 keeps every run the same.
        Bitmap cropped = Bitmap.createBitmap(pixels, 226, 226, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        File saved = new File(SavedImage.path);
        assertTrue(saved.getPath().contains("/Android/data/com.brarirex.hqg/Files/"));
        byte[] jpeg = Files.readAllBytes(saved.toPath());
        assertTrue(jpeg.length <= 40 * 1024);
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the saved file is a JPEG and not some
        // other format.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }

    @Test
    public void cameraShotIsCropped() {
        ImagePicker.openCamera();
        ShadowActivity.IntentForResult capture = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The capture intent names the Uri the camera writes to; the result comes back with null
        // data, so the crop must use this Uri.
        Uri shot = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(shot, cropRequest().getData());
    }

    @Test
    public void cancelledPickDoesNothing() {
        ImagePicker.openPhoto();
        shadowOf(activity).receiveResult(nextStarted().intent, Activity.RESULT_CANCELED, null);
        // A full second of looper time, longer than the crop delay, so any crop the cancel still
        // scheduled would have started before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(nextStarted());
        assertNull(SavedImage.path);
    }
}
