// Stand-in for the Chameleon channel API: creates the channel API named in the channel settings
// and hands it each call of the game.
package prj.chameleon.channelapi;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import prj.chameleon.channelapi.cbinding.AccountActionListener;

/**
 * Reads the settings JSON from a classpath resource on first use and keeps it. Call init before
 * anything else: it builds the channel API by reflection from the channel_api class name, then
 * runs initCfg and init on it. Every later forwarding call goes to that object. Create, start,
 * new-intent, activity-result and focus do nothing here, and resume passes a null callback.
 */
public class ChannelInterface {
    private static final String SETTINGS = "/assets/chameleon_channel.json";
    private static JSONObject settings;
    private static SingleSDKChannelAPI.SingleSDK channelAPI;

    public static synchronized JSONObject getSettings() {
        if (settings == null) {
            try (InputStream is = ChannelInterface.class.getResourceAsStream(SETTINGS)) {
                settings = new JSONObject(new String(is.readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new IllegalStateException("can't read the channel settings " + SETTINGS, e);
            }
        }
        return settings;
    }

    public static String getChannelID() {
        return getSettings().optString("channel_id");
    }

    public static String getGameChannelId() {
        return getSettings().optString("game_channel_id");
    }

    public static void init(Activity activity, boolean debug, IDispatcherCb cb) {
        try {
            channelAPI = (SingleSDKChannelAPI.SingleSDK) Class.forName(getSettings().getString("channel_api"))
                    .getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("can't create the channel API", e);
        }
        channelAPI.initCfg();
        channelAPI.init(activity, debug, cb);
    }

    public static void login(Activity activity, IDispatcherCb cb, AccountActionListener accountActionListener) {
        channelAPI.login(activity, cb, accountActionListener);
    }

    public static void onLoginRsp(String loginRsp) {
        channelAPI.onLoginRsp(loginRsp);
    }

    public static void logout(Activity activity, IDispatcherCb cb) {
        channelAPI.logout(activity, cb);
    }

    public static void buy(Activity activity, String orderId, String uidInGame, String userNameInGame,
                           String serverId, String productName, String productId, String payInfo,
                           int productCount, int realPayMoney, String ext, IDispatcherCb cb) {
        channelAPI.buy(activity, orderId, uidInGame, userNameInGame, serverId, productName, productId, payInfo,
                productCount, realPayMoney, ext, cb);
    }

    public static void exit(Activity activity, IDispatcherCb cb) {
        channelAPI.exit(activity, cb);
    }

    public static void uploadUserData(Activity activity, HashMap<String, Object> userData) {
        channelAPI.uploadUserData(activity, new JSONObject(userData));
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onNewIntent(Activity activity, Intent intent) {
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public static void onWindowFocusChanged(Activity activity, boolean hasFocus) {
    }

    public static void onPause(Activity activity) {
        channelAPI.onPause(activity);
    }

    public static void onResume(Activity activity) {
        channelAPI.onResume(activity, null);
    }

    public static void onRestart(Activity activity) {
        channelAPI.onRestart(activity);
    }

    public static void onStop(Activity activity) {
        channelAPI.onStop(activity);
    }

    public static void onDestroy(Activity activity) {
        channelAPI.onDestroy(activity);
    }
}
