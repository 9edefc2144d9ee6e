/*
 * Records the current role in GameConfig so payments can read its id and zone. On level-up or role
 * creation it also reports the role to the channel SDK. setRoleData takes five fields directly,
 * while setData parses a JSON string. Both build a fresh RoleData, so any field not supplied falls
 * back to RoleData's defaults, not to earlier values.
 */
package com.belsanex.cn.ganga.tianyuyou.stub;

import android.app.Activity;
import android.content.Context;

import com.sdk.tysdk.TYFactory;
import com.belsanex.cn.ganga.base.IExtend;
import com.belsanex.cn.ganga.tianyuyou.config.GameConfig;
import com.belsanex.cn.ganga.tianyuyou.config.RoleData;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExtendImpl implements IExtend {

    @Override
    public final void setRoleData(final Context context, final String roleId, final String roleName, final String roleLevel, final String zoneId, final String zoneName) {

        // Only five fields are set; balance, vip, party name and both times keep RoleData's
        // defaults.
        final RoleData roleData = new RoleData();
        roleData.roleId = roleId;
        roleData.roleName = roleName;
        roleData.roleLevel = roleLevel;
        roleData.zoneId = zoneId;
        roleData.zoneName = zoneName;
        GameConfig.getInstance().setRoleData(roleData);
    }


    @Override
    public final void setData(Context context, String key, Object value) {
        try {

            if (value != null) {
                // value must be a String holding a JSON object. Malformed JSON is caught below,
                // but a non-String value throws ClassCastException out of this method.
                JSONObject roleObj = new JSONObject((String) value);

                final RoleData roleData = new RoleData();

                // Each field is copied only when its key is present. For example,
                // {"roleId":"42","zoneId":"3"} yields roleId 42, zoneId 3 and defaults for the
                // rest.
                if (roleObj.has("zoneId")) {
                    roleData.zoneId = roleObj.getString("zoneId");
                }
                if (roleObj.has("roleId")) {
                    roleData.roleId = roleObj.getString("roleId");
                }

                if (roleObj.has("roleName")) {
                    roleData.roleName = roleObj.getString("roleName");
                }

                if (roleObj.has("roleLevel")) {
                    roleData.roleLevel = roleObj.getString("roleLevel");
                }

                if (roleObj.has("balance")) {
                    roleData.balance = roleObj.getString("balance");
                }

                if (roleObj.has("zoneName")) {
                    roleData.zoneName = roleObj.getString("zoneName");
                }

                if (roleObj.has("vip")) {
                    roleData.vip = roleObj.getString("vip");
                }

                if (roleObj.has("partyName")) {
                    roleData.partyName = roleObj.getString("partyName");
                }

                // Input keys roleCTime and roleLevelMTime map to the creation-time and
                // level-change-time fields.
                if (roleObj.has("roleCTime")) {
                    roleData.roleCreateTime = roleObj.getString("roleCTime");
                }

                if (roleObj.has("roleLevelMTime")) {
                    roleData.roleLevelModifyTime = roleObj.getString("roleLevelMTime");
                }

                // Stored for every key, even when nothing is reported to the SDK.
                GameConfig.getInstance().setRoleData(roleData);

                // The match ignores case, so LevelUp or CREATEROLE also report. Any other key only
                // stores the role.
                if(key.equalsIgnoreCase("levelup") || key.equalsIgnoreCase("createrole")){
                    // Outgoing keys are all lowercase and differ from the input names; for
                    // example, roleCTime is sent as rolectime.
                    JSONObject setObject = new JSONObject();
                    try {
                        setObject.put("roleid", GameConfig.getInstance().getRoleData().roleId);
                        setObject.put("rolename", GameConfig.getInstance().getRoleData().roleName);
                        setObject.put("rolelevel", GameConfig.getInstance().getRoleData().roleLevel);
                        setObject.put("zoneid", GameConfig.getInstance().getRoleData().zoneId);
                        setObject.put("zonename", GameConfig.getInstance().getRoleData().zoneName);
                        setObject.put("balance", GameConfig.getInstance().getRoleData().balance);
                        setObject.put("vip", GameConfig.getInstance().getRoleData().vip);
                        setObject.put("partyname", GameConfig.getInstance().getRoleData().partyName);
                        setObject.put("rolectime", GameConfig.getInstance().getRoleData().roleCreateTime);
                        setObject.put("rolelevelimtime", GameConfig.getInstance().getRoleData().roleLevelModifyTime);
                    } catch (JSONException e) {
                        // A failed put is only logged, and the partly filled object is still sent.
                        e.printStackTrace();
                    }
                    // context must be an Activity here, or the cast throws ClassCastException.
                    TYFactory.getTYApi().setInfo((Activity) context, setObject);
                }
            }

        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }

}
