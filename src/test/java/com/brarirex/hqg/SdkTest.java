/*
 * Calls SDK's static entry points as Lua would and checks two things: the JSON handed back to Lua,
 * read from the bridge log through Lua.last, and the state left on the TYApi object from
 * TYFactory. Before each test a resumed AppActivity is built and callback ids 1, 2 and 3 are set
 * for login, logout and charge. The login helper calls ty.signIn first, so the next SDK.login
 * finds that account. Lifecycle and upload tests drive the ActivityController or the upload calls
 * and then look for the channel's lines under the Log.TAG of com.ijunhai.sdk.common.util.Log.
 */
package com.brarirex.hqg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.belsanex.cn.ganga.tianyuyou.config.GameConfig;
import com.brarirex.hqg.sdk.SDK;
import com.ijunhai.sdk.common.util.Log;
import com.sdk.tysdk.TYApi;
import com.sdk.tysdk.TYFactory;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.atomic.AtomicInteger;

import prj.chameleon.yijie.YijieChannelAPI;

/** The jobs Lua starts through SDK, each through the channel chain as the game joins it. */
@RunWith(RobolectricTestRunner.class)
public class SdkTest {
    private static final int LOGIN = 1, LOGOUT = 2, CHARGE = 3;
    /**
     * Tests set sign-in and paying state on this object and read payParam, info and floatViewShown
     * back after SDK calls.
     */
    private final TYApi ty = TYFactory.getTYApi();
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void startGame() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        SDK.setCallBack(LOGIN, LOGOUT, CHARGE);
    }

    /**
     * Parses the last string sent to that Lua function; if none was sent, Lua.last gives null and
     * the parse fails.
     */
    private JSONObject lua(int callback) throws Exception {
        return new JSONObject(Lua.last(callback));
    }

    private JSONObject login(String memId) throws Exception {
        // The token is "token-" plus the id, for example "token-m1001", and it reappears inside
        // the session below.
        ty.signIn(memId, "token-" + memId);
        SDK.login();
        return lua(LOGIN);
    }

    private boolean junhaiLogged(String text) {
        return ShadowLog.getLogsForTag(Log.TAG).stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void initAnswersLua() throws Exception {
        SDK.init(9);
        assertEquals(1, lua(9).getInt("resultCode"));
    }

    @Test
    public void loginHandsLuaTheAccountAndItsSession() throws Exception {
        JSONObject result = login("m1001");

        assertEquals(1, result.getInt("resultCode"));
        assertEquals("m1001", result.getString("uid"));
        assertEquals("m1001", result.getString("user_name"));
        assertEquals("yijie", result.getString("channel_id"));
        assertEquals("10086", result.getString("game_channel_id"));
        assertEquals("331", result.getString("game_id"));
        assertEquals("", result.getString("others"));
        // session_id is URL-safe base64 of three parts joined by '#': two fixed values and the
        // token. The token part is itself unpadded URL-safe base64 of "token-m1001" with "_V103"
        // appended.
        String token = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString("token-m1001".getBytes()) + "_V103";
        String session = new String(Base64.decode(result.getString("session_id"), Base64.URL_SAFE));
        assertEquals("4a7c19e28b3d5f60#c05e2d7193fa4b18#" + token, session);
        assertTrue(ty.floatViewShown);
    }

    @Test
    public void aSecondAccountLogsTheFirstOutThenLogsIn() throws Exception {
        login("first");
        assertEquals("first", login("second").getString("uid"));
        // Signing in a second account first sends LOGOUT with code 1, and then login answers with
        // the new uid.
        assertEquals(1, lua(LOGOUT).getInt("resultCode"));

        // A plain login afterwards still gives "second", so the new account replaced the first.
        SDK.login();
        assertEquals("second", lua(LOGIN).getString("uid"));
    }

    @Test
    public void loginReplyReachesTheChannel() {
        SDK.loginRsp("{\"code\":0}");
        assertTrue(junhaiLogged("onLoginRsp {\"code\":0}"));
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        login("m1002");
        SDK.logout();
        assertEquals(1, lua(LOGOUT).getInt("resultCode"));

        // Cycling the activity after logout must not bring the float view back, unlike the same
        // cycle while signed in.
        controller.pause().stop().restart().start().resume();
        assertFalse(ty.floatViewShown);
    }

    @Test
    public void chargePaysInYuanForTheRoleThatEntered() throws Exception {
        SDK.uploadUserInfo("{\"type\":1,\"server_id\":\"s7\",\"role_id\":\"r42\",\"role_name\":\"hero\"}");
        // realPayMoney 600 is expected to reach the payment as money 6.0, that is, divided by 100.
        String order = "{\"orderId\":\"o-1\",\"productName\":\"60 gems\",\"productCount\":1,\"realPayMoney\":600}";

        // The Lua result code follows this flag: false gives 0 and true gives 1.
        ty.setPaying(false);
        SDK.charge(order);
        assertEquals(0, lua(CHARGE).getInt("resultCode"));
        assertEquals(6.0, ty.payParam.money, 0);
        assertEquals("r42", ty.payParam.roleid);
        assertEquals("s7", ty.payParam.serverid);
        assertEquals("60 gems", ty.payParam.productname);
        // The game's orderId travels as attach, while the role and server come from the type 1
        // upload above.
        assertEquals("o-1", ty.payParam.attach);

        ty.setPaying(true);
        SDK.charge(order);
        assertEquals(1, lua(CHARGE).getInt("resultCode"));

        // a currency charge costs the settings' RATE in fen
        AtomicInteger code = new AtomicInteger(-1);
        YijieChannelAPI channel = new YijieChannelAPI();
        channel.initCfg();
        // Called with a unit price and count of 0; the payment is still expected to carry 0.1 yuan
        // (10 fen), taken from the settings and not from these arguments.
        channel.charge(activity, "o-2", "r42", "hero", "s7", "gems", "", 0, 0, false, "", (i, data) -> code.set(i));
        assertEquals(0, code.get());
        assertEquals(0.1, ty.payParam.money, 1e-9);
        assertEquals("gems", ty.payParam.productname);
        assertEquals("o-2", ty.payParam.attach);
    }

    @Test
    public void roleUploadsReachTheSdk() throws Exception {
        SDK.uploadUserInfo("{\"type\":2,\"server_id\":\"s1\",\"server_name\":\"east\",\"role_id\":\"r1\",\"role_name\":\"hero\","
                + "\"role_level\":35,\"role_vip\":3,\"role_diamond\":500,\"role_guild\":\"blades\",\"create_time\":1224332306,\"update_time\":1224332307}");
        // A type 2 upload renames the game's keys to the SDK's keys, turns every value into a
        // string (role_level 35 becomes "35"), and takes zoneid from server_id.
        assertEquals("{\"roleid\":\"r1\",\"rolename\":\"hero\",\"rolelevel\":\"35\",\"zoneid\":\"s1\",\"zonename\":\"east\","
                + "\"balance\":\"500\",\"vip\":\"3\",\"partyname\":\"blades\",\"rolectime\":\"1224332306\",\"rolelevelimtime\":\"1224332307\"}",
                ty.info.toString());

        // A type 3 upload changes rolelevel to "36" in the same info.
        SDK.uploadUserInfo("{\"type\":3,\"server_id\":\"s1\",\"role_id\":\"r1\",\"role_level\":36}");
        assertEquals("36", ty.info.getString("rolelevel"));

        // With info cleared, a type 1 upload leaves it null and only records the role and zone in
        // GameConfig.
        ty.info = null;
        SDK.uploadUserInfo("{\"type\":1,\"server_id\":\"s2\",\"role_id\":\"r2\"}");
        assertNull(ty.info);
        assertEquals("r2", GameConfig.getInstance().getRoleData().roleId);
        assertEquals("s2", GameConfig.getInstance().getRoleData().zoneId);

        // The consume upload is expected in the channel log with "action":4 and the upper-cased
        // key CONSUME_COIN.
        SDK.uploadConsumeInfo("{\"consume_coin\":19,\"remain_coin\":1000,\"item_count\":2}");
        assertTrue(junhaiLogged("\"action\":4"));
        assertTrue(junhaiLogged("\"CONSUME_COIN\":19"));
    }

    @Test
    public void backKeyExitsOnceThePlayerConfirms() {
        // The activity is finishing straight after onBackPressed, with no further input, so the
        // exit confirmation arrives during that call in this setup.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void floatViewFollowsTheSession() throws Exception {
        login("m1003");
        // While signed in, stopping the activity hides the float view and resuming it shows the
        // view again.
        controller.pause().stop();
        assertFalse(ty.floatViewShown);
        controller.restart().start().resume();
        assertTrue(ty.floatViewShown);
        controller.pause().stop().destroy();
        // Each lifecycle step must show up by name in the channel's log.
        for (String step : new String[] {"onPause", "onStop", "onRestart", "onResume", "onDestroy"}) {
            assertTrue(step, junhaiLogged(step));
        }
    }

    @Test
    public void loggingOutFromTheFloatViewExits() throws Exception {
        login("m1004");
        // Logging out from the float view finishes the activity, and resuming afterwards leaves
        // the float view hidden.
        ty.logOutFromFloatView();
        assertTrue(activity.isFinishing());
        controller.pause().stop();
        controller.restart().start().resume();
        assertFalse(ty.floatViewShown);
    }

    @Test
    public void channelIdsComeFromTheSettings() {
        assertEquals("yijie", SDK.getChannelID());
        assertEquals("10086", SDK.getGameChannelID());
        assertEquals("331", SDK.getGameID());
    }

    @Test
    public void tianyuyouStartsWithTheIdsOfTheDataFile() {
        // Checks that the ids come from the data file.
        assertEquals("7012", ty.param.TY_APPID);
        assertEquals("2609", ty.param.TY_CLIENTID);
        assertEquals("f3c1a9e07b5d4c28", ty.param.TY_CLIENTKEY);
    }
}
