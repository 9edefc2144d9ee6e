/*
 * Connects the game to the SFOnlineHelper SDK through the SingleSDK channel interface: game calls
 * for init, login, logout, buy, charge, exit, lifecycle events and role data go to static
 * SFOnlineHelper methods, and SDK results come back to the game as integer codes on an
 * IDispatcherCb. The SDK's login and logout callbacks reach this object only after init succeeds,
 * because that is where it registers itself as the login listener. The fields loginCb, logoutCb
 * and mIsLogout, together with the inherited userInfo, carry login state from one call to the
 * next.
 */
package prj.chameleon.yijie;

import android.app.Activity;
import android.util.Base64;

import com.ijunhai.sdk.common.util.Log;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.helper.SFOnlineInitListener;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

import org.json.JSONException;
import org.json.JSONObject;

import prj.chameleon.channelapi.IAccountActionListener;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.channelapi.JsonMaker;
import prj.chameleon.channelapi.SingleSDKChannelAPI;
import prj.chameleon.channelapi.UserInfo;

/**
 * Implements SFOnlineLoginListener so that onLoginSuccess, onLoginFailed and onLogout receive the
 * SDK's account events once init has registered this instance.
 */
public class YijieChannelAPI extends SingleSDKChannelAPI.SingleSDK implements SFOnlineLoginListener {
    /**
     * Set by each login call; onLoginSuccess and onLoginFailed answer it with no null check, so
     * login must have run before those callbacks arrive.
     */
    private IDispatcherCb loginCb;
    /**
     * Holds the callback from a game-started logout until onLogout answers it and clears it; while
     * it is null, any logout from the SDK is treated as one the user started in the SDK.
     */
    private IDispatcherCb logoutCb;
    /**
     * Set when onLoginSuccess sees a different uid from the previous one; the next login call
     * clears it and answers from the cached userInfo.
     */
    private boolean mIsLogout;

    @Override
    public void buy(final Activity activity, String orderId, String uidInGame, String userNameInGame,
                    String serverId, String productName, String productId, String payInfo,
                    int productCount, int realPayMoney, String ext, final IDispatcherCb cb) {
        Log.d("yijie buy,productName = " + config.productName);
        // The product count sent to the SDK is always 1, and realPayMoney and productName are
        // passed on unchanged. onFailed reports 11 and onSuccess reports 0, while onOderNo only
        // logs the SDK order number and leaves cb uncalled.
        SFOnlineHelper.pay(activity, realPayMoney, productName, 1, orderId, ext, new SFOnlinePayResultListener() {
            @Override
            public void onFailed(String msg) {
                Log.d("yijie buy fail," + msg);
                cb.onFinished(11, null);
            }

            @Override
            public void onOderNo(String orderNo) {
                Log.d("yijie buy onOderNo : " + orderNo);
            }

            @Override
            public void onSuccess(String msg) {
                Log.d("yijie buy success," + msg);
                cb.onFinished(0, null);
            }
        });
    }

    @Override
    public void charge(final Activity activity, String orderId, String uidInGame, String userNameInGame,
                       String serverId, String currencyName, String payInfo, int rate, int realPayMoney,
                       boolean allowUserChange, String ext, final IDispatcherCb cb) {
        Log.d("yijie charge");
        // The unit value comes from config.rate, read from RATE in initCfg, and the rate argument
        // is not used. RATE must hold a decimal integer; otherwise parseInt throws
        // NumberFormatException and no charge starts.
        SFOnlineHelper.charge(activity, currencyName, Integer.parseInt(config.rate), 1, orderId, ext, new SFOnlinePayResultListener() {
            @Override
            public void onFailed(String msg) {
                Log.d("yijie charge fail," + msg);
                cb.onFinished(11, null);
            }

            @Override
            public void onOderNo(String orderNo) {
                Log.d("yijie charge onOderNo : " + orderNo);
            }

            @Override
            public void onSuccess(String msg) {
                Log.d("yijie charge success," + msg);
                cb.onFinished(0, null);
            }
        });
    }

    @Override
    public void exit(Activity activity, final IDispatcherCb cb) {
        SFOnlineHelper.exit(activity, new SFOnlineExitListener() {
            @Override
            public void onSDKExit(boolean isConfirmExit) {
                try {
                    JSONObject jsonObj = new JSONObject();
                    // A confirmed exit becomes content 32 and a cancelled one becomes 33, each
                    // with its own message string. The whole object is sent under code 25.
                    int result = isConfirmExit ? 32 : 33;
                    if (isConfirmExit) jsonObj.put("msg", "退出游戏");
                    else jsonObj.put("msg", "继续游戏");
                    jsonObj.put("content", result);
                    jsonObj.put("extra", "");

                    cb.onFinished(25, jsonObj);
                } catch (Exception e) {
                }
            }

            @Override
            public void onNoExiterProvide() {
                // Code 26 with no payload tells the game the SDK shows no exit dialog.
                cb.onFinished(26, null);
            }
        });
    }

    @Override
    public void init(final Activity activity, boolean debug, final IDispatcherCb cb) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
            }
        });
        Log.d("yijie init");
        SFOnlineHelper.onCreate(activity, new SFOnlineInitListener() {
            @Override
            public void onResponse(String flag, String msg) {
                // The flag is compared without regard to case; any flag other than success or fail
                // is dropped and cb is never called.
                if (flag.equalsIgnoreCase("success")) {
                    Log.d("yijie init success");
                    cb.onFinished(0, null);
                    // Registration happens only on success and after cb has been answered, so
                    // login callbacks cannot arrive before init is done.
                    SFOnlineHelper.setLoginListener(activity, YijieChannelAPI.this);
                } else if (flag.equalsIgnoreCase("fail")) {
                    Log.d("yijie init fail,the error msg is " + msg);
                    cb.onFinished(4, null);
                }
            }
        });
    }

    @Override
    public void initCfg() {
        super.initCfg();
        // Both values are kept as strings: RATE is parsed later by charge, and PRODUCT_NAME is
        // only logged by buy.
        JSONObject cfgJson = getConfigJson();
        config.rate = cfgJson.optString("RATE");
        config.productName = cfgJson.optString("PRODUCT_NAME");
    }

    @Override
    public void login(Activity activity, IDispatcherCb loginCb, IAccountActionListener accountActionListener) {
        Log.d("yijie login");
        super.login(activity, loginCb, accountActionListener);
        this.loginCb = loginCb;
        // Once an account switch has been seen, userInfo already holds the new account, so login
        // reports it with code 0 and makes no SDK call.
        if (mIsLogout) {
            mIsLogout = false;
            JSONObject jLoginResult = JsonMaker.makeLoginResponse(userInfo.uid, userInfo.name, userInfo.sessionID, mGameChannelId, false, "");
            this.loginCb.onFinished(0, jLoginResult);
        } else {
            SFOnlineHelper.login(activity, "Login");
        }
    }

    @Override
    public void logout(Activity activity, IDispatcherCb cb) {
        Log.d("yijie logout");
        logoutCb = cb;
        // The result comes back asynchronously through onLogout, which answers logoutCb.
        SFOnlineHelper.logout(activity, "LoginOut");
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        SFOnlineHelper.onDestroy(activity);
    }

    @Override
    public void onLoginFailed(String msg, Object extra) {
        Log.d("yijie onLoginFailed, s = " + msg + " o = " + extra);
        loginCb.onFinished(4, null);
    }

    @Override
    public void onLoginSuccess(SFOnlineUser user, Object extra) {
        Log.d("yijie onLoginSuccess");
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        String oldUid = userInfo.uid;
        userInfo.uid = "" + user.getChannelUserId();
        userInfo.name = user.getUserName();
        // Braces and dashes are removed from both ids, so an id such as {ab-cd} becomes abcd.
        String channelId = user.getChannelId().replace("{", "").replace("-", "").replace("}", "");
        String productCode = user.getProductCode().replace("{", "").replace("-", "").replace("}", "");
        String token = user.getToken();
        Log.d("session = " + channelId + "#" + productCode);
        // The session is channelId#productCode#token, encoded with URL-safe Base64 and no line
        // wrapping; getBytes uses the platform default charset.
        userInfo.sessionID = Base64.encodeToString((channelId + "#" + productCode + "#" + token).getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        Log.d("userInfo = " + userInfo);
        // a different account than before means the previous one was switched out
        if (oldUid == null || oldUid.equals(userInfo.uid)) {
            // This branch covers the first login, where oldUid is null, and a repeated login with
            // the same uid; both answer loginCb with code 0 and the new session.
            JSONObject jLoginResult = JsonMaker.makeLoginResponse(userInfo.uid, userInfo.name, userInfo.sessionID, mGameChannelId, false, "");
            loginCb.onFinished(0, jLoginResult);
        } else {
            Log.d("yijie onAccountLogout");
            // In this branch loginCb is not answered. The game is told of a logout, and mIsLogout
            // makes its next login call return the new account at once.
            accountActionListener.onAccountLogout();
            mIsLogout = true;
        }
    }

    @Override
    public void onLogout(Object extra) {
        Log.d("yijie onLogout, " + extra);
        // A pending game-started logout gets code 22 and is cleared so that later SDK logouts
        // reach accountActionListener.
        if (logoutCb != null) {
            logoutCb.onFinished(22, null);
            logoutCb = null;
        } else accountActionListener.onAccountLogout();
    }

    @Override
    public void onPause(Activity activity) {
        // Each lifecycle hook runs the superclass first and then passes the same event to the SDK.
        super.onPause(activity);
        SFOnlineHelper.onPause(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
        SFOnlineHelper.onRestart(activity);
    }

    @Override
    public void onResume(Activity activity, IDispatcherCb cb) {
        super.onResume(activity, cb);
        SFOnlineHelper.onResume(activity);
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        SFOnlineHelper.onStop(activity);
    }


    @Override
    public void uploadUserData(Activity activity, JSONObject userData) {
        super.uploadUserData(activity, userData);
        // The fields are read with optString and optInt, so a missing key does not throw.
        String roleLevel = userData.optString("roleLevel");
        String serverId = userData.optString("serverID");
        String serverName = userData.optString("serverName");
        String roleId = userData.optString("roleID");
        String roleName = userData.optString("roleName");
        String balance = userData.optString("balance");
        String vip = userData.optString("vipLevel");
        String party = userData.optString("partyName");
        String roleCTime = userData.optString("role_create_time");
        String roleLevelMTime = userData.optString("role_update_time");
        JSONObject extsJson = new JSONObject();
        try {
            extsJson.put("roleId", roleId);
            extsJson.put("roleName", roleName);
            extsJson.put("roleLevel", roleLevel);
            // The game's serverID and serverName are sent to the SDK as zoneId and zoneName.
            extsJson.put("zoneId", serverId);
            extsJson.put("zoneName", serverName);
            extsJson.put("balance", balance);
            extsJson.put("vip", vip);
            extsJson.put("partyName", party);
            extsJson.put("roleCTime", roleCTime);
            extsJson.put("roleLevelMTime", roleLevelMTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only actions 1, 2 and 3 send anything to the SDK, and any other value, including a
        // missing key that reads as 0, sends nothing. Action 1 also sets the role data before it
        // sends enterServer.
        int action = userData.optInt("action");
        switch (action) {
            case 1:
                Log.d("yijie enterServer");
                SFOnlineHelper.setRoleData(activity, roleId, roleName, roleLevel, serverId, serverName);
                SFOnlineHelper.setData(activity, "enterServer", extsJson.toString());
                break;
            case 2:
                Log.d("yijie createrole");
                SFOnlineHelper.setData(activity, "createrole", extsJson.toString());
                break;
            case 3:
                Log.d("yijie levelup");
                SFOnlineHelper.setData(activity, "levelup", extsJson.toString());
                break;
        }
    }
}
