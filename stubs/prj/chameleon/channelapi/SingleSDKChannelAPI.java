// Stand-in for the Chameleon channel API: the base of a channel with a single SDK.
package prj.chameleon.channelapi;

import android.app.Activity;

import com.ijunhai.sdk.common.util.Log;

import org.json.JSONObject;

/**
 * Holds the abstract channel base. Its initCfg copies the game channel id from the settings, login
 * only keeps the account listener, and getConfigJson reads the settings' config object. The
 * login-response, user-data and lifecycle hooks only log.
 */
public class SingleSDKChannelAPI {

    public abstract static class SingleSDK {
        public static class Config {
            public String rate;
            public String productName;
        }

        protected Config config = new Config();
        protected UserInfo userInfo;
        protected String mGameChannelId;
        protected IAccountActionListener accountActionListener;

        public void initCfg() {
            mGameChannelId = ChannelInterface.getGameChannelId();
        }

        public JSONObject getConfigJson() {
            return ChannelInterface.getSettings().optJSONObject("config");
        }

        public abstract void init(Activity activity, boolean debug, IDispatcherCb cb);

        public void login(Activity activity, IDispatcherCb loginCb, IAccountActionListener accountActionListener) {
            this.accountActionListener = accountActionListener;
        }

        public abstract void logout(Activity activity, IDispatcherCb cb);

        public abstract void buy(Activity activity, String orderId, String uidInGame, String userNameInGame,
                                 String serverId, String productName, String productId, String payInfo,
                                 int productCount, int realPayMoney, String ext, IDispatcherCb cb);

        public abstract void charge(Activity activity, String orderId, String uidInGame, String userNameInGame,
                                    String serverId, String currencyName, String payInfo, int rate, int realPayMoney,
                                    boolean allowUserChange, String ext, IDispatcherCb cb);

        public abstract void exit(Activity activity, IDispatcherCb cb);

        public void onLoginRsp(String loginRsp) {
            Log.d("onLoginRsp " + loginRsp);
        }

        public void uploadUserData(Activity activity, JSONObject userData) {
            Log.d("uploadUserData " + userData);
        }

        public void onPause(Activity activity) {
            Log.d("onPause");
        }

        public void onResume(Activity activity, IDispatcherCb cb) {
            Log.d("onResume");
        }

        public void onRestart(Activity activity) {
            Log.d("onRestart");
        }

        public void onStop(Activity activity) {
            Log.d("onStop");
        }

        public void onDestroy(Activity activity) {
            Log.d("onDestroy");
        }
    }
}
