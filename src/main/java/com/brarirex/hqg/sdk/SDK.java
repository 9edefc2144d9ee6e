/*
 * Connects Lua scripts to a channel SDK reached through ChannelInterface. setActivity must run
 * first, because every method uses the stored activity. setCallBack stores the Lua function IDs
 * that login, logout and charge results are sent to. onCreate starts the channel init, and its
 * callback sets INIT_FLAG. Until that flag is true, charge, login, logout and both upload methods
 * return without doing anything or calling back. Results reach Lua as JSON strings whose
 * resultCode is 1 on success and 0 otherwise, posted to the GL thread by callbackScript. The
 * lifecycle methods simply forward activity events to the channel SDK.
 */
package com.brarirex.hqg.sdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.ijunhai.sdk.common.util.SdkInfo;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

import prj.chameleon.channelapi.ChannelInterface;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.channelapi.cbinding.AccountActionListener;

public class SDK {
    /**
     * This activity is shared by every method. If it is dereferenced before setActivity, the call
     * throws a NullPointerException.
     */
    private static Cocos2dxActivity sActivity = null;

    public static String CHANNEL_ID;
    public static String GAME_CHANNEL_ID;
    /**
     * These are Lua function IDs. They stay 0 until setCallBack replaces them.
     */
    public static int LOGIN_CALLBACK = 0;
    public static int LOGOUT_CALLBACK = 0;
    public static int CHARGE_CALLBACK = 0;

    /**
     * Only the onCreate init callback writes this flag. The gated methods read it and return
     * silently while it is false.
     */
    private static boolean INIT_FLAG = false;//是否已经加载完初始化内容
    public static String PLAT_ID = "3000";
    public static String APP_ID = "YOUR_APP_ID";


    /**
     * 回调LUA方法
     * @param callback 脚本注册的回调函数的ID
     * @param result 回调结果字符串
     */
    public static void callbackScript (final int callback, final String result){
        // The Lua call is posted to the engine's GL thread, so it runs there no matter which
        // thread the SDK callback arrived on.
        sActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback, result);
            }
        });
    }

    /**
     * 支付
     * @param jsonStr
     */
    public static void charge(final String jsonStr){
        System.out.println("charge : " + jsonStr);
        // Before init succeeds, the call returns without any CHARGE_CALLBACK, so the script gets
        // no result.
        if(false == INIT_FLAG) {
            return;
        }
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // optString and optInt turn missing keys into "" and 0. The product ID is read
                    // from "productID", with a capital ID. Malformed JSON throws, the outer catch
                    // prints it, and no callback is sent.
                    JSONObject jo = new JSONObject(jsonStr);
                    String orderId = jo.optString("orderId");
                    String roleUid = jo.optString("roleUid");
                    String roleName = jo.optString("roleName");
                    String serverId = jo.optString("serverId");
                    String productName = jo.optString("productName");
                    String productId = jo.optString("productID");
                    String payInfo = jo.optString("payInfo");
                    int productCount = jo.optInt("productCount");
                    int realPayMoney = jo.optInt("realPayMoney");
                    String notifyUrl = jo.optString("notifyUrl");
                    ChannelInterface.buy(sActivity, orderId, roleUid, roleName, serverId, productName
                            , productId, payInfo, productCount , realPayMoney, notifyUrl, new IDispatcherCb() {
                                @Override
                                public void onFinished(int code, JSONObject data) {
                                    // SDK code 0 maps to resultCode 1, and any other code maps to
                                    // 0.
                                    if(0 == code){
                                        try {
                                            JSONObject obj = new JSONObject();
                                            obj.put("resultCode", 1);
                                            callbackScript(CHARGE_CALLBACK, obj.toString());
                                        } catch (Exception e) {
                                            
                                        }
                                    } else {
                                        try {
                                            JSONObject obj = new JSONObject();
                                            obj.put("resultCode", 0);
                                            callbackScript(CHARGE_CALLBACK, obj.toString());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public static void exitGame(){
        ChannelInterface.exit(sActivity, new IDispatcherCb() {
            public void onFinished(int code, JSONObject data) {
                // Only codes 25 and 26 do anything. Code 24 and any other code are ignored.
                switch(code) {
                    case 25:
                        // The activity is finished unless "content" equals 33. A missing "content"
                        // also reads as 33, so the game keeps running in that case.
                        int what = data.optInt("content", 33);
                        if (what != 33) {
                            sActivity.finish();
                        }
                        break;
                    case 26:
                        // The game shows its own confirmation dialog. Confirming ends the engine,
                        // terminates the process and calls System.exit, while cancelling only
                        // closes the dialog.
                        AlertDialog.Builder builder = new AlertDialog.Builder(sActivity.getContext());
                        builder.setTitle("退出游戏");
                        builder.setMessage("是否退出游戏");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Cocos2dxHelper.end();
                                Cocos2dxHelper.terminateProcess();
                                System.exit(0);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.create().show();
                        break;
                    case 24:
                }

            }
        });
    }

    public static String getAppID() {
        System.out.println("getAppID  :  " + APP_ID);
        return APP_ID;
    }

    public static String getChannelID() {
        // The static value is refreshed from the SDK on every call, so CHANNEL_ID holds the last
        // value fetched.
        CHANNEL_ID = ChannelInterface.getChannelID();
        System.out.println("CHANNEL_ID  :  " + CHANNEL_ID);
        return CHANNEL_ID;
    }

    public static String getGameChannelID() {
        // Like getChannelID, this overwrites the cached field on each call.
        GAME_CHANNEL_ID = ChannelInterface.getGameChannelId();
        System.out.println("GAME_CHANNEL_ID  :  " + GAME_CHANNEL_ID);
        return GAME_CHANNEL_ID;
    }

    public static String getGameID() {
        // The game ID is read from SdkInfo on each call and not cached.
        return SdkInfo.getInstance().getGameId();
    }

    public static String getPlatID() {
        System.out.println("PLAT_ID  :  " + PLAT_ID);
        return PLAT_ID;
    }

    /**
     * This always reports resultCode 1 to the given callback. The channel itself is initialized in
     * onCreate, so the result says nothing about INIT_FLAG.
     */
    public static void init(final int callback){
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("resultCode", 1);
                    callbackScript(callback, jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void login(){
        if(false == INIT_FLAG){
            return;
        }
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dispatcher callback reports the login result to LOGIN_CALLBACK. The
                // AccountActionListener reports account logouts started by the SDK to
                // LOGOUT_CALLBACK.
                ChannelInterface.login(sActivity, new IDispatcherCb() {
                    public void onFinished(int code, JSONObject data) {
                        try {
                            if (code == 0) {
                                System.out.println("login success" + data.toString());
                                JSONObject obj = new JSONObject();
                                obj.put("resultCode", 1);
                                // If "uid", "user_name", "session_id" or "others" is missing or
                                // not a string, get or the cast throws. The empty catch then
                                // swallows it, so Lua gets no login callback at all.
                                obj.put("uid", (String)data.get("uid"));
                                obj.put("user_name", (String)data.get("user_name"));
                                obj.put("session_id", (String)data.get("session_id"));
                                // Channel and game IDs come straight from the SDK here, without
                                // updating the static CHANNEL_ID and GAME_CHANNEL_ID fields.
                                obj.put("channel_id", ChannelInterface.getChannelID());
                                obj.put("game_channel_id", ChannelInterface.getGameChannelId());
                                obj.put("game_id", SdkInfo.getInstance().getGameId());
                                obj.put("others", (String)data.get("others"));
                                callbackScript(LOGIN_CALLBACK, obj.toString());
                            } else {
                                JSONObject obj = new JSONObject();
                                obj.put("resultCode", 0);
                                callbackScript(LOGIN_CALLBACK, obj.toString());
                            }
                        } catch (Exception e) {
                            ;
                        }

                    }
                }, new AccountActionListener() {
                    public void onAccountLogout() {
                        try {
                            JSONObject obj = new JSONObject();
                            obj.put("resultCode", 1);
                            // This sends the same payload as a successful logout() call, so the
                            // script cannot tell the two apart.
                            callbackScript(LOGOUT_CALLBACK, obj.toString());
                        } catch (Exception e) {
                            ;
                        }

                    }
                });
            }
        });
    }

    public static void loginRsp(final String data){
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The login response data is forwarded to the channel on the UI thread. Unlike
                // login, there is no INIT_FLAG check.
                ChannelInterface.onLoginRsp(data);
            }
        });
    }

    public static void logout(){
        System.out.println("logout : " );
        if(false == INIT_FLAG){
            return;
        }
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ChannelInterface.logout(sActivity, new IDispatcherCb() {
                    @Override
                    public void onFinished(int code, JSONObject data) {
                        System.out.println("logout : " + code);
                        // Only code 22 counts as a successful logout. Every other code sends
                        // resultCode 0.
                        if(22 == code){
                            try {
                                JSONObject obj = new JSONObject();
                                obj.put("resultCode", 1);
                                callbackScript(LOGOUT_CALLBACK, obj.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                JSONObject obj = new JSONObject();
                                obj.put("resultCode", 0);
                                callbackScript(LOGOUT_CALLBACK, obj.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data){
        // This and the methods below pass activity events to the channel SDK together with the
        // stored activity.
        ChannelInterface.onActivityResult(sActivity, requestCode, resultCode, data);
    }

    public static void onCreate(){
        // The SDK's onCreate runs before init is queued. Init then runs on the UI thread, and
        // INIT_FLAG only changes once its callback fires. On failure the flag stays false and a
        // toast asks the player to restart.
        ChannelInterface.onCreate(sActivity);
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ChannelInterface.init(sActivity, true, new IDispatcherCb() {
                    @Override
                    public void onFinished(int code, JSONObject data) {
                        if(0 == code) {
                            INIT_FLAG = true;
                        } else {
                            INIT_FLAG = false;
                            Toast.makeText(sActivity, "初始化失败，请重新启动游戏。", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });
    }

    public static void onDestroy(){
        ChannelInterface.onDestroy(sActivity);
    }

    public static void onNewIntent(Intent intent){
        ChannelInterface.onNewIntent(sActivity, intent);
    }

    public static void onPause(){
        ChannelInterface.onPause(sActivity);
    }

    public static void onRestart(){
        ChannelInterface.onRestart(sActivity);
    }

    public static void onResume(){
        ChannelInterface.onResume(sActivity);
    }

    public static void onStart(){
        ChannelInterface.onStart(sActivity);
    }

    public static void onStop(){
        ChannelInterface.onStop(sActivity);
    }

    public static void onWindowFocusChanged(boolean hasFocus){
        ChannelInterface.onWindowFocusChanged(sActivity, hasFocus);
    }


    public static void setActivity(Cocos2dxActivity activity) {
        sActivity = activity;
    }

    public static void setCallBack (int loginCallback, int logoutCallback, int chargeCallback) {
        // Each call replaces all three IDs at once, so passing 0 for one of them overwrites that
        // ID with 0.
        LOGIN_CALLBACK = loginCallback;
        LOGOUT_CALLBACK = logoutCallback;
        CHARGE_CALLBACK = chargeCallback;
    }

    /**
     * 上传消费数据给SDK
     * @param jsonStr 消费数据Json对象，说明如下
     *  {
     *      "consume_coin" : 19,            //消耗元宝
     *      "consume_bind_coin" : 19,       //消耗绑定元宝
     *      "remain_coin" : 1000,           //剩余元宝
     *      "remain_bind_coin" : 100                //剩余绑定元宝
     *      "item_count" : 2,           //购买数量
     *      "item_name" : ["生命药水", "魔法药水"],              //购买的商品/物品名称数组
     *      "item_desc" : ["血瓶 复原80BPs", "蓝瓶 复原40MP"]   //购买的商品/物品的SKU信息，如果有的话
     *  }
     */
    public static void uploadConsumeInfo(final String jsonStr) {
        System.out.println("uploadConsumeInfo : " + jsonStr);
        if(false == INIT_FLAG) {
            return;
        }
        // This upload is posted to the GL thread, whereas the other SDK calls here use the UI
        // thread.
        sActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject param = new JSONObject(jsonStr);
                    int consume_coin = param.optInt("consume_coin");
                    int consume_bind_coin = param.optInt("consume_bind_coin");
                    int remain_coin = param.optInt("remain_coin");
                    int remain_bind_coin = param.optInt("remain_bind_coin");
                    int item_count = param.optInt("item_count");
                    // "item_name" and "item_desc" are documented as arrays. optString turns an
                    // array into its JSON text, so the SDK receives a string such as ["a","b"] and
                    // not a list.
                    String item_name = param.optString("item_name");
                    String item_desc = param.optString("item_desc");

                    HashMap<String, Object> paramMap = new HashMap();
                    // Action 4 is fixed for consumption uploads. The map keys are upper case,
                    // unlike the keys used in uploadUserInfo.
                    paramMap.put("action", 4);
                    paramMap.put("CONSUME_COIN", consume_coin);
                    paramMap.put("CONSUME_BIND_COIN", consume_bind_coin);
                    paramMap.put("REMAIN_COIN", remain_coin);
                    paramMap.put("REMAIN_BIND_COIN", remain_bind_coin);
                    paramMap.put("ITEM_COUNT", item_count);
                    paramMap.put("ITEM_NAME", item_name);
                    paramMap.put("ITEM_DESC", item_desc);
                    ChannelInterface.uploadUserData(sActivity, paramMap);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 上传玩家数据给SDK
     * @param jsonStr  玩家数据Json对象，说明如下
     * {
     *      "type" : 1,                  //上传类型
     *      "server_id" : "11111",             //服务器ID
     *      "server_name" : "s1",        //服务器名称
     *      "role_id" : "1234",          //渠道的角色ID，一般填写游戏的即可
     *      "role_name": "张三",          //角色名称
     *      "role_level": 35,           //角色等级
     *      "role_vip" : 3,             //角色vip等级
     *      "role_diamond": 500,        //角色钻石余额
     *      "role_guild" : "血刀门",     //行会名称，没有就传空
     *      "create_time": 1224332306,  //角色创建时间，没有就传-1
     *      "update_time": 1224332306,  //角色更新时间， 没有就传-1
     * }
     */
    public static void uploadUserInfo(final String jsonStr) {
        System.out.println("uploadUserInfo : " + jsonStr);
        if(false == INIT_FLAG) {
            return;
        }
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject param = new JSONObject(jsonStr);
                    int type = param.optInt("type");
                    String server_id = param.optString("server_id");
                    String server_name = param.optString("server_name");
                    String role_id = param.optString("role_id");
                    String role_name = param.optString("role_name");
                    int role_level = param.optInt("role_level");
                    int role_vip = param.optInt("role_vip");
                    int role_diamond = param.optInt("role_diamond");
                    String role_guild = param.optString("role_guild");
                    // optInt gives 0 for a missing time, not the -1 the doc asks callers to send.
                    // A value like 1224332306 fits below the int limit of 2147483647 before it is
                    // boxed as Long.
                    int role_create_time = param.optInt("create_time");
                    int role_update_time = param.optInt("update_time");

                    // The "action" value is the caller's "type", passed through unchecked, and a
                    // missing type becomes 0.
                    HashMap paramMap = new HashMap();
                    paramMap.put("action", type);//玩家行为
                    paramMap.put("serverID", server_id);//服务器ID
                    paramMap.put("serverName", server_name);//服务器名称
                    paramMap.put("roleID", role_id);//角色ID
                    paramMap.put("roleName", role_name);//角色名称
                    paramMap.put("roleLevel", role_level);//角色等级
                    paramMap.put("vipLevel", role_vip);//vip等级
                    paramMap.put("balance", role_diamond);//余额（游戏币余额）
                    paramMap.put("partyName", role_guild);//工会名称
                    paramMap.put("role_create_time", Long.valueOf(role_create_time));//创建角色时间
                    paramMap.put("role_update_time", Long.valueOf(role_update_time));//更新时间

                    // The whole map, including role name and balance, is printed before upload. A
                    // JSON parse failure stops the upload and is only printed.
                    System.out.println("uploadUserInfo params : " + paramMap.toString());
                    ChannelInterface.uploadUserData(sActivity, paramMap);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
